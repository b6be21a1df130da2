/*
 * Builds help-page URLs by appending a page name and an optional "?help<section>" query to a base
 * string read from the game config. There are three lookups. getHelpUrl reads a static map keyed
 * by "<layout id>_<tab>" strings, HelpToBuildingUrl switches on a city building type, and
 * HelpToUrl switches on one of the type constants 3 to 25. The map is filled once by the static
 * initializer and is only read after that, by getHelpUrl. HelpViewCreator picks one of the three
 * lookups from a message's "type" value, with 1 meaning the map and 2 meaning the building switch.
 */
package com.pelmebex.sanguo.view.help;

import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.Config;
import com.pelmebex.sanguo.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so the class serves only as a holder of lookup tables and functions.
 */
public class HelpToView {

	/**
	 * This is read once when the class initializes, so a later change to Config's field is not
	 * seen here, and Config.instance() must be usable by then. Every URL is this string followed
	 * directly by the page name with no separator inserted, so any separator has to be at its end
	 * already.
	 */
	public static final String HELP_DATA_FILE = Config.instance().Help_File_Url;
	/**
	 * Keys are the decimal text of an R.layout id, an underscore, then a tab number, with "-1" for
	 * screens that have no tab. Values are the page name and query appended to HELP_DATA_FILE.
	 * Several keys may share one value. It is a plain HashMap with no synchronization, filled only
	 * in the static block.
	 */
	private static Map<String, String> _url_map = new HashMap<String, String>();
	static{
		// String concatenation turns the int id into its decimal text, so this key is
		// R.layout.mcsubsystem_tax's number followed by "_-1". A caller's tag must be built the
		// same way to match.
		_url_map.put(R.layout.mcsubsystem_tax + "_" + "-1", "index.html?help3.1");
		_url_map.put(R.layout.mcsubsystem_official + "_" + "-1", "index.html?help3.2");
		_url_map.put(R.layout.mcsubsystem_workshop + "_" + "-1", "index.html?help3.3");
		_url_map.put(R.layout.mcsubsystem_foodmarket + "_" + "-1", "index.html?help3.4");
		_url_map.put(R.layout.mcsubsystem_business + "_" + "-1", "index.html?help3.5");
		
		_url_map.put(R.layout.general_train + "_" + "-1", "index.html?help4.1");
		_url_map.put(R.layout.general_equipment + "_" + "-1", "index.html?help4.2");
		_url_map.put(R.layout.general_recruit + "_" + "-1", "index.html?help4.3");
		_url_map.put(R.layout.general_formation + "_" + "-1", "index.html?help4.4");
		_url_map.put(R.layout.general_science + "_" + "-1", "index.html?help4.5");
		_url_map.put(R.layout.general_foster + "_" + "-1", "index.html?help4.6");
		
		_url_map.put(R.layout.warehouse + "_" + "-1", "index.html?help5.1");
		_url_map.put(R.layout.better + "_" + "-1", "index.html?help5.2");
		_url_map.put(R.layout.refine + "_" + "-1", "index.html?help5.3");
		_url_map.put(R.layout.item_appoint + "_" + "-1", "index.html?help5.4");
		_url_map.put(R.layout.item_shop + "_" + "-1", "index.html?help5.5");

		_url_map.put(R.layout.main_target_panel + "_" + "-1", "index.html?help6.1");
		_url_map.put(R.layout.quest_main + "_" + "-1", "index.html?help6.2");
		_url_map.put(R.layout.quest_daily + "_" + "-1", "index.html?help6.3");
		// quest_share and activity_list below both resolve to help6.5, so two screens open the
		// same section.
		_url_map.put(R.layout.quest_share + "_" + "-1", "index.html?help6.5");
		_url_map.put(R.layout.active + "_" + "-1", "index.html?help6.4");
		
		// corps_info is keyed only under tab 3, so a tag for any other tab of it misses and falls
		// back to index.html.
		_url_map.put(R.layout.corps_info + "_" + "3", "index.html?help7.2");
		_url_map.put(R.layout.question_post + "_" + "-1", "index.html?help16.1");
		_url_map.put(R.layout.question_list + "_" + "-1", "index.html?help16.2");
		
		// An entry whose value is bare index.html gives the same URL as a missing key, because
		// getHelpUrl falls back to index.html as well.
		_url_map.put(R.layout.newbie_guide + "_" + "-1", "index.html");
		_url_map.put(R.layout.help + "_" + "-1", "index.html");
		_url_map.put(R.layout.vip_recharge + "_" + "1", "index.html?help17.1");
		_url_map.put(R.layout.vip_about + "_" + "2", "index.html?help17.2");
		_url_map.put(R.layout.gift + "_" + "3", "index.html");
		_url_map.put(R.layout.gift_new + "_" + "3", "index.html");
		_url_map.put(R.layout.vip_gift_bag + "_" + "10", "index.html?help17.2");
		_url_map.put(R.layout.other_upgrade2 + "_" + "7", "index.html?help17.4");
		_url_map.put(R.layout.game_set + "_" + "9", "index.html?help17.4");
		
		// One layout can carry several keys that differ only in tab, so corps_list opens 7.1, 7.3,
		// 7.4 or 7.5 depending on the tab that built the tag.
		_url_map.put(R.layout.corps_list + "_" + "1", "index.html?help7.1");
		_url_map.put(R.layout.corps_list + "_" + "2", "index.html?help7.3");
		_url_map.put(R.layout.corps_list + "_" + "4", "index.html?help7.4");
		_url_map.put(R.layout.corps_list + "_" + "5", "index.html?help7.5");
		_url_map.put(R.layout.corps_siege_city + "_" + "6", "index.html?help18.1");
		
		// All five player_email tabs, 0 to 4, point at the same section 15.1.
		_url_map.put(R.layout.player_email + "_" + "0", "index.html?help15.1");
		_url_map.put(R.layout.player_email + "_" + "1", "index.html?help15.1");
		_url_map.put(R.layout.player_email + "_" + "2", "index.html?help15.1");
		_url_map.put(R.layout.player_email + "_" + "3", "index.html?help15.1");
		_url_map.put(R.layout.player_email + "_" + "4", "index.html?help15.1");
		_url_map.put(R.layout.kingcompetition + "_" + "-1", "index.html?help19.1");
		
		_url_map.put(R.layout.bloody_battle_view + "_" + "-1", "index.html?help30.1");
		_url_map.put(R.layout.meritorious_statesman_house + "_" + "-1", "index.html?help19.3");
		
		_url_map.put(R.layout.arena + "_" + "-1", "index.html?help14.1");
		// This repeats the kingcompetition "-1" key with the same value, and newbie_guide repeats
		// further down. HashMap.put replaces an existing key, so for any repeated key the last put
		// in this block decides the page.
		_url_map.put(R.layout.kingcompetition + "_" + "-1", "index.html?help19.1");
		_url_map.put(R.layout.arena_rankinglist + "_" + "-1", "index.html?help14.4");
		_url_map.put(R.layout.arena_celebritylist + "_" + "-1", "index.html?help14.4");
		
		_url_map.put(R.layout.minefight + "_" + "-1", "index.html?help20.1");
		_url_map.put(R.layout.kindomfight_kinghistory + "_" + "1", "index.html?help21.3");
		_url_map.put(R.layout.kindomfight_battlehistory + "_" + "2", "index.html?help21.3");
		_url_map.put(R.layout.lingyan_pavilion + "_" + "3", "index.html?help21.4");
		
		_url_map.put(R.layout.inherit + "_" + "-1", "index.html?help4.7");
		
		_url_map.put(R.layout.gem_split + "_" + "1", "index.html?help23.1");
		_url_map.put(R.layout.gem_merge + "_" + "2", "index.html?help23.3");
		_url_map.put(R.layout.gem_mount + "_" + "3", "index.html?help23.4");
		_url_map.put(R.layout.gem_exchange + "_" + "4", "index.html?help23.2");
		_url_map.put(R.layout.gem_refine + "_" + "5", "index.html?help23.5");
		_url_map.put(R.layout.wardefend_refine + "_" + "6", "index.html?help23.5");
		
		_url_map.put(R.layout.boss_rankling_list + "_" + "1", "index.html?help22.2");
		
		_url_map.put(R.layout.recharge_activity + "_" + "1", "index.html?help24.1");
		_url_map.put(R.layout.consumption_activity + "_" + "1", "index.html?help24.2");
		
		_url_map.put(R.layout.recommend + "_" + "-1", "index.html?help26.1");
		_url_map.put(R.layout.quest_recharge_present + "_" + "-1", "index.html?help26.2");
		
		_url_map.put(R.layout.exam + "_" + "1", "index.html?help25.1");
		_url_map.put(R.layout.exam_top + "_" + "2", "index.html?help25.2");
		_url_map.put(R.layout.exam_history + "_" + "3", "index.html?help25.3");
		_url_map.put(R.layout.harem_confer + "_" + "-1", "index.html?help27.1");
		_url_map.put(R.layout.harem_showgirl_upgrade + "_" + "-1", "index.html?help27.2");
		_url_map.put(R.layout.harem_showgirl_incorporate + "_" + "-1", "index.html?help27.3");
		_url_map.put(R.layout.beauty_show_view + "_" + "-1", "index.html?help27.4");
		_url_map.put(R.layout.beauty_show_illustrated_handbook + "_" + "-1", "index.html?help27.5");
		_url_map.put(R.layout.harem_prince + "_" + "-1", "index.html?help27.9");
		_url_map.put(R.layout.harem_showgirl_expreplace + "_" + "-1", "index.html?help27.2");
		_url_map.put(R.layout.tour_view+"_"+"-1", "index.html?help28.1");
		_url_map.put(R.layout.activity_list+"_"+"-1", "index.html?help6.5");
		
		_url_map.put(R.layout.chess + "_" + "1", "index.html?help31.1");
		_url_map.put(R.layout.chess_top + "_" + "2", "index.html?help31.2");
		
		_url_map.put(R.layout.kill_boss + "_" + "-1", "index.html?help33.1");
		
		_url_map.put(R.layout.castle_box + "_" + "2", "index.html?help32.2");
		_url_map.put(R.layout.castle_store + "_" + "1", "index.html?help32.3");
		_url_map.put(R.layout.castle_history + "_" + "3", "index.html?help32.4");
		
		_url_map.put(R.layout.daily_welfare_view + "_" + "-1", "index.html?help34.1");
		
		_url_map.put(R.layout.general_mingge + "_" + "-1", "index.html?help36.1");
		
		_url_map.put(R.layout.sevenstar_huntinglife + "_" + "-1", "index.html?help37.1");

		
		_url_map.put(R.layout.material_collection + "_" + "-1", "index.html?help39.1");
		
		// "-1" and "1" are separate keys, so passgate_killgeneral opens 41.1 without a tab and
		// 41.5 on tab 1.
		_url_map.put(R.layout.passgate_killgeneral + "_" + "-1", "index.html?help41.1");
		_url_map.put(R.layout.passgate_killgeneral + "_" + "1", "index.html?help41.5");
		
		_url_map.put(R.layout.general_equipment_better_view + "_" + "-1", "index.html?help40.1");
		_url_map.put(R.layout.general_equipment_wardefendbetter_view + "_" + "-1", "index.html?help5.2");

		
		// This key has no underscore part, so only a tag equal to the bare layout id matches it. A
		// "<id>_-1" tag for hero_palace misses and falls back to index.html. legion_war and
		// castle_standings further down are keyed the same way.
		_url_map.put(R.layout.hero_palace+"", "index.html?help43.1");
		
		_url_map.put(R.layout.brillianthoue_baihutang + "_" + "-1", "index.html?help44.1");
		_url_map.put(R.layout.brillianthoue_shenwutang + "_" + "-1", "index.html?help44.2");
		
		_url_map.put(R.layout.treasure_bowl + "_" + "-1", "index.html?help45.1");
		
		_url_map.put(R.layout.arena_goodluck_ranklist + "_" + "-1", "index.html?help14.5");
		
		// achievement tabs 1 to 5 and my_achievement tab 6 all lead to 46.1.
		_url_map.put(R.layout.achievement + "_" + "1", "index.html?help46.1");
		_url_map.put(R.layout.achievement + "_" + "2", "index.html?help46.1");
		_url_map.put(R.layout.achievement + "_" + "3", "index.html?help46.1");
		_url_map.put(R.layout.achievement + "_" + "4", "index.html?help46.1");
		_url_map.put(R.layout.achievement + "_" + "5", "index.html?help46.1");
		_url_map.put(R.layout.my_achievement + "_" + "6", "index.html?help46.1");
		
		_url_map.put(R.layout.badge_equip + "_" + "-1", "index.html?help47.1");
		_url_map.put(R.layout.badge_upgrade + "_" + "-1", "index.html?help47.2");
		_url_map.put(R.layout.badge_rise_star + "_" + "-1", "index.html?help47.3");
		_url_map.put(R.layout.badge_decompose + "_" + "-1", "index.html?help47.4");
		_url_map.put(R.layout.badge_exchange + "_" + "-1", "index.html?help47.5");
		
		// Every task_wall tab from 0 to 4 opens help45.1, the same section treasure_bowl uses.
		_url_map.put(R.layout.task_wall + "_" + "0", "index.html?help45.1");
		_url_map.put(R.layout.task_wall + "_" + "1", "index.html?help45.1");
		_url_map.put(R.layout.task_wall + "_" + "2", "index.html?help45.1");
		_url_map.put(R.layout.task_wall + "_" + "3", "index.html?help45.1");
		_url_map.put(R.layout.task_wall + "_" + "4", "index.html?help45.1");
		
		_url_map.put(R.layout.corps_shop + "_" + "-1", "index.html?help7.6");
		_url_map.put(R.layout.corps_my_legion + "_" + "7", "index.html?help7.2");
		_url_map.put(R.layout.corps_siege_apply + "_" + "-1", "index.html?help18.1");
		_url_map.put(R.layout.legion_war+"", "index.html?help18.2");
		_url_map.put(R.layout.castle_standings+"", "index.html?help32.5");
		
		_url_map.put(R.layout.cross_server_build_team + "_" + "0", "index.html?help48.2");
		_url_map.put(R.layout.cross_server_fight + "_" + "1", "index.html?help48.3");
		_url_map.put(R.layout.competition_system + "_" + "2", "index.html?help48.4");
		_url_map.put(R.layout.competition_reward_get+"_"+"-1", "index.html?help48.5");
		_url_map.put(R.layout.warzone_rank_list+"_"+"-1", "index.html?help48.7");
		_url_map.put(R.layout.champion_rank_list+"_"+"-1", "index.html?help48.7");
		
		_url_map.put(R.layout.crash_box + "_" + "-1", "index.html?help49.1");
		_url_map.put(R.layout.crash_box_show_reward + "_" + "-1", "index.html?help49.1");
		
		_url_map.put(R.layout.friend_black_show + "_" + "2", "index.html?help51.2");
		_url_map.put(R.layout.friend_show + "_" + "1", "index.html?help51.1");
		
		_url_map.put(R.layout.freedom_upgrade_view + "_" + "1", "index.html?help50.1");
		_url_map.put(R.layout.freedom_deputy_view + "_" + "2", "index.html?help50.1");
		
		_url_map.put(R.layout.convenient_collection + "_" + "-1", "index.html?help39.2");
		_url_map.put(R.layout.weekly_vip + "_" + "-1", "index.html?help52.1");
		
		_url_map.put(R.layout.huntine_life_quick + "_" + "-1", "index.html?help37.2");
		
		// These keys write the suffix as one literal such as "_0". The resulting strings have the
		// same "<id>_<tab>" form as the ones above.
		_url_map.put(R.layout.wine_shop+"_0", "index.html?help53.1");
		_url_map.put(R.layout.wine_general_upgrade+"_1", "index.html?help53.2");
		_url_map.put(R.layout.wine_evolution_list+"_2", "index.html?help53.3");
		
		_url_map.put(R.layout.red_packet_send+"_0", "index.html?help54.1");
		_url_map.put(R.layout.red_packet_frontline+"_1", "index.html?help54.2");
		_url_map.put(R.layout.red_packet_rank+"_2", "index.html?help54.3");
		_url_map.put(R.layout.newbie_guide+"_-1", "index.html");
		_url_map.put(R.layout.wine_general_drop+"_3","index.html?help53.4");
		
		_url_map.put(R.layout.sealkine_fengchang+"_1", "index.html?help55.1");
		_url_map.put(R.layout.sealkine_jianxiangbang+"_2", "index.html?help55.2");
		_url_map.put(R.layout.sealkine_paimingjianli+"_3", "index.html?help55.3");
		_url_map.put(R.layout.sealkine_duihuan+"_4", "index.html?help55.4");
		// sealkine_donate and sealkine_fengchang both use tab 1, but their layout ids differ, so
		// both keys remain in the map.
		_url_map.put(R.layout.sealkine_donate+"_1", "index.html?help55.5");
		
		_url_map.put(R.layout.privycouncil_enter_view+"_1","index.html?help56.2");
		_url_map.put(R.layout.privycouncil_donate_view+"_1", "index.html?help56.3");
	}
	
