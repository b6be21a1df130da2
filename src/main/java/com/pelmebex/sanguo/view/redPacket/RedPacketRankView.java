/*
 * Shows the red packet ranking screen: a list of ranked players plus six labels with the current
 * player's figures. The constructor sets a RedPacketRankViewController, which sends the server
 * requests; once inflation finishes, the view looks up its children and wires the exchange button.
 * The controller then calls updateRanking with each ranking array it parses, and the view installs
 * a new adapter for it. It calls updatePlayerInfo when a player reply succeeds, and the view fills
 * the labels from the shared GameModel rather than from the reply.
 */
package com.pelmebex.sanguo.view.redPacket;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.redPacket.RedPacketPlayerInfoModelData;
import com.pelmebex.sanguo.model.redPacket.RedPacketRankModelData;
import com.pelmebex.sanguo.view.GameViewBase;

public class RedPacketRankView extends GameViewBase<IRedPacketRankView>
		implements IRedPacketRankView {

	private ListView red_paacket_rank_listview;
	private TextView red_packet_rank_get;
	private Button red_packet_rank_exchange;
	private TextView red_packet_rank_ranking;
	private TextView red_packet_rank_integral;
	private TextView red_packet_rank_number;
	private TextView red_packet_rank_get_point;
	private TextView red_packet_rank_current_point;

	public RedPacketRankView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The controller is set in the constructor, before onFinishInflate, so its requests are
		// already sent when initView runs.
		setController(new RedPacketRankViewController(this));
	}

	@Override
	protected void onFinishInflate() {
		// Child views only exist once inflation has finished, so the lookups run here and not in
		// the constructor.
		super.onFinishInflate();
		initView();
	}

	private void initView() {
		red_paacket_rank_listview = (ListView) findViewById(R.id.red_paacket_rank_listview);
		red_packet_rank_get = (TextView) findViewById(R.id.red_packet_rank_get);
		red_packet_rank_exchange = (Button) findViewById(R.id.red_packet_rank_exchange);
		red_packet_rank_ranking = (TextView) findViewById(R.id.red_packet_rank_ranking);
		red_packet_rank_integral = (TextView) findViewById(R.id.red_packet_rank_integral);
		red_packet_rank_number = (TextView) findViewById(R.id.red_packet_rank_number);
		red_packet_rank_get_point = (TextView) findViewById(R.id.red_packet_rank_get_point);
		red_packet_rank_current_point = (TextView) findViewById(R.id.red_packet_rank_current_point);
		// The exchange button posts local message -8401 to the main thread and sends nothing to
		// the server itself.
		red_packet_rank_exchange.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				GameMain.getInstance().sendMsgToMainThread(
						//呼唤兑换页面
						MessageFactory.createMessage(-8401));
				
			}
		});
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow() {

		super.onDetachedFromWindow();
	}

	/**
	 * 更新排行榜
	 * 
	 * @param data
	 */
	@Override
	public void updateRanking(RedPacketRankModelData[] data) {

		// A new adapter replaces the old one on every update; a null array shows an empty list,
		// since the adapter counts null as zero rows.
		RedPacketRankAdapter adapter = new RedPacketRankAdapter(data);
		red_paacket_rank_listview.setAdapter(adapter);

	}

	/**
	 * 更新玩家数据显示
	 */
	@Override
	public void updatePlayerInfo() {
		// Values come from the shared model at call time, not from the message that triggered the
		// call.
		RedPacketPlayerInfoModelData data = GameModel.getInstance()
				.getModelDataRoot().getRedPacketPlayerInfoModelData();

		// Each label is built as HTML so only the value after the colon is coloured.
		red_packet_rank_get
				.setText(Html
						.fromHtml(String
								.format("已领取玩家:<font color='#e0a338'>%1$s</font>",
										data.getHas_received_player_number())));
		int position = data.getGod_treasure_ranking_position();
		// Only positions 1 to 300 show as a number; zero, negatives and anything above 300 fall to
		// the else branch, so 301 shows the not-ranked text.
		if(position>0&& position<=300){
			red_packet_rank_ranking
			.setText(Html.fromHtml(String.format(
					"财神排名:<font color='#e0a338'>%1$s</font>",
					data.getGod_treasure_ranking_position())));

	}else {
		red_packet_rank_ranking.setText(Html.fromHtml(String.format(
				"财神排名:<font color='#e0a338'>%1$s</font>",
				"未上榜")));
	}
		red_packet_rank_integral
				.setText(Html.fromHtml(String
						.format("消耗积分:<font color='#e0a338'>%1$s</font>",
								data.getComsume_charge_reward_point())));
		red_packet_rank_number.setText(Html.fromHtml(String.format(
                "发放红包:<font color='#e0a338'>%1$s</font>",
                data.getSend_red_envelope_number())));
		red_packet_rank_get_point
				.setText(Html.fromHtml(String.format(
						"获得财神点:<font color='#e0a338'>%1$s</font>",
						data.getGet_god_treasure_point())));
		red_packet_rank_current_point.setText(Html.fromHtml(String.format(
				"当前财神点:<font color='#e0a338'>%1$s</font>",
				data.getRemain_god_treasure_point())));

	}
}
