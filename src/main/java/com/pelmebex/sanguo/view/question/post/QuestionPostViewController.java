package com.pelmebex.sanguo.view.question.post;

import com.pelmebex.sanguo.view.GameViewControllerBase;

/**
 * The question card's controller. The card posts by itself and has no server messages.
 */
public class QuestionPostViewController extends GameViewControllerBase<IQuestionPostView> {

	/**
	 * Only hands the view to the base class. It binds no messages.
	 */
	public QuestionPostViewController(IQuestionPostView view) {
		super(view);
	}
}
