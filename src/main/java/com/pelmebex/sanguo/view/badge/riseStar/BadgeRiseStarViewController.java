/*
 * Turns server replies to badge star requests into view updates. When the view attaches, a private
 * processor is bound to data and messages through a bind manager built around that same processor.
 * When the view detaches, all its bindings are removed. Each handler is chosen by message id and
 * reads a result code from the first element of the JSON array in the message.
 */
package com.pelmebex.sanguo.view.badge.riseStar;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.ToastMgr;

import org.json.JSONArray;

public class BadgeRiseStarViewController extends GameViewControllerBase<IBadgeRiseStarView> {

	public BadgeRiseStarViewController(IBadgeRiseStarView view) {
		super(view);
		
	}

	private BindProcessor _bindProcessor = new BindProcessor();
	/**
	 * Field initializers run in declaration order, so the processor already exists when the
	 * manager is constructed around it.
	 */
	private BindManager _bindManager = new BindManager(_bindProcessor);

	
	
	@Override
	public void onViewAttachedToWindow()
	{
		super.onViewAttachedToWindow();		
		
		_bindManager.bindIBindableToData(_bindProcessor);
		_bindManager.bindIBindableToMessage(_bindProcessor);
		
	}
	
	@Override
	public void onViewDetachedFromWindow(){
		super.onViewDetachedFromWindow();	
		
		_bindManager.unbindAll();
		
	}
	
	private class BindProcessor implements IBindable {
		
		@Override
		public boolean isBindValid(){
			return true;
		}
		
		@BindToMessage(17214)
		public void receiver_upgrade_badge_star_quick_resp(Message msg){
			Log.i("star", msg.toString());
			// optInt falls back to -1 when the first element is missing or not numeric, so only an
			// explicit 0 counts as success.
			int ret =((JSONArray)msg.obj).optInt(0, -1);
			if(ret==0){
				getViewInterface().successUpstar();
			}else{
				ToastMgr.getInstance().showToast("非法操作");
			}
		}
		
		
		@BindToMessage(17207)
		public void receiver_upgrade_badge_star_resp(Message msg){
			Log.i("star", msg.toString());
			int ret =((JSONArray)msg.obj).optInt(0, -1);
			if(ret==0){
				getViewInterface().successUpstar();
			}else{
				ToastMgr.getInstance().showToast("非法操作");
			}
		}
		
		@BindToMessage(17208)
		public void receiver_degrade_badge_star_resp(Message msg){
			// Result 0 calls the destar success callback; any other code shows an error toast.
			Log.i("star", msg.toString());
			int ret =((JSONArray)msg.obj).optInt(0, -1);
			if(ret==0){
				getViewInterface().successDestar();
			}else{
				ToastMgr.getInstance().showToast("非法操作");
			}
		}
		
	}
}
