/*
 * Opens red packet windows when bound messages arrive. -8400 builds a three-tab PageCard and shows
 * it as the main window. -8401 inflates the exchange layout as a child window. Both -8402 and the
 * server reply 18711 inflate the tips layout into a RedPacketTipsView, give it a
 * RedPacketInfoModelData and show it as a popup. For -8402 the model arrives in msg.obj, while for
 * 18711 it is parsed with Gson from the reply.
 */
package com.pelmebex.sanguo.view.redPacket;

import android.os.Message;
import android.view.View;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.model.redPacket.RedPacketInfoModelData;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.view.common.PageCard;

import org.json.JSONArray;

public class RedPacketViewCreator implements IBindable {

	@Override
	public boolean isBindValid() {
		return true;
	}
	
	
	@BindToMessage(-8400)
	public void onRED_PACKET_SHOW(Message msg) {
		PageCard pageCard = new PageCard(GameMain.getInstance().getActivity());
		pageCard.addCard("欢乐红包", R.layout.red_packet_send, 0, true);
		pageCard.addCard("疯抢前线", R.layout.red_packet_frontline, 1, false);
		pageCard.addCard("财神榜单", R.layout.red_packet_rank, 2, false);
		GameMain.getInstance().getGameStage().setMainWindow(pageCard, true);
	}
	
	@BindToMessage(-8401)
	public void onRED_PACKET_EXCHANGE_SHOW(Message msg) {
		View view = GameMain.getInstance().getActivity().getLayoutInflater().inflate(R.layout.red_packet_exchange, null);
		GameMain.getInstance().getGameStage().setChildWindow(view, true);
	}
	
	@BindToMessage(-8402)
	public void onRED_PACKET_TIPS(Message msg) {
		// The cast needs the tips layout's root to be a RedPacketTipsView; inflating runs
		// onFinishInflate, so its child views are cached before the setter fills them.
		RedPacketTipsView view = (RedPacketTipsView) GameMain.getInstance().getActivity().getLayoutInflater().inflate(R.layout.red_packet_tips, null);
		RedPacketInfoModelData data = (RedPacketInfoModelData) msg.obj;
		view.setRedPacketInfoModelData(data);
		GameMain.getInstance().getGameStage().setPopupWindow(view, true);
	}
	
	
	@BindToMessage(18711)
	public void onReceiverActivity_single_my_red_envelope_resp(Message msg) {
		JSONArray ja = (JSONArray) msg.obj;
		// A nonzero or missing status (defaulting to -1) means no popup is shown.
		int ret = ja.optInt(0, -1);
		if (ret == 0) {
			RedPacketTipsView view = (RedPacketTipsView) GameMain.getInstance().getActivity().getLayoutInflater().inflate(R.layout.red_packet_tips, null);
			// The JSON object at index 1 is turned into a string and mapped onto the model's
			// fields by the shared Gson instance.
			RedPacketInfoModelData data = AssetsFileLoader.getInstance().getGson().fromJson(ja.optJSONObject(1).toString(),RedPacketInfoModelData.class);
			view.setRedPacketInfoModelData(data);
			GameMain.getInstance().getGameStage().setPopupWindow(view, true);
		}
	}
	
}
