/*
 * Holds the relative paths of the client's data and image files as static strings. Paths under a
 * resolution folder are built by putting CLIENT_FILE_ROOT_PATH in front of them. These are plain
 * static fields, set once at class load with the 800x480 root. initClientFileRootPath rebuilds
 * them from ClientConfig.getPixelsType(). The other paths, under common/ and c_common/, are final
 * constants that no setting changes. Many values end in a name prefix such as "sa_" or "ct_". They
 * only become a file name once a suffix and one of the extension constants are appended.
 */
package com.pelmebex.sanguo.rawdata;

import com.pelmebex.sanguo.config.ClientConfig;

/**
 * Has no instance state and every member is static, so all code in the process shares one set of
 * path values.
 */
public class PathDefine {

	/**
	 * Must stay declared above the non-final path fields. Java runs static initializers in textual
	 * order, and each of those fields concatenates this value at class load. Until
	 * initClientFileRootPath runs it holds "c_800x480/", so resolution paths read earlier always
	 * use the 800x480 root.
	 */
	public static String CLIENT_FILE_ROOT_PATH = "c_800x480/";

	// Rebuilds the resolution dependent paths; pixels type 1 uses the 480x320 assets
	public static void initClientFileRootPath() {
		// Resetting to the 800x480 root first lets the method be called again after the setting
		// changes. If an earlier call saw pixels type 1 and the type is now something else, the
		// root goes back to 800x480 instead of staying on 480x320. Every value other than 1,
		// including 0 or a negative number, selects 800x480.
		CLIENT_FILE_ROOT_PATH = "c_800x480/";
		if (ClientConfig.getPixelsType() == 1) {
			CLIENT_FILE_ROOT_PATH = "c_480x320/";
		}

		// Each derived field is reassigned here because its initializer ran once at class load and
		// produced a separate string from the old root. Changing CLIENT_FILE_ROOT_PATH alone would
		// leave it unchanged. With pixels type 1 this field becomes "c_480x320/soldierAnim/sa_".
		SOLDIER_ANIM_FILE_PATH = CLIENT_FILE_ROOT_PATH + "soldierAnim/sa_";

		// The order of these assignments does not matter: each one reads only
		// CLIENT_FILE_ROOT_PATH, which is already final for this call at this point.
		DUEL_BACKGROUND_FILE_PATH = CLIENT_FILE_ROOT_PATH + "duelBG/bg_";
		DUEL_TOP_BG_FILE = CLIENT_FILE_ROOT_PATH + "duelBG/top.png";
		ACTION_EFFECT_FILE_PATH = CLIENT_FILE_ROOT_PATH + "actionEffect/ae_";
		TROOP_STATUS_ANIM_FILE_PATH = CLIENT_FILE_ROOT_PATH + "troopStatusAnim/tsa_";
		SKILL_FILE_PATH = CLIENT_FILE_ROOT_PATH + "skillAnim/";
		ACTION_RESULT_EFFECT_PATH = CLIENT_FILE_ROOT_PATH + "actionResult/ar_";

		// The flag and bar images are complete file names with the .png extension, unlike the
		// prefix fields above, which still need a suffix.
		TROOP_RED_FLAG_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "troopStatusAnim/flagRed.png";
		TROOP_BLUE_FLAG_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "troopStatusAnim/flagBlue.png";
		TROOP_RED_SUIT_FLAG_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "troopStatusAnim/suitFlagRed.png";
		TROOP_BLUE_SUIT_FLAG_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "troopStatusAnim/suitFlagBlue.png";
		TROOP_BAR_BG_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "troopStatusAnim/barBg.png";
		TROOP_MORAL_BAR_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "troopStatusAnim/mormalBar.png";
		TROOP_SOLDIER_BAR_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "troopStatusAnim/soldierBar.png";

		// Same pattern of root, subfolder and name prefix. With pixels type 1,
		// DUEL_TEXT_IMAGE_PATH becomes "c_480x320/textImg/txt_", and with any other type it
		// becomes "c_800x480/textImg/txt_".
		DUEL_TEXT_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "textImg/txt_";
		WARPHTH_MAP_BG_FILE_PATH = CLIENT_FILE_ROOT_PATH + "warpath/bg_";
		WARPHTH_MAP_ARMY_IMG_FILE_PATH = CLIENT_FILE_ROOT_PATH + "warpath/army_";
		// LOCAL_PATH and RES_PATH end in a slash, so they name folders that take a whole file
		// name, not a name prefix.
		LOCAL_PATH = CLIENT_FILE_ROOT_PATH + "local/";
		RES_PATH = CLIENT_FILE_ROOT_PATH + "res/";
		GENERAL_HEAD_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "generalHead/";
		EQUIPMENT_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "equipmentImg/";
		SCIENCE_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "scienceImg/";
		MULTIFIGHT_BACKGROUND_FILE_PATH = CLIENT_FILE_ROOT_PATH + "multiFight/bg_";
		// Also a folder path ending in a slash, like GENERAL_HEAD_IMAGE_PATH and the other image
		// folders above.
		WORLD_CITY_SHOW_PATH = CLIENT_FILE_ROOT_PATH + "world/";
		MINEFIGHT_BACKGROUND_FILE_PATH = CLIENT_FILE_ROOT_PATH + "mineFight/mfbg_";
	}

