/*
 * Holds the detailed department list and the garrison map, both filled from JSON through the keys
 * in its constants.
 */
package com.pelmebex.sanguo.model.provyCouncil;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

import java.util.Map;

public class ProvyDepartmentModel extends ModelDataSimple {
    /**
     * This key matches ProvyCouncilModel.DEPARTMENTS, but here each element is decoded as a
     * DepartmentInfoModel.
     */
    public final static String DRRT="dprt";
    public final static String GH="gh";
    
    @SerializedName(DRRT)
    private DepartmentInfoModel[] departments;
    /**
     * The garrison data: each stationed general's raw id to its job index (dept*7+slot).
     */
    @SerializedName(GH)
    private Map<String, Integer> garrison_hash;
	public DepartmentInfoModel[] getDepartments() {
		return departments;
	}
	/**
	 * The keys are strings because JSON object keys are always strings, so a caller that has a
	 * numeric id must convert it before looking it up.
	 */
	public Map<String, Integer> getGarrison_hash() {
		return garrison_hash;
	}

}
