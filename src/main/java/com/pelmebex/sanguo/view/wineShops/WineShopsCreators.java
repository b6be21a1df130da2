/*
 * Builds the wine-shop screen when message -8200 arrives. It creates a PageCard on the game
 * activity with four tabs, each with its own layout, and sets it as the game stage's main window.
 */
package com.pelmebex.sanguo.view.wineShops;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.view.common.PageCard;

/**
 * 用途：创建酒馆页面<br/>
 */

public class WineShopsCreators implements IBindable {

    @Override
    public boolean isBindValid() {
        return true;
    }


    @BindToMessage(-8200)
    public void onCreatWineShopSuccess(Message msg) {
        PageCard pageCard = new PageCard(GameMain.getInstance().getActivity());
        // Only this first card passes the extra true argument, and the int arguments are added as
        // 0, 1, 3, 2 rather than in order.
        pageCard.addCard("古窖寻酒",R.layout.wine_shop,0,true);
        pageCard.addCard("武将进阶",R.layout.wine_general_upgrade,1);
        pageCard.addCard("武将降阶",R.layout.wine_general_drop,3);
        pageCard.addCard("进阶列表",R.layout.wine_evolution_list,2);
        GameMain.getInstance().getGameStage().setMainWindow(pageCard,true);
    }
}
