/*
 * Callbacks that refresh the red-packet exchange window: reward grid, selected-reward details,
 * player point balance.
 */
package com.pelmebex.sanguo.view.redPacket;

import com.pelmebex.sanguo.view.IGameViewBase;

public interface IRedPacketExchangeView extends IGameViewBase  {

	void updateRewardView();
	
	void updateDescription();

	void updatePlayerInfo();
	
}
