package com.pelmebex.sanguo.rawdata;

import android.graphics.Bitmap;

import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

/**
 * General heads by head id; head 3 reads c_800x480/generalHead/3.png.
 */
public class GeneralHeadImageMgr extends DataManager<Integer, Bitmap> {
    private static GeneralHeadImageMgr instance = null;

    public static GeneralHeadImageMgr getInstance() {
        if (instance == null) {
            instance = new GeneralHeadImageMgr();
        }
        return instance;
    }

    @Override
    protected Bitmap loadData(Integer id) {
        return AssetsFileLoader.getInstance().loadImageFile(PathDefine.GENERAL_HEAD_IMAGE_PATH + id + ".png");
    }
}
