/*
 * Loads the department configuration tables from asset files and parses them with the shared Gson.
 * Each getter reads one fixed path from PathDefine as a JSON array, turns it back into text and
 * decodes it into a primitive array type. Nothing is cached: every call reads and parses its file
 * again.
 */
package com.pelmebex.sanguo.model.provyCouncil;

import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.rawdata.PathDefine;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;

import org.json.JSONArray;

public class DepartmentUpdataResouleRawMgr {

	private static DepartmentUpdataResouleRawMgr _instance = null;

	/**
	 * Creates the instance lazily on the first call and returns the same one after that. The
	 * instance holds no state.
	 */
	public static DepartmentUpdataResouleRawMgr getInstance() {
		if (_instance == null)
			_instance = new DepartmentUpdataResouleRawMgr();
		return _instance;
	}

	/**
	 * The Java type passed to fromJson must match how deeply the file's JSON arrays are nested.
	 * Here that is three levels of ints, and a different shape makes Gson throw instead of
	 * returning a result.
	 */
	public int[][][] getUpdataListId() {

		JSONArray jsonArray = AssetsFileLoader.getInstance().loadJSONArray(
				PathDefine.READ_PRIVYCOUNCIL_DEPARTMENT_COST_PATH);
		return GameModel.getGson().fromJson(jsonArray.toString(),
				int[][][].class);
	}

	/**
	 * Expects a flat JSON array of numbers.
	 */
	public double[] getEffectAddNum() {

		JSONArray jsonArray = AssetsFileLoader.getInstance().loadJSONArray(
				PathDefine.READ_PRIVYCOUNCIL_DEPARTMENT_EFFECT_PATH);
		return GameModel.getGson().fromJson(jsonArray.toString(),
				double[].class);
	}

	public double[][][] getCoefficientAddNum() {

		JSONArray jsonArray = AssetsFileLoader.getInstance().loadJSONArray(
				PathDefine.READ_PRIVYCOUNCIL_DEPARTMENT_COEFFICIENT_PATH);
		return GameModel.getGson().fromJson(jsonArray.toString(),
				double[][][].class);
	}

	/**
	 * Expects a flat JSON array of ints.
	 */
	public int[] getOpenId() {

		JSONArray jsonArray = AssetsFileLoader.getInstance().loadJSONArray(
				PathDefine.READ_PRIVYCOUNCIL_DEPARTMENT_OPEN_PATH);
		return GameModel.getGson().fromJson(jsonArray.toString(),
				int[].class);
	}

	/**
	 * Reads the daily-donate table rather than a department file, decoded as rows of ints.
	 */
	public int[][] getDonate() {

		JSONArray jsonArray = AssetsFileLoader.getInstance().loadJSONArray(
				PathDefine.READ_DONATE_DAILY_PATH);
		return GameModel.getGson().fromJson(jsonArray.toString(),
				int[][].class);
	}
}
