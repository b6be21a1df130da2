/*
 * Carries one mail as Gson maps it from short JSON keys: shared header fields such as type, team,
 * title, content, sender, send time and read flag, plus groups of optional fields used by
 * different mail kinds, including battle, legion, KINDOMFIGHT, boss, chess, charge and reward
 * data. Keys missing from the JSON leave their fields untouched, so unused fields keep their
 * defaults. Getters return fields directly, and only some fields have setters.
 */
package com.pelmebex.sanguo.model.mail;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;
import com.pelmebex.sanguo.model.killBoss.KillBossMail;

public class Mail extends ModelDataSimple {

	/**
	 * Each key below is the JSON name of exactly one field in this class; Gson refuses a class in
	 * which two fields declare the same serialized name, so a new key must not reuse any of these
	 * strings.
	 */
	public final static String TYPE = "tp";// 邮件类型
	public final static String TEAM = "tm";// 队伍方
	public final static String TITLE = "tt";
	public final static String CONTENT = "ct";
	public final static String BATTLE_ADRESS = "ba";
	public final static String RUSH_TYPE = "rt";
	public final static String RECLAIM_TYPE = "gnt";
	public final static String GAIN = "gn";// 系统邮件奖励
	public final static String IS_HOLD_TIME_FINISH = "ihtf";// 占领时长计时是否完成
	public final static String IS_DEF_RUSHING = "idr";// 防守方是否在被震慑
	public final static String EQUMENT_ID = "ei";// 装备id
	public final static String IS_FROM_SHOW = "ifs";// 是否来自详情
	public final static String IS_READED = "ir";//是否已读
	public final static String PLAYER_NICK_NAME = "pn";//昵称
	public final static String IS_ATK_PLAYER = "iap";//是否打玩家
	public final static String IS_ATK_WIN = "iaw";//是否打赢
	public final static String BUILDING_ID = "bid";//据点id
	public final static String IS_ATK_LEGION = "ial";//是否打军团
	public final static String IS_ATK_LEGION_WIN = "ialw";//是否打赢
	public final static String LEGION_NAME = "ln";//军团名字
	public final static String DEFEND_CITY = "dc";//守城奖励
	public final static String GET_REWARD = "gr";//是否领取奖励
	public final static String CHESS_PARAMS = "cyr";//棋局邮件参数
	public final static String KINDOMFIGHT_WIN_KINDOMID = "kfwk";//奖励国家的id
	public final static String KINDOMFIGHT_SINGLEBATTLE_WIN_REWARD_WEIWANG = "kfww";//单挑胜利奖励威望值
	public final static String KINDOMFIGHT_BATTLETILE = "kfbt";
	public final static String KINDOMFIGHT_BATTLE_NUMBER = "kfbn";// 国战交战邮件（第n次）
	public final static String KINDOMFIGHT_SINGLEBATTLE_FAIL_NAME = "kffn";// 被挑战玩家名字
	public final static String KINDOMFIGHT_SINGLEBATTLE_FAIL_KINDOMID = "kffk";//被挑战国家id
	public final static String KINDOMFIGHT_CHEER_REWARD = "kfcr";//助威的奖励威望
	public final static String KILL_BOSS_EMAIL = "kbm";//击杀boss 邮件
	public final static String BATTLENET_EMAIL_PARAMTERS = "cta";
	public final static String CROSS_SERVER_FORM_TEAM_REWARDS = "rwa";//跨服组队奖励领取
	public final static String PASSGATE_KILLGENERAL_REWARDS = "rw";//过关斩将击杀副将邮件
	public final static String MINEFIGHT_REWARD = "sl";
	/**
	 * The charge money amount and channel are bound to String fields, while the gold amounts under
	 * cg and cgg are ints.
	 */
	public final static String CHARGE_MONY = "cgpa";
	public final static String CHARGE_CHANNEL = "cgpt";
	public final static String CHARGE_GOLD = "cg";
	public final static String CHARGE_GOLD_GIFT = "cgg";
	public final static String SENDER_ID = "si";
	public final static String SENDER_NAME = "sn";
	public final static String SEND_TIME = "st";
	
