/*
 * A popup layout showing one red packet's reward and how many of its shares remain. After
 * inflation, onFinishInflate caches the child views. setRedPacketInfoModelData stores the model
 * and fills those views through updateView, so it must be called only after the layout is
 * inflated. Touches on the inner layout are consumed, while touches that reach the root close the
 * popup. setRewardBackground draws the reward according to its type and, for some types, attaches
 * a click that posts a message carrying the reward id.
 */
package com.pelmebex.sanguo.view.redPacket;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.model.redPacket.RedPacketInfoModelData;
import com.pelmebex.sanguo.model.showgirl.ShowGirl;
import com.pelmebex.sanguo.rawdata.BadgeImageMgr;
import com.pelmebex.sanguo.rawdata.BadgeRawDataMgr;
import com.pelmebex.sanguo.rawdata.EquipmentImageMgr;
import com.pelmebex.sanguo.rawdata.GeneralHeadImageMgr;
import com.pelmebex.sanguo.rawdata.GeneralRawDataMgr;
import com.pelmebex.sanguo.rawdata.ShowGirlHeadImageMgr;
import com.pelmebex.sanguo.rawdata.ShowGirlRawDataMgr;
import com.pelmebex.sanguo.rawdata.common.GeneralRaw;
import com.pelmebex.sanguo.view.gem.GemConstant;
import com.pelmebex.sanguo.view.rechargeactivity.RewardType;

public class RedPacketTipsView extends RelativeLayout{
	
	/**
	 * Must be set before updateView runs, because updateView reads it without a null check.
	 */
	private RedPacketInfoModelData redPacketInfoModelData;
	
	public void setRedPacketInfoModelData(RedPacketInfoModelData redPacketInfoModelData){
		this.redPacketInfoModelData = redPacketInfoModelData;
		updateView();
	}

	public RedPacketTipsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initView();
	}
	
	private View red_packet_tips_layout;
	private TextView red_packet_tips_price;
	private TextView red_packet_tips_reward_txt;
	private ImageView red_packet_tips_reward_img;
	
	private void initView() {
		red_packet_tips_layout = findViewById(R.id.red_packet_tips_layout);
		red_packet_tips_price = (TextView) findViewById(R.id.red_packet_tips_price);
		red_packet_tips_reward_txt = (TextView) findViewById(R.id.red_packet_tips_reward_txt);
		red_packet_tips_reward_img = (ImageView) findViewById(R.id.red_packet_tips_reward_img);
		// Consuming every touch on the inner layout stops it from reaching this view's
		// onTouchEvent, so only taps outside the content dismiss the popup.
		red_packet_tips_layout.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}
	
	public void updateView(){
		// The reward array holds the type at index 0 and an id or amount at index 1; if it is
		// null, the image and text keep their layout defaults.
		int[] rewards = redPacketInfoModelData.getRed_envelope_resource_type();
		if (rewards != null) {
			setRewardBackground(red_packet_tips_reward_img, red_packet_tips_reward_txt, rewards);
		}
		int total;
		// Send type 2 has 50 shares and any other type has 20; with 7 remaining and type 2, the
		// label reads "7/50个".
		if (redPacketInfoModelData.getRed_envelope_send_type() == 2) {
			total = 50;
		}else {
			total = 20;
		}
		int surplus = redPacketInfoModelData.getRed_envelope_remain_number();
		red_packet_tips_price.setText(String.format("%1$s/%2$s个", surplus, total));
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Clears the popup slot on any touch that reaches the root, then lets the default handling
		// run.
		GameMain.getInstance().getGameStage().setPopupWindow(null, false);
		return super.onTouchEvent(event);
	}
	
	/**
	 * 根据奖励类型到底图上添加奖励
	 */
	private void setRewardBackground(ImageView rewardImg, TextView rewardNumber,
			int[] rewardArray) {
		// Requires at least two elements; index 1 means an id for most types, a gem level for type
		// 9 and a count for the default case.
		final int type = rewardArray[0];
		final int idOrNum = rewardArray[1];
		switch (type) {
		// For a general, the id selects raw data whose head id picks the image; a click posts
		// message -713 with that GeneralRaw, and the count text is blanked.
		case 1:
			int headId = GeneralRawDataMgr.getInstance().getData(idOrNum)
					.getHeadId();
			BitmapDrawable bitmapDrawable;
			bitmapDrawable = new BitmapDrawable(GeneralHeadImageMgr
					.getInstance().getData(headId));
			rewardImg.setImageDrawable(bitmapDrawable);
			rewardImg.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					GeneralRaw genRaw = GeneralRawDataMgr.getInstance()
							.getData(idOrNum);
					GameMain.getInstance().sendMsgToMainThread(
							MessageFactory.createMessage(
									-713,
									genRaw));
				}
			});
			rewardNumber.setText("");
			break;
		case 2:
			// The id keys the equipment image directly; a click posts -309 with the id.
			BitmapDrawable equipmentDrawable = new BitmapDrawable(EquipmentImageMgr
					.getInstance().getData(idOrNum));
			rewardImg.setImageDrawable(equipmentDrawable);
			rewardImg.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					GameMain.getInstance().sendMsgToMainThread(
							MessageFactory.createMessage(
									-309,
									idOrNum));
				}
			});
			rewardNumber.setText("");
			break;
		case 9://宝石
			// Index 1 is the gem level, used both to pick the drawable and as the label, so 3
			// shows "3级"; no click listener is set here.
			BitmapDrawable gemDrawable = new BitmapDrawable(BitmapFactory
					.decodeResource(GameMain.getInstance().getActivity()
							.getResources(), GemConstant
							.getGemDownResourceId(idOrNum)));
			rewardImg.setImageDrawable(gemDrawable);
			rewardNumber.setText(rewardArray[1] + "级");
			break;
		case 10://红颜
			int showGirlHeadId = ShowGirlRawDataMgr.getInstance()
					.getData(idOrNum).getHeadId();
			BitmapDrawable showGirlHeadDrawable = new BitmapDrawable(
					ShowGirlHeadImageMgr.getInstance().getData(
							showGirlHeadId));
			rewardImg.setImageDrawable(showGirlHeadDrawable);
			rewardImg.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					ShowGirl showGirl = new ShowGirl();
					// The posted ShowGirl gets id 1000 times the reward id, so reward 4 yields
					// 4000, at level 1.
					showGirl.setId(1000 * idOrNum);
					showGirl.setLevel(1);
					GameMain.getInstance().sendMsgToMainThread(
							MessageFactory.createMessage(
									-5206, showGirl));
				}
			});
			rewardNumber.setText("");
			break;
		case 22://军衔
			// The badge id maps through raw data to a picture id, which selects the image; a click
			// posts -7302 with the badge id.
			BitmapDrawable badgeDrawable = new BitmapDrawable(BadgeImageMgr.getInstance()
					.getData(BadgeRawDataMgr.getInstance().getData(idOrNum).getPictureId()));
			rewardImg.setImageDrawable(badgeDrawable);
			rewardImg.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					GameMain.getInstance().sendMsgToMainThread(
							MessageFactory.createMessage(
									-7302, idOrNum));
				}
			});
			rewardNumber.setText("");
			break;
		default:
			// For any other type, index 1 is a count shown as text, and the icon is chosen from
			// the type and that value.
			rewardNumber.setText(rewardArray[1] + "");
			rewardImg.setImageResource(RewardType.getRewardResId(
					rewardArray[0], rewardArray[1]));
			break;
		}
	}
}
