/*
 * Builds the rows of the daily first-charge reward list from an int[][] in which each row
 * describes one reward. getView inflates a row view or reuses a recycled one through a ViewHolder,
 * then switches on the row's type code to pick an icon bitmap, a label and a text color. For
 * generals, equipment, show girls and badges it also attaches a click listener that sends a detail
 * message to the main thread through GameMain. Every row gets the same frame animation behind its
 * icon, started by a posted Runnable, and its label is cut to seven characters by singleLineShow.
 */
package com.pelmebex.sanguo.view.dailyFirstCharge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.model.showgirl.ShowGirl;
import com.pelmebex.sanguo.rawdata.BadgeImageMgr;
import com.pelmebex.sanguo.rawdata.BadgeRawDataMgr;
import com.pelmebex.sanguo.rawdata.EquipmentImageMgr;
import com.pelmebex.sanguo.rawdata.EquipmentRawDataMgr;
import com.pelmebex.sanguo.rawdata.GeneralHeadImageMgr;
import com.pelmebex.sanguo.rawdata.GeneralRawDataMgr;
import com.pelmebex.sanguo.rawdata.ShowGirlHeadImageMgr;
import com.pelmebex.sanguo.rawdata.ShowGirlRawDataMgr;
import com.pelmebex.sanguo.rawdata.common.GeneralRaw;
import com.pelmebex.sanguo.rawdata.common.ShowGirlRaw;
import com.pelmebex.sanguo.view.gem.GemConstant;

/**
 * Keeps a reference to the caller's array rather than a copy, so later edits the caller makes to
 * that array appear the next time a row is bound.
 */
