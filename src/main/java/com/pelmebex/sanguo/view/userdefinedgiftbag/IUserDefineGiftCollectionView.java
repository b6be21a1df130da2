/*
 * Declares what a gift-collection view must offer: refreshing from a model or from claim data sent
 * by the server, answering whether a reward can be claimed or all have been claimed, and reporting
 * its activity id and required level.
 */
package com.pelmebex.sanguo.view.userdefinedgiftbag;

import com.pelmebex.sanguo.model.usrDefineGiftBag.UserDefineGiftCollectionModelData;
import com.pelmebex.sanguo.view.IGameViewBase;

public interface IUserDefineGiftCollectionView extends IGameViewBase {

	void getRewardSuccess(int which);

	void updateViewWithModel(UserDefineGiftCollectionModelData model);

	int getActivityId();

	void updateViewWithMessage(int playId, int gotRewardNum, long lastTimeGetReward, int mostLongUnloginTime);

	boolean canGetReward();

	boolean hasGetAllReward();

	void setGotRewardNum(int num);

	int getRequestLev();
}
