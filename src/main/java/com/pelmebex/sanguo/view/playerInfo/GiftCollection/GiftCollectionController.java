/*
 * Runs the gift collection view. On attach it binds a processor to messages and requests gift-set
 * info (8501 with 3400), whose reply arrives as 18501. A successful reply's array is parsed with
 * Gson and handed to the view. Messages -5600 and -5611 hide the gift bag icon or a single item.
 * On detach it may notify the main city before dropping the bindings.
 */
package com.pelmebex.sanguo.view.playerInfo.GiftCollection;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.usrDefineGiftBag.UserDefineGiftCollectionModelData;
import com.pelmebex.sanguo.view.GameViewControllerBase;

import org.json.JSONArray;

public class GiftCollectionController extends GameViewControllerBase<IGiftCollection> {
	private BindProcessor _BindProcessor = new BindProcessor();
	private BindManager _BindManager = new BindManager(_BindProcessor);

	public GiftCollectionController(IGiftCollection viewInterface) {
		super(viewInterface);
	}
	
	@Override
	public void onViewFirstAttachedToWindow() {
		super.onViewFirstAttachedToWindow();
	}
	
	@Override
	public void onViewAttachedToWindow() {
		super.onViewAttachedToWindow();
		// Binding comes before sending, so the 18501 handler is in place before the request goes
		// out.
		_BindManager.bindIBindableToMessage(_BindProcessor);
		_BindManager.bindIBindableToData(_BindProcessor);
		
		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8501, 3400),
											   18501);
	}

	@Override
	public void onViewDetachedFromWindow() {
		super.onViewDetachedFromWindow();
		// Runs before unbindAll while the view interface is still in use. When hasEntries returns
		// false, message -5612 tells the main city to update its icon.
		dealIconInMainCity();
		_BindManager.unbindAll();
	}
	
	/**
	 * Sends -5612 only when the view reports no entries.
	 */
	public void dealIconInMainCity(){
		if(!getViewInterface().hasEntries()){
			GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-5612));
		}
	}
	
	private class BindProcessor implements IBindable {
		@Override
		public boolean isBindValid() {
			return true;
		}
		
		@BindToMessage(18501)
		public void Receive_activity_gift_set_info_resq(Message msg){
			JSONArray ja=(JSONArray)msg.obj;
            // Only result 0 is parsed. Element 1 must be an array of
            // UserDefineGiftCollectionModelData objects.
            if(ja.optInt(0)==0){
            	ja.optJSONArray(1);
            	UserDefineGiftCollectionModelData[] giftCollectionModelData=GameModel.getGson().fromJson(ja.optJSONArray(1).toString(), UserDefineGiftCollectionModelData[].class);
            	getViewInterface().setGiftCollectionModelData(giftCollectionModelData);
            }
		}
		
		@BindToMessage(-5600)
		public void receive_USER_DEFINE_GIFT_BAG_ICON_GONE(Message msg){
			getViewInterface().setUserDefineIconGone();
		}
		
		
		@BindToMessage(-5611)
		public void receive_USER_DEFINE_GIFT_COLLECTION_ITEM_GONE(Message msg){
			// The cast unboxes msg.obj, so obj must be a non-null Integer holding the item's
			// action id.
			int actionId = (Integer)msg.obj;
			getViewInterface().setUserGone(actionId);
		}
	}
}
