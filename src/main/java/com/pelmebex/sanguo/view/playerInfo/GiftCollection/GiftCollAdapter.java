/*
 * Feeds a list of Notice entries to a list widget, one row each, showing an image and a name split
 * into up to two outlined text parts. The list must be handed over through setNotices before the
 * widget asks for a count. The collection array must be set before a row that is not index 13 is
 * tapped. Rows are inflated once and reused through a ViewHolder kept as the view's tag. Tapping a
 * row's image opens the gift bag popup for index 13, or otherwise a collection popup seeded with
 * the matching model entry.
 */
package com.pelmebex.sanguo.view.playerInfo.GiftCollection;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.common.Common;
import com.pelmebex.sanguo.config.ClientConfig;
import com.pelmebex.sanguo.model.usrDefineGiftBag.UserDefineGiftCollectionModelData;
import com.pelmebex.sanguo.view.userdefinedgiftbag.UserDefineGiftBagView;
import com.pelmebex.sanguo.view.userdefinedgiftbag.UserDefineGiftCollectionView;

import java.util.List;

public class GiftCollAdapter  extends BaseAdapter{
	private Context context = null;
	private LayoutInflater inflater = null;
	private boolean show=false;
	/**
	 * Reassigned at the start of every getView call, so it only ever refers to the holder of the
	 * row being bound.
	 */
	private ViewHolder viewHolder = null;
	/**
	 * Stays null until setNotices is called, and getCount dereferences it, so
	 * the list must be set before the adapter is attached.
	 */
	private List<Notice> list = null;
	/**
	 * Scanned by getAti when a row other than index 13 is tapped, so it must be set by then.
	 */
	private UserDefineGiftCollectionModelData[] giftCollectionModelData=null;
	
