package com.pelmebex.sanguo.view.castle.checkpoint;

import com.pelmebex.sanguo.view.IGameViewBase;

/**
 * The view side of a list of attack results; FreedomTenArrView shows one.
 */
public interface IContinousAttackInfoView extends IGameViewBase {
}
