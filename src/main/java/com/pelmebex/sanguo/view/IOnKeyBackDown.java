package com.pelmebex.sanguo.view;

/**
 * A window that handles the back key itself.
 */
public interface IOnKeyBackDown {
    /** @return true when the window handled the key and stays open */
    boolean onKeyBackDown();
}
