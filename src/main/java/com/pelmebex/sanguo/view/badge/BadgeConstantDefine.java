package com.pelmebex.sanguo.view.badge;

/**
 * Badge constants of the badge screens.
 */
public class BadgeConstantDefine {

    /** Names of the badge types, by BadgeRaw.getType(). */
    public static final String[] BADGE_ATTR_NAME = { "攻击", "防御", "谋略" };
}
