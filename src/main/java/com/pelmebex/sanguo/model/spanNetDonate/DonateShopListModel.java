package com.pelmebex.sanguo.model.spanNetDonate;

/**
 * One item of the 岱币 shop (common/net_donate_system/donate_shoplist.json).
 */
public class DonateShopListModel {

	private int id;
	private String title;
	/** The price in 岱币. */
	private int exploit_number;
	/** [reward type, count]. */
	private int[] rewardType;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public int getExploit_number() {
		return exploit_number;
	}

	/**
	 * Null when the row has no rewardType. Index 0 holds the type and index 1 the count.
	 */
	public int[] getRewardType() {
		return rewardType;
	}
}
