/*
 * Refresh callbacks for a red-packet record screen, each given an array of model records: packets
 * sent, grabs made, and the player's own packets.
 */
package com.pelmebex.sanguo.view.redPacket;

import com.pelmebex.sanguo.model.redPacket.RedPacketGrabInfoModelData;
import com.pelmebex.sanguo.model.redPacket.RedPacketInfoModelData;
import com.pelmebex.sanguo.view.IGameViewBase;

public interface IRedPacketFrontlineView extends IGameViewBase  {

	void updateSendRecord(RedPacketInfoModelData[] sendList);
	
	void updateGrabRecord(RedPacketGrabInfoModelData[] grabList);

	void updateMyRecord(RedPacketInfoModelData[] myList);
	
}
