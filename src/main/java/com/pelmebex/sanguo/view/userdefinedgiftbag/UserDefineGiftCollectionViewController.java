/*
 * Connects the gift-bag view to server replies and to the main city. On each attach it registers
 * BindProcessor for replies 18502 (claim count) and 18503 (claim result). On detach it sends
 * message -5611 with the activity id when every claim is used, then removes all bindings. The
 * reply handlers read a JSON array whose first element is a result code and act only through the
 * view interface.
 */
package com.pelmebex.sanguo.view.userdefinedgiftbag;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.ToastMgr;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 自定义礼包Controller类
 */
public class UserDefineGiftCollectionViewController extends GameViewControllerBase<IUserDefineGiftCollectionView> {

	private BindProcessor _bindProcessor = new BindProcessor();
	private BindManager _bindManager = new BindManager(_bindProcessor);

	public UserDefineGiftCollectionViewController(IUserDefineGiftCollectionView viewInterface) {
		super(viewInterface);
	}

	@Override
	public void onViewFirstAttachedToWindow() {
		super.onViewFirstAttachedToWindow();
	}

	@Override
	public void onViewAttachedToWindow() {
		super.onViewAttachedToWindow();
		
		// Bindings are added on every attach and removed in onViewDetachedFromWindow, so an attach
		// and detach pair leaves no handlers registered.
		_bindManager.bindIBindableToData(_bindProcessor);
		_bindManager.bindIBindableToMessage(_bindProcessor);
	}

	public void dealIconInMainCity() {
		// Runs on detach; it posts only when the claimed count has reached the limit.
		if (getViewInterface().hasGetAllReward()) {
			GameMain.getInstance().sendMsgToMainThread(
					MessageFactory.createMessage(-5611, getViewInterface().getActivityId()));
		}
	}

	@Override
	public void onViewDetachedFromWindow() {
		super.onViewDetachedFromWindow();
		dealIconInMainCity();
		_bindManager.unbindAll();
	}

	private class BindProcessor implements IBindable {

		@Override
		public boolean isBindValid() {
			return true;
		}
		
		@BindToMessage(18502)
		public void receive_activity_gift_set_player_info_resq(Message message) {
			JSONArray ja = (JSONArray) message.obj;
			// A missing code reads as 0 through optInt, so the handler would treat it as success.
			int resultCode = ja.optInt(0);
			if (resultCode == 0) {
				JSONObject jo = ja.optJSONObject(1);
				// The second element holds the data object; its "rgn" value is the number of
				// claims already made.
				getViewInterface().setGotRewardNum(jo.optInt("rgn"));
			}
		}
		
		@BindToMessage(18503)
		public void receive_activity_gift_set_get_reward_resq(Message message) {
			JSONArray ja = (JSONArray) message.obj;
			int resultCode = ja.optInt(0);
			if (resultCode == 0) {
				// Success uses only the result code; the dialog shows the reward text the view
				// last built.
				getViewInterface().getRewardSuccess(0);
			}
			// Codes 1 to 4 repeat the view's local level, time, all-claimed and per-period
			// messages; other nonzero codes show nothing.
			switch(resultCode){
			case -1 :
				ToastMgr.getInstance().showToast("非法操作");
				break;				
			case 1 :
				ToastMgr.getInstance().showToast(String.format("等级达到%s级才可领取", getViewInterface().getRequestLev()));
				break;				
			case 2 :
				ToastMgr.getInstance().showToast("领取时间已过");
				break;				
			case 3 :
				ToastMgr.getInstance().showToast("今日已领取过礼包，请明日再来");
				break;				
			case 4 :
				ToastMgr.getInstance().showToast("您已领取全部礼包，无法继续领取");
				break;				
			default:
				break;				
			}
		}
	}

}
