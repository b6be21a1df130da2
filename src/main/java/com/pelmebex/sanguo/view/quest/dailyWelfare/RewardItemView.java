/*
 * Renders one daily-welfare reward slot. showItemViews takes an array of reward type, a value and
 * an optional grade, then picks an icon and a caption for that type and installs a tap listener.
 * The image and caption views are found once in onFinishInflate, so showItemViews must run only
 * after inflation. Taps on general, equipment and beauty rewards are forwarded to the main thread
 * as messages carrying the reward data. Other types get a listener that does nothing, and the
 * random four-star beauty placeholder only shows a toast.
 */
package com.pelmebex.sanguo.view.quest.dailyWelfare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.common.Common;
import com.pelmebex.sanguo.config.ClientConfig;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.showgirl.ShowGirl;
import com.pelmebex.sanguo.rawdata.EquipmentImageMgr;
import com.pelmebex.sanguo.rawdata.EquipmentRawDataMgr;
import com.pelmebex.sanguo.rawdata.GeneralHeadImageMgr;
import com.pelmebex.sanguo.rawdata.GeneralRawDataMgr;
import com.pelmebex.sanguo.rawdata.ShowGirlHeadImageMgr;
import com.pelmebex.sanguo.rawdata.ShowGirlRawDataMgr;
import com.pelmebex.sanguo.rawdata.common.GeneralRaw;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.ToastMgr;
import com.pelmebex.sanguo.view.gem.GemConstant;

public class RewardItemView extends GameViewBase<IRewardItemView> implements IRewardItemView{

	//定义图片
	private ImageView rewardImage = null;
	
	// 定义文字
	private TextView rewardsNumTv = null;
	
	public RewardItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// Both views must exist in the inflated layout; showItemViews relies on these fields being
		// set here.
		rewardImage = (ImageView)this.findViewById(R.id.welfareItemImage);
		
