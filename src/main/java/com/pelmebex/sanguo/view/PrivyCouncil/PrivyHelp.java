package com.pelmebex.sanguo.view.PrivyCouncil;

/**
 * 记录/标示选中职位
 */
public class PrivyHelp {
    public static int positon = -1;

    // 捐赠帮助类
    public static int donatePostionLeft = -1;
    /**
     * Only one of the left and right markers is set at a time; the other stays -1.
     */
    public static int donatePostionRight = -1;
}
