/*
 * Forwards window attach and detach events to the controller once one is set. The first attach
 * made with a controller also gets a one-time call, made before the call every attach gets.
 */
package com.pelmebex.sanguo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A screen's view. It holds its controller and hands it the attach and detach events.
 */
public class GameViewBase<I> extends FrameLayout {

    private GameViewControllerBase<I> controller;
    /**
     * Only set when a controller is present, so a controller set later still gets its first
     * attach.
     */
    private boolean attachedBefore = false;

    public GameViewBase(Context context) {
        super(context);
    }

    public GameViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setController(GameViewControllerBase<I> controller) {
        this.controller = controller;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An attach without a controller leaves attachedBefore unset, so the next attach with a
        // controller still counts as the first.
        if (controller == null) {
            return;
        }
        if (!attachedBefore) {
            attachedBefore = true;
            controller.onViewFirstAttachedToWindow();
        }
        controller.onViewAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (controller != null) {
            controller.onViewDetachedFromWindow();
        }
    }
}
