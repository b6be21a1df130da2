/*
 * Lazily created singleton that reads the donation configuration from bundled JSON asset files and
 * turns each into a typed array with the shared Gson instance. Every getter reloads and reparses
 * its file on each call, since nothing is kept in fields. The getters do not depend on each other,
 * so they can be called in any order.
 */
package com.pelmebex.sanguo.model.spanNetDonate;

import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.rawdata.PathDefine;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;

import org.json.JSONArray;

public class DonateResourceRawMgr {
    private static DonateResourceRawMgr _instance = null;

    public static DonateResourceRawMgr getInstance() {
        if (_instance == null) {
            _instance = new DonateResourceRawMgr();
        }
        return _instance;
    }

    /**
     * Each inner array is one configuration row, read by position as the existing column note
     * describes.
     */
    public int[][] getResource() {
        // The loaded JSONArray is turned back into text so that Gson can bind it to the target
        // array type.
        JSONArray jsonArray = AssetsFileLoader.getInstance().loadJSONArray(PathDefine.READ_DONATE_RESOURCE_PATH);
        // 0是类型，1是数量，2钻石对应捐赠资金数，3铜钱对应捐赠资金数，4元宝对应捐赠资金数
        return GameModel.getGson().fromJson(jsonArray.toString(), int[][].class);
    }

    public DonateExpModel[] getExp() {
        JSONArray jsonArray = AssetsFileLoader.getInstance().loadJSONArray(PathDefine.READ_DONATE_EXP_PATH);
        return GameModel.getGson().fromJson(jsonArray.toString(), DonateExpModel[].class);
    }

    /**
     * The file holds three levels of nested numbers, so the result is an array of tables rather
     * than a single table.
     */
    public int[][][] getRank() {
        JSONArray jsonArray =  AssetsFileLoader.getInstance().loadJSONArray(PathDefine.READ_DONATE_rank_PATH);
        return GameModel.getGson().fromJson(jsonArray.toString(), int[][][].class);
    }

    public int[][] getVipLimit() {
        JSONArray jsonArray = AssetsFileLoader.getInstance().loadJSONArray(
                PathDefine.READ_DONATE_VIP_LIMIT_PATH);
        return GameModel.getGson().fromJson(jsonArray.toString(), int[][].class);
    }

    public DonateShopListModel[] getShopList() {
        JSONArray jsonArray = AssetsFileLoader.getInstance().loadJSONArray(PathDefine.READ_DONATE_SHOPLIST_PATH);
        return GameModel.getGson().fromJson(jsonArray.toString(), DonateShopListModel[].class);
    }
}
