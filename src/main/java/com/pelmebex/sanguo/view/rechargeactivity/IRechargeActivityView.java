package com.pelmebex.sanguo.view.rechargeactivity;

import android.view.View.OnClickListener;

import com.pelmebex.sanguo.model.rechargeActivity.RechargeActivityModelData;
import com.pelmebex.sanguo.view.IGameViewBase;

/**
 * The recharge activity page (充值活动) as its controller drives it.
 */
public interface IRechargeActivityView extends IGameViewBase {

	void setOnExplainClickListener(OnClickListener listener);

	void setOnRechargeClickListener(OnClickListener listener);

	void setOnGetRewardClickListener(OnClickListener listener);

	/** Whether the server time is past the activity's close. */
	boolean isRechargeActivityEnd();

	/** Marks the claim button as pressed: the next 13801 reply updates in place. */
	void setGetRewardBtnClick();

	/**
	 * True after setGetRewardBtnClick. RechargeActivityView never clears it.
	 */
	boolean isClickGetRewardBtn();

	/** Shows the tiers, their rewards and the activity's time. */
	void init(RechargeActivityModelData model);

	/** Greys the claim button: nothing is left to claim. */
	void setGetRewardButtonFilter();

	/** Shows the next unclaimed tier's reward. */
	void changeFirstReward();

	/** The tiers' claimed flags (1 claimed) after a claim. */
	void updateChargeActivityPlayInfo(int[] chargeGiftGetArray);

	/** The tiers' claimed flags and the player's charge points. */
	void loadChargeActivityPlayInfo(int[] chargeGiftGetArray, int chargePoint);

	/** Greys the tier's image: it was claimed. */
	void setImageViewFilter(int index);
}
