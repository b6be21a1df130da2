/*
 * Refreshes the general-picker view when message 10806 arrives, and listens only while the view is
 * attached to the window.
 */
package com.pelmebex.sanguo.view.PrivyCouncil;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.view.GameViewControllerBase;

public class PrivyChangeGeneralController extends GameViewControllerBase<IPrivyChangeGeneralView>{
	public PrivyChangeGeneralController(IPrivyChangeGeneralView viewInterface) {
		super(viewInterface);
	}

	private BindProcessor _bindProcessor = new BindProcessor();
	private BindManager _bindManager = new BindManager(_bindProcessor);
	
	private class BindProcessor implements IBindable {

		@Override
		public boolean isBindValid() {
			return true;
		}
		@BindToMessage(10806)
		public void receiver_recruit_recruited_general_update_resp(Message msg) {
			// 收到更新武将信息后刷新界面
			getViewInterface().updateData();
		}
	}
	
	@Override
	public void onViewFirstAttachedToWindow() {
		super.onViewFirstAttachedToWindow();
	}
	
	@Override
	public void onViewAttachedToWindow() {
		super.onViewAttachedToWindow();
		// The handlers are bound on every attach and unbound on every detach, so they never call
		// into a view that has left the window.
		this._bindManager.bindIBindableToData(this._bindProcessor);
		this._bindManager.bindIBindableToMessage(this._bindProcessor);
	}
	
	@Override
	public void onViewDetachedFromWindow() {
		super.onViewDetachedFromWindow();
		this._bindManager.unbindAll();
	}
}
