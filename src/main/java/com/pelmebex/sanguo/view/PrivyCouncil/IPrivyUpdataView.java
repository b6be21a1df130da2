/*
 * Contract for a view refreshed from the council model, with a hook to show the upgrade toast.
 */
package com.pelmebex.sanguo.view.PrivyCouncil;

import com.pelmebex.sanguo.model.provyCouncil.ProvyCouncilModel;
import com.pelmebex.sanguo.view.IGameViewBase;

public interface IPrivyUpdataView extends IGameViewBase {
	public void updateData(ProvyCouncilModel model);
	public void showUpgradeToast();
}