		rewardsNumTv = (TextView)this.findViewById(R.id.welfareRewardNumTv);
		// Each later setTextSize overrides the earlier one, so the size falls through: 13 px by
		// default, 8.6 sp in high-definition mode, and 8.6 px when Common.getTypes() returns 1,
		// which wins even in high-definition mode.
		rewardsNumTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,13);
		if(ClientConfig.isHighDefinitionMode())
			rewardsNumTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,8.6f);
		if(Common.getTypes()==1)
			rewardsNumTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,8.6f);
	}
	
	/**
	 * Expects at least [type, value], because index 1 is read without a length check. The value is
	 * an ID for types 1, 2 and 10, a gem level for type 9 and an amount for the rest. A null or
	 * empty array leaves the slot unchanged.
	 */
	public void showItemViews(final int[] rewardArray) {
				
		if (rewardArray == null || rewardArray.length == 0){
			return;
		}		
		// 如果传进来的参数不为null数据，则是已领取或可领取
		GameModel.getInstance().getModelDataRoot()
				.getPlayerInfoData().getPlayerId();

		// 奖励类型(1-将卡，2-装备，3-铜钱包，4-金钱包，5-锻造锤，6-军令，7-威望，8-初级宝石，9-高级宝石。10-美女,11-初级碎片)
		// 奖励id
		
		final int rewardType = rewardArray[0];
		final int rewardItemId = rewardArray[1];	
		// lev stays -1 unless a third entry is present; it is only used as the beauty grade when a
		// type-10 reward is tapped.
		int lev = -1;
		if(rewardArray.length ==3){
			 lev = rewardArray[2];// 美女品级
			 // A three-entry array with id -1 means a random four-star beauty: a placeholder image
			 // is shown and the count is hidden. The method then returns before the switch, so the
			 // general tap listener below is not installed.
			 if(rewardItemId == -1){
				 // 随机获得一名四星秀女
				 rewardImage.setImageResource(R.drawable.daily_welfare_unknow_showgirl);
				 rewardImage.setPadding(3, 3, 3, 3);
				 rewardsNumTv.setVisibility(View.GONE);
				 rewardImage.setOnClickListener(new OnClickListener() {				
					@Override
					public void onClick(View arg0) {
						ToastMgr.getInstance().showToast("随机获得一名4星秀女");
					}
				});
				 return;
			 }
		}
							
		
		// Types 1, 2 and 10 take their picture from the image managers and leave sumStr unset, so
		// they show no caption. A type missing from the switch leaves drawable null, which clears
		// the image.
		BitmapDrawable drawable=null;
		String sumStr ="";
		switch (rewardType) {			
			case 1:
				drawable = new BitmapDrawable(GeneralHeadImageMgr.getInstance().getData(GeneralRawDataMgr.getInstance().getData(rewardItemId).getHeadId()));	
				
				break;
			case 2:
				//type=2代表是装备
				drawable= new BitmapDrawable(EquipmentImageMgr.getInstance().getData(rewardItemId));				
				String equipName = EquipmentRawDataMgr.getInstance().getData(rewardItemId).getName();
				int color =  EquipmentRawDataMgr.getInstance().getData(rewardItemId).getColor()
				;
				break;
				
			case 3:
				// The direct cast assumes these resources load as bitmap drawables.
				drawable = (BitmapDrawable)getResources().getDrawable(
						R.drawable.giftbag_silver);
				// For amount-based types the value becomes the caption; for example {3, 500} shows
				// the silver bag with "x500".
				sumStr = String.format("x%s", rewardItemId);
				break;
			case 4:
				drawable = (BitmapDrawable)getResources().getDrawable(
						R.drawable.giftbag_gold);
				sumStr = String.format("x%s", rewardItemId);
				break;
			case 5:
				//锻造锤
				drawable = (BitmapDrawable)getResources().getDrawable(
						R.drawable.giftbag_jg);
				sumStr = String.format("x%s", rewardItemId);
				break;
			case 6:
				//军令
				drawable = (BitmapDrawable)getResources().getDrawable(
						R.drawable.giftbag_order);
				sumStr = String.format("x%s", rewardItemId);
				break;
			case 7:
				//威望
				drawable = (BitmapDrawable)getResources().getDrawable(
						R.drawable.giftbag_ww);
				sumStr = String.format("x%s", rewardItemId);
				break;
			case 8:
				//宝石初级
				drawable = (BitmapDrawable)getResources().getDrawable(
						R.drawable.gem_basic_normal);
				sumStr = String.format("x%s", rewardItemId);
				break;
			case 9:
				//宝石高级
				int resId = GemConstant.getGemDownResourceId(rewardItemId);
				Bitmap bmap = BitmapFactory.decodeResource(getResources(), resId);
				drawable = new BitmapDrawable(bmap);
				sumStr = String.format("%s级", rewardItemId);
				break;
			case 10:
				// 美女
					int headId = ShowGirlRawDataMgr.getInstance().getData(rewardItemId).getHeadId();
					drawable = new BitmapDrawable(ShowGirlHeadImageMgr.getInstance().getData(headId));
				break;
			case 11:
				//美女碎片初级
				drawable = (BitmapDrawable)getResources().getDrawable(
						R.drawable.beauty_show_fragment);
				sumStr = String.format("x%s", rewardItemId);
				break;
			case 25:
				//美女碎片高级
				drawable = (BitmapDrawable)getResources().getDrawable(
						R.drawable.beauty_show_high_fragment);
				sumStr = String.format("x%s", rewardItemId);
			break;
			case 26:
				//军团功勋
				drawable = (BitmapDrawable)getResources().getDrawable(
						R.drawable.jun_tuan_gong_xun);
				// From here on the caption is the amount followed by the item name; for example
				// {26, 200} gives "200军团功勋".
				sumStr = String.format("%1$s军团功勋", rewardItemId);
			break;
			case 27:
				//天下币
				
				drawable = (BitmapDrawable)getResources().getDrawable(
						R.drawable.tian_xia_bi);
				sumStr = String.format("%1$s天下币", rewardItemId);
			break;
			case 28:
				//炼阵石
				drawable = (BitmapDrawable)getResources().getDrawable(
						R.drawable.freedom_stone);
				sumStr = String.format("%1$s炼阵石", rewardItemId);
			break;
			case 29:
				//金券
				drawable = (BitmapDrawable)getResources().getDrawable(
						R.drawable.jing_juang);
				sumStr = String.format("%1$s金券", rewardItemId);
			break;
			case 30:
				//青梅酒
				drawable = (BitmapDrawable)getResources().getDrawable(
						R.drawable.wine_qingmei);
				sumStr = String.format("%1$s青梅酒", rewardItemId);
			break;
			case 31:
				//杜康酒
				drawable = (BitmapDrawable)getResources().getDrawable(
						R.drawable.wine_dukang);
				sumStr = String.format("%1$s杜康酒", rewardItemId);
			break;
			case 32:
				//九酝春
				drawable = (BitmapDrawable)getResources().getDrawable(
						R.drawable.wine_jiuyun);
				sumStr = String.format("%1$s九酝春", rewardItemId);
			break;
			case 33:
				//兵牌
				drawable = (BitmapDrawable)getResources().getDrawable(
						R.drawable.privy_soldier_card);
				sumStr = String.format("%1$s兵牌", rewardItemId);
			break;
			case 34:
				//帅印
				drawable = (BitmapDrawable)getResources().getDrawable(
						R.drawable.privy_helm);
				sumStr = String.format("%1$s帅印", rewardItemId);
			break;
			case 35:
				//玉玺
				drawable = (BitmapDrawable)getResources().getDrawable(
						R.drawable.privy_ckng);
				sumStr = String.format("%1$s玉玺", rewardItemId);
			break;
			case 36:
				//跨服战岱币
				drawable = (BitmapDrawable)getResources().getDrawable(
						R.drawable.span_net_daibi);
				sumStr = String.format("%1$s岱币", rewardItemId);
			break;
		}
		rewardImage.setImageDrawable(drawable);
		rewardImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		rewardsNumTv.setText(Html.fromHtml(sumStr));
		// 奖励图片点击监听
		final int finalLev = lev;
		// This replaces any listener left on the image by an earlier call, including the
		// random-beauty toast listener.
		rewardImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(rewardType == 1){
					GeneralRaw genRaw = GeneralRawDataMgr.getInstance().getData(rewardItemId);					
					GameMain.getInstance().sendMsgToMainThread(
							MessageFactory.createMessage(-713, genRaw));
				}else if(rewardType ==2 ){					
					GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-309, rewardItemId));
				}else if(rewardType == 10){		
					ShowGirl showGirl = new ShowGirl();
					// The beauty ID is scaled by 1000 before it is sent; for example reward ID 12
					// becomes 12000. The level is the third array entry, or -1 when there was
					// none.
					showGirl.setId(rewardItemId*1000);
					showGirl.setLevel(finalLev);
					GameMain.getInstance().sendMsgToMainThread(
							MessageFactory.createMessage(-5206, showGirl));
				}
			}
		});
	}
	
	
		
}
