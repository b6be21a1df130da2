/*
 * Holds reward data that Gson reads from JSON under long key names. Unlike most records in this
 * package, it extends nothing and publishes no key constants. The getters return the arrays as
 * stored, and toString prints them.
 */
package com.pelmebex.sanguo.model.redPacket;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class RedPacketExchangeRewardModelData
{
	/**
	 * The field name differs from its JSON key "id". The annotation, not the field name, decides
	 * which key Gson reads.
	 */
	@SerializedName("id")
	private int[] idList;

	@SerializedName("treasure_reward_name_list")
	private String[] treasure_reward_name_list;
	
	@SerializedName("treasure_reward_des")
	private String[] treasure_reward_des;

	/**
	 * Gson needs three nested levels of JSON arrays of integers for this key, and any level may be
	 * ragged.
	 */
	@SerializedName("reward_list")
	private int[][][] reward_list;
	
	/**获得大奖上限*/
	@SerializedName("get_reward_max_limit")
	private int[] get_reward_max_limit;
	@SerializedName("treasure_price_list")
	private int[] treasure_price_list;
	
	public int[] getIdList()
	{
		return idList;
	}

	public String[] getTreasure_reward_name_list()
	{
		return treasure_reward_name_list;
	}

	public String[] getTreasure_reward_des()
	{
		return treasure_reward_des;
	}
	
	/**
	 * Returns the stored outer array, so its inner arrays are shared with the caller too.
	 */
	public int[][][] getReward_list()
	{
		return reward_list;
	}
	
	/**
	 * Null when "get_reward_max_limit" is absent from the JSON, like every array getter here.
	 */
	public int[] getGet_reward_max_limit()
	{
		return get_reward_max_limit;
	}
	
	public int[] getTreasure_price_list()
	{
		return treasure_price_list;
	}
	
	@Override
	public String toString()
	{
		return "RedPacketExchangeRewardModelData [idList=" + Arrays.toString(idList) + ", treasure_reward_name_list=" + Arrays.toString(treasure_reward_name_list) + ", treasure_reward_des=" + Arrays.toString(treasure_reward_des) + ", reward_list=" + Arrays.toString(reward_list) + ", get_reward_max_limit=" + Arrays.toString(get_reward_max_limit) + ", treasure_price_list=" + Arrays.toString(treasure_price_list)
				+ "]";
	}
	
	
}
