/*
 * Turns integer reward type codes into display text, drawable icon ids and the player's current
 * holdings of that reward. Callers pass either a type with a number, or an int row whose element 0
 * is the type and element 1 the number. For GENERAL, EQUIPMENT, HUIZHANG and SHOWGIRL the number
 * is an id looked up in a raw data manager singleton; for the other types it is a quantity printed
 * as is. The class keeps no state of its own: getRewardNum reads the GameModel singleton, and the
 * text methods read the raw data managers. Types a method has no case for give an empty string or
 * 0.
 */
package com.pelmebex.sanguo.view.rechargeactivity;

import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.playerInfo.PlayerInfoData;
import com.pelmebex.sanguo.rawdata.BadgeRawDataMgr;
import com.pelmebex.sanguo.rawdata.EquipmentRawDataMgr;
import com.pelmebex.sanguo.rawdata.GeneralRawDataMgr;
import com.pelmebex.sanguo.rawdata.ShowGirlRawDataMgr;
import com.pelmebex.sanguo.view.gem.GemConstant;
import com.pelmebex.sanguo.view.promote.ResourceModelData;

/**
 * Holds only constants and static methods, so it needs no instance and nothing has to be set up
 * first; each method is a separate switch over the same codes.
 */
public class RewardType {

    /**
     * The codes run from 1 to 36 with no gaps. Every switch below matches on these values, so the
     * numbers must agree with the type codes in the reward data the caller passes in. Renumbering
     * a constant changes the result of every method here.
     */
    public static final int GENERAL = 1;
    /**
     * Like GENERAL, the number that goes with this type is an id, here resolved through
     * EquipmentRawDataMgr. getRewardTypeName and both icon methods have no case for it, so they
     * give an empty string or 0.
     */
    public static final int EQUIPMENT = 2;
    public static final int SILVER = 3;
    public static final int GOLD = 4;
    public static final int POWER = 5;
    public static final int ORDER = 6;
    public static final int PRESTIGE = 7;
    public static final int SOULSTONE = 8;
    /**
     * getRewardResId passes the number that goes with this type to
     * GemConstant.getGemDownResourceId to pick its icon. getReclaimRewardResId has no case for it
     * and returns 0, and getRewardNum returns 0 for it on purpose.
     */
    public static final int WARPATHSOUL = 9;
    /**
     * SHOWGIRL rewards carry a level as a third array element. Only getRewardInfo and
     * getRewardContent read that element.
     */
    public static final int SHOWGIRL = 10;
    public static final int FRAGMENT = 11;
    public static final int HONOUR = 12;
    public static final int RECORD = 13;
    public static final int BLUELIFESOUL = 14;
    public static final int PURPLELIFESOUL = 15;
    public static final int FEATHER = 16;
    public static final int SHELL = 17;
    public static final int WOOD = 18;
    public static final int JEWEL = 19;
    public static final int COPPER = 20;
    public static final int SHENWU = 21;
    /**
     * The number that goes with this type is a badge id, resolved through BadgeRawDataMgr.
     * getRewardTypeName, both icon methods and getRewardNum have no case for it, so they return an
     * empty string or 0.
     */
    public static final int HUIZHANG = 22;
    public static final int HUIZHANG_CHIP = 23;
    /**
     * Among the methods here, only getRewardTypeName and getReclaimRewardResId have a case for
     * this code. Every other method gives an empty string or 0 for it.
     */
    public static final int FARM_FOOD_TYPE = 24;
    public static final int HIGH_LEV_FRAGMENT = 25;
    public static final int JUN_TUN_GONG_XUN = 26;
    public static final int TIAN_XIA_BI = 27;
    public static final int REFINING_MATRIX_STONE = 28;
    public static final int JING_JUANG = 29;
    public static final int QING_MEI_JIU = 30;
    public static final int DU_KANG_JIU = 31;
    public static final int JIU_NIANG_CHUN = 32;
    public static final int BING_PAI = 33;
    public static final int SHUAI_YING = 34;
    public static final int YU_XI = 35;
    public static final int DAI_BI = 36;

