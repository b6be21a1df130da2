/*
 * Contract DonateView implements: redraw its grid and show the donation-result toast.
 */
package com.pelmebex.sanguo.view.SpanNetDonate;

import com.pelmebex.sanguo.view.IGameViewBase;

public interface IDonate extends IGameViewBase {
	public void updateData();
	public void showToasts();
}
