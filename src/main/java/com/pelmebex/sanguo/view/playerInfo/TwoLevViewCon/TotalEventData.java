package com.pelmebex.sanguo.view.playerInfo.TwoLevViewCon;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @description : 全民活动数据类
 */
public class TotalEventData {

	// 正在进行中的活动
	public static HashMap<Integer, EventNotice> noticeList = new HashMap<Integer, EventNotice>();
	/**开启活动的顺序，保证每次取出的顺序一样*/
	public static ArrayList<Integer> list  = new ArrayList<Integer>();
	/**活动配置类型*/
	public static int type = 0;
}