	/**
	 * Each extension includes the leading dot, so it is appended straight after the suffix. For
	 * example, DUEL_BACKGROUND_FILE_PATH + 2 + JPEG_FILE_EXTENSION gives
	 * "c_800x480/duelBG/bg_2.jpg" at the default root.
	 */
	public static final String JSON_FILE_EXTENSION = ".json";
	public static final String JPEG_FILE_EXTENSION = ".jpg";
	public static final String PNG_FILE_EXTENSION = ".png";

	/**
	 * These initial values use the 800x480 root because CLIENT_FILE_ROOT_PATH is already set when
	 * they run. initClientFileRootPath repeats each expression it covers, so a subfolder or prefix
	 * change here must be made there too. Otherwise the path would differ depending on whether the
	 * method has run.
	 */
	public static String SOLDIER_ANIM_FILE_PATH = CLIENT_FILE_ROOT_PATH + "soldierAnim/sa_";
	public static String TROOP_STATUS_ANIM_FILE_PATH = CLIENT_FILE_ROOT_PATH + "troopStatusAnim/tsa_";
	public static String SKILL_FILE_PATH = CLIENT_FILE_ROOT_PATH + "skillAnim/";

	public static String DUEL_BACKGROUND_FILE_PATH = CLIENT_FILE_ROOT_PATH + "duelBG/bg_";
	public static String DUEL_TOP_BG_FILE = CLIENT_FILE_ROOT_PATH + "duelBG/top.png";
	public static String DUEL_TEXT_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "textImg/txt_";
	public static String ACTION_EFFECT_FILE_PATH = CLIENT_FILE_ROOT_PATH + "actionEffect/ae_";
	public static String ACTION_RESULT_EFFECT_PATH = CLIENT_FILE_ROOT_PATH + "actionResult/ar_";
	public static String WARPHTH_MAP_BG_FILE_PATH = CLIENT_FILE_ROOT_PATH + "warpath/bg_";
	public static String WARPHTH_MAP_ARMY_IMG_FILE_PATH = CLIENT_FILE_ROOT_PATH + "warpath/army_";

	public static String LOCAL_PATH = CLIENT_FILE_ROOT_PATH + "local/";
	public static String RES_PATH = CLIENT_FILE_ROOT_PATH + "res/";

	public static String GENERAL_HEAD_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "generalHead/";
	/**
	 * initClientFileRootPath does not reassign this field, so it keeps the 800x480 root it got at
	 * class load whatever the pixels type.
	 */
	public static String SHOWGIRL_HEAD_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "showGirlHead/sg_head_";
	public static String EQUIPMENT_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "equipmentImg/";
	public static String SCIENCE_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "scienceImg/";
	/**
	 * Also left out of initClientFileRootPath, so its prefix stays under "c_800x480/". Its
	 * science_ name prefix matches BRILLANT_SCIENCE_DATA_FILE_PATH under common/.
	 */
	public static String BRILLANT_SCIENCE_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "brillantScienceImg/science_";
	public static String TROOP_RED_FLAG_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "troopStatusAnim/flagRed.png";
	public static String TROOP_BLUE_FLAG_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "troopStatusAnim/flagBlue.png";
	public static String TROOP_RED_SUIT_FLAG_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "troopStatusAnim/suitFlagRed.png";
	public static String TROOP_BLUE_SUIT_FLAG_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "troopStatusAnim/suitFlagBlue.png";
	public static String TROOP_MORAL_BAR_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "troopStatusAnim/mormalBar.png";
	public static String TROOP_SOLDIER_BAR_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "troopStatusAnim/soldierBar.png";
	public static String TROOP_BAR_BG_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "troopStatusAnim/barBg.png";
	public static String MULTIFIGHT_BACKGROUND_FILE_PATH = CLIENT_FILE_ROOT_PATH + "multiFight/bg_";
	/**
	 * Not reassigned by initClientFileRootPath, although MULTIFIGHT_BACKGROUND_FILE_PATH on the
	 * line above is.
	 */
	public static String MULTIFIGHT_BOOST_ANIM_PATH = CLIENT_FILE_ROOT_PATH + "multiFight/boostAnim.png";
	public static String WORLD_CITY_SHOW_PATH = CLIENT_FILE_ROOT_PATH + "world/";
	public static String MINEFIGHT_BACKGROUND_FILE_PATH = CLIENT_FILE_ROOT_PATH + "mineFight/mfbg_";
	/**
	 * KINDOMFIGHT_ENTER_FILE_PATH through SHOWGIRL_WHOLE_BODY_IMAGE_PATH are not reassigned by
	 * initClientFileRootPath either, so they keep their class-load values. The final
	 * ANIMATION_FILMS_PATH below cannot be reassigned at all, since Java fixes a final static
	 * field when the class loads.
	 */
	public static String KINDOMFIGHT_ENTER_FILE_PATH = CLIENT_FILE_ROOT_PATH + "world/city_ca.png";
	public static String BADGE_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "badgeImage/";
	public static String NIWBIE_GUIDE_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "newbieGuide/";
	public static String SHOWGIRL_WHOLE_BODY_IMAGE_PATH = CLIENT_FILE_ROOT_PATH + "showGirlWholeBody/sg_";

