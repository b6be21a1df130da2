package com.pelmebex.sanguo.model.spanNetDonate;

/**
 * One level of the 封禅台 (common/net_donate_system/donate_exp.json, indexed by level): the factor
 * its rank rewards are multiplied by.
 */
public class DonateExpModel {

	private double effect;

	/**
	 * A row without "effect" leaves 0.0, so its rewards multiply to nothing.
	 */
	public double getEffect() {
		return effect;
	}
}
