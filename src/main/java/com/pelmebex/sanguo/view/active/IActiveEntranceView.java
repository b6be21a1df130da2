package com.pelmebex.sanguo.view.active;

import android.view.View;

import com.pelmebex.sanguo.view.IGameViewBase;

/**
 * Calls the activity entrance's controller makes on its view.
 */
public interface IActiveEntranceView extends IGameViewBase {
	void showFlash();

	void hideFlash();

	void hide();

	void onClickListener(View.OnClickListener l);

	/**
	 * Called by the controller whenever the bound game step changes.
	 */
	void updateVisibility();
}
