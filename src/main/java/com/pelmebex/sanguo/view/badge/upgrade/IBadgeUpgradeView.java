/*
 * Declares the view operations the badge upgrade controller calls: redrawing a general's badges,
 * reporting the shown general, and success feedback.
 */
package com.pelmebex.sanguo.view.badge.upgrade;

import com.pelmebex.sanguo.model.general.General;
import com.pelmebex.sanguo.view.IGameViewBase;

public interface IBadgeUpgradeView extends IGameViewBase{
public void showGenBadgeList(General gen);
public General getShownGen();
public void playAnimation();
public void degradeSuccessTips();
public void updateAttribute(int step);
}
