/*
 * View contract driven by WineGeneralAdvancedController: it gets the parsed wine-shop model, list
 * refresh and selection indexes, soldier attack and three defence values, a success notice, and
 * the row-click listener.
 */
package com.pelmebex.sanguo.view.wineShops;

import android.widget.AdapterView;

import com.pelmebex.sanguo.model.wineShop.wineShopModel;
import com.pelmebex.sanguo.view.IGameViewBase;

public interface IWineGeneralAdvanced extends IGameViewBase{
    void setData(wineShopModel result);
    void updateNewData(int index);
    void setSelectPosition(int index);
    void setOnClickItem(AdapterView.OnItemClickListener listener);
    void setSoldierAbilityAttr(int attack, int wldefend, int zfdefend, int cldefend);
    void showSuccess();
    void setNewData(int index);
}
