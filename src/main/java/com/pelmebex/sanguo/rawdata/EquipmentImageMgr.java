package com.pelmebex.sanguo.rawdata;

import android.graphics.Bitmap;

import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.DataManager;

/**
 * Equipment images by raw id; equipment 3 reads c_800x480/equipmentImg/3.png.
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
        return AssetsFileLoader.getInstance().loadImageFile(PathDefine.EQUIPMENT_IMAGE_PATH + id + ".png");
    }
}
