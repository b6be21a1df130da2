/*
 * Loads WineGenEvolutionData entries by integer key from JSON asset files, using the same lazily
 * created single-instance pattern as the drop manager.
 */
package com.pelmebex.sanguo.model.general;

import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.rawdata.PathDefine;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

import org.json.JSONObject;

//酒壶进化
public class WineGenEvolutionRawMgr extends DataManager<Integer, WineGenEvolutionData> {
	private static WineGenEvolutionRawMgr _instance = null;

	public static WineGenEvolutionRawMgr getInstance() {
		if (_instance == null) {
			_instance = new WineGenEvolutionRawMgr();
		}
		return _instance;
	}

	@Override
	protected WineGenEvolutionData loadData(Integer key) {
		JSONObject jsonObject = AssetsFileLoader.getInstance()
				.loadJSONFile(PathDefine.WINE_GENERAL_EVOLUTION_PATH+key+PathDefine.JSON_FILE_EXTENSION);
		return GameModel.getGson().fromJson(jsonObject.toString(),
				WineGenEvolutionData.class);
	}
}
