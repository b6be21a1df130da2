package com.pelmebex.sanguo.view.VIP;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.view.common.PageCard;

/**
 * Opens the VIP page. The VIP screen lies outside this code: a plain page of its recharge card.
 */
public class VIPViewCreator {

	/** Shows the VIP page in the main window with that card selected (1: recharge). */
	public static void showPGcard(int index) {
		PageCard pageCard = new PageCard(GameMain.getInstance().getActivity());
		// Card id 1 is what showPGcard(1) selects; any other index leaves no card selected and
		// nothing inflated.
		pageCard.addCard("充值", R.layout.vip_recharge, 1);
		pageCard.selectCard(index);
		GameMain.getInstance().getGameStage().setMainWindow(pageCard, true);
	}
}
