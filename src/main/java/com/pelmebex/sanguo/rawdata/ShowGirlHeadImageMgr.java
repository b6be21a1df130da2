package com.pelmebex.sanguo.rawdata;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

/**
 * Show girls' head images by head id. The art is not in this code: every id shows the one placeholder.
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
        // The head id plays no part: every call decodes a new Bitmap of the showgirl_head drawable
        // through GameMain's activity resources.
        return BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.showgirl_head);
    }
}
