/*
 * Contract for a view that is refreshed with one department model together with a raw JSON object.
 */
package com.pelmebex.sanguo.view.PrivyCouncil;

import com.pelmebex.sanguo.model.provyCouncil.ProvyDepartmentModel;
import com.pelmebex.sanguo.view.IGameViewBase;

import org.json.JSONObject;

public interface IPrivyEnterView extends IGameViewBase {
	public void updateData(ProvyDepartmentModel model,JSONObject obj);
}
