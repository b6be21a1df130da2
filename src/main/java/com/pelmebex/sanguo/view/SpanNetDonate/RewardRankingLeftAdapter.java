/*
 * Supplies the rows of a fixed 20-row list of rank rewards; each row shows its rank and up to four
 * reward icons with amounts. setData must be called before the list asks for views, since getView
 * reads rank and efficiency directly. rank[r] holds the reward entries of rank r+1, each entry a
 * type followed by a base amount. The shown amount is the base times efficiency, cut to an int.
 */
package com.pelmebex.sanguo.view.SpanNetDonate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.view.rechargeactivity.RewardType;

import java.util.ArrayList;

public class RewardRankingLeftAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private int [][][] rank;
	private double efficiency;
	private HoldView holdView;
	public RewardRankingLeftAdapter(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	public void setData(int [][][] rank, double efficiency) {
		this.rank = rank;
		this.efficiency = efficiency;
	}
	
	@Override
	public int getCount() {
		// Always 20 rows, whatever the length of rank; rows beyond it are filled from the last
		// rank in getView.
		return 20;
	}

	@Override
	public Object getItem(int i) {
		return rank[i];
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		// A row view is inflated only when no recycled one is given. Its four icons and four
		// labels are gathered in order into lists so that slot i can be set by index, and the
		// holder is stored as the tag for reuse.
		if(view == null){
			view = inflater.inflate(R.layout.sealkine_paimingjianli_item, null);
			holdView = new HoldView();
			holdView.rank_tv = (TextView)view.findViewById(R.id.sealkine_pmjl_item_ranking);
			holdView.img_1 = (ImageView)view.findViewById(R.id.sealkine_pmjl_item_img1);
			holdView.img_2 = (ImageView)view.findViewById(R.id.sealkine_pmjl_item_img2);
			holdView.img_3 = (ImageView)view.findViewById(R.id.sealkine_pmjl_item_img3);
			holdView.img_4 = (ImageView)view.findViewById(R.id.sealkine_pmjl_item_img4);
			holdView.num_1 = (TextView)view.findViewById(R.id.sealkine_pmjl_item_num1);
			holdView.num_2 = (TextView)view.findViewById(R.id.sealkine_pmjl_item_num2);
			holdView.num_3 = (TextView)view.findViewById(R.id.sealkine_pmjl_item_num3);
			holdView.num_4 = (TextView)view.findViewById(R.id.sealkine_pmjl_item_num4);
			holdView.img_array = new ArrayList<ImageView>();
			holdView.img_array.add(holdView.img_1);
			holdView.img_array.add(holdView.img_2);
			holdView.img_array.add(holdView.img_3);
			holdView.img_array.add(holdView.img_4);
			holdView.tv_array = new ArrayList<TextView>();
			holdView.tv_array.add(holdView.num_1);
			holdView.tv_array.add(holdView.num_2);
			holdView.tv_array.add(holdView.num_3);
			holdView.tv_array.add(holdView.num_4);
			view.setTag(holdView);
		}else{
			holdView = (HoldView)view.getTag();
		}
		
		// Labels count from 1, so row 0 shows rank 1.
		holdView.rank_tv.setText(""+(position+1));
		for(int i=0; i<holdView.img_array.size(); i++){
			// rows past the configured ranks reuse the last rank's rewards
			if(i < (position >= rank.length ? rank[rank.length - 1].length : rank[position].length)){
				if(position >= rank.length){
					holdView.img_array.get(i).setImageResource(RewardType.getReclaimRewardResId(rank[rank.length - 1][i][0]));
					// Example: base 100 with efficiency 1.25 shows 125; with 1.333 it shows 133,
					// since the cast drops the fraction.
					holdView.tv_array.get(i).setText(getNum(rank[rank.length - 1][i][0], (int)(rank[rank.length - 1][i][1]*efficiency)));
				}else{
					holdView.img_array.get(i).setImageResource(RewardType.getReclaimRewardResId(rank[position][i][0]));
					holdView.tv_array.get(i).setText(getNum(rank[position][i][0],(int)(rank[position][i][1]*efficiency)));
				}
			}else{
				// Slots beyond the rank's entry count get the blank drawable and empty text,
				// clearing whatever a recycled row showed.
				holdView.img_array.get(i).setImageResource(R.drawable.none);
				holdView.tv_array.get(i).setText("");
			}
		}
		
		return view;
	}

	/**
	 * Amounts are plain numbers except for WARPATHSOUL, whose value gets the 级 suffix, e.g. 5
	 * becomes "5级".
	 */
	public String getNum(int type, int num){
		String str = String.valueOf(num);
		if(type == RewardType.WARPATHSOUL){
			str = String.format("%1$s级", num);
		}
		return str;
	}
	
	/**
	 * Holds one row's views; the two lists hold the same icons and labels in slot order 1 to 4.
	 */
	class HoldView{
		TextView rank_tv;
		ImageView img_1;
		ImageView img_2;
		ImageView img_3;
		ImageView img_4;
		TextView num_1;
		TextView num_2;
		TextView num_3;
		TextView num_4;
		ArrayList<ImageView> img_array;
		ArrayList<TextView> tv_array;
	}
}
