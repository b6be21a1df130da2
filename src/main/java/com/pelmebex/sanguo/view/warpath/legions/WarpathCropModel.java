package com.pelmebex.sanguo.view.warpath.legions;

import com.google.gson.annotations.SerializedName;

/**
 * How many of the legion's members have taken a warpath map.
 */
public class WarpathCropModel {

	/**
	 * Gson names. id is the key the adapter joins with WarpathCropNameModel.id.
	 */
	@SerializedName("id")
	private int id;
	@SerializedName("num")
	private int num;

	public int getId() {
		return id;
	}

	public int getNum() {
		return num;
	}
}
