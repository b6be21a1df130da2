package com.pelmebex.sanguo.view.union;

/**
 * The channel and language edition this client is built for. This build is the plain Chinese
 * edition of no partner channel.
 */
public class UnionSet {
    /**
     * All three flags are false in this build, which is what makes it the plain edition.
     */
    public static boolean isVietnamVersion = false;
    public static boolean isKoreaVersion = false;
    /** The China Mobile channel, whose dialogs show its mark. */
    public static boolean isMMBChannel = false;
}
