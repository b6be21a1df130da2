/*
 * Lets the controller push gold, position data and batch results to the view, and read the check
 * box that picks dialog or toast.
 */
package com.pelmebex.sanguo.view.general.deputyAttr;

import com.pelmebex.sanguo.model.general.FreedomPositionModleData;
import com.pelmebex.sanguo.view.IGameViewBase;

public interface IFreedomDeputyAttr extends IGameViewBase {
	public void updateGold(int value);
	public void setFreedomDeputyModleData(FreedomPositionModleData freedomPositionModleData);
	public void showTenDialog(int[][] infos);
	public boolean getCheckBox();
}