	// 动画精典
	public static final String ANIMATION_FILMS_PATH = CLIENT_FILE_ROOT_PATH + "animationFilms/";

	/**
	 * Has no extension and does not end in an underscore, so the reading code has to complete the
	 * name. RESOURCE_FARM_COST and ZHAN_SHOU_QI_XIE_COST are built the same way.
	 */
	public static final String RESOURCE_EXPEND_GOLD = "common/res_new/resource_config";// 资源花费黄金

	/**
	 * From here on every path is final and carries no resolution folder, so initClientFileRootPath
	 * never affects it. These three output tables share one scheme: a folder plus a prefix ending
	 * in ct_, which still needs a suffix and JSON_FILE_EXTENSION.
	 */
	public static final String RESOURCE_FARM_OUTPUT = "common/resource_farm_output/resource_farm_ct_";
	public static final String RESOURCE_COMMON_OUTPUT = "common/resource_common_output/resource_common_ct_";
	public static final String RESOURCE_MINE_OUPUT = "common/resource_mine_output/resource_mine_ct_";
	/**
	 * Complete json file names such as this one are read as they stand, without adding a suffix or
	 * extension.
	 */
	public static final String OFFICE_DATA_FILE = "common/office/office.json";
	public static final String SIENCE_PRICE_PRARM = "common/sience_effect/sience_price_prarm.json";// 科技
	public static final String SCIENCE_DATA_FILE_PATH = "common/science/sc_";

	// 装备
	public static final String EQUIPMENT_FILE_PATH = "common/equipment/eq_";
	public static final String EQUIPMENT_PRARM_PATH = "common/equipment_effect_prarm/equipment_upgrade_price_base_prame.json";// 装备升级黄金消耗系数
	public static final String WARDEFEND_COST_ZHANJI_RONGYU = "common/equipment_effect_prarm/upgrade_color_price_effect.json";// 城池守城装备升级晋阶需要战绩荣誉
	public static final String GET_ZHANJI_RONGYU_BY_SELL_WAREQ = "common/equipment_effect_prarm/sell_color_upgrade_price_effect.json";// 出售装备获取荣誉
	public static final String EQUIPMENT_ADD_SOLIDER_EFFECT_PARAM = "common/equipment_effect_prarm/equipment_add_soilder_effect_param.json";//装备精炼增加历史兵力
	public static final String EQUIPMENT_UPGRATE_PRICE_COLOR_PARAM = "common/equipment_effect_prarm/equipment_upgrade_price_color_effect.json";
	/**
	 * Both gem tables live under battle_soul rather than the equipment folders, although they sit
	 * in this group.
	 */
	public static final String GEM_EXCHANGE_FILE_PATH = "common/battle_soul/gemExchange.json";// 宝石合成配置
	public static final String GEM_SPLIT_FILE_PATH = "common/battle_soul/gemSplit.json";// 宝石分离配置

	/**
	 * ATTRIBUTE is under c_common while the other harem table is under common. The leading folder
	 * selects the tree, so keep it as written when moving a file.
	 */
	public static final String ATTRIBUTE = "c_common/harem/attribute.json";
	public static final String HAREM_SHOWGIRL_EXP = "common/harem/showgirlexp.json";
	public static final String SHOWGIRL_FILE_PATH = "common/showgirl/";

	/**
	 * City data is a prefix, ct_, in a different folder from the resource output tables that also
	 * use ct_.
	 */
	public static final String CITY_FILE_PATH = "common/city/ct_";

	// 军团科技
	public static final String LEGION_SCIENCE_FILE_PATH = "common/legion/lg_sc.json";
	/**
	 * The shop path ends in shop_, a name prefix. LEGION_SCIENCE_FILE_PATH and
	 * LEGION_UPPAR_FILE_PATH are full file names.
	 */
	public static final String LEGION_SHOP_FILE_PATH = "common/legion/Group_shop/shop_";
	public static final String LEGION_UPPAR_FILE_PATH = "common/legion/lg_up_par.json";

	// 军团任务
	public static final String LEGION_TASK_FILE_PATH = "common/legion/Group_miss/miss_";

