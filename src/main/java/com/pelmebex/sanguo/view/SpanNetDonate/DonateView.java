/*
 * Shows the donatable resources in a grid, lets the player pick one row, and sends a donation
 * request for it at one of three multipliers. initData copies the rows that have a positive
 * per-donation amount from DonateResourceRawMgr into arrayList. The adapter and the three buttons
 * both index arrayList through selectedPosition. Each button checks war progress and records the
 * points it expects in earnedPoints. It then either asks for confirmation in MsgDialog or sends at
 * once, depending on the static confirmDonation flag. Through IDonate, updateData redraws the grid
 * and showToasts reports earnedPoints.
 */
package com.pelmebex.sanguo.view.SpanNetDonate;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.spanNetDonate.DonateResourceRawMgr;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.MsgDialog;
import com.pelmebex.sanguo.view.common.ToastMgr;
import com.pelmebex.sanguo.view.rechargeactivity.RewardType;

import java.util.ArrayList;

public class DonateView extends GameViewBase<IDonate> implements IDonate {
	/**
	 * Static, so the choice outlives this view: once the player ticks the dialog checkbox and
	 * confirms, it becomes false and later clicks in any DonateView send without asking for as
	 * long as the class stays loaded.
	 */
	public static boolean confirmDonation = true;
	private Button sealkine_donate_bt1, sealkine_donate_bt10, sealkine_donate_bt100;
	private GridView sealkine_donate_gv;
	private GridViewAdapter adapter;
	/**
	 * resources holds every configured row; vipLimit is indexed as vipLimit[rewardType][vipLevel]
	 * and gives how many times that type may be donated at that VIP level.
	 */
	private int[][] resources, vipLimit;
	public DonateView(Context context) {
		super(context);
	}

