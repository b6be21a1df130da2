package com.pelmebex.sanguo.view.ranklist;

import com.pelmebex.sanguo.model.chargeRankling.ChargeRanklingModelData;
import com.pelmebex.sanguo.model.chargeRankling.RechageAwardEventModelData;
import com.pelmebex.sanguo.view.IGameViewBase;

import org.json.JSONArray;

/**
 * The recharge ranking screen (充值排行) as its controller drives it.
 */
public interface IRankListView extends IGameViewBase {

	/**
	 * Shows msg as a toast.
	 */
	void sendToastErr(String msg);

	/** The event's awards by rank and its time. */
	void setAwardlistData(RechageAwardEventModelData data);

	/**
	 * One line per entry, in the order given.
	 */
	void setRanklistData(ChargeRanklingModelData[] data);

	/** The player's own line: [rank (0 unranked), name, charge points, claimed 0|1]. */
	void setMyselfRanklist(JSONArray myself);

	/** Scrolls the ranking to the item of that index. */
	void setListItemPosition(int position);
}
