/*
 * Opens the recharge activity page when message -4600 arrives. A new PageCard gets one card,
 * titled 充值活动 and built from the recharge_activity layout under index 1. That card is selected,
 * and the page becomes the game stage's main window.
 */
package com.pelmebex.sanguo.view.rechargeactivity;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.view.common.PageCard;

/**
 * Opens the recharge activity page (event 8 of the activity panel) in the main window.
 */
public class RechargeActivityViewCreator implements IBindable {

	@Override
	public boolean isBindValid() {
		return true;
	}

	@BindToMessage(-4600)
	public void showRechargeActivity(Message msg) {
		PageCard pageCard = new PageCard(GameMain.getInstance().getActivity());
		pageCard.addCard("充值活动", R.layout.recharge_activity, 1);
		pageCard.selectCard(1);
		GameMain.getInstance().getGameStage().setMainWindow(pageCard, true);
	}
}
