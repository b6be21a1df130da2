/*
 * Refreshes the badge upgrade view when server replies about badge levels and badge updates
 * arrive. When the view attaches, a private processor is bound to data and messages through a bind
 * manager. When it detaches, all bindings are removed. The level handlers check the result code at
 * index 0 of the JSON array, where 0 means success. Each refresh redraws the badge list for
 * whichever general the view reports as currently shown.
 */
package com.pelmebex.sanguo.view.badge.upgrade;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.ToastMgr;

import org.json.JSONArray;

public class BadgeUpgradeViewController extends GameViewControllerBase<IBadgeUpgradeView> {

	public BadgeUpgradeViewController(IBadgeUpgradeView view) {
		super(view);
		
	}

	private BindProcessor _bindProcessor = new BindProcessor();
	/**
	 * Built from the processor field above, so that field must stay declared first.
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
		
		@BindToMessage(17211)
		public void receiver_update_player_a_badge_resp(Message msg){
			Log.i("upgrade", msg.toString());
			getViewInterface().showGenBadgeList(getViewInterface().getShownGen());
		}
		
		@BindToMessage(17206)
		public void receiver_degrade_badge_level_resp(Message msg){
			Log.i("upgrade", msg.toString());
			// A missing or non-numeric first element yields -1 and is treated as failure.
			int ret =((JSONArray)msg.obj).optInt(0, -1);
			if(ret==0){
				// The success tip is shown before the list is redrawn.
				getViewInterface().degradeSuccessTips();
				getViewInterface().showGenBadgeList(getViewInterface().getShownGen());
			}else{
				ToastMgr.getInstance().showToast("非法操作");
			}
		}
		
		@BindToMessage(17205)
		public void receiver_upgrade_badge_level_resp(Message msg){
			Log.i("upgrade", msg.toString());
			int ret =((JSONArray)msg.obj).optInt(0, -1);
			if(ret==0){
				// The list is redrawn with new levels first, then the animation is played.
				getViewInterface().showGenBadgeList(getViewInterface().getShownGen());
				getViewInterface().playAnimation();
			}else{
				ToastMgr.getInstance().showToast("非法操作");
			}
		}
	}
}
