/*
 * Runs the official-rank screen. When the view attaches, it binds a private processor to model
 * data and server messages, caches the player info and wires the salary and promotion buttons.
 * Each button first checks local player state and sends request 1601 or 1600 only when that check
 * passes. The replies 11601 and 11600 reach the processor, which refreshes the view and records
 * the result. onViewDetachedFromWindow drops both bindings again.
 */
package com.pelmebex.sanguo.view.official;

import android.os.Message;
import android.view.View;

import com.pelmebex.lib.bind.BindToData;
import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.kingCompetition.KingOffcialRankList;
import com.pelmebex.sanguo.model.playerInfo.PlayerInfoData;
import com.pelmebex.sanguo.rawdata.common.OfficeRaw;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.ToastMgr;
import com.pelmebex.sanguo.view.union.UnionLoginViewCreator;

import org.json.JSONArray;

public class OfficialViewController extends GameViewControllerBase<IOfficialView>{
	public static final String TAG = OfficialViewController.class.getSimpleName();
	
	/**
	 * The same processor instance goes into the BindManager constructor here and is bound in
	 * onViewAttachedToWindow.
	 */
	private BindProcessor _bindProcessor = new BindProcessor();
	private BindManager _bindManager = new BindManager(_bindProcessor);
	
	/**
	 * Set on attach and read by both button listeners and the level-up reply handler, so those
	 * paths depend on attach having run first.
	 */
	PlayerInfoData playData=null;
	
	public OfficialViewController(IOfficialView viewInterface) {
		super(viewInterface);
	}
	
	@Override
	public void onViewDetachedFromWindow() {
		// Undoes the data and message bindings made on attach.
		_bindManager.unbindAll();
	}

	@Override
	public void onViewAttachedToWindow() {
		_bindManager.bindIBindableToData(_bindProcessor);
		_bindManager.bindIBindableToMessage(_bindProcessor);
		playData=GameModel.getInstance().getModelDataRoot().getPlayerInfoData();
		
		super.onViewAttachedToWindow();
		GameModel.getInstance().getModelDataRoot().getKingOffcialRankList();
		getViewInterface().setOffGetSalaryBTListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the salary is already drawn, only the view's tip is shown and nothing is
				// sent. Otherwise request 1601 goes out with 11601, the id
				// receive_office_drawSalary_resp is bound to.
				if(playData.isDrawedSalary()){
					getViewInterface().setGetSalaryTip();
				}else{
					GameMain.getInstance().sendMsgToServerCheckWaiting(
							ProtocolDefine.makeProtocolMsg(1601),
							11601);
				}
			}
		});
		getViewInterface().setOffPromotedBTListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Level 72 and above is treated as the cap. The view records the level with code
				// 2, the tip is turned off, and no request is sent.
				if(playData.getOfficialLevel()>=72){
					ToastMgr.getInstance().showToast("\u6700\u9ad8\u5b98\u804c\u4e86");
					getViewInterface().setOffTip(false);
					getViewInterface().recordOfficeInfo(playData.getOfficialLevel(), 2);
					return;
				}
				// Reads the entry one above the current level. At level 5 this is entry 6, whose
				// required weiwang is compared with the player's.
				OfficeRaw.OfficeLevelData nextOffice = OfficeRaw.getOfficeLevelDatas()[playData.getOfficialLevel()+1];
				// When weiwang is short, the view records code 1 and the method returns before any
				// request is sent.
				if(playData.getWeiwang() < nextOffice.getRequireWeiWang()){
					//威望不足
					ToastMgr.getInstance().showToast("\u5a01\u671b\u4e0d\u8db3");
					getViewInterface().recordOfficeInfo(playData.getOfficialLevel(), 1);
					getViewInterface().setOffTip(false);
					return;
				}
				// Reached only below the cap with enough weiwang; the reply arrives as 11600.
				GameMain.getInstance().sendMsgToServerCheckWaiting(
						ProtocolDefine.makeProtocolMsg(1600),
						11600);
			}
		});
	}
	
	/**
	 * isBindValid always returns true, so validity never blocks its handlers.
	 */
	private class BindProcessor implements IBindable{
		@Override
		public boolean isBindValid() {
			return true;
		}
		@BindToMessage(11601)//领取俸禄
		public void receive_office_drawSalary_resp(Message msg){
			if (Log.enable)
				Log.e("OfficialViewController", "receive_office_drawSalary_resp"+(msg==null));
			JSONArray ja = (JSONArray)msg.obj;
			GameModel.getInstance().getModelDataRoot().getPlayerInfoData();
			// Only result 0 is handled. Any other code produces no view change or toast here.
			switch(ja.optInt(0)){
				case 0:
					getViewInterface().showOfficial();
					// The salary text is taken from the view and inserted into the %s of the
					// success message.
					ToastMgr.getInstance().showToast(String.format("\u9886\u53d6\u6210\u529f\uff0c\u83b7\u5f97%s\u94f6\u5e01", getViewInterface().getSalary()));
					break;
			}
		}
		
		@BindToMessage(11600)//官职升级
		public void receive_office_levelUp_resp(Message msg){
			if (Log.enable)
				Log.e("OfficialViewController", "receive_office_levelUp_resp");
			JSONArray ja = (JSONArray)msg.obj;
			int  result =ja.optInt(0);
			// Recorded before the switch with the cached level, so every result code, failures
			// included, reaches recordOfficeInfo.
			getViewInterface().recordOfficeInfo(playData.getOfficialLevel(), result);
			switch(result){
				case 0:
					getViewInterface().showOfficial();
					getViewInterface().office_levelUp_award();
					//完成成就信息
					if(GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getOfficialLevel()==72){
						GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-207));
					}
					
					int officelevel = playData.getOfficialLevel();
					// Fires only on multiples of ten above zero. At level 30, entry 30's name goes
					// to UnionLoginViewCreator in a message whose arg1 is 105.
					if(officelevel > 0 && ((officelevel % 10) == 0)){
						OfficeRaw.OfficeLevelData officeRaw = OfficeRaw.getOfficeLevelDatas()[officelevel];
						Message unionMsg = new Message();
						unionMsg.arg1 = 105;
						unionMsg.obj = officeRaw.getName();
					    UnionLoginViewCreator.getInstance().receiveMsg(unionMsg);
					}	
					break;
			}
		}
		/**
		 * Runs when the "kor" data changes. The old and new values are only logged, and the salary
		 * display is refreshed either way.
		 */
		@BindToData("kor")
		public void update_kingOffcialRankList(KingOffcialRankList oldValue, KingOffcialRankList newValue, Object[] locateKeys) {
			if (Log.enable)
				Log.e(TAG, "update_kingCompetition_offcialRank");
			if (Log.enable)
				Log.i(TAG, "oldValue:"+oldValue+" newValue:"+newValue);
			getViewInterface().setOfficialSalary();
		}
	}
}
