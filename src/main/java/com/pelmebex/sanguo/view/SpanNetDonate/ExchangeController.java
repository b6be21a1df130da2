/*
 * Listens for the server's reply to an exchange request and passes the new balance to the
 * IExchange view. Its BindProcessor is bound to data and messages on every attach.
 */
package com.pelmebex.sanguo.view.SpanNetDonate;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.ToastMgr;

import org.json.JSONArray;

public class ExchangeController extends GameViewControllerBase<IExchange> {
	public ExchangeController(IExchange viewInterface) {
		super(viewInterface);
		// The processor must exist before BindManager, which is built around it.
		_bindProcessor = new BindProcessor();
		_bindManager = new BindManager(_bindProcessor);
	}
	
	private BindProcessor _bindProcessor;
	private BindManager _bindManager;
	
	@Override
	public void onViewFirstAttachedToWindow() {
		super.onViewFirstAttachedToWindow();
	}
	
	@Override
	public void onViewAttachedToWindow() {
		super.onViewAttachedToWindow();
		_bindManager.bindIBindableToData(_bindProcessor);
		_bindManager.bindIBindableToMessage(_bindProcessor);
	}

	@Override
	public void onViewDetachedFromWindow() {
		super.onViewDetachedFromWindow();
		// Unbinding on detach stops replies from reaching a view that is not attached. Binding
		// happens on every attach.
		_bindManager.unbindAll();
	}
	
	private class BindProcessor implements IBindable {

		@Override
		public boolean isBindValid() {
			return true;
		}
		
		@BindToMessage(18906)
		public void recive_activity_exchange_resource_resp(Message msg){
			// msg.obj is a JSONArray: index 0 is the result code and, when that is 0, index 1 is
			// an object whose "pdcn" value is the new balance; codes other than 0 and -1 give no
			// feedback.
			JSONArray ja = (JSONArray)msg.obj;
			int result = ja.optInt(0);
			if (result == 0) {
				getViewInterface().updateData(ja.optJSONObject(1).optInt("pdcn"));
				ToastMgr.getInstance().showToast("兑换成功");
			}
			if (-1 == result) {
				ToastMgr.getInstance().showToast("非法操作");
			}
		}
	}
}
