package com.pelmebex.sanguo.view.harem;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.view.common.PageCard;

/**
 * The harem screens lie outside this code: a plain page of the named layout in the main window.
 */
public class HaremViewCreator {

    public static void showPageCard(int layoutId) {
        PageCard pageCard = new PageCard(GameMain.getInstance().getActivity());
        // The single card has id 1, which selectCard then picks.
        pageCard.addCard("后宫", layoutId, 1);
        pageCard.selectCard(1);
        GameMain.getInstance().getGameStage().setMainWindow(pageCard, true);
    }
}
