/*
 * View contract that only receives the parsed wine-shop model through setData.
 */
package com.pelmebex.sanguo.view.wineShops;

import com.pelmebex.sanguo.model.wineShop.wineShopModel;
import com.pelmebex.sanguo.view.IGameViewBase;

public interface IWineShop extends IGameViewBase{
    void setData(wineShopModel result);
}
