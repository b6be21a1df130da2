/*
 * Holds static state shared by the donate screens, all starting at zero or empty;
 * RewardRankingView reads level and Drp when it is inflated.
 */
package com.pelmebex.sanguo.view.SpanNetDonate;

import com.pelmebex.sanguo.model.spanNetDonate.NetDonateplayInfoModel;

import java.util.HashMap;
import java.util.Map;

public class SpanNetHelp {
	public static int PlayerId = 0 ;
	static NetDonateplayInfoModel[] myRanks;
	static int level = 0;//封禅台等级
	static int daibi = 0;
	static Map<String, Integer> usedTimes = new HashMap<String, Integer>();
	static String serverName = "";
	/**
	 * Read by the ranking view as -1, 0 or a positive value; 10 and up shift the right list.
	 */
	public static int Drp;
	public static long actionStart;//活动开始时间
	public static long actionEnd;//活动结束时间
	public static long actionDonateEnd;//活动捐献结束时间
}
