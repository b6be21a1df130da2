/*
 * Holds the detail of one department as read from JSON: its level, general count, total score, the
 * generals inside it, and a 2-D table of addition values. Unlike the sibling models, it does not
 * extend ModelDataSimple.
 */
package com.pelmebex.sanguo.model.provyCouncil;

import com.google.gson.annotations.SerializedName;

public class DepartmentInfoModel {
	public static final String LEVEL="lv";
	public static final String GN="gn";
	public static final String TS="ts";
	public static final String GL="gl";
	public static final String DAS="das";
	@SerializedName(LEVEL)
	private int level;
	@SerializedName(GN)
	private int general_num;
	@SerializedName(TS)
	private int total_score;
	/**
	 * Each element is decoded with DepartmentGLModel's keys.
	 */
	@SerializedName(GL)
	private DepartmentGLModel[] general_list;
	/**
	 * The JSON must be an array of arrays of numbers for Gson to fill this field.
	 */
	@SerializedName(DAS)
	private double[][] department_additions;
	public int getLevel() {
		return level;
	}
	public int getGeneral_num() {
		return general_num;
	}
	public int getTotal_score() {
		return total_score;
	}
	public DepartmentGLModel[] getGeneral_list() {
		return general_list;
	}
	public double[][] getDepartment_additions() {
		return department_additions;
	}

}
