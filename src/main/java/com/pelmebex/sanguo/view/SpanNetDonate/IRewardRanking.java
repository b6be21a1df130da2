/*
 * View contract adding nothing beyond what IGameViewBase declares.
 */
package com.pelmebex.sanguo.view.SpanNetDonate;

import com.pelmebex.sanguo.view.IGameViewBase;

public interface IRewardRanking extends IGameViewBase {
	
}