	// 军团战争
	public static final String CORPS_CASTEL_FILE_PATH = "common/pvp_legion_castle/castles/";
	/**
	 * A full file name, while CORPS_CASTEL_FILE_PATH above is a folder that takes a whole file
	 * name.
	 */
	public static final String CORPS_TAXATION_FILE_PATH = "common/pvp_legion_castle/tax_number_limit.json";

	// castle
	public static final String CASTLE_MAP_FILE_PATH = "common/castle/castleMap.json";
	/**
	 * The castle NPC entry is a gz_ prefix. The other castle entries are complete names under
	 * common/castle.
	 */
	public static final String CASTLE_NPC_FILE_PATH = "common/castle_npc/gz_";
	public static final String CASTLE_POSITION_FILE_PATH = "common/castle/castle_position.json";
	public static final String CASTLE_STORE_FILE_PATH = "common/castle/castleShop.json";

	// 战斗
	public static final String SKILL_DATA_FILE_PATH = "common/skill/sk_";
	public static final String BUILDING_UPGRADE_PROMPT = "c_common/building/upgrade_confirm.json";// 建筑升级提示文字信息
	/**
	 * A name prefix, build_, unlike BUILD_PAR_FILE_PATH below, which is a full json name.
	 */
	public static final String BUILD_FILE_PATH = "common/building/build_";
	public static final String WINE_GENERAL_EVOLUTION_PATH = "common/general_evolution/evolution_";
	public static final String WINE_GENERAL_EVOLUTION_BY_COUNTRY_ID_PATH = "common/general_evolution_id_list/id_list_";
	
	/**
	 * The two literals are joined at compile time into one constant,
	 * "common/general_evolution_id_list/id_list.json". That file sits in the same folder as the
	 * id_list_ prefix above.
	 */
	public static final String WINE_GENERAL_EVOLUTION_LIST_ID_PATH = 
			"common/general_evolution_id_list/"
			+ "id_list.json";
	/**
	 * Same folder as the id list, whereas WINE_GENERAL_DROP_PATH is a degeneration_ prefix in a
	 * separate folder.
	 */
	public static final String WINE_GENERAL_DROP_LIST_ID_PATH = "common/general_evolution_id_list/target_list.json";
	public static final String WINE_GENERAL_DROP_PATH = "common/general_evolution_down/degeneration_";
	// 建筑升星配置
	public static final String BUILD_PAR_FILE_PATH = "common/buildPar/buildPar.json";

	// solider
	public static final String SOLDIER_FILE_PATH = "common/soldier/soldier_";
	/**
	 * Both soldier limit and training tables are complete names, while SOLDIER_FILE_PATH above is
	 * a soldier_ prefix.
	 */
	public static final String YIBING_NUM_MATH_LIMITE = "common/max_limit_params/volunteer_solider_num_limit.json";
	public static final String TRAIN = "common/train_effect_pararm/train.json";

	// brilliant house mission
	public static final String BRILLIANT_HOUSE_MISSION = "common/tiger_mission/tiger_mission/mission_";
	/**
	 * The data file for the same science_ prefix that BRILLANT_SCIENCE_IMAGE_PATH uses for images.
	 */
	public static final String BRILLANT_SCIENCE_DATA_FILE_PATH = "common/tiger_mission/tiger_science/science_";

	// pvp
	public static final String TAX_FILE_PATH = "common/tax/ti_";
	public static final String ARENA_REWARD_FILE_PATH = "common/arena/arena_reward.json";

	// general
	public static final String GENERAL_FILE_PATH = "common/general/gen_";
	/**
	 * The general experience tables are complete names in one folder, while GENERAL_FILE_PATH is a
	 * gen_ prefix.
	 */
	public static final String GENERAL_EXPERIENCE_DATA_FILE_PATH = "common/generalExp/experience.json";
	public static final String GENERAL_STAR_EXPERIENCE_DATA_FILE_PATH = "common/generalExp/star_exp_every_level.json";

	public static final String SOLDIER_CHANGE_FILE_PATH = "common/soldierchange/soldierchange.json";

	// npc help legio
	public static final String RES_NPC_DATA_FILE_PATH = "common/res/resNpc_";
	/**
	 * Both NPC entries are name prefixes, resNpc_ and tm_, in different folders.
	 */
	public static final String NPC_HELP_LEGIO_DATA_FILE = "common/corps/team/tm_";

	// minefight
	public static final String MINEFIGHT_INFO_FILE_PATH = "common/mineFight/mineFightInfo.json";
	public static final String MINGGE_EFFECT_SUM = "common/mingge/effect_sum.json";
	/**
	 * The only mingge entry under c_common; the other mingge tables are under common/mingge.
	 */
	public static final String MINGGE_FRONT = "c_common/mingge/mingge_front.json";
	public static final String MINGGE_EFFECT_LEVEL = "common/mingge/effect_level.json";
	public static final String MINGGE_LEVEL_UP_PRICE_EFFECT = "common/mingge/level_up_price_effect.json";

