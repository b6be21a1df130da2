/*
 * Drives the red packet send screen, which asks the server for its data and passes the replies to
 * the view. The constructor sends requests 8701 and 8708. The inner BindProcessor handles the
 * replies with ids 18701 and 18708, and also the 18702 reply to sending a packet. Each handler
 * reads a status code from index 0 of the JSONArray reply. On success it asks the view interface
 * to refresh, and for the send reply it shows a toast picked by the code. The handlers are bound
 * when the view is attached to the window and all bindings are removed on detach.
 */
package com.pelmebex.sanguo.view.redPacket;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.ToastMgr;

import org.json.JSONArray;

public class RedPacketSendViewController extends GameViewControllerBase<IRedPacketSendView>{

	/**
	 * Receives the bound replies; isBindValid returns true unconditionally, so the processor never
	 * reports itself invalid.
	 */
	private class BindProcessor implements IBindable {

		@Override
		public boolean isBindValid() {
			return true;
		}
		
		/**
		 * 我的红包信息请求返回
		 */
		@BindToMessage(18701)
		public void onReceiver_activity_red_envelope_info_req(Message msg){
			JSONArray ja = (JSONArray) msg.obj;
			// optInt falls back to -1 when index 0 is missing or not numeric, so a malformed reply
			// counts as failure and the view is left unchanged.
			int status = ja.optInt(0, -1);
			if (status == 0) {
				getViewInterface().updateRedPacket();
			}
		}
		
		/**
		 * 红包发放
		 */
		@BindToMessage(18702)
		public void onReceiver_activity_send_red_envelope_resp(Message msg){
			JSONArray ja = (JSONArray) msg.obj;
			// Code 0 is success and codes 2 to 5 each have their own message; any other value,
			// such as 1 or the -1 default, shows the generic message.
			int ret = ja.optInt(0, -1);
			if (ret == 0) {
				ToastMgr.getInstance().showToast("红包发放成功！");
			}else if (2 == ret) {
				ToastMgr.getInstance().showToast("充值积分不足！");
			}else if (3 == ret) {
				ToastMgr.getInstance().showToast("加入国家以后才可以发红包哦！");
			}else if (4 == ret) {
				ToastMgr.getInstance().showToast("您还没有加入军团！");
			}else if (5 == ret) {
				ToastMgr.getInstance().showToast("等级不足无法发放世界红包！");
			}else {
				ToastMgr.getInstance().showToast("非法操作");
			}
		}
		
		/**
		 * 玩家信息返回
		 */
		@BindToMessage(18708)
		public void receiver_activity_treasure_god_player_info_resp(Message msg){
			JSONArray ja = (JSONArray) msg.obj;
			int res = ja.optInt(0, -1);
			if (res == 0) {
				getViewInterface().updatePlayerInfo();
			}
		}
	}
	
	/**
	 * Field initializers run in textual order, so the processor exists before it is passed to the
	 * BindManager below.
	 */
	private BindProcessor _bindProcessor = new BindProcessor();
	private BindManager _bindManager = new BindManager(_bindProcessor);
	
	public RedPacketSendViewController(IRedPacketSendView viewInterface) {
		super(viewInterface);
		
		GameModel.getInstance().getModelDataRoot().getRedPacketActiveInfoModelData();
		GameModel.getInstance().getModelDataRoot().getRedPacketPlayerInfoModelData();
		// Each request id is paired with a reply id 10000 higher, 8701 with 18701 and 8708 with
		// 18708, matching the handlers above.
		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8701), 18701);
		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8708), 18708);
	}

	@Override
	public void onViewAttachedToWindow() {
		super.onViewAttachedToWindow();
		// Binds the processor to both data and message channels; unbindAll on detach undoes both.
		_bindManager.bindIBindableToData(_bindProcessor);
		_bindManager.bindIBindableToMessage(_bindProcessor);
	}

	@Override
	public void onViewDetachedFromWindow() {
		super.onViewDetachedFromWindow();
		_bindManager.unbindAll();
	}
	
}
