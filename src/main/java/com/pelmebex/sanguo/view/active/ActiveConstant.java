/*
 * Maps an activity index to the action that opens the matching game screen. The single method,
 * sendMsgByIndex, handles each index in one of three ways: it posts a coded message to the main
 * thread through GameMain and MessageFactory, opens a page card through a view creator, or
 * inflates a layout and installs it on the game stage. Several cases first read GameModel data.
 * When a requirement is unmet, they show a toast instead of navigating.
 */
package com.pelmebex.sanguo.view.active;

import android.os.Bundle;
import android.view.View;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.maincastle.Building;
import com.pelmebex.sanguo.view.common.PageCard;
import com.pelmebex.sanguo.view.common.ToastMgr;
import com.pelmebex.sanguo.view.corps.CorpsViewCreator;
import com.pelmebex.sanguo.view.gem.GemCreator;
import com.pelmebex.sanguo.view.general.train.TrainCreator;
import com.pelmebex.sanguo.view.harem.HaremViewCreator;
import com.pelmebex.sanguo.view.item.ItemViewCreator;
import com.pelmebex.sanguo.view.mcSubsystem.FoodMarketViewCreator;
import com.pelmebex.sanguo.view.passGateKillGeneral.PassGateKillGeneralView;
import com.pelmebex.sanguo.view.sevenStarHuntingLife.SevenStarHuntingLifeView;

import java.util.ArrayList;

