/*
 * Calls the gift bag controller makes on its view: redraw from the model, take the server's claim
 * state (player id, claims taken, last claim time, longest time away), and report a claim's
 * success.
 */
package com.pelmebex.sanguo.view.userdefinedgiftbag;

import com.pelmebex.sanguo.model.usrDefineGiftBag.UserDefineGiftBagModelData;
import com.pelmebex.sanguo.view.IGameViewBase;

/**
 * Calls the custom gift bag's controller makes on its view.
 */
public interface IUserDefineGiftBagView extends IGameViewBase {

	void updateViewWithModel(UserDefineGiftBagModelData userDefineGiftBagModelData);

	void updateViewWithMessage(int playId, int gotRewardNum, long lastTimeGetReward, int mostLongUnloginTime);

	void getRewardSuccess();

	boolean canGetReward();

	boolean hasGetAllReward();
}
