package com.pelmebex.sanguo.view.warpath.legions;

import android.os.Bundle;
import android.view.View.OnClickListener;

import com.pelmebex.sanguo.model.cd.CdInfo;
import com.pelmebex.sanguo.view.IGameViewBase;

import org.json.JSONArray;

/**
 * The view side of the legion warpath city: military orders, their cool-down and the crops grid.
 */
public interface IWarpathCityView extends IGameViewBase {
	/** "Junling": orders, "cdFT": cool-down end (server seconds), "cdIL": locked. */
	public void setPlayerDetail(Bundle bundle);
	/**
	 * Called with the new CdInfo whenever the model's cd.jl changes.
	 */
	public void updateJunLingCd(CdInfo cdInfo);
	/**
	 * Set once on each attach. The listener asks for confirmation before 404 is sent.
	 */
	public void setClearButtonOnClickListener(OnClickListener l);
	/** The gold that clearing the cool-down costs now. */
	public int getJunLingCD();
	/**
	 * Called with the new count whenever pi.jl changes.
	 */
	public void updateJunLing(int newValue);
	/** The crops' legion members, a WarpathCropModel array. */
	public void setCropsData(JSONArray ja);
}
