package com.pelmebex.sanguo.rawdata;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

/**
 * Generals' head images by head id. The art is not in this code: every id shows the one placeholder.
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
        // Whatever the head id, each call decodes a fresh Bitmap of the one general_head drawable.
        // It needs GameMain's activity for the resources.
        return BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.general_head);
    }
}
