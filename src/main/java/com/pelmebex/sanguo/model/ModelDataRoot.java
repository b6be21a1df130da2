/*
 * Holds the client's per-feature game data in one object whose fields Gson maps to and from short
 * JSON keys, each key a String constant bound through @SerializedName. Most getters build their
 * sub-model on first use. Only on that first build do they ask the server for its contents, by
 * passing a message from ProtocolDefine.makeProtocolMsg to GameMain.sendMsgToServer. The getter
 * returns the new object at once and neither waits for nor applies any reply. Some getters build
 * objects without sending anything, and some fields start already built, which skips their
 * getter's request. A few getters call other getters first, so one lookup can send several
 * requests in a fixed order.
 */
package com.pelmebex.sanguo.model;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;
import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.arena.CelebrityListModelData;
import com.pelmebex.sanguo.model.badge.BadgeExchangeModelData;
import com.pelmebex.sanguo.model.badge.PlayerBadgeInfoModelData;
import com.pelmebex.sanguo.model.badge.WearBadgeListModelData;
import com.pelmebex.sanguo.model.battleNet.BattleNetProgressModelData;
import com.pelmebex.sanguo.model.battleNet.BattleNetPromotionModelData;
import com.pelmebex.sanguo.model.battleNet.BattleNetSignUpModelData;
import com.pelmebex.sanguo.model.battleNet.BattleNetStateModelData;
import com.pelmebex.sanguo.model.battleNetTeam.BattleNetTeamInspireModelData;
import com.pelmebex.sanguo.model.battleNetTeam.BattleNetTeamPlayerStateModelData;
import com.pelmebex.sanguo.model.battleNetTeam.BattleNetTeamProcessStatusModelData;
import com.pelmebex.sanguo.model.battleNetTeam.BattleNetTeamPromotionInfoModelData;
import com.pelmebex.sanguo.model.battleNetTeam.BattleNetTeamStaticModelData;
import com.pelmebex.sanguo.model.bloodyBattle.BloodyBattleModelData;
import com.pelmebex.sanguo.model.brilliantHouse.BrilliantHousePlayerInfoModelData;
import com.pelmebex.sanguo.model.brilliantHouse.BrilliantHouseScienceModelData;
import com.pelmebex.sanguo.model.business.BusinessModelData;
import com.pelmebex.sanguo.model.business.BusinessRankingModelData;
import com.pelmebex.sanguo.model.castle.BoxesModelData;
import com.pelmebex.sanguo.model.castle.CampModelData;
import com.pelmebex.sanguo.model.castle.CastleWorldModelData;
import com.pelmebex.sanguo.model.castle.KindomBuffModelData;
import com.pelmebex.sanguo.model.castle.PageModelData;
import com.pelmebex.sanguo.model.castle.StoreModelData;
import com.pelmebex.sanguo.model.cd.CdModelData;
import com.pelmebex.sanguo.model.changeableGiftBag.CgbCommonModelData;
import com.pelmebex.sanguo.model.changeableGiftBag.CgbHuntInfoModelData;
import com.pelmebex.sanguo.model.changeableGiftBag.CgbPersonalNpcModelData;
import com.pelmebex.sanguo.model.changeableGiftBag.CgbPlayerExchangeModelData;
import com.pelmebex.sanguo.model.changeableGiftBag.ExchangeModelData;
import com.pelmebex.sanguo.model.changeableGiftBag.TreasureModelData;
import com.pelmebex.sanguo.model.chargeRankling.ChargeRanklingModelData;
import com.pelmebex.sanguo.model.chargeRankling.RechageAwardEventModelData;
import com.pelmebex.sanguo.model.chess.ChessModelData;
import com.pelmebex.sanguo.model.chess.ChessTurnModelData;
import com.pelmebex.sanguo.model.crashBox.CrashBoxActivityModelData;
import com.pelmebex.sanguo.model.crashBox.CrashBoxPlayerInfoModelData;
import com.pelmebex.sanguo.model.crashBox.CrashBoxSysInfoModelData;
import com.pelmebex.sanguo.model.crossServerTeam.FightSystemInfoModelData;
import com.pelmebex.sanguo.model.crossServerTeam.FormTeamPlayerSystemInfoModelData;
import com.pelmebex.sanguo.model.crossServerTeam.FormTeamSelfInfoModelData;
import com.pelmebex.sanguo.model.dailyWelfare.DailyWelfareModelData;
import com.pelmebex.sanguo.model.equipment.DelegateModelData;
import com.pelmebex.sanguo.model.equipment.EquipmentModelData;
import com.pelmebex.sanguo.model.equipment.RefineBatchModelData;
import com.pelmebex.sanguo.model.equipment.ShopModelData;
import com.pelmebex.sanguo.model.exam.ExamModelData;
import com.pelmebex.sanguo.model.exam.HistoryModelData;
import com.pelmebex.sanguo.model.exam.TopModelData;
import com.pelmebex.sanguo.model.gameInfo.GameInfoModelData;
import com.pelmebex.sanguo.model.gem.GemExchangeModelData;
import com.pelmebex.sanguo.model.gem.GemModelData;
import com.pelmebex.sanguo.model.gem.GemRefineModelData;
import com.pelmebex.sanguo.model.general.FormationModelData;
import com.pelmebex.sanguo.model.general.FreedomPositionModleData;
import com.pelmebex.sanguo.model.general.GeneralModelData;
import com.pelmebex.sanguo.model.general.MingGeModelData;
import com.pelmebex.sanguo.model.general.ScienceModelData;
import com.pelmebex.sanguo.model.general.TrainModelData;
import com.pelmebex.sanguo.model.kindomFight.ApplyListModelData;
import com.pelmebex.sanguo.model.kindomFight.BattleHistoryModelData;
import com.pelmebex.sanguo.model.kindomFight.KindomFightModelData;
import com.pelmebex.sanguo.model.kindomFight.KindomTeamInfoModelData;
import com.pelmebex.sanguo.model.kindomFight.KingDetailModelData;
import com.pelmebex.sanguo.model.kindomFight.SnapshotModelData;
import com.pelmebex.sanguo.model.kingCompetition.KingCompetitionModelData;
import com.pelmebex.sanguo.model.kingCompetition.KingHistoryModelData;
import com.pelmebex.sanguo.model.kingCompetition.KingOffcialRankList;
import com.pelmebex.sanguo.model.kingCompetition.KingStageModelData;
import com.pelmebex.sanguo.model.legion.LegionCastleInfoModelData;
import com.pelmebex.sanguo.model.legion.LegionFightingInfo;
import com.pelmebex.sanguo.model.legion.LegionModelData;
import com.pelmebex.sanguo.model.legion.LegionPlayerInfo;
import com.pelmebex.sanguo.model.legion.LegionScience;
import com.pelmebex.sanguo.model.legion.LegionSystemInfoModelData;
import com.pelmebex.sanguo.model.local.LocalModelData;
import com.pelmebex.sanguo.model.mail.MailModelData;
import com.pelmebex.sanguo.model.mainTarget.MainTargetModelData;
import com.pelmebex.sanguo.model.maincastle.MainCastleModelData;
import com.pelmebex.sanguo.model.materialCollection.MaterialCollectionModelData;
import com.pelmebex.sanguo.model.mcSubsystem.McSubSystemModel;
import com.pelmebex.sanguo.model.newbieGuide.GuideStepModelData;
import com.pelmebex.sanguo.model.passGateKillGeneral.PassGateKillGeneralPlayerInfoModelData;
import com.pelmebex.sanguo.model.passGateKillGeneral.PassGateKillGeneralStrategyModelData;
import com.pelmebex.sanguo.model.playerInfo.ConsumptionActivityMessageModel;
import com.pelmebex.sanguo.model.playerInfo.PlayerInfoData;
import com.pelmebex.sanguo.model.prince.PrinceModelData;
import com.pelmebex.sanguo.model.provyCouncil.ProvyCouncilModel;
import com.pelmebex.sanguo.model.provyCouncil.ProvyDepartmentModel;
import com.pelmebex.sanguo.model.quest.DailyQuestModelData;
import com.pelmebex.sanguo.model.quest.MainQuestModelData;
import com.pelmebex.sanguo.model.quest.RecommendModelData;
import com.pelmebex.sanguo.model.rechargeIntegral.RechargeIntegralModelData;
import com.pelmebex.sanguo.model.redPacket.RedPacketActiveInfoModelData;
import com.pelmebex.sanguo.model.redPacket.RedPacketExchangeModelData;
import com.pelmebex.sanguo.model.redPacket.RedPacketPlayerInfoModelData;
import com.pelmebex.sanguo.model.resource.ResModelData;
import com.pelmebex.sanguo.model.showgirl.ShowGirlModelData;
import com.pelmebex.sanguo.model.taskWall.TaskWallModelData;
import com.pelmebex.sanguo.model.taskWall.TaskWallPlayerInfoModelData;
import com.pelmebex.sanguo.model.treasureBowl.TreasureBowlActivityModelData;
import com.pelmebex.sanguo.model.usrDefineGiftBag.UserDefineGiftBagModelData;
import com.pelmebex.sanguo.model.warpath.WarpathModelData;
import com.pelmebex.sanguo.model.warpath.WarpathRaidersModelData;
import com.pelmebex.sanguo.model.weeklyVip.WeekVipModelData;
import com.pelmebex.sanguo.model.weeklyVip.WeekVipPlayerInfoModelData;
import com.pelmebex.sanguo.model.workshop.WorkshopModelData;
import com.pelmebex.sanguo.model.world.WorldModelData;
import com.pelmebex.sanguo.view.promote.ResourceModelData;

/**
 * Each String constant below names a JSON property. Renaming a value changes which property Gson
 * reads and writes for its field. Giving two annotated fields the same name makes Gson reject the
 * class for declaring duplicate JSON field names.
 */
public class ModelDataRoot extends ModelDataSimple {

