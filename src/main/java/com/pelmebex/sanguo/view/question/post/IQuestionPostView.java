/*
 * Exposes one hook, setGoOffWebClick, for attaching a click listener to the question card.
 */
package com.pelmebex.sanguo.view.question.post;

import android.view.View;

import com.pelmebex.sanguo.view.IGameViewBase;

public interface IQuestionPostView extends IGameViewBase {

	void setGoOffWebClick(View.OnClickListener l);
}