    /**
     * Builds a short text of count followed by unit label, for example GOLD with 100 gives
     * "100金币". For GENERAL, EQUIPMENT and HUIZHANG the number is an id, and the result is that
     * entry's name from the matching raw data manager, with no count. SHOWGIRL, FARM_FOOD_TYPE and
     * unknown codes return an empty string; getRewardContent deals with SHOWGIRL itself.
     */
    public static String getRewardInfoByTypeAndNum(int type, int num) {
        // Starting from the empty string means the default branch returns "" and never null.
        // getRewardContent depends on this when it joins rows.
        String res = "";
        switch (type) {
            case GENERAL:
                // Because the type is GENERAL, num is read as an id here, not as a count. A value
                // that is a quantity for another type would select an unrelated entry.
                res = GeneralRawDataMgr.getInstance().getData(num).getName();
                break;
            case EQUIPMENT:
                res = EquipmentRawDataMgr.getInstance().getData(num).getName();
                break;
            case SILVER:
                res = num + "银币";
                break;
            case GOLD:
                res = num + "金币";
                break;
            case POWER:
                res = num + "军功";
                break;
            case ORDER:
                res = num + "军令";
                break;
            case PRESTIGE:
                res = num + "威望";
                break;
            case SOULSTONE:
                res = num + "魂石";
                break;
            case WARPATHSOUL:
                res = num + "级战魂";
                break;
            case FRAGMENT:
                res = num + "个仕女图";
                break;
            case RECORD:
                res = num + "战绩值";
                break;
            case HONOUR:
                res = num + "荣誉值";
                break;
            case BLUELIFESOUL:
                res = num + "蓝命魂";
                break;
            case PURPLELIFESOUL:
                res = num + "紫命魂";
                break;
            case FEATHER:
                res = num + "兽羽";
                break;
            case SHELL:
                res = num + "珠贝";
                break;
            case WOOD:
                res = num + "森木";
                break;
            case JEWEL:
                res = num + "美玉";
                break;
            case COPPER:
                res = num + "赤铜";
                break;
            case SHENWU:
                res = num + "神武点";
                break;
            case HUIZHANG:
                res = BadgeRawDataMgr.getInstance().getData(num).getName();
                break;
            case DAI_BI:
                res = num + "岱币";
                break;
            case HIGH_LEV_FRAGMENT:
                res = num + "个高级图";
                break;
            case HUIZHANG_CHIP:
                res = num + "徽章碎片";
                break;
            case JUN_TUN_GONG_XUN:
                res = num + "军团功勋";
                break;
            case TIAN_XIA_BI:
                res = num + "天下币";
                break;
            case REFINING_MATRIX_STONE:
                res = num + "炼阵石";
                break;
            case JING_JUANG:
                res = num + "金券";
                break;
            case QING_MEI_JIU:
                res = num + "青梅酒";
                break;
            case DU_KANG_JIU:
                res = num + "杜康酒";
                break;
            case JIU_NIANG_CHUN:
                res = num + "九酝春";
                break;
            case BING_PAI:
                res = num + "兵牌";
                break;
            case SHUAI_YING:
                res = num + "帅印";
                break;
            case YU_XI:
                res = num + "玉玺";
                break;
            default:
                break;
        }
        return res;
    }

