/*
 * Plain holder for one grid entry: an index, a start and stop time, and a display name, all set by
 * the constructor.
 */
package com.pelmebex.sanguo.view.playerInfo.GiftCollection;

public class Notice {
	public int index=0;// 礼包ID
	public long startStamp=0;//活动开始时间
	public long stopStamp=0;//结束时间
	public String name;

	
	public Notice(int index,long startStamp,long stopStamp,String name)
	{
		this.index = index;
		this.startStamp = startStamp;
		this.stopStamp = stopStamp;
		this.name = name;
	}
}
