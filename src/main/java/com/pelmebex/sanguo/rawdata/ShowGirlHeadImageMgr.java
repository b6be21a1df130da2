package com.pelmebex.sanguo.rawdata;

import android.graphics.Bitmap;

import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

/**
 * Show girl heads by head id; head 3 reads c_800x480/showGirlHead/sg_head_3.png.
 */
public class ShowGirlHeadImageMgr extends DataManager<Integer, Bitmap> {
    private static ShowGirlHeadImageMgr instance = null;

    public static ShowGirlHeadImageMgr getInstance() {
        if (instance == null) {
            instance = new ShowGirlHeadImageMgr();
        }
        return instance;
    }

    @Override
    protected Bitmap loadData(Integer id) {
        return AssetsFileLoader.getInstance().loadImageFile(PathDefine.SHOWGIRL_HEAD_IMAGE_PATH + id + ".png");
    }
}
