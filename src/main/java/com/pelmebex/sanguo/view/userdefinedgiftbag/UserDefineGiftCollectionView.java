/*
 * Shows one custom gift bag in a popup, built from a UserDefineGiftCollectionModelData: its name,
 * claim window, description fetched from the file server, and a reward list chosen by the player's
 * VIP level. setSendMessage stores the model, sends request 8502 and fills the view; the
 * controller later feeds the 18502 reply back through setGotRewardNum. The claim button runs local
 * checks in a fixed order before sending 8503. The limit and the end time come from the model,
 * while the claimed count and last claim time come from the server reply, and the checks compare
 * the two.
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
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.usrDefineGiftBag.UserDefineGiftCollectionModelData;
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

/**
 * 自定义礼包
 */
public class UserDefineGiftCollectionView extends GameViewBase<IUserDefineGiftCollectionView> implements IUserDefineGiftCollectionView {
	
	private TextView titleTv = null;
	
	private TextView beginEndTimeTv = null;
	
	private Button getRewardBtn = null;
	
	private TextView getBagTimesTv = null;
	
	private TextView bagDescriptionTv = null;
	
	private TextView bagInfoTv = null;
	
	private ImageView closeBtn = null;
	
	/**
	 * Claim limit from the model; remaining claims are this minus gotRewardTimes, floored at 0.
	 */
	private int maxGetRewardTimes = 0;
	
	private int requestLev = 0;
	
	/**
	 * Copied from the model's close time and compared with the current server time when the claim
	 * button is clicked.
	 */
	private long activityEndTime = 0l;
	
	/**
	 * Time of the last claim; canGetReward compares its game year and season with the current
	 * ones.
	 */
	private long getRewardLastTime = 0l;
	
	private int gotRewardTimes = 0;
	
	private int leaveDay = 0;
	
	private int mostLongUnloginTime = 0;
	
	/**
	 * Raw reward text, which may hold HTML tags, reused in the success dialog.
	 */
	private String bagInfoStr;
	
	private UserDefineGiftCollectionModelData _UserDefineGiftCollectionModelData = null;
	