	// 读表资源征收效果
	public static final String READ_PRIVYCOUNCIL_DEPARTMENT_EFFECT_PATH = "common/department/department_effect.json";
	// 资源征收花费表
	public static final String READ_PRIVYCOUNCIL_DEPARTMENT_COST_PATH = "common/department/department_cost.json";
	// 资源征收系数表
	public static final String READ_PRIVYCOUNCIL_DEPARTMENT_COEFFICIENT_PATH = "common/department/department_coefficient.json";
	// 功能开启表
	public static final String READ_PRIVYCOUNCIL_DEPARTMENT_OPEN_PATH = "common/department/department_open.json";

	// 通过等级checkIndex
	public static final String MAIN_TARGET_INDEX_FILE_PATH = "common/mainTarget/main_target_index.json";
	public static final String MAIN_TARGET_FILE_PATH = "common/mainTarget/main_target.json";

	// gift
	public static final String GIFT_REWARD_FILE_PATH = "common/gift/gift.json";

	/**
	 * The three changeable gift entries are name prefixes under c_common with no extension.
	 */
	public static final String CHANGEABLE_GIFTBAG_MAP_FILE = "c_common/changeableGift/map/map_";
	public static final String CHANGEABLE_GIFTBAG_NPC_PHOTO_FILE = "c_common/changeableGift/npc/npc_";
	public static final String CHANGEABLE_GIFTBAG_GIFT_IMAGE_FILE = "c_common/changeableGift/giftImage/gift_";

	// charge
	public static final String CHARGE_FIRST_GOLD_FILE_PATH = "common/charge/extart_condition_charge_gift.json";
	/**
	 * Both charge tables are complete json names in common/charge.
	 */
	public static final String CHARGE_GIFT_FILE_PATH = "common/charge/charge_gift.json";

	// red_packet_exchange_activity
	public static final String RED_PACKET_EXCHANGE_REWARD_FILE_PATH = "common/red_envelope_activity/caishenbao.json";

	// wheel
	public static final String LOTTERY_BASE = "common/wheel/wheel_reward_base.json";
	/**
	 * Every wheel table is a complete json name in common/wheel.
	 */
	public static final String LOTTERY_REWARD_LIST = "common/wheel/wheel_reward_list.json";
	public static final String LOTTERY_LEVEL_INDEX = "common/wheel/level_to_index.json";
	public static final String LOTTERY_VIP_TO_COUNT = "common/wheel/vip_to_count.json";

	// vip buy juanling
	public static final String VIP_BUYJUNLING_FILE = "c_common/vip/vipjunling.json";
	// vip
	public static final String VIP_RECHARGE_BANKS_FILE_PATH = "c_common/vip/bank.json";

	/**
	 * The vip recharge tables sit in c_common/vip, unlike most reward data, which is under
	 * common/.
	 */
	public static final String VIP_RECHARGE_CHANNEL_FILE_PATH = "c_common/vip/channel.json";

	public static final String VIP_RECHARGE_TEXT_FILE_PATH = "c_common/vip/recharge.json";

	public static final String VIP_RECHARGE_CONV_FILE_PATH = "c_common/vip/vipconv.json";

	/**
	 * One of two agreement texts, both .txt rather than json; AGREEINFO_DATA_FILE_YOUAI is the
	 * other.
	 */
	public static final String AGREEINFO_DATA_FILE = "c_common/agreeInfo/agreeInfo.txt";

	public static final String NEWBIE_GUIDE_STEP_DATA_PATH = "c_common/mainguild/step/step_";// 新手引导步骤数据
	public static final String NEWBIE_GUIDE_MAIN_DATA_PATH = "common/mainguild/main/main.json";// 新手引导主要数据
	public static final String NEWBIE_GUIDE_REWARD_DATA_PATH = "common/mainguild/MainGuildReward.json";// 新手引导奖励数据
	public static final String DUEL_TIPS_DATA_FILE = "c_common/duelTips/duelTips.json";// 战斗数值描述提示数据
	public static final String CHAT_FACE_FILE_PATH = "c_common/chat/face.json";// 表情
	public static final String VIEW_CHAT_AREA_PATH = "c_common/chat/area.json";// view聊天响应区域
	/**
	 * A suit_descript_ prefix with no extension, so it needs a suffix before it names a file.
	 */
	public static final String SUIT_DESCRIPT_FILE_PATH = "c_common/suit_descript/suit_descript_";

	// guide
	public static final String GUIDE_DATA_FILE = "c_common/guide/guide.json";// 新手引导树形结构分支点名增加json文件读表
	public static final String GUIDE_DATA_FILE_XHDPI = "c_common/guide/guide3.json";// 新手引导树形结构分支点名增加json文件读表
	public static final String GUIDE_BOX_REWARD_FILE_PATH = "common/guideReward/guide_reward.json";// 引导宝箱奖励数据
	/**
	 * A folder path ending in a slash, unlike the complete guide file names around it.
	 */
	public static final String GUIDE_PLOT_PATH = "c_common/guide/guide_plot/";// 引导奖励剧情对话数据
	public static final String NEWBIE_GUIDE_RAW_FILE = "c_common/guide/newbie_guide/guideLesson.json";// 新手教学数据读取文件
	public static final String NEWBIE_GUIDE_AUXILIARY_GEN_RAW_FILE = "c_common/guide/newbie_guide/guideAsLesson.json";// 新手教学辅助武将数据读取文件

