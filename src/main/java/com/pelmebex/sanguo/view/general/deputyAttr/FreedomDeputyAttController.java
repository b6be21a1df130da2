/*
 * Drives the deputy-attribute refinement view. Each time the view is attached, it binds the gold
 * field and three server replies to the inner processor, then requests the current state. On
 * detach, all bindings are released. Each reply carries a result code at index 0: a zero code
 * updates the view or shows a success toast, and the listed non-zero codes show an error toast.
 */
package com.pelmebex.sanguo.view.general.deputyAttr;

import android.os.Message;

import com.pelmebex.lib.bind.BindToData;
import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.general.FreedomPositionModleData;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.ToastMgr;

import org.json.JSONArray;

/**
 * 副属性洗炼
 * 
 * */
public class FreedomDeputyAttController extends GameViewControllerBase<IFreedomDeputyAttr> {

	/**
	 * Holds the annotated handlers; the bind manager is built around it and binds it on every
	 * attach.
	 */
	private BindProcessor _bindProcessor;
	private BindManager _bindManager;
	
	public FreedomDeputyAttController(IFreedomDeputyAttr viewInterface) {
		super(viewInterface);
		_bindProcessor = new BindProcessor();
		_bindManager = new BindManager(_bindProcessor);
	}
	
	@Override
	public void onViewFirstAttachedToWindow() {
		super.onViewFirstAttachedToWindow();
	}
	
	@Override
	public void onViewAttachedToWindow() {
		// Data and message bindings are both set up before the request is sent, so the handlers
		// are in place for the reply.
		_bindManager.bindIBindableToData(_bindProcessor);
		_bindManager.bindIBindableToMessage(_bindProcessor);
		// Sends protocol 8201 with 18201, the code the state handler below listens on.
		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8201), 18201);
	}
	
	@Override
	public void onViewDetachedFromWindow() {
		super.onViewDetachedFromWindow();
		_bindManager.unbindAll();
	}	
	
	private class BindProcessor implements IBindable {

		@Override
		public boolean isBindValid() {
			return true;
		}

		@BindToData("pi.gl")
		public void updateGold(int oldVal, int newVal, Object[] key) {
			IFreedomDeputyAttr view = getViewInterface();
            view.updateGold(GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGold());
		}	
		
		
		  /**
	     * 服务器返回消息
	     * 
	     * @param msg
	     */
	    @BindToMessage(18201)
	    public void receive_upgrade_acient_formation_info_resp(Message msg) {

	        // On success, index 1 holds a JSON object that Gson parses into the position model
	        // data. Any other result is dropped without feedback.
	        JSONArray ja = (JSONArray) msg.obj;
	        int result = ja.optInt(0);
	        if (result == 0) {
	            FreedomPositionModleData freedomPositionModleData = GameModel.getGson().fromJson(ja.optJSONObject(1).toString(), FreedomPositionModleData.class);
	            getViewInterface().setFreedomDeputyModleData(freedomPositionModleData);
	        }
	    }
	    @BindToMessage(18203)
	    public void receive_upgrade_acient_formation_accessory_attribute_resp(Message msg) {
	        JSONArray ja = (JSONArray) msg.obj;
	        int result = ja.optInt(0);
	        // A zero code shows the success toast here; case 0 in the switch then does nothing
	        // more.
	        if(result == 0)
	        ToastMgr.getInstance().showToast("洗炼成功，属性提升！");
	        // Codes 1 to 4 each show their own toast, and any other code shows nothing.
	        switch (result) {
	            case 0:
	                break;
	            case 1:
	            	 ToastMgr.getInstance().showToast("全阵等级未达到要求，无法激活！");
	                break;
	            case 2:
	            	 ToastMgr.getInstance().showToast("激活失败，金币不够 ");
	                break;
	            case 3:
	            	 ToastMgr.getInstance().showToast("副属开启成功！");
	                break;
	            case 4:
	            	 ToastMgr.getInstance().showToast("激活成功");
	                break;
	        }
	    }
	    
	    @BindToMessage(18204)
	    public void  receive_promote_acient_formation_accessory_attribute_resp(Message msg) {
	        JSONArray ja = (JSONArray) msg.obj;
	        int result = ja.optInt(0);
	        if (result == 0) {
	        	// With the check box ticked, index 1 is parsed as an int[][] of result rows for
	        	// the batch dialog; otherwise only the success toast appears.
	        	if( getViewInterface().getCheckBox()){
	        		int[][] rows = GameModel.getGson().fromJson(ja.optJSONArray(1).toString(), int[][].class);
	            	getViewInterface().showTenDialog(rows);
	        	}else{
	        		ToastMgr.getInstance().showToast("洗炼成功，属性提升！");
	        	}
	        } 
	        // Codes 1 to 5 each map to one failure toast, and unlisted codes show nothing.
	        switch (result) {
	            case 0:
	                break;
	            case 1:
	            	ToastMgr.getInstance().showToast("属性未开启");
	                break;
	            case 2:
	            	ToastMgr.getInstance().showToast("炼阵石不足！");
	                break;
	            case 3:
	            	ToastMgr.getInstance().showToast("金币不足！");
	                break;
	            case 4:
	            	ToastMgr.getInstance().showToast("该副属值已达到上限！");
	                break;
	            case 5:
	            	ToastMgr.getInstance().showToast("洗炼失败，属性不变！");
	                break;
	        }
	    }
	}
}
