package com.pelmebex.sanguo.view.common;

/**
 * What a tap on one link of a text does; url is the link's address.
 */
public interface IComfirmClickListener {
    /**
     * Called once per tapped link, with that link's address.
     */
    void onClick(String url);
}