	// trap soul price
	public static final String TRAP_SOUL_PRICE_EFFECT = "common/trap_soul/price_effect.json";// 聚魂宝库钻石开启价格

	public static final String GAME_PRICE = "common/game_price/game_price.json";

	// 互动温泉
	public static final String SHOWGIRLIDS = "c_common/harem/showgirlIds.json";// 武将卡库
	public static final String BEAUTY_SHOW_EVENT = "c_common/harem/harm_beauty_show_event.json";// 美女秀事件池

	// gm notice receive
	public static final String GM_NOTICE_RECEIVE = "common/gmNoticeReceive/notice_receive.json";// 公告接受方式
	
	// equip refine data
	public static final String EQUIPMENT_REFINE_RED_FILE_PATH = "common/eq_attribute_value/red.json";
	/**
	 * The refine tables differ only in the color file name. Orange has three numbered files and
	 * purple has purple.json plus purple2.json, alongside single red and yellow files.
	 */
	public static final String EQUIPMENT_REFINE_ORANGE1_FILE_PATH = "common/eq_attribute_value/orange1.json";
	public static final String EQUIPMENT_REFINE_ORANGE2_FILE_PATH = "common/eq_attribute_value/orange2.json";
	public static final String EQUIPMENT_REFINE_ORANGE3_FILE_PATH = "common/eq_attribute_value/orange3.json";
	public static final String EQUIPMENT_REFINE_PURPLE_FILE_PATH = "common/eq_attribute_value/purple.json";
	public static final String EQUIPMENT_REFINE_PURPLE2_FILE_PATH = "common/eq_attribute_value/purple2.json";
	public static final String EQUIPMENT_REFINE_YELLOW_FILE_PATH = "common/eq_attribute_value/yellow.json";
	

	// badge_grow
	public static final String BADGE_FILE_PATH = "common/badge_system_config/badge/Badge_";
	/**
	 * The badge data and attribute values are name prefixes, Badge_ and grow_. The pieces config
	 * is a complete file name.
	 */
	public static final String BADGE_ATTR_EFFECT_VALUE_PATH = "common/badge_system_config/attr_effect_value/grow_";
	public static final String BADGE_PIECES_CONFIG_PATH = "common/badge_system_config/pieces_series/pieces_config.json";

	// acient formation
	public static final String FREEDOM_ACCESSORY = "common/acient_formation/accessory/accessory_";
	/**
	 * Holds the same string as FREEDOM_ACCESSORY, so both names give the same accessory_ prefix.
	 */
	public static final String FREEDOM_ACCESSORY_PATH = "common/acient_formation/accessory/accessory_";
	/**
	 * A basic_attibute_ prefix. The cost, change, color and level tables below are complete json
	 * names.
	 */
	public static final String FREEDOM_BASIC_ATTIBUTE = "common/acient_formation/basic_attibute/basic_attibute_";
	public static final String FREEDOM_CHANGE_COST_PATH = "common/acient_formation/change_cost.json";
	public static final String FREEDOM_CHANGE_PATH = "common/acient_formation/change.json";
	public static final String FREEDOM_COLOR_PATH = "common/acient_formation/color.json";
	public static final String FREEDOM_LEVERL_COST = "common/acient_formation/level_cost.json";

	// report verify
	public static final String WARPATH_MAPNAME_FILE = "c_common/warpath/warpathName.json";// 攻略验证
	public static final String WARPATH_MAPNAMECROPS_FILE = "c_common/warpath/warpathNamecrops.json";// 军团攻略验证
	public static final String WARSTORY_MASTER_NAME_FILE = "c_common/warpath/warstoryMasterName.json";// 战记验证

	// report view
	public static final String WARPHTH_MAP_FILE_PATH = "common/warpathMap/wm_";
	public static final String WARSTORY_MASTER_FILE_PATH = "common/warstory_master/wsm_";
	/**
	 * Equals ACHIEVEMENT_TYPE_FILE_PATH with the suffix 6 already appended. Like that prefix, it
	 * has no extension, so it still needs one to name a file.
	 */
	public static final String ACHIEVEMENT_PREVIEW_FILE_PATH = "common/achievement/achievement_type/achievement_type_6";
	public static final String ACHIEVEMENT_TYPE_FILE_PATH = "common/achievement/achievement_type/achievement_type_";
	public static final String ACHIEVEMENT_FILE_PATH = "common/achievement/achievement/achievemen_";
	/**
	 * No extension, like RESOURCE_EXPEND_GOLD, which is in the same res_new folder.
	 */
	public static final String RESOURCE_FARM_COST = "common/res_new/res_cost";