	/**
	 * Binds cdModelData; getCdModelData requests that data with message 1900 whenever it finds the
	 * field null.
	 */
	public static final String CD = "cd";
	/**
	 * Binds playerInfoData, which several getters below read indirectly to get the kingdom id they
	 * put into their request.
	 */
	public static final String PLAYER_INFO_MODEL_DATA = "pi";
	//兵法
	public static final String Brilliant_House_Science_Model_Data="bhsmd";
	
	/**
	 * Binds ResourceModelData from the view.promote package; it is a separate key and type from
	 * RES_DATA, which binds ResModelData.
	 */
	public static final String RESOURCE_MODEL_DATA = "resouce";
	/**
	 * Binds brilliantHousePlayerInfoModelData, requested with 6900 on first access.
	 */
	public static final String BRILLIANT_HOUSE_DATA=	"bhd";
	public static final String BUSINESS_MODEL_DATA = "bs"; // 商会
	public static final String BUSINESS_RANKING_MODEL_DATA = "br"; // 商会
	/**
	 * Binds provyDepartmentModel, whose getter sits near the top of the class body next to
	 * getProvyCouncilModel.
	 */
	public static final String PROVY_DEPARTMENT_MODEL_DATA = "provydep";
	
	public static final String QUEST_DAILY_DATA = "que";
	public static final String MC_SUBSYSTEM_MODEL_DATA = "ms";
	public static final String PASSGATE_KILLGENERAL_STRATEGY_DATA = "pksd";
	
	public static final String MAIL_DATA = "ma";
	public static final String MAIN_QUEST = "mq";
	public static final String WORKSHOP_DATA = "ws";
	public static final String WARPATH_RAIDERS_DATA = "wr";
	public static final String MAIN_TARGET_DATA = "mt";
	
	/**
	 * Keys for the king competition group; "kh" binds the kingCompetition KingHistoryModelData and
	 * must stay distinct from "kks" below.
	 */
	public static final String KINGCOMPETITION_DATA="kc";
	public static final String KINGSTAGE_DATA="ks";
	public static final String KINGOFFCIALRANK_DATA="kor";
	public static final String KINGHISTORY_DATA="kh";
	/**
	 * Binds celebrityListModelData from the arena package.
	 */
	public static final String ARENA_HOSTORY_MODEL_DATA = "ah";
	
	public static final String KING_DETAIL_MODEL_DATA = "kd";
	public static final String APPLY_LIST_MODEL_DATA = "al";
	public static final String KINDOMFIGHT_TEAMINFO_MODEL_DATA = "kt";
	/**
	 * "kks" binds the kindomFight KingHistoryModelData; "kh" above binds the kingCompetition class
	 * with the same simple name, so the two histories are stored under separate properties.
	 */
	public static final String KINDOMFIGHT_KINGSTORY_MODEL_DATA = "kks";
	public static final String KINDOMFIGHT_BATTLEHISTORY_MODEL_DATA = "bh";
	public static final String KINDOMFIGHT_MODEL_DATA = "kf";
	public static final String KINDOMFIGHT_SNAPSHOT_MODEL_DATA="kfs";
	public static final String GEM_MODEL_DATA = "gmd";
	public static final String GEMEXCHANGE_MODEL_DATA = "gemd";
	public static final String RECOMMEND_MODEL_DATA = "rmd";
	public static final String EXAM_MODEL_DATA = "emd";
	public static final String EXAM_TOP_MODEL_DATA = "tmd";
	public static final String EXAM_HISTORY_MODEL_DATA = "hmd";
	public static final String BATTLENET_SIGNUP_MODEL_DATA="bsumd";
	public static final String BATTLENET_STATE_MODEL_DATA="bsmd";
	/**
	 * "bsp" binds the promotion object and "bsp2" the progress object; both fields start built,
	 * and their getters return them with no request.
	 */
	public static final String BATTLENET_PROMOTION_MODEL_DATA="bsp";
	public static final String BATTLENET_PROGRESS_MODEL_DATA="bsp2";
	public static final String CHESS_MODEL_DATA="cmd";
	public static final String CHESS_TURN_MODEL_DATA="ctmd";
	public static final String GEM_REFINE_MODEL_DATA="grmd";
	
	public static final String DAILY_WELFARE_MODEL_DATA="dwmd";
	
	//活动-充值赠送
	public static final String RECHARGE_AWARD_EVENT_MODEL_DATA="raemd";
	public static final String CHARGE_CONSUME_RANKLING_MODEL_DATA="ccrmd";
	
	//城内
	public static final String CASTLE_WORLD_MODEL_DATA = "cwmd";
	public static final String CASTLE_PAGE_MODEL_DATA = "cpmd";
	public static final String CASTLE_CAMP_MODEL_DATA = "ccmd";
	public static final String CASTLE_STORE_MODEL_DATA = "csmd";
	public static final String CASTLE_BOXES_MODEL_DATA = "cbmd";
	public static final String CASTLE_KINDOMBUFF_MODEL_DATA = "ckmd";

	/**
	 * Binds gameInfoData, which getGameInfoModelData builds without contacting the server.
	 */
	public static final String GAME_INFO = "gi";	
	public static final String RES_DATA = "res";
	/**
	 * Binds consumptionAModel, requested with 3900 on first access.
	 */
	public static final String CONSUMPTION_ACTIVITY_MESSAGE="xf";//消费活动
	
	/**
	 * The six changeable gift bag keys correspond, in the same order as these constants, to
	 * requests 5900 through 5905 in their getters.
	 */
	public static final String CHANGEABLE_GIFT_TREASURE_MODEL_DATA="cgtmd";
	public static final String CHANGEABLE_GIFT_EXCHANGE_MODEL_DATA="cgemd";
	public static final String CHANGEABLE_GIFT_COMMON_NPC_MODEL_DATA="cgcnmd";
	public static final String CHANGEABLE_GIFT_PERSONAL_NPC_MODEL_DATA="cgpnmd";
	public static final String CHANGEABLE_GIFT_HUNT_INFO_MODEL_DATA="cghimd";
	public static final String CHANGEABLE_GIFT_PLAYER_EXCHANGE_INFO_MODEL_DATA="cgpeimd";

    public static final String MINGGE_MODEL_DATA = "mmd";
    
    public static final String PASS_GATE_KILL_GENERAL_PLAYER_INFO_MODEL_DATA="pgkg";
    
    //积分
    public static final String RECHARGE_INTEGRAL_MODEL_DATA="rimd";
    
    //跨服组队
    public static final String FORM_TEAM_MODEL_DATA="ftmd";
    /**
     * These keys bind the cross-server team objects requested with 7809, 7801 and 7814. The "ftmd"
     * key above binds another field of type FormTeamSelfInfoModelData under its own property.
     */
    public static final String PLAYER_SYSTEM_INFO_MODEL_DATA="psimd";
    public static final String SELF_INFO_MODEL_DATA="simd";
    public static final String FIGHT_SYSTEM_INFO_MODEL_DATA="fsimd";
    /**
     * The five BNT keys bind fields that start built. Their getters hold requests 6200, 6201,
     * 6203, 6202 and 6211 in this order, but a request is sent only if its field is null.
     */
    public static final String BNT_STATIC_MODEL_DATA="btsmd";
    public static final String BNT_PROCESS_STATUS_MODEL_DATA="bpsmd";
    public static final String BNT_PROMOTION_INFO_MODEL_DATA="bpimd";
    public static final String BNT_PLAYER_STATE_MODEL_DATA="bprsmd";
    public static final String BNT_INSPIRE_MODEL_DATA="bimd";

    //材料积攒
    public static final String MATERIAL_COLLECTION_MODEL_DATA="mcmd";
    
    /**
     * Binds guideStepModelData, built at construction and returned by getGuideStepModelData
     * without a null check.
     */
    public static final String NEWBIE_GUIDE_STEP_MODEL_DATA="ngsmd";
    /**
     * Binds refineBatchModelData, requested with message 522 on first access.
     */
    public static final String REFINE_BATCH_MODEL_DATA="rbmd";
    public static final String FREEDOMPOSITIONMODLEDATA_MODEL_DATA="freedp";
    
    /**
     * Binds treasureBowlActivityModelData, requested with 7000 on first access.
     */
    public static final String TREASURE_BOWL_MODEL_DATA="tbmd";
    
    //徽章
    public static final String PLAYER_BADGE_INFO_MODEL_DATA = "pbimd";
    /**
     * Together with "pbimd" above, these badge keys map to requests 7200, 7201 and 7202.
     */
    public static final String WEAR_BADGE_LIST_MODEL_DATA = "wbmd";
    public static final String BADGE_EXCHANGE_MODEL_DATA = "bxmd";
    
    /**
     * Task wall keys map to requests 7501 and 7502 in their getters.
     */
    public static final String TASK_WALL_MODEL_DATA="twmd";
    public static final String TASK_WALL_PLAYER_INFO_MODEL_DATA="twpimd";
    
    //联盟
	public static final String LEGION = "le";
	/**
	 * Legion player, system and castle info are requested with 7604, 7601 and 7602, and legion
	 * science with 1704. Legion fighting info is built with no request.
	 */
	public static final String LEGION_PLAYER_INFO_MODEL_DATA = "lpimd";
	public static final String LEGION_FIGHTING_INFO_MODEL_DATA = "lfimd";
	public static final String LEGION_SYSTEM_INFO_MODEL_DATA = "lsi";
	public static final String LEGION_SCIENCE_MODEL_DATA = "lsdm";
    public static final String LEGION_CASTLE_INFO_MODEL_DATA = "lci";

    /**
     * Binds provyCouncilModel, requested with 8801 on first access.
     */
    public static final String PROVY_COUNCIL_MODEL_DATA = "provyc";

	public static final String PRINCE_MODEL_DATA = "pm";
	public static final String SHOWGIRL_MODEL_DATA ="sg"; 
	/**
	 * Binds localModelData, which getLocalModelData builds with no server request.
	 */
	public static final String LOCAL_DATA="lo";

