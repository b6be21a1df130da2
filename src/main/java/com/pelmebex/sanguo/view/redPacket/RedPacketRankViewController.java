/*
 * Drives the ranking view by talking to the server. The constructor sends requests 8707, 8708 and
 * 8709, and each call carries a second id. The inner BindProcessor handles replies 18709 and
 * 18708: its handlers are bound when the view attaches and all unbound when it detaches. A ranking
 * reply is parsed with Gson and handed to updateRanking, while a player reply only triggers
 * updatePlayerInfo. Each reply is a JSON array whose index 0 is a result code, and only 0 goes on.
 */
package com.pelmebex.sanguo.view.redPacket;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.redPacket.RedPacketRankModelData;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.view.GameViewControllerBase;

import org.json.JSONArray;

public class RedPacketRankViewController  extends GameViewControllerBase<IRedPacketRankView>{
	private BindManager _bindManager;
	private BindProcessor _bindProcessor;
	public RedPacketRankViewController(IRedPacketRankView viewInterface) {
		super(viewInterface);
	    
		// The processor is created first because the manager is built around it.
		_bindProcessor = new BindProcessor();
		_bindManager = new BindManager(_bindProcessor);
		
		GameModel.getInstance().getModelDataRoot().getRedPacketPlayerInfoModelData();
        //请求领取玩家信息
		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8707),18707);
		// The requests go out once per controller at construction; re-attaching the view binds the
		// handlers again but does not resend them.
		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8708),18708);
		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8709),18709);
	}
	@Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Data and message bindings are both made on each attach and removed together by unbindAll
        // on detach, so attach and detach are expected to alternate.
        this._bindManager.bindIBindableToData(this._bindProcessor);
        this._bindManager.bindIBindableToMessage(this._bindProcessor);
   }
	
	 @Override
	    public void onViewDetachedFromWindow() {
	        super.onViewDetachedFromWindow();
	        this._bindManager.unbindAll();
	 }
	 
	private class BindProcessor implements IBindable {

        @Override
        public boolean isBindValid() {
            // Always valid, so binding lifetime is governed only by attach and detach.
            return true;
        }
        //获取排名列表
        @BindToMessage(18709)
		public void receiver_activity_ranking_list_record_resp(Message msg){
			
			JSONArray resultArray = (JSONArray) msg.obj;
			// optInt with a default of -1 makes a missing or non-numeric code count as failure, so
			// only an explicit 0 proceeds.
			int result =resultArray.optInt(0,-1);
			if(result==0){
				JSONArray jsonArray = resultArray.optJSONArray(1);
				// The array at index 1 is turned into a string first so Gson can parse it into
				// RedPacketRankModelData objects.
				RedPacketRankModelData[]  data= AssetsFileLoader.getInstance().getGson().fromJson(jsonArray.toString(),RedPacketRankModelData[].class);
				getViewInterface().updateRanking(data);
			}
		}
		
		//玩家数据
		@BindToMessage(18708)
		public void receiver_activity_treasure_god_player_info_resp(Message msg) {
			JSONArray resultArray = (JSONArray) msg.obj;
			// Only the result code is read; the reply body is left to whatever fills the shared
			// model that updatePlayerInfo reads.
			int result =resultArray.optInt(0,-1);
			if(result==0){
				//拿到玩家数据去更新首页
				getViewInterface().updatePlayerInfo();
				
			}
			
		}
        
	}

}
