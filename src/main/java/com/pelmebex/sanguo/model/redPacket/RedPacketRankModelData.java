/*
 * Holds one ranking row that Gson reads from JSON: player name, rank position, and a value taken
 * from "ccrp", the same key RedPacketPlayerInfoModelData uses for its consumed charge reward
 * point.
 */
package com.pelmebex.sanguo.model.redPacket;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * 
 * 类介绍：充值占星榜
 *
 */
public class RedPacketRankModelData extends ModelDataSimple
{
	/**
	 * 玩家名字
	 */
	@SerializedName("pnn")
	private String playerName;
	
	/**
	 * 当前排名
	 */
	@SerializedName("prp")
	private int playeyRanking;
	
	/**
	 * 玩家值
	 */
	@SerializedName("ccrp")
	private int ranValue;

	
	public String getPlayerName()
	{
		return playerName;
	}

	/**
	 * The getter name differs from the field name playeyRanking, and toString prints the field
	 * name.
	 */
	public int getPlayerRanking()
	{
		return playeyRanking;
	}

	public int getRankValue()
	{
		return ranValue;
	}

	@Override
	public String toString()
	{
		return "RedPacketRankModelData [playerName=" + playerName + ", playeyRanking=" + playeyRanking + ", ranValue=" + ranValue + "]";
	}

}