    /**
     * Returns only the unit label with no count, for example GOLD gives "金币". Callers use it where
     * the number is shown apart. GENERAL, EQUIPMENT, SHOWGIRL and HUIZHANG have no case here and
     * return an empty string, since they stand for named entries rather than counted units. The
     * FRAGMENT and HIGH_LEV_FRAGMENT labels differ from the ones that getRewardInfoByTypeAndNum
     * attaches to a count.
     */
    public static String getRewardTypeName(int type) {
        String res = "";
        switch (type) {
            case SILVER:
                res = "银币";
                break;
            case GOLD:
                res = "金币";
                break;
            case POWER:
                res = "军功";
                break;
            case ORDER:
                res = "军令";
                break;
            case PRESTIGE:
                res = "威望";
                break;
            case SOULSTONE:
                res = "魂石";
                break;
            case WARPATHSOUL:
                res = "级战魂";
                break;
            case FRAGMENT:
                res = "仕女图碎片";
                break;
            case RECORD:
                res = "战绩值";
                break;
            case HONOUR:
                res = "荣誉值";
                break;
            case BLUELIFESOUL:
                res = "蓝命魂";
                break;
            case PURPLELIFESOUL:
                res = "紫命魂";
                break;
            case FEATHER:
                res = "兽羽";
                break;
            case SHELL:
                res = "珠贝";
                break;
            case WOOD:
                res = "森木";
                break;
            case JEWEL:
                res = "美玉";
                break;
            case COPPER:
                res = "赤铜";
                break;
            case SHENWU:
                res = "神武点";
                break;
            case HUIZHANG_CHIP:
                res = "徽章碎片";
                break;
            case DAI_BI:
                res = "岱币";
                break;
            case FARM_FOOD_TYPE:
                res = "银币";
                break;
            case HIGH_LEV_FRAGMENT:
                res = "高级仕女图";
                break;
            case JUN_TUN_GONG_XUN:
                res = "军团功勋";
                break;
            case TIAN_XIA_BI:
                res = "天下币";
                break;
            case REFINING_MATRIX_STONE:
                res = "炼阵石";
                break;
            case JING_JUANG:
                res = "金券";
                break;
            case QING_MEI_JIU:
                res = "青梅酒";
                break;
            case DU_KANG_JIU:
                res = "杜康酒";
                break;
            case JIU_NIANG_CHUN:
                res = "九酝春";
                break;
            case BING_PAI:
                res = "兵牌";
                break;
            case SHUAI_YING:
                res = "帅印";
                break;
            case YU_XI:
                res = "玉玺";
                break;
            default:
                break;
        }
        return res;
    }

    /**
     * Gives the same choices as getRewardInfoByTypeAndNum but puts the label first and then "X"
     * and the count. For example, SILVER with 300 gives "银币X300". The id-based types GENERAL,
     * EQUIPMENT and HUIZHANG return only the entry name. SHOWGIRL, FARM_FOOD_TYPE and unknown
     * codes return an empty string.
     */
    public static String getRewardInfoUnitFirst(int type, int num) {
        String res = "";
        switch (type) {
            case GENERAL:
                res = GeneralRawDataMgr.getInstance().getData(num).getName();
                break;
            case EQUIPMENT:
                res = EquipmentRawDataMgr.getInstance().getData(num).getName();
                break;
            case SILVER:
                res = "银币X" + num;
                break;
            case GOLD:
                res = "金币X" + num;
                break;
            case POWER:
                res = "军功X" + num;
                break;
            case ORDER:
                res = "军令X" + num;
                break;
            case PRESTIGE:
                res = "威望X" + num;
                break;
            case SOULSTONE:
                res = "魂石X" + num;
                break;
            case WARPATHSOUL:
                res = "级战魂X" + num;
                break;
            case FRAGMENT:
                res = "仕女图X" + num;
                break;
            case RECORD:
                res = "战绩值X" + num;
                break;
            case HONOUR:
                res = "荣誉值X" + num;
                break;
            case BLUELIFESOUL:
                res = "蓝命魂X" + num;
                break;
            case PURPLELIFESOUL:
                res = "紫命魂X" + num;
                break;
            case FEATHER:
                res = "兽羽X" + num;
                break;
            case SHELL:
                res = "珠贝X" + num;
                break;
            case WOOD:
                res = "森木X" + num;
                break;
            case JEWEL:
                res = "美玉X" + num;
                break;
            case DAI_BI:
                res = "岱币X" + num;
                break;
            case COPPER:
                res = "赤铜X" + num;
                break;
            case SHENWU:
                res = "神武点X" + num;
                break;
            // Unlike the counted types in this method, a badge reward shows only its name and no
            // "X" count suffix.
            case HUIZHANG:
                res = BadgeRawDataMgr.getInstance().getData(num).getName();
                break;
            case HIGH_LEV_FRAGMENT:
                res = "高级仕女图X" + num;
                break;
            case HUIZHANG_CHIP:
                res = "徽章碎片X" + num;
                break;
            case JUN_TUN_GONG_XUN:
                res = "军团功勋X" + num;
                break;
            case TIAN_XIA_BI:
                res = "天下币X" + num;
                break;
            case REFINING_MATRIX_STONE:
                res = "炼阵石X" + num;
                break;
            case JING_JUANG:
                res = "金券X" + num;
                break;
            case QING_MEI_JIU:
                res = "青梅酒X" + num;
                break;
            case DU_KANG_JIU:
                res = "杜康酒X" + num;
                break;
            case JIU_NIANG_CHUN:
                res = "九酝春X" + num;
                break;
            case BING_PAI:
                res = "兵牌X" + num;
                break;
            case SHUAI_YING:
                res = "帅印X" + num;
                break;
            case YU_XI:
                res = "玉玺X" + num;
                break;
            default:
                break;
        }
        return res;
    }


