package com.pelmebex.sanguo.rawdata;

import android.graphics.Bitmap;

import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

/**
 * Badge images by picture id; picture 3 reads c_800x480/badgeImage/3.png.
 */
public class BadgeImageMgr extends DataManager<Integer, Bitmap> {
    private static BadgeImageMgr instance = null;

    public static BadgeImageMgr getInstance() {
        if (instance == null) {
            instance = new BadgeImageMgr();
        }
        return instance;
    }

    @Override
    protected Bitmap loadData(Integer id) {
        return AssetsFileLoader.getInstance().loadImageFile(PathDefine.BADGE_IMAGE_PATH + id + PathDefine.PNG_FILE_EXTENSION);
    }
}
