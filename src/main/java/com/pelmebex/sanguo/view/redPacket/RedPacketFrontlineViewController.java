/*
 * Fetches the three red-packet record lists for RedPacketFrontlineView and passes the parsed
 * results to it. The constructor sends requests 8703, 8704 and 8705 (page 0). Replies 18703–18705
 * reach BindProcessor's annotated methods only while bound, from attach to detach. Each handler
 * reads a result code at index 0; on 0, it parses index 1 with Gson into a model array and calls
 * the matching update method on the view.
 */
package com.pelmebex.sanguo.view.redPacket;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.redPacket.RedPacketGrabInfoModelData;
import com.pelmebex.sanguo.model.redPacket.RedPacketInfoModelData;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.view.GameViewControllerBase;

import org.json.JSONArray;

public class RedPacketFrontlineViewController extends
		GameViewControllerBase<IRedPacketFrontlineView> {

	/**
	 * One BindProcessor instance is both wrapped by the BindManager and bound by it.
	 */
	private BindProcessor _bindProcessor = new BindProcessor();
	private BindManager _bindManager = new BindManager(_bindProcessor);

	public RedPacketFrontlineViewController(IRedPacketFrontlineView viewInterface) {
		super(viewInterface);
		GameMain.getInstance().sendMsgToServer(
				ProtocolDefine
						.makeProtocolMsg(8703),
				18703);

		GameMain.getInstance().sendMsgToServer(
				ProtocolDefine
						.makeProtocolMsg(8704),
				18704);
		GameMain.getInstance().sendMsgToServer(
				ProtocolDefine
						.makeProtocolMsg(
								8705, 0),
				18705);

	}

	@Override
	public void onViewAttachedToWindow() {
		super.onViewAttachedToWindow();
		// Binding happens on attach and unbindAll runs on detach, so handlers receive messages
		// only while the view is in a window.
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
			// Always true, so attach and detach alone control how long the handlers stay bound.
			return true;
		}

		@BindToMessage(18703)
		public void receiver_activity_my_red_envelope_record_resp(Message msg) {

			Log.i("star",msg.toString());
			JSONArray ja = (JSONArray) msg.obj;
			int paramsIndex = 0;
			// Defaults to -1 when index 0 is missing or not an int, so such a reply is ignored.
			int result = ja.optInt(paramsIndex++, -1);
			if (result == 0) {
				// --发红包给自己的纪录 x1(array(发红包記錄))
				JSONArray jsonArray;
				jsonArray = ja.optJSONArray(paramsIndex++);
				RedPacketInfoModelData[] data = AssetsFileLoader.getInstance()
						.getGson()
						.fromJson(jsonArray.toString(), RedPacketInfoModelData[].class);
				getViewInterface().updateMyRecord(data);
			}
		}
		@BindToMessage(18704)
		public void receiver_activity_grab_red_envelope_record_resp(Message msg) {
			Log.i("star",msg.toString());
			JSONArray ja = (JSONArray) msg.obj;
			int paramsIndex = 0;
			int result = ja.optInt(paramsIndex++, -1);
			if (result == 0) {
				// --前線記錄 x1(array(前線記錄info))
				JSONArray jsonArray;
				jsonArray = ja.optJSONArray(paramsIndex++);
				RedPacketGrabInfoModelData[] data = AssetsFileLoader.getInstance()
						.getGson()
						.fromJson(jsonArray.toString(), RedPacketGrabInfoModelData[].class);
				getViewInterface().updateGrabRecord(data);
			}
		
		}
		@BindToMessage(18705)
		public void receiver_activity_send_red_envelope_record_resp(Message msg) {
            Log.i("star",msg.toString());
            JSONArray ja = (JSONArray) msg.obj;
			int paramsIndex = 0;
			int result = ja.optInt(paramsIndex++, -1);
			if (result == 0) {
				// --發放記錄 x1(array(發放紅包記錄info))
				JSONArray jsonArray;
				// The record array is at index 1, right after the result code; the view receives
				// it sorted by nothing here, in server order.
				jsonArray = ja.optJSONArray(paramsIndex++);
				RedPacketInfoModelData[] data = AssetsFileLoader.getInstance()
						.getGson()
						.fromJson(jsonArray.toString(), RedPacketInfoModelData[].class);
				getViewInterface().updateSendRecord(data);
			}
		}

	}

}
