/*
 * Read-only Gson model for one player's entry in the donation data. Each field is bound to a short
 * JSON key through the public key constants. With no setters, the values come only from
 * deserialization.
 */
package com.pelmebex.sanguo.model.spanNetDonate;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

public class NetDonateplayInfoModel extends ModelDataSimple {

	/**
	 * These constants are the JSON keys; renaming a constant's value breaks parsing of existing
	 * payloads.
	 */
	public static final String PLAY_ID = "player_id";
	public static final String PDV = "pdv";
	public static final String DRP = "drp";
	public static final String DPN = "dpn";
	public static final String DSN = "dsn";
	
	public NetDonateplayInfoModel() {
		super();
	}

	@SerializedName(PLAY_ID)
	private int play_id;
	@SerializedName(PDV)
	private int personal_donate_value;
	
	@SerializedName(DRP)
	private int donateRankPoint;
	@SerializedName(DSN)
	private String donateServerName;
	@SerializedName(DPN)
	private String donatePlayerName;
	
	public int getPlay_id() {
		return play_id;
	}

	public int getPersonal_donate_value() {
		return personal_donate_value;
	}

	/**
	 * Returns donateRankPoint, the field bound to the drp key.
	 */
	public int getDrp() {
		return donateRankPoint;
	}

	public String getDsn() {
		return donateServerName;
	}

	public String getDpn() {
		return donatePlayerName;
	}

}
