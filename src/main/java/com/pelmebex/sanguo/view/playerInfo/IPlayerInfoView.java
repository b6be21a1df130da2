/*
 * Declares what the player-info screen must offer its controller. Update methods receive the old
 * and new values of player fields, setters control gift bag, activity, VIP and first-charge
 * entrances, and queries such as isOpenBuyJunlingDialog and getActiveEntranceView report view
 * state. Implementers decide how each call changes the screen.
 */
package com.pelmebex.sanguo.view.playerInfo;

import android.view.View;

import com.pelmebex.sanguo.model.dailyWelfare.DailyWelfareModelData;
import com.pelmebex.sanguo.view.IGameViewBase;
import com.pelmebex.sanguo.view.active.ActiveEntranceView;
import com.pelmebex.sanguo.view.playerInfo.GiftCollection.Notice;

import java.util.List;

import org.json.JSONArray;

public interface IPlayerInfoView extends IGameViewBase{
	public void updatePlayerName(String oldValue, String newValue);
	public void updateLevel(short oldValue, short newValue);
	public void updateGold(int oldValue, int newValue);
	public void updateTianling(boolean oldValue, boolean newValue);
	public void updateSilver(int oldValue, int newValue);
	public void updateSilvermax(int oldValue, int newValue);
	public void updateJunling(int oldValue, int newValue);
	public void updateZhanling(boolean oldValue, boolean newValue);
	public void updateJunlingcd(long oldValue, long newValue);
	public void updateMigratecd(long oldValue, long newValue);
	public void updateSoldiernum(int oldValue, int newValue);
	public void updateSoldiernummax(int oldValue, int newValue);
	public void updateFood(int oldValue, int newValue);
	public void updateFoodmax(int oldValue, int newValue);	
	public void updateKuangling(boolean oldValue, boolean newValue);
	public void updateGongjiling(boolean oldValue, boolean newValue);
	public void updateIscdlocked(boolean oldValue, boolean newValue);
	public void updateFlag(String oldValue, String newValue);
	public void updateKindomid(byte oldValue, byte newValue);
	/**
	 * Unlike the other updates, this one passes an emailType beside the old and new counts.
	 */
	public void update_emailNum(int oldValue, int newValue, int emailType);
	
	public void receive_email(boolean isEmailNew);
	public void receive_giftbag(boolean isGiftbagNew);
	/**
	 * Takes two independent flags, so callers pass both each time.
	 */
	public void setBattleNetTeamVisibility(boolean isActiveTime, boolean dropTroop);
	public void showGiftBag();
	
	public void setDailyFirstChargeStartAndEndTime(int startTime, int endTime);
	public void setOnGiftBagClickListener(View.OnClickListener listener);
	
	public void updateOfficelevel(short oldValue,short newValue);
	
	//军工
	public void updateJungong(int oldValue,int newValue);
	public void updateWeiwang(int oldValue,int newValue);
	
	public void updateFighingNum();
	
	public void setAward();
	
	//更新通知事件
	public void updateNoticeEventState(List<PlayerInfoViewController.Notice> Noticemap);
	public void PackUpLayout(int GiftBagnum);
	public void showAchievementEntrance();
	
	public void setAttackCountry();
	
	//VIP
	public void setVipImg();
	public void setVipBagTag(int viplv);
	
	/**
	 * buyJunling acts, while isOpenBuyJunlingDialog below only reports whether that dialog is
	 * open.
	 */
	public void buyJunling();
	public boolean isOpenBuyJunlingDialog();
	
	public void refreshJunlingBuyPrice();

	public void setShowGiftCollection(boolean show);
	
	public void setUnderlineGiftBagVisibility(boolean state);
	public void setUnderlineGiftBagallVisibility();
	public void setUserDefineBagName(String name);
	
	public ActiveEntranceView getActiveEntranceView();
	
	public void hideGiftBag();
	/**
	 * Overloads PackUpLayout(int); a boolean argument selects this version and an int selects the
	 * count version.
	 */
	public void PackUpLayout(boolean PackUpState);
	
	public void setRanklistName(int type);
	
	//设置前X最后领取时间戳
	public void setRewardTimestamp(long timestamp);
	
	
	//设置碎宝箱状态
	public void setCrashBox(JSONArray js);
	
	/**
	 * Takes the GiftCollection Notice imported above, not the PlayerInfoViewController.Notice in
	 * updateNoticeEventState's list.
	 */
	public void setUserDefineBagNotice(Notice notice);
	public void cleanUserDefineNotice();
	
	public void setFlashArray(int[] flashActivity);
	
	public void dealLotteryAnim(boolean open);
	
	/**
	 * GiftCollectionController calls a method of the same name on IGiftCollection when message
	 * -5600 arrives.
	 */
	public void setUserDefineIconGone();
	public void closeImageBySpecify(int type);
	
	
	public void setTotalActivityFlash(boolean visibility);
	
	//首充
	public void setFirstCharegeVisible(boolean isFirstCharge, boolean isSpanServer);
	
	//显示新手福利活动入口
	public void setNewbieWelfareVisibility(DailyWelfareModelData model);

	public void cancelImageAnim(int type);
	/**
	 * Pairs with cancelImageAnim above; both take the same int type argument used by
	 * closeImageBySpecify.
	 */
	public void flashImageAnimBySpecify(int type);
}
