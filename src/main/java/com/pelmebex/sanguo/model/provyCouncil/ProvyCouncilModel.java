/*
 * Holds the council state read from JSON: the player id, three counters (seal, helm, jade), the
 * short department list, the number of donations left and the next refresh value. The constants
 * are the JSON keys, and the getters return the decoded fields unchanged.
 */
package com.pelmebex.sanguo.model.provyCouncil;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

public class ProvyCouncilModel extends ModelDataSimple {
	public final static String PI="pi";
	@SerializedName(PI)
	private int playId;
	
	public final static String SEAL="seal";
	public final static String HELM="helm";
	public final static String JADE="jade";
	@SerializedName(SEAL)
	private int seal;
	@SerializedName(HELM)
	private int helm;
	@SerializedName(JADE)
	private int jade;
	
	/**
	 * ProvyDepartmentModel uses the same "dprt" key but decodes it into the fuller
	 * DepartmentInfoModel, so the class that parses a payload decides which shape is filled.
	 */
	public final static String DEPARTMENTS="dprt";
	@SerializedName(DEPARTMENTS)
	private DepartmentModel[] departments;
	
	public final static String REMAIN_DONATE_TIMES="rdt";
	/**
	 * The field is spelled remainDonateTims, and its getter uses the same spelling.
	 */
	@SerializedName(REMAIN_DONATE_TIMES)
	private int remainDonateTims;
	
	public final static String NEXT_REFRESH_TIME="nrt";
	@SerializedName(NEXT_REFRESH_TIME)
	private int nextRefreshTime;

	public int getPlayId() {
		return playId;
	}

	public int getSeal() {
		return seal;
	}

	public int getHelm() {
		return helm;
	}

	public int getJade() {
		return jade;
	}

	public DepartmentModel[] getDepartments() {
		return departments;
	}

	public int getRemainDonateTims() {
		return remainDonateTims;
	}

	public int getNextRefreshTime() {
		return nextRefreshTime;
	}

	
}
