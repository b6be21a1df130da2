/*
 * Drives the wine-shop general screen. On each attach it registers handlers, asks the server for
 * wine info, and wires row clicks to setSelectPosition. Server replies arrive as JSONArrays whose
 * element 0 is a result code, and only code 0 is acted on. Reply 18601 becomes a wineShopModel for
 * setData, 10838 supplies soldier attack and three defences, and 10843 shows success. Changes to
 * the bound general data paths refresh the list through updateNewData(0). Detaching drops all
 * bindings.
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

public class WineGeneralAdvancedController extends GameViewControllerBase<IWineGeneralAdvanced> {
    private BindProcess _BindProcess = new BindProcess();
    /**
     * Relies on _BindProcess being initialized first, since field initializers run top to bottom.
     */
    private BindManager _BindManager = new BindManager(_BindProcess);

    public WineGeneralAdvancedController(IWineGeneralAdvanced viewInterface) {
        super(viewInterface);
    }

    @Override
    public void onViewFirstAttachedToWindow() {
        super.onViewFirstAttachedToWindow();
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        _BindManager.bindIBindableToData(_BindProcess);
        // Handlers are bound before the request goes out, and the request carries 18601, the id
        // revice_update_player_wine_info_resp is bound to.
        _BindManager.bindIBindableToMessage(_BindProcess);
        //发送消息
        GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8601), 18601);
        // Clicks only forward the tapped position; highlighting is left to the view.
        getViewInterface().setOnClickItem(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                getViewInterface().setSelectPosition(i);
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
            return true;
        }

        /**
         * At, wd, zd and cd are read from the object at element 1 and passed to the view in that
         * order; optInt turns a missing key into 0.
         */
        @BindToMessage(10838)
        public void receive_hero_new_info_resp(Message msg) {
            if (Log.enable) {
                Log.e("GeneralTipsViewController", "receive_hero_new_info_resp");
            }
            JSONArray ja = (JSONArray) msg.obj;
            int result = ja.optInt(0);
            // Any non-zero code is ignored and the view keeps its previous values.
            if (result == 0) {
                JSONObject object = ja.optJSONObject(1);
                int attack = object.optInt("at");        //攻击
                int wldefend = object.optInt("wd");
                int zldefend = object.optInt("zd");
                int cldefend = object.optInt("cd");
                getViewInterface().setSoldierAbilityAttr(attack, wldefend, zldefend, cldefend);
            }
        }

        /**
         * Element 1 is serialized back to a string and parsed by the shared Gson into a
         * wineShopModel for setData.
         */
        @BindToMessage(18601)
        public void revice_update_player_wine_info_resp(Message msg) {
            JSONArray ja = (JSONArray) msg.obj;
            Log.e("revice_update_player_wine_info_resp", ja.toString());
            int result = ja.optInt(0);
            if (result == 0) {
                getViewInterface().setData(GameModel.getGson().fromJson(ja.optJSONObject(1).toString(), wineShopModel.class));
            }
        }

        /**
         * Success only triggers showSuccess; a non-zero result leaves the view untouched.
         */
        @BindToMessage(10843)
        public void revice_exchange_wine_resp(Message msg) {
            JSONArray ja = (JSONArray) msg.obj;
            Log.e("revice_update_player_wine_info_resp", ja.toString());
            int result = ja.optInt(0);
            if (result == 0) {
                getViewInterface().showSuccess();
            }
        }

        /**
         * Each general-data binding below resets the list through updateNewData(0), whichever
         * list changed.
         */
        @BindToData("ge.agl")
        public void update_general_activeList(GeneralList oldValue, GeneralList newValue, Object[] locateKeys) {
            if (Log.enable) {
                Log.e("RecruitController", "update_general_activeList newValue.size() : " + newValue.size());
            }
            getViewInterface().updateNewData(0);
        }

        /**
         * The IntegerArrayList values are not read, only the refresh is triggered.
         */
        @BindToData("ge.crl")
        public void update_general_canRecruitList(IntegerArrayList oldValue, IntegerArrayList newValue, Object[] locateKeys) {
            if (Log.enable) {
                Log.e("RecruitController", "update_general_canRecruitList ");
            }
            getViewInterface().updateNewData(0);
        }

        /**
         * Only newValue's size is logged; with logging off, the payload is unused.
         */
        @BindToData("ge.rgl")
        public void update_general_recruitedList(IntegerArrayList oldValue, IntegerArrayList newValue, Object[] locateKeys) {
            if (Log.enable) {
                Log.e("RecruitController", "update_general_recruitedList newValue.size() : " + newValue.size());
            }
            getViewInterface().updateNewData(0);
        }

        /**
         * The byte newValue is only logged, after the refresh has run.
         */
        @BindToData("ge.gm")
        public void update_general_genNumMax(byte oldValue, byte newValue, Object[] locateKeys) {
            getViewInterface().updateNewData(0);
            if (Log.enable) {
                Log.e("RecruitController", "update_general_genNumMax : " + newValue);
            }
        }

        /**
         * These three bindings receive single General or Integer values instead of whole lists,
         * yet trigger the same refresh from index 0.
         */
        @BindToData("ge.agl._E")
        public void update_general_activeList_E(General oldValue, General newValue, Object[] locateKeys) {
            if (Log.enable) {
                Log.e("RecruitController", "update_general_activeList_E");
            }
            getViewInterface().updateNewData(0);

        }

        @BindToData("ge.rgl._E")
        public void update_general_recruitedList_E(Integer oldValue, Integer newValue, Object[] locateKeys) {
            if (Log.enable) {
                Log.e("RecruitController", "update_general_recruitedList_E");
            }
            getViewInterface().updateNewData(0);

        }

        @BindToData("ge.rdl._E")
        public void update_general_recruitedDataList_E(General oldValue, General newValue, Object[] locateKeys) {
            if (Log.enable) {
                Log.e("RecruitController", "update_general_recruitedDataList_E");
            }
            getViewInterface().updateNewData(0);

        }
    }

}
