/*
 * Fills the exchange window's grid with a fixed set of nine reward cells. Each cell shows the
 * reward name at its position in the model's name list and one of three gift images, cycling by
 * position. The cell whose position equals selectedIndex is highlighted. The owning view sets
 * selectedIndex and then calls notifyDataSetChanged to repaint the highlight.
 */
package com.pelmebex.sanguo.view.redPacket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.model.redPacket.RedPacketExchangeModelData;

public class RedPacketExchangeAdapter extends BaseAdapter {

	private RedPacketExchangeModelData exchangeModelData;
	private int selectedIndex;
	/**
	 * Shared across getView calls; it holds the holder of whichever cell was bound last.
	 */
	private ViewHolder viewHolder;
	private int[] rewardImg = {R.drawable.red_packet_gift_1,R.drawable.red_packet_gift_2,R.drawable.red_packet_gift_3};
	
	public RedPacketExchangeAdapter(RedPacketExchangeModelData exchangeModelData) {
		this.exchangeModelData =  exchangeModelData;
	}

	private class ViewHolder {
		ImageView red_packet_exchange_reward_img;
		ImageView red_packet_item_selected;
		TextView red_packet_item_price;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getCount() {
		// The count is fixed at nine, so the model's reward name list must hold at least nine
		// entries, or getView throws ArrayIndexOutOfBoundsException at position 8.
		return 9;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled cells keep their ViewHolder in the tag, so the findViewById lookups run only
		// when a cell is first inflated.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = GameMain.getInstance().getActivity().getLayoutInflater().
					inflate(R.layout.red_packet_exchange_item, null);
			viewHolder.red_packet_exchange_reward_img = (ImageView) convertView
					.findViewById(R.id.red_packet_exchange_reward_img);
			viewHolder.red_packet_item_selected = (ImageView) convertView
					.findViewById(R.id.red_packet_item_selected);
			viewHolder.red_packet_item_price = (TextView) convertView
					.findViewById(R.id.red_packet_item_price);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if (position == selectedIndex) {
			viewHolder.red_packet_item_selected
					.setBackgroundResource(R.drawable.achievement_info_selected_bg);
		} else {
			// Resource 0 clears the background; this is needed because a recycled cell may still
			// carry the highlight from an earlier position.
			viewHolder.red_packet_item_selected.setBackgroundResource(0);
		}
		viewHolder.red_packet_item_price.setText(exchangeModelData.getTreasure_reward_name_list()[position]);
		// Images cycle every three positions: position 4 gives 4 % 3 = 1, the second gift image.
		viewHolder.red_packet_exchange_reward_img.setBackgroundResource(rewardImg[position%3]);
		return convertView;
	}

}
