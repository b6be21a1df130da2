/*
 * Shows the red-packet treasure-point exchange window: a grid of rewards, details of the selected
 * one, and the player's remaining point balance. The constructor attaches a
 * RedPacketExchangeViewController, whose server replies call updateRewardView, updateDescription
 * and updatePlayerInfo. The grid adapter and the detail panel both read the exchange and
 * player-info models from GameModel, indexed by the same selectedIndex. Each reward's description
 * text comes from a bundled JSON asset that is loaded once. The exchange button checks price and
 * remaining stock locally before sending a request, and the controller handles the reply.
 */
package com.pelmebex.sanguo.view.redPacket;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.redPacket.RedPacketExchangeModelData;
import com.pelmebex.sanguo.model.redPacket.RedPacketExchangeRewardModelData;
import com.pelmebex.sanguo.model.redPacket.RedPacketPlayerInfoModelData;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.ToastMgr;

public class RedPacketExchangeView extends GameViewBase<IRedPacketExchangeView> implements IRedPacketExchangeView  {

	private ImageView red_packet_exchange_close;
	private Button red_packet_exchange_btn;
	private TextView red_packet_exchange_desc;
	private TextView red_packet_exchange_price;
	private TextView red_packet_exchange_number;
	private TextView red_packet_exchange_point;
	private GridView red_packet_exchange_gridViwe;
	private ImageView red_packet_exchange_selectedImg;
	private TextView red_packet_exchange_selectedTxt;

	/**
	 * Indexes every per-reward list in both models and in the JSON descriptions; it starts at 0
	 * and is kept when the adapter is rebuilt.
	 */
	private int selectedIndex = 0;
	/**
	 * Created in updateRewardView once the reward info arrives; until then the grid has no adapter
	 * and so no items.
	 */
	private RedPacketExchangeAdapter adapter;

	/**
	 * Loaded from the asset on the first updateDescription call and reused after that.
	 */
	private RedPacketExchangeRewardModelData rewardModelData;
	private int[] rewardImg = {R.drawable.red_packet_gift_1,R.drawable.red_packet_gift_2,R.drawable.red_packet_gift_3};
	
