/*
 * Backs the wine-hunting page. On attach it binds its private BindProcessor and sends request
 * 8601. The 18601 reply is parsed into a wineShopModel and handed to the IWineShop view. Replies
 * 18602 and 18603, triggered by the view's buttons, become toast messages naming the wine and the
 * amount received. Bindings are removed on detach.
 */
package com.pelmebex.sanguo.view.wineShops;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.wineShop.wineShopModel;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.ToastMgr;

import org.json.JSONArray;

/**
 * 用途：古窖寻酒
 */
public class WineShopController extends GameViewControllerBase<IWineShop> {
    /**
     * Used as the log tag for the 18601 reply.
     */
    private final String TAG = WineShopController.class.getName();

    public WineShopController(IWineShop viewInterface) {
        super(viewInterface);
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        _bindManager.unbindAll();
    }

    @Override
    public void onViewAttachedToWindow() {
        // Bound for the attached lifetime only; unbindAll in onViewDetachedFromWindow reverses
        // both calls.
        _bindManager.bindIBindableToData(_bindProcessor);
        _bindManager.bindIBindableToMessage(_bindProcessor);
        //请求寻酒信息
        GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8601), 18601);
    }

    /**
     * Must stay above _bindManager so it is already built when the manager's initializer reads it.
     */
    private BindProcessor _bindProcessor = new BindProcessor();
    private BindManager _bindManager = new BindManager(_bindProcessor);

    private class BindProcessor implements IBindable {

        @Override
        public boolean isBindValid() {
            return true;
        }


        //寻酒信息响应
        @BindToMessage(18601)
        public void revice_update_player_wine_info_resp(final Message msg) {
            JSONArray ja = (JSONArray) msg.obj;
            Log.e(TAG, ja.toString());

            int result = ja.optInt(0);
            if (result == 0) {
                // Each successful reply hands the view a new model, and the view rebuilds its
                // button listeners around that model.
                getViewInterface().setData(GameModel.getGson().fromJson(ja.optJSONObject(1).toString(), wineShopModel.class));
            }
        }


        //寻酒响应
        @BindToMessage(18602)
        public void revice_find_wine_resp(final Message msg) {

            JSONArray ja = (JSONArray) msg.obj;
            Log.e("find_wine_resp", ja.toString());

            // Reply layout: index 0 is the result, 1 whether the find was doubled, 2 the wine
            // index from 0 to 2, and 3 the amount. For example, [0,true,1,40] shows the doubled
            // message with 40 and the name for index 1.
            int result = ja.optInt(0);
            if (result == 0) {
                String name = "";
                // An index outside 0 to 2 leaves name empty, so the toast shows only the amount.
                switch (ja.optInt(2)) {
                    case 0:
                        name = "青梅酒";
                        break;
                    case 1:
                        name = "杜康酒";
                        break;
                    case 2:
                        name = "九酝春";
                        break;
                }
                if (ja.optBoolean(1)) {
                    ToastMgr.getInstance().showToast(String.format("2倍暴击,获得%1$s%2$s",ja.optInt(3),name));
                } else {
                    ToastMgr.getInstance().showToast(String.format("获得%1$s%2$s",ja.optInt(3),name));
                }
            }
        }

        //兑换酒响应
        @BindToMessage(18603)
        public void revice_exchange_wine_resp(final Message msg) {

            JSONArray ja = (JSONArray) msg.obj;
            Log.e("exchange_wine_resp", ja.toString());

            // Here index 1 is the wine index and index 2 the count received; for example, [0,1,20]
            // reports 20 of the index-1 wine, matching the view's 1000-for-20 exchange offer.
            int result = ja.optInt(0);
            if (result == 0) {
                String name = "";
                switch (ja.optInt(1)) {
                    case 0:
                        name = "青梅酒";
                        break;
                    case 1:
                        name = "杜康酒";
                        break;
                    case 2:
                        name = "九酝春";
                        break;
                }
                ToastMgr.getInstance().showToast(String.format("获得%1$s个%2$s",ja.optInt(2),name));
            }
        }

    }

}
