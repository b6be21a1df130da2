/*
 * Keeps the custom gift bag view in step with the model and the server. Attaching binds an inner
 * processor to the "ud" model path and to reply messages, then asks for the claim state with 5200,
 * which 15200 answers. Detaching unbinds it all. The normal and comeback claim replies, 15202 and
 * 15203, share one switch: success tells the view and asks for the claim state again, and each
 * known failure code shows a toast.
 */
package com.pelmebex.sanguo.view.userdefinedgiftbag;

import android.os.Message;

import com.pelmebex.lib.bind.BindToData;
import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.usrDefineGiftBag.UserDefineGiftBagModelData;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.ToastMgr;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 自定义礼包Controller类: reads the player's claims of the bag (5200 -> 15200: [rc, {pid, grn
 * claims, lgt last claim, mlu days away}]) on attach and after each claim (5202 / 5203 -> 15202 /
 * 15203: [rc]).
 */
public class UserDefineGiftBagViewController extends GameViewControllerBase<IUserDefineGiftBagView> {

	private BindProcessor _bindProcessor = new BindProcessor();
	/**
	 * Built around the same processor that attach binds, so unbindAll on detach clears what attach
	 * bound.
	 */
	private BindManager _bindManager = new BindManager(_bindProcessor);

	public UserDefineGiftBagViewController(IUserDefineGiftBagView viewInterface) {
		super(viewInterface);
	}

	@Override
	public void onViewAttachedToWindow() {
		super.onViewAttachedToWindow();
		_bindManager.bindIBindableToData(_bindProcessor);
		_bindManager.bindIBindableToMessage(_bindProcessor);
		// Sent only after both bindings, so the 15200 reply finds its handler in place.
		requestPlayerInfo();
	}

	@Override
	public void onViewDetachedFromWindow() {
		super.onViewDetachedFromWindow();
		_bindManager.unbindAll();
	}

	private void requestPlayerInfo() {
		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5200), 15200);
	}

	private UserDefineGiftBagModelData model() {
		return GameModel.getInstance().getModelDataRoot().getUserDefineGiftBagModelData();
	}

	private class BindProcessor implements IBindable {

		@Override
		public boolean isBindValid() {
			return true;
		}

		@BindToData("ud")
		public void giftBagChanged(Object oldValue, Object newValue, Object[] locateKeys) {
			// Any change under "ud" redraws the view from the whole model; the old and new values
			// are not used.
			getViewInterface().updateViewWithModel(model());
		}

		@BindToMessage(15200)
		public void receive_user_define_gift_bag_player_info(Message msg) {
			JSONArray ja = (JSONArray) msg.obj;
			// A nonzero code leaves the view as it was.
			if (ja.optInt(0) == 0) {
				JSONObject jo = ja.optJSONObject(1);
				// optInt and optLong give 0 for a missing key, so an absent field reads as zero.
				getViewInterface().updateViewWithMessage(jo.optInt("pid"), jo.optInt("grn"), jo.optLong("lgt"), jo.optInt("mlu"));
				// The days away decide which reward the view lists and the click asks for.
				getViewInterface().updateViewWithModel(model());
			}
		}

		@BindToMessage(15202)
		public void receive_user_define_gift_bag_reward(Message msg) {
			receiveReward((JSONArray) msg.obj);
		}

		@BindToMessage(15203)
		public void receive_user_define_gift_bag_comeback_reward(Message msg) {
			receiveReward((JSONArray) msg.obj);
		}
	}

	private void receiveReward(JSONArray ja) {
		// Code 0 tells the view and refreshes; -1 to 4 each show their own toast; any other code
		// is ignored.
		switch (ja.optInt(0)) {
		case 0:
			getViewInterface().getRewardSuccess();
			// The new claim count and last claim time come from the server through this request,
			// not from the claim reply.
			requestPlayerInfo();
			break;
		case -1:
			ToastMgr.getInstance().showToast("非法操作");
			break;
		case 1:
			// The level in the toast is the model's reward limit, e.g. a limit of 30 gives
			// 等级达到30级才可领取.
			ToastMgr.getInstance().showToast(String.format("等级达到%s级才可领取", model().getRewardLimitLevel()));
			break;
		case 2:
			ToastMgr.getInstance().showToast("领取时间已过");
			break;
		case 3:
			ToastMgr.getInstance().showToast("今日已领取过礼包，请明日再来");
			break;
		case 4:
			ToastMgr.getInstance().showToast("您已领取全部礼包，无法继续领取");
			break;
		default:
			break;
		}
	}
}
