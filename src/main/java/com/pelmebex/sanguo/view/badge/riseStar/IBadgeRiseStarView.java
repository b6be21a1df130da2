package com.pelmebex.sanguo.view.badge.riseStar;

import com.pelmebex.sanguo.view.IGameViewBase;

/**
 * View side of the badge star screen.
 */
public interface IBadgeRiseStarView extends IGameViewBase {
    /** A raise or quick raise was taken. */
    public void successUpstar();

    /** A lower was taken. */
    public void successDestar();
}
