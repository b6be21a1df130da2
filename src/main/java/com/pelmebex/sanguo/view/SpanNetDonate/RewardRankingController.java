/*
 * Handles the server's reply when the player claims a donate reward on the reward-ranking screen.
 * The controller owns a private bindable processor and a BindManager built around it. Each attach
 * binds the processor to data and messages, and each detach unbinds everything, so replies are
 * handled only while the view is on screen. The reply is a JSON array whose first element is a
 * result code.
 */
package com.pelmebex.sanguo.view.SpanNetDonate;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.ToastMgr;
import com.pelmebex.sanguo.view.rechargeactivity.RewardType;

import org.json.JSONArray;

public class RewardRankingController extends GameViewControllerBase<IRewardRanking>{
	/**
	 * The same processor instance is given to the manager and then bound on each attach.
	 */
	private BindProcessor _bindProcessor = new BindProcessor();
	private BindManager _bindManager = new BindManager(_bindProcessor);
	public RewardRankingController(IRewardRanking viewInterface) {
		super(viewInterface);
	}

	@Override
	public void onViewFirstAttachedToWindow() {
		super.onViewFirstAttachedToWindow();
	}
	
	@Override
	public void onViewAttachedToWindow() {
		super.onViewAttachedToWindow();
		// Bindings are made on every attach and all dropped on detach.
		_bindManager.bindIBindableToData(_bindProcessor);
		_bindManager.bindIBindableToMessage(_bindProcessor);
	}
	
	@Override
	public void onViewDetachedFromWindow() {
		super.onViewDetachedFromWindow();
		_bindManager.unbindAll();
	}
	private class BindProcessor implements IBindable{
		/**
		 * Returning true keeps the binding live for as long as the manager holds it.
		 */
		@Override
		public boolean isBindValid() {
			return true;
		}
		
		@BindToMessage(18905)
		public void recive_activity_get_donate_reward_resp(Message msg){
			JSONArray ja = (JSONArray)msg.obj;
			int result = ja.optInt(0);
			// Code 0 lists the rewards; codes 1, 2, 3 and -1 each show a fixed toast; any other
			// code shows nothing.
			if(result==0){
				String str = "";
				// Element 1 is read as pairs of type and amount, e.g. [[3,100],[5,20]] gives "100"
				// plus the name of type 3, then "20" plus the name of type 5.
				int[][] rewards = GameModel.getGson().fromJson(ja.optJSONArray(1).toString(), int[][].class);
				for(int i=0; i<rewards.length; i++){
					// Pairs are joined with commas, none after the last.
					str = str + (i==rewards.length-1?rewards[i][1]+RewardType.getRewardTypeName(rewards[i][0]):rewards[i][1]+RewardType.getRewardTypeName(rewards[i][0])+",");
				}
				ToastMgr.getInstance().showToast(String.format("获得了%1$s", str));
				
			}if(result == 1){
				ToastMgr.getInstance().showToast("捐献时间还没结束");
			}if(result == 2){
				ToastMgr.getInstance().showToast("无奖励领取");
			}if(result == 3){
				ToastMgr.getInstance().showToast("已领取奖励");
			}if(-1 == result){
				ToastMgr.getInstance().showToast("非法操作");
			}
		}
	}
}
