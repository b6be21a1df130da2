package com.pelmebex.sanguo.rawdata;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

/**
 * Equipment images by raw id. The art is not in this code: every id shows the one placeholder.
 */
public class EquipmentImageMgr extends DataManager<Integer, Bitmap> {
    private static EquipmentImageMgr instance = null;

    public static EquipmentImageMgr getInstance() {
        if (instance == null) {
            instance = new EquipmentImageMgr();
        }
        return instance;
    }

    @Override
    protected Bitmap loadData(Integer id) {
        // The id is ignored: every call decodes a new Bitmap from the same drawable, whatever id
        // it is given.
        return BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.equipment_icon);
    }
}
