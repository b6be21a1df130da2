/*
 * Callbacks for a red-packet send screen; selectedType reports which packet type the user picked.
 */
package com.pelmebex.sanguo.view.redPacket;

import com.pelmebex.sanguo.view.IGameViewBase;

public interface IRedPacketSendView extends IGameViewBase  {

	void updatePlayerInfo();
	
	void updateRedPacket();
	
	int selectedType();
	
}
