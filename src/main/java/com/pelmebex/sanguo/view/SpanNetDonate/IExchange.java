/*
 * Contract ExchangeView implements; ExchangeController passes it the new balance from a successful
 * exchange reply.
 */
package com.pelmebex.sanguo.view.SpanNetDonate;

import com.pelmebex.sanguo.view.IGameViewBase;

public interface IExchange extends IGameViewBase {
	public void updateData(int num);
}
