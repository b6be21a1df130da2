/*
 * Supplies a 10-row window of the same rank reward table, shifted by SpanNetHelp.Drp. With Drp
 * under 10 the window covers ranks 1 to 10; from 10 up it starts Drp-6 ranks in, e.g. Drp 15 shows
 * ranks 10 to 19. Each row shows the rank and up to four reward icons with amounts scaled by
 * efficiency. Rows past the configured ranks repeat the last rank. setData must be called first.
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

public class RewardRankingRightAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private int [][][] rank;
	private double efficiency;
	private HoldView holdView;
	public RewardRankingRightAdapter(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	public void setData(int [][][] rank, double efficiency) {
		this.rank = rank;
		this.efficiency = efficiency;
	}
	
	@Override
	public int getCount() {
		// Fixed at 10 rows; the offset in getView picks which ten ranks they are.
		return 10;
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
		// The offset is applied before anything else, so the rank label, the bound check and the
		// array lookups all use the shifted position; Drp 10 gives offset 4, so row 0 shows rank
		// 5.
		int offset = 0;
		if(SpanNetHelp.Drp>=10){
			offset = SpanNetHelp.Drp-6;
		}
		position = position+offset;
		// Recycled views keep their holder as the tag; new ones collect the four icons and labels
		// in order so slot i maps to index i.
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
		
		holdView.rank_tv.setText(""+(position+1));
		for(int i=0; i<holdView.img_array.size(); i++){
			// True means slot i has no entry in its rank (or in the last rank for rows past the
			// table), so the slot is blanked.
			if((position>=rank.length)?(i>=rank[rank.length-1].length):(i>=rank[position].length)){
				holdView.img_array.get(i).setImageResource(R.drawable.none);
				holdView.tv_array.get(i).setText("");
			}else{
				if(position>=rank.length){
					holdView.img_array.get(i).setImageResource(RewardType.getReclaimRewardResId(rank[rank.length - 1][i][0]));
					// The amount is the base times efficiency with the fraction dropped, e.g. 50
					// at 1.5 shows 75.
					holdView.tv_array.get(i).setText(getNum(rank[rank.length - 1][i][0], (int)(rank[rank.length - 1][i][1]*efficiency)));
					
				}else{
					holdView.img_array.get(i).setImageResource(RewardType.getReclaimRewardResId(rank[position][i][0]));
					holdView.tv_array.get(i).setText(getNum(rank[position][i][0],(int)(rank[position][i][1]*efficiency)));
				}
			}
		}
		return view;
	}

	/**
	 * WARPATHSOUL amounts get the 级 suffix, e.g. 3 becomes "3级"; other types show the bare number.
	 */
	public String getNum(int type, int num){
		String str = String.valueOf(num);
		if(type == RewardType.WARPATHSOUL){
			str = String.format("%1$s级", num);
		}
		return str;
	}
	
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
