package com.pelmebex.sanguo.rawdata;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Generals' head images by head id; head 3 reads <client root>/generalHead/3.png from the assets.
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
    protected Bitmap loadData(Integer headId) {
        String path = PathDefine.GENERAL_HEAD_IMAGE_PATH + headId + PathDefine.PNG_FILE_EXTENSION;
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
