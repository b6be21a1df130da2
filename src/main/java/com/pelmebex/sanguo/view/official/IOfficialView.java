package com.pelmebex.sanguo.view.official;

import android.view.View.OnClickListener;

import com.pelmebex.sanguo.view.IGameViewBase;

/**
 * The official rank (官职): the daily salary and promotion.
 */
public interface IOfficialView extends IGameViewBase {

	/**
	 * The listener of the salary button.
	 */
	void setOffGetSalaryBTListener(OnClickListener listener);

	/** Tells that today's salary is drawn. */
	void setGetSalaryTip();

	void setOffPromotedBTListener(OnClickListener listener);

	/** Shows or hides the tip that a promotion is open. */
	void setOffTip(boolean show);

	/** Records the outcome of a promotion at that level: 0 promoted, 1 prestige short, 2 top level. */
	void recordOfficeInfo(int level, int result);

	void showOfficial();

	/**
	 * The daily salary in silver.
	 */
	int getSalary();

	/**
	 * Congratulates the player on the office they now hold.
	 */
	void office_levelUp_award();

	void setOfficialSalary();
}
