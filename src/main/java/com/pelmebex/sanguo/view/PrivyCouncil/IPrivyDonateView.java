/*
 * Donation screen contract: refresh from the council model, set all resources, and show a shortage
 * toast.
 */
package com.pelmebex.sanguo.view.PrivyCouncil;

import com.pelmebex.sanguo.model.provyCouncil.ProvyCouncilModel;
import com.pelmebex.sanguo.view.IGameViewBase;

public interface IPrivyDonateView extends IGameViewBase {
	public void updateData(ProvyCouncilModel model);
	public void setAllResource();
	public void showShortageToast();
}
