package com.pelmebex.sanguo.model.provyCouncil;

import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;

import org.json.JSONArray;

/**
 * Created lazily with no locking, so two threads calling getInstance at the same time could each
 * build an instance.
 */
public class DepartmentUpdataResouleRawMgr {

	private static DepartmentUpdataResouleRawMgr _instance = null;

	public static DepartmentUpdataResouleRawMgr getInstance() {
		if (_instance == null)
			_instance = new DepartmentUpdataResouleRawMgr();
		return _instance;
	}

	/**
	 * Each getter reads and parses its asset file again on every call, and nothing is cached.
	 */
	public int[][][] getUpdataListId() {

		JSONArray jsonArray = AssetsFileLoader.getInstance().loadJSONArray(
				"common/department/department_cost.json");
		// The array depth in the class literal must match the nesting in the JSON file, or Gson
		// fails to parse it.
		return GameModel.getGson().fromJson(jsonArray.toString(),
				int[][][].class);
	}

	public double[] getEffectAddNum() {

		JSONArray jsonArray = AssetsFileLoader.getInstance().loadJSONArray(
				"common/department/department_effect.json");
		return GameModel.getGson().fromJson(jsonArray.toString(),
				double[].class);
	}

	public double[][][] getCoefficientAddNum() {

		JSONArray jsonArray = AssetsFileLoader.getInstance().loadJSONArray(
				"common/department/department_coefficient.json");
		return GameModel.getGson().fromJson(jsonArray.toString(),
				double[][][].class);
	}

	public int[] getOpenId() {

		JSONArray jsonArray = AssetsFileLoader.getInstance().loadJSONArray(
				"common/department/department_open.json");
		return GameModel.getGson().fromJson(jsonArray.toString(),
				int[].class);
	}

	/**
	 * This reads from the donate folder rather than the department folder.
	 */
	public int[][] getDonate() {

		JSONArray jsonArray = AssetsFileLoader.getInstance().loadJSONArray(
				"common/donate/donate_daily.json");
		return GameModel.getGson().fromJson(jsonArray.toString(),
				int[][].class);
	}
}