	public RedPacketExchangeView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		setController(new RedPacketExchangeViewController(this));
	}
	
	@Override
	protected void onFinishInflate() 
	{
		super.onFinishInflate();

		// Child views exist only after inflation, so the lookups and listeners are set up here
		// rather than in the constructor.
		initView();
	}
	
	private void initView(){

		red_packet_exchange_close = (ImageView)findViewById(R.id.red_packet_exchange_close);
		red_packet_exchange_selectedImg = (ImageView)findViewById(R.id.red_packet_exchange_selectedImg);
		red_packet_exchange_selectedTxt = (TextView)findViewById(R.id.red_packet_exchange_selectedTxt);
		red_packet_exchange_desc = (TextView) findViewById(R.id.red_packet_exchange_desc);
		red_packet_exchange_price = (TextView) findViewById(R.id.red_packet_exchange_price);
		red_packet_exchange_number = (TextView) findViewById(R.id.red_packet_exchange_number);
		red_packet_exchange_point = (TextView) findViewById(R.id.red_packet_exchange_point);
		red_packet_exchange_gridViwe = (GridView) findViewById(R.id.red_packet_exchange_gridViwe);
		red_packet_exchange_btn = (Button) findViewById(R.id.red_packet_exchange_btn);
		
		red_packet_exchange_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closing clears the stage's child window instead of hiding this view.
				GameMain.getInstance().getGameStage().setChildWindow(null,false);
			}
		});
		
		red_packet_exchange_gridViwe.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Clicking the cell that is already selected does nothing; otherwise the adapter
				// highlight and the detail panel both follow the new index.
				if (position != selectedIndex) {
					selectedIndex = position;
					adapter.setSelectedIndex(selectedIndex);
					adapter.notifyDataSetChanged();
					updateDescription();
				}
			}
			
		});
		red_packet_exchange_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					RedPacketExchangeModelData exchangeModelData = GameModel.getInstance().getModelDataRoot().getRedPacketExchangeModelData();
					RedPacketPlayerInfoModelData playInfoModelData = GameModel.getInstance().getModelDataRoot().getRedPacketPlayerInfoModelData();
					// The shortage check runs before the sold-out check, matching the server's
					// result codes 2 and 3 in the controller.
					int remainRecord = playInfoModelData.getTreasure_god_remain_get_list()[selectedIndex];
					int price = exchangeModelData.getTreasure_god_price_list()[selectedIndex];
					int point = playInfoModelData.getRemain_god_treasure_point();
					// For example, price 50 with 30 points shows the shortage toast; with 60
					// points and a remaining count of 0 it shows the sold-out toast; with a
					// remaining count of -1 (unlimited, as in updateDescription) the request is
					// sent.
					if (price > point) {
						ToastMgr.getInstance().showToast("财神点不足！");
					}else if(remainRecord == 0){
						ToastMgr.getInstance().showToast("已经全部领完了！");
					}else{
						// Request 8710 carries the selected index; the controller's 18710 handler
						// reports the outcome.
						GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8710,selectedIndex),
								18710);
					}
				} catch (Exception e) {
					// Any exception, such as a model that is not loaded yet or a list that is too
					// short, is logged and nothing is sent.
					Log.e("RedPacketExchangeView", "exchange not sent: " + e);
				}
			}
		});

	}

	@Override
	public void onAttachedToWindow() 
	{
		super.onAttachedToWindow();
	}
	
	@Override
	public void onDetachedFromWindow() 
	{
		super.onDetachedFromWindow();
	}

	@Override
	public void updateRewardView(){
		RedPacketExchangeModelData data = GameModel.getInstance().
				getModelDataRoot().getRedPacketExchangeModelData();
		// A new adapter is built each time the reward info arrives, carrying over the current
		// selection.
		adapter = new RedPacketExchangeAdapter(data);
		adapter.setSelectedIndex(selectedIndex);
		red_packet_exchange_gridViwe.setAdapter(adapter);
		updateDescription();
	}
	
	@Override
	public void updateDescription(){
		if(rewardModelData == null){
			rewardModelData = AssetsFileLoader.getInstance().
			       loadFromJsonFile(RedPacketExchangeRewardModelData.class, "common/red_envelope_activity/caishenbao.json");
		}
		RedPacketExchangeModelData exchangeModelData = GameModel.getInstance().getModelDataRoot().getRedPacketExchangeModelData();
		RedPacketPlayerInfoModelData playInfoModelData = GameModel.getInstance().getModelDataRoot().getRedPacketPlayerInfoModelData();
		// Uses the same three-image cycle as the adapter, so the detail image matches the selected
		// grid cell.
		red_packet_exchange_selectedImg.setBackgroundResource(rewardImg[selectedIndex%3]);
		red_packet_exchange_selectedTxt.setText(exchangeModelData.getTreasure_reward_name_list()[selectedIndex]);
		red_packet_exchange_desc.setText(rewardModelData.getTreasure_reward_des()[selectedIndex]);
		red_packet_exchange_price.setText(Html.fromHtml(String.format("单价:<font color='#e0a338'>%1$s</font>", exchangeModelData.getTreasure_god_price_list()[selectedIndex])));
		int remainRecord = playInfoModelData.getTreasure_god_remain_get_list()[selectedIndex];
		// A negative remaining count means unlimited stock and shows 无限 instead of a number; a
		// count of 0 displays as 0.
		if (remainRecord >= 0) {
			red_packet_exchange_number.setText(Html.fromHtml(String.format("数量:<font color='#e0a338'>%1$s</font>", remainRecord)));
		}else {
			red_packet_exchange_number.setText(Html.fromHtml(String.format("数量:<font color='#e0a338'>%1$s</font>", "无限")));
		}
		red_packet_exchange_point.setText(Html.fromHtml(String.format("当前财神点:<font color='#e0a338'>%1$s</font>", playInfoModelData.getRemain_god_treasure_point())));
	}

	@Override
	public void updatePlayerInfo() {
		// Refreshes only the point-balance line and leaves the rest of the panel unchanged.
		RedPacketPlayerInfoModelData playInfoModelData = GameModel.getInstance().getModelDataRoot().getRedPacketPlayerInfoModelData();
		red_packet_exchange_point.setText(Html.fromHtml(String.format("当前财神点:<font color='#e0a338'>%1$s</font>", playInfoModelData.getRemain_god_treasure_point())));
	}
	

}
