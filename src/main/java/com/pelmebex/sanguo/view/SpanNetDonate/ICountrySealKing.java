/*
 * Contract for a view that refreshes itself from a Bundle passed to updateData.
 */
package com.pelmebex.sanguo.view.SpanNetDonate;

import android.os.Bundle;

import com.pelmebex.sanguo.view.IGameViewBase;

public interface ICountrySealKing extends IGameViewBase {
	public void updateData(Bundle msg);
}
