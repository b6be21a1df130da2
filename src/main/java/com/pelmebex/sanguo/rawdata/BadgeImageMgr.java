package com.pelmebex.sanguo.rawdata;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

/**
 * Badge images by picture id. The art is not in this code: every id shows the one placeholder.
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
        return BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.badge_icon);
    }
}
