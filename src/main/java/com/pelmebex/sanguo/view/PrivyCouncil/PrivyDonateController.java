/*
 * Drives the donate view by binding a processor to server replies while the view is attached. On
 * each attach it binds the processor and then requests council data with 8801, whose 18801 reply
 * is parsed into a ProvyCouncilModel for the view. A donation reply, 18803, shows what was gained
 * and asks again for all resources (8001) and council data, so both refresh through their own
 * handlers. Detaching unbinds everything.
 */
package com.pelmebex.sanguo.view.PrivyCouncil;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.provyCouncil.ProvyCouncilModel;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.ToastMgr;

import org.json.JSONArray;

public class PrivyDonateController extends GameViewControllerBase<IPrivyDonateView> {

	private BindProcessor _bindProcessor = new BindProcessor();

	private BindManager _bindManager = new BindManager(_bindProcessor);

	public PrivyDonateController(IPrivyDonateView viewInterface) {
		super(viewInterface);
	}

	@Override
	public void onViewFirstAttachedToWindow() {
		super.onViewFirstAttachedToWindow();
	}

	@Override
	public void onViewAttachedToWindow() {
		super.onViewAttachedToWindow();
		// Binding happens before the request, so the 18801 reply already has a handler when it
		// arrives.
		_bindManager.bindIBindableToData(_bindProcessor);
		_bindManager.bindIBindableToMessage(_bindProcessor);
		
		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8801), 18801);
	}

	@Override
	public void onViewDetachedFromWindow() {
		super.onViewDetachedFromWindow();
		// Unbinding keeps replies from reaching a detached view.
		_bindManager.unbindAll();
	}

	private class BindProcessor implements IBindable {

		@BindToMessage(18801)
		public void receiver_privy_council_update_player_info_resp(Message msg) {
			JSONArray ja = (JSONArray) msg.obj;
			// A missing first entry reads as -1, so the model is parsed only when the result is
			// explicitly 0.
			int result = ja.optInt(0, -1);
			if (result == 0) {
				String json = ja.optJSONObject(1).toString();
				ProvyCouncilModel data = AssetsFileLoader.getInstance().getGson()
						.fromJson(json, ProvyCouncilModel.class);
				getViewInterface().updateData(data);
			}
		}

		@Override
		public boolean isBindValid() {
			return true;
		}
		
		@BindToMessage(18001)
		public void receiver_all_resource_info_resp(Message msg) {
			JSONArray ja = (JSONArray) msg.obj;
			int result = ja.optInt(0);

			if (result == 0) {
				getViewInterface().setAllResource();
			}
		}
		@BindToMessage(18803)
		public void receiver_privy_council_donate_resp(Message msg){
			JSONArray ja = (JSONArray) msg.obj;
			// optInt without a default gives 0 for a missing entry, so a reply with no result
			// entry is treated as success.
			int result = ja.optInt(0);
			
			if (result==0) {
				
				int goodType;
				int goodNum;
				
				// The first positive count among entries 1, 2 and 3 picks the type, so [0, 0, 5,
				// 0] gives type 2 with count 5. If entries 1 and 2 are both not positive, type 3
				// is used with whatever entry 3 holds.
				if (ja.optInt(1)>0) {
					goodType=1;
					goodNum = ja.optInt(1);
				} else {
					if (ja.optInt(2)>0) {
						goodType=2;
						goodNum = ja.optInt(2);
					} else {
						goodType=3;
						goodNum = ja.optInt(3);
					}
				}
				Log.e("18803", "=============================");
				// Requests all resource info again after a donation, so the 18001 handler
				// refreshes the resource display, and the council data, so the 18801 handler
				// refreshes the seals, helms, jades and donations left.
				GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8001), 18001);
				GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8801), 18801);

				String goodStr = "";
				if (goodType==1) {
					goodStr = "兵牌";
				}
				if (goodType==2) {
					goodStr = "帅印";
				}
				if (goodType==3) {
					goodStr = "玉玺";
				}
				ToastMgr.getInstance().showToast(
						String.format("获得了</font><font color='#e0a338'> %1$s</font>%2$s", goodNum, goodStr));
			}
			// Result 1 shows the shortage toast; any other non-zero result does nothing.
			if (result==1) {
				getViewInterface().showShortageToast();
			}
		
			
		}

	}
}
