/*
 * Runs the donation ranking screen. On first attach it asks the server for the ranking that feeds
 * setMyData, then passes each reply to the IDonateRanking view. BindProcessor handlers are tied to
 * 18903 replies (rows for setMyData, or setNoData), 18904 replies (rows for setTopData) and 18905
 * replies (a reward toast). BindManager binds them on every attach and unbinds them on every
 * detach. Every reply is a JSONArray with a result code at element 0 and data at element 1, and
 * Gson turns that data into NetDonateplayInfoModel arrays.
 */
package com.pelmebex.sanguo.view.SpanNetDonate;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.spanNetDonate.NetDonateplayInfoModel;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.ToastMgr;
import com.pelmebex.sanguo.view.rechargeactivity.RewardType;

import org.json.JSONArray;

public class DonateRankingController extends
		GameViewControllerBase<IDonateRanking> {
	private BindProcessor _bindProcessor = new BindProcessor();
	private BindManager _bindManager = new BindManager(_bindProcessor);

	public DonateRankingController(IDonateRanking viewInterface) {
		super(viewInterface);
	}

	@Override
	public void onViewFirstAttachedToWindow() {
		// The request below carries true, while the view's own-ranking button sends the same 8903
		// request with false.
		super.onViewFirstAttachedToWindow();

		// 第一次进入. The handlers are bound by onViewAttachedToWindow, which runs right after
		// this on the same main-thread call, before the 18903 reply can be handed on.
		GameMain.getInstance().sendMsgToServer(
				ProtocolDefine.makeProtocolMsg(8903, true),
				18903);
	}

	@Override
	public void onViewAttachedToWindow() {
		super.onViewAttachedToWindow();
		_bindManager.bindIBindableToData(_bindProcessor);
		_bindManager.bindIBindableToMessage(_bindProcessor);
	}

	@Override
	public void onViewDetachedFromWindow() {
		super.onViewDetachedFromWindow();
		_bindManager.unbindAll();
	}

	private class BindProcessor implements IBindable {

		@Override
		public boolean isBindValid() {
			// Always true: this processor puts no condition of its own on its bindings.
			return true;
		}

		@BindToMessage(18904)
		public void recive_activity_top_donate_ranking_info_resp(
				android.os.Message msg) {
			JSONArray ja = (JSONArray) msg.obj;
			// Code 0 sends element 1, an array of ranking rows, to setTopData, and -1 shows an
			// error toast; any other code does nothing.
			int result = ja.optInt(0);
			if (result == 0) {
				// The JSONArray is turned back into a string so Gson can parse it into model
				// objects.
				NetDonateplayInfoModel[] netDonateplayInfoModels = GameModel
						.getGson().fromJson(
								ja.optJSONArray(1).toString(),
								NetDonateplayInfoModel[].class);
				getViewInterface().setTopData(netDonateplayInfoModels);
			}
			if (-1 == result) {
				ToastMgr.getInstance().showToast("非法操作");
			}
		}

		@BindToMessage(18903)
		public void recive_activity_my_donate_ranking_info_resp(
				android.os.Message msg) {
			JSONArray ja = (JSONArray) msg.obj;
			int result = ja.optInt(0);
			if (result == 0) {
				NetDonateplayInfoModel[] netDonateplayInfoModels = GameModel
						.getGson().fromJson(
								ja.optJSONArray(1).toString(),
								NetDonateplayInfoModel[].class);
				// setMyData also caches these rows in SpanNetHelp.myRanks for later reuse by the
				// view.
				getViewInterface().setMyData(netDonateplayInfoModels);
			}
			if (1 == result) {
				// Code 1 brings no rows, so the view falls back to whatever SpanNetHelp.myRanks
				// already holds.
				getViewInterface().setNoData();
			}
			if (-1 == result) {
				ToastMgr.getInstance().showToast("非法操作");
			}
		}

		@BindToMessage(18905)
		public void recive_activity_get_donate_reward_resp(
				android.os.Message msg) {
			JSONArray ja = (JSONArray) msg.obj;
			int result = ja.optInt(0);
			if (result == 0) {
				// Element 1 of the reward reply holds [type, amount] pairs: the first pair gives the
				// amount shown and the type named. The text is HTML-coloured markup for the toast.
				ToastMgr.getInstance().showToast(
						String.format(
								"获得了<font color='#e0a338'>%1$s</font>%2$s",
								ja.optJSONArray(1).optJSONArray(0).optInt(1),
								RewardType.getRewardTypeName(ja
										.optJSONArray(1).optJSONArray(0).optInt(0))));
			}
			// This chain is separate from the success check above, but because the codes differ,
			// at most one toast is shown per reply.
			if (1 == result) {
				ToastMgr.getInstance().showToast("捐献时间还没结束");
			} else if (2 == result) {
				ToastMgr.getInstance().showToast("无奖励");
			} else if (-1 == result) {
				ToastMgr.getInstance().showToast("非法操作");
			}
		}

	}
}
