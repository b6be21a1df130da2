package com.pelmebex.sanguo.view.playerInfo.TwoLevViewCon;

import java.util.ArrayList;
import java.util.List;

/**
 * One running event of the activity panel: its index (EventType), its time (server seconds), its
 * name, whether its icon flashes, and every field of the server's row as text.
 */
public class EventNotice {
	public int index;
	/**
	 * Start and stop are in server seconds.
	 */
	public int startStamp;
	public int stopStamp;
	public String name;
	public boolean isFlash = false;
	/**
	 * Filled in the order of the server's fields, and addNoticeParam only appends.
	 */
	public List<String> params = new ArrayList<String>();

	public EventNotice(int index, int startStamp, int stopStamp, String name) {
		// The three-argument constructor leaves name null.
		this(index, startStamp, stopStamp);
		this.name = name;
	}

	public EventNotice(int index, int startStamp, int stopStamp) {
		this.index = index;
		this.startStamp = startStamp;
		this.stopStamp = stopStamp;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void addNoticeParam(String param) {
		params.add(param);
	}

	public void setFlash(boolean isFlash) {
		this.isFlash = isFlash;
	}
}
