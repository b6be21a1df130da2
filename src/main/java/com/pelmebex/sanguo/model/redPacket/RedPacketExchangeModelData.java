/*
 * Holds one exchange list that Gson reads from JSON. It has three arrays under the keys named by
 * the public constants, getters that hand back the arrays themselves, and toString for logging.
 */
package com.pelmebex.sanguo.model.redPacket;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

import java.util.Arrays;

/**
 * 
 * 类介绍：宝藏之神兑换列表
 *
 */
public class RedPacketExchangeModelData extends ModelDataSimple
{
	/**
	 * 宝藏之神ID列表
	 */
	public static final String TREASURE_GOD_ID = "tgi";

	/**
	 * 宝藏名称列表
	 */
	public static final String TREASURE_REWARD_NAME_LIST = "trnl";

	/**
	 * 兑换宝藏价格列表
	 */
	public static final String TREASURE_GOD_PRICE_LIST = "tgpl";

	/**
	 * This key and the next two must match TREASURE_GOD_ID, TREASURE_REWARD_NAME_LIST and
	 * TREASURE_GOD_PRICE_LIST exactly, or Gson leaves the field null.
	 */
	@SerializedName("tgi")
	private int[] treasure_god_id;

	@SerializedName("trnl")
	private String[] treasure_reward_name_list;

	@SerializedName("tgpl")
	private int[] treasure_god_price_list;

	/**
	 * Returns the stored array rather than a copy, so edits by the caller are seen by every other
	 * holder of this object.
	 */
	public int[] getTreasure_god_id()
	{
		return treasure_god_id;
	}

	public String[] getTreasure_reward_name_list()
	{
		return treasure_reward_name_list;
	}

	public int[] getTreasure_god_price_list()
	{
		return treasure_god_price_list;
	}

	@Override
	public String toString()
	{
		// Each absent array prints as "null" here, so toString is usable on a record with missing
		// keys.
		return "RedPacketExchangeModelData [treasure_god_id=" + Arrays.toString(treasure_god_id) + ", treasure_reward_name_list=" + Arrays.toString(treasure_reward_name_list) + ", treasure_god_price_list=" + Arrays.toString(treasure_god_price_list) + "]";
	}

}
