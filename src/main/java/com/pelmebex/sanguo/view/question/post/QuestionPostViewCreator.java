package com.pelmebex.sanguo.view.question.post;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.view.common.PageCard;

/**
 * Opens the service page: the help card and the customer-service question card.
 */
public class QuestionPostViewCreator {

	/**
	 * Shows the service page in the child window with the card of that layout selected.
	 */
	public static PageCard showPageCards(int layoutToSelect) {
		PageCard pageCard = new PageCard(GameMain.getInstance().getActivity());
		pageCard.addCard("帮助", R.layout.help);
		pageCard.addCard("客服", R.layout.question_post);
		// layoutToSelect should be one of the two layouts added above.
		pageCard.selectCard(layoutToSelect);
		pageCard.setPageCardType(1);
		GameMain.getInstance().getGameStage().setChildWindow(pageCard, true);
		// Returned so the caller can work on the card that is shown.
		return pageCard;
	}
}