	/**
	 * Turns a tag built as "<layoutId>_<tab>" into a full help URL. The result is the help base
	 * followed by what the map holds for that key, or by the help index for a key it lacks. The
	 * URL is also logged at debug level.
	 */
	public static String getHelpUrl(String tag) {
		// A null tag matches nothing, because HashMap accepts a null key but none is put here, so
		// it falls back to index.html like any unknown tag. Example: the corps_list id followed by
		// "_2" gives base + "index.html?help7.3".
		String url = HELP_DATA_FILE + (_url_map.containsKey(tag) ? _url_map.get(tag) : "index.html");
		Log.d("HelpToView", url);
		return url;
	}
	
	/**
	 * Values 1 and 2 choose no section in HelpToUrl. HelpViewCreator uses them to choose
	 * getHelpUrl or HelpToBuildingUrl instead.
	 */
	public static final int HELP_TYPE_PAGECARD = 1;
	public static final int HELP_TYPE_BUILDING = 2;
	
	public static final int HELP_TYPE_WARPATHDIALOG = 3;//出征弹框对应的帮助
	public static final int HELP_TYPE_RAIDERS = 4;//扫荡
	public static final int HELP_TYPE_NPCLEGION = 5;//平叛和策反共有帮助
	public static final int HELP_TYPE_WORLD_CITY_DIALOG = 6;//城市详细信息弹框
	public static final int HELP_TYPE_LOCAL_DIALOG = 7;//地区详细信息
	public static final int HELP_TYPE_RES_LANG_DIALOG = 8;//资源点详细信息页面（耕田）
	public static final int HELP_TYPE_RES_SILVER_DIALOG = 9;//银矿详细信息弹框
	public static final int HELP_TYPE_SIEGE_CITY = 10;//攻城
	public static final int HELP_TYPE_MINEFIGHT = 11;//玉玺争霸
	public static final int HELP_TYPE_KINDOMFIGHT = 12;//帝位轮询
	/**
	 * HelpToUrl maps 13 to section 21.2.
	 */
	public static final int HELP_TYPE_KINDOMFIGHT_POWERANDINFLUENCE = 13;
	public static final int HELP_TYPE_SHOWGIRL_BUY_JUNLING = 14;//购买军令页面
	public static final int HELP_TYPE_SHOWGIRL_GET_JUNGONG = 15;//获取军令页面
	public static final int HELP_TYPE_BOSS_VIEW = 16;//BOSS挑战
	public static final int HELP_TYPE_BATTLENET = 17;//对决天下
	public static final int HELP_TYPE_CASTLE = 18;////战盟城邦战
	public static final int HELP_TYPE_BATTLENET_TEAM = 19;//对决天下队伍信息
	/**
	 * HelpToUrl maps types 20 to 25 to 13.3, 10.3, 1.13, 55.1, 56.1 and 56.1, so the last two open
	 * the same page.
	 */
	public static final int HELP_TYPE_RES_REAIM_DIALOG = 20;
	public static final int HELP_ATTACK_COUNTRY = 21;
	public static final int HELP_RESOURCE_TYPE = 22;
	public static final int SPAN_NET_DONATE_TYPE = 23;
	public static final int PRIVY_COUNCIL_MAIN_TYPE = 24;
	public static final int PRIVY_COUNCIL_UPDATA_TYPE = 25;
	
