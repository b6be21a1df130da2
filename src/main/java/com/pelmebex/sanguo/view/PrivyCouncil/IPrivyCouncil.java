/*
 * Council screen contract: PrivyCouncilController passes the full council model to updateData and
 * a changed department model to updateLevelData.
 */
package com.pelmebex.sanguo.view.PrivyCouncil;

import com.pelmebex.sanguo.model.provyCouncil.ProvyCouncilModel;
import com.pelmebex.sanguo.model.provyCouncil.ProvyDepartmentModel;
import com.pelmebex.sanguo.view.IGameViewBase;

public interface IPrivyCouncil extends IGameViewBase {
	public void updateData(ProvyCouncilModel model);
	public void updateLevelData(ProvyDepartmentModel model) ;
}
