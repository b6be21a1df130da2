package com.pelmebex.sanguo.view.city;

import android.view.View.OnClickListener;
import android.widget.SeekBar;

import com.pelmebex.sanguo.view.IGameViewBase;

/**
 * Conscription (征兵): a child window with a seek bar for the count.
 */
public interface IConscriptionView extends IGameViewBase
{
	void setCalceBTOnClickListener(OnClickListener listener);

	void setComfirmBTOnClickListener(OnClickListener listener);

	/** The count chosen. */
	int conNumber();

	void setCalceIBClickListener(OnClickListener listener);

	void setSeekBarOnProessChange(SeekBar.OnSeekBarChangeListener listener);

	void showNumSoldierTV(int num);

	void showConTips(int addNum);

	/** Redraws the soldiers, the ceiling and the seek bar from the model. */
	void showPanel();
}
