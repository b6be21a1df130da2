/*
 * Lets PrivyChangeGeneralController tell the general-picker view to refresh once updated general
 * data arrives.
 */
package com.pelmebex.sanguo.view.PrivyCouncil;

import com.pelmebex.sanguo.view.IGameViewBase;

public interface IPrivyChangeGeneralView extends IGameViewBase {
	public void updateData();
}
