/*
 * Shows the daily login reward screen: a list of rewards per day, a bar for days logged in, and a
 * dialog naming claimed rewards. One flag chooses between the cycle reward table and the
 * new-player table. initArrays loads rewardList and loginDayArray from the chosen table, and the
 * adapter, canGetReward and the bar all read them, so initArrays must run after every flag change.
 * updateView picks the table from server data, redraws the bar and passes the rebuilt lists to the
 * adapter.
 */
package com.pelmebex.sanguo.view.quest.dailyWelfare;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.config.ClientConfig;
import com.pelmebex.sanguo.config.ServerInfo;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.dailyWelfare.DailyWelfareModelData;
import com.pelmebex.sanguo.rawdata.DailyWelfareRewardsMgr;
import com.pelmebex.sanguo.rawdata.EquipmentRawDataMgr;
import com.pelmebex.sanguo.rawdata.GeneralRawDataMgr;
import com.pelmebex.sanguo.rawdata.ShowGirlRawDataMgr;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.MsgDialog;
import com.pelmebex.sanguo.view.cruise.CruiseUtils;
import com.pelmebex.sanguo.view.quest.dailylottery.LotteryView;
import com.pelmebex.sanguo.view.union.UnionSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DailyWelfareView extends GameViewBase<IDailyWelfareView> implements IDailyWelfareView {
	
	/** 奖励列表 */
	private ListView rewardListView = null;
	/* 适配器 */
	private DayRewardAdapter rewardAdapter = null;
	
	private RelativeLayout showLoginProgressBg;
	private RelativeLayout showLoginProgress;
	private LotteryView lotteryView = null;
	private TextView accumulativeDayTv;
	
	/**
	 * Starts true, so the view built in onFinishInflate shows the cycle table until updateView
	 * picks one.
	 */
	private boolean showCycleRewards = true;
	
	/**
	 * Login-day thresholds from the same table as rewardList; canGetReward reads entry i as the
	 * threshold for reward day i.
	 */
	int[] loginDayArray = new int[0];
	List<int[][]> rewardList;

	public DailyWelfareView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		rewardListView = (ListView) findViewById(R.id.welfare_rewardList);
		showLoginProgressBg = (RelativeLayout) findViewById(R.id.welfare_showLoginProgressBg);
		showLoginProgress = (RelativeLayout) findViewById(R.id.welfare_showLoginProgress);
		lotteryView = (LotteryView) findViewById(R.id.welfare_lotteryView);
		// When pay point 6 is 0 the lottery view is hidden; INVISIBLE still keeps its space in the
		// layout.
		if(ServerInfo.setting.other.getPayPoint(6) == 0){
			lotteryView.setVisibility(View.INVISIBLE);
		}
		accumulativeDayTv = (TextView) findViewById(R.id.welfare_accumulativeDayTv);
		
		initArrays();
		
		rewardAdapter = new DayRewardAdapter(getContext(), rewardList, showCycleRewards, loginDayArray);
		rewardListView.setAdapter(rewardAdapter);
		
		setController(new DailyWelfareViewController(this));
	}

	private void showLoginDayProgress() {
		int loginDayNum = GameModel.getInstance().getModelDataRoot().getDailyWelfareModelData()
				.getLoginRecordNum();

		int loginDayArray[] = DailyWelfareRewardsMgr.getInstance()
				.getDailyWelfareRewardsRaw(showCycleRewards).getLoginNumber();
		int totalDays = loginDayArray[loginDayArray.length - 1];
		
		int backWidth = showLoginProgressBg.getWidth();
		
		if(loginDayNum < totalDays){
			accumulativeDayTv.setText(String.format("当前已累计登陆%s天", loginDayNum));
		}else{
			accumulativeDayTv.setText("本轮登陆奖励已全部达成，下一轮自动开始，请先领完本轮奖励");
			
			if(UnionSet.isKoreaVersion){
				if(ClientConfig.isHighDefinitionMode()){
					accumulativeDayTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.33f);
				}else{
					accumulativeDayTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12);
				}
			}
		}
		
		RelativeLayout.LayoutParams progressRl = (RelativeLayout.LayoutParams) showLoginProgress.getLayoutParams();
		// The bar width scales with the share of days logged in: 3 of 7 days on a 350 px
		// background gives (int)(3/7f*350) = 150. Float division keeps the fraction from being
		// truncated to 0.
		progressRl.width = (int) (loginDayNum/(float)totalDays*backWidth);
	}
	
	private void initArrays(){
		int[][][] rewardsArray = DailyWelfareRewardsMgr.getInstance()
				.getDailyWelfareRewardsRaw(showCycleRewards).getRewards();
		// This is the same list object first given to the adapter in onFinishInflate, so clearing
		// it also empties that reference.
		if (rewardList != null) {
			rewardList.clear();
		}
		// Copying into an ArrayList lets updateRewardList replace entries; the inner int[][] day
		// arrays are shared with the raw table, not copied.
		rewardList = new ArrayList<int[][]>(Arrays.asList(rewardsArray));
		loginDayArray = DailyWelfareRewardsMgr.getInstance()
				.getDailyWelfareRewardsRaw(showCycleRewards).getLoginNumber();
		
		if(Log.enable) Log.i("showView", ",rewardList=" + Arrays.deepToString(rewardList.toArray()));
	}

	@Override
	public void updateView(DailyWelfareModelData welfareModelData) {
		
		boolean old7DayGiftGot = GameModel.getInstance().getModelDataRoot().getDailyWelfareModelData().getIsIfOldGiftGot();
		int[][][] newPlayerRewardList = welfareModelData.getGotNewPlayerRewardList();
		welfareModelData.getGotCycleRewardList();
		
		// Stays true only if every slot of every new-player day is a non-empty array. For example,
		// [[[3,100]],[[]]] fails on day 2, while an empty outer array leaves it true.
		boolean allNewPlayerListGot = true;
		outer:
		for(int i=0;i<newPlayerRewardList.length; i++){
			int currentDayRewardArray[][] = newPlayerRewardList[i];
			for(int j=0;j<currentDayRewardArray.length;j++){
				int[] rewardItem = currentDayRewardArray[j];
				if(rewardItem==null || rewardItem.length==0){
					allNewPlayerListGot = false;
					break outer;
				}
			}
		}
		
		
		// The new-player table is shown only when the old-gift flag is false and some new-player
		// slot is still empty; every other case shows the cycle table.
		if(old7DayGiftGot){
			showCycleRewards = true;
			initArrays();
		}else{
			if(allNewPlayerListGot){
				showCycleRewards = true;
				initArrays();
			}else{
				showCycleRewards = false;
				initArrays();
			}
		}
		
		showLoginDayProgress();
		
		
		// The adapter gets the rebuilt lists here, so it is updated only after initArrays has run.
		rewardAdapter.setNewDatas(showCycleRewards, loginDayArray, rewardList);
		rewardAdapter.notifyDataSetChanged();
	}

	/**
	 * Writes the divided amounts back into rewardsArray itself and puts those same day arrays into
	 * rewardList at index i, so rewardList must already hold at least as many days.
	 */
	public void updateRewardList(int[][][] rewardsArray) {
		int playerLev = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getLevel().shortValue();
		
		for (int i=0; i<rewardsArray.length; i++) {
			int[][] thatDayGotRewards = rewardsArray[i];
			boolean rewardIsEmpty = true;
			
			for(int j=0; j<thatDayGotRewards.length; j++){
				int[] itemReward = thatDayGotRewards[j];
				
				if (itemReward.length != 0) {
					rewardIsEmpty = false;
					
					int type = itemReward[0];
					int num = itemReward[1];

					// Types 1, 2, 9 and 10 keep their second value. Every other type has it
					// divided by the player level with integer division, so 5000 at level 50 gives
					// 100. A level of 0 throws ArithmeticException.
					if (type != 2 && type != 1 && type != 9 && type != 10) {
						rewardsArray[i][j][1] = num / playerLev;
					}
				}
			}

			if(!rewardIsEmpty){
				// Removing and then adding at the same index replaces this day's entry and keeps
				// the order of the other days.
				rewardList.remove(i);
				rewardList.add(i, thatDayGotRewards);
			}
		}
	}
	
	@Override
	public boolean canGetReward(){
			
		boolean canGet = false;
		
		int haveLoginDayNum = GameModel.getInstance().getModelDataRoot().getDailyWelfareModelData().getLoginRecordNum();
		int rewardsArray[][][];
		
		// Must read the got-list of the table on screen, because loginDayArray was loaded for that
		// same table.
		if(showCycleRewards){
			rewardsArray = GameModel.getInstance().getModelDataRoot().getDailyWelfareModelData().getGotCycleRewardList();
		}else{
			rewardsArray = GameModel.getInstance().getModelDataRoot().getDailyWelfareModelData().getGotNewPlayerRewardList();
		}
		
		for (int i=0; i<rewardsArray.length; i++) {
			int[][] thatDayrewardListFromServer = rewardsArray[i];
			
			for(int j=0; j<thatDayrewardListFromServer.length; j++){
				int[] hasGetRewardItem = thatDayrewardListFromServer[j];
				
				// An empty slot means the reward is unclaimed. With thresholds [1,3,7] and 3 days
				// logged in, an empty slot on day index 1 counts and one on index 2 does not. The
				// break leaves only the inner loop, but canGet stays true.
				if(hasGetRewardItem.length == 0 && haveLoginDayNum >= loginDayArray[i]){
					canGet = true;
					break;
				}
			}
		}
		
		return canGet;
	}
	
	@Override
	public void showGetRewardTips(int[][] rewards) {
		String getRewards = "";
		for (int i=0; i<rewards.length; i++) {
			int[] rewardItem = rewards[i];
			getRewards = getRewards + (i == 0 ? getRewards(rewardItem) : "," + getRewards(rewardItem));
		}
		final MsgDialog msg = MsgDialog.getInstance();
		// The dialog is a shared instance, so its cancel button and close icon are reset on each
		// call before it is shown.
		msg.setCancel(null);
		msg.setCloseIcon(View.GONE);
		msg.setMessage(String.format("恭喜您领取了登录奖励，获得了%s", getRewards));
		msg.setConfirm("确定")
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						msg.close();
					}
				});
		msg.show();
	}
	
	public String getRewards(int[] reward) {
		String name = "";

		// The second value is an id for types 1, 2 and 10 and an amount or level for the other
		// types; a third value, when present, is a level that only type 10 uses.
		int rewardType = reward[0];
		int rewardItemId = reward[1];
		int rewardLev = -1;
		// Without a third value rewardLev stays -1, and type 10 prints that -1 as the level.
		if (reward.length == 3) {
			rewardLev = reward[2];
		}
		switch (rewardType) {
		case 1:
			name = GeneralRawDataMgr.getInstance().getData(rewardItemId)
					.getColorName();
			break;
		case 2:
			String eqName = EquipmentRawDataMgr.getInstance().getData(rewardItemId).getName();
			int eqColor = EquipmentRawDataMgr.getInstance().getData(rewardItemId).getColor();
			name = CruiseUtils.getColorName(eqColor, eqName);
			break;
		case 3:
			name = String.format("%s银币",rewardItemId);
			break;
		case 4:
			name = String.format("%s金币",rewardItemId);
			break;
		case 5:
			name = String.format("%s军功",rewardItemId);
			break;
		case 6:
			name = String.format("%s军令",rewardItemId);
			break;
		case 7:
			name = String.format("%s威望",rewardItemId);
			break;
		case 8:
			name = String.format("%s魂石",rewardItemId);
			break;
		case 9:
			name = String.format("%s级战魂", rewardItemId);
			break;
		case 10:
			String showgirlName = ShowGirlRawDataMgr.getInstance().getData(rewardItemId).getColorName();
			name = String.format("%1$s级%2$s",rewardLev, showgirlName);
			break;
		case 11:
			// Types 11 and 25 return text wrapped in an HTML font tag with a fixed color.
			name = String.format("<font color = '#f36701'>仕女图%s张</font>", rewardItemId);
			break;
		case 25:
			name = String.format("<font color = '#f36701'>高级图%s张</font>", rewardItemId);
			break;

		case 27:
			name = String.format("%1$s天下币", rewardItemId);
			break;
		case 28:
			name = String.format("%1$s炼阵石", rewardItemId);
			break;
		case 29:
			name = String.format("%1$s金券", rewardItemId);
			break;
		case 30:
			name = String.format("%1$s青梅酒", rewardItemId);
			break;
		case 31:
			name = String.format("%1$s杜康酒", rewardItemId);
			break;
		case 32:
			name = String.format("%1$s九酝春", rewardItemId);
			break;
		case 33:
			name = String.format("%1$s兵牌", rewardItemId);
			break;
		case 34:
			name = String.format("%1$s帅印", rewardItemId);
			break;
		case 35:
			name = String.format("%1$s玉玺", rewardItemId);
			break;
		case 36:
			name = String.format("%1$s岱币", rewardItemId);
			break;
		}

		// A type with no matching case returns the empty string.
		return name;
	}
}
