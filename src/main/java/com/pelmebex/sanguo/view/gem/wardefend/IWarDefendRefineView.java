package com.pelmebex.sanguo.view.gem.wardefend;

import android.view.View.OnClickListener;

import com.pelmebex.sanguo.view.IGameViewBase;

/**
 * The view side of the war-defend refine (炼魂) screen.
 */
public interface IWarDefendRefineView extends IGameViewBase {
	/** The items' views carry their id (6, 7, 8) as tag. */
	public void setItemOnClickListener(OnClickListener l);
	/**
	 * Selects the item of that id (6 to 8) and shows its level and experience.
	 */
	public void show(int itemId);
	/** The buttons carry "1" (low grade, merit) or "2" (high grade, gold) as tag. */
	public void setRefineButtonOnClickListener(OnClickListener l);
	/** The gold of the next high-grade refine. */
	public int getGoldCost();
	/** The gold of the next ten high-grade refines. */
	public int getGold_10();
	/** {count, gold} of all the high-grade refines left that the player's gold pays for. */
	public int[] getGold_all();
	/** The legion merit of one low-grade refine. */
	public int getLegionMoneyCost();
	/**
	 * Refreshes the prices, today's counts and the shown item.
	 */
	public void updatePrice();
	/**
	 * Shows the player's legion merit.
	 */
	public void updateJunTuanGongXun(int value);
	/**
	 * Marks a level gained on the shown item's line.
	 */
	public void levelUp();
}