	// guide animation plot name
	public static final String CITY_ANIM_FILE_PATH = "c_common/mcAnim/anim_";

	// sensitive search file
	public static final String SENSITIVE_FILTER_FILE_PATH = "c_common/sensitive/filter.json";
	/**
	 * The bs filter sits beside the plain filter in the same folder. The refused-name pair below
	 * follows the same plain and bs split.
	 */
	public static final String SENSITIVE_BS_FILTER_FILE_PATH = "c_common/sensitive/filter_bs.json";

	// refused name
	public static final String SENSITIVE_REFUSED_FILE_PATH = "common/randomName/name_sensitive.json";
	/**
	 * Under common/randomName, while both filter files above are under c_common/sensitive.
	 */
	public static final String SENSITIVE_BS_REFUSED_FILE_PATH = "common/randomName/name_sensitive_bs.json";

	/**
	 * Hero palace data spans two folders: this contribute config under heroRank and
	 * HERO_PALACE_REWARD_CONFIG under hero_palace.
	 */
	public static final String HERO_PALACE_CONTRIBUTE_CONFIG = "common/heroRank/hero_palace.json";

	public static final String SEIGE_CITY_FILE_PATH = "common/seige/seige.json";

	public static final String SHOP_ITEM_LIST_FILE = "common/shop/itemlist.json";

	// delegate merchant
	public static final String DELEGATE_MERCHANT_DATA_FILE_PATH = "common/delegateMerchant/mc_";

	// cd config
	public static final String CD_CONFIG_DATA_FILE = "common/cdConfig/cd.json";

	// task wall
	public static final String TASK_WALL_FILE_PATH = "common/mission_wall/missions.json";

	// read main quest
	public static final String MAIN_QUEST_FILE = "common/mainQuest/mainQuest.json";

	// badge_formation
	public static final String FORMATION_NEED_GAMESTEP = "common/formation/formation_game_step_effect.json";

	// zhanshou qixie
	public static final String ZHAN_SHOU_QI_XIE_COST = "common/gem_zhanshouqixie/cost";

	// newGiftBag Data
	public static final String NEWCOMER_GIFT_REWARD_FILE_PATH = "common/newcomer_gift/reward_list.json";

	// changeableWar
	public static final String CHANGEABLE_WAR_INFO_PATH = "common/user_warstory_activity/npc_type_attribute_template/zdynpc.json";

	/**
	 * Same subject as HERO_PALACE_CONTRIBUTE_CONFIG but a different folder, so keep the folder
	 * names distinct when editing either.
	 */
	public static final String HERO_PALACE_REWARD_CONFIG = "common/hero_palace/hero_palace_info.json";

	/**
	 * The second agreement text, also a .txt file in c_common/agreeInfo.
	 */
	public static final String AGREEINFO_DATA_FILE_YOUAI = "c_common/agreeInfo/agreeInfo_youai.txt";

	// onlineReward
	public static final String ONLINE_REWARD_FILE_PATH = "common/onlineReward/onlineReward.json";

	// active
	public static final String ACTIVE_FILE_PATH = "common/active/active.json";
	/**
	 * Two reward tables share the active folder; the upgrade one is the separate file
	 * newActiveReward.json.
	 */
	public static final String ACTIVE_REWARD_FILE_PATH = "common/active/activeReward.json";
	public static final String ACTIVE_REWARD_UPGRADE_FILE_PATH = "common/active/newActiveReward.json";

	// welfare
	public static final String WELFARE_CYCLE_REWARD = "common/login_gift/login_gift_cycle_reward.json";
	/**
	 * Both welfare tables are complete names in common/login_gift.
	 */
	public static final String WELFARE_NEWER_REWARD = "common/login_gift/login_gift_new_player_reward.json";

	// bossSystem
	public static final String BOSS_JUNLING_COST = "common/bossSystem/bossJunlingCost.json";
	/**
	 * Both king boss entries are name prefixes ending in BOSS_, each in its own subfolder.
	 */
	public static final String BOSS_NANMAN_FILE_PATH = "common/king_boss/nanman/nm_BOSS_";
	public static final String BOSS_HUANGJIN_FILE_PATH = "common/king_boss/huangjin/hj_BOSS_";
	/**
	 * A crash box price table grouped with the boss entries but stored in its own crash_box
	 * folder.
	 */
	public static final String CRASH_BOX_PRICE = "common/crash_box/price.json";
	public static final String BOSS_RANK_ADDITION = "common/bossSystem/bossRankAddition.json";

	/**
	 * A bs_ prefix under common/boss, a different folder from bossSystem and king_boss.
	 */
	public static final String BOSS_EMBATTLE_PATH = "common/boss/bs_";

