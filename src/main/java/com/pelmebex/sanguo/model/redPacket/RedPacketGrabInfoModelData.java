/*
 * Holds one red-packet grab record from JSON: sender, grabber, channel, time, resource types
 * gained and a big-prize flag. It extends nothing and keeps its keys only in annotations, except
 * RED_ENVELOPE_ID_TYPE. Several keys ("resn", "resct", "rert", "resi", "hgcf", "reit") are the
 * same strings RedPacketInfoModelData uses.
 */
package com.pelmebex.sanguo.model.redPacket;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * 
 * 类介绍：抢红包信息
 *
 */
public class RedPacketGrabInfoModelData
{
	/**
	 * 发红包者名称
	 */
	@SerializedName("resn")
	private String sendPlayerName;
	
	/**
	 * 红包发送渠道
	 */
	@SerializedName("resct")
	private int channelType;
	
	/**
	 * 抢红包者ID
	 */
	@SerializedName("reri")
	private int grabPlayerId;
	
	/**
	 * 抢红包者名称
	 */
	@SerializedName("rernn")
	private String grabPlayerName;
	
	/**
	 * 红包获得资源类型
	 */
	@SerializedName("rert")
	private int[] rewardType;
	
	/**
	 * 发红包者ID
	 */
	@SerializedName("resi")
	private int sendPlayerId;
	
	/**
	 * 抢红包时的时间
	 */
	@SerializedName("gret")
	private int grabTimestamp;
	
	/**是否得到大奖*/
	@SerializedName("hgcf")
	private boolean has_get_critial_flag;
	
	/** 红包大小类型 */
	@SerializedName("reit")
	private int red_envelope_id_type;

	public int getRed_envelope_id_type()
	{
		return red_envelope_id_type;
	}

	public String getSendPlayerName()
	{
		return sendPlayerName;
	}

	public int getChannelType()
	{
		return channelType;
	}

	public int getGrabPlayerId()
	{
		return grabPlayerId;
	}

	public String getGrabPlayerName()
	{
		return grabPlayerName;
	}

	/**
	 * Returns the array Gson built, not a copy. It is null when "rert" is absent.
	 */
	public int[] getRewardType()
	{
		return rewardType;
	}

	public int getSendPlayerId()
	{
		return sendPlayerId;
	}

	public int getGrabTimestamp()
	{
		return grabTimestamp;
	}
	
	/**
	 * False both when the JSON says false and when "hgcf" is missing, since false is the boolean
	 * default.
	 */
	public boolean isHas_get_critial_flag()
	{
		return has_get_critial_flag;
	}
	
	/**
	 * Holds the same "reit" key that annotates red_envelope_id_type above and that
	 * RedPacketInfoModelData.RED_ENVELOPE_ID_TYPE holds.
	 */
	public static final String RED_ENVELOPE_ID_TYPE = "reit";
	
	@Override
	public String toString()
	{
		// Arrays.toString prints "null" for a missing rewardType rather than throwing.
		return "RedPacketGrabInfoModelData [sendPlayerName=" + sendPlayerName + ", channelType=" + channelType + ", grabPlayerId=" + grabPlayerId + ", grabPlayerName=" + grabPlayerName + ", rewardType=" + Arrays.toString(rewardType) + ", sendPlayerId=" + sendPlayerId
				+ ", grabTimestamp=" + grabTimestamp + ", has_get_critial_flag=" + has_get_critial_flag + ", red_envelope_id_type=" + red_envelope_id_type + "]";
	}

}
