package com.pelmebex.sanguo.model.provyCouncil;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

import org.json.JSONObject;

/**
 * The key "dprt" matches ProvyCouncilModel.DEPARTMENTS, but here it holds the fuller
 * DepartmentInfoModel entries.
 */
public class ProvyDepartmentModel extends ModelDataSimple {
    public final static String DRRT="dprt";
    public final static String GH="gh";
    
    @SerializedName(DRRT)
    private DepartmentInfoModel[] departments;
    /**
     * The garrison data is kept as a raw org.json object instead of being mapped to a typed model.
     */
    @SerializedName(GH)
    private JSONObject garrison_hash;
	public DepartmentInfoModel[] getDepartments() {
		return departments;
	}
	public JSONObject getGarrison_hash() {
		return garrison_hash;
	}

}
