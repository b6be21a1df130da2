package com.pelmebex.sanguo.view;

/**
 * A screen's controller. Its view hands it the window attach and detach events.
 */
public class GameViewControllerBase<I> {

    /**
     * Fixed at construction: the view this controller drives through its interface.
     */
    private final I viewInterface;

    public GameViewControllerBase(I viewInterface) {
        this.viewInterface = viewInterface;
    }

    public I getViewInterface() {
        return viewInterface;
    }

    /** The first attach, before onViewAttachedToWindow. */
    public void onViewFirstAttachedToWindow() {
    }

    /** Every attach. */
    public void onViewAttachedToWindow() {
    }

    /**
     * Every detach. Empty here, like both attach hooks.
     */
    public void onViewDetachedFromWindow() {
    }
}
