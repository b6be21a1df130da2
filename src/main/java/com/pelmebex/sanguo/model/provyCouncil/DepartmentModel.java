/*
 * The short form of a department, with only its level ("lv") and its active-general count ("gn").
 * ProvyCouncilModel receives an array of these.
 */
package com.pelmebex.sanguo.model.provyCouncil;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

public class DepartmentModel extends ModelDataSimple{
	 public static final String LEVEL="lv";
	 @SerializedName(LEVEL)
	 private int level;
	 public static final String GN="gn";//已经激活的武将数
	 @SerializedName(GN)
	 private int gn;
	public int getLevel() {
		return level;
	}
	public int getGn() {
		return gn;
	}

}
