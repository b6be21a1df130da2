/*
 * Drives the council screen. On every attach it binds its handlers and sends request 8801, whose
 * 18801 reply carries the full council model. Replies 18801 and 18804 have the same shape, a JSON
 * array with a result code first and a JSON object second. On success the object becomes a model
 * through Gson and goes to the view; any other result is dropped.
 */
package com.pelmebex.sanguo.view.PrivyCouncil;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.provyCouncil.ProvyCouncilModel;
import com.pelmebex.sanguo.model.provyCouncil.ProvyDepartmentModel;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.view.GameViewControllerBase;

import org.json.JSONArray;

public class PrivyCouncilController extends GameViewControllerBase<IPrivyCouncil>{
	public PrivyCouncilController(IPrivyCouncil viewInterface) {
		super(viewInterface);
	}

	private BindProcessor _bindProcessor = new BindProcessor();
	private BindManager _bindManager = new BindManager(_bindProcessor);
	
	private class BindProcessor implements IBindable {

		@Override
		public boolean isBindValid() {
			return true;
		}
		@BindToMessage(18801)
		public void receiver_all_resource_info_resp(Message msg) {
			JSONArray ja = (JSONArray)msg.obj;
			// A missing code reads as -1, so a malformed reply counts as a failure.
			int result = ja.optInt(0, -1);
			if(result==0){
				String json = ja.optJSONObject(1).toString();
				// Gson fills ProvyCouncilModel's fields from the object's keys by name.
				ProvyCouncilModel data = AssetsFileLoader.getInstance().getGson().fromJson(json, ProvyCouncilModel.class);
				getViewInterface().updateData(data);
			}
		}
		@BindToMessage(18804)
		public void receiver_privy_council_update_departments_info_resp(Message msg) {
			JSONArray ja = (JSONArray)msg.obj;
			int result = ja.optInt(0, -1);
			if(result==0){
				String json = ja.optJSONObject(1).toString();
				ProvyDepartmentModel data = AssetsFileLoader.getInstance().getGson().fromJson(json, ProvyDepartmentModel.class);
				getViewInterface().updateLevelData(data);
			}
		}
	}
	
	@Override
	public void onViewFirstAttachedToWindow() {
		super.onViewFirstAttachedToWindow();
	}
	
	@Override
	public void onViewAttachedToWindow() {
		super.onViewAttachedToWindow();
		// Handlers are bound before the request goes out, so something is already listening when
		// the reply arrives.
		this._bindManager.bindIBindableToData(this._bindProcessor);
		this._bindManager.bindIBindableToMessage(this._bindProcessor);
		
		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8801),18801);
	}
	
	@Override
	public void onViewDetachedFromWindow() {
		super.onViewDetachedFromWindow();
		this._bindManager.unbindAll();
	}
}
