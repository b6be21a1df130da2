/*
 * init takes the model and builds one row per price tier, and loadChargeActivityPlayInfo takes the
 * claimed flags and charge points. showTiers returns early without the model and leaves out each
 * tier's state until the flags arrive, so either order draws the rows. showFirst runs only from
 * loadChargeActivityPlayInfo and changeFirstReward and needs the model, so init must come first
 * for the next reward to show. A later flag update through updateChargeActivityPlayInfo redraws
 * the rows but leaves firstIndex to changeFirstReward.
 */
package com.pelmebex.sanguo.view.rechargeactivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.rechargeActivity.RechargeActivityModelData;
import com.pelmebex.sanguo.view.GameViewBase;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The recharge activity page (root of R.layout.recharge_activity): the activity's time, the
 * player's charge points, the next reward and one row a tier (its first reward's icon, its price
 * and rewards, and whether it is claimed, claimable or not reached).
 */
public class RechargeActivityView extends GameViewBase<IRechargeActivityView> implements IRechargeActivityView {

	private TextView timeText, pointText, firstText;
	private LinearLayout tierList;
	private Button explainBtn, rechargeBtn, getRewardBtn;
	/**
	 * Empty until init, so showTiers' loop does nothing before the rows exist.
	 */
	private ImageView[] tierImages = new ImageView[0];
	private TextView[] tierTexts = new TextView[0];

	private RechargeActivityModelData model = null;
	/** The tiers' claimed flags (1 claimed); null until 13801. */
	private int[] gotArray = null;
	/**
	 * Stays 0 until loadChargeActivityPlayInfo; updateChargeActivityPlayInfo keeps it, so tiers
	 * are judged against the last loaded points.
	 */
	private int chargePoint = 0;
	/** The tier shown as the next reward. */
	private int firstIndex = 0;
	/**
	 * Set by setGetRewardBtnClick; nothing in this class clears it.
	 */
	private boolean isClickGetReward = false;

