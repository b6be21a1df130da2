package com.pelmebex.sanguo.view;

/**
 * What a view offers its controller. Each screen's interface extends it.
 */
public interface IGameViewBase {
}
