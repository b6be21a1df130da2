package com.pelmebex.sanguo.rawdata;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Badge images by picture id: picture 1 is the asset PathDefine.BADGE_IMAGE_PATH + "1.png".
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
    protected Bitmap loadData(Integer pictureId) {
        String path = PathDefine.BADGE_IMAGE_PATH + pictureId + PathDefine.PNG_FILE_EXTENSION;
        try {
            InputStream in = GameMain.getInstance().getActivity().getAssets().open(path);
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read asset " + path, e);
        }
    }
}