	public RechargeActivityView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		timeText = (TextView) findViewById(R.id.recharge_activity_time);
		pointText = (TextView) findViewById(R.id.recharge_activity_point);
		firstText = (TextView) findViewById(R.id.recharge_activity_first);
		tierList = (LinearLayout) findViewById(R.id.recharge_activity_tiers);
		explainBtn = (Button) findViewById(R.id.recharge_activity_explain);
		rechargeBtn = (Button) findViewById(R.id.recharge_activity_recharge);
		getRewardBtn = (Button) findViewById(R.id.recharge_activity_get);
		setController(new RechargeActivityViewController(this));
	}

	@Override
	public void setOnExplainClickListener(OnClickListener listener) {
		explainBtn.setOnClickListener(listener);
	}

	@Override
	public void setOnRechargeClickListener(OnClickListener listener) {
		rechargeBtn.setOnClickListener(listener);
	}

	@Override
	public void setOnGetRewardClickListener(OnClickListener listener) {
		getRewardBtn.setOnClickListener(listener);
	}

	@Override
	public boolean isRechargeActivityEnd() {
		// False while no model is loaded; the close time is compared directly with the server
		// time, and the comparison is strict, so at exactly the close time the activity still
		// counts as open.
		return model != null && GameModel.getInstance().getModelDataRoot().getGameInfoModelData()
				.getCurrentServerTime() > model.getActivityCloseTime();
	}

	@Override
	public void setGetRewardBtnClick() {
		isClickGetReward = true;
	}

	@Override
	public boolean isClickGetRewardBtn() {
		return isClickGetReward;
	}

	@Override
	public void init(RechargeActivityModelData model) {
		this.model = model;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		timeText.setText(String.format("活动时间：%1$s 至 %2$s",
				format.format(new Date(model.getActivityOpenTime() * 1000)),
				format.format(new Date(model.getActivityCloseTime() * 1000))));
		// The tier count comes from the price list; the reward list needs at least as many
		// entries, each with a first reward, or the loop throws.
		int n = model.getActivityPriceList().length;
		tierList.removeAllViews();
		tierImages = new ImageView[n];
		tierTexts = new TextView[n];
		for (int i = 0; i < n; i++) {
			LinearLayout row = new LinearLayout(getContext());
			int[] first = model.getActivityRewardList()[i][0];
			tierImages[i] = new ImageView(getContext());
			// The icon shows the tier's first reward, looked up by its type and amount.
			tierImages[i].setImageResource(RewardType.getRewardResId(first[0], first[1]));
			row.addView(tierImages[i]);
			tierTexts[i] = new TextView(getContext());
			tierTexts[i].setTextColor(getResources().getColor(R.color.panel_text));
			row.addView(tierTexts[i]);
			tierList.addView(row);
		}
		// Draws the rows with the model; their states appear only if the claimed flags have
		// already arrived.
		showTiers();
	}

	@Override
	public void setGetRewardButtonFilter() {
		// Nothing in this class removes this tint.
		getRewardBtn.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
	}

	/** A claim was made: the next unclaimed tier after the one shown becomes the next reward. */
	@Override
	public void changeFirstReward() {
		// Starts one past the tier shown and skips claimed ones: flags {1,0,1,0} with firstIndex 1
		// move to 3, and passing the end makes showFirst report everything claimed. Earlier
		// unclaimed tiers are not revisited.
		int i = firstIndex + 1;
		while (gotArray != null && i < gotArray.length && gotArray[i] == 1) {
			i++;
		}
		firstIndex = i;
		showFirst();
	}

	@Override
	public void updateChargeActivityPlayInfo(int[] chargeGiftGetArray) {
		// Copied so later writes to the caller's array don't change the shown state.
		gotArray = chargeGiftGetArray.clone();
		showTiers();
	}

	@Override
	public void loadChargeActivityPlayInfo(int[] chargeGiftGetArray, int chargePoint) {
		this.chargePoint = chargePoint;
		gotArray = chargeGiftGetArray.clone();
		pointText.setText(String.format("当前充值点数：%d", chargePoint));
		// Restarts at the first tier and stops at the first unclaimed one: {1,1,0} gives 2, and
		// {1,1,1} gives 3, which showFirst reads as all claimed.
		firstIndex = 0;
		while (firstIndex < gotArray.length && gotArray[firstIndex] == 1) {
			firstIndex++;
		}
		showFirst();
		showTiers();
	}

	@Override
	public void setImageViewFilter(int index) {
		// Needs the rows that init builds; showTiers only adds this tint and never clears it.
		tierImages[index].setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
	}

	private void showFirst() {
		if (model == null || gotArray == null) {
			return;
		}
		// gotArray's length, not the price list's, decides when everything counts as claimed.
		if (firstIndex >= gotArray.length) {
			firstText.setText("奖励已全部领取");
		} else {
			firstText.setText(Html.fromHtml(String.format("下一档奖励：充值%1$d点 %2$s",
					model.getActivityPriceList()[firstIndex],
					RewardType.getRewardContent(model.getActivityRewardList()[firstIndex]))));
		}
	}

	private void showTiers() {
		if (model == null) {
			return;
		}
		for (int i = 0; i < tierTexts.length; i++) {
			int price = model.getActivityPriceList()[i];
			String state = "";
			// Tiers beyond gotArray's length, and every tier before the flags arrive, show no
			// state.
			if (gotArray != null && i < gotArray.length) {
				// Claimed wins; otherwise charge points are checked against the price: 300 points
				// with price 500 gives 未达成, and with price 300 gives 可领取.
				state = gotArray[i] == 1 ? "（已领取）" : chargePoint >= price ? "（可领取）" : "（未达成）";
				if (gotArray[i] == 1) {
					setImageViewFilter(i);
				}
			}
			tierTexts[i].setText(Html.fromHtml(String.format("充值%1$d点：%2$s%3$s", price,
					RewardType.getRewardContent(model.getActivityRewardList()[i]), state)));
		}
	}
}
