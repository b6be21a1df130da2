/*
 * Shows a ranking list two entries per row, where row n holds entries 2n and 2n+1 of the array
 * given to the constructor. getView inflates a row layout only when no recycled view is supplied
 * and keeps the row's child views in a ViewHolder stored as the view's tag. Each bind then sets
 * the badge images by row, fills name, ranking and value text, and makes each name a tappable link
 * whose click sends message 407 with that player name through GameMain. When the entry count is
 * odd, the right half of the last row is cleared.
 */
package com.pelmebex.sanguo.view.redPacket;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.redPacket.RedPacketRankModelData;
import com.pelmebex.sanguo.view.common.IComfirmClickListener;
import com.pelmebex.sanguo.view.common.PathTextOnClick;

public class RedPacketRankAdapter extends BaseAdapter{
	/**
	 * Holder of the row most recently bound; it is overwritten on every getView call, so its
	 * contents only mean something inside that call.
	 */
	private ViewHolder viewHolder ;
 private 	RedPacketRankModelData[]  data;
	
	public RedPacketRankAdapter(RedPacketRankModelData[] data){
		this.data =data;
	}

	@Override
	public int getCount() {
		// Two entries per row, rounded up so an odd last entry still gets a row: 5 entries give
		// (5+1)/2 = 3 rows, 4 entries give 2, and a null array gives none.
		return data==null?0:(data.length +1)/2 ;
	}

