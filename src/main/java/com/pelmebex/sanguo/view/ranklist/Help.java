package com.pelmebex.sanguo.view.ranklist;

/**
 * Shared values of the recharge ranking.
 */
public class Help {
	/**
	 * Static, so there is one value for the whole process, shared by every user of the class.
	 */
	public static long time;
}
