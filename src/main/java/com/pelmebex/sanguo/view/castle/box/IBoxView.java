package com.pelmebex.sanguo.view.castle.box;

import android.view.View.OnClickListener;

import com.pelmebex.sanguo.view.IGameViewBase;

/**
 * The castle's boxes: defence, attack and win boxes, and the attack box's cool-down.
 */
public interface IBoxView extends IGameViewBase
{
	void setDefBoxOnClickListener(OnClickListener listener);

	/**
	 * Counts read from the boxes model.
	 */
	int getDefBoxNum();

	/** 1 when the defence box is taken with 30 gold for 200 war record, else 0. */
	int isUseGold();

	void setAtkBoxOnClickListener(OnClickListener listener);

	int getAtkBoxNum();

	/** 1 when the attack box is taken with 30 gold for 200 war record, else 0. */
	int isUseMobilizeGold();

	void setWinBoxOnClickListener(OnClickListener listener);

	int getWinBoxNum();

	/**
	 * Taps on the cool-down text, which is visible and tappable only while the cool-down runs.
	 */
	void setAtkBoxTimeOnClickListener(OnClickListener listener);

	/** Redraws the counts and the cool-down from the boxes and camp models. */
	void updateAll();
}
