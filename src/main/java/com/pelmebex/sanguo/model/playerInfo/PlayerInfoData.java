/*
 * Maps the player's figures from short JSON keys, each named by a public constant, onto fields
 * that Gson fills; the getters hand them back unchanged. Missing keys leave numbers at 0 and flags
 * at false. Only getSimplePlayerInfo adds logic: when no nested "spi" object arrived, it builds an
 * empty SimplePlayerInfo on the first call and keeps it, so every later call returns that same
 * object.
 */
package com.pelmebex.sanguo.model.playerInfo;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The player's own figures, under ModelDataRoot key "pi".
 */
public class PlayerInfoData extends ModelDataSimple {

    /**
     * Each of the sixteen constants below names the key of exactly one field in this class.
     */
    public static final String KINDOM_ID = "kid";
    public static final String LEVEL = "lv";
    public static final String GOLD = "gl";
    public static final String SILVER = "sv";
    public static final String JUNGONG = "jg";
    public static final String JUNLING = "jl";
    public static final String WEIWANG = "ww";
    public static final String HONOUR = "ho";
    public static final String VIP_LEVEL = "vl";
    public static final String PLAYER_ID = "pid";
    public static final String GAME_STEP = "gs";
    public static final String TODAY_BUY_JUNLING = "tbj";
    public static final String WAR_PROGRESS = "wpr";
    public static final String OFFICIAL_LEVEL = "ol";
    public static final String SIMPLE_PLAYER_INFO = "spi";
    public static final String DRAWED_SALARY = "ds";

    /**
     * Stored as a byte, so the value must fit in -128..127. It is 0 when absent, whereas the
     * nested spi's own kid defaults to -1.
     */
    @SerializedName(KINDOM_ID)
    private byte kindomId;
    /** 主城等级 */
    @SerializedName(LEVEL)
    private short level;
    /** 金币 */
    @SerializedName(GOLD)
    private int gold;
    /** 银币 */
    @SerializedName(SILVER)
    private int silver;
    /** 军功 */
    @SerializedName(JUNGONG)
    private int jungong;
    /** 军令 */
    @SerializedName(JUNLING)
    private int junling;
    /** 威望 */
    @SerializedName(WEIWANG)
    private int weiwang;
    /** 荣誉 */
    @SerializedName(HONOUR)
    private int honour;
    /** VIP等级 */
    @SerializedName(VIP_LEVEL)
    private byte vipLevel;
    @SerializedName(PLAYER_ID)
    private int playerId;
    /** 征战进度 */
    @SerializedName(GAME_STEP)
    private int gameStep;
    /** 今日已购买军令数 */
    @SerializedName(TODAY_BUY_JUNLING)
    private int todayBuyJunling;
    /** 征战进度 */
    @SerializedName(WAR_PROGRESS)
    private int warProgress;
    /** 威望官职等级 */
    @SerializedName(OFFICIAL_LEVEL)
    private short officialLevel;
    /** 国家与军团 */
    @SerializedName(SIMPLE_PLAYER_INFO)
    private SimplePlayerInfo simplePlayerInfo;
    /** 今日是否已领俸禄 */
    @SerializedName(DRAWED_SALARY)
    private boolean drawedSalary;

    public byte getKindomId() {
        return kindomId;
    }

    /**
     * Boxes the short level into a Short on each call; compare the values by unboxing them, not
     * with ==.
     */
    public Short getLevel() {
        return level;
    }

    public int getGold() {
        return gold;
    }

    public int getSilver() {
        return silver;
    }

    public int getJungong() {
        return jungong;
    }

    public int getJunling() {
        return junling;
    }

    public int getWeiwang() {
        return weiwang;
    }

    public int getHonour() {
        return honour;
    }

    public byte getVipLevel() {
        return vipLevel;
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getGameStep() {
        return gameStep;
    }

    public int getTodayBuyJunling() {
        return todayBuyJunling;
    }

    public int getWarProgress() {
        return warProgress;
    }

    public short getOfficialLevel() {
        return officialLevel;
    }

    public SimplePlayerInfo getSimplePlayerInfo() {
        // A missing or null "spi" would otherwise reach callers as null; the object created here
        // has kindomId -1 and a null legion name.
        if (simplePlayerInfo == null) {
            simplePlayerInfo = new SimplePlayerInfo();
        }
        return simplePlayerInfo;
    }

    public boolean isDrawedSalary() {
        return drawedSalary;
    }
}
