/*
 * Loads WineGenDropData entries by integer key from JSON asset files; the single manager instance
 * is created on the first getInstance call.
 */
package com.pelmebex.sanguo.model.general;

import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.rawdata.PathDefine;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

import org.json.JSONObject;

public class WineGenDropRawMgr extends DataManager<Integer, WineGenDropData> {
	private static WineGenDropRawMgr _instance = null;

	public static WineGenDropRawMgr getInstance() {
		if (_instance == null) {
			_instance = new WineGenDropRawMgr();
		}
		return _instance;
	}

	@Override
	protected WineGenDropData loadData(Integer key) {
		JSONObject jsonObject = AssetsFileLoader.getInstance()
				.loadJSONFile(PathDefine.WINE_GENERAL_DROP_PATH+key+PathDefine.JSON_FILE_EXTENSION);
		return GameModel.getGson().fromJson(jsonObject.toString(),
				WineGenDropData.class);
	}
}