	@SerializedName(CHARGE_GOLD)
	int charge_gold;
	
	@SerializedName(CHARGE_GOLD_GIFT)
	int charge_gold_gift;
	
	@SerializedName(KINDOMFIGHT_BATTLE_NUMBER)
	private int kindomFightBattleNum;
	
	/**
	 * A nested object under kbm; it stays null for any mail whose JSON lacks that key.
	 */
	@SerializedName(KILL_BOSS_EMAIL)
	private KillBossMail killBossMail;
	
	@SerializedName(MINEFIGHT_REWARD)
	private int mineFightReward;
	
	/**
	 * Declared as Object[], so with Gson's default settings JSON numbers inside it become Double
	 * and JSON objects become maps; readers must cast each element to match.
	 */
	@SerializedName(CHESS_PARAMS)
	private Object[] chessParams;
	
	/**
	 * Rewards go in a 2D array under key "rw"; getCrossServerTeamRewards reads a separate array under "rwa".
	 */
	@SerializedName(PASSGATE_KILLGENERAL_REWARDS)
	private int[][] rewards;
	
	/**
	 * Null whenever the JSON has no rwa key, and getCrossServerTeamRewards hands that null
	 * straight to its caller.
	 */
	@SerializedName(CROSS_SERVER_FORM_TEAM_REWARDS)
	private int[][] crossServerTeamRewards;
	
	/**
	 * A byte field, as is kindomFightSingleBattleFailKindomId, so the id must fall within
	 * -128..127 to be held unchanged.
	 */
	@SerializedName(KINDOMFIGHT_WIN_KINDOMID)
	private byte kindomFightWinKindomId;
	
	/**
	 * Same untyped element handling as chessParams.
	 */
	@SerializedName(BATTLENET_EMAIL_PARAMTERS)
	private Object[] battleNetEmailParamters;
	
	@SerializedName(KINDOMFIGHT_SINGLEBATTLE_WIN_REWARD_WEIWANG)
	private int kindomFightSingleBattleWinRewardWeiWang;
	
	@SerializedName(KINDOMFIGHT_SINGLEBATTLE_FAIL_NAME)
	private String kindomFightSingleBattleFailName;
	
	@SerializedName(KINDOMFIGHT_CHEER_REWARD)
	private int kindomFightCheerReward;
	
	@SerializedName(KINDOMFIGHT_SINGLEBATTLE_FAIL_KINDOMID)
	private byte kindomFightSingleBattleFailKindomId;
	
	@SerializedName(KINDOMFIGHT_BATTLETILE)
	private long kindomFightBattleTime;
	
	/**
	 * This and every later field in the class have package access, so classes in the same package
	 * can read or change them directly, bypassing the accessors.
	 */
	@SerializedName(BUILDING_ID)
    int building_id;
	
	@SerializedName(IS_ATK_WIN)
    boolean is_atk_win;
	
	@SerializedName(IS_ATK_PLAYER)
    boolean is_atk_player;
	
	@SerializedName(IS_ATK_LEGION_WIN)
    boolean is_atk_legion_win;
	
	@SerializedName(CHARGE_MONY)
    String charge_money;
	
	@SerializedName(CHARGE_CHANNEL)
    String charge_channel;
	
	@SerializedName(IS_ATK_LEGION)
    boolean is_atk_legion;
	
	@SerializedName(PLAYER_NICK_NAME)
    String player_nick_name;
	
	@SerializedName(LEGION_NAME)
    String legion_name;
	
	@SerializedName(GET_REWARD)
    int get_reward;
	
	@SerializedName(DEFEND_CITY)
    int defend_city;
	
