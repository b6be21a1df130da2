/*
 * Shows a popup for one configured gift bag, with its title, claim window, reward list, remaining
 * claims and description, and handles the claim and close buttons. onFinishInflate binds the
 * widgets, attaches a controller, then fills the view from the shared gift bag model through
 * updateViewWithModel. updateViewWithMessage stores the player's claim count, last claim time and
 * days away. The claim handler checks these values together with the model-derived limits (level,
 * end time, max claims, leave-day threshold) before it sends a request. The comeback reward list
 * depends on mostLongUnloginTime, which only updateViewWithMessage sets, so the list drawn at
 * inflate uses whatever value that field held then (0 at first).
 */
package com.pelmebex.sanguo.view.userdefinedgiftbag;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.common.Common;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.usrDefineGiftBag.UserDefineGiftBagModelData;
import com.pelmebex.sanguo.rawdata.BadgeRawDataMgr;
import com.pelmebex.sanguo.rawdata.EquipmentRawDataMgr;
import com.pelmebex.sanguo.rawdata.GeneralRawDataMgr;
import com.pelmebex.sanguo.rawdata.ShowGirlRawDataMgr;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.MsgDialog;
import com.pelmebex.sanguo.view.common.ToastMgr;
import com.pelmebex.sanguo.view.cruise.CruiseUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;

public class UserDefineGiftBagView extends GameViewBase<IUserDefineGiftBagView> implements IUserDefineGiftBagView {

	private TextView titleTv = null;
	private TextView beginEndTimeTv = null;
	private Button getRewardBtn = null;
	private TextView getBagTimesTv = null;
	private TextView bagDescriptionTv = null;
	private TextView bagInfoTv = null;
	/**
	 * Joined reward names from the last updateViewWithModel, shown again in the success dialog;
	 * entries of types 11 and 25 carry font tags.
	 */
	private String bagInfoStr;
	private ImageView closeBtn = null;
	/**
	 * Copied from the model in updateViewWithModel; remaining claims are this minus
	 * gotRewardTimes, floored at 0.
	 */
	private int maxGetRewardTimes = 0;
	private int requestLev = 0;
	/**
	 * Compared with the current server time in the claim handler to decide whether the claim
	 * window has passed.
	 */
	private long activityEndTime = 0l;
	/**
	 * Last claim time from the server, used by canGetReward to compare game year and season.
	 */
	private long getRewardLastTime = 0;
	private int gotRewardTimes = 0;
	private int leaveDay = 0;//离开多少天
	private int mostLongUnloginTime = 0;//登录天数和今天距离最短

