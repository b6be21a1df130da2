/*
 * Holds one player's red-packet state as Gson reads it from JSON. It has point counters, sent and
 * received packet lists, per-entry remaining counts, and three figures its comments mark as
 * returned by the server. The "srel" array is deserialized element by element into
 * RedPacketInfoModelData objects, so that class's keys apply inside each element. Every field key
 * is also a public String constant, and the getters return fields as stored, arrays included.
 */
package com.pelmebex.sanguo.model.redPacket;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

import java.util.Arrays;

/**
 * 
 * 类介绍：发送红包玩家信息
 *
 */
public class RedPacketPlayerInfoModelData extends ModelDataSimple
{
	/**
	 * Each constant must match the annotation string of its field below.
	 * COMSUME_CHARGE_REWARD_POINT's "ccrp" is also the key RedPacketRankModelData reads its rank
	 * value from.
	 */
	public static final String PLAYER_ID = "player_id";
	
	public static final String CHARGE_REWARD_POINT = "crp";
	
	public static final String REMAIN_CHARGE_REWARD_POINT = "rcrp";
	
	public static final String COMSUME_CHARGE_REWARD_POINT = "ccrp";
	
	public static final String GET_GOD_TREASURE_POINT = "ggtp";
	
	public static final String REMAIN_GOD_TREASURE_POINT = "rgtp";
	
	public static final String SEND_RED_ENVELOPE_LIST = "srel";
	
	public static final String RECEIVED_RED_ENVELOPE_LIST = "rrel";
	
	public static final String TREASURE_GOD_REMAIN_GET_LIST = "tgrgl";
	
	public static final String SEND_RED_ENVELOPE_NUMBER = "sren";
	
	public static final String HAS_RECEIVED_PLAYER_NUMBER = "hrpn";
	
	public static final String GOD_TREASURE_RANKING_POSITION = "gtrp";
	
	@SerializedName("player_id")
	private int player_id;
	
	/**玩家当前累计充值奖励点*/
	@SerializedName("crp")
	private int charge_reward_point;
	
	/**玩家当前剩余充值奖励点*/
	@SerializedName("rcrp")
	private int remain_charge_reward_point;
	
	/**玩家当前消耗充值奖励点*/
	@SerializedName("ccrp")
	private int comsume_charge_reward_point;
	
	/**玩家当前累计获得幸运点*/
	@SerializedName("ggtp")
	private int get_god_treasure_point;
	
	/**玩家当前剩余幸运点*/
	@SerializedName("rgtp")
	private int remain_god_treasure_point;
	
	/**玩家发送的远近红包列表*/
	@SerializedName("srel")
	private RedPacketInfoModelData[] send_red_envelope_list;
	
	/**玩家当前收到的远近红包列表*/
	@SerializedName("rrel")
	private int[][] received_red_envelope_list;
	
	/**宝藏之神礼包可领取数目列表*/
	@SerializedName("tgrgl")
	private int[] treasure_god_remain_get_list;
	
	/**服务器返回信息：玩家发送的远近红包数量*/
	@SerializedName("sren")
	private int send_red_envelope_number;
	
	/**服务器返回信息：收到红包的玩家人数*/
	@SerializedName("hrpn")
	private int has_received_player_number;
	
	/**服务器返回信息：宝藏之神排名位置*/
	@SerializedName("gtrp")
	private int god_treasure_ranking_position;

	public int getPlayer_id()
	{
		return player_id;
	}

	public int getCharge_reward_point()
	{
		return charge_reward_point;
	}

	/**
	 * The class does not tie the remaining point count to the accumulated or consumed counts; each
	 * is taken as sent in the JSON.
	 */
	public int getRemain_charge_reward_point()
	{
		return remain_charge_reward_point;
	}

	public int getComsume_charge_reward_point()
	{
		return comsume_charge_reward_point;
	}

	public int getGet_god_treasure_point()
	{
		return get_god_treasure_point;
	}

	public int getRemain_god_treasure_point()
	{
		return remain_god_treasure_point;
	}

	/**
	 * Returns the RedPacketInfoModelData objects Gson built. The array is null when "srel" is
	 * absent, and an element is null where the JSON array holds null.
	 */
	public RedPacketInfoModelData[] getSend_red_envelope_list()
	{
		return send_red_envelope_list;
	}

	/**
	 * Gson reads a JSON array of integer arrays here, and rows may differ in length.
	 */
	public int[][] getReceived_red_envelope_list()
	{
		return received_red_envelope_list;
	}
	
	public int[] getTreasure_god_remain_get_list()
	{
		return treasure_god_remain_get_list;
	}

	public int getSend_red_envelope_number()
	{
		return send_red_envelope_number;
	}

	public int getHas_received_player_number()
	{
		return has_received_player_number;
	}
	
	/**
	 * Reads 0 when "gtrp" is missing, since that is the int default.
	 */
	public int getGod_treasure_ranking_position()
	{
		return god_treasure_ranking_position;
	}


	@Override
	public String toString()
	{
		// Arrays.toString calls each element's toString for send_red_envelope_list, so the output
		// nests full RedPacketInfoModelData records.
		return "RedPacketPlayerInfoModelData [player_id=" + player_id + ", charge_reward_point=" + charge_reward_point + ", remain_charge_reward_point=" + remain_charge_reward_point + ", comsume_charge_reward_point=" + comsume_charge_reward_point + ", get_god_treasure_point=" + get_god_treasure_point + ", remain_god_treasure_point=" + remain_god_treasure_point
				+ ", send_red_envelope_list=" + Arrays.toString(send_red_envelope_list) + ", received_red_envelope_list=" + Arrays.toString(received_red_envelope_list)  + ", treasure_god_remain_get_list=" + Arrays.toString(treasure_god_remain_get_list) +", send_red_envelope_number=" + send_red_envelope_number + ", has_received_player_number=" + has_received_player_number + ", god_treasure_ranking_position=" + god_treasure_ranking_position + "]";
	}

}
