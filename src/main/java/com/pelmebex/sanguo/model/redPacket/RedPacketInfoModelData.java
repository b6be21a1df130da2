/*
 * Holds one red packet as Gson reads it from JSON: sender id and name, send type, channel, size
 * type, timestamp, list id, resource types, remaining count and several flags. Each field's key is
 * also a public String constant, so callers working with raw JSON use the same strings.
 * RedPacketPlayerInfoModelData declares an array of this class under "srel", so Gson builds one of
 * these for each element there. Absent keys leave fields at 0, false or null.
 */
package com.pelmebex.sanguo.model.redPacket;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

import java.util.Arrays;

/**
 * 
 * 类介绍：红包信息
 *
 */
public class RedPacketInfoModelData extends ModelDataSimple
{
	
	/**
	 * The constants without Javadoc follow the same pattern. Each value is the wire key that the
	 * matching annotation below must repeat exactly.
	 */
	public static final String RED_ENVELOPE_SENDER_ID = "resi";
	
	public static final String RED_ENVELOPE_SENDER_NAME = "resn";
	
	public static final String RED_ENVELOPE_SEND_TYPE = "rest";
	
	/** 红包发送渠道 */
	public static final String RED_ENVELOPE_SEND_CHANNEL_TYPE = "resct";
	
	/** 红包大小类型 */
	public static final String RED_ENVELOPE_ID_TYPE = "reit";
	
	public static final String SEND_RED_ENVELOPE_TIMESTAMP = "sret";
	
	public static final String RED_ENVELOPE_LIST_ID = "reli";
	
	public static final String RED_ENVELOPE_RESOURCE_TYPE = "rert";
	
	public static final String RED_ENVELOPE_REMAIN_NUMBER = "rern";
	
	public static final String HAS_RECEIVED_FLAG = "hrf";
	
	public static final String HAS_GET_CRITIAL_FLAG = "hgcf";
	
	public static final String IS_CREATE_EXTRA_RED_ENVELOPE = "icere";
	
	public static final String EXTRA_WORLD_RED_ENVELOPE = "ewre";
	
	/**
	 * These annotation strings are kept in step with the constants above by hand. Renaming a field
	 * is harmless, but changing a string here alone stops Gson from reading that key.
	 */
	@SerializedName("resi")
	private int red_envelope_sender_id;
	
	@SerializedName("resn")
	private String red_envelope_sender_name;
	
	@SerializedName("rest")
	private int red_envelope_send_type;
	
	/** 红包发送渠道 */
	@SerializedName("resct")
	private int red_envelope_send_channel_type;
	
	/** 红包大小类型 */
	@SerializedName("reit")
	private int red_envelope_id_type;
	
	@SerializedName("sret")
	private int send_red_envelope_timestamp;
	
	@SerializedName("reli")
	private int red_envelope_list_id;
	
	/**
	 * This is the only array field. Its getter returns the array uncopied, and it is null when
	 * "rert" is absent.
	 */
	@SerializedName("rert")
	private int[] red_envelope_resource_type;
	
	/**
	 * No range check is made, so whatever integer the JSON gives, including a negative one, is
	 * stored as is.
	 */
	@SerializedName("rern")
	private int red_envelope_remain_number;
	
	/**
	 * This field and the next two are read from JSON true/false. A missing key also yields false,
	 * so callers can't tell absent from false.
	 */
	@SerializedName("hrf")
	private boolean has_received_flag;
	
	@SerializedName("hgcf")
	private boolean has_get_critial_flag;
	
	@SerializedName("icere")
	private boolean is_create_extra_red_envelope;
	
	/**
	 * Unlike the boolean before it, this value is an int, so the JSON must carry a number under
	 * "ewre", and absence reads as 0.
	 */
	@SerializedName("ewre")
	private int extra_world_red_envelope;

	public int getRed_envelope_sender_id()
	{
		return red_envelope_sender_id;
	}

	public String getRed_envelope_sender_name()
	{
		return red_envelope_sender_name;
	}

	public int getRed_envelope_send_type()
	{
		return red_envelope_send_type;
	}

	public int getRed_envelope_send_channel_type()
	{
		return red_envelope_send_channel_type;
	}

	public int getRed_envelope_id_type()
	{
		return red_envelope_id_type;
	}

	public int getSend_red_envelope_timestamp()
	{
		return send_red_envelope_timestamp;
	}

	public int getRed_envelope_list_id()
	{
		return red_envelope_list_id;
	}

	/**
	 * Returns the live array, so a caller that edits it changes this record, including the copy
	 * held inside a player's send list.
	 */
	public int[] getRed_envelope_resource_type()
	{
		return red_envelope_resource_type;
	}

	public int getRed_envelope_remain_number()
	{
		return red_envelope_remain_number;
	}

	public boolean isHas_received_flag()
	{
		return has_received_flag;
	}
	
	public boolean isHas_get_critial_flag()
	{
		return has_get_critial_flag;
	}
	
	public boolean isIs_create_extra_red_envelope()
	{
		return is_create_extra_red_envelope;
	}
	
	public int getExtra_world_red_envelope()
	{
		return extra_world_red_envelope;
	}
	
	@Override
	public String toString()
	{
		// Prints red_envelope_resource_type through Arrays.toString, which yields "null" when the
		// key was absent.
		return "RedPacketInfoModelData [red_envelope_sender_id=" + red_envelope_sender_id + ", red_envelope_sender_name=" + red_envelope_sender_name + ", red_envelope_send_type=" + red_envelope_send_type + ", red_envelope_send_channel_type=" + red_envelope_send_channel_type + ", red_envelope_id_type=" + red_envelope_id_type + ", send_red_envelope_timestamp="
				+ send_red_envelope_timestamp + ", red_envelope_list_id=" + red_envelope_list_id + ", red_envelope_resource_type=" + Arrays.toString(red_envelope_resource_type) + ", red_envelope_remain_number=" + red_envelope_remain_number + ", has_received_flag=" + has_received_flag + ", has_get_critial_flag=" + has_get_critial_flag + ", is_create_extra_red_envelope=" + is_create_extra_red_envelope + ", extra_world_red_envelope=" + extra_world_red_envelope
				+ "]";
	}

	
	
}
