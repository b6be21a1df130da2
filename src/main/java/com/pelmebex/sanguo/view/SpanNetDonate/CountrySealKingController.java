/*
 * Controller for the donation view. On each attach it binds its message handler and requests 8902,
 * and on detach it unbinds everything. The 18902 reply is parsed once: some values go into
 * SpanNetHelp's static fields for other code, and the rest go into a Bundle passed to the view's
 * updateData.
 */
package com.pelmebex.sanguo.view.SpanNetDonate;

import android.os.Bundle;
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

public class CountrySealKingController extends
		GameViewControllerBase<ICountrySealKing> {
	/**
	 * The processor's annotated methods receive server messages once the BindManager below binds
	 * it. The manager is built around the same instance.
	 */
	private BindProcessor _bindProcessor = new BindProcessor();
	private BindManager _bindManager = new BindManager(_bindProcessor);

	public CountrySealKingController(ICountrySealKing viewInterface) {
		super(viewInterface);
	}

	@Override
	public void onViewFirstAttachedToWindow() {
		super.onViewFirstAttachedToWindow();
	}

	@Override
	public void onViewAttachedToWindow() {
		super.onViewAttachedToWindow();
		// Binding happens on every attach, before the info request, so the 18902 reply has a
		// bound handler.
		this._bindManager.bindIBindableToData(_bindProcessor);
		this._bindManager.bindIBindableToMessage(_bindProcessor);
		// Asks for the donation info; the reply arrives as message 18902. It is asked again on
		// each attach, as the timed refresh stops while the view is detached.
		GameMain.getInstance().sendMsgToServer(
				ProtocolDefine.makeProtocolMsg(8902),
				18902);
	}

	@Override
	public void onViewDetachedFromWindow() {
		super.onViewDetachedFromWindow();
		// Unbinding on detach pairs with the binding on attach, so the reply handler stops
		// receiving 18902 while the view is off screen.
		this._bindManager.unbindAll();
	}

	private class BindProcessor implements IBindable {
		@Override
		public boolean isBindValid() {
			// Always reports valid, so the binding's lifetime is set only by the attach and detach
			// calls above.
			return true;
		}

		@BindToMessage(18902)
		public void reciver_activity_refresh_donate_info_resp(Message msg) {
			JSONArray ja = (JSONArray) msg.obj;
			// Index 0 is the result code. 0 fills the view, -1 shows a toast, and any other value
			// is ignored. Index 1 is an array whose object 0 holds pdv, player_id and hdl; object
			// 1 holds ftl, cbv and sbv; object 2 holds pdcn; and object 3 holds drp.
			int result = ja.optInt(0);
			if (result == 0) {
				int ftl = ja.optJSONArray(1).optJSONObject(1).optInt("ftl");
				SpanNetHelp.level=ftl;
				// cbv and sbv are read with optInt and widened to long, because the Bundle stores
				// them as longs.
				long cbv = ja.optJSONArray(1).optJSONObject(1).optInt("cbv");
				long sbv = ja.optJSONArray(1).optJSONObject(1).optInt("sbv");
				//pdv=>donate_point_number
				int pdv = ja.optJSONArray(1).optJSONObject(0).optInt("pdv");
				//pdcn =>palyer_daibi_current_number
				int pdcn = ja.optJSONArray(1).optJSONObject(2).optInt("pdcn");
				//drp =>donate_rank_number
				int drp = ja.optJSONArray(1).optJSONObject(3).optInt("drp");
			    SpanNetHelp.serverName=ServerInfo.connectedServerInfo.getName();
			    SpanNetHelp.daibi=pdcn;
			    SpanNetHelp.PlayerId=ja.optJSONArray(1).optJSONObject(0).optInt("player_id");
			    SpanNetHelp.Drp=drp;
			    
			    // usedTimes is cleared and then refilled from the hdl pairs, keyed by the string
			    // form of each first element. For example, [[3,2]] stores "3" mapped to 2.
			    SpanNetHelp.usedTimes.clear();
				int [][]hdl=GameModel.getGson().fromJson(ja.optJSONArray(1).optJSONObject(0).optJSONArray("hdl").toString(),int[][].class);
				for(int i=0;i<hdl.length;i++){
					SpanNetHelp.usedTimes.put(""+hdl[i][0], hdl[i][1]);
				}
				
				// The Bundle keys match the keys CountrySealKingView.updateData reads.
				Bundle bundle = new Bundle();
				bundle.putInt("ftl", ftl);
				bundle.putLong("cbv", cbv);
				bundle.putLong("sbv", sbv);
				bundle.putInt("pdv", pdv);
				bundle.putInt("pdcn", pdcn);
				bundle.putInt("drp", drp);
				getViewInterface().updateData(bundle);
			}
			if (-1 == result) {
				ToastMgr.getInstance().showToast("非法操作");
			}

		}
	}
}
