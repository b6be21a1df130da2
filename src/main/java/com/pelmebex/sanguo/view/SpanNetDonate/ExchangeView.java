/*
 * Shows the exchange shop as a selectable grid, together with the player's currency balance taken
 * from SpanNetHelp.daibi. The buy button compares that balance with the selected entry's price. It
 * then either shows a toast or sends request 8906 with the entry id, naming 18906, the id
 * ExchangeController's handler is bound to. After a successful reply, updateData stores the new
 * balance in SpanNetHelp.daibi and redraws the label, so the next price check uses it.
 */
package com.pelmebex.sanguo.view.SpanNetDonate;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.spanNetDonate.DonateResourceRawMgr;
import com.pelmebex.sanguo.model.spanNetDonate.DonateShopListModel;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.ToastMgr;
import com.pelmebex.sanguo.view.rechargeactivity.RewardType;

public class ExchangeView extends GameViewBase<IExchange> implements IExchange {
	private GridView seal_duihuan_gv;
	private Button seal_duihuan_bt;
	private GridViewAdapter adapter;
	/**
	 * Loaded once in initData; the adapter and the buy button both index it by selectedPosition.
	 */
	private DonateShopListModel[] donateShopListModels;
	private TextView seal_duihuan_count;
	public ExchangeView(Context context) {
		super(context);
	}

	public ExchangeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExchangeView(Context context, AttributeSet attrs, int defStyle) {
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
		// initView must run first because initData writes to the label and grid it looks up.
		initView();
		initData();
		setController(new ExchangeController(this));
	}

	private void initData(){
		donateShopListModels = DonateResourceRawMgr.getInstance().getShopList();
		seal_duihuan_count.setText(Html.fromHtml(String.format("<font color='#cdcbc8'>拥有岱币:</font><font color='#e0a338'>%1$s</font>", SpanNetHelp.daibi)));
		adapter = new GridViewAdapter();
		seal_duihuan_gv.setAdapter(adapter);
		seal_duihuan_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: a balance of 300 against a price of 500 shows the toast and sends
				// nothing; an equal balance and price is let through.
				if(SpanNetHelp.daibi < donateShopListModels[selectedPosition].getExploit_number()){
					ToastMgr.getInstance().showToast("岱币不足");
				}else{
					GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8906, donateShopListModels[selectedPosition].getId()), 18906);
				}
			}
		});
	}

	@Override
	public void updateData(int num) {
		// Written back to the shared field so the next price check and any other reader of
		// SpanNetHelp.daibi see the server's balance.
		SpanNetHelp.daibi = num;
		seal_duihuan_count.setText(Html.fromHtml(String.format("<font color='#cdcbc8'>拥有岱币:</font><font color='#e0a338'>%1$s</font>", num)));
	}
	private void initView() {
		seal_duihuan_gv = (GridView) findViewById(R.id.seal_duihuan_gv);
		seal_duihuan_bt = (Button) findViewById(R.id.seal_duihuan_bt);
		seal_duihuan_count = (TextView) findViewById(R.id.seal_duihuan_count);
	}
	private int selectedPosition = 0;
	private class GridViewAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return donateShopListModels.length;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the shop entry.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		private HolderView holderView;

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = GameMain.getInstance().getActivity().getLayoutInflater()
						.inflate(R.layout.sealkine_duihuan_item, null);
				holderView = new HolderView();
				holderView.selected = (ImageView) convertView.findViewById(R.id.sealkine_dh_item_selected);
				holderView.consume = (TextView) convertView.findViewById(R.id.sealkine_dh_item_consume);
				holderView.exploit = (TextView) convertView.findViewById(R.id.sealkine_dh_item_exploit);
				holderView.reward = (ImageView) convertView.findViewById(R.id.sealkine_dh_item_img);
				convertView.setTag(holderView);
			} else {
				holderView = (HolderView) convertView.getTag();
			}
			// getRewardType()[0] chooses the icon, and getRewardType()[1] is printed directly in
			// front of the title.
			holderView.reward.setBackgroundResource(RewardType.getReclaimRewardResId(donateShopListModels[position].getRewardType()[0]));
			holderView.consume.setText(Html.fromHtml(String.format("%1$s%2$s",donateShopListModels[position].getRewardType()[1],donateShopListModels[position].getTitle())));
			holderView.exploit.setText(Html.fromHtml(String.format("单价：<font color='#c69136'>%1$s岱币</font>",""+donateShopListModels[position].getExploit_number())));
			if (selectedPosition == position) {
				holderView.selected.setBackgroundResource(R.drawable.achievement_info_selected_bg);
			} else {
				// Clears a highlight a recycled view may carry from another position.
				holderView.selected.setBackgroundDrawable(null);
			}
			// Rebound on each call so a reused view selects the position it now shows.
			holderView.selected.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					selectedPosition = position;
					adapter.notifyDataSetChanged();
				}
			});

			return convertView;
		}

		private class HolderView {
			ImageView reward;
			ImageView selected;
			TextView consume;
			TextView exploit;
		}
	}
}
