package com.pelmebex.sanguo.view.wineShops;

import android.widget.AdapterView;

import com.pelmebex.sanguo.model.wineShop.wineShopModel;
import com.pelmebex.sanguo.view.IGameViewBase;

/**
 * Same contract as the advanced view, used by the drop list; implementations keep their own
 * selected position.
 */
public interface IWineGeneralDrop extends IGameViewBase{
    void setData(wineShopModel result);
    void setUpadaNewData(int index);
    void setSelcetPostion(int index);
    void setOnClickItim(AdapterView.OnItemClickListener listener);
    void setSoldierAbilityAttr(int a,int b, int c ,int d);
    void showToas();
    void setNewData(int index);
}
