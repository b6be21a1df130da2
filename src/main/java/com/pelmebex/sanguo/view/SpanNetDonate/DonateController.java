/*
 * Takes the server replies for the donation screen and passes them on to the IDonate view. The
 * inner BindProcessor holds the handlers, each tied by @BindToMessage to a reply number, and the
 * BindManager built around it binds them on attach and releases them on detach. When an 18901
 * reply reports success, the view's toast is shown and request 8001 is sent; its 18001 reply then
 * calls updateData. An 18902 reply fills the static SpanNetHelp fields before updateData runs, so
 * the view reads fresh values. Each reply is a JSONArray whose element 0 is a result code, where 0
 * means success and -1 gives a generic error toast.
 */
package com.pelmebex.sanguo.view.SpanNetDonate;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.config.ServerInfo;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.ToastMgr;

import org.json.JSONArray;

public class DonateController extends
		GameViewControllerBase<IDonate> {
	private BindProcessor _bindProcessor = new BindProcessor();
	private BindManager _bindManager = new BindManager(_bindProcessor);

	public DonateController(IDonate viewInterface) {
		super(viewInterface);
	}

	@Override
	public void onViewFirstAttachedToWindow() {
		super.onViewFirstAttachedToWindow();
	}

	@Override
	public void onViewAttachedToWindow() {
		super.onViewAttachedToWindow();
		// Binding happens on every attach and unbinding on every detach, so the handlers are
		// bound again after a detach and re-attach.
		_bindManager.bindIBindableToData(_bindProcessor);
		_bindManager.bindIBindableToMessage(_bindProcessor);
	}

	@Override
	public void onViewDetachedFromWindow() {
		super.onViewDetachedFromWindow();
		_bindManager.unbindAll();
	}

	private class BindProcessor implements IBindable {

		@Override
		public boolean isBindValid() {
			// Always true: this processor sets no condition of its own on its bindings.
			return true;
		}

		@BindToMessage(18901)
		public void recive_activity_donate_resource_resp(android.os.Message msg) {
			JSONArray ja = (JSONArray) msg.obj;
			// optInt returns 0 when element 0 is missing or not a number, so such a reply takes
			// the success branch.
			int result = ja.optInt(0);
			if (result == 0) {
				getViewInterface().showToasts();
				// The second argument names the reply that request 8001 expects, 18001, which
				// reciver_all_resource_info_resp handles by refreshing the view.
				GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8001),
						18001);
			}else if(1 == result){
				ToastMgr.getInstance().showToast("非捐献时间");
			}else if(2 == result){
				ToastMgr.getInstance().showToast("资源数量不足");
			}else if(3 == result){
				ToastMgr.getInstance().showToast("捐献次数不足");
			}else if(4 == result){
				ToastMgr.getInstance().showToast("征战未过山越，不能捐献");
			}else if(-1 == result){
				ToastMgr.getInstance().showToast("非法操作");
			}
		}
		
		@BindToMessage(18001)
		public void reciver_all_resource_info_resp(android.os.Message msg) {
			JSONArray ja = (JSONArray) msg.obj;
			int result = ja.optInt(0);
			if(result == 0){
				getViewInterface().updateData();
			}
			if(-1 == result){
				ToastMgr.getInstance().showToast("非法操作");
			}
		}
		
		@BindToMessage(18902)
		public void reciver_activity_refresh_donate_info_resp(android.os.Message msg) {
			JSONArray ja = (JSONArray) msg.obj;
			int result = ja.optInt(0);
			if(result == 0){
				// On success, element 1 is an array of objects: index 0 holds the "hdl" pairs,
				// index 1 the "ftl" level and index 2 the "pdcn" value stored as daibi.
				int level = ja.optJSONArray(1).optJSONObject(1).optInt("ftl");
				SpanNetHelp.level = level;
				int pdcn = ja.optJSONArray(1).optJSONObject(2).optInt("pdcn");
				SpanNetHelp.serverName = ServerInfo.connectedServerInfo.getName();
				SpanNetHelp.daibi = pdcn;
				// Cleared before refilling, so keys missing from this reply do not keep counts
				// from an earlier one.
				SpanNetHelp.usedTimes.clear();
				// Gson reads hdl as rows of ints. Each row's first value becomes a string key and
				// its second the count, so [[3,2],[5,0]] stores "3"→2 and "5"→0, and a repeated
				// first value overwrites the earlier row.
				int[][] hdl = GameModel.getGson().fromJson(ja.optJSONArray(1).optJSONObject(0).optJSONArray("hdl").toString(), int[][].class);
				for(int i = 0 ; i < hdl.length ; i++){
					SpanNetHelp.usedTimes.put(hdl[i][0]+"", hdl[i][1]);
				}
				// Called only after every SpanNetHelp field above has been set.
				getViewInterface().updateData();
			}
			if(-1 == result){
				ToastMgr.getInstance().showToast("非法操作");
			}
		}
		
		
	}
}