	// maps a city building type id to its help section
	public static String HelpToBuildingUrl(int cityNodeType) {
		// The tag starts as "0", so a building type with no case gives a URL ending in "?help0".
		// Cases are listed in section order 2.1 to 2.9, not by type number. Example: type 7 gives
		// base + "index.html?help2.2".
		String tag = "0";
		switch (cityNodeType) {
		case 0:
			tag = "2.1";
			break;
		case 7:
			tag = "2.2";
			break;
		case 8:
			tag = "2.3";
			break;
		case 6:
			tag = "2.4";
			break;
		case 11:
			tag = "2.5";
			break;
		case 10:
			tag = "2.6";
			break;
		case 15:
			tag = "2.7";
			break;
		case 2:
			tag = "2.8";
			break;
		case 19:
			tag = "2.9";
			break;
		}
		return HELP_DATA_FILE + "index.html?help" + tag;
	}
	
	public static String HelpToUrl(int type) {
		// The tag starts empty, so HELP_TYPE_PAGECARD, HELP_TYPE_BUILDING and any unlisted type
		// return the base plus "index.html?help" with nothing after it.
		String tag = "";
		switch (type) {
		// The braces only form a block around each case body, and the break after them still ends
		// the case. Example: type 3 sets "8.1" and returns base + "index.html?help8.1".
		case HELP_TYPE_WARPATHDIALOG:{
			tag = "8.1";
		}
			break;
		// This case is listed but leaves the tag empty, which gives the same result as an unlisted
		// type.
		case HELP_TYPE_PAGECARD:
			break;
		case HELP_TYPE_WORLD_CITY_DIALOG:{
			tag = "11.1";
		}
			break;	
		case HELP_TYPE_RAIDERS:{
			tag = "9.1";
		}
			break;
		case HELP_TYPE_NPCLEGION:{
			tag = "10.1";
		}
			break;
		case HELP_TYPE_LOCAL_DIALOG:{
			tag = "12.1";
		}
			break;
		case HELP_TYPE_RES_LANG_DIALOG:{
			tag = "13.1";
		}
			break;
		case HELP_TYPE_RES_SILVER_DIALOG:{
			tag = "8.3";
		}
			break;
		// Sections 18.1 here and 20.1 in the next case are also reached through the layout map for
		// corps_siege_city and minefight, so both paths open the same page.
		case HELP_TYPE_SIEGE_CITY:{
			tag = "18.1";
		}
			break;
		case HELP_TYPE_MINEFIGHT:{
			tag = "20.1";
		}
			break;
		case HELP_TYPE_KINDOMFIGHT:{
			tag = "21.1";
		}
			break;
		case HELP_TYPE_KINDOMFIGHT_POWERANDINFLUENCE:{
			tag = "21.2";
		}
			break;
		case HELP_TYPE_SHOWGIRL_BUY_JUNLING:{
			tag = "1.5";
		}
			break;
		case HELP_TYPE_SHOWGIRL_GET_JUNGONG:{
			tag = "1.6";
		}
			break;
		case HELP_TYPE_BOSS_VIEW:{
			tag = "22.1";
		}
			break;
		case HELP_TYPE_BATTLENET:{
			tag = "29.1";
		}
			break;
		case HELP_TYPE_CASTLE:{
			tag = "32.1";
		}
			break;
		case HELP_TYPE_BATTLENET_TEAM:{
			tag = "35.1";
		}
			break;
		case HELP_TYPE_RES_REAIM_DIALOG:{
			tag = "13.3";
		}
			break;
		case HELP_ATTACK_COUNTRY:{
			tag = "10.3";
		}
			break;
		case HELP_RESOURCE_TYPE:{
			tag = "1.13";
		}
			break;
		case SPAN_NET_DONATE_TYPE: {
			tag = "55.1";
		}
			break;
		case PRIVY_COUNCIL_MAIN_TYPE: {
			tag = "56.1";
		}
			break;
		// This shares 56.1 with PRIVY_COUNCIL_MAIN_TYPE.
		case PRIVY_COUNCIL_UPDATA_TYPE: {
			tag = "56.1";
		}
			break;
		}
		// The section is joined as text after "?help". Example: type 22 returns base +
		// "index.html?help1.13".
		return HELP_DATA_FILE + "index.html?help" + tag;
	}
}
