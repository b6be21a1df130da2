/*
 * Refresh callbacks for a red-packet ranking screen: the ranking list and the player's own info.
 */
package com.pelmebex.sanguo.view.redPacket;

import com.pelmebex.sanguo.model.redPacket.RedPacketRankModelData;
import com.pelmebex.sanguo.view.IGameViewBase;

public interface IRedPacketRankView extends IGameViewBase {

	void updateRanking(RedPacketRankModelData[] rankList);
	
	void updatePlayerInfo();
	   
}
