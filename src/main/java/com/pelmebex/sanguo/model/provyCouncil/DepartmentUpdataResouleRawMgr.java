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

		JSONArray jaa = AssetsFileLoader.getInstance().loadJSONArray(
				"common/department/department_cost.json");
		// The array depth in the class literal must match the nesting in the JSON file, or Gson
		// fails to parse it.
		int[][][] listId = GameModel.getGson().fromJson(jaa.toString(),
				int[][][].class);

		return listId;
	}

	public double[] getEffectAddNum() {

		JSONArray jaa = AssetsFileLoader.getInstance().loadJSONArray(
				"common/department/department_effect.json");
		double[] listId = GameModel.getGson().fromJson(jaa.toString(),
				double[].class);

		return listId;
	}

	public double[][][] getCoefficientAddNum() {

		JSONArray jaa = AssetsFileLoader.getInstance().loadJSONArray(
				"common/department/department_coefficient.json");
		double[][][] listId = GameModel.getGson().fromJson(jaa.toString(),
				double[][][].class);

		return listId;
	}

	public int[] getOpenId() {

		JSONArray jaa = AssetsFileLoader.getInstance().loadJSONArray(
				"common/department/department_open.json");
		int[] listId = GameModel.getGson().fromJson(jaa.toString(),
				int[].class);

		return listId;
	}

	/**
	 * This reads from the donate folder rather than the department folder.
	 */
	public int[][] getDonate() {

		JSONArray jaa = AssetsFileLoader.getInstance().loadJSONArray(
				"common/donate/donate_daily.json");
		int[][] listId = GameModel.getGson().fromJson(jaa.toString(),
				int[][].class);

		return listId;
	}
}
