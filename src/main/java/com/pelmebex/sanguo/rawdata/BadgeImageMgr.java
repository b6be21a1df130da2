/*
 * A singleton DataManager whose loadData turns a picture id into a decoded badge Bitmap from the
 * assets.
 */
package com.pelmebex.sanguo.rawdata;

import android.graphics.Bitmap;

import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

/**
 * Badge images by picture id: picture 1 is the asset PathDefine.BADGE_IMAGE_PATH + "1.png".
 */
public class BadgeImageMgr extends DataManager<Integer, Bitmap> {
    private static BadgeImageMgr instance = null;

    /**
     * Created on the first call and reused on every later call.
     */
    public static BadgeImageMgr getInstance() {
        if (instance == null) {
            instance = new BadgeImageMgr();
        }
        return instance;
    }

    @Override
    protected Bitmap loadData(Integer pictureId) {
        // The id is appended as decimal text, so id 7 names 7 plus the PNG extension. A missing
        // asset throws IllegalStateException rather than returning null.
        return AssetsFileLoader.getInstance().loadImageFile(PathDefine.BADGE_IMAGE_PATH + pictureId + PathDefine.PNG_FILE_EXTENSION);
    }
}
