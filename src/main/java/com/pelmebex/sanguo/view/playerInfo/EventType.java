/*
 * Defines integer ids for kinds of player-info events and gift entries, as plain constants with no
 * behaviour.
 */
package com.pelmebex.sanguo.view.playerInfo;

/**
 * Values 1 to 28 run without gaps and NEWBIE_WELFARE stands apart at 100. Ids are compared as
 * plain ints, so a new one must not reuse an existing value. USER_DEFINE_GIFT_BAG's 13 is the same
 * number GiftCollAdapter tests as a literal to pick its gift-bag branch.
 */
public class EventType {	
	//第一个礼包
	public static final int LOGIN_GIFTBAG=1;
	
	//第二个礼包
	public static final int PRAY_GIFTBAG=2;
	
	//第三个礼包
	public static final int FIRST_CHARGE_GIFTBAG=3;
	
	//在线奖励
	public static final int ONLINE_REWARD = 4;
	
	public static final int ACTIVE_REWARD = 5;
	
	public static final int VIP_GIFTBAG=6;
	
	public static final int EMAIL=7;
	
	//充值活动
	public static final int RECHARGE_ACTIVITY = 8;
	//消费活动
	public static final int COMSUME_ACTIVITY =  9;
	
	//限时资源包信息
	public static final int LIMITE_RESOURCE_PACKAGE = 10;
	
	//充值实物
	public static final int RECHARGE_PRESENT = 11;
	
	//服务器巡回
	public static final int TOUR_GIFT=12;
	
	//自定义礼包
	public static final int USER_DEFINE_GIFT_BAG=13;
	
	//神秘商人
	public static final int MESTERIOUS_BUSSINESSMAN = 14;
	
	//寻宝
	public static final int TREASURE_HUNT=15;	
	
	//充值积分
	public static final int RECHARGE_INTEGRAL = 16;
	
	//每日首充
	public static final int DAILY_FIRST_RECHARGE = 17;
	
	//战网组队
	public static final int BATTLE_NET_TEAM = 18;
	
	//充值排行
	public static final int RECHARGE_RANKLIST = 19;
	
	//聚宝盆
	public static final int TREASURE_BOWL = 20;
	
	//回归有礼
	public static final int COME_BACK_GIFT_BAG = 21;

	//成就有礼
	public static final int ACHIEVEMENT = 22;
	
	//任务墙
	public static final int TASK_WALL = 23;
	
	//碎宝箱
	public static final int CRASH_BOX = 24;
	
	//每周限购
	public static final int WEEKLY_BUY = 25;
	
	//自定义中转地图
	public static final int USER_DEFINE_MAP = 26;
	
	//红包
	public static final int RED_PACKET = 27;
	
	//跨服捐献
	public static final int SPAN_NET_DONATE = 28;
	
	//新手福利
	public static final int NEWBIE_WELFARE = 100;
}