	public static final String BLOODY_BATTLE_MODEL_DATA = "bb";
	public static final String CRASH_BOX_ACTIVITY_MODEL_DATA = "cbamd";
	public static final String CRASH_BOX_PLAYER_INFO_MODEL_DATA = "cbpimd";
	public static final String CRASH_BOX_SYS_INFO_MODEL_DATA = "cbsidm";
	/**
	 * Delegate ("de") and shop ("sh") data are linked to equipment ("eq"): their getters make sure
	 * the equipment object exists before creating their own.
	 */
	public static final String DELEGATE_DATA = "de";
	public static final String EQUIPMENT_MODEL_DATA = "eq";
	public static final String FORMATION_MODEL_DATA = "fo";
	/**
	 * General ("ge"), science ("sc"), main castle ("mc") and equipment ("eq") are linked: one
	 * getGeneralModelData call on a fresh root creates all four objects.
	 */
	public static final String GENERAL_MODEL_DATA = "ge";
	public static final String MAIN_CASTLE_DATA = "mc";
	public static final String RED_PACKET_ACTIVE_INFO_MODEL_DATA = "rpaimd";
	public static final String RED_PACKET_EXCHANGE_MODEL_DATA = "rpemd";
	public static final String RED_PACKET_PLAYER_INFO_MODEL_DATA = "rppimd";
	public static final String SCIENCE_MODEL_DATA = "sc";
	public static final String SHOP_DATA = "sh";
	/**
	 * "tr" and "ge" together decide isNeedUpdateTrain, which is true only when both bound fields
	 * are non-null.
	 */
	public static final String TRAIN_MODEL_DATA = "tr";
	public static final String USER_DEFINE_GIFT_BAG_DATA = "ud";
	public static final String WARPATH_MODEL_DATA = "wp";
	public static final String WEEK_VIP_MODEL_DATA = "wvmd";
	public static final String WEEK_VIP_PLAYER_INFO_MODEL_DATA = "wvpimd";
	/**
	 * Binds worldModelData, built by its getter with no request.
	 */
	public static final String WORLD_MODEL_DATA = "wd";