    /**
     * Formats a single reward row. Element 0 is the type and element 1 the number, so the row
     * needs at least two elements, and a SHOWGIRL row needs three; a shorter row throws
     * ArrayIndexOutOfBoundsException. Unlike getRewardInfoByTypeAndNum, GENERAL and HUIZHANG use
     * getColorName here, while EQUIPMENT still uses getName. Counted types follow the same
     * count-then-label form as that method.
     */
    public static String getRewardInfo(int[] reward) {
        // Both elements are read before the switch, so even a row of unknown type must have at
        // least two elements.
        int type = reward[0];
        int num = reward[1];
        String res = "";
        switch (type) {
            case GENERAL:
                res = GeneralRawDataMgr.getInstance().getData(num).getColorName();
                break;
            case EQUIPMENT:
                res = EquipmentRawDataMgr.getInstance().getData(num).getName();
                break;
            case SILVER:
                res = num + "银币";
                break;
            case GOLD:
                res = num + "金币";
                break;
            case POWER:
                res = num + "军功";
                break;
            case ORDER:
                res = num + "军令";
                break;
            case PRESTIGE:
                res = num + "威望";
                break;
            case SOULSTONE:
                res = num + "魂石";
                break;
            case WARPATHSOUL:
                res = num + "级战魂";
                break;
            case FRAGMENT:
                res = num + "个仕女图";
                break;
            case RECORD:
                res = num + "战绩值";
                break;
            case HONOUR:
                res = num + "荣誉值";
                break;
            case BLUELIFESOUL:
                res = num + "蓝命魂";
                break;
            case PURPLELIFESOUL:
                res = num + "紫命魂";
                break;
            case FEATHER:
                res = num + "兽羽";
                break;
            case SHELL:
                res = num + "珠贝";
                break;
            case WOOD:
                res = num + "森木";
                break;
            case JEWEL:
                res = num + "美玉";
                break;
            case COPPER:
                res = num + "赤铜";
                break;
            case SHENWU:
                res = num + "神武点";
                break;
            case HIGH_LEV_FRAGMENT:
                res = num + "个高级图";
                break;
            case HUIZHANG_CHIP:
                res = num + "徽章碎片";
                break;
            case JUN_TUN_GONG_XUN:
                res = num + "军团功勋";
                break;
            case DAI_BI:
                res = num + "岱币";
                break;
            case TIAN_XIA_BI:
                res = num + "天下币";
                break;
            case REFINING_MATRIX_STONE:
                res = num + "炼阵石";
                break;
            case JING_JUANG:
                res = num + "金券";
                break;
            case QING_MEI_JIU:
                res = num + "青梅酒";
                break;
            case DU_KANG_JIU:
                res = num + "杜康酒";
                break;
            case JIU_NIANG_CHUN:
                res = num + "九酝春";
                break;
            case BING_PAI:
                res = num + "兵牌";
                break;
            case SHUAI_YING:
                res = num + "帅印";
                break;
            case YU_XI:
                res = num + "玉玺";
                break;
            case SHOWGIRL:
                // The level from element 2 comes before the suffix and the name of show girl num
                // follows it. For example, the row {10, 5, 3} gives "3级" followed by the name of
                // entry 5.
                res = reward[2] + "级" + ShowGirlRawDataMgr.getInstance().getData(num).getName();
                break;
            case HUIZHANG:
                res = BadgeRawDataMgr.getInstance().getData(num).getColorName();
                break;
            default:
                break;
        }
        return res;
    }

