/*
 * Feeds the ranking screen its data. Each attach binds the inner BindProcessor to data and
 * messages and sends requests 6700, 6701 and 6702. Their replies arrive at the handlers bound to
 * 16700, 16701 and 16702 and are passed to the view interface; detach unbinds everything. The
 * 16700 reply also stores the event's explain address, which the handler bound to -6702 later
 * opens in an overlay web view. A 16703 reply reports a reward claim: it turns each reward array
 * into text with getRewards, shows the text in a dialog and re-requests the 16702 data.
 */
package com.pelmebex.sanguo.view.ranklist;

import android.os.Message;
import android.view.View;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.chargeRankling.ChargeRanklingModelData;
import com.pelmebex.sanguo.model.chargeRankling.RechageAwardEventModelData;
import com.pelmebex.sanguo.rawdata.BadgeRawDataMgr;
import com.pelmebex.sanguo.rawdata.EquipmentRawDataMgr;
import com.pelmebex.sanguo.rawdata.GeneralRawDataMgr;
import com.pelmebex.sanguo.rawdata.ShowGirlRawDataMgr;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.boradcast.BoradCastView;
import com.pelmebex.sanguo.view.boradcast.Notice;
import com.pelmebex.sanguo.view.common.MsgDialog;
import com.pelmebex.sanguo.view.cruise.CruiseUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankListController extends GameViewControllerBase<IRankListView>{
	private int editTime;
	private long clockTime;
	/**
	 * Copied from the event config in the 16700 reply and read only by setExplainListItem.
	 */
	private String explainUrl;
	private int openTime;

	public RankListController(IRankListView viewInterface) {
		super(viewInterface);
	}

	/**
	 * Field initializers run in textual order, so _bindProcessor must be declared before
	 * _bindManager, whose constructor receives it.
	 */
	private BindProcessor _bindProcessor = new BindProcessor();
	private BindManager _bindManager = new BindManager(_bindProcessor);
	@Override
	public void onViewFirstAttachedToWindow() {

	}

	@Override
	public void onViewAttachedToWindow() {
		// Binding happens on every attach and is paired with unbindAll in
		// onViewDetachedFromWindow.
		_bindManager.bindIBindableToData(_bindProcessor);
		_bindManager.bindIBindableToMessage(_bindProcessor);

		// Each request id is sent with the reply id whose handler in BindProcessor consumes the
		// answer.
		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(6700), 16700);

		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(6701), 16701);

		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(6702), 16702);

		// Awardlist的显示
		GameModel.getInstance().getModelDataRoot().getChargeRanklingModelData();
	}

	@Override
	public void onViewDetachedFromWindow() {
		_bindManager.unbindAll();
	}

	/**
	 * Each handler reads a JSONArray from msg.obj. Element 0 is a status where -1 means failure,
	 * and element 1 carries the payload. isBindValid returns true unconditionally.
	 */
	private class BindProcessor implements IBindable {

		@Override
		public boolean isBindValid() {
			return true;
		}

		@BindToMessage(16700)
		public void setEventConfigData(Message msg) {
			JSONArray ja = (JSONArray) msg.obj;
			Log.i("RankLog", "setEventConfigData" + ja.toString());
			if (ja.optInt(0) == -1) {
				getViewInterface().sendToastErr("数据获取出错");
			} else {
				String dataStr = ja.optString(1);
				// The payload is a JSON string, parsed a second time with the assets loader's Gson
				// into the event model.
				RechageAwardEventModelData awardEventModelData = AssetsFileLoader.getInstance().getGson().fromJson(dataStr, RechageAwardEventModelData.class);

				// Each successful config reply overwrites these fields.
				editTime = awardEventModelData.getActivityEditTime();
				clockTime = Help.time;
				explainUrl = awardEventModelData.getActivityDeclaretionAdd();
				openTime = awardEventModelData.getActivityOpenTime();

				getViewInterface().setAwardlistData(awardEventModelData);
			}
		}


		@BindToMessage(16701)
		public void setRanklingDatalist(Message msg) {
			JSONArray ja = (JSONArray) msg.obj;
			Log.i("RankLog", "setRanklingDatalist" + ja.toString());
			if (ja.optInt(0) == -1) {
				getViewInterface().sendToastErr("数据获取出错");
			} else {
				String dataStr = ja.optString(1);
				// The payload is parsed as an array of rank entries and handed to the view in the
				// order received.
				ChargeRanklingModelData[] ranklistModelDatas = AssetsFileLoader.getInstance().getGson().fromJson(dataStr, ChargeRanklingModelData[].class);
				getViewInterface().setRanklistData(ranklistModelDatas);
			}
		}

		@BindToMessage(16702)
		public void setPlayerinfoData(Message msg) {
			JSONArray ja = (JSONArray) msg.obj;
			Log.i("RankLog", "setPlayerinfoData" + ja.toString());
			if (ja.optInt(0) == -1) {
				getViewInterface().sendToastErr("数据获取出错");
			} else {
				// Unlike the other two replies, this payload is an array itself. optJSONArray
				// yields null when element 1 is not an array, and that null goes to the view
				// unchanged.
				JSONArray jsonArray = ja.optJSONArray(1);
				getViewInterface().setMyselfRanklist(jsonArray);
			}
		}


		/**
		 * Reward claim reply. Status -1 means the event has not ended yet. Status 1 means the
		 * rewards changed: a refresh dialog is shown that returns to the main window, and nothing
		 * more is done.
		 */
		@BindToMessage(16703)
		public void GetAward(Message msg) {
			JSONArray ja = (JSONArray) msg.obj;
			Log.i("RankLog", "GetAward___"+ja.toString());

			if (ja.optInt(0) == -1) {
				getViewInterface().sendToastErr("活动结束后才能领取奖励");
			} else {
				if (ja.optInt(0) == 1) {
					final MsgDialog msgDialog = MsgDialog.getInstance();
					msgDialog.setCancel(null);
					msgDialog.setCloseIcon(View.GONE);
					msgDialog.setMessage(String.format("活动奖励发生变化，请刷新再试"));
					msgDialog.setConfirm("确定").setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(View v) {
							msgDialog.close();
							GameMain.getInstance().getGameStage().setMainWindow(null, true);
						}
					});
					msgDialog.show();
					return;
				}

				// The claim payload is an object with optional arrays "rk" for base and "ex" for
				// extra rewards, each holding reward arrays for getRewards.
				JSONObject base = ja.optJSONObject(1);	//	JSONObject
				JSONArray baseRewards = base.optJSONArray("rk"); 	//	JSONArray
				JSONArray extraRewards = base.optJSONArray("ex"); 	//	JSONArray

				String baseString ="";
				String  extraString = "";
				// Entries are joined with " , " for base rewards and "," for extra ones. For
				// example, base rewards [3,500] and [4,20] give "500银币 , 20金币".
				if (baseRewards != null) {
					for (int i = 0; i < baseRewards.length(); i++) {
						baseString += (i == 0 ? getRewards(baseRewards.optJSONArray(i))
								: " , " + getRewards(baseRewards.optJSONArray(i)));
					}
				}

				if (extraRewards != null) {
					for (int i = 0; i < extraRewards.length(); i++) {
						extraString += (i == 0 ? getRewards(extraRewards.optJSONArray(i))
								: "," + getRewards(extraRewards.optJSONArray(i)));
					}
				}
				Log.i("RankLog", extraString+"2222222222222222");
				// A heading is added only to a non-empty part, so a claim with no extra rewards
				// shows just the base line.
				if (!baseString.equals("")){
					baseString = String.format("基础奖励获得了:%s", baseString);
				}
				if (!extraString.equals("")){
					extraString = String.format("惊喜奖励获得了:%s", extraString);
				}
				final MsgDialog msgDialog = MsgDialog.getInstance();
				msgDialog.setCancel(null);
				msgDialog.setCloseIcon(View.GONE);
				// %1s and %2s are minimum widths, not argument indexes. The arguments fill in
				// order, and an empty part is padded to one or two spaces.
				msgDialog.setMessage(String.format("恭喜您成功领取排行奖励：\n %1s\n%2s", baseString , extraString));
				msgDialog.setConfirm("确定").setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						msgDialog.close();
						GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(6702), 16702);
					}
				});
				msgDialog.show();

				// The 16702 request goes out here right away and again when the dialog is
				// confirmed, so the player's own rank data is fetched twice.
				GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(6702), 16702);
			}
		}


		@BindToMessage(-6701)
		public void setRanklistListItem(Message msg) {
			int position = msg.arg1;
			Log.i("RankLog", "setRanklistListItem" + msg.toString());
			// 传的数组下标
			getViewInterface().setListItemPosition(position);
		}

		@BindToMessage(-6702)
		public void setExplainListItem(Message msg) {
			BoradCastView view = (BoradCastView) GameMain.getInstance().getActivity().getLayoutInflater()
					.inflate(R.layout.boradcast, null);
			// ARGB 0xAF000000 is black at about 69% opacity, and a clickable view takes the
			// touches meant for views beneath it.
			view.setBackgroundColor(0xAF000000);
			view.setClickable(true);
			GameMain.getInstance().getGameStage().setChildWindow(view, false);
			// explainUrl stays null until a config reply has arrived; an address that already names
			// its scheme (https too) is kept as it is.
			String url = explainUrl;
			if (url != null && !url.contains("://")) {
				url = "http://" + url;
			}

			Notice notice = new Notice(url,"活动说明");
			notice.setSize(new float[] { 0.7f, 0.8f });
			view.loadUrl(notice);
		}

	}

	/**
	 * Turns a reward array [type, id or amount, optional level] into display text. For example,
	 * [3,500] gives "500银币", and [10, id, 5] gives "5级" followed by that id's colored name.
	 */
	public String getRewards(JSONArray reward) {
		String name="";
		int rewardType = reward.optInt(0);
		int rewardItemId = reward.optInt(1);

		// optional third element holds a level
		int rewardLev = -1;
		// Only a three-element array carries a level, and only type 10 uses it; without one, type
		// 10 prints -1 as the level.
		if (reward.length() == 3) {
			rewardLev = reward.optInt(2);
		}
		// Types 1, 2, 10 and 22 look up the second element as a raw-data id, while the other types
		// print it as an amount. A type with no case, such as 24 or any value over 36, yields the
		// empty string.
		switch (rewardType) {
			case 1:
				name = GeneralRawDataMgr.getInstance().getData(rewardItemId).getColorName();
				break;
			case 2:
				String eqName = EquipmentRawDataMgr.getInstance().getData(rewardItemId).getName();
				int eqColor = EquipmentRawDataMgr.getInstance().getData(rewardItemId).getColor();
				// The equipment name is colored by CruiseUtils according to that equipment's own
				// color value.
				name = CruiseUtils.getColorName(eqColor, eqName);
				break;
			case 3:
				name = String.format("%s银币", rewardItemId);
				break;
			case 4:
				name = String.format("%s金币", rewardItemId);
				break;
			case 5:
				name = String.format("%s军功", rewardItemId);
				break;
			case 6:
				name = String.format("%s军令", rewardItemId);
				break;
			case 7:
				name = String.format("%s威望", rewardItemId);
				break;
			case 8:
				name = String.format("%s魂石", rewardItemId);
				break;
			case 9:
				name = String.format("%s级战魂", rewardItemId);
				break;
			case 10:
				String showgirlName = ShowGirlRawDataMgr.getInstance().getData(rewardItemId).getColorName();
				name =String.format("%1$s级%2$s", rewardLev,showgirlName);
				break;
			case 11:
				// Types 11 and 25 return HTML font markup rather than plain text.
				name =String.format("<font color = '#f36701'>仕女图%s张</font>", rewardItemId);
				break;
			case 12:
				name = rewardItemId + "荣誉值";
				break;
			case 13:
				name = rewardItemId + "战绩值";
				break;
			case 14:
				name = rewardItemId + "蓝命魂";
				break;
			case 15:
				name = rewardItemId + "紫命魂";
				break;
			case 16:
				name = rewardItemId + "兽羽";
				break;
			case 17:
				name = rewardItemId + "珠贝";
				break;
			case 18:
				name = rewardItemId + "森木";
				break;
			case 19:
				name = rewardItemId + "美玉";
				break;
			case 20:
				name = rewardItemId + "赤铜";
				break;
			case 21:
				name = rewardItemId + "神武点";
				break;
			case 22:
				name = BadgeRawDataMgr.getInstance().getData(rewardItemId).getColorName();
				break;
			case 23:
				name = rewardItemId + "徽章碎片";
				break;
			case 25:
				name =String.format("<font color = '#f36701'>高级图%s张</font>", rewardItemId);
				break;
			case 26:
				name = rewardItemId + "军团功勋";
				break;
			case 27:
				name = rewardItemId + "天下币";
				break;
			case 28:
				name = rewardItemId + "炼阵石";
				break;
			case 29:
				name = rewardItemId + "金券";
				break;
			case 30:
				name = rewardItemId + "青梅酒";
				break;
			case 31:
				name = rewardItemId + "杜康酒";
				break;
			case 32:
				name = rewardItemId + "九酝春";
				break;
			case 33:
				name = rewardItemId + "兵牌";
				break;
			case 34:
				name = rewardItemId + "帅印";
				break;
			case 35:
				name = rewardItemId + "玉玺";
				break;
			case 36:
				name = rewardItemId + "岱币";
				break;
		}
		return name;
	}
}
