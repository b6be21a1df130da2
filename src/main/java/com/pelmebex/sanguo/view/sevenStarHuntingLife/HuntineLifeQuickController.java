/*
 * Connects the quick-hunt view to the server. When the view attaches, the controller binds its
 * inner handler object for data and messages, then sends request 6100. The reply arrives on 16100,
 * is parsed into SevenStarHuntingLifeModelData and is passed to the view's init. Replies on 16106,
 * which answer the hunt request the view sends, become toasts. On detach every binding is
 * released, so the handlers only react while the view is on screen.
 */
package com.pelmebex.sanguo.view.sevenStarHuntingLife;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.sevenStarHuntingLife.SevenStarHuntingLifeModelData;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.ToastMgr;

import org.json.JSONArray;
import org.json.JSONObject;

/**
* @Description: 快速猎命的controller
**/
public class HuntineLifeQuickController extends GameViewControllerBase<IHuntineLifeQuick> {

    public HuntineLifeQuickController(IHuntineLifeQuick viewInterface){
        super(viewInterface);
    }

    @Override
    public void onViewFirstAttachedToWindow(){
        super.onViewFirstAttachedToWindow();
    }

    @Override
    public void onViewAttachedToWindow(){
        super.onViewAttachedToWindow();
        // Both bindings are made before request 6100 is sent, so the 16100 handler is registered
        // by the time the reply comes back.
        _bindManager.bindIBindableToData(_bindProcess);
        _bindManager.bindIBindableToMessage(_bindProcess);
        // 快速猎命的初始化消息
        GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(6100),16100);
    }

    @Override
    public void onViewDetachedFromWindow(){
        super.onViewDetachedFromWindow();
        // This pairs with the binds made on each attach; every attach binds again, so every detach
        // has to release them.
        _bindManager.unbindAll();
    }




    /**
     * An inner class so that its handlers can reach the enclosing controller's getViewInterface().
     */
    class BindProcess implements IBindable{
        @Override
        public boolean isBindValid(){
            return true;
        }

        @BindToMessage(16100)
        public void receive_trap_soul_player_info_resp(Message m) {// 七星猎命 - 获取玩家基本信息的返回
            if(Log.enable){
                Log.e("HuntineLifeQuickController","receive_trap_soul_player_info_resp");
            }
            // Element 0 of the reply array is a result code. Only code 0 carries the player data
            // object at index 1; any other code leaves the view untouched.
            JSONArray ja = (JSONArray) m.obj;
            int resultCode = ja.optInt(0);
            if(Log.enable){
                Log.e("HuntineLifeQuickController","resultCode[" + resultCode + "]");
            }
            if (resultCode == 0) {
                JSONObject jo = ja.optJSONObject(1);
                SevenStarHuntingLifeModelData sevenStarHuntingLifeModelData = GameModel.getGson().fromJson(jo.toString(), SevenStarHuntingLifeModelData.class);
                getViewInterface().init(sevenStarHuntingLifeModelData);
            }
        }

        @BindToMessage(16106)
        public void receive_quick_trap_soul_resp(Message m){//快速猎命
            // With code 0, indices 1 and 2 hold the blue and purple soul counts shown in the
            // toast. Code -1 means a hunt is already running. Any other code shows nothing.
            JSONArray ja = (JSONArray) m.obj;
            int resultCode = ja.optInt(0);
            if(resultCode==0){
                ToastMgr.getInstance().showToast(String.format("获得<font color = '#2fa9e8'>蓝命魂%1$s</font>，<font color = '#fd3bdb'>紫命魂%2$s</font>",ja.optInt(1),ja.optInt(2)));
            }
            if(resultCode==-1){
                ToastMgr.getInstance().showToast("正在猎命中，无法快速猎命");
            }
        }
    }

    /**
     * Field initializers run in textual order, so _bindProcess must stay above _bindManager, which
     * receives it when constructed.
     */
    private BindProcess _bindProcess = new BindProcess();
    private BindManager _bindManager = new BindManager(_bindProcess);

}
