package com.pelmebex.sanguo.view.corps;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.view.common.PageCard;

/**
 * The legion quest screens lie outside this code: a plain page in the main window, the asked card selected.
 */
public class CorpsViewCreator {

    /**
     * Opens a new page with one card, cardId, and puts it in the main window.
     */
    public static void showQuestPagecard(int cardId) {
        PageCard pageCard = new PageCard(GameMain.getInstance().getActivity());
        // The card id is also the key selectCard uses.
        pageCard.addCard("军团任务", R.layout.active_plain_page, cardId);
        pageCard.selectCard(cardId);
        GameMain.getInstance().getGameStage().setMainWindow(pageCard, true);
    }
}