	/**
	 * Starts as an empty string when the constructor runs, unlike the other String fields, which
	 * default to null; an explicit null under ba in the JSON still overwrites it with null.
	 */
	@SerializedName(BATTLE_ADRESS)
	String battle_adress = "";

	@SerializedName(RUSH_TYPE)
	int rush_type;

	@SerializedName(RECLAIM_TYPE)
	int reclaim_type;

	@SerializedName(GAIN)
	int gain;

	@SerializedName(IS_HOLD_TIME_FINISH)
	boolean is_hole_time_finish;

	@SerializedName(IS_DEF_RUSHING)
	boolean is_def_rushing;

	@SerializedName(EQUMENT_ID)
	int equment_id;

	@SerializedName(IS_FROM_SHOW)
	boolean is_from_show;

	/**
	 * Set locally through setReaded and read through getIsReaded; it is false also when the JSON
	 * has no ir key.
	 */
	@SerializedName(IS_READED)
	boolean isReaded;

	/**
	 * type and team are bytes, so any code stored in them must lie within -128..127.
	 */
	@SerializedName(TYPE)
	byte type;

	@SerializedName(TEAM)
	byte team;

	@SerializedName(TITLE)
	String title;

	@SerializedName(CONTENT)
	String content;

	/** 发件人姓名 */
	@SerializedName(SENDER_NAME)
	String senderName;

	/** 发件人id */
	@SerializedName(SENDER_ID)
	int senderId;

	/** 发送时间 */
	@SerializedName(SEND_TIME)
	long sendTime;

	int id;

	public int getMineFightReward() {
		return mineFightReward;
	}
	
	public KillBossMail getKillBossMail() {
		return killBossMail;
	}

	/**
	 * Returns the array itself, not a copy, so changing its elements changes this mail; null when
	 * cyr was absent.
	 */
	public Object[] getChessParams() {
		return chessParams;
	}

	public byte getKindomFightWinKindomId() {
		return kindomFightWinKindomId;
	}

	public void setKindomFightWinKindomId(byte kindomFightWinKindomId) {
		this.kindomFightWinKindomId = kindomFightWinKindomId;
	}

	public int getKindomFightBattleNum() {
		return kindomFightBattleNum;
	}
	
	public String getChargeChannel() {
		return charge_channel;
	}

	public void setKindomFightBattleNum(int kindomFightBattleNum) {
		this.kindomFightBattleNum = kindomFightBattleNum;
	}

	public int getKindomFightCheerReward() {
		return kindomFightCheerReward;
	}

	public void setKindomFightCheerReward(int kindomFightCheerReward) {
		this.kindomFightCheerReward = kindomFightCheerReward;
	}

	public long getKindomFightBattleTime() {
		return kindomFightBattleTime;
	}

	public void setKindomFightBattleTime(long kindomFightBattleTime) {
		this.kindomFightBattleTime = kindomFightBattleTime;
	}

	public byte getKindomFightSingleBattleFailKindomId() {
		return kindomFightSingleBattleFailKindomId;
	}

	public void setKindomFightSingleBattleFailKindomId(
			byte kindomFightSingleBattleFailKindomId) {
		this.kindomFightSingleBattleFailKindomId = kindomFightSingleBattleFailKindomId;
	}

	public String getKindomFightSingleBattleFailName() {
		return kindomFightSingleBattleFailName;
	}

	public void setKindomFightSingleBattleFailName(
			String kindomFightSingleBattleFailName) {
		this.kindomFightSingleBattleFailName = kindomFightSingleBattleFailName;
	}

	public int getKindomFightSingleBattleWinRewardWeiWang() {
		return kindomFightSingleBattleWinRewardWeiWang;
	}

	public void setKindomFightSingleBattleWinRewardWeiWang(
			int kindomFightSingleBattleWinRewardWeiWang) {
		this.kindomFightSingleBattleWinRewardWeiWang = kindomFightSingleBattleWinRewardWeiWang;
	}
	