	/**
	 * Both warstory master reward tables are complete names in one folder.
	 */
	public static final String WARSTORY_MASTER_PLAYER_REWARD_FILE_PATH = "common/warstory_master_reward/day_master_player_reward.json";
	public static final String WARSTORY_MASTER_REWARD_FILE_PATH = "common/warstory_master_reward/win_map_reward.json";
	// WEEKLY_VIP_BUY_FILE_PATH
	public static final String WEEKLY_VIP_BUY_FILE_PATH = "common/weekbuy/weekbuy.json";

	/**
	 * c_common entries with no resolution folder, like the other c_common constants.
	 */
	public static final String PROMOTE_FILE_PATH = "c_common/promote/fyindex.json";

	public static final String QD_FILE_PATH = "c_common/qd/qd.json";

	// donate
	public static final String READ_DONATE_EXP_PATH = "common/net_donate_system/donate_exp.json";
	/**
	 * Every donate table except READ_DONATE_DAILY_PATH is under net_donate_system; the daily one
	 * is under common/donate.
	 */
	public static final String READ_DONATE_RESOURCE_PATH = "common/net_donate_system/donate_resource.json";
	public static final String READ_DONATE_SHOPLIST_PATH = "common/net_donate_system/donate_shoplist.json";
	public static final String READ_DONATE_VIP_LIMIT_PATH = "common/net_donate_system/donate_resource_vip_limit.json";
	public static final String READ_DONATE_rank_PATH = "common/net_donate_system/donate_rank.json";
	public static final String READ_DONATE_DAILY_PATH = "common/donate/donate_daily.json";

	// workshop
	public static final String WORKSHOP_EXP_FILE = "common/workshop/workshop_experience.json";
	/**
	 * Both workshop tables are complete json names in common/workshop.
	 */
	public static final String WORKSHOP_GOLD_FILE = "common/workshop/gold.json";

	// crusie
	public static final String CRUISE_PURPLE_GEN_EVENT = "c_common/cruise/event/gen_event/gen_event_5.json";
	/**
	 * The purple, yellow and red constants each pair a gen_event file and an ord_evemt file with
	 * the same numeric suffix. White has only an ord_evemt file.
	 */
	public static final String CRUISE_PURPLE_ORD_EVENT = "c_common/cruise/event/ord_event/ord_evemt_5.json";
	public static final String CRUISE_YELLOW_GEN_EVENT = "c_common/cruise/event/gen_event/gen_event_3.json";
	public static final String CRUISE_YELLOW_ORD_EVENT = "c_common/cruise/event/ord_event/ord_evemt_3.json";
	public static final String CRUISE_RED_GEN_EVENT = "c_common/cruise/event/gen_event/gen_event_4.json";
	public static final String CRUISE_RED_ORD_EVENT = "c_common/cruise/event/ord_event/ord_evemt_4.json";

	public static final String CRUISE_WHITE_ORD_EVENT = "c_common/cruise/event/ord_event/ord_evemt_0.json";
	/**
	 * The event image and general description entries are name prefixes, cruise_ and genDec_, not
	 * complete names.
	 */
	public static final String CRUISE_EVENT_IMG = "c_common/cruise/event_img/cruise_";
	public static final String CRUISE_GEN_DEC = "c_common/cruise/gen_dec/genDec_";
	public static final String CRUISE_TOAST_CONTENT = "c_common/cruise/toastContent.json";
	/**
	 * The eq_event files are numbered 1 to 3, separately from the gen and ord event numbers.
	 */
	public static final String CRUISE_BLUE_EQ_EVENT = "c_common/cruise/event/eq_event/eq_event_1.json";
	public static final String CRUISE_GREEN_EQ_EVENT = "c_common/cruise/event/eq_event/eq_event_2.json";
	public static final String CRUISE_YELLOW_EQ_EVENT = "c_common/cruise/event/eq_event/eq_event_3.json";
	/**
	 * A complete json name in the cruise root folder.
	 */
	public static final String REPUTATIONVIEWGENITEMPARAMS = "c_common/cruise/reputationViewGenitemParams.json";

	/**
	 * A testDuel_ prefix that still needs a suffix and an extension.
	 */
	public static final String TEST_DUEL_FILE_PATH = "common/testDuel/testDuel_";

	// battle net
	public static final String BATTLENET_REWARD_PATH = "common/battleNet/battleNetReward.json";
	/**
	 * Battle net entries span three folders: battleNet, net_seige and net_team_fight.
	 */
	public static final String BATTLE_NET_TEAM_REWARD = "common/net_seige/reward.json";
	public static final String NET_TEAM_FIGHT_SCORE_GOAL = "common/net_team_fight/scoreGoal.json";
	/**
	 * A complete json name in the same folder as NET_TEAM_FIGHT_SCORE_GOAL.
	 */
	public static final String NET_TEAM_FIGHT_SHOP = "common/net_team_fight/team_fight_shop.json";

	// beat boss
	public static final String BEAT_BOSS = "common/warpathEffect/beat_boss.json";
}