	/**
	 * The first call finds the field null, stores a new ProvyCouncilModel, then sends message 8801
	 * with 18801 as the second argument. Later calls return that same object and send nothing. If
	 * the field was already filled from the "provyc" property, no request is ever sent.
	 */
	public ProvyCouncilModel getProvyCouncilModel()
    {
    	if (provyCouncilModel == null)
    	{
    	    provyCouncilModel = new ProvyCouncilModel();
    	    GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8801) , 18801);
    	}
    	
    	return provyCouncilModel;
    }

    /**
     * Same lazy pattern with 8804 and 18804. Because only a null field triggers the request,
     * setting provyDepartmentModel back to null is what makes the next call send a fresh one.
     */
    public ProvyDepartmentModel getProvyDepartmentModel(){
        if (provyDepartmentModel == null){
            provyDepartmentModel = new ProvyDepartmentModel();
            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8804) , 18804);
        }
        return provyDepartmentModel;
    }

    /**
     * Builds the free-position object once and sends 8201 with 18201; later calls return the
     * cached instance.
     */
    public FreedomPositionModleData getFreedomPositionModleData(){
        if (freedomPositionModleData == null){
            freedomPositionModleData = new FreedomPositionModleData();
            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8201) , 18201);
        }
        return freedomPositionModleData;
    }

	/**
	 * Private and null at start. getPlayerInfoData replaces null with a new PlayerInfoData but
	 * never sends a request, so code reading the kingdom id before player data is set gets
	 * whatever a fresh object holds.
	 */
	@SerializedName(PLAYER_INFO_MODEL_DATA)
	private PlayerInfoData playerInfoData = null;
	/**
	 * Null at start; getBrilliantHouseScienceModelData fills it and sends 6906 paired with 16907.
	 */
	@SerializedName(Brilliant_House_Science_Model_Data)
	BrilliantHouseScienceModelData brilliantHouseScienceModelData=null;
	@SerializedName(PROVY_COUNCIL_MODEL_DATA)
	ProvyCouncilModel provyCouncilModel=null;
	@SerializedName(PROVY_DEPARTMENT_MODEL_DATA)
	ProvyDepartmentModel provyDepartmentModel=null;
	@SerializedName(FREEDOMPOSITIONMODLEDATA_MODEL_DATA)
	FreedomPositionModleData freedomPositionModleData=null;
	/**
	 * Filled by getResModelData with no server request, unlike resourceModelData below, whose
	 * getter sends 8001.
	 */
	@SerializedName(RES_DATA)
	private ResModelData resModelData = null;
	@SerializedName(RESOURCE_MODEL_DATA)
	private ResourceModelData resourceModelData = null;
	/**
	 * Built at construction, and getDailyQuestModelData returns it without a null check, so this
	 * data has no lazy request.
	 */
	@SerializedName(QUEST_DAILY_DATA)
	private DailyQuestModelData questDailyModelData = new DailyQuestModelData();
	/**
	 * Built at construction and returned unchanged by getMcSubSystemModelData, which also has no
	 * null check.
	 */
	@SerializedName(MC_SUBSYSTEM_MODEL_DATA)
	private McSubSystemModel mcSubSystemModelData = new McSubSystemModel();

	/**
	 * Null at start, so the first getRechageAwardEventModelData call always builds it and sends
	 * 6700, unless a value under "raemd" was already set.
	 */
	@SerializedName(RECHARGE_AWARD_EVENT_MODEL_DATA)
	RechageAwardEventModelData rechageAwardEventModelData=null;

    /**
     * Builds the recharge award event object once and requests its contents with 6700 and 16700.
     * The field is stored before the send, and every later call skips both steps.
     */
    public RechageAwardEventModelData getRechageAwardEventModelData() {
    	if(rechageAwardEventModelData==null){
    		rechageAwardEventModelData=new RechageAwardEventModelData();
    		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(6700) , 16700);
    	}
		return rechageAwardEventModelData;
	}
    /**
     * Null at start; the method below builds and requests it the first time it is asked for,
     * unless "ccrmd" already supplied a value.
     */
    @SerializedName(CHARGE_CONSUME_RANKLING_MODEL_DATA)
    ChargeRanklingModelData chargeRanklingModelData=null;
    /**
     * The first call sends 6701 and expects 16701.
     */
    public ChargeRanklingModelData getChargeRanklingModelData() {
    	if(chargeRanklingModelData==null){
    		chargeRanklingModelData=new ChargeRanklingModelData();
    		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(6701), 16701);
    	}
		return chargeRanklingModelData;
	}

    /**
     * On first use, builds the material collection object, sends 6500 with 16500, and logs the new
     * object's toString through Log.i; later calls neither log nor send. The field it reads is
     * declared further down, bound to "mcmd".
     */
    public MaterialCollectionModelData getMaterialCollectionModelData() {
    	if(materialCollectionModelData==null){
    		materialCollectionModelData=new MaterialCollectionModelData();
    		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(6500), 16500);
    		Log.i("ModelDataRoot", "MaterialCollectionModelData:" + materialCollectionModelData.toString());
    	}
		return materialCollectionModelData;
	}

    /**
     * Builds the recharge integral object while the field is null, sends 6000 with 16000, and logs
     * the new object through Log.i. The field is declared later under "rimd".
     */
    public RechargeIntegralModelData getRechargeIntegralModelData() {
    	if(rechargeIntegralModelData==null){
    		rechargeIntegralModelData=new RechargeIntegralModelData();
    		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(6000), 16000);
    		Log.i("ModelDataRoot", "rechargeIntegralModelData:" + rechargeIntegralModelData.toString());
    	}
		return rechargeIntegralModelData;
	}
	
	/**
	 * Built at construction; its getter rebuilds it only if it has become null and never sends a
	 * request.
	 */
	@SerializedName(PASSGATE_KILLGENERAL_STRATEGY_DATA)
	PassGateKillGeneralStrategyModelData passGateKillGeneralStrategyModelData = new PassGateKillGeneralStrategyModelData();
	
	/**
	 * Built at construction; getMailModelData returns it directly with no null check.
	 */
	@SerializedName(MAIL_DATA)
	MailModelData mailData = new MailModelData();
	
	/**
	 * Built at construction, so the 2100 request in getMainQuestModelData is skipped while this
	 * object exists. It runs only after the field is set to null.
	 */
	@SerializedName(MAIN_QUEST)
	MainQuestModelData mainQuestData = new MainQuestModelData();
	
	/**
	 * Built at construction, so the 2200 request in getWorkshopModelData runs only after this
	 * field is set to null.
	 */
	@SerializedName(WORKSHOP_DATA)
	WorkshopModelData workshopModelData = new WorkshopModelData();
	@SerializedName(WARPATH_RAIDERS_DATA)
	WarpathRaidersModelData warpathRaidersModelData = new WarpathRaidersModelData();
	/**
	 * Built at construction; getMainTargetModelData returns it with no null check.
	 */
	@SerializedName(MAIN_TARGET_DATA)
	MainTargetModelData mainTargetModelData = new MainTargetModelData();
	
	/**
	 * Built at construction, so getKingCompetitionModelData normally returns it without sending
	 * its 2900 request.
	 */
	@SerializedName(KINGCOMPETITION_DATA)
	KingCompetitionModelData kingCompetitionModelData = new KingCompetitionModelData();
	
	/**
	 * Null at start; getKingStageModelData sends the same 2900 message with the kingdom id that
	 * getKingCompetitionModelData uses.
	 */
	@SerializedName(KINGSTAGE_DATA)
	KingStageModelData kingStageModelData = null;	
	
	/**
	 * Null at start; getKingOffcialRankList builds it and sends 2904 with the kingdom id.
	 */
	@SerializedName(KINGOFFCIALRANK_DATA)
	KingOffcialRankList kingOffcialRankModelData = null;
	
	/**
	 * The kingCompetition-package history, bound to "kh", built at construction and returned
	 * directly by its getter.
	 */
	@SerializedName(KINGHISTORY_DATA)
	KingHistoryModelData kingHistoryModelData = new KingHistoryModelData();
	
	/**
	 * Null at start; getCelebrityListModelData requests it with 2606 and two zero arguments.
	 */
	@SerializedName(ARENA_HOSTORY_MODEL_DATA)
	private CelebrityListModelData celebrityListModelData = null;

    @SerializedName(MATERIAL_COLLECTION_MODEL_DATA)
    MaterialCollectionModelData materialCollectionModelData=null;

    /**
     * The business and business ranking objects are built at construction; their getters return
     * them with no null check or request.
     */
    @SerializedName(BUSINESS_MODEL_DATA)
	private BusinessModelData businessModelData = new BusinessModelData();

	@SerializedName(BUSINESS_RANKING_MODEL_DATA)
	private BusinessRankingModelData businessRankingModelData = new BusinessRankingModelData();
	
	/**
	 * Null at start; the first getKingDetailModelData call sends 3311 with 13311.
	 */
	@SerializedName(KING_DETAIL_MODEL_DATA)
	private KingDetailModelData kingDetailModelData = null;

	@SerializedName(SHOWGIRL_MODEL_DATA)
	private ShowGirlModelData showGirlModelData = null;

	/**
	 * Null at start; getApplyListModelData reads the kingdom id and sends 3301 with it, followed
	 * by two zeros.
	 */
	@SerializedName(APPLY_LIST_MODEL_DATA)
	private ApplyListModelData applyListModelData = null;
	
	/**
	 * Null at start; getKindomTeamInfoModelData sends 3316 with 0 as the second argument.
	 */
	@SerializedName(KINDOMFIGHT_TEAMINFO_MODEL_DATA)
	private KindomTeamInfoModelData kindomTeamInfoModelData = null;
	
	/**
	 * Written with its full name because the import of KingHistoryModelData names the
	 * kingCompetition class; this field holds the kindomFight class.
	 */
	@SerializedName(KINDOMFIGHT_KINGSTORY_MODEL_DATA)
	private com.pelmebex.sanguo.model.kindomFight.KingHistoryModelData kindomFightKingHistoryModelData = null;
	
	@SerializedName(KINDOMFIGHT_BATTLEHISTORY_MODEL_DATA)
	private BattleHistoryModelData battleHistoryModelData = null;
	
	/**
	 * Built at construction; getKindomFightModelData returns it with no null check.
	 */
	@SerializedName(KINDOMFIGHT_MODEL_DATA)
	private KindomFightModelData kindomFightModelData = new KindomFightModelData();

	/**
	 * Null at start; getSnapshotModelData sends 3317 paired with 13320.
	 */
	@SerializedName(KINDOMFIGHT_SNAPSHOT_MODEL_DATA)
	private SnapshotModelData snapshotModelData = null;
	
	/**
	 * The gem, gem exchange, recommend, exam, exam top and exam history fields all start null.
	 * Their getters request them with 3700, 3706, 4100, 4300, 4302 and 4303.
	 */
	@SerializedName(GEM_MODEL_DATA)
	private GemModelData gemModelData = null;
	
	@SerializedName(GEMEXCHANGE_MODEL_DATA)
	private GemExchangeModelData gemExchangeModelData = null;
	
	@SerializedName(RECOMMEND_MODEL_DATA)
	private RecommendModelData recommendModelData = null;
	
	@SerializedName(EXAM_MODEL_DATA)
	private ExamModelData examModelData = null;
	
	@SerializedName(EXAM_TOP_MODEL_DATA)
	private TopModelData topModelData = null;
	
	@SerializedName(EXAM_HISTORY_MODEL_DATA)
	private HistoryModelData historyModelData = null;
	/**
	 * Sign-up and state start null and are requested with 4704 and 4703. The promotion and
	 * progress objects below start built, and their getters only return them.
	 */
	@SerializedName(BATTLENET_SIGNUP_MODEL_DATA)
	private BattleNetSignUpModelData battleNetSignUpModelData = null;
	@SerializedName(BATTLENET_STATE_MODEL_DATA)
	private BattleNetStateModelData battleNetStateModelData = null;
	@SerializedName(BATTLENET_PROMOTION_MODEL_DATA)
	private BattleNetPromotionModelData battleNetPromotionModelData = new BattleNetPromotionModelData();
	@SerializedName(BATTLENET_PROGRESS_MODEL_DATA)
	private BattleNetProgressModelData battleNetProgressModelData=new BattleNetProgressModelData();
	
	/**
	 * Null at start; getChessModelData requests it with 5300. The chess turn object after it is
	 * created with no request.
	 */
	@SerializedName(CHESS_MODEL_DATA)
	private ChessModelData chessModelData = null;
	
	@SerializedName(CHESS_TURN_MODEL_DATA)
	private ChessTurnModelData chessTurnModelData = null;
	
	/**
	 * Gem refine and daily welfare start null and are requested with 3707 and 5700 on first
	 * access.
	 */
	@SerializedName(GEM_REFINE_MODEL_DATA)
	private GemRefineModelData gemRefineModelData = null;
	
	@SerializedName(DAILY_WELFARE_MODEL_DATA)
	private DailyWelfareModelData dailyWelfareModel = null;
	
	//城堡
	@SerializedName(CASTLE_WORLD_MODEL_DATA)
	private CastleWorldModelData castleCastleWorldModelData = null;
	/**
	 * Page and camp objects are built at construction and returned by plain getters. Store and
	 * kingdom buff start null and are requested with 5814 and 5812.
	 */
	@SerializedName(CASTLE_PAGE_MODEL_DATA)
	PageModelData castlePageModelData = new PageModelData();
	@SerializedName(CASTLE_CAMP_MODEL_DATA)
	CampModelData castleCampModelData = new CampModelData();
	@SerializedName(CASTLE_STORE_MODEL_DATA)
	StoreModelData castleStoreModelData = null;
	/**
	 * Built at construction, so the 5816 request in getCastleBoxesModelData runs only after this
	 * field is set to null.
	 */
	@SerializedName(CASTLE_BOXES_MODEL_DATA)
	BoxesModelData castleBoxesModelData = new BoxesModelData();
	
	@SerializedName(CASTLE_KINDOMBUFF_MODEL_DATA)
	KindomBuffModelData castleKindomBuffModelData = null;

	/**
	 * No initializer, so it starts null until getGameInfoModelData or JSON under "gi" sets it.
	 */
	@SerializedName(GAME_INFO)
	GameInfoModelData gameInfoData;
	
	@SerializedName(CONSUMPTION_ACTIVITY_MESSAGE)
	private ConsumptionActivityMessageModel consumptionAModel=null;

    /**
     * No initializer; stays null until getMingGeModelData builds it and sends 827 paired with
     * 10833.
     */
    @SerializedName(MINGGE_MODEL_DATA)
    MingGeModelData mingGeModelData;

    /**
     * The treasure, exchange and common NPC fields start null, while the personal NPC, hunt info
     * and player exchange fields start built. Only the first three getters send their request on
     * first use.
     */
    @SerializedName(CHANGEABLE_GIFT_TREASURE_MODEL_DATA)
    TreasureModelData changeableGiftTreasureModelData;
    @SerializedName(CHANGEABLE_GIFT_EXCHANGE_MODEL_DATA)
    ExchangeModelData changeableGiftExchangeModelData;
    @SerializedName(CHANGEABLE_GIFT_COMMON_NPC_MODEL_DATA)
    CgbCommonModelData cgbCommonNpcModelData;
    @SerializedName(CHANGEABLE_GIFT_PERSONAL_NPC_MODEL_DATA)
    CgbPersonalNpcModelData cgbPersonalModelData = new CgbPersonalNpcModelData();
    @SerializedName(CHANGEABLE_GIFT_HUNT_INFO_MODEL_DATA)
    CgbHuntInfoModelData cgbHuntInfoModelData = new CgbHuntInfoModelData();
    @SerializedName(CHANGEABLE_GIFT_PLAYER_EXCHANGE_INFO_MODEL_DATA)
    CgbPlayerExchangeModelData cgbPlayerExchangeModel=new CgbPlayerExchangeModelData();
    
    /**
     * User-defined gift bag and prince data start null and are requested with 5200 and 5100.
     */
    @SerializedName(USER_DEFINE_GIFT_BAG_DATA)
    private UserDefineGiftBagModelData userDefineGiftBagModelData;
    @SerializedName(PRINCE_MODEL_DATA)
    private PrinceModelData princeModelData;
    
    /**
     * Null at start; getPassGateKillGeneralPlayerInfoModelData requests it with 6600.
     */
    @SerializedName(PASS_GATE_KILL_GENERAL_PLAYER_INFO_MODEL_DATA)
    private PassGateKillGeneralPlayerInfoModelData passGateKillGeneralPlayerInfoModelData;
    @SerializedName(BRILLIANT_HOUSE_DATA)
    BrilliantHousePlayerInfoModelData brilliantHousePlayerInfoModelData;
    @SerializedName(TREASURE_BOWL_MODEL_DATA)
    TreasureBowlActivityModelData treasureBowlActivityModelData;
    
    /**
     * All three badge fields start null and are each requested once, by their own getter.
     */
    @SerializedName(PLAYER_BADGE_INFO_MODEL_DATA)
    PlayerBadgeInfoModelData playerBadgeInfoModelData;
    @SerializedName(WEAR_BADGE_LIST_MODEL_DATA)
    WearBadgeListModelData wearBadgeListModelData;
    @SerializedName(BADGE_EXCHANGE_MODEL_DATA)
    BadgeExchangeModelData badgeExchangeModelData;
    
    @SerializedName(TASK_WALL_MODEL_DATA)
    TaskWallModelData taskWallModelData;
    @SerializedName(TASK_WALL_PLAYER_INFO_MODEL_DATA)
    TaskWallPlayerInfoModelData taskWallPlayerInfoModelData;
    
    /**
     * Declared without initializer; getRechargeIntegralModelData fills it and logs it.
     */
    @SerializedName(RECHARGE_INTEGRAL_MODEL_DATA)
    RechargeIntegralModelData rechargeIntegralModelData;
    
    /**
     * Null at start; getLegionModelData requests it with 1700.
     */
    @SerializedName(LEGION)
    LegionModelData legionModelData;
    @SerializedName(LEGION_PLAYER_INFO_MODEL_DATA)
    LegionPlayerInfo legionPlayerInfo;
    /**
     * Null at start; getLegionFightingInfo builds it with no request and logs it on every call.
     */
    @SerializedName(LEGION_FIGHTING_INFO_MODEL_DATA)
	LegionFightingInfo legionFightingInfo;
    @SerializedName(LEGION_SYSTEM_INFO_MODEL_DATA)
    LegionSystemInfoModelData legionSystemInfoModelData;
    @SerializedName(LEGION_CASTLE_INFO_MODEL_DATA)
    LegionCastleInfoModelData legionCastleInfoModelData;
    @SerializedName(LEGION_SCIENCE_MODEL_DATA)
    LegionScience legionScience;

    /**
     * Builds the legion science object while the field is null, sends 1704 with 11704, and returns
     * the stored object on every later call.
     */
    public LegionScience getLegionScience(){
        if (legionScience == null){
        	legionScience = new LegionScience();
            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(1704), 11704);
        }
        return legionScience;
    }

    /**
     * Sends message 522 with 10524 as the second argument the first time it finds the field null.
     * The field is declared just after this method under "rbmd".
     */
    public RefineBatchModelData getRefineBatchModelData() {
		if (refineBatchModelData == null) {
			refineBatchModelData = new RefineBatchModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(522), 10524);
		}
		return refineBatchModelData;
	}

	@SerializedName(REFINE_BATCH_MODEL_DATA)
    RefineBatchModelData refineBatchModelData;

    /**
     * Null at start; built by getLocalModelData without a request.
     */
    @SerializedName(LOCAL_DATA)
    private LocalModelData localModelData;

    /**
     * Several getters call getEquipmentModelData first, so this object and its 500 request are
     * often created as a side effect of asking for delegate, shop or general data.
     */
    @SerializedName(EQUIPMENT_MODEL_DATA)
    private EquipmentModelData equipmentModelData;

    /**
     * Besides its own getter, created as a side effect of getScienceModelData.
     */
    @SerializedName(MAIN_CASTLE_DATA)
    private MainCastleModelData mainCastleModelData;

    /**
     * Read directly, without its getter, by isNeedUpdateTrain together with trainModelData.
     */
    @SerializedName(GENERAL_MODEL_DATA)
    private GeneralModelData generalModelData;

    @SerializedName(FORMATION_MODEL_DATA)
    private FormationModelData formationModelData;

    /**
     * Created by getScienceModelData, which getGeneralModelData and getWarpathModelData also call.
     */
    @SerializedName(SCIENCE_MODEL_DATA)
    private ScienceModelData scienceModelData;

	@SerializedName(TRAIN_MODEL_DATA)
    private TrainModelData trainModelData;

	/**
	 * Delegate and shop data start null; their getters ensure equipment data first, then send 507
	 * or 509.
	 */
	@SerializedName(DELEGATE_DATA)
	DelegateModelData delegateData;

	@SerializedName(SHOP_DATA)
	ShopModelData shopData;

	/**
	 * Null at start; the team player system info and self info are requested with 7809 and 7801.
	 */
	@SerializedName(PLAYER_SYSTEM_INFO_MODEL_DATA)
	FormTeamPlayerSystemInfoModelData formTeamPlayerSystemInfoModelData;
	@SerializedName(SELF_INFO_MODEL_DATA)
	FormTeamSelfInfoModelData formTeamSelfInfoModelData;
	/**
	 * Same type as the field above but bound to "ftmd", so the two are read from different JSON
	 * properties.
	 */
	@SerializedName(FORM_TEAM_MODEL_DATA)
	FormTeamSelfInfoModelData formTeamModelData;
	/**
	 * All five BNT fields are built at construction, so their getters' requests are skipped unless
	 * a field becomes null.
	 */
	@SerializedName(BNT_STATIC_MODEL_DATA)
	BattleNetTeamStaticModelData battleNetTeamStaticModelData=new BattleNetTeamStaticModelData();
	@SerializedName(BNT_PROCESS_STATUS_MODEL_DATA)
	BattleNetTeamProcessStatusModelData battleNetTeamProcessStatusModelData=new BattleNetTeamProcessStatusModelData();
	@SerializedName(BNT_PROMOTION_INFO_MODEL_DATA)
	BattleNetTeamPromotionInfoModelData battleNetTeamPromotionInfoModelData=new BattleNetTeamPromotionInfoModelData();
	@SerializedName(BNT_PLAYER_STATE_MODEL_DATA)
	BattleNetTeamPlayerStateModelData battleNetTeamPlayerStateModelData=new BattleNetTeamPlayerStateModelData();
	@SerializedName(BNT_INSPIRE_MODEL_DATA)
	BattleNetTeamInspireModelData battleNetTeamInspireModelData =new BattleNetTeamInspireModelData();
	/**
	 * Null at start; getFightSystemInfoModelData requests it with 7814.
	 */
	@SerializedName(FIGHT_SYSTEM_INFO_MODEL_DATA)
	FightSystemInfoModelData fightSystemInfoModelData;

	/**
	 * Activity and player info are requested with 8101 and 8102. System info is built with no
	 * request.
	 */
	@SerializedName(CRASH_BOX_ACTIVITY_MODEL_DATA)
	CrashBoxActivityModelData crashBoxActivityModelData;

	@SerializedName(CRASH_BOX_PLAYER_INFO_MODEL_DATA)
	CrashBoxPlayerInfoModelData crashBoxPlayerInfoModelData;

	@SerializedName(CRASH_BOX_SYS_INFO_MODEL_DATA)
	CrashBoxSysInfoModelData crashBoxSysInfoModelData;
	
	/**
	 * Built at construction and returned without a null check.
	 */
	@SerializedName(NEWBIE_GUIDE_STEP_MODEL_DATA)
	GuideStepModelData guideStepModelData=new GuideStepModelData();
	
	/**
	 * Week VIP data and week VIP player info start null and are requested with 8401 and 8402.
	 */
	@SerializedName(WEEK_VIP_MODEL_DATA)
	WeekVipModelData weekVipModelData;
	
	@SerializedName(WEEK_VIP_PLAYER_INFO_MODEL_DATA)
	WeekVipPlayerInfoModelData weekVipPlayerInfoModelData;
	
	/**
	 * All three red packet fields start null, and their getters build them without sending any
	 * request.
	 */
	@SerializedName(RED_PACKET_ACTIVE_INFO_MODEL_DATA)
	RedPacketActiveInfoModelData redPacketActiveInfoModelData;
	@SerializedName(RED_PACKET_PLAYER_INFO_MODEL_DATA)
	RedPacketPlayerInfoModelData redPacketPlayerInfoModelData;
	@SerializedName(RED_PACKET_EXCHANGE_MODEL_DATA)
	RedPacketExchangeModelData redPacketExchangeModelData;
	
	@SerializedName(CD)
	CdModelData cdModelData;

	/**
	 * Normally returns the object built at construction. If the field was set to null, a new
	 * object replaces it and 5816 is sent with 15816.
	 */
	public final BoxesModelData getCastleBoxesModelData() {
		if (castleBoxesModelData == null) {
			castleBoxesModelData = new BoxesModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5816), 15816);
		}
		return castleBoxesModelData;
	}

	/**
	 * Builds the kingdom buff object while the field is null and sends 5812 with 15812.
	 */
	public final KindomBuffModelData getCastleKindomBuffModelData() {
		if (castleKindomBuffModelData == null) {
			castleKindomBuffModelData = new KindomBuffModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5812), 15812);
		}
		return castleKindomBuffModelData;
	}

	/**
	 * Builds the store object while the field is null and sends 5814 with 15814.
	 */
	public final StoreModelData getCastleStoreModelData() {
		if (castleStoreModelData == null) {
			castleStoreModelData = new StoreModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5814), 15814);
		}
		return castleStoreModelData;
	}

	/**
	 * Plain accessor with no null check; it returns null if the camp field was ever cleared.
	 */
	public final CampModelData getCastleCampModelData() {
		return castleCampModelData;
	}

	/**
	 * Plain accessor; the page object comes from the field initializer or from JSON and is never
	 * rebuilt here.
	 */
	public final PageModelData getCastlePageModelData() {
		return castlePageModelData;
	}

	/**
	 * Builds the castle world object once and sends 5800 with 0 as the second argument.
	 */
	public final CastleWorldModelData getCastleCastleWorldModelData() {
		if (castleCastleWorldModelData == null) {
			castleCastleWorldModelData = new CastleWorldModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5800), 0);
		}
		return castleCastleWorldModelData;
	}

	/**
	 * Builds the gem refine object once and sends 3707 with 13707.
	 */
	public final GemRefineModelData getGemRefineModelData() {
		if (gemRefineModelData == null) {
			gemRefineModelData = new GemRefineModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(3707), 13707);
		}
		return gemRefineModelData;
	}

	/**
	 * Builds a chess turn object with no request, so until other code changes it the caller gets a
	 * freshly constructed instance.
	 */
	public final ChessTurnModelData getChessTurnModelData() {
		if (chessTurnModelData == null) {
			chessTurnModelData = new ChessTurnModelData();
		}
		return chessTurnModelData;
	}

	/**
	 * Builds the chess object once and sends 5300 with 15300.
	 */
	public final ChessModelData getChessModelData() {
		if (chessModelData == null) {
			chessModelData = new ChessModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5300), 15300);
		}
		return chessModelData;
	}

	/**
	 * No null check and no request; returns the progress object built at construction.
	 */
	public final BattleNetProgressModelData getBattleNetProgressModelData() {
		return battleNetProgressModelData;
	}

	public final BattleNetPromotionModelData getBattleNetPromotionModelData() {
		return battleNetPromotionModelData;
	}

	/**
	 * On first use, sends 4703 with 14703 and makes a Log.e call naming this method; both repeat
	 * only when the field is null again.
	 */
	public final BattleNetStateModelData getBattleNetStateModelData() {
		if (battleNetStateModelData == null) {
			battleNetStateModelData = new BattleNetStateModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(4703), 14703);
			Log.e("ModelDataRoot", "getBattleNetStateModelData()");
		}
		return battleNetStateModelData;
	}

	/**
	 * Builds the sign-up object once and sends 4704 with 14704.
	 */
	public final BattleNetSignUpModelData getBattleNetSignUpModelData() {
		if (battleNetSignUpModelData == null) {
			battleNetSignUpModelData = new BattleNetSignUpModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(4704), 14704);
		}
		return battleNetSignUpModelData;
	}

	/**
	 * Sends 4303 with two extra zero arguments, paired with 14303, the first time the field is
	 * null.
	 */
	public final HistoryModelData getHistoryModelData() {
		if (historyModelData == null) {
			historyModelData = new HistoryModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(4303, 0, 0), 14303);
		}
		return historyModelData;
	}

	/**
	 * Builds the exam top object once and sends 4302 with 14302.
	 */
	public final TopModelData getTopModelData() {
		if (topModelData == null) {
			topModelData = new TopModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(4302), 14302);
		}
		return topModelData;
	}

	/**
	 * Builds the exam object once and sends 4300 with 14300.
	 */
	public final ExamModelData getExamModelData() {
		if (examModelData == null) {
			examModelData = new ExamModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(4300), 14300);
		}
		return examModelData;
	}

	/**
	 * Builds the recommend object once and sends 4100 with 14100.
	 */
	public final RecommendModelData getRecommendModelData() {
		if (recommendModelData == null) {
			recommendModelData = new RecommendModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(4100), 14100);
		}
		return recommendModelData;
	}

	/**
	 * Builds the gem exchange object once and sends 3706 with 13706.
	 */
	public final GemExchangeModelData getGemExchangeModelData() {
		if (gemExchangeModelData == null) {
			gemExchangeModelData = new GemExchangeModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(3706), 13706);
		}
		return gemExchangeModelData;
	}

	/**
	 * Builds the gem object once and sends 3700 with 13700.
	 */
	public final GemModelData getGemModelData() {
		if (gemModelData == null) {
			gemModelData = new GemModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(3700), 13700);
		}
		return gemModelData;
	}

	/**
	 * Builds the consumption activity object once and sends 3900 with 13900.
	 */
	public final ConsumptionActivityMessageModel getConsumptionAModel() {
		if (consumptionAModel == null) {
			consumptionAModel = new ConsumptionActivityMessageModel();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(3900), 13900);
		}
		return consumptionAModel;
	}

	/**
	 * Builds the snapshot object once and sends 3317, paired with 13320.
	 */
	public final SnapshotModelData getSnapshotModelData() {
		if (snapshotModelData == null) {
			snapshotModelData = new SnapshotModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(3317), 13320);
		}
		return snapshotModelData;
	}

	public final KindomFightModelData getKindomFightModelData() {
		return kindomFightModelData;
	}

	public final BattleHistoryModelData getBattleHistoryModelData() {
		if (battleHistoryModelData == null) {
			battleHistoryModelData = new BattleHistoryModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(3312), 13312);
		}
		return battleHistoryModelData;
	}

	/**
	 * Sends 3306 with two zero arguments, paired with 13306. It uses the full class name because
	 * the plain name resolves to the kingCompetition type.
	 */
	public final com.pelmebex.sanguo.model.kindomFight.KingHistoryModelData getKindomFightKingHistoryModelData() {
		if (kindomFightKingHistoryModelData == null) {
			kindomFightKingHistoryModelData = new com.pelmebex.sanguo.model.kindomFight.KingHistoryModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(3306, 0, 0), 13306);
		}
		return kindomFightKingHistoryModelData;
	}

	/**
	 * Builds the team info object once and sends 3316 with 0 as the second argument.
	 */
	public final KindomTeamInfoModelData getKindomTeamInfoModelData() {
		if (kindomTeamInfoModelData == null) {
			kindomTeamInfoModelData = new KindomTeamInfoModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(3316), 0);
		}
		return kindomTeamInfoModelData;
	}

	/**
	 * Steps: build the object, read the kingdom id as a byte through GameModel's root and its
	 * player info, then send 3301 with that id and two zeros, paired with 13301. If player info
	 * has not been set, that root's getPlayerInfoData builds a new PlayerInfoData, and the id sent
	 * is whatever that object reports.
	 */
	public final ApplyListModelData getApplyListModelData() {
		if (applyListModelData == null) {
			applyListModelData = new ApplyListModelData();
			byte kindomId = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getKindomId();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(3301, kindomId, 0, 0), 13301);
		}
		return applyListModelData;
	}

	/**
	 * Builds the king detail object once and sends 3311 with 13311.
	 */
	public final KingDetailModelData getKingDetailModelData() {
		if (kingDetailModelData == null) {
			kingDetailModelData = new KingDetailModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(3311), 13311);
		}
		return kingDetailModelData;
	}

	public final BusinessRankingModelData getBusinessRankingModelData() {
		return businessRankingModelData;
	}

	public final BusinessModelData getBusinessModelData() {
		return businessModelData;
	}

	/**
	 * Sends 2606 with two zero arguments, paired with 12606, on first use.
	 */
	public final CelebrityListModelData getCelebrityListModelData() {
		if (celebrityListModelData == null) {
			celebrityListModelData = new CelebrityListModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(2606, 0, 0), 12606);
		}
		return celebrityListModelData;
	}

	public final KingHistoryModelData getKingHistoryModelData() {
		return kingHistoryModelData;
	}

	/**
	 * Reads the kingdom id the same way as getApplyListModelData, then sends 2904 with that id,
	 * paired with 12905.
	 */
	public final KingOffcialRankList getKingOffcialRankList() {
		if (kingOffcialRankModelData == null) {
			kingOffcialRankModelData = new KingOffcialRankList();
			byte kindomId = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getKindomId();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(2904, kindomId), 12905);
		}
		return kingOffcialRankModelData;
	}

	/**
	 * Sends 2900 with the kingdom id, paired with 12900, when the stage field is null.
	 */
	public final KingStageModelData getKingStageModelData() {
		if (kingStageModelData == null) {
			kingStageModelData = new KingStageModelData();
			byte kindomId = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getKindomId();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(2900, kindomId), 12900);
		}
		return kingStageModelData;
	}

	/**
	 * Sends the same 2900 message as getKingStageModelData. For a kingdom id of 3, both would send
	 * makeProtocolMsg(2900, 3). Because this field starts built, the request runs only if it was
	 * set to null.
	 */
	public final KingCompetitionModelData getKingCompetitionModelData() {
		if (kingCompetitionModelData == null) {
			kingCompetitionModelData = new KingCompetitionModelData();
			byte kindomId = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getKindomId();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(2900, kindomId), 12900);
		}
		return kingCompetitionModelData;
	}

	/**
	 * Returns the workshop object built at construction; 2200 with 12200 is sent only after the
	 * field is cleared.
	 */
	public final WorkshopModelData getWorkshopModelData() {
		if (workshopModelData == null) {
			workshopModelData = new WorkshopModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(2200), 12200);
		}
		return workshopModelData;
	}

	/**
	 * Returns the main quest object built at construction; 2100 with 12100 is sent only after the
	 * field is cleared.
	 */
	public final MainQuestModelData getMainQuestModelData() {
		if (mainQuestData == null) {
			mainQuestData = new MainQuestModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(2100), 12100);
		}
		return mainQuestData;
	}

	public McSubSystemModel getMcSubSystemModelData() {
		return mcSubSystemModelData;
	}
    
	/**
	 * Builds a ResModelData on first call with no request; later calls return the same object.
	 */
	public ResModelData getResModelData(){
        if (resModelData == null){
        	resModelData = new ResModelData();
        }
        return resModelData;
    }

    public DailyQuestModelData getDailyQuestModelData(){
        return questDailyModelData;
    }
    public MainTargetModelData getMainTargetModelData(){
        return mainTargetModelData;
    }
    
    /**
     * Calls getEquipmentModelData on every call, so equipment exists before delegate data does. On
     * a fresh root the first call sends 500, then 507 with 10509; later calls send nothing.
     */
    public final DelegateModelData getDelegateData() {
		getEquipmentModelData();
		if (delegateData == null) {
			delegateData = new DelegateModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(507), 10509);
		}
		return delegateData;
	}

	/**
	 * Same order as getDelegateData: equipment first, with 500 if it was null, then 509 with 10511
	 * for the shop if the shop field is null.
	 */
	public final ShopModelData getShopData() {
		getEquipmentModelData();
		if (shopData == null) {
			shopData = new ShopModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(509), 10511);
		}
		return shopData;
	}
    public final MailModelData getMailModelData(){
        return mailData;
    }
    /**
     * Builds game info with no request, so its contents come only from what other code or JSON
     * puts into it.
     */
    public final GameInfoModelData getGameInfoModelData() {
		if (gameInfoData == null) {
			gameInfoData = new GameInfoModelData();
		}
		return gameInfoData;
	}
    /**
     * Builds the legion object once and sends 1700 with 11700.
     */
    public final LegionModelData getLegionModelData(){
    	if (legionModelData==null) {
    		legionModelData=new LegionModelData();
    		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(1700), 11700);
		}
		return legionModelData;
    }
    
    /**
     * Builds the CD object once and sends 1900 with 11900.
     */
    public final CdModelData getCdModelData(){
    	if(cdModelData == null){
			cdModelData = new CdModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(1900), 11900);
    	}
    	return cdModelData;
    }
    
    /**
     * Private with no initializer; getBloodyBattleModelData fills it and sends 4900.
     */
    @SerializedName(BLOODY_BATTLE_MODEL_DATA)
    private BloodyBattleModelData bloodyBattleModelData;

    /**
     * Reads both fields directly, so it never creates objects or sends requests. If only general
     * data exists, it returns false; once train data is also set, it returns true.
     */
    public boolean isNeedUpdateTrain() {
        return (trainModelData != null && generalModelData != null);
    }

    /**
     * Builds the resource object once and sends 8001 with 18001.
     */
    public final ResourceModelData getResourceModelData(){
        if (resourceModelData == null){
        	resourceModelData = new ResourceModelData();
            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8001), 18001);
        }
        return resourceModelData;
    }

    /**
     * Builds an empty PlayerInfoData on first call with no request. The kingdom-id readers above
     * rely on this never returning null.
     */
    public final PlayerInfoData getPlayerInfoData() {
        if (playerInfoData == null) {
        	playerInfoData = new PlayerInfoData();
        }
        return playerInfoData;
    }

    @SerializedName(WORLD_MODEL_DATA)
    private WorldModelData worldModelData;

    /**
     * Builds world data on first call with no request.
     */
    public final WorldModelData getWorldModelData(){
        if (worldModelData == null){
            worldModelData = new WorldModelData();
        }
        return worldModelData;
    }

    /**
     * Builds the equipment object and sends 500 with 10500; the delegate, shop and general getters
     * reach this too.
     */
    public final EquipmentModelData getEquipmentModelData(){
        if (equipmentModelData == null) {
            equipmentModelData = new EquipmentModelData();
            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(500), 10500);
        }
        return equipmentModelData;
    }

    /**
     * Builds the main castle object and sends 1000 with 11000; getScienceModelData reaches this
     * before sending its own request.
     */
    public final MainCastleModelData getMainCastleModelData(){
        if (mainCastleModelData == null){
        	mainCastleModelData = new MainCastleModelData();
        	GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(1000), 11000);
        }
        return mainCastleModelData;
    }
    @SerializedName(WARPATH_MODEL_DATA)
    private WarpathModelData warpathModelData;

    /**
     * Calls getScienceModelData before creating warpath data, so a fresh root sends 1000 and then
     * 802. Warpath data itself sends nothing.
     */
    public final WarpathModelData getWarpathModelData(){
        if (warpathModelData == null){
            getScienceModelData();
            warpathModelData = new WarpathModelData();
        }

        return warpathModelData;
    }

    /**
     * Returns the raiders object built at construction, rebuilding it with no request only if it
     * is null.
     */
    public final WarpathRaidersModelData getWarpathRaidersModelData(){
    	if (warpathRaidersModelData == null){
    		warpathRaidersModelData = new WarpathRaidersModelData();
        }
        return warpathRaidersModelData;
    }
    
    /**
     * Builds local data on first call with no request.
     */
    public final LocalModelData getLocalModelData(){
        if (localModelData == null){
            localModelData = new LocalModelData();
        }
        return localModelData;
    }

    /**
     * Ensures science, then equipment, before creating general data. On a fresh root the requests
     * go out as 1000, 802, 500, then 800. The general field is assigned only after its
     * dependencies, so it stays null while they are being built.
     */
    public final GeneralModelData getGeneralModelData(){
        if (generalModelData == null){
            getScienceModelData();
            getEquipmentModelData();

            generalModelData = new GeneralModelData();
            
            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(800), 10800);
        }
        return generalModelData;
    }
    
    /**
     * Builds the show girl object once and sends 4600 with 14600.
     */
    public final ShowGirlModelData getShowGirlModelData() {
    	if (showGirlModelData == null) {
    		showGirlModelData = new ShowGirlModelData();
    		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(4600), 14600);
    	}
    	return showGirlModelData;
    }

    /**
     * Builds the formation object once and sends 801 with 10801.
     */
    public final FormationModelData getFormationModelData(){
        if (formationModelData == null){
            formationModelData = new FormationModelData();
            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(801), 10801);
        }
        return formationModelData;
    }

    /**
     * Stores the new science object before calling getMainCastleModelData. On a fresh root, 1000
     * goes out before 802, and any call back into this method during that step already sees a
     * non-null field.
     */
    public final ScienceModelData getScienceModelData(){
        if (scienceModelData == null){
            scienceModelData = new ScienceModelData();
            getMainCastleModelData();
            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(802), 10802);
        }
        return scienceModelData;
    }

    /**
     * Builds the train object once and sends 803 with 10803; isNeedUpdateTrain becomes true once
     * this and general data both exist.
     */
    public final TrainModelData getTrainModelData(){
        if (trainModelData == null){
            trainModelData = new TrainModelData();
            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(803), 10803);
        }
        return trainModelData;
    }
    
    /**
     * Builds the cross-server player system info once and sends 7809 with 17809.
     */
    public final FormTeamPlayerSystemInfoModelData getFormTeamPlayerSystemInfoModelData() {
		if (formTeamPlayerSystemInfoModelData == null) {
			formTeamPlayerSystemInfoModelData = new FormTeamPlayerSystemInfoModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(7809), 17809);
		}
		return formTeamPlayerSystemInfoModelData;
	}
	
	/**
	 * Builds the self info object, not the "ftmd" field of the same type, and sends 7801 with
	 * 17801.
	 */
	public final FormTeamSelfInfoModelData getFormTeamSelfInfoModelData() {
		if (formTeamSelfInfoModelData == null) {
			formTeamSelfInfoModelData = new FormTeamSelfInfoModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(7801), 17801);
		}
		return formTeamSelfInfoModelData;
	}

	/**
	 * Builds the fight system info once and sends 7814 with 17814.
	 */
	public final FightSystemInfoModelData getFightSystemInfoModelData() {
		if (fightSystemInfoModelData == null) {
			fightSystemInfoModelData = new FightSystemInfoModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(7814), 17814);
		}
		return fightSystemInfoModelData;
	}
	
	/**
	 * Builds the bloody battle object once and sends 4900 with 14900.
	 */
	public final BloodyBattleModelData getBloodyBattleModelData() {
		if (bloodyBattleModelData == null) {
			bloodyBattleModelData = new BloodyBattleModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(4900), 14900);
		}
		return bloodyBattleModelData;
	}

	/**
	 * Builds the prince object once and sends 5100 with 15100.
	 */
	public final PrinceModelData getPrinceModelData(){
		if (princeModelData == null){
			princeModelData = new PrinceModelData();
            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5100), 15100);
        }
		return princeModelData;
	}

    /**
     * Builds the user-defined gift bag object once and sends 5200 with 15200.
     */
    public final UserDefineGiftBagModelData getUserDefineGiftBagModelData() {
		if(userDefineGiftBagModelData == null) {
			userDefineGiftBagModelData = new UserDefineGiftBagModelData();
		    
		    GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5200), 15200);
		}
		return userDefineGiftBagModelData;
	}
    
    /**
     * Builds the daily welfare object once and sends 5700 with 15700.
     */
    public final DailyWelfareModelData getDailyWelfareModelData() {
    	if(dailyWelfareModel == null){
    		dailyWelfareModel = new DailyWelfareModelData();
    		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5700), 15700);
    	}
    	return dailyWelfareModel;
    }
    
    /**
     * Builds the treasure object once and sends 5900 with 15900.
     */
    public final TreasureModelData getChangeableGiftTreasureModelData(){
    	if(changeableGiftTreasureModelData == null){
    		changeableGiftTreasureModelData = new TreasureModelData();
    		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5900), 15900);
    	}
    	return changeableGiftTreasureModelData;
    }
    
    /**
     * Builds the exchange object once and sends 5901 with 15901.
     */
    public final ExchangeModelData getChangeableGiftExchangeModelData(){
    	if(changeableGiftExchangeModelData == null){
    		changeableGiftExchangeModelData = new ExchangeModelData();
    		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5901), 15901);
    	}
    	return changeableGiftExchangeModelData;
    }
    
    /**
     * Builds the common NPC object once and sends 5902 with 15902.
     */
    public final CgbCommonModelData getCgbCommonNpcModelData(){
    	if(cgbCommonNpcModelData == null){
    		cgbCommonNpcModelData = new CgbCommonModelData();
    		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5902), 15902);
    	}
    	return cgbCommonNpcModelData;
    }
    
    /**
     * The field starts built, so 5903 with 15903 is sent only after it has been set to null.
     */
    public final CgbPersonalNpcModelData getCgbPersonalNpcModelData(){
    	if(cgbPersonalModelData == null){
    		cgbPersonalModelData = new CgbPersonalNpcModelData();
    		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5903), 15903);
    	}
    	return cgbPersonalModelData;
    }
    
    /**
     * The field starts built, so 5904 with 15904 is sent only after it has been set to null.
     */
    public final CgbHuntInfoModelData getCgbHuntInfoModelData(){
    	if(cgbHuntInfoModelData == null){
    		cgbHuntInfoModelData = new CgbHuntInfoModelData();
    		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5904), 15904);
    	}
    	return cgbHuntInfoModelData;
    }
    
    /**
     * The field starts built, so 5905 with 15905 is sent only after it has been set to null.
     */
    public final CgbPlayerExchangeModelData getCgbPlayerExchangeModel(){
    	if(cgbPlayerExchangeModel==null){
    		cgbPlayerExchangeModel=new CgbPlayerExchangeModelData();
    		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5905), 15905);
    	}
    	return cgbPlayerExchangeModel;
    }
    
    /**
     * Returns the static BNT object built at construction; 6200 with 16200 goes out only if the
     * field was cleared.
     */
    public final BattleNetTeamStaticModelData getBattleNetTeamStaticModelData() {
		if(battleNetTeamStaticModelData == null){
			battleNetTeamStaticModelData=new BattleNetTeamStaticModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(6200), 16200);
		}
		return battleNetTeamStaticModelData;
	}
	
	/**
	 * Same pattern for process status, with 6201 and 16201.
	 */
	public final BattleNetTeamProcessStatusModelData getBattleNetTeamProcessStatusModelData() {
		if(battleNetTeamProcessStatusModelData == null){
			battleNetTeamProcessStatusModelData=new BattleNetTeamProcessStatusModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(6201), 16201);
		}
		return battleNetTeamProcessStatusModelData;
	}
	
	/**
	 * Same pattern for promotion info, with 6203 and 16203.
	 */
	public final BattleNetTeamPromotionInfoModelData getBattleNetTeamPromotionInfoModelData() {
		if(battleNetTeamPromotionInfoModelData == null){
			battleNetTeamPromotionInfoModelData=new BattleNetTeamPromotionInfoModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(6203), 16203);
		}
		return battleNetTeamPromotionInfoModelData;
	}
	
	/**
	 * Same pattern for player state, with 6202 and 16202.
	 */
	public final BattleNetTeamPlayerStateModelData getBattleNetTeamPlayerStateModelData() {
		if(battleNetTeamPlayerStateModelData == null){
			battleNetTeamPlayerStateModelData=new BattleNetTeamPlayerStateModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(6202), 16202);
		}
		return battleNetTeamPlayerStateModelData;
	}
	
	/**
	 * Same pattern for inspire data, with 6211 and 16211.
	 */
	public final BattleNetTeamInspireModelData getBattleNetTeamInspireModelData() {
		if(battleNetTeamInspireModelData == null){
			battleNetTeamInspireModelData=new BattleNetTeamInspireModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(6211), 16211);
		}
		return battleNetTeamInspireModelData;
	}

	/**
	 * Builds the MingGe object once and sends 827, paired with 10833.
	 */
	public final MingGeModelData getMingGeModelData() {
		if (mingGeModelData == null) {
			mingGeModelData = new MingGeModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(827), 10833);
		}
		return mingGeModelData;
	}
	
	/**
	 * Builds the player info object once and sends 6600 with 16600.
	 */
	public final PassGateKillGeneralPlayerInfoModelData getPassGateKillGeneralPlayerInfoModelData(){
            if (passGateKillGeneralPlayerInfoModelData == null){
                passGateKillGeneralPlayerInfoModelData = new PassGateKillGeneralPlayerInfoModelData();
                GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(6600), 16600);
            }
            return passGateKillGeneralPlayerInfoModelData;
        }
	/**
	 * Returns the strategy object built at construction, rebuilding it with no request only if it
	 * is null.
	 */
	public final PassGateKillGeneralStrategyModelData getPassGateKillGeneralStrategyModelData() {
            if(passGateKillGeneralStrategyModelData == null) {
                    passGateKillGeneralStrategyModelData = new PassGateKillGeneralStrategyModelData();
            }
            return passGateKillGeneralStrategyModelData;
    }
	/**
	 * Builds the player info object once and sends 6900 with 16900.
	 */
	public final BrilliantHousePlayerInfoModelData getBrilliantHousePlayerInfoModelData() {
        if(brilliantHousePlayerInfoModelData == null) {
        	brilliantHousePlayerInfoModelData = new BrilliantHousePlayerInfoModelData();
            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(6900), 16900);
        }
        return brilliantHousePlayerInfoModelData;
    }
	
	/**
	 * Builds the science object once and sends 6906, paired with 16907.
	 */
	public BrilliantHouseScienceModelData getBrilliantHouseScienceModelData() {
		if(brilliantHouseScienceModelData==null) {
        	brilliantHouseScienceModelData = new BrilliantHouseScienceModelData();
            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(6906), 16907);
        }
        return brilliantHouseScienceModelData;
	}
	
	/**
	 * Builds the treasure bowl object once and sends 7000 with 17000.
	 */
	public final TreasureBowlActivityModelData getTreasureBowlActivityModelData() {
        if(treasureBowlActivityModelData == null) {
        	treasureBowlActivityModelData = new TreasureBowlActivityModelData();
            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(7000), 17000);
        }
        return treasureBowlActivityModelData;
    }
	
	/**
	 * Builds the player badge info once and sends 7200 with 17200.
	 */
	public final PlayerBadgeInfoModelData getPlayerBadgeInfoModelData() {
        if(playerBadgeInfoModelData == null) {
        	playerBadgeInfoModelData = new PlayerBadgeInfoModelData();
            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(7200), 17200);
        }
        return playerBadgeInfoModelData;
    }
	
	/**
	 * Builds the worn badge list once and sends 7201 with 17201.
	 */
	public final WearBadgeListModelData getWearBadgeListModelData() {
        if(wearBadgeListModelData == null) {
        	wearBadgeListModelData = new WearBadgeListModelData();
            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(7201), 17201);
        }
        return wearBadgeListModelData;
    }
	
	/**
	 * Builds the badge exchange object once and sends 7202 with 17202.
	 */
	public final BadgeExchangeModelData getBadgeExchangeModelData() {
        if(badgeExchangeModelData == null) {
        	badgeExchangeModelData = new BadgeExchangeModelData();
            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(7202), 17202);
        }
        return badgeExchangeModelData;
    }
	
	/**
	 * Builds the task wall object once and sends 7501 with 17501.
	 */
	public final TaskWallModelData getTaskWallModelData() {
        if(taskWallModelData == null) {
        	taskWallModelData = new TaskWallModelData();
            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(7501), 17501);
        }
        return taskWallModelData;
    }
	/**
	 * Builds the task wall player info once and sends 7502 with 17502.
	 */
	public final TaskWallPlayerInfoModelData getTaskWallPlayerInfoModelData() {
        if(taskWallPlayerInfoModelData == null) {
        	taskWallPlayerInfoModelData = new TaskWallPlayerInfoModelData();
            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(7502), 17502);
        }
        return taskWallPlayerInfoModelData;
    }
    
    /**
     * Sends 7604 with 17604 only when the field is null, but logs the object's toString through
     * Log.i on every call.
     */
    public final LegionPlayerInfo getLegionPlayerInfo() {
    	if(legionPlayerInfo == null) {
    		legionPlayerInfo = new LegionPlayerInfo();
            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(7604), 17604);
        }
    	com.pelmebex.lib.utils.Log.i("legion", legionPlayerInfo.toString());
        return legionPlayerInfo;
    }

	/**
	 * Builds the object with no request and logs its toString on every call, including the first.
	 */
	public final LegionFightingInfo getLegionFightingInfo() {
		if (legionFightingInfo == null) {
			legionFightingInfo = new LegionFightingInfo();
		}
		com.pelmebex.lib.utils.Log.i("legion", legionFightingInfo.toString());
		return legionFightingInfo;
	}

	/**
	 * Builds the legion system info once and sends 7601 with 17601.
	 */
	public LegionSystemInfoModelData getLegionSystemInfoModelData() {
		if (legionSystemInfoModelData == null){
			legionSystemInfoModelData = new LegionSystemInfoModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(7601), 17601);
		}
		return legionSystemInfoModelData;
	}

    /**
     * Builds the legion castle info once and sends 7602 with 17602.
     */
    public LegionCastleInfoModelData getLegionCastleInfoModelData() {
		if (legionCastleInfoModelData == null){
			legionCastleInfoModelData = new LegionCastleInfoModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(7602), 17602);
		}
		return legionCastleInfoModelData;
	}

    public GuideStepModelData getGuideStepModelData() {
        return guideStepModelData;
    }

	/**
	 * Builds the crash box activity object once and sends 8101 with 18101.
	 */
	public final CrashBoxActivityModelData getCrashBoxActivityModelData() {
		if (crashBoxActivityModelData == null) {
			crashBoxActivityModelData = new CrashBoxActivityModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8101), 18101);
		}
		return crashBoxActivityModelData;
	}

	/**
	 * Builds the crash box player info once and sends 8102 with 18102.
	 */
	public final CrashBoxPlayerInfoModelData getCrashBoxPlayerInfoModelData() {
		if (crashBoxPlayerInfoModelData == null) {
			crashBoxPlayerInfoModelData = new CrashBoxPlayerInfoModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8102), 18102);
		}
		return crashBoxPlayerInfoModelData;
	}

	/**
	 * Unlike its two siblings, builds the system info with no request.
	 */
	public final CrashBoxSysInfoModelData getCrashBoxSysInfoModelData() {
		if (crashBoxSysInfoModelData == null) {
			crashBoxSysInfoModelData = new CrashBoxSysInfoModelData();
		}
		return crashBoxSysInfoModelData;
	}

	/**
	 * Builds the week VIP object once and sends 8401 with 18401.
	 */
	public final WeekVipModelData getWeekVipModelData() {
		if (weekVipModelData == null) {
			weekVipModelData = new WeekVipModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8401), 18401);
		}
		return weekVipModelData;
	}

	/**
	 * Returns the week VIP player info, built once with 8402 and 18402.
	 */
	public final WeekVipPlayerInfoModelData getWeekVipInfoModelData() {
		if (weekVipPlayerInfoModelData == null) {
			weekVipPlayerInfoModelData = new WeekVipPlayerInfoModelData();
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8402), 18402);
		}
		return weekVipPlayerInfoModelData;
	}

	/**
	 * Builds the red packet active info on first call, with no request.
	 */
	public final RedPacketActiveInfoModelData getRedPacketActiveInfoModelData() {
		if (redPacketActiveInfoModelData == null) {
			redPacketActiveInfoModelData = new RedPacketActiveInfoModelData();
		}
		return redPacketActiveInfoModelData;
	}

	/**
	 * Builds the red packet player info on first call, with no request.
	 */
	public final RedPacketPlayerInfoModelData getRedPacketPlayerInfoModelData() {
		if (redPacketPlayerInfoModelData == null) {
			redPacketPlayerInfoModelData = new RedPacketPlayerInfoModelData();
		}
		return redPacketPlayerInfoModelData;
	}

	/**
	 * Builds the red packet exchange data on first call, with no request.
	 */
	public final RedPacketExchangeModelData getRedPacketExchangeModelData() {
		if (redPacketExchangeModelData == null) {
			redPacketExchangeModelData = new RedPacketExchangeModelData();
		}
		return redPacketExchangeModelData;
	}
}