	public UserDefineGiftBagView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Must run before updateViewWithModel, which writes into the widgets looked up here.
		initView();
		setController(new UserDefineGiftBagViewController(this));
		this.updateViewWithModel(GameModel.getInstance().getModelDataRoot().getUserDefineGiftBagModelData());
	}

	public void initView() {
		titleTv = (TextView) findViewById(R.id.userDefineGiftBag_titleTV);
		beginEndTimeTv = (TextView) findViewById(R.id.userDefineGiftBag_getBagTimeTV);
		beginEndTimeTv.setTextColor(Color.parseColor("#fafa00"));
		getRewardBtn = (Button) findViewById(R.id.userDefineGiftBab_getRewardBtn);
		getBagTimesTv = (TextView) findViewById(R.id.userDefineGiftBab_residueGetBagTimes);
		bagDescriptionTv = (TextView) findViewById(R.id.userDefineGiftBab_bagDescriptionTV);
		bagInfoTv = (TextView) findViewById(R.id.userDefineGiftBag_info);
		closeBtn = (ImageView) findViewById(R.id.user_define_giftBag);
		getRewardBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Checks run in a fixed order and stop at the first failure: level, activity end,
				// all claimed, already claimed this season. Example: requestLev 30 with player
				// level 25 shows the level toast and sends nothing.
				if (requestLev > GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getLevel().shortValue()) {
					ToastMgr.getInstance().showToast(String.format("等级达到%s级才可领取", requestLev));
					return;
				} else if (GameModel.getInstance().getModelDataRoot().getGameInfoModelData().getCurrentServerTime() > activityEndTime) {
					showTimePassMsg();
					return;
				} else if (hasGetAllReward()) {
					ToastMgr.getInstance().showToast("您已领取全部礼包，无法继续领取");
					return;
				} else if (!canGetReward()) {
					ToastMgr.getInstance().showToast("今日已领取过礼包，请明日再来");
					return;
				} else {
					// The model's activity edit time is the only parameter sent with either claim
					// request.
					long activityEditTime = GameModel.getInstance().getModelDataRoot().getUserDefineGiftBagModelData().getActivityEditTime();
					// Same test that updateViewWithModel uses to show the comeback list, so the
					// comeback request (5203, reply 15203) goes with the comeback rewards and the
					// regular request (5202, reply 15202) with the VIP rewards.
					if (leaveDay != 0 && mostLongUnloginTime > leaveDay) {
						GameMain.getInstance().sendMsgToServer(
								ProtocolDefine.makeProtocolMsg(5203, activityEditTime),
								15203);
					} else {
						GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5202, activityEditTime),
								15202);
					}
				}
			}
		});
		closeBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing clears the stage's popup window instead of hiding this view directly.
				GameMain.getInstance().getGameStage().setPopupWindow(null, false);
			}
		});
	}

	/**
	 * Uses the shared MsgDialog instance with no close icon or cancel button; confirm only closes
	 * it.
	 */
	public void showTimePassMsg() {
		final MsgDialog msg = MsgDialog.getInstance();
		msg.setMessage("领取时间已过");
		msg.setCloseIcon(View.GONE);
		msg.setCancel(null);
		msg.setConfirm("").setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				msg.close();
			}

		});
		msg.show();
	}

	@Override
	public void updateViewWithModel(UserDefineGiftBagModelData userDefineGiftBagModelData) {
		// The view stays as it was if either regular list is missing; the comeback lists are not
		// checked here.
		if (userDefineGiftBagModelData.getActivityRewardList() == null || userDefineGiftBagModelData.getActivityRewardFuncList() == null)
			return;
		String bagDec = "";
		StringBuffer bagInfo;
		String name = "";
		String giftBagName = userDefineGiftBagModelData.getActivityName();
		String bagDecUrl = userDefineGiftBagModelData.getActivityLinkAddress();
		int[][] myRewardArr;
		boolean[] myIfMultiplyArr;
		try {
			// A literal "null" address is treated like an empty one; if loading fails with
			// IOException, the description stays empty.
			if ("".equals(bagDecUrl) || bagDecUrl.equals("null")) {
				bagDec = "";
			} else {
				bagDec = AssetsFileLoader.getInstance().loadFileToStringFromFileServer(bagDecUrl);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Underscores are removed from the activity name, so "a_b_c" shows as "abc".
		String[] bagNameArr = giftBagName.split("_");
		String bagName = "";
		for (String string : bagNameArr) {
			bagName = bagName + string;
		}
		long beginTime = userDefineGiftBagModelData.getActivityOpenTime();
		long endTime = userDefineGiftBagModelData.getActivityCloseTime();
		activityEndTime = endTime;
		maxGetRewardTimes = userDefineGiftBagModelData.getGetRewardNumberMax();
		requestLev = userDefineGiftBagModelData.getRewardLimitLevel();//领取等级要求
		titleTv.setText(bagName);
		bagInfo = new StringBuffer();
		boolean[][] ifMultiplyArr;
		leaveDay = userDefineGiftBagModelData.getComeBackLeaveDayCheck();
		// Comeback rewards always use row 0, while regular rewards use the row at the player's VIP
		// level.
		if (leaveDay != 0 && mostLongUnloginTime > leaveDay) {
			ifMultiplyArr = userDefineGiftBagModelData.getComebackrewardfunclist();
			myRewardArr = userDefineGiftBagModelData.getComebackreward()[0];
			myIfMultiplyArr = ifMultiplyArr[0];

		} else {
			// 根据vip等级选择对应礼包
			ifMultiplyArr = userDefineGiftBagModelData.getActivityRewardFuncList();
			int[][][] rewardArr = userDefineGiftBagModelData.getActivityRewardList();
			int vipLev = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getVipLevel();
			// The VIP level is used directly as the row index, so VIP 3 reads rewardArr[3] and the
			// flags in ifMultiplyArr[3].
			myRewardArr = rewardArr[vipLev];
			myIfMultiplyArr = ifMultiplyArr[vipLev];
		}
		int[] tempArray;
		// Each entry is [type, value] or [type, value, level]. The value is a data id for types 1,
		// 2, 10 and 22 and an amount for the others.
		for (int j = 0; j < myRewardArr.length; j++) {// 遍历礼包奖励
			tempArray = myRewardArr[j];
			int temLevel = 0;
			boolean needMultiply = myIfMultiplyArr[j];
			if (Log.enable)
				Log.i("updateViewWithModel", "j=" + j + ",needMultiply=" + needMultiply);
			int type = tempArray[0];
			int id = tempArray[1];
			if (tempArray.length == 3) {
				temLevel = tempArray[2];
			}
			name = "";
			// For types 3 to 7 with the multiply flag set, the amount is scaled by the player
			// level: 100 at level 40 shows as 4000. Types not listed leave name empty, but a
			// separator is still added.
			switch (type) {
				case 1:
					name = GeneralRawDataMgr.getInstance().getData(id).getName();
					break;
				case 2:
					String eqName = EquipmentRawDataMgr.getInstance().getData(id).getName();
					int eqColor = EquipmentRawDataMgr.getInstance().getData(id).getColor();
					name = CruiseUtils.getColorName(eqColor, eqName);
					break;
				case 3:
					if (needMultiply) {
						id = id * GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getLevel().shortValue();
					}
					name = String.format("%s银币", id);
					break;
				case 4:
					if (needMultiply) {
						id = id * GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getLevel().shortValue();
					}
					name = String.format("%s金币", id);
					break;
				case 5:
					if (needMultiply) {
						id = id * GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getLevel().shortValue();
					}
					name = String.format("%s军功", id);
					break;
				case 6:
					if (needMultiply) {
						id = id * GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getLevel().shortValue();
					}
					name = String.format("%s军令", id);
					break;
				case 7:
					if (needMultiply) {
						id = id * GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getLevel().shortValue();
					}
					name = String.format("%s威望", id);
					break;
				case 8:
					name = String.format("%s魂石", id);
					break;
				case 9:
					name = String.format("%s级战魂", id);
					break;
				case 10:
					String showgirlName = ShowGirlRawDataMgr.getInstance().getData(id).getColorName();
					// temLevel is 0 unless the entry had a third element.
					name = String.format("%1$s级%2$s", temLevel, showgirlName);
					break;
				case 11:
					name = String.format("<font color = '#f36701'>仕女图%s张</font>", id);
					break;
				case 12:
					name = String.format("%s荣誉", id);
					break;
				case 13:
					name = String.format("%s战绩", id);
					break;
				case 14:
					name = String.format("%s蓝命魂", id);
					break;
				case 15:
					name = String.format("%s紫命魂", id);
					break;
				case 16:
					name = id + "兽羽";
					break;
				case 17:
					name = id + "珠贝";
					break;
				case 18:
					name = id + "森木";
					break;
				case 19:
					name = id + "美玉";
					break;
				case 20:
					name = id + "赤铜";
					break;
				case 21:
					name = id + "神武点";
					break;
				case 22:
					name = BadgeRawDataMgr.getInstance().getData(id).getColorName();
					break;
				case 23:
					name = id + "徽章碎片";
					break;
				case 25:
					name = String.format("<font color = '#f36701'>高级图%s张</font>", id);
					break;
				case 26:
					name = id + "军团功勋";
					break;
				case 27:
					name = id + "天下币";
					break;
				case 28:
					name = id + "炼阵石";
					break;
				case 29:
					name = id + "金券";
					break;
				case 30:
					name = id + "青梅酒";
					break;
				case 31:
					name = id + "杜康酒";
					break;
				case 32:
					name = id + "九酝春";
					break;
				case 33:
					name = id + "兵牌";
					break;
				case 34:
					name = id + "帅印";
					break;
				case 35:
					name = id + "玉玺";
					break;
				case 36:
					name = id + "岱币";
					break;
			}
			// Names are joined with commas and no trailing separator.
			if (bagInfo.length() == 0) {
				bagInfo.append(name);
			} else {
				bagInfo.append("," + name);
			}
		}
		bagInfoStr = bagInfo.toString();
		// Parsed as HTML so the font tags on types 11 and 25 show as coloured text.
		bagInfoTv.setText(Html.fromHtml(bagInfo.toString()));
		beginEndTimeTv.setText(String.format("领取时间：%1$s - %2$s", getTimeFromTimestamp(beginTime), getTimeFromTimestamp(endTime)));
		int i;
		// Remaining claims are floored at 0: max 3 with 5 claimed shows 0.
		if ((i = maxGetRewardTimes - gotRewardTimes) >= 0) {
			i = maxGetRewardTimes - gotRewardTimes;
		} else {
			i = 0;
		}
		getBagTimesTv.setText(String.format("剩余领取次数：%s次", i));//剩余次数
		bagDescriptionTv.setText(bagDec);
		// Message -5600 is posted whenever no claims remain, including when the max is 0.
		if (i <= 0) {
			GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-5600));
		}
	}

	/**
	 * Formats as month月day日HH:mm by slicing fixed positions of the yyyy-MM-dd HH:mm:ss text: month
	 * at 5–7, day at 8–10, hour and minute at 11–16.
	 */
	public String getTimeFromTimestamp(long timestamp) {
		String time;
		String temp;
		SimpleDateFormat sdf;
		sdf = Common.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		temp = sdf.format(Common.getDate(timestamp));
		time = String.format("%1$s月%2$s日%3$s", temp.substring(5, 7), temp.substring(8, 10), temp.substring(11, 16));
		return time;
	}

	@Override
	public void updateViewWithMessage(int playId, int gotRewardNum, long lastTimeGetReward, int mostLongUnloginTime) {
		// Only the remaining-count text is refreshed here, and it uses the maxGetRewardTimes
		// stored by the last updateViewWithModel; the reward list is not rebuilt.
		getRewardLastTime = lastTimeGetReward;//上次领取时间
		gotRewardTimes = gotRewardNum;//领取次数
		this.mostLongUnloginTime = mostLongUnloginTime;//与服务器登录天数之差，最短 
		int i;
		if ((i = maxGetRewardTimes - gotRewardNum) >= 0) {
			i = maxGetRewardTimes - gotRewardNum;
		} else {
			i = 0;
		}
		getBagTimesTv.setText(String.format("剩余领取次数：%s次", i));
	}

	@Override
	public void getRewardSuccess() {
		// Uses the reward text from the most recent updateViewWithModel.
		MsgDialog.getInstance().OpenMessage(String.format("恭喜你成功领取%s", bagInfoStr));
	}

	@Override
	public boolean canGetReward() {
		boolean canGetReward = false;//过年/或者季度才能领取
		getTimeFromTimestamp(getRewardLastTime);
		getTimeFromTimestamp(GameModel.getInstance().getModelDataRoot().getGameInfoModelData().getCurrentServerTime());
		long currentServerTime = GameModel.getInstance().getModelDataRoot().getGameInfoModelData().getCurrentServerTime();
		int curYear = Common.getGameYear(currentServerTime);
		int curSeason = Common.getGameSeason(currentServerTime);
		int lastGetYear = Common.getGameYear(getRewardLastTime);
		int lastGetSeason = Common.getGameSeason(getRewardLastTime);
		// A claim is allowed only if the game year or the game season differs from that of the
		// last claim; the same year and season returns false.
		if (curYear != lastGetYear) {//如果不是同一年，则永远都能领取
			canGetReward = true;
		} else if (curSeason != lastGetSeason) { //如果不是同一个季度可以领取
			canGetReward = true;
		}
		return canGetReward;//过年/或者季度才能领取
	}

	@Override
	public boolean hasGetAllReward() {
		if (Log.enable)
			Log.i("hasGetAllReward", "已领取次数：" + gotRewardTimes + ",最大领取次数:" + maxGetRewardTimes);
		// True once the claim count reaches the max, so a max of 0 always counts as fully claimed.
		return gotRewardTimes >= maxGetRewardTimes;//领取完
	}
}
