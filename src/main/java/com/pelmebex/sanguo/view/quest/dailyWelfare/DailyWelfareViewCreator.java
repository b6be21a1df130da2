/*
 * On message -5700, builds a page with a single card for R.layout.daily_welfare_view, selects that
 * card and hands the page to the game stage as its child window.
 */
package com.pelmebex.sanguo.view.quest.dailyWelfare;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.view.common.PageCard;

/**
 * Opens the daily login welfare (with its prayer wheel) on -5700, which ActiveConstant's entry 24
 * sends above level 50.
 */
public class DailyWelfareViewCreator implements IBindable {
    @Override
    public boolean isBindValid() {
        return true;
    }

    @BindToMessage(-5700)
    public void show_daily_welfare(Message m) {
        PageCard pageCard = new PageCard(GameMain.getInstance().getActivity());
        pageCard.addCard("每日福利", R.layout.daily_welfare_view);
        pageCard.selectCard(R.layout.daily_welfare_view);
        // Page type 1 is the same one QuestionPostViewCreator gives the service page.
        pageCard.setPageCardType(1);
        GameMain.getInstance().getGameStage().setChildWindow(pageCard, true);
    }
}
