package com.pelmebex.sanguo.rawdata;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

/**
 * Generals' head images by head id. Every head shows the one placeholder image.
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
        return BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.general_head);
    }
}
