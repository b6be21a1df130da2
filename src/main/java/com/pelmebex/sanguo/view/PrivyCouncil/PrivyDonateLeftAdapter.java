/*
 * Adapts a two-column int table for the left donate list. In each row, entry 0 is a reward type,
 * shown by name and with the amount owned from RewardType, and entry 1 is the amount shown beside
 * it. Rows reuse recycled views through a holder kept in each view's tag.
 */
package com.pelmebex.sanguo.view.PrivyCouncil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.view.rechargeactivity.RewardType;

public class PrivyDonateLeftAdapter extends BaseAdapter {

	private Context context = null;
	private LayoutInflater inflater = null;
	private HoldView holdView = null;
	private int[][] donate = null;
	
	/**
	 * Must be called before the list asks for its count, since donate starts null; it does not
	 * call notifyDataSetChanged.
	 */
	public void setData(int[][] donate){
		this.donate = donate;
	}
	
	public PrivyDonateLeftAdapter(Context context) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return donate.length;
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the row array itself, entry 0 the reward type and entry 1 the amount.
		return donate[arg0];
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup arg2) {
		// A new row is inflated once and its three text views are cached in a holder; recycled
		// rows read that holder back from the tag.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.privycouncil_donate_item, null);
			holdView = new HoldView();
			holdView.nameText = (TextView) contentView.findViewById(R.id.dontae_item_1);
			holdView.ownedText = (TextView) contentView.findViewById(R.id.dontae_item_2);
			holdView.amountText = (TextView) contentView.findViewById(R.id.dontae_item_3);
			contentView.setTag(holdView);
		} else {
			holdView = (HoldView) contentView.getTag();
		}
		holdView.nameText.setText(RewardType.getRewardTypeName(donate[position][0]));
		// Prefixing "" turns the int into a String, because setText with a bare int would treat it
		// as a string resource id.
		holdView.ownedText.setText(""+RewardType.getRewardNum(donate[position][0]));
		holdView.amountText.setText(""+donate[position][1]);
		// The background is reset on every bind so a recycled row drops an old highlight. Only the
		// row at PrivyHelp.donatePositionLeft is marked as selected.
		contentView.setBackgroundResource(position==PrivyHelp.donatePositionLeft?R.drawable.achievement_info_selected_bg:R.drawable.none);
		return contentView;

	}

	class HoldView {
		TextView nameText;
		TextView ownedText;
		TextView amountText;
	}

}
