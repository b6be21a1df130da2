/*
 * Drives the general downgrade page. While its view is attached, it requests data from the server,
 * listens for several server replies and for changes to general-list data, and pushes results to
 * an IWineGeneralDrop view. On attach it binds the inner BindProcess for both data and messages.
 * It then sends request 8601, expecting reply 18601, and installs a list click listener that
 * records the selected row. On detach it removes every binding. Each data-change handler reacts
 * the same way, by calling updateNewData(0), so a change to any watched general list refreshes the
 * view.
 */
package com.pelmebex.sanguo.view.wineShops;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.pelmebex.lib.bind.BindToData;
import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.common.IntegerArrayList;
import com.pelmebex.sanguo.model.general.General;
import com.pelmebex.sanguo.model.general.GeneralList;
import com.pelmebex.sanguo.model.wineShop.wineShopModel;
import com.pelmebex.sanguo.view.GameViewControllerBase;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用途：武将降级<br/>
 */

public class WineGeneralDropController extends GameViewControllerBase<IWineGeneralDrop> {

    public WineGeneralDropController(IWineGeneralDrop viewInterface) {
        super(viewInterface);
    }

    @Override
    public void onViewFirstAttachedToWindow() {
        super.onViewFirstAttachedToWindow();
    }

    /**
     * Declared before _BindManager because field initializers run in textual order; swapping the
     * two would pass a null processor to the BindManager constructor.
     */
    private BindProcess _BindProcess = new BindProcess();
    private BindManager _BindManager = new BindManager(_BindProcess);

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();


        // These bindings are made on each attach and undone by unbindAll in
        // onViewDetachedFromWindow, so each attach/detach cycle adds and removes them once.
        _BindManager.bindIBindableToData(_BindProcess);
        _BindManager.bindIBindableToMessage(_BindProcess);

        // Reply id 18601 is the one the @BindToMessage(18601) handler below listens on; binding
        // first puts that handler in place before the request goes out.
        GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8601), 18601);
        getViewInterface().setOnClickItem(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the row index is forwarded, not the item, so the view must map the position
                // onto its own data.
                getViewInterface().setSelectPosition(position);
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();

        _BindManager.unbindAll();
    }


    public class BindProcess implements IBindable {

        @Override
        public boolean isBindValid() {
            // Never reports itself invalid; the bindings are ended by unbindAll on detach instead.
            return true;
        }


        @BindToMessage(10838)
        public void receive_hero_new_info_resp(final Message msg) {
            if (Log.enable) Log.e("GeneralTipsViewController", "receive_hero_new_info_resp");
            // Replies arrive as a JSONArray in msg.obj: element 0 is the result code, with 0
            // meaning success, and element 1 carries the payload.
            JSONArray ja = (JSONArray) msg.obj;

            int result = ja.optInt(0);
            if (result == 0) {
                JSONObject object = ja.optJSONObject(1);
                // optInt yields 0 for a missing key, so a payload lacking at, wd, zd or cd shows
                // zero for that value instead of failing.
                int attack = object.optInt("at");
                int wldefend = object.optInt("wd");
                int zldefend = object.optInt("zd");
                int cldefend = object.optInt("cd");

                getViewInterface().setSoldierAbilityAttr(attack, wldefend, zldefend, cldefend);

            }
        }


        @BindToMessage(18601)
        public void revice_update_player_wine_info_resp(final Message msg) {
            JSONArray ja = (JSONArray) msg.obj;
            Log.e("revice_update_player_wine_info_resp", ja.toString());

            int result = ja.optInt(0);
            if (result == 0) {
                // Element 1 is turned back into a string and parsed by the shared Gson into a
                // wineShopModel, the same model WineShopController hands its view for this reply
                // id.
                getViewInterface().setData(GameModel.getGson().fromJson(ja.optJSONObject(1).toString(), wineShopModel.class));
            }
        }


        //个人酒馆-武将降阶 响应
        @BindToMessage(10844)
        public void revice_exchange_wine_resp(final Message msg) {
            JSONArray ja = (JSONArray) msg.obj;
            Log.e("revice_update_player_wine_info_resp", ja.toString());

            // Only result 0 calls showSuccess; any other code returns without telling the view.
            int result = ja.optInt(0);
            if (result == 0) {
                getViewInterface().showSuccess();
            }

        }






        /* 武将类型数据改变改变 */
        @BindToData("ge.agl")
        public void update_general_activeList(GeneralList oldValue, GeneralList newValue, Object[] paData) {
            if (Log.enable) Log.e("RecruitController", "update_general_activeList newValue.size() : " + newValue.size());
            // Neither the old nor the new list is inspected; any change just asks the view to
            // refresh via updateNewData(0), as every data handler in this class does.
            getViewInterface().updateNewData(0);
        }
        //canRecruit
        @BindToData("ge.crl")
        public void update_general_canRecruitList(IntegerArrayList oldValue, IntegerArrayList newValue, Object[] paData) {
            if (Log.enable) Log.e("RecruitController", "update_general_canRecruitList ");
            getViewInterface().updateNewData(0);
        }
        //recruited
        @BindToData("ge.rgl")
        public void update_general_recruitedList(IntegerArrayList oldValue, IntegerArrayList newValue, Object[] paData) {
            if (Log.enable) Log.e("RecruitController", "update_general_recruitedList newValue.size() : " + newValue.size());
            getViewInterface().updateNewData(0);
        }


        /* 武将类型数据改变改变 */
        @BindToData("ge.gm")
        public void update_general_genNumMax(byte oldValue, byte newValue, Object[] paData) {
            getViewInterface().updateNewData(0);
            if (Log.enable) Log.e("RecruitController", "update_general_genNumMax : " + newValue);
        }


        /* 武将列表数据改变/增加 */
        @BindToData("ge.agl._E")
        public void update_general_activeList_E(General oldValue, General newValue, Object[] paData) {
            if (Log.enable) Log.e("RecruitController", "update_general_activeList_E");
            // Element-level binding on the same list as ge.agl above; both paths end in the same
            // updateNewData(0) call.
            getViewInterface().updateNewData(0);
        }

        /* 武将列表数据改变/增加 */
        @BindToData("ge.rgl._E")
        public void update_general_recruitedList_E(Integer oldValue, Integer newValue, Object[] paData) {
            if (Log.enable) Log.e("RecruitController", "update_general_recruitedList_E");
            getViewInterface().updateNewData(0);
        }

        /* 武将列表数据改变/增加 */
        @BindToData("ge.rdl._E")
        public void update_general_recruitedDataList_E(General oldValue, General newValue, Object[] paData) {
            if (Log.enable) Log.e("RecruitController", "update_general_recruitedDataList_E");
            getViewInterface().updateNewData(0);
        }
    }
}