	@Override
	public Object getItem(int position) {
		// Items are not looked up through the adapter; getView reads the array directly by index.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder set as the tag lets a recycled row skip all eight findViewById lookups.
		if (convertView == null) {
			convertView = GameMain.getInstance().getActivity().getLayoutInflater().inflate(
					R.layout.red_packet_rank_item, null);
			viewHolder = new ViewHolder();
			viewHolder.red_packet_rank_left_img = (ImageView) convertView
					.findViewById(R.id.red_packet_rank_left_img);
			viewHolder.red_packet_rank_left_name = (TextView) convertView
					.findViewById(R.id.red_packet_rank_left_name);
			viewHolder.red_packet_rank_left_txt = (TextView) convertView
					.findViewById(R.id.red_packet_rank_left_txt);
			viewHolder.red_packet_rank_right_txt = (TextView) convertView
					.findViewById(R.id.red_packet_rank_right_txt);
			viewHolder.red_packet_rank_left_value = (TextView) convertView
					.findViewById(R.id.red_packet_rank_left_value);
			viewHolder.red_packet_rank_right_name = (TextView) convertView
					.findViewById(R.id.red_packet_rank_right_name);
			viewHolder.red_packet_rank_right_img = (ImageView) convertView
					.findViewById(R.id.red_packet_rank_right_img);
			viewHolder.red_packet_rank_right_value = (TextView) convertView
					.findViewById(R.id.red_packet_rank_right_value);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Badge visibility is set on every branch because a recycled row keeps whatever visibility
		// an earlier row left on it.
		if (position == 0) {
			//第一行：第1、2名
			viewHolder.red_packet_rank_left_img
					.setBackgroundResource(R.drawable.red_packet_rank1);
			viewHolder.red_packet_rank_right_img
					.setBackgroundResource(R.drawable.red_packet_rank2);
			viewHolder.red_packet_rank_left_img.setVisibility(View.VISIBLE);
			viewHolder.red_packet_rank_right_img.setVisibility(View.VISIBLE);

		} else if (1 == position) {
			// 第二行：只有第3名有名次图片
			viewHolder.red_packet_rank_left_img
					.setBackgroundResource(R.drawable.red_packet_rank3);
			viewHolder.red_packet_rank_left_img.setVisibility(View.VISIBLE);
			viewHolder.red_packet_rank_right_img.setVisibility(View.GONE);

		} else {
			//从第三行开始没有名次图片显示
			viewHolder.red_packet_rank_left_img.setVisibility(View.GONE);
			viewHolder.red_packet_rank_right_img.setVisibility(View.GONE);

		}
		// The left entry is always in range: any position below getCount gives position*2 below
		// data.length, so row 2 of 5 entries reads index 4.
		final String  leftName= data[position*2].getPlayerName();
        // The name is HTML-escaped before it goes into the anchor tag, so markup in a player name
        // shows as text; String.valueOf turns a null name into the text null instead of failing.
        viewHolder.red_packet_rank_left_name.setText(Html.fromHtml(String.format("<a href='http://www.z.cn/'>%s</a>", TextUtils.htmlEncode(String.valueOf(leftName)))));
        viewHolder.red_packet_rank_left_txt.setText(""+data[position*2].getPlayerRanking());
        viewHolder.red_packet_rank_left_value.setText(""+data[position*2].getRankValue());
        PathTextOnClick leftNameClick=new PathTextOnClick();

        // LinkMovementMethod is what lets the TextView pass taps on to its clickable spans.
        viewHolder.red_packet_rank_left_name.setMovementMethod(LinkMovementMethod.getInstance());
        // One listener is built for the single anchor the name text holds.
        IComfirmClickListener [] leftNameListeners= new IComfirmClickListener[1] ;
		leftNameListeners[0] = new IComfirmClickListener() {
			
			@Override
			public void onClick(String mUrl) {
				// leftName is final so this listener can capture it; each bind creates a new
				// listener holding that row's name, so a recycled row never sends an earlier
				// player's name.
				GameMain.getInstance().sendMsgToServerCheckWaiting(ProtocolDefine.makeProtocolMsg(407,leftName),10403);

			
			}
		};
	
        leftNameClick.setClickableSpanAndColor(GameMain.getInstance().getActivity(), viewHolder.red_packet_rank_left_name, leftNameListeners, new int[]{Color.parseColor("#fff6e1")});
		
        // A right entry exists when index position*2+1 is in range: with 5 entries, row 2 checks 5
        // >= 6, which fails, so the else branch runs.
        if(data.length >= position *2+2){
        	final String  rightName= data[position*2+1].getPlayerName();
            viewHolder.red_packet_rank_right_name.setText(Html.fromHtml(String.format("<a href='http://www.z.cn/'>%s</a>", TextUtils.htmlEncode(String.valueOf(rightName)))));
            viewHolder.red_packet_rank_right_txt.setText(""+data[position*2+1].getPlayerRanking());
            viewHolder.red_packet_rank_right_value.setText(""+data[position*2 +1].getRankValue());
            PathTextOnClick rightNameClick=new PathTextOnClick();

            viewHolder.red_packet_rank_right_name.setMovementMethod(LinkMovementMethod.getInstance());
            IComfirmClickListener [] rightNameListeners= new IComfirmClickListener[1] ;
            rightNameListeners[0] = new IComfirmClickListener() {
    			
    			@Override
    			public void onClick(String mUrl) {
    				GameMain.getInstance().sendMsgToServerCheckWaiting(ProtocolDefine.makeProtocolMsg(407,rightName),10403);

    			
    			}
    		};
    	
            rightNameClick.setClickableSpanAndColor(GameMain.getInstance().getActivity(), viewHolder.red_packet_rank_right_name, rightNameListeners, new int[]{Color.parseColor("#fff6e1")});

        }else {
        	// Clearing the right cell stops a recycled row from still showing a previous row's
        	// right-hand player, and hiding the image here overrides the VISIBLE set above for row
        	// 0.
        	viewHolder.red_packet_rank_right_name.setText("");
            viewHolder.red_packet_rank_right_txt.setText("");
            viewHolder.red_packet_rank_right_value.setText("");
            viewHolder.red_packet_rank_right_img.setVisibility(View.GONE);
        }
		
		return convertView;
	}
	
	/**
	 * Child views of one inflated row, looked up once and reused through the row view's tag.
	 */
	private final class ViewHolder{
		private ImageView red_packet_rank_left_img ;
		private TextView red_packet_rank_left_name;
		private TextView red_packet_rank_right_name ;
		private TextView red_packet_rank_left_txt ;
		private TextView red_packet_rank_right_txt ;
		private TextView red_packet_rank_left_value ;
		private ImageView red_packet_rank_right_img ;
		private TextView red_packet_rank_right_value;
		
	}

}
