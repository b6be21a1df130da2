/*
 * Turns a numeric game-progress step into the index and name of the map it belongs to, and lists
 * the step values that mark finished stages. Each map owns a band of 1000 steps, so both lookups
 * divide the step by 1000 and pick that slot in MAP_NAMES. Steps past the last band are clamped to
 * the last entry, so a high step never runs off the array. The DEFEATED_ and MIGRATED_ constants
 * are plain step values that fall into these bands; nothing here checks them against the array.
 */
package com.pelmebex.sanguo.model.playerInfo;

public class GameStepDefine
{
	/**
	 * Ordered by band: entry i covers steps i*1000 to i*1000+999. The array holds 60 names, so its
	 * last index is 59, and the clamp in both methods depends on that length.
	 */
	public static final String[] MAP_NAMES = { "张角势力", "董卓势力", "公孙瓒势力",
			"众多小势力", "张鲁势力", "袁术势力", "严白虎势力", "刘表势力", "刘璋势力", "马腾势力",
			"孟获势力", "袁绍势力", "吕布势力", "乌恒势力", "鲜卑势力", "山越势力", "匈奴势力",
			"司马懿势力", "官渡之战", "赤壁之战", "夷陵之战", "巨鹿郡", "凤仪亭", "白门楼",
			"过五关", "长坂坡", "华容道", "气周郎", "反西凉", "落凤坡", "逍遥津", "定军山",
			"单刀会", "水淹七军", "失荆州", "七步诗", "八阵图", "擒孟获", "收姜维", "失街亭",
			"空城计", "五丈原", "东兴之战", "淮南三叛", "二士争功", "司马受禅", "西陵之战",
			"三分归一", "桃园结义", "孟德献刀", "洛阳夺玺", "乱世红颜", "绝代佳人", "后宫三千",
			"五虎将", "神机妙算", "仙人指路", "蛮荒异族", "河北庭柱", "江表虎臣" };

	/**
	 * Uses the same index rule as getCompleteMapId. For example, 2013 / 1000 = 2 gives
	 * MAP_NAMES[2], and 75000 / 1000 = 75 is above 59, so it is clamped to MAP_NAMES[59]. Only the
	 * upper end is clamped: a step from -999 to 999 gives index 0, but -1000 or lower gives a
	 * negative index.
	 */
	public static final String getCompletedMapName( int gameStep )
	{
		return MAP_NAMES[ gameStep / 1000 > MAP_NAMES.length - 1 ? MAP_NAMES.length - 1
				: gameStep / 1000 ];
	}

	/**
	 * Integer division drops the remainder, so 999 gives 0, 1000 gives 1 and 34026 gives 34. Any
	 * step of 60000 or more gives 59.
	 */
	public static final int getCompleteMapId( int gameStep )
	{
		return gameStep / 1000 > MAP_NAMES.length - 1 ? MAP_NAMES.length - 1
				: gameStep / 1000;
	}

	// ------------------完成关卡--------------------------------
	public static final int DEFEATED_ZHANG_JIAO = 1000;
	/**
	 * 1100 is still in band 1 (1100 / 1000 = 1), so it maps to the same map as
	 * DEFEATED_ZHANG_JIAO.
	 */
	public static final int MIGRATED_LUO_YANG = 1100; // 击败张角第一次进入洛阳城
	public static final int DEFEATED_DONG_ZUO = 2000; // 击败董卓

	/**
	 * The extra 13 keeps this step inside band 2, the same band as DEFEATED_DONG_ZUO.
	 */
	public static final int DEFEATED_DONGZHUOXIAOBING = 2013; // 击败董卓小兵

	/**
	 * 2900 / 1000 = 2, so this step still counts as band 2, not band 3.
	 */
	public static final int DEFEATED_GONG_SUN_ZHAN_JIA_FANG = 2900;
	public static final int DEFEATED_GONG_SUN_ZHAN = 3000; // 击败公孙瓒
	public static final int DEFEATED_GUAN_LUO = 3200;
	public static final int DEFEATED_HUA_TUO = 4000;
	/**
	 * Every value from here through DEFEATED_SECOND is below 1000, so each one maps to index 0.
	 */
	public static final int DEFEATED_GUAN_HAI = 250;
	public static final int DEFEATED_DENG_MAO = 300;
	public static final int DEFEATED_ZHANG_LIANG = 400;
	public static final int DEFEATED_ZHANGJUN_FIRST = 500;
	public static final int DEFEATED_FIRST = 100;
	public static final int DEFEATED_SECOND = 200;

	public static final int DEFEATED_YUAN_SHU = 6000; // 击败袁术
	public static final int DEFEATED_ZHANG_LU = 5000;
	public static final int DEFEATED_YAN_BAI_HU = 7000;
	public final static int DEFEATED_LIU_BIAO = 8000;
	public final static int DEFEATED_LIU_ZHANG = 9000;
	public final static int DEFEATED_MA_TENG = 10000;
	public final static int DEFEATED_MENG_HUO = 11000;
	public static final int DEFEATED_YUAN_SHAO = 12000;
	public final static int DEFEATED_LV_BU = 13000;
	public final static int DEFEATED_WU_HUAN = 14000;
	public final static int DEFEATED_XIAN_BEI = 15000;
	public final static int DEFEATED_DONGYING = 16000;
	public final static int DEFEATED_XIONGNU = 17000;
	public static final int DEFEATED_SIMAYI = 18000;
	public static final int DEFEATED_CAOCHAO = 19000;
	public static final int DEFEATED_SUNQUAN = 20000;
	public static final int DEFEATED_LIUBEI = 21000;
	public static final int DEFEATED_NANHUA = 22000;
	public static final int DEFEATED_SHADONGZHUO = 23000;
	public static final int DEFEATED_KUILVBU = 24000;
	public static final int DEFEATED_YIJUEGUANYU = 25000;
	public static final int DEFEATED_YONGJUEZHAOYUN = 26000;
	public static final int DEFEATED_HUARONGDAO = 27000;
	public static final int DEFEATED_ZHENZHOUYU = 28000;
	public static final int DEFEATED_FANXILIANG = 29000;
	public static final int DEFEATED_LUOFENGPO = 30000;
	public static final int DEFEATED_XIAOYAOJIN = 31000;
	/**
	 * The offset of 25 keeps this in band 32; the next two constants are likewise 33 and 34 after
	 * division.
	 */
	public final static int DEFEATED_XIAHOUYUAN = 32025;
	public final static int DEFEATED_LUXUN = 33025;
	public final static int DEFEATED_GUANYU = 34026;

}