	public DonateView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DonateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// initView must run before initData, which hands the adapter to the grid looked up there;
		// the controller is attached only after both.
		initView();
		initData();
		setController(new DonateController(this));
	}

	/**
	 * Rows shown in the grid, each laid out as {reward type, amount per donation, points per
	 * donation}; the buttons read the row at selectedPosition.
	 */
	private ArrayList<int[]> arrayList = new ArrayList<int[]>();
	/**
	 * Read once in initData, so a VIP change while this view exists does not change the remaining
	 * counts shown.
	 */
	private int vipLevel = 0;
	private void initData(){
		adapter = new GridViewAdapter();
		resources = DonateResourceRawMgr.getInstance().getResource();
		arrayList.clear();
		for (int ii = 0; ii < resources.length; ii++) {
			// Rows whose per-donation amount is zero or negative are dropped, so positions in
			// arrayList do not match positions in resources.
			if(resources[ii][1] > 0){
				arrayList.add(resources[ii]);
			}
		}
		vipLimit = DonateResourceRawMgr.getInstance().getVipLimit();
		vipLevel = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getVipLevel();
		sealkine_donate_gv.setAdapter(adapter);
	}

	@Override
	public void updateData() {
		adapter.notifyDataSetChanged();
	}
	public String earnedPoints = "";
	@Override
	public void showToasts() {
		// Both placeholders take earnedPoints because the confirmation text shows the points and
		// the second currency as the same number.
		ToastMgr.getInstance().showToast(String.format("捐献成功，获得%1$s捐献点，%2$s岱币", earnedPoints, earnedPoints));
	}

	private void initView() {
		sealkine_donate_gv = (GridView) findViewById(R.id.sealkine_donate_gv);
		sealkine_donate_bt1 = (Button) findViewById(R.id.sealkine_donate_bt1);
		sealkine_donate_bt10 = (Button) findViewById(R.id.sealkine_donate_bt10);
		sealkine_donate_bt100 = (Button) findViewById(R.id.sealkine_donate_bt100);
		sealkine_donate_bt1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each button refuses with a toast and sends nothing while war progress is below
				// 17000.
				if(GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getWarProgress() < 17000){
					ToastMgr.getInstance().showToast("征战未过山越，不能捐献");
				}else{
					// Set before the dialog or request, so showToasts reports the amount of the
					// last button pressed even when its dialog is not confirmed.
					earnedPoints = ""+arrayList.get(selectedPosition)[2];
					// Example: for the row {t, 5, 20} this dialog reads 5 of the type's name, 20
					// points and 20 of the currency; the other two buttons multiply both numbers,
					// giving 50 and 200 for the tenfold one.
					if(confirmDonation){
						final MsgDialog msg = MsgDialog.getInstance();
						msg.showCheckBox();
						msg.setMessage(
								String.format("捐献%1$s可获得%2$s捐献点和%3$s岱币\n是否捐献？",
										arrayList.get(selectedPosition)[1] + RewardType.getRewardTypeName(arrayList.get(selectedPosition)[0]), "" + arrayList.get(selectedPosition)[2],""+ arrayList.get(selectedPosition)[2]));
						msg.setConfirm("").setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								// Ticking the checkbox before confirming turns confirmation off
								// for later clicks.
								confirmDonation = !msg.isCheck();
								// The third argument selects the multiplier, 1 here, 2 for the
								// tenfold button and 3 for the hundredfold one; only the row's
								// reward type is sent, not its amount.
								GameMain.getInstance().sendMsgToServer(
										ProtocolDefine.makeProtocolMsg(8901,
												arrayList.get(selectedPosition)[0], 1,SpanNetHelp.serverName),
										18901);
								msg.close();
							}
						});
						msg.show();
					}else{
					GameMain.getInstance().sendMsgToServer(
							ProtocolDefine.makeProtocolMsg(8901,arrayList.get(selectedPosition)[0], 1,SpanNetHelp.serverName),
							18901);
					}
				}
			}
		});
		sealkine_donate_bt10.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if(GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getWarProgress() < 17000){
					ToastMgr.getInstance().showToast("征战未过山越，不能捐献");
				}else{
					// Multiplication binds tighter than the string concatenation, so per-donation
					// points of 20 give earnedPoints "200".
					earnedPoints = ""+arrayList.get(selectedPosition)[2] * 10;
					if(confirmDonation){
						final MsgDialog msg = MsgDialog.getInstance();
						msg.showCheckBox();
						msg.setMessage(
								String.format("捐献%1$s可获得%2$s捐献点和%3$s岱币\n是否捐献？",
										arrayList.get(selectedPosition)[1] * 10 + RewardType.getRewardTypeName(arrayList.get(selectedPosition)[0]), "" + arrayList.get(selectedPosition)[2] * 10,""+ arrayList.get(selectedPosition)[2] * 10));
						msg.setConfirm("").setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								confirmDonation = !msg.isCheck();
								GameMain.getInstance().sendMsgToServer(
										ProtocolDefine.makeProtocolMsg(
												8901,
												arrayList.get(selectedPosition)[0],2,SpanNetHelp.serverName),
												18901);
								msg.close();
							}
						});
						msg.show();
					}else{
						GameMain.getInstance().sendMsgToServer(
								ProtocolDefine.makeProtocolMsg(
										8901,
										arrayList.get(selectedPosition)[0], 2,SpanNetHelp.serverName),
										18901);
						}
					}
				}
		});
		sealkine_donate_bt100.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if(GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getWarProgress() < 17000){
					ToastMgr.getInstance().showToast("征战未过山越，不能捐献");
				}else{
					earnedPoints = ""+arrayList.get(selectedPosition)[2] * 100;
					if(confirmDonation){
						final MsgDialog msg = MsgDialog.getInstance();
						msg.setMessage(
								String.format("捐献%1$s可获得%2$s捐献点和%3$s岱币\n是否捐献？",
										arrayList.get(selectedPosition)[1] * 100 + RewardType.getRewardTypeName(arrayList.get(selectedPosition)[0]), "" + arrayList.get(selectedPosition)[2] * 100,""+ arrayList.get(selectedPosition)[2] * 100));
						msg.showCheckBox();
						msg.setConfirm("").setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								confirmDonation = !msg.isCheck();
								GameMain.getInstance().sendMsgToServer(
										ProtocolDefine.makeProtocolMsg(
												8901,
												arrayList.get(selectedPosition)[0],3,SpanNetHelp.serverName),
												18901);
								msg.close();
							}
						});
						msg.show();
					}else{
						GameMain.getInstance().sendMsgToServer(
								ProtocolDefine.makeProtocolMsg(
										8901,
										arrayList.get(selectedPosition)[0], 3,SpanNetHelp.serverName),
										18901);
						}
					}
			}
		});
	}
	/**
	 * Index into arrayList shared by the adapter's highlight and all three buttons; it starts at
	 * the first row.
	 */
	private int selectedPosition = 0;
	/**
	 * Binds arrayList rows to recycled item views; tapping a row's selection image moves
	 * selectedPosition and redraws the whole grid.
	 */
	private class GridViewAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return arrayList.size();
		}

		@Override
		public Object getItem(int position) {
			return arrayList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Holds only the holder of the view bound in the current getView call, since every call
		 * reassigns it.
		 */
		private HolderView holderView;

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Item views are inflated once and reused, with their child views cached in a
			// HolderView kept as the view's tag.
			if (convertView == null) {
				convertView = GameMain.getInstance().getActivity().getLayoutInflater()
						.inflate(R.layout.sealkine_donate_item, null);
				holderView = new HolderView();
				holderView.selected = (ImageView) convertView.findViewById(R.id.sealkine_donate_item_selected);
				holderView.name = (TextView) convertView.findViewById(R.id.sealkine_donate_item_name);
				holderView.ownedText = (TextView) convertView.findViewById(R.id.sealkine_donate_item_tv_1);
				holderView.perDonationText = (TextView) convertView.findViewById(R.id.sealkine_donate_item_tv_2);
				holderView.pointsText = (TextView) convertView.findViewById(R.id.sealkine_donate_item_tv_3);
				holderView.remainingText = (TextView) convertView.findViewById(R.id.sealkine_donate_item_tv_4);
				holderView.reward = (ImageView) convertView.findViewById(R.id.sealkine_donate_item_img);
				convertView.setTag(holderView);
			} else {
				holderView = (HolderView) convertView.getTag();
			}
			// Gold rows hide the remaining-count text, but every field below is still set so a
			// recycled view shows correct values when reused for another type.
			if(arrayList.get(position)[0] == RewardType.GOLD){
				holderView.remainingText.setVisibility(View.INVISIBLE);
			}else{
				holderView.remainingText.setVisibility(View.VISIBLE);
			}
			holderView.reward.setBackgroundResource(RewardType.getReclaimRewardResId(arrayList.get(position)[0]));
			holderView.name.setText(RewardType.getRewardTypeName(arrayList.get(position)[0]));
			holderView.ownedText.setText(Html.fromHtml(String.format("<font color='#bcaa66'>拥有:</font><font color='#e0a338'>%1$s</font>",""+ RewardType.getRewardNum(arrayList.get(position)[0]))));
			holderView.perDonationText.setText(Html.fromHtml(String.format("<font color='#bcaa66'>单次捐献:</font><font color='#e0a338'>%1$s</font>",""+ arrayList.get(position)[1])));
			holderView.pointsText.setText(Html.fromHtml(String.format("<font color='#bcaa66'>可得捐献点:</font><font color='#e0a338'>%1$s</font>",""+ arrayList.get(position)[2])));
			int usedTimes = 0;
			// usedTimes is keyed by the reward type as a string; a type with no entry counts as
			// zero uses.
			if(SpanNetHelp.usedTimes.get(""+ arrayList.get(position)[0]) != null){
				usedTimes = SpanNetHelp.usedTimes.get(""+ arrayList.get(position)[0]);
			}
			// Example: with vipLimit[t][3] equal to 5 and 2 uses recorded, a player at VIP level 3
			// sees 3.
			holderView.remainingText.setText(Html.fromHtml(String.format("<font color='#bcaa66'>可捐献次数:</font><font color='#e0a338'>%1$s</font>",vipLimit[arrayList.get(position)[0]][vipLevel] - usedTimes)));
			if (selectedPosition == position) {
				holderView.selected.setBackgroundResource(R.drawable.achievement_info_selected_bg);
			} else {
				// Clears a highlight that a recycled view may still carry from another position.
				holderView.selected.setBackgroundDrawable(null);
			}
			// The listener is replaced on every bind so a recycled view selects the position it
			// now shows, not the one it was created for.
			holderView.selected.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					selectedPosition = position;
					adapter.notifyDataSetChanged();
				}
			});

			return convertView;
		}

		private class HolderView {
			ImageView reward;
			TextView name;
			ImageView selected;
			TextView ownedText;
			TextView perDonationText;
			TextView pointsText;
			TextView remainingText;
		}
	}
}
