/*
 * Holds one red-packet activity record that Gson fills from JSON. Each private field is bound by
 * @SerializedName to a short key, and the same key is also published as a public String constant,
 * so code that reads or builds the raw JSON can use the constant instead of retyping the string.
 * The class has no logic beyond getters and toString. Gson writes the fields reflectively, so no
 * setters or constructor are needed, and a key missing from the JSON leaves its field at 0, false
 * or null.
 */
package com.pelmebex.sanguo.model.redPacket;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

import java.util.Arrays;

/**
 * 
 * 类介绍：红包活动信息
 *
 */
public class RedPacketActiveInfoModelData extends ModelDataSimple
{
	/**
	 * 活动ID
	 */
	public static final String ACTIVITY_ID = "activity_id";
	
	/**
	 * 判断活动是否开始标志
	 */
	public static final String IS_ACTIVITY_RUNNING = "iar";
	
	/**
	 * 活动编辑时间
	 */
	public static final String ACTIVITY_EDIT_TIME = "aet";
	
	/**
	 * 活动开启时间
	 */
	public static final String ACTIVITY_OPEN_TIME = "aot";
	
	/**
	 * 活动关闭时间
	 */
	public static final String ACTIVITY_CLOSE_TIME = "act";
	
	/**
	 * 发现红包的活动红包ID列表
	 */
	public static final String ACTIVITY_RED_ENVELOPE_LIST = "arel";
	
	/**
	 * 发现红包的活动红包ID类型列表
	 */
	public static final String ACTIVITY_RED_ENVELOPE_ID_TYPE_LIST = "areitl";
	
	/**
	 * 发现红包的活动红包价钱列表
	 */
	public static final String ACTIVITY_RED_ENVELOPE_PRICE_LIST = "arepl";
	
	/**
	 * 福利红包标志
	 */
	public static final String WELFARE_RED_ENVELOPE_FLAG = "wref";
	
	/**
	 * Each annotation string must stay identical to its matching constant above, since nothing in
	 * code links the two. If one changes alone, Gson no longer finds the key and leaves the field
	 * at its default without any error.
	 */
	@SerializedName("activity_id")
	private int activity_id;
	
	@SerializedName("iar")
	private boolean is_activity_running;
	
	@SerializedName("aet")
	private long activity_edit_time;
	
	@SerializedName("aot")
	private long activity_open_time;
	
	@SerializedName("act")
	private int activity_close_time;
	
	/**
	 * Gson expects a JSON array of integer arrays for this key, and the rows may differ in length.
	 * The getter returns this same reference, so a caller that edits the array changes this
	 * object.
	 */
	@SerializedName("arel")
	private int[][] activity_red_envelope_list;
	
	@SerializedName("areitl")
	private int[] activity_red_envelope_id_type_list;
	
	@SerializedName("arepl")
	private int[] activity_red_envelope_price_list;
	
	@SerializedName("wref")
	private int welfare_red_envelope_flag;

	public int getActivity_id()
	{
		return activity_id;
	}

	public boolean isIs_activity_running()
	{
		return is_activity_running;
	}

	public long getActivity_edit_time()
	{
		return activity_edit_time;
	}

	public long getActivity_open_time()
	{
		return activity_open_time;
	}
	
	/**
	 * Reads the same activity_close_time field as getActivity_close_time, so the two getters
	 * always return equal values.
	 */
	public int getActivity_close_sendRedPacket_time()
	{
		return activity_close_time;
	}

	public int getActivity_close_time()
	{
		return activity_close_time;
	}

	public int[][] getActivity_red_envelope_list()
	{
		return activity_red_envelope_list;
	}

	public int[] getActivity_red_envelope_id_type_list()
	{
		return activity_red_envelope_id_type_list;
	}

	public int[] getActivity_red_envelope_price_list()
	{
		return activity_red_envelope_price_list;
	}

	public int getWelfare_red_envelope_flag()
	{
		return welfare_red_envelope_flag;
	}

	@Override
	public String toString()
	{
		// Arrays.toString returns "null" for an absent array instead of throwing, so logging a
		// partly filled object works.
		return "RedPacketActiveInfoModelData [activity_id=" + activity_id + ", is_activity_running=" + is_activity_running + ", activity_edit_time=" + activity_edit_time + ", activity_open_time=" + activity_open_time + ", activity_close_time=" + activity_close_time + ", activity_red_envelope_list=" + Arrays.toString(activity_red_envelope_list) + ", activity_red_envelope_id_type_list="
				+ Arrays.toString(activity_red_envelope_id_type_list) + ", activity_red_envelope_price_list=" + Arrays.toString(activity_red_envelope_price_list) + ", welfare_red_envelope_flag=" + welfare_red_envelope_flag + "]";
	}

}
