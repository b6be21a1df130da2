package com.pelmebex.sanguo.model.gem;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * 炼魂: the refine state of the war-defend items (index = item id: 6 拒马, 7 法阵, 8 橹盾) and
 * today's refines, under ModelDataRoot key "grmd".
 */
public class GemRefineModelData extends ModelDataSimple {

	/**
	 * Index this array by item id, not by position. It is null when "sc" is absent.
	 */
	@SerializedName("sc")
	private RefineItem[] sc;
	/** 今日高级炼魂次数 */
	@SerializedName("zsun")
	private int zsun;
	/** 今日低级炼魂次数 */
	@SerializedName("zlun")
	private int zlun;

	public RefineItem[] getSc() {
		return sc;
	}

	public int getzsun() {
		return zsun;
	}

	public int getzlun() {
		return zlun;
	}

	/** One item's refine level and the experience towards the next. */
	public static class RefineItem {
		/**
		 * A missing key leaves 0 for level and experience alike.
		 */
		@SerializedName("lv")
		private int lv;
		@SerializedName("ex")
		private int ex;

		public int getLv() {
			return lv;
		}

		public int getEx() {
			return ex;
		}
	}
}
