package com.pelmebex.sanguo.view.mcSubsystem;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.view.common.PageCard;

/**
 * The market and official screens lie outside this code: a plain page of the named layout in the main window.
 */
public class FoodMarketViewCreator {

    public static void showPageCards(int layoutId) {
        PageCard pageCard = new PageCard(GameMain.getInstance().getActivity());
        // The layout id is also the card's id, and selectCard takes it as well.
        pageCard.addCard("官职", layoutId);
        pageCard.selectCard(layoutId);
        GameMain.getInstance().getGameStage().setMainWindow(pageCard, true);
    }
}
