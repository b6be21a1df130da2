/*
 * Contract for a donation ranking view: fill the player's own rows and the top list, or show a
 * no-data state.
 */
package com.pelmebex.sanguo.view.SpanNetDonate;

import com.pelmebex.sanguo.model.spanNetDonate.NetDonateplayInfoModel;
import com.pelmebex.sanguo.view.IGameViewBase;

public interface IDonateRanking extends IGameViewBase {
	public void setMyData(NetDonateplayInfoModel[] allRank);
	public void setTopData(NetDonateplayInfoModel[] netDonateModel);
	public void setNoData();
}