public class ActiveConstant {
	/**
	 * Indexes with no case fall to default and do nothing, including negatives and anything above
	 * 32. Some indexes share behaviour: 0 and 1, 10 and 12, and 13 and 14 each send the same
	 * message.
	 */
	public static void sendMsgByIndex(int index){
		switch (index) {
		case 0:
		case 1:
			GameMain.getInstance().sendMsgToMainThread(
					MessageFactory.createMessage(-604));
			break;
		case 2:
			// Clears the current main window, then posts two messages in order; the second carries
			// a true flag.
			GameMain.getInstance().getGameStage().setMainWindow(null,false);
			GameMain.getInstance().sendMsgToMainThread(MessageFactory
					.createMessage(-400));
			GameMain.getInstance().sendMsgToMainThread(
					MessageFactory.createMessage(-401, true));
			
			break;
		case 3:
			ItemViewCreator.showPageCards(R.layout.better);
			break;
		case 4:
			TrainCreator.showPageCards(R.layout.general_foster);
			break;
		case 5:
			GameMain.getInstance().getGameStage().setMainWindow(null,false);
			
			// Both bundle keys are set to 0, and the bundle travels with the message alongside the
			// argument 3.
			Bundle building = new Bundle();
			building.putInt("farmType", 0);
			building.putInt("farmPager", 0);
			GameMain.getInstance().sendMsgToMainThread(
					MessageFactory.createMessage(
							-1000, 3, building));
			break;
		case 6:
			GameMain.getInstance().sendMsgToMainThread(
					MessageFactory.createMessage(-5200));
			break;
		case 7:
			GameMain.getInstance().sendMsgToMainThread(
					MessageFactory.createMessageInt(-10053, 11));
		
			break;
		case 8:
			ItemViewCreator.showPageCards(R.layout.item_appoint);
			break;
		case 9:
			GameMain.getInstance().sendMsgToMainThread(
					MessageFactory.createMessage(-3700));
			break;
		case 10:
			GameMain.getInstance().getGameStage().setMainWindow(null,false);
			GameMain.getInstance().sendMsgToMainThread(
					MessageFactory.createMessage(-600));
			break;
		case 11:
			FoodMarketViewCreator.showPageCards(R.layout.mcsubsystem_official);
		
			break;
		case 12:
			GameMain.getInstance().getGameStage().setMainWindow(null,false);
			GameMain.getInstance().sendMsgToMainThread(
					MessageFactory.createMessage(-600));
			break;
		case 13:
			GameMain.getInstance().sendMsgToMainThread(
					MessageFactory.createMessage(-1900));
			break;
		case 14:
			GameMain.getInstance().sendMsgToMainThread(
					MessageFactory.createMessage(-1900));
			break;
		case 15:
			GameMain.getInstance().sendMsgToMainThread(
					MessageFactory.createMessage(-1200));
			break;
		case 16:
		GameMain.getInstance().getGameStage().setMainWindow(null, true);
		GameMain.getInstance().sendMsgToMainThread(
				MessageFactory.createMessageInt(-215, 1));
		
		break;
		case 17:
			// The legion check runs first. Without a joined legion, the toast asking the player to
			// join one shows and the method returns, so no quest page card or child window is
			// created.
			if (GameModel.getInstance().getModelDataRoot()
					.getLegionModelData().getJoinLegionInfo() == null) {
				ToastMgr.getInstance().showToast("请先加入一个军团");
				return;
			}
			CorpsViewCreator.showQuestPagecard(6);
		
			// After quest page card 6 opens, the legion task layout is inflated and set as a child
			// window, so both are shown, in that order.
			View corps_legion_quest = GameMain.getInstance().getActivity()
					.getLayoutInflater().inflate(R.layout.corps_legion_task, null);
			GameMain.getInstance().getGameStage().setChildWindow(corps_legion_quest,true);
			
			break;
		case 18:
			if (GameModel.getInstance()
					.getModelDataRoot().getLegionModelData().getJoinLegionInfo() == null) {
				ToastMgr.getInstance().showToast("请先加入一个军团");
				return;
			}

			CorpsViewCreator.showQuestPagecard(4);
			break;
		case 19:
			GameMain.getInstance().sendMsgToMainThread(
					MessageFactory.createMessage(-5100));
			break;
		case 20:
			ItemViewCreator.showPageCards(R.layout.item_shop);
			break;
		case 21:
			// building 15 holds the main castle level
			ArrayList<Building> buildList = GameModel.getInstance().getModelDataRoot().getMainCastleModelData().getBuildingList();
			// The level stays 0 if no building has raw id 15, which then fails the check below; if
			// several buildings match, the last one's level wins.
			int accountGradeLevel = 0;
			for(int i=0;i<buildList.size();i++){
				if(buildList.get(i).getRawId() == 15){
					accountGradeLevel = buildList.get(i).getLevel();
				}
			}
			// Example: a level of 60 shows the toast and breaks without sending; 61 or higher
			// sends the message.
			if(accountGradeLevel<61){
				ToastMgr.getInstance().showToast("需要主城等级达到61级");
				break;
			}
			GameMain.getInstance().sendMsgToMainThread(
					MessageFactory.createMessage(-4100));
			break;
		case 22:
		HaremViewCreator.showPageCard(R.layout.harem_showgirl_upgrade);
			break;
		case 23:
		    int gameStep =  GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGameStep();
			// A game step below 13000 shows a toast and returns; at 13000 or more, gem page card 5
			// opens.
			if (gameStep < 13000) {
				ToastMgr.getInstance().showToast("击败吕布开放战魂炼魂");
				return;
			}
			GemCreator.showPageCards(5);
			break;
		case 24:
			short level = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getLevel();
			// Only player levels of 51 and above send the message; at 50 or below nothing happens
			// and no toast is shown.
			if (level > 50) {
				GameMain.getInstance().sendMsgToMainThread(
						MessageFactory.createMessage(-5700));
			}
			break;
		case 25:
		    int huntingGameStep =  GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGameStep();
			// Same gate pattern as case 23 but with a threshold of 16000. The inflated layout is
			// cast to SevenStarHuntingLifeView, so the layout's root must be that class.
			if (huntingGameStep < 16000) {
				ToastMgr.getInstance().showToast("击败山越开放猎命");
				return;
			}
			SevenStarHuntingLifeView seven_view = (SevenStarHuntingLifeView) GameMain
					.getInstance().getActivity().getLayoutInflater().inflate(R.layout.sevenstar_huntinglife, null);
			GameMain.getInstance().getGameStage().setMainWindow(seven_view, true);
			break;
		case 26:
			View material_collectionView = GameMain.getInstance()
					.getActivity().getLayoutInflater()
					.inflate(R.layout.material_collection, null);
			GameMain.getInstance().getGameStage().setMainWindow(material_collectionView, true);
			
			break;
		case 27:
			// The layout root must be PassGateKillGeneralView for the cast to hold. It goes into
			// the team window, and the main window is cleared afterwards.
			PassGateKillGeneralView pass_view = (PassGateKillGeneralView) GameMain.getInstance()
					.getActivity().getLayoutInflater().inflate(R.layout.passgate_killgeneral, null);
			GameMain.getInstance().getGameStage().setTeamWindow(pass_view, true);
			GameMain.getInstance().getGameStage().setMainWindow(null,false);
			break;
		case 28:
			GameMain.getInstance().sendMsgToMainThread(
					MessageFactory.createMessage(-7000));
			break;
		case 29:
			GameMain.getInstance().sendMsgToMainThread(
					MessageFactory.createMessage(-6900));
			break;
		case 30:
			GameMain.getInstance().getGameStage().setMainWindow(null,false);
		   GameMain.getInstance().sendMsgToMainThread(
					MessageFactory.createMessage(-1401));
		   // The second message carries the boxed Integer 1 as its argument.
		   GameMain.getInstance().sendMsgToMainThread(
					MessageFactory.createMessage(-5900, Integer.valueOf(1)));
			break;
		case 31:
			//判断主公等级和封爵等级
			short lordLevel = GameModel.getInstance().getModelDataRoot().getPlayerInfoData()
					.getLevel();
			short officeLevel = GameModel.getInstance().getModelDataRoot().getPlayerInfoData()
					.getOfficialLevel();
			// The official level is checked before the player level, so a player failing both sees
			// only the official-level toast. Example: official level 54 with level 120 stops here,
			// while official level 55 with level 99 stops at the next check.
			if(officeLevel < 55){
				ToastMgr.getInstance().showToast("威望官职55级可以进入名将酒肆");
				break;
			}
			if(lordLevel <100){
				ToastMgr.getInstance().showToast("主城100级可以进入名将酒肆");
				break;
			}
			GameMain.getInstance().sendMsgToMainThread(
						MessageFactory.createMessage(-8200));
			break;
		case 32:
			short donorLevel = GameModel.getInstance().getModelDataRoot().getPlayerInfoData()
					.getLevel();
			// Below level 100 a toast shows and nothing opens. Otherwise the main window is
			// cleared and replaced by a page card holding a single donation card with id 1, which
			// is selected before the card is installed.
			if(donorLevel <100){
				ToastMgr.getInstance().showToast("主城100级可以进入捐献处");
				break;
			}
			GameMain.getInstance().getGameStage().setMainWindow(null,false);
			PageCard donatePageCard = new PageCard(GameMain
					.getInstance().getActivity());
			donatePageCard.addCard("捐献处",
					R.layout.privycouncil_donate_view,
					1);
			donatePageCard.selectCard(1);
			GameMain.getInstance().getGameStage().setMainWindow(donatePageCard,true);
			break;
		default:
			break;
		}
	}
}
