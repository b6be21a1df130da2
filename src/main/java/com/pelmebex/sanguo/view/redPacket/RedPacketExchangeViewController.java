/*
 * Drives the exchange window from server replies. The constructor requests the reward info with
 * 8707, which is answered as 18707. A BindProcessor routes replies 18707, 18708 and 18710 to the
 * view interface. Its bindings are registered when the view attaches and dropped with unbindAll on
 * detach. Each handler reads a JSONArray whose first element is the result code, which reads as -1
 * when it is missing.
 */
package com.pelmebex.sanguo.view.redPacket;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.ToastMgr;
import com.pelmebex.sanguo.view.rechargeactivity.RewardType;

import org.json.JSONArray;

public class RedPacketExchangeViewController extends GameViewControllerBase<IRedPacketExchangeView> {

	private BindProcessor _bindProcessor = new BindProcessor();
	private BindManager _bindManager = new BindManager(_bindProcessor);
			
	public RedPacketExchangeViewController(
			IRedPacketExchangeView viewInterface) {
		super(viewInterface);
		GameModel.getInstance().getModelDataRoot().getRedPacketExchangeModelData();
		// Sent at construction, which happens before onViewAttachedToWindow registers the reply
		// handlers.
		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8707),
				18707);
	}

	@Override
	public void onViewAttachedToWindow() 
	{
		super.onViewAttachedToWindow();

		_bindManager.bindIBindableToData(_bindProcessor);
		_bindManager.bindIBindableToMessage(_bindProcessor);
	}
	
	@Override
	public void onViewDetachedFromWindow() 
	{
		super.onViewDetachedFromWindow();

		_bindManager.unbindAll();
	}

	private class BindProcessor implements IBindable {

		@Override
		public boolean isBindValid() {
			return true;
		}

		@BindToMessage(18707)
		public void receiver_activity_treasure_god_info_resp(Message msg){
			JSONArray ja = (JSONArray) msg.obj;
			int result = ja.optInt(0, -1);
			// Only result 0 rebuilds the grid; any other code, including a missing one read as -1,
			// is ignored without a message.
			if(result == 0){
				getViewInterface().updateRewardView();
			}
		}
		
		@BindToMessage(18708)
		public void receiver_activity_treasure_god_player_info_resp(Message msg){
			JSONArray ja = (JSONArray) msg.obj;
			int result = ja.optInt(0, -1);
			if(result == 0){
				getViewInterface().updatePlayerInfo();
			}
		}
		
		@BindToMessage(18710)
		public void receiver_activity_treasure_point_exchange_resp(Message msg){
			JSONArray ja = (JSONArray) msg.obj;
			int result = ja.optInt(0, -1);
			if(result == 0){
				// Element 1 holds the granted rewards as an int array, which RewardType turns into
				// the toast text.
				int[] giveRewards = AssetsFileLoader.getInstance().getGson().
						fromJson(ja.optJSONArray(1).toString(), int[].class);
				ToastMgr.getInstance().showToast(String.format("兑换成功,获得了%s",RewardType.getRewardInfo(giveRewards)));
				// Redraws the detail panel for the current selection.
				getViewInterface().updateDescription();
			}else if(2 == result){
				ToastMgr.getInstance().showToast("财神点不足！");
			}else if(3 == result){
				ToastMgr.getInstance().showToast("已经全部领完了！");
			}else{
				ToastMgr.getInstance().showToast("非法操作");
			}
		}
		
	}

}