	public GiftCollAdapter(Context context){	
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	public void setGiftCollectionModelData(UserDefineGiftCollectionModelData[] giftCollectionModelData){
		this.giftCollectionModelData=giftCollectionModelData;
	}
	
	/**
	 * Only stores the reference and does not call notifyDataSetChanged, so a list already on
	 * screen needs the caller to refresh it.
	 */
	public void setNotices(boolean show ,List<Notice> list){
		this.list = list;
		this.show = show;
	}

	
	public final class ViewHolder{
		public ImageView itemImage;
		public TextView itempart1Name;
		public TextView itempart1NameBack;
		public TextView itempart2Name;
		public TextView itempart2NameBack;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		// Inflates and styles a row only when no recycled view is given. Recycled rows keep their
		// fonts and colours and only get new text and listeners.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.player_total_activity_item, null);
			viewHolder = new ViewHolder();
			viewHolder.itemImage = (ImageView)convertView.findViewById(R.id.totalactivity_item_image);
			viewHolder.itempart1Name = (TextView)convertView.findViewById(R.id.totalactivity_item_part1_Name);
			viewHolder.itempart1NameBack = (TextView)convertView.findViewById(R.id.totalactivity_item_prat1_NameBack);
			viewHolder.itempart2Name = (TextView)convertView.findViewById(R.id.totalactivity_item_part2_Name);
			viewHolder.itempart2NameBack = (TextView)convertView.findViewById(R.id.totalactivity_item_prat2_NameBack);
			
			//处理字体大小
			viewHolder.itempart1Name.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15);
			viewHolder.itempart1NameBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15);
			viewHolder.itempart2Name.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15);
			viewHolder.itempart2NameBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15);
			
			// Later setTextSize calls replace earlier ones. The base is 15px, HD mode gives 10sp,
			// and getTypes returning 1 gives 10px whatever the HD mode.
			if (ClientConfig.isHighDefinitionMode()) {
				viewHolder.itempart1Name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
				viewHolder.itempart1NameBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
				viewHolder.itempart2Name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
				viewHolder.itempart2NameBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);				
			}
			if(Common.getTypes() == 1){
				viewHolder.itempart1Name.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10);
				viewHolder.itempart1NameBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10);
				viewHolder.itempart2Name.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10);
				viewHolder.itempart2NameBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10);
			}
			
			//处理字体颜色
			viewHolder.itempart1Name.setTextColor(Color.parseColor("#ffe953"));
			viewHolder.itempart1NameBack.setTextColor(Color.parseColor("#452512"));
			viewHolder.itempart2Name.setTextColor(Color.parseColor("#ffe953"));
			viewHolder.itempart2NameBack.setTextColor(Color.parseColor("#452512"));
			
			//处理空心字体加了背景字体的方法
			viewHolder.itempart1NameBack.getPaint().setStrokeWidth(3);
			// The stroke of width 3 with FILL_AND_STROKE thickens each Back view's glyphs, giving
			// a wider dark copy of the same text that the yellow front view also shows.
			viewHolder.itempart1NameBack.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
			viewHolder.itempart1NameBack.getPaint().setFakeBoldText(true);
			viewHolder.itempart2NameBack.getPaint().setStrokeWidth(3);
			viewHolder.itempart2NameBack.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
			viewHolder.itempart2NameBack.getPaint().setFakeBoldText(true);
			
			// Stores the holder so the else branch can fetch it from a recycled view.
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		viewHolder.itemImage.setBackgroundResource(R.drawable.user_define_gift_bag01);
		
		//activity判断显示图形
		if(list.get(position).index == 13){
			// Splits on "_": "A_B" gives "A" and "B", "A" gives "A" and "", "_B" gives "" and "B",
			// and in "A_B_C" the "C" is dropped.
			String part1=list.get(position).name;
			String part2="";
			String name[]=list.get(position).name.split("_");
			if(name.length >= 2){
				part1=name[0];
				part2=name[1];
			}
			// Visibility is set in both cases because a recycled row may still carry the previous
			// entry's setting.
			if(!part2.equals("")){
				viewHolder.itempart2Name.setVisibility(View.VISIBLE);
				viewHolder.itempart2NameBack.setVisibility(View.VISIBLE);
			}else{
				viewHolder.itempart2Name.setVisibility(View.GONE);
				viewHolder.itempart2NameBack.setVisibility(View.GONE);
			}
			
			viewHolder.itempart1Name.setText(part1);
			viewHolder.itempart1NameBack.setText(part1);
			viewHolder.itempart2Name.setText(part2);	
			viewHolder.itempart2NameBack.setText(part2);
		
		// Replaced on every bind so a reused row opens the popup for its current entry.
		viewHolder.itemImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Inflates a new gift bag view on every tap and shows it as a popup.
				UserDefineGiftBagView giftBagView = (UserDefineGiftBagView) GameMain.getInstance().getActivity().getLayoutInflater().inflate(R.layout.user_define_gift_bag, null);
				GameMain.getInstance().getGameStage().setPopupWindow(giftBagView, true);
				
			}
		});
		}else{			
			String part1=list.get(position).name;
			String part2="";
			String name[]=list.get(position).name.split("_");
			if(name.length >= 2){
				part1=name[0];
				part2=name[1];
			}		
			if(!part2.equals("")){
				viewHolder.itempart2Name.setVisibility(View.VISIBLE);
				viewHolder.itempart2NameBack.setVisibility(View.VISIBLE);
			}else{
				viewHolder.itempart2Name.setVisibility(View.GONE);
				viewHolder.itempart2NameBack.setVisibility(View.GONE);
			}
			
			viewHolder.itempart1Name.setText(part1);
			viewHolder.itempart1NameBack.setText(part1);
			viewHolder.itempart2Name.setText(part2);	
			viewHolder.itempart2NameBack.setText(part2);
			// The listener captures the final position and reads the list when tapped, not when
			// bound.
			viewHolder.itemImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UserDefineGiftCollectionView giftCollectionView =(UserDefineGiftCollectionView) GameMain.getInstance().getActivity().getLayoutInflater().inflate(R.layout.user_define_gift_bag_collection, null);
					// Picks the first model entry whose getAti equals the row's index. If none
					// matches, the popup opens without setSendMessage being called.
					for(int j=0;j<giftCollectionModelData.length;j++){
						if (giftCollectionModelData[j].getAti() == list.get(position).index) {
							giftCollectionView.setSendMessage(giftCollectionModelData[j]);
							break;
						}
					}
					GameMain.getInstance().getGameStage().setPopupWindow(giftCollectionView, true);	
				}
			});
		}
		
		return convertView;
	}
}
