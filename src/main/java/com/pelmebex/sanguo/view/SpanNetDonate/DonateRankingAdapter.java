/*
 * Supplies one list row per entry of a NetDonateplayInfoModel array for the ranking ListView.
 * setData swaps in the caller's array, and the caller then calls notifyDataSetChanged. getView
 * inflates a four-column row once, keeps its text views in a HoldView stored as the row's tag, and
 * fills them from the entry at that position.
 */
package com.pelmebex.sanguo.view.SpanNetDonate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.model.spanNetDonate.NetDonateplayInfoModel;

public class DonateRankingAdapter extends BaseAdapter {
	/**
	 * Overwritten on every getView call, so it carries nothing between rows.
	 */
	private HoldView holdView = null;
	private NetDonateplayInfoModel[] netDonateplayInfoModels;
	private LayoutInflater inflater;
	private Context context;

	class HoldView {
		TextView textView01;
		TextView textView02;
		TextView textView03;
		TextView textView04;
	}

	public DonateRankingAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Until this is first called the array is null and getCount would throw, so a ListView should
	 * be given this adapter only after data is set.
	 */
	public void setData(NetDonateplayInfoModel[] netDonateplayInfoModels) {
		this.netDonateplayInfoModels = netDonateplayInfoModels;
	}

	@Override
	public int getCount() {
		return netDonateplayInfoModels.length;
	}

	@Override
	public Object getItem(int position) {
		return netDonateplayInfoModels[position];
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids change meaning whenever the array is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already carries its HoldView tag, so the findViewById lookups run only
		// when a row is first inflated.
		if (convertView == null) {
			holdView = new HoldView();
			convertView = inflater.inflate(
					R.layout.sealkine_jianxiangbang_item, null);
			holdView.textView01 = (TextView) convertView
					.findViewById(R.id.sealkine_jianxiangbang_item_1);
			holdView.textView02 = (TextView) convertView
					.findViewById(R.id.sealkine_jianxiangbang_item_2);
			holdView.textView03 = (TextView) convertView
					.findViewById(R.id.sealkine_jianxiangbang_item_3);
			holdView.textView04 = (TextView) convertView
					.findViewById(R.id.sealkine_jianxiangbang_item_4);
			convertView.setTag(holdView);
		} else {
			holdView = (HoldView) convertView.getTag();
		}
		// The columns are the drp value, dpn, dsn and the personal donate value. Adding "" turns
		// the numbers into text, since TextView.setText(int) would treat an int as a resource id.
		holdView.textView01.setText(netDonateplayInfoModels[position].getDrp()+"");
		holdView.textView02.setText(netDonateplayInfoModels[position].getDpn());
		holdView.textView03.setText(netDonateplayInfoModels[position].getDsn());
		holdView.textView04.setText(
				netDonateplayInfoModels[position].getPersonal_donate_value()+ "");
		return convertView;
	}
}