    /**
     * Maps a type to the drawable id of its icon. The value argument is read only in the
     * WARPATHSOUL branch; every other case ignores it. GENERAL, EQUIPMENT, SHOWGIRL, HUIZHANG,
     * FARM_FOOD_TYPE and unknown codes return 0. Android treats 0 as no resource, so callers must
     * check for it before setting an image.
     */
    public static int getRewardResId(int type, int value) {
        int resId = 0;
        switch (type) {
            case ORDER:
                resId = R.drawable.giftbag_order;
                break;
            case PRESTIGE:
                resId = R.drawable.giftbag_ww;
                break;
            case POWER:
                resId = R.drawable.giftbag_jg;
                break;
            case GOLD:
                resId = R.drawable.giftbag_gold;
                break;
            case SILVER:
                resId = R.drawable.giftbag_silver;
                break;
            case HONOUR:
                resId = R.drawable.honour;
                break;
            case RECORD:
                resId = R.drawable.war_record;
                break;
            case SOULSTONE:
                resId = R.drawable.consumption_hunshi;
                break;
            case FRAGMENT:
                resId = R.drawable.beauty_show_fragment;
                break;
            case BLUELIFESOUL:
                resId = R.drawable.blue_lifesoul;
                break;
            case PURPLELIFESOUL:
                resId = R.drawable.purple_lifesoul;
                break;
            case WARPATHSOUL:
                // Only here does the icon depend on the reward's number. The value is handed to
                // GemConstant, so which icon appears is decided there.
                resId = GemConstant.getGemDownResourceId(value);
                break;
            case FEATHER:
                resId = R.drawable.material_collection_feather_reward;
                break;
            case SHELL:
                resId = R.drawable.material_collection_shell_reward;
                break;
            case WOOD:
                resId = R.drawable.material_collection_wood_reward;
                break;
            case JEWEL:
                resId = R.drawable.material_collection_jade_reward;
                break;
            case COPPER:
                resId = R.drawable.material_collection_copper_reward;
                break;
            case SHENWU:
                resId = R.drawable.shenwu_icon;
                break;
            case HIGH_LEV_FRAGMENT:
                resId = R.drawable.beauty_show_high_fragment;
                break;
            case HUIZHANG_CHIP:
                resId = R.drawable.badge_chip;
                break;
            case DAI_BI:
                resId = R.drawable.span_net_daibi;
                break;
            case JUN_TUN_GONG_XUN:
                resId = R.drawable.jun_tuan_gong_xun;
                break;
            case TIAN_XIA_BI:
                resId = R.drawable.tian_xia_bi;
                break;
            case REFINING_MATRIX_STONE:
                resId = R.drawable.freedom_stone;
                break;
            case JING_JUANG:
                resId = R.drawable.jing_juang;
                break;
            case QING_MEI_JIU:
                resId = R.drawable.wine_qingmei;
                break;
            case DU_KANG_JIU:
                resId = R.drawable.wine_dukang;
                break;
            case JIU_NIANG_CHUN:
                resId = R.drawable.wine_jiuyun;
                break;
            case BING_PAI:
                resId = R.drawable.privy_soldier_card;
                break;
            case SHUAI_YING:
                resId = R.drawable.privy_helm;
                break;
            case YU_XI:
                resId = R.drawable.privy_ckng;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * Works like getRewardResId, with two differences: it has no value argument and no WARPATHSOUL
     * case, so that type returns 0, and it adds FARM_FOOD_TYPE, which maps to res_food. The two
     * tables are otherwise the same list, so an icon added or changed in one must also be changed
     * in the other.
     */
    public static int getReclaimRewardResId(int type) {
        int resId = 0;
        switch (type) {
            case ORDER:
                resId = R.drawable.giftbag_order;
                break;
            case PRESTIGE:
                resId = R.drawable.giftbag_ww;
                break;
            case POWER:
                resId = R.drawable.giftbag_jg;
                break;
            case GOLD:
                resId = R.drawable.giftbag_gold;
                break;
            case SILVER:
                resId = R.drawable.giftbag_silver;
                break;
            case HONOUR:
                resId = R.drawable.honour;
                break;
            case RECORD:
                resId = R.drawable.war_record;
                break;
            case SOULSTONE:
                resId = R.drawable.consumption_hunshi;
                break;
            case FRAGMENT:
                resId = R.drawable.beauty_show_fragment;
                break;
            case BLUELIFESOUL:
                resId = R.drawable.blue_lifesoul;
                break;
            case PURPLELIFESOUL:
                resId = R.drawable.purple_lifesoul;
                break;
            case FEATHER:
                resId = R.drawable.material_collection_feather_reward;
                break;
            case SHELL:
                resId = R.drawable.material_collection_shell_reward;
                break;
            case WOOD:
                resId = R.drawable.material_collection_wood_reward;
                break;
            case JEWEL:
                resId = R.drawable.material_collection_jade_reward;
                break;
            case COPPER:
                resId = R.drawable.material_collection_copper_reward;
                break;
            case SHENWU:
                resId = R.drawable.shenwu_icon;
                break;
            case HUIZHANG_CHIP:
                resId = R.drawable.badge_chip;
                break;
            // This is the only icon mapping in the class for FARM_FOOD_TYPE.
            case FARM_FOOD_TYPE:
                resId = R.drawable.res_food;
                break;
            case HIGH_LEV_FRAGMENT:
                resId = R.drawable.beauty_show_high_fragment;
                break;
            case JUN_TUN_GONG_XUN:
                resId = R.drawable.jun_tuan_gong_xun;
                break;
            case TIAN_XIA_BI:
                resId = R.drawable.tian_xia_bi;
                break;
            case DAI_BI:
                resId = R.drawable.span_net_daibi;
                break;
            case REFINING_MATRIX_STONE:
                resId = R.drawable.freedom_stone;
                break;
            case JING_JUANG:
                resId = R.drawable.jing_juang;
                break;
            case QING_MEI_JIU:
                resId = R.drawable.wine_qingmei;
                break;
            case DU_KANG_JIU:
                resId = R.drawable.wine_dukang;
                break;
            case JIU_NIANG_CHUN:
                resId = R.drawable.wine_jiuyun;
                break;
            case BING_PAI:
                resId = R.drawable.privy_soldier_card;
                break;
            case SHUAI_YING:
                resId = R.drawable.privy_helm;
                break;
            case YU_XI:
                resId = R.drawable.privy_ckng;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * Joins the text of every row in order, with commas between rows. For example,
     * {{4,100},{3,50}} gives "100金币,50银币". An empty outer array returns "". A row of a type with
     * no text still adds its separator, so {{99,1},{4,10}} gives ",10金币". Each row needs at least
     * two elements, and SHOWGIRL rows need three.
     */
    public static String getRewardContent(int[][] rewardArray) {
        String conditionContent = "";
        for (int i = 0; i < rewardArray.length; i++) {
            // SHOWGIRL rows are handled here because
            // getRewardInfoByTypeAndNum has no SHOWGIRL case and would add an empty string. Such
            // rows must carry a third element with the level.
            if (rewardArray[i][0] == SHOWGIRL) {
                conditionContent = conditionContent
                        + rewardArray[i][2]
                        + "级"
                        + ShowGirlRawDataMgr.getInstance()
                        .getData(rewardArray[i][1]).getName();
            } else {
                // Plain names come from getRewardInfoByTypeAndNum and not from getRewardInfo, so
                // GENERAL and HUIZHANG rows use getName rather than getColorName here.
                conditionContent = conditionContent
                        + getRewardInfoByTypeAndNum(rewardArray[i][0],
                        rewardArray[i][1]);
            }
            // The comma goes on after every row except the last, which leaves no trailing
            // separator. A single-row array therefore has no comma at all.
            if (i != rewardArray.length - 1) {
                conditionContent = conditionContent + ",";
            }
        }
        return conditionContent;
    }

    /**
     * Returns how much of a reward type the player holds now, read from the live GameModel data.
     * Both model objects are fetched before the switch, so the model root must already be filled
     * in, even for types that end up returning 0. GENERAL, EQUIPMENT and WARPATHSOUL return 0 by
     * explicit cases. SHOWGIRL, HUIZHANG, FARM_FOOD_TYPE and unknown codes return 0 through the
     * default. A result of 0 therefore does not tell "none held" apart from "not tracked here".
     */
    public static int getRewardNum(int type) {
        int res = 0;
        // SILVER, GOLD, POWER, ORDER, PRESTIGE and HONOUR are read from playerInfoData. Every
        // other tracked type is read from resourceModelData.
        PlayerInfoData playerInfoData = GameModel.getInstance()
                .getModelDataRoot().getPlayerInfoData();
        ResourceModelData resourceModelData = GameModel.getInstance()
                .getModelDataRoot().getResourceModelData();
        switch (type) {
            case GENERAL:
                break;
            case EQUIPMENT:
                break;
            case SILVER:
                res = playerInfoData.getSilver();
                break;
            case GOLD:
                res = playerInfoData.getGold();
                break;
            case POWER:
                res = playerInfoData.getJungong();
                break;
            case ORDER:
                res = playerInfoData.getJunling();
                break;
            case PRESTIGE:
                res = playerInfoData.getWeiwang();
                break;
            case SOULSTONE:
                res = resourceModelData.getGl();
                break;
            case WARPATHSOUL:
                break;
            case FRAGMENT:
                res = resourceModelData.getCp();
                break;
            case RECORD:
                res = resourceModelData.getMo();
                break;
            case HONOUR:
                res = playerInfoData.getHonour();
                break;
            case BLUELIFESOUL:
                res = resourceModelData.getBs();
                break;
            case PURPLELIFESOUL:
                res = resourceModelData.getPs();
                break;
            case FEATHER:
                res = resourceModelData.getFgn();
                break;
            case SHELL:
                res = resourceModelData.getSgn();
                break;
            case WOOD:
                res = resourceModelData.getWgn();
                break;
            case JEWEL:
                res = resourceModelData.getJgn();
                break;
            case COPPER:
                res = resourceModelData.getCgn();
                break;
            case SHENWU:
                res = resourceModelData.getP();
                break;
            case HIGH_LEV_FRAGMENT:
                res = resourceModelData.getCpx();
                break;
            case JUN_TUN_GONG_XUN:
                res = resourceModelData.getFeat();
                break;
            case TIAN_XIA_BI:
                res = resourceModelData.getMm();
                break;
            case REFINING_MATRIX_STONE:
                res = resourceModelData.getLnm();
                break;
            case JING_JUANG:
                res = resourceModelData.getGtn();
                break;
            case QING_MEI_JIU:
                // The three wine types share one array: QING_MEI_JIU reads index 0, DU_KANG_JIU
                // index 1 and JIU_NIANG_CHUN index 2. The array must have at least three elements,
                // or these cases throw ArrayIndexOutOfBoundsException.
                res = resourceModelData.getWa()[0];
                break;
            case DU_KANG_JIU:
                res = resourceModelData.getWa()[1];
                break;
            case JIU_NIANG_CHUN:
                res = resourceModelData.getWa()[2];
                break;
            case BING_PAI:
                res = resourceModelData.getSeal();
                break;
            case SHUAI_YING:
                res = resourceModelData.getHelm();
                break;
            case YU_XI:
                res = resourceModelData.getJade();
                break;
            case HUIZHANG_CHIP:
                res = resourceModelData.getBpn();
                break;
            case DAI_BI:
                res = resourceModelData.getPdcn();
                break;
            default:
                break;
        }
        // The value is passed back unchanged from the model getter, with no clamping or
        // conversion.
        return res;
    }

}
