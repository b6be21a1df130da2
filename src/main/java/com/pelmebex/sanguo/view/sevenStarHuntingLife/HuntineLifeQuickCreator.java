/*
 * Opens the quick-hunt page when message -8300 is delivered. The handler builds a PageCard with a
 * single card using the huntine_life_quick layout, selects that card and sets the PageCard as the
 * game stage's child window.
 */
package com.pelmebex.sanguo.view.sevenStarHuntingLife;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.view.common.PageCard;

/**
* @Description: 快速猎命的创建类
**/
public class HuntineLifeQuickCreator implements IBindable {
    @Override
    public boolean isBindValid() {
        return true;
    }
    /**
     * 打开快速猎命页面
     *
     * @param m
     */
    @BindToMessage(-8300)
    public void Huntine_life_quick(Message m) {
        PageCard pageCard = new PageCard(GameMain.getInstance().getActivity());
        pageCard.addCard("快速猎命", R.layout.huntine_life_quick);
        pageCard.selectCard(R.layout.huntine_life_quick);
        pageCard.setPageCardType(1);
        GameMain.getInstance().getGameStage().setChildWindow(pageCard, true);
    }
}
