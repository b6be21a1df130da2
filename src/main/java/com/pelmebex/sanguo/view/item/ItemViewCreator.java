package com.pelmebex.sanguo.view.item;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.view.common.PageCard;

/**
 * The item screens (better, appoint, shop) lie outside this code: a plain page of the named layout in the main window.
 */
public class ItemViewCreator {

    public static void showPageCards(int layoutId) {
        PageCard pageCard = new PageCard(GameMain.getInstance().getActivity());
        // The single card has id 1, which selectCard then picks.
        pageCard.addCard("道具", layoutId, 1);
        pageCard.selectCard(1);
        GameMain.getInstance().getGameStage().setMainWindow(pageCard, true);
    }
}
