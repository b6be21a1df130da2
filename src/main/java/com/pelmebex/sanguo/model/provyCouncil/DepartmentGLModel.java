/*
 * Holds one general's id ("gid") and score ("gsc"), filled from JSON and used as an element of
 * DepartmentInfoModel's general list.
 */
package com.pelmebex.sanguo.model.provyCouncil;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

public class DepartmentGLModel extends ModelDataSimple {
	
	public final static String GID="gid";
	public final static String GSC="gsc";
	
	@SerializedName(GID)
	private int general_id;
	@SerializedName(GSC)
	private int general_score;
	public int getGeneral_id() {
		return general_id;
	}
	public int getGeneral_score() {
		return general_score;
	}

}