	public UserDefineGiftCollectionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initView();
		// The controller is created after initView, so the view's widgets already exist when it
		// starts binding to replies.
		setController(new UserDefineGiftCollectionViewController(this));
	}
	
	/**
	 * Stores the model first so getActivityId works, asks the server for claim counts (reply
	 * 18502), then fills the view right away without waiting for that reply.
	 */
	public void setSendMessage(UserDefineGiftCollectionModelData _UserDefineGiftCollectionModelData) {
		this._UserDefineGiftCollectionModelData = _UserDefineGiftCollectionModelData;
		
		// 8502设置玩家自定义礼包信息
		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8502, _UserDefineGiftCollectionModelData.getAti()), 18502);
		updateViewWithModel(_UserDefineGiftCollectionModelData);
	}
	
	/**
	 * 控件初始化
	 */
	public void initView(){
		// Every widget must exist in the inflated layout, or the cast or setter calls below fail.
		titleTv = (TextView) findViewById(R.id.userDefineGiftBag_titleTV);
		beginEndTimeTv = (TextView) findViewById(R.id.userDefineGiftBag_getBagTimeTV);
		beginEndTimeTv.setTextColor(Color.parseColor("#fafa00"));
		getRewardBtn = (Button) findViewById(R.id.userDefineGiftBab_getRewardBtn);
		getBagTimesTv = (TextView) findViewById(R.id.userDefineGiftBab_residueGetBagTimes);
		bagDescriptionTv = (TextView) findViewById(R.id.userDefineGiftBab_bagDescriptionTV);
		bagInfoTv = (TextView) findViewById(R.id.userDefineGiftBag_info);
		closeBtn = (ImageView) findViewById(R.id.user_define_giftBag);
		closeBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clears the popup window, which closes this view and lets the controller unbind
				// on detach.
				GameMain.getInstance().getGameStage().setPopupWindow(null, false);
			}
		});
	}
	
	/**
	 * 提示领取时间已过
	 */
	public void showTimePassMsg(){
		final MsgDialog msg = MsgDialog.getInstance();
		msg.setMessage("领取时间已过");
		msg.setCloseIcon(View.GONE);
		msg.setCancel(null);
		msg.setConfirm("").setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				msg.close();
			}
		});
		msg.show();
	}
	
	/**
	 * 根据model更新视图
	 * 
	 * @param model
	 */
	@Override
	public void updateViewWithModel(UserDefineGiftCollectionModelData model) {
		// Both reward tables are required; without them nothing is filled and the claim button
		// gets no listener.
		if (model.getArl() == null || model.getArfl() == null) {
			return ;
		}
		
		String giftBagName = model.getAgn();		//礼包名字
		String bagDecUrl = model.getAda();			//礼包描述地址
		String bagDec = "";
		try {
			// The literal text "null" counts as no description; if loading throws an IOException,
			// bagDec keeps its empty value.
			if (!"".equals(bagDecUrl) && !bagDecUrl.equals("null")) {
				bagDec = AssetsFileLoader.getInstance().loadFileToStringFromFileServer(bagDecUrl);			//礼包描述
			} else {
				bagDec = "";
			}
		} catch (IOException e) {
			e.printStackTrace();
		} 
		
		// Underscores are removed from the name by joining the split parts, so "a_b_c" becomes
		// "abc".
		String[] bagNameArr = giftBagName.split("_");
		String bagName = "";
		for (String string : bagNameArr) {
			bagName += string;
		}
		long beginTime = model.getAot();   //领取开始时间
		long endTime = model.getAct();		//领取结束时间
		activityEndTime = endTime;
		maxGetRewardTimes = model.getGrnm();								//最大可领取次数
		requestLev = model.getRll();
		titleTv.setText(bagName);
		StringBuffer bagInfo = new StringBuffer();
		boolean[][] ifMultiplyArr = model.getArfl();
		int[][][] rewardArr = model.getArl();
		// The VIP level is used directly as an index, so both tables need a row for every VIP
		// level the player can have.
		int vipLev = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getVipLevel();
		int[][] myRewardArr = rewardArr[vipLev];
		boolean[] myIfMultiplyArr = ifMultiplyArr[vipLev];
		for (int j = 0; j < myRewardArr.length; j++) {
			final int[] item = myRewardArr[j];
			// The flag row must be at least as long as the reward row, since it is read with the
			// same index j.
			boolean needMultiply = myIfMultiplyArr[j];
			if(Log.enable) Log.i("updateViewWithModel", "j=" + j + ",needMultiply=" + needMultiply);
			int rewardType = item[0];
			int rewardBaseNum = item[1];
			int showgirlLev = 0;
			// An entry is [type, amount or id] or [type, amount or id, level]; only type 10 reads
			// the third value, and it defaults to 0.
			if (item.length == 3) {
				showgirlLev = item[2];
			}
			String name = "";
			// 部分奖励数量按玩家等级翻倍
			if (needMultiply && (rewardType == 3 || rewardType == 4 || rewardType == 5 || rewardType == 6  ||rewardType == 7)) {
				// Only types 3 to 7 with the flag set are scaled, for example 100 silver at player
				// level 40 becomes 4000.
				rewardBaseNum *= GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getLevel();
			}
			switch (rewardType) {
			case 1: {
				// For types 1, 2, 10 and 22 the second value is a raw-data id, not a quantity.
				name = GeneralRawDataMgr.getInstance().getData(rewardBaseNum).getName();
				break;
			}
			case 2: {
				final String eqName = EquipmentRawDataMgr.getInstance().getData(Integer.valueOf(rewardBaseNum)).getName();
				final int eqColor = EquipmentRawDataMgr.getInstance().getData(Integer.valueOf(rewardBaseNum)).getColor();
				name = CruiseUtils.getColorName(eqColor, eqName);
				break;
			}
			case 3: {
				name = String.format("%s银币", rewardBaseNum);
				break;
			}
			case 4: {
				name = String.format("%s金币", rewardBaseNum);
				break;
			}
			case 5: {
				name = String.format("%s军功", rewardBaseNum);
				break;
			}
			case 6: {
				name = String.format("%s军令", rewardBaseNum);
				break;
			}
			case 7: {
				name = String.format("%s威望", rewardBaseNum);
				break;
			}
			case 8: {
				name = String.format("%s魂石", rewardBaseNum);
				break;
			}
			case 9: {
				name = String.format("%s级战魂", rewardBaseNum);
				break;
			}
			case 10: {
				String showgirlName = ShowGirlRawDataMgr.getInstance().getData(rewardBaseNum).getColorName();
				name = String.format("%1$s级%2$s", showgirlLev, showgirlName);
				break;
			}
			case 11: 
				name = String.format("<font color = '#f36701'>仕女图%s张</font>", rewardBaseNum);
				break;
			case 12: {
				name = String.format("%s荣誉", rewardBaseNum);
				break;
			}
			case 13: {
				name = String.format("%s战绩", rewardBaseNum);
				break;
			}
			case 14: {
				name = String.format("%s蓝命魂", rewardBaseNum);
				break;
			}
			case 15: {
				name = String.format("%s紫命魂", rewardBaseNum);
				break;
			}
			case 16: {
				name = rewardBaseNum + "兽羽";
				break;
			}
			case 17: {
				name = rewardBaseNum + "珠贝";
				break;
			}
			case 18: {
				name = rewardBaseNum + "森木";
				break;
			}
			case 19: {
				name = rewardBaseNum + "美玉";
				break;
			}
			case 20: {
				name = rewardBaseNum + "赤铜";
				break;
			}
			case 21: {
				name = rewardBaseNum + "神武点";
				break;
			}
				case 22:{
					name = BadgeRawDataMgr.getInstance().getData(rewardBaseNum).getColorName();
				}break;
				case 23:{
					name = rewardBaseNum + "徽章碎片";
				}break;
			case 25: {
				name = String.format("<font color = '#f36701'>高级图%s张</font>", rewardBaseNum);
				break;
			}
			case 26: {
				name = rewardBaseNum + "军团功勋";
				break;
			}
			case 27: {
				name = rewardBaseNum + "天下币";
				break;
			}
			case 28: {
				name = rewardBaseNum + "炼阵石";
				break;
			}
			case 29: {
				name = rewardBaseNum + "金券";
				break;
			}
			case 30: {
				name = rewardBaseNum + "青梅酒";
				break;
			}
			case 31: {
				name = rewardBaseNum + "杜康酒";
				break;
			}
			case 32: {
				name = rewardBaseNum + "九酝春";
				break;
			}
			case 33: {
				name = rewardBaseNum + "兵牌";
				break;
			}
			case 34: {
				name = rewardBaseNum + "帅印";
				break;
			}
			case 35: {
				name = rewardBaseNum + "玉玺";
				break;
			}
			case 36: {
				name = rewardBaseNum + "岱币";
				break;
			}
			// An unlisted type, such as 24, leaves name empty but still adds an entry and its
			// separating comma.
			default:
				break;
			}
			if (bagInfo.length() == 0) {
				bagInfo.append(name);
			} else {
				bagInfo.append("," + name);
			}
		}
		bagInfoStr = bagInfo.toString();
		// Parsed as HTML because types 11 and 25 emit font tags; bagInfoStr above keeps the
		// unparsed text.
		bagInfoTv.setText(Html.fromHtml(bagInfo.toString()));
		beginEndTimeTv.setText(String.format("领取时间：%1$s - %2$s", getTimeFromTimestamp(beginTime), getTimeFromTimestamp(endTime)));
		bagDescriptionTv.setText(bagDec);
		// The listener is replaced on each call and uses the model passed in here when it sends
		// the claim.
		getRewardBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The checks run in order (level, end time, all claimed, already claimed this
				// period) and only the first failing one is shown.
				if (requestLev > GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getLevel()) {
					ToastMgr.getInstance().showToast(String.format("等级达到%s级才可领取", requestLev));
				} else if (GameModel.getInstance().getModelDataRoot().getGameInfoModelData().getCurrentServerTime() > activityEndTime) {
					UserDefineGiftCollectionView.this.showTimePassMsg();
				} else if (hasGetAllReward()) {
					ToastMgr.getInstance().showToast("您已领取全部礼包，无法继续领取");
				} else if (!canGetReward()) {
					ToastMgr.getInstance().showToast("今日已领取过礼包，请明日再来");
				} else {
					
					// The activity id and its edit time go into 8503; the controller handles the
					// 18503 reply.
					long activityEditTime = model.getAet();
					// 8503领取活动固定奖励
					GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8503, model.getAti(), activityEditTime), 18503);
				}
			}
		});
	}
	
	/**
	 * 时间戳转换成时间
	 * 
	 * @param timestamp
	 * @return
	 */
	public String getTimeFromTimestamp(long timestamp) {
		SimpleDateFormat format = Common.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String formatted = format.format(Common.getDate(timestamp));
		// The "yyyy-MM-dd HH:mm:ss" text is cut by fixed positions: 5–7 is the month, 8–10 the day
		// and 11–16 is HH:mm, giving "MM月dd日HH:mm".
		String time = String.format("%1$s月%2$s日%3$s", formatted.substring(5, 7), formatted.substring(8, 10), formatted.substring(11, 16));
		return time;
	}

	/**
	 * 更新视图
	 * 
	 */
	@Override
	public void updateViewWithMessage(int playId, int gotRewardNum, long lastTimeGetReward, int mostLongUnloginTime) {
		getRewardLastTime = lastTimeGetReward;
		gotRewardTimes = gotRewardNum;
		this.mostLongUnloginTime = mostLongUnloginTime;
		// The remaining count never goes below 0, so a limit of 3 with 5 claims shows 0.
		int remainTimes = maxGetRewardTimes - gotRewardNum >= 0 ? maxGetRewardTimes - gotRewardNum : 0;
		getBagTimesTv.setText(String.format("剩余领取次数：%s次", remainTimes));
	}

	@Override
	public void getRewardSuccess(int num) {
		MsgDialog.getInstance().OpenMessage(String.format("恭喜你成功领取%s", bagInfoStr));
	}
	
	/**
	 * 按游戏年份和季节判断本期是否还可领取
	 */
	@Override
	public boolean canGetReward() {
		// A claim is allowed when the game year differs from the last claim's, or when the year
		// matches but the season differs; same year and season returns false.
		boolean canGetReward = false;
		getTimeFromTimestamp(getRewardLastTime);
		getTimeFromTimestamp(GameModel.getInstance().getModelDataRoot().getGameInfoModelData().getCurrentServerTime());

		long currentServerTime = GameModel.getInstance().getModelDataRoot().getGameInfoModelData().getCurrentServerTime();
		int curYear = Common.getGameYear(currentServerTime);
		int curSeason = Common.getGameSeason(currentServerTime);
		
		int lastGetYear = Common.getGameYear(getRewardLastTime);
		int lastGetSeason = Common.getGameSeason(getRewardLastTime);
		
		if (curYear != lastGetYear) {
			canGetReward = true;
		} else {
			if (curSeason != lastGetSeason) canGetReward = true;
		}
		return canGetReward;
	}
	
	@Override
	public boolean hasGetAllReward() {
		if(Log.enable) Log.i("hasGetAllReward", "已领取次数：" + gotRewardTimes + ",最大领取次数:"+maxGetRewardTimes);
		// Reaching the limit counts as done, so a limit of 0 blocks every claim.
		return gotRewardTimes >= maxGetRewardTimes;
	}

	@Override
	public int getActivityId() {
		// Works only after setSendMessage has stored the model; before that the field is null.
		return _UserDefineGiftCollectionModelData.getAti();
	}

	@Override
	public int getRequestLev() {
		return requestLev;
	}

	@Override
	public void setGotRewardNum(int num) {
		gotRewardTimes = num;
		// Uses the limit that updateViewWithModel sets, so it is correct only once the model has
		// been applied.
		int remainTimes = maxGetRewardTimes - num >= 0 ? maxGetRewardTimes - num : 0;
		getBagTimesTv.setText(String.format("剩余领取次数：%s次", remainTimes));
	}


}
