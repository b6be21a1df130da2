/*
 * Responds to message -8500 by sending server request 8001, then opening a four-tab PageCard as
 * the main window with the tab given index 1 selected.
 */
package com.pelmebex.sanguo.view.SpanNetDonate;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.view.common.PageCard;

public class SpanNetDonateCreate implements IBindable{

	@Override
	public boolean isBindValid() {
		return true;
	}

	@BindToMessage(-8500)
	public void DAI_ZHONG_FENG_CHANG_SHOW(Message msg){
		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8001), 18001);
		PageCard pageCard = new PageCard(GameMain.getInstance().getActivity());
		// Tabs are added with a title, a layout and an index from 1 to 4; selectCard(1) opens the
		// tab given index 1.
		pageCard.addCard("岱宗封禅", R.layout.sealkine_fengchang, 1);
		pageCard.addCard("封禅榜", R.layout.sealkine_jianxiangbang, 2);
		pageCard.addCard("排名奖励", R.layout.sealkine_paimingjianli, 3);
		pageCard.addCard("兑换", R.layout.sealkine_duihuan, 4);
		pageCard.selectCard(1);
		GameMain.getInstance().getGameStage().setMainWindow(pageCard, true);
	}
}
