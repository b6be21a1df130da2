package com.pelmebex.sanguo.view.general.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.pelmebex.sanguo.view.GameViewBase;

/**
 * The view of a card in a tabbed page (PageCard), inflated from its layout.
 */
public class GeneralTabViewBase<I> extends GameViewBase<I> {

	/**
	 * Adds nothing to GameViewBase, and subclasses give it their interface type.
	 */
	public GeneralTabViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
