package com.pelmebex.sanguo.model.badge;

/**
 * Names of the badge attribute types 0 to 15, in the order General reads them.
 */
public class BadgeAttributeDefine {

    /**
     * The index is the attribute type: type 13 reads "伤害加深：". Each name ends in a full-width
     * colon.
     */
    public static final String[] BADGE_ATTRIBUTE_NAMES = { "普攻：", "兵力：", "技攻：", "士气：", "策攻：", "速度：",
            "普防：", "技防：", "策防：", "格挡：", "闪避：", "暴击：", "反击：", "伤害加深：", "伤害减免：", "命中：" };
}
