/*
 * A marker view interface for one reward cell, with no methods.
 */
package com.pelmebex.sanguo.view.quest.dailyWelfare;

import com.pelmebex.sanguo.view.IGameViewBase;

public interface IRewardItemView extends IGameViewBase {
}
