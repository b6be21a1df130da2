package com.pelmebex.sanguo.view.city;

import android.view.View.OnClickListener;
import android.widget.SeekBar;

import com.pelmebex.sanguo.view.IGameViewBase;

/**
 * Conscription (征兵): a child window with a seek bar for the count.
 */
public interface IConscriptionView extends IGameViewBase
{
	void setCancelBTOnClickListener(OnClickListener listener);

	void setConfirmBTOnClickListener(OnClickListener listener);

	/** The count chosen. */
	int conNumber();

	/**
	 * The close button, apart from the cancel button.
	 */
	void setCancelIBClickListener(OnClickListener listener);

	void setSeekBarOnProgressChange(SeekBar.OnSeekBarChangeListener listener);

	/**
	 * Shows the count and its silver cost, count times price.
	 */
	void showNumSoldierTV(int num);

	void showConTips(int addNum);

	/** Redraws the soldiers, the ceiling and the seek bar from the model. */
	void showPanel();
}
