package com.pelmebex.sanguo.view.gem;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.view.common.PageCard;

/**
 * The gem (战魂) screens lie outside this code: a plain page in the main window, the asked card selected.
 */
public class GemCreator {

    /**
     * Opens a new page with one card, cardId, and puts it in the main window.
     */
    public static void showPageCards(int cardId) {
        PageCard pageCard = new PageCard(GameMain.getInstance().getActivity());
        // The card id is also the key selectCard uses.
        pageCard.addCard("战魂", R.layout.active_plain_page, cardId);
        pageCard.selectCard(cardId);
        GameMain.getInstance().getGameStage().setMainWindow(pageCard, true);
    }
}
