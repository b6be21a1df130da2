/*
 * Handles bound messages that keep the shared TotalEventData in step with server activity notices,
 * and opens the activity window. Server rows create or update EventNotice entries keyed by index,
 * but only for indexes in activityEvent. noticeList and list change together, so list keeps the
 * order in which keys were added. Flash and close requests edit those entries, and each change
 * reports to the main thread through -222, which carries whether any entry still flashes, followed
 * by -223. Opening the window first closes notices outside their time window.
 */
package com.pelmebex.sanguo.view.playerInfo.TwoLevViewCon;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.view.SpanNetDonate.SpanNetHelp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;

/**
 * @description : 活动通知界面控制类
 */
public class TotalActivitViewCreator  implements IBindable {

	// 由本界面处理的活动事件索引
	private int[] activityEvent = new int[] { 8, 16, 11, 17, 20, 9, 19, 14, 12, 15, 23, 28 };

	/** 检测第一次进入排行榜开启全民活动 */
	private boolean isFirstIntoChangerRank = true;

	@Override
	public boolean isBindValid() {
		return true;
	}

	/**
	 * 接收到主界面的消息 然后创建全民活动View
	 * 
	 * @param msg
	 */
	@BindToMessage(-220)
	public void RECEIVE_PLAYER_INFO_TOTAL_ACTIVITY_SHOW(Message msg) {
		// 创建 全民活动界面
		TotalActivityView totalActivityView = (TotalActivityView) GameMain.getInstance().getActivity().getLayoutInflater()
				.inflate(R.layout.player_total_activity, null);
		
		GameMain.getInstance().getGameStage().setTeamWindow(totalActivityView, true);	
		// Shows the inflated view, then positions it with the message's arg1 and arg2.
		totalActivityView.setXY(msg.arg1,msg.arg2);
		
		/** 检测活动界面是否开启 活动否已经关闭 -- */
		updateNoticeEventState();

		// Index 19 is set to flash (if present) only on the first open for this instance; after
		// that the flag stays false.
		if (isFirstIntoChangerRank) {
			setIsFlashValue(19, true);
			isFirstIntoChangerRank = !isFirstIntoChangerRank;
		}
		
		// Posted on every open, even when nothing changed.
		GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-223));
		
	}

	/**
	 * 接收服务端下发的提示公告
	 * 
	 * @param msg
	 */
	@BindToMessage(-208)
	public void RECEIVE_PLAYER_NOTICE_IMAGE_SHOW(Message msg) {
		if (Log.enable) {
			Log.e("TotalActivityViewController", "RECEIVE_PLAYER_NOTICE_IMAGE_SHOW");
		}
		
		// A full server list replaces earlier state. Both structures are emptied together so they
		// keep the same keys.
		if (!TotalEventData.noticeList.isEmpty()) {
			TotalEventData.noticeList.clear();
			TotalEventData.list.clear();
		}

		JSONArray jashow = (JSONArray) msg.obj;
		// The outer loop runs over activityEvent and the inner one over the server rows, so new
		// keys enter list in activityEvent order, not server order. Rows for 16 then 8 still add 8
		// before 16. The side fields for 23 and 28 are rewritten once per activityEvent element.
		for (int j = 0; j < activityEvent.length; j++) {
			for (int i = 0; i < jashow.length(); i++) {
				JSONArray jsonArray = jashow.optJSONArray(i);
				int index = jsonArray.optInt(0);
				// Times are read here with optInt, while the index 28 branch reads the same
				// columns with optLong.
				int startStamp = jsonArray.optInt(1);
				int stopStamp = jsonArray.optInt(2);
				String name = jsonArray.optString(3);

				if (index == 23) {
					TotalEventData.type = jsonArray.optInt(4);
				}

				// 跨服捐献活动的时间
				if (index == 28) {
					// For index 28, column 3 is read as a long donate end time; the name is read
					// from that same column.
					SpanNetHelp.actionStart = jsonArray.optLong(1);
					SpanNetHelp.actionEnd = jsonArray.optLong(2);
					SpanNetHelp.actionDonateEnd = jsonArray.optLong(3);
				}

				if (activityEvent[j] == index) {
					if (TotalEventData.noticeList.containsKey(index)) { // 已经有这个活动了
						EventNotice noticehelp = TotalEventData.noticeList.get(index);
						noticehelp.startStamp = startStamp;
						noticehelp.stopStamp = stopStamp;
						noticehelp.setName(name);
						noticehelp.params.clear();
						// Every column, including the index and the times, is stored as a string
						// parameter.
						for (int k = 0; k < jsonArray.length(); k++) {
							noticehelp.addNoticeParam(jsonArray.optString(k));
						}
					} else { // 这个活动不存在
						EventNotice noticehelp = new EventNotice(index, startStamp, stopStamp, name);
						for (int k = 0; k < jsonArray.length(); k++) {
							noticehelp.addNoticeParam(jsonArray.optString(k));
						}
						
						TotalEventData.noticeList.put(index, noticehelp);
						// list is appended only for new keys, so an existing activity keeps its
						// place.
						TotalEventData.list.add(index);
					}
				}
			}
		}

		// Posted once, after the whole server list is processed.
		GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-226));
	}

	/**
	 * 当活动刷新的时候
	 * 
	 * @param msg
	 */
	@BindToMessage(-221)
	public void RECEIVE_PLAYER_INFO_EVENT_UPDATE(Message msg) {
		if (Log.enable) {
			Log.e("TotalActivityViewController", "RECEIVE_PLAYER_INFO_EVENT_UPDATE");
		}

		JSONArray jashow = (JSONArray) msg.obj;
		for (int j = 0; j < activityEvent.length; j++) {
			for (int i = 0; i < jashow.length(); i++) {
				JSONArray jsonArray = jashow.optJSONArray(i);

				int index = jsonArray.optInt(0);
				int startStamp = jsonArray.optInt(1);
				int stopStamp = jsonArray.optInt(2);

				if (activityEvent[j] == index) {
					if (TotalEventData.noticeList.containsKey(index)) { // 已经有这个活动了,
						EventNotice noticehelp = TotalEventData.noticeList.get(index);
						noticehelp.startStamp = startStamp;
						noticehelp.stopStamp = stopStamp;
						noticehelp.params.clear();
						// A stop time not after the start (for example 100 and 100) removes the
						// activity from both list and noticeList.
						if (stopStamp <= startStamp) {
							for (int k = 0; k < TotalEventData.list.size(); k++) {
								if (TotalEventData.list.get(k) == index) {
									// Passing an int position selects remove(int), so this removes
									// the k-th element, not the value.
									TotalEventData.list.remove(k);
									break;
								}
							}

							TotalEventData.noticeList.remove(index);
						} else {
							noticehelp.params.clear();
							for (int k = 0; k < jsonArray.length(); k++) {
								noticehelp.addNoticeParam(jsonArray.optString(k));
							}
						}
					} else { // 这个活动不存在
						// Unknown activities are added only when the window is positive, so a
						// removal row for an absent index only leads to -224.
						if (stopStamp > startStamp) {
							EventNotice noticehelp = new EventNotice(index, startStamp, stopStamp);
							for (int k = 0; k < jsonArray.length(); k++) {
								noticehelp.addNoticeParam(jsonArray.optString(k));
							}

							TotalEventData.noticeList.put(index, noticehelp);
							TotalEventData.list.add(index);
						}
					}

					// Posted once per matching row, even when the row changed nothing.
					GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-224));
				}
			}
		}
	}

	/**
	 * 接收活动图标闪动的消息
	 * 
	 * @param msg
	 */
	@BindToMessage(-209)
	public void RECEIVE_PLAYER_NOTICE_IMAGE_FLASH(Message msg) {
		if (Log.enable) {
			Log.e("TotalActivityViewController", "RECEIVE_PLAYER_NOTICE_IMAGE_FLASH");
		}
		JSONArray jaflash = (JSONArray) msg.obj;
		for (int i = 0; i < jaflash.length(); i++) {
			int index = jaflash.optInt(i);

			// Indexes outside activityEvent or absent from noticeList are skipped. The -222/-223
			// report is sent even if no row matched.
			if (isAppointEvent(index) && TotalEventData.noticeList.containsKey(index)) {
				TotalEventData.noticeList.get(index).setFlash(true);
			}
		}

		sendMessageToPlayerInfoView();
	}

	/** 取消某个活动图标的闪烁 */
	@BindToMessage(-212)
	public void RECEIVE_PLAYER_CANCEL_IMAGE_FLASH(Message msg) {
		if (Log.enable) {
			Log.e("TotalActivitViewCreator", "RECEIVE_PLAYER_CANCEL_IMAGE_FLASH");
		}

		// arg1 carries the activity index.
		if (isAppointEvent(msg.arg1)) {
			setIsFlashValue(msg.arg1, false);
		}
	}

	/**
	 * 处理充值积分图标的显示与闪动
	 * 
	 * @param msg
	 */
	@BindToMessage(-6101)
	public void receive_RECHARGE_INTEGRAL_FLASHM(Message msg) {
		// Both flags default to false, so a message that lacks them closes index 16, which also
		// ends its flashing.
		boolean visible = msg.getData().getBoolean("visible", false);
		boolean flash = msg.getData().getBoolean("flash", false);
		if (!visible) {
			closeImage(16);
		}
		if (!flash) {
			setIsFlashValue(16, false);
		}
	}

	/**
	 * 关闭该活动图标
	 * 
	 * @param msg
	 */
	@BindToMessage(-211)
	public void RECEIVE_PLAYER_NOTICE_IMAGE_CLOSE(Message msg) {
		if (Log.enable) {
			Log.e("TotalActivitViewCreator", "RECEIVE_PLAYER_NOTICE_IMAGE_CLOSE");
		}

		if (isAppointEvent(msg.arg1)) {
			closeImage(msg.arg1);
		}
	}

	/******************************************** 私有的方法 *************************************************/


	/**
	 * 检测通知消息是否已经过期
	 */
	private void updateNoticeEventState() {
		if (!TotalEventData.noticeList.isEmpty()) {
			// 遍历副本，因为 closeImage 会修改 noticeList
			for (Iterator<Map.Entry<Integer, EventNotice>> iter = new ArrayList<Map.Entry<Integer, EventNotice>>(TotalEventData.noticeList.entrySet()).iterator(); iter.hasNext();) {
				Map.Entry<Integer, EventNotice> entry = iter.next();
				EventNotice val = entry.getValue();
				// An entry is kept only while start <= server time <= stop. For example, time 300
				// closes an entry whose stop is 299.
				if (GameModel.getInstance().getModelDataRoot().getGameInfoModelData().getCurrentServerTime() < val.startStamp
						|| GameModel.getInstance().getModelDataRoot().getGameInfoModelData().getCurrentServerTime() > val.stopStamp) {
					// 当获取的通知已经过期 关闭该活动
					closeImage(val.index);
				}
			}
		}
	}

	/**
	 * 关闭活动图标
	 * 
	 * @param index
	 */
	private void closeImage(int index) {
		// Does nothing for indexes not in activityEvent or not present. Otherwise it removes the
		// entry from both structures and reports.
		if (isAppointEvent(index)) {
			if (TotalEventData.noticeList.containsKey(index)) {
				TotalEventData.noticeList.remove(index);
				// indexOf returns an int, so remove(int) removes by position.
				TotalEventData.list.remove(TotalEventData.list.indexOf(index));
				sendMessageToPlayerInfoView();
			}
		}
	}

	/**
	 * 设置闪动图片显示的状态
	 * 
	 * @param index
	 * @param isFlash
	 */
	private void setIsFlashValue(int index, boolean isFlash) {
		if (isAppointEvent(index)) {
			if (TotalEventData.noticeList.containsKey(index)) {
				TotalEventData.noticeList.get(index).setFlash(isFlash);
				sendMessageToPlayerInfoView();
			}
		}
	}

	/**
	 * 当前list中所有的值是否闪动 都处于不闪动的状态
	 */
	private boolean isOverFlash() {
		// Returns true for an empty map, so -222 then carries false.
		for (Iterator<Map.Entry<Integer, EventNotice>> iter = TotalEventData.noticeList.entrySet().iterator(); iter.hasNext();) {
			Map.Entry<Integer, EventNotice> entry = iter.next();
			EventNotice val = entry.getValue();
			if (val.isFlash) {
				return false;
			}
		}

		return true;
	}

	/**
	 * 是否传过来的索引是定义的索引
	 * 
	 * @param eventIndex
	 * @return
	 */
	private boolean isAppointEvent(int eventIndex) {
		for (int i = 0; i < activityEvent.length; i++) {
			if (eventIndex == activityEvent[i]) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 发送消息给发送个主界面更新操作
	 */
	private void sendMessageToPlayerInfoView() {
		// The -222 payload is true while at least one activity still flashes.
		if (isOverFlash()) {
			GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-222, Boolean.valueOf(false)));
		} else {
			GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-222, Boolean.valueOf(true)));
		}

		GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-223));
	}
}
