/*
 * Holds static selection state shared by the privy council views; -1 means nothing is selected.
 */
package com.pelmebex.sanguo.view.PrivyCouncil;

/**
 * 记录/标示选中职位
 */
public class PrivyHelp {
    public static int selectedDepartment = -1;

    // 捐赠帮助类
    public static int donatePositionLeft = -1;
    public static int donatePositionRight = -1;
}