	public int getCharge_gold() {
		return charge_gold;
	}
	
	public int getCharge_gold_gift() {
		return charge_gold_gift;
	}

	public String getCharge_money() {
		return charge_money;
	}

	public String getLegionName() {
		return legion_name;
	}

	public int getDefendCity() {
		return defend_city;
	}
	
	public int getGetReward() {
		return get_reward;
	}

	public boolean getIsAtkLegion() {
		return is_atk_legion;
	}

	public boolean getIsAtkLegionWin() {
		return is_atk_legion_win;
	}

	public int getBuilding_id() {
    	return building_id;
    }

	public void setBuilding_id(int building_id) {
    	this.building_id = building_id;
    }
	
	
	public boolean isIs_atk_player() {
    	return is_atk_player;
    }

	
	
	public void setIs_atk_player(boolean is_atk_player) {
    	this.is_atk_player = is_atk_player;
    }

	
	
	public boolean isIs_atk_win() {
    	return is_atk_win;
    }

	
	
	public void setIs_atk_win(boolean is_atk_win) {
    	this.is_atk_win = is_atk_win;
    }

	

	public String getPlayer_nick_name() {
    	return player_nick_name;
    }

	

	public void setPlayer_nick_name(String player_nick_name) {
    	this.player_nick_name = player_nick_name;
    }

	public String getBattle_adress() {
		return battle_adress;
	}

	public void setBattle_adress(String battle_adress) {
		this.battle_adress = battle_adress;
	}

	public int getRush_type() {
		return rush_type;
	}

	public void setRush_type(int rush_type) {
		this.rush_type = rush_type;
	}

	public int getReclaim_type() {
		return reclaim_type;
	}

	public void setReclaim_type(int reclaim_type) {
		this.reclaim_type = reclaim_type;
	}
	
	/**
	 * Same value as getReclaim_type: both return reclaim_type, so either accessor can be used.
	 */
	public int getReclaimType() {
		return reclaim_type;
	}


	public int getGain() {
		return gain;
	}

	public void setGain(int gain) {
		this.gain = gain;
	}

	public boolean isIs_hole_time_finish() {
		return is_hole_time_finish;
	}

	public void setIs_hole_time_finish(boolean is_hole_time_finish) {
		this.is_hole_time_finish = is_hole_time_finish;
	}

	public boolean isIs_def_rushing() {
		return is_def_rushing;
	}

	public void setIs_def_rushing(boolean is_def_rushing) {
		this.is_def_rushing = is_def_rushing;
	}

	public int getEqument_id() {
		return equment_id;
	}

	public void setEqument_id(int equment_id) {
		this.equment_id = equment_id;
	}

	public boolean isIs_from_show() {
		return is_from_show;
	}

	public void setIs_from_show(boolean is_from_show) {
		this.is_from_show = is_from_show;
	}

	public int getId() {
		return id;
	}

	/**
	 * A long under key st; it is 0 when the JSON omitted that key.
	 */
	public long getSendTime() {
		return sendTime;
	}

	public boolean getIsReaded() {
		return isReaded;
	}

	public byte getType() {
		return type;
	}

	public byte getTeam() {
		return team;
	}

	public String getTitle() {
		return title;
	}

	public String getSenderName() {
		return senderName;
	}

	public int getSenderId() {
		return senderId;
	}

	public String getContent() {
		return content;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

	public void setReaded(boolean isReaded) {
		this.isReaded = isReaded;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public void setTeam(byte team) {
		this.team = team;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public void setSenderId(int senderId) {
		this.senderId = senderId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Object[] getBattleNetEmailParamters() {
		return battleNetEmailParamters;
	}

	/**
	 * Returns the stored two-dimensional array without copying, so edits through it alter this
	 * mail's rewards.
	 */
	public int[][] getRewards() {
		return rewards;
	}

	public int[][] getCrossServerTeamRewards() {
		return crossServerTeamRewards;
	}

}
