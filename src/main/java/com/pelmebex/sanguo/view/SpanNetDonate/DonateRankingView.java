/*
 * Shows the donation ranking list with two tab buttons. One tab shows the rows cached from 18903
 * replies and asks for them again, and the other asks for the rows that setTopData shows.
 * onFinishInflate looks up the views, builds one adapter shared by both tabs, wires the buttons
 * and creates the controller last. The adapter is attached to the ListView only by the first
 * setMyData or setNoData call, guarded by awaitingFirstData. Until then, data changes reach the
 * adapter but the list does not show them. SpanNetHelp.myRanks holds the last own-ranking rows and
 * is read by the own-ranking button and setNoData.
 */
package com.pelmebex.sanguo.view.SpanNetDonate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.spanNetDonate.NetDonateplayInfoModel;
import com.pelmebex.sanguo.view.GameViewBase;

public class DonateRankingView extends GameViewBase<IDonateRanking> implements
		IDonateRanking {
	private DonateRankingAdapter adapter;
	private ListView seal_donate_ranking_lv;
	private Button seal_my_ranking_bt;
	private Button seal_top_ranking_bt;
	private ImageView seal_my_ranking_bt_bg;
	private ImageView seal_top_ranking_bt_bg;

	/**
	 * Stays true until the first 18903 outcome reaches setMyData or setNoData; after that, replies
	 * only swap the data.
	 */
	private boolean awaitingFirstData = true;

	public DonateRankingView(Context context) {
		super(context);
	}

	public DonateRankingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DonateRankingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initView();

		// One adapter serves both tabs, and each tab change replaces its array.
		adapter = new DonateRankingAdapter(GameMain.getInstance().getActivity());

		// The own-ranking tab starts highlighted, matching the 8903 request the controller sends
		// on first attach.
		seal_my_ranking_bt_bg.setVisibility(View.VISIBLE);
		seal_top_ranking_bt_bg.setVisibility(View.GONE);

		seal_my_ranking_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shows the cached rows at once; the fresh 18903 reply later replaces them through
				// setMyData without scrolling again.
				adapter.setData(SpanNetHelp.myRanks);
				adapter.notifyDataSetChanged();
				// If the cache is null, getPlayerPosition throws. So this relies on an earlier 18903
				// reply having filled SpanNetHelp.myRanks.
				seal_donate_ranking_lv
						.setSelection(getPlayerPosition(SpanNetHelp.myRanks));

				seal_my_ranking_bt_bg.setVisibility(View.VISIBLE);
				seal_top_ranking_bt_bg.setVisibility(View.GONE);
				// 不是第一次进入
				GameMain.getInstance().sendMsgToServer(
						ProtocolDefine.makeProtocolMsg(8903, false),
						18903);
			}
		});
		seal_top_ranking_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the highlight changes here, and the list keeps its rows until the 18904
				// reply reaches setTopData.
				seal_my_ranking_bt_bg.setVisibility(View.GONE);
				seal_top_ranking_bt_bg.setVisibility(View.VISIBLE);
				GameMain.getInstance().sendMsgToServer(
						ProtocolDefine.makeProtocolMsg(8904),
						18904);
			}
		});

		// Created last, once the adapter and views exist, because its reply handlers call
		// setMyData and setTopData, which use them.
		setController(new DonateRankingController(this));
	}

	private void initView() {
		seal_donate_ranking_lv = (ListView) findViewById(R.id.seal_donate_ranking_lv);
		seal_my_ranking_bt = (Button) findViewById(R.id.seal_my_ranking_bt);
		seal_top_ranking_bt = (Button) findViewById(R.id.seal_top_ranking_bt);
		seal_my_ranking_bt_bg = (ImageView) findViewById(R.id.seal_my_ranking_bt_bg);
		seal_top_ranking_bt_bg = (ImageView) findViewById(R.id.seal_top_ranking_bt_bg);
	}

	@Override
	public void setTopData(NetDonateplayInfoModel[] netDonateplayInfoModels) {
		adapter.setData(netDonateplayInfoModels);
		adapter.notifyDataSetChanged();
		// The top list always opens at row 0, while the own-ranking list jumps to the player's
		// row.
		seal_donate_ranking_lv.setSelection(0);
	}

	/**
	 * Returns the index of the first row whose play id equals SpanNetHelp.PlayerId, or 0 when none
	 * matches or the array is empty. For ids [7, 12, 5] with PlayerId 12 it returns 1.
	 */
	public int getPlayerPosition(NetDonateplayInfoModel[] netDonateplayInfoModels) {
		int p = 0;
		for (int i = 0; i < netDonateplayInfoModels.length; i++) {
			if (netDonateplayInfoModels[i].getPlay_id() == SpanNetHelp.PlayerId) {
				p = i;
				break;
			}
		}
		return p;
	}

	@Override
	public void setMyData(NetDonateplayInfoModel[] netDonateplayInfoModels) {
		// Cached so the own-ranking button and setNoData can show these rows again later.
		SpanNetHelp.myRanks = netDonateplayInfoModels;
		adapter.setData(netDonateplayInfoModels);
		adapter.notifyDataSetChanged();
		// Only the first call attaches the adapter and scrolls to the player, and later calls keep
		// the current scroll position.
		if (awaitingFirstData) {
			awaitingFirstData = false;
			seal_donate_ranking_lv.setAdapter(adapter);
			seal_donate_ranking_lv
					.setSelection(getPlayerPosition(netDonateplayInfoModels));
		}
	}

	@Override
	public void setNoData() {
		// If no 18903 reply has ever given rows, SpanNetHelp.myRanks may be null here, and getCount or
		// getPlayerPosition will then throw.
		adapter.setData(SpanNetHelp.myRanks);
		adapter.notifyDataSetChanged();
		// On first entry, a code-1 reply still attaches the adapter, showing the rows
		// SpanNetHelp.myRanks kept from an earlier reply.
		if (awaitingFirstData) {
			awaitingFirstData = false;
			seal_donate_ranking_lv.setAdapter(adapter);
			seal_donate_ranking_lv
					.setSelection(getPlayerPosition(SpanNetHelp.myRanks));
		}
	}
}