public class DailyFirstChargeAdapter extends BaseAdapter{
	
	
	/**
	 * Must be non-null. Each row needs at least two entries, and rows of type 10 need three,
	 * because getView reads column 2 for them.
	 */
	int[][] rewardList;
	public DailyFirstChargeAdapter(int[][] rewardList){
		this.rewardList = rewardList;
	}
	@Override
	public int getCount() {
		// One list row per reward row; a null array throws here on the first layout.
		return rewardList.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the row array itself, so a caller that changes it also changes what that reward
		// shows.
		return rewardList[position];
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the id, so ids follow positions rather than rewards.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder;		
		
		// A null convertView means the list has no recycled row to reuse, so one is inflated and
		// its child views are looked up once.
		if(convertView == null){	
			viewHolder = new ViewHolder();
			// Inflating with a null root drops the layout_ attributes of the item layout's root
			// element; the list then supplies its own layout params.
			convertView = GameMain.getInstance().getActivity().getLayoutInflater().inflate(R.layout.daily_first_recharge_reward_item, null);
			
			viewHolder.dailyFirstChargeRewardImage = (ImageView) convertView.findViewById(R.id.daily_firstCharge_rewardImage);
			viewHolder.dailyFirstChargeRewardAnim = (ImageView) convertView.findViewById(R.id.daily_firstCharge_rewardAnim);
			viewHolder.dailyFirstChargeRewardName = (TextView) convertView.findViewById(R.id.daily_firstCharge_rewardName);
			// Storing the holder in the tag lets recycled rows skip findViewById on later calls.
			convertView.setTag(viewHolder);	
		}else{			
			viewHolder = (ViewHolder) convertView.getTag();			
		}
		
		// These defaults remain for a type code that no case handles: a null bitmap clears the
		// icon, a null name becomes an empty label through singleLineShow, and the text turns
		// green.
		Bitmap bitmap = null;
		String name = null;
		int color = Color.GREEN;
		// A recycled row drops the detail listener of its earlier reward; the cases below that
		// open a detail set their own.
		viewHolder.dailyFirstChargeRewardImage.setOnClickListener(null);
		// reward type is in column 0, amount or raw id in column 1
		switch (rewardList[position][0]) {
		case 1: // general
			// The id in column 1 must resolve to a raw record, since each of these chained calls
			// dereferences the lookup result directly.
			bitmap = GeneralHeadImageMgr.getInstance().getData(
					GeneralRawDataMgr.getInstance().getData(rewardList[position][1]).getHeadId()
					);
			name = GeneralRawDataMgr.getInstance().getData(rewardList[position][1]).getName();
			color = GeneralRawDataMgr.getInstance().getData(rewardList[position][1]).getGeneralColor();
			// Copied into a final local so the listener can capture it. The listener looks the raw
			// record up again at click time and sends the GeneralRaw object, whereas the equipment
			// and badge cases send only the id.
			final int genRawId = rewardList[position][1];

			viewHolder.dailyFirstChargeRewardImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					GeneralRaw genRaw = GeneralRawDataMgr.getInstance().getData(genRawId);
                     // show general detail
                     GameMain.getInstance().sendMsgToMainThread(
                           MessageFactory.createMessage(-713,
                                 genRaw));
				}
			});
			break;
		case 2: // equipment
			// Equipment icons are keyed directly by the raw id, while generals and show girls go
			// through the head id stored in their raw record.
			bitmap = EquipmentImageMgr.getInstance().getData(rewardList[position][1]);
			name = EquipmentRawDataMgr.getInstance().getData(rewardList[position][1]).getName();
			color = EquipmentRawDataMgr.getInstance().getData(rewardList[position][1]).getEquipmentColor();
			final int equipmentRawId = rewardList[position][1];

			viewHolder.dailyFirstChargeRewardImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
                     // show equipment detail
                     GameMain.getInstance().sendMsgToMainThread(
                           MessageFactory.createMessage(-309,
                                  equipmentRawId));
				}
			});
			break;
		case 3: // silver
			int silver = rewardList[position][1];
			// decodeResource decodes a new bitmap on every bind of this row, because nothing here
			// caches it.
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.giftbag_silver);
			
			// The label is the amount followed by a suffix, so 200 gives "200银币". The same pattern
			// applies to the other amount cases below.
			name = silver+"银币";
			color = Color.parseColor("#f7cd09");
			break;
		case 4: // gold
			int gold = rewardList[position][1];
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.giftbag_gold);
			name = gold+"金币";
			color = Color.parseColor("#f7cd09");
			break;
		case 5: // military merit
			int power = rewardList[position][1];
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.giftbag_jg);
			name = power+"军功";
			color = Color.parseColor("#f7cd09");
			break;
		case 6: // military orders
			int order  = rewardList[position][1];
			bitmap =  BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.giftbag_order);
			name = order+"军令";
			color = Color.parseColor("#f7cd09");
			break;
		case 7: // prestige
			int prestige  = rewardList[position][1];
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.giftbag_ww);
			name = prestige+"威望";
			color = Color.parseColor("#f7cd09");
			break;
		case 8: // soul stone
			int soulstone =rewardList[position][1];
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.consumption_hunshi);
			name = soulstone+"魂石";
			color = Color.parseColor("#f7cd09");
			break;
		case 9: // gem
			// Column 1 is a gem level here, used both to choose the drawable and in the label; a
			// value of 3 gives "3级战魂".
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(),
					GemConstant.getGemDownResourceId(rewardList[position][1]));
			name = rewardList[position][1]+"级战魂";
			color = Color.parseColor("#f7cd09");
			break;
		case 10:   //show girl
			final int showgirlRawId = rewardList[position][1];
			ShowGirlRaw showGirlRaw = ShowGirlRawDataMgr.getInstance().getData(showgirlRawId);
			bitmap = ShowGirlHeadImageMgr.getInstance().getData(showGirlRaw.getHeadId());
			
			// This is the only case that reads column 2, and the value is the level shown in the
			// label and passed to the detail view.
			final int level = rewardList[position][2];
			// For level 5 and a raw name of four characters, the label becomes "5级" followed by
			// that name, six characters in total, so it still fits under the seven-character cut.
			name = String.format("%1$d级%2$s",level,showGirlRaw.getName());
			color = showGirlRaw.getShowgirlColor();
			viewHolder.dailyFirstChargeRewardImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					// Only positive ids open a detail view; a zero or negative id makes the click
					// do nothing, although the raw lookup above has already run for that id.
					if (showgirlRawId > 0) {
						ShowGirl showGirl = new ShowGirl();
						// The detail object's id is the raw id times 1000, so raw id 12 gives
						// 12000. Only the id and the level are set before the object is sent.
						showGirl.setId(showgirlRawId * 1000);
						showGirl.setLevel(level);
						// show show girl detail
						GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-5206, showGirl));
					}
					
				}
			});
			break;
		case 11: // show girl fragment
			int fragment =rewardList[position][1];
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.beauty_show_fragment);
			name = fragment+"个仕女图";
			color = Color.parseColor("#f7cd09");
			break;
		case 12: // honour
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.honour);
			// Formatting the int with %s gives the same decimal text as concatenation, so 500
			// becomes "500荣誉".
			name = String.format("%s荣誉", rewardList[position][1]);
			color = Color.parseColor("#f7cd09");
			break;
		case 13: // war record
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.war_record);
			name = String.format("%s战绩", rewardList[position][1]);
			color = Color.parseColor("#f7cd09");
			break;
		case 14:  //蓝命魂
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.blue_lifesoul);
			name = String.format("%s蓝命魂", rewardList[position][1]);
			color = Color.parseColor("#f7cd09");
			break;
		case 15:  //紫命魂
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.purple_lifesoul);
			name = String.format("%s紫命魂", rewardList[position][1]);
			color = Color.parseColor("#f7cd09");
			break;
		case 16: //兽羽
			int feather = rewardList[position][1];
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.material_collection_feather_reward);
			name = feather+"兽羽";
			color = Color.parseColor("#f7cd09");
			break;
		case 17:  //珠贝
			int shell = rewardList[position][1];
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.material_collection_shell_reward);
			name = shell+"珠贝";
			color = Color.parseColor("#f7cd09");
			break;
		case 18:   //森木
			int wood = rewardList[position][1];
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.material_collection_wood_reward);
			name = wood+"森木";
			color = Color.parseColor("#f7cd09");
			break;
		case 19:   //美玉
			int jewel = rewardList[position][1];
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.material_collection_jade_reward);
			name = jewel+"美玉";
			color = Color.parseColor("#f7cd09");
			break;
		case 20:   //赤铜
			int copper = rewardList[position][1];
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.material_collection_copper_reward);
			name = copper+"赤铜";
			color = Color.parseColor("#f7cd09");
			break;
		case 21: // shenwu points
			int shenwu = rewardList[position][1];
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.shenwu_icon);
			name = shenwu+"神武点";
			color = Color.parseColor("#f7cd09");
			break;
		case 22: //徽章
			final int huizhang = rewardList[position][1];
			// The badge icon comes from the picture id stored in the badge raw record, not from
			// the badge id itself.
			bitmap = BadgeImageMgr.getInstance().getData(BadgeRawDataMgr.getInstance().getData(huizhang).getPictureId());
			name = BadgeRawDataMgr.getInstance().getData(huizhang).getName();
			color = BadgeRawDataMgr.getInstance().getData(huizhang).getColor();
			viewHolder.dailyFirstChargeRewardImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// show badge detail
					GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-7302,
                                huizhang));
				}
			});
			break;
		case 23: //徽章碎片
			int huizhangchip = rewardList[position][1];
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.badge_chip);
			name = huizhangchip+"徽章碎片";
			color = Color.parseColor("#f7cd09");
			break;
		case 25: // 高级图
			int highlevfragment = rewardList[position][1];
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.beauty_show_high_fragment);
			name = highlevfragment + "个高级图";
			color = Color.parseColor("#f7cd09");
			break;
		case 26:   //军团功勋
			int juntuangongxun = rewardList[position][1];
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.jun_tuan_gong_xun);
			name = juntuangongxun+"军团功勋";
			color = Color.parseColor("#f7cd09");
			break;
		case 27: // 天下币
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.tian_xia_bi);
			// The explicit 1$ index is equivalent to a plain %s here, since the format has only
			// one argument.
			name = String.format("%1$s天下币", rewardList[position][1]);
			color = Color.parseColor("#f7cd09");
			break;
		case 28: // 炼阵石
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.freedom_stone);
			name = String.format("%1$s炼阵石", rewardList[position][1]);
			color = Color.parseColor("#f7cd09");
			break;
			
		case 29:  // 金券
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.jing_juang);
			name = String.format("%1$s金券", rewardList[position][1]);
			color = Color.parseColor("#f7cd09");
			break;
		case 30: //青梅酒
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.wine_qingmei);
			name = rewardList[position][1] + "青梅酒";
			color = Color.parseColor("#f7cd09");
			break;
		case 31: //杜康酒
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.wine_dukang);
			name = rewardList[position][1] + "杜康酒";
			color = Color.parseColor("#f7cd09");
			break;
		case 32: //九酝春
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.wine_jiuyun);
			name = rewardList[position][1] + "九酝春";
			color = Color.parseColor("#f7cd09");
			break;
		case 33: //兵牌
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.privy_soldier_card);
			name = rewardList[position][1] + "兵牌";
			color = Color.parseColor("#f7cd09");
			break;
		case 34: //帅印
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.privy_helm);
			name = rewardList[position][1] + "帅印";
			color = Color.parseColor("#f7cd09");
			break;
		case 35: //玉玺
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.privy_ckng);
			name = rewardList[position][1] + "玉玺";
			color = Color.parseColor("#f7cd09");
			break;
		case 36: // 岱币
			bitmap = BitmapFactory.decodeResource(GameMain.getInstance().getActivity().getResources(), R.drawable.span_net_daibi);
			name = rewardList[position][1] + "岱币";
			color = Color.parseColor("#f7cd09");
		// Type codes with no case of their own keep the green color, null bitmap and empty label
		// set before the switch.
		default:
			break;
		}
		// Setting the image runs for every row, including recycled ones, so an earlier reward's
		// icon never remains; a null bitmap clears the icon.
		viewHolder.dailyFirstChargeRewardImage.setImageBitmap(bitmap);
		// Resetting the background on each bind gives this row its own animation drawable from the
		// resource.
		viewHolder.dailyFirstChargeRewardAnim.setBackgroundResource(R.anim.first_charge_anim);
		// Labels longer than seven characters are cut off without an ellipsis.
		viewHolder.dailyFirstChargeRewardName.setText(singleLineShow(name,7));
		viewHolder.dailyFirstChargeRewardName.setTextColor(color);
		
		// The cast holds only if first_charge_anim is a frame-animation resource; any other
		// drawable type would throw ClassCastException here.
		final AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.dailyFirstChargeRewardAnim.getBackground();		
		
		// new Handler() binds to the calling thread's looper, which for getView is the UI thread.
		// Posting the start delays it until after the row has been returned and laid out, because
		// starting an AnimationDrawable during binding can leave it stuck on its first frame.
		new Handler().post(new Runnable() {
            
            public void run() {
            	animationDrawable.start();
            }
        });  
		return convertView;
	}
	
	/**
	 * Returns the first count characters of str, the whole of str if it is no longer than count,
	 * or "" for null. For example, "ABCDEFGHIJ" with count 7 gives "ABCDEFG".
	 */
	private String singleLineShow(String str, int count) {
		String restemp = "";
		if (str != null) {
			if (str.length() > count) {
				restemp = restemp.concat(str.substring(0, count));
			} else {
				restemp = str;
			}
		}
		return restemp;
	}
	/**
	 * Stored as the row view's tag so that later binds can reach the icon, animation and label
	 * views without searching for them again.
	 */
	class ViewHolder{
		public ImageView dailyFirstChargeRewardImage;
		public ImageView dailyFirstChargeRewardAnim;
		public TextView  dailyFirstChargeRewardName;
	}
}
