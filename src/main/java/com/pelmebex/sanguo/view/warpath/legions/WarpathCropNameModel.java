package com.pelmebex.sanguo.view.warpath.legions;

import com.google.gson.annotations.SerializedName;

/**
 * A warpath map of the crops table (c_common/warpath/warpathNamecrops.json): its id and name.
 */
public class WarpathCropNameModel {

	/**
	 * The adapter matches this id against WarpathCropModel.id to find the member count. name is
	 * the cell's first line.
	 */
	@SerializedName("id")
	private int id;
	@SerializedName("name")
	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
