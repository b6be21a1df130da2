/*
 * Contract through which the gift grid is driven: it receives model data, removes entries by
 * index, and reports whether any entries remain.
 */
package com.pelmebex.sanguo.view.playerInfo.GiftCollection;

import com.pelmebex.sanguo.model.usrDefineGiftBag.UserDefineGiftCollectionModelData;
import com.pelmebex.sanguo.view.IGameViewBase;

public interface IGiftCollection extends IGameViewBase
{
	void setGiftCollectionModelData(UserDefineGiftCollectionModelData[] giftCollectionModelData);
	void setUserDefineIconGone();
	void setUserGone(int actionId);
	boolean hasEntries();
}
