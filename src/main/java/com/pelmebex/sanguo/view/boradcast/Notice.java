package com.pelmebex.sanguo.view.boradcast;

/**
 * A notice to show in BoradCastView: its page's address, its title and its size as shares of the
 * screen's width and height.
 */
public class Notice {
	private final String url;
	private final String title;
	/**
	 * Defaults to the whole screen. setSize keeps the array it is given, not a copy.
	 */
	private float[] size = { 1f, 1f };

	public Notice(String url, String title) {
		this.url = url;
		this.title = title;
	}

	public void setSize(float[] wh) {
		size = wh;
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public float[] getSize() {
		return size;
	}
}
