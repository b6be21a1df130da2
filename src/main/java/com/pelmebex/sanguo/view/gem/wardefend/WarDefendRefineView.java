/*
 * Shows the refine screen of three war-defend items and prices its gold refines from the day's
 * high-grade count in GemRefineModelData, which each read fetches fresh from GameModel. The
 * controller created after inflation attaches the listeners through the set…Listener methods and
 * drives show, updatePrice and the other updates. show remembers the item so that updatePrice can
 * redraw its line. Gold prices rise one step for every ten refines of the day.
 */
package com.pelmebex.sanguo.view.gem.wardefend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.gem.GemRefineModelData;
import com.pelmebex.sanguo.view.GameViewBase;

/**
 * 战守器械炼魂: 拒马、法阵、橹盾 (items 6, 7, 8).
 */
public class WarDefendRefineView extends GameViewBase<IWarDefendRefineView> implements IWarDefendRefineView {

	/** 高级炼魂每日次数 */
	private static final int GOLD_TIMES = 40;
	/** 高级炼魂单价，每10次一档 */
	private static final int[] GOLD_PRICES = { 40, 70, 100, 130 };
	/** 低级炼魂消耗的军团功勋 */
	private static final int LEGION_MONEY_COST = 200;
	/** 每层炼魂所需经验 */
	private static final int EXP_PER_LEVEL = 100;
	/**
	 * Indexed by item id minus 6, so id 7 is 法阵.
	 */
	private static final String[] NAMES = { "拒马", "法阵", "橹盾" };

	private Button[] items;
	private Button lowButton, highButton;
	private TextView info, goldPrice, legionPrice, legionMoney, counts;
	private int shownItem = -1;

	public WarDefendRefineView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		items = new Button[] { (Button) findViewById(R.id.wardefend_item_6), (Button) findViewById(R.id.wardefend_item_7),
				(Button) findViewById(R.id.wardefend_item_8) };
		lowButton = (Button) findViewById(R.id.wardefend_refine_low);
		highButton = (Button) findViewById(R.id.wardefend_refine_high);
		info = (TextView) findViewById(R.id.wardefend_info);
		goldPrice = (TextView) findViewById(R.id.wardefend_gold_price);
		legionPrice = (TextView) findViewById(R.id.wardefend_legion_price);
		legionMoney = (TextView) findViewById(R.id.wardefend_legion_money);
		counts = (TextView) findViewById(R.id.wardefend_counts);
		// Made last, once every view it wires up has been found.
		setController(new WarDefendRefineViewController(this));
	}

	private GemRefineModelData data() {
		return GameModel.getInstance().getModelDataRoot().getGemRefineModelData();
	}

	private static int goldPrice(int used) {
		// The tier is used/10, capped at the last one. With 0 to 9 used a refine costs 40, with 25
		// used it costs 100, and with 35 or more it costs 130.
		return GOLD_PRICES[Math.min(used / 10, GOLD_PRICES.length - 1)];
	}

	@Override
	public void setItemOnClickListener(OnClickListener l) {
		for (Button item : items) {
			item.setOnClickListener(l);
		}
	}

	@Override
	public void show(int itemId) {
		shownItem = itemId;
		for (Button item : items) {
			// Each button's tag is parsed as its item id, so the tags must be numeric.
			item.setSelected(Integer.parseInt(item.getTag().toString()) == itemId);
		}
		// getSc() is indexed by the raw item id, so its array must reach index 8.
		GemRefineModelData.RefineItem item = data().getSc()[itemId];
		info.setText(String.format("%1$s  炼魂%2$s层  经验%3$s/%4$s", NAMES[itemId - 6], item.getLv(), item.getEx(),
				EXP_PER_LEVEL));
	}

	@Override
	public void setRefineButtonOnClickListener(OnClickListener l) {
		lowButton.setOnClickListener(l);
		highButton.setOnClickListener(l);
	}

	@Override
	public int getGoldCost() {
		return goldPrice(data().getzsun());
	}

	@Override
	public int getGold_10() {
		int gold = 0;
		for (int i = 0; i < 10; i++) {
			// Each of the ten refines is priced at its own tier. With 8 used this is 40+40+70×8 =
			// 640.
			gold += goldPrice(data().getzsun() + i);
		}
		return gold;
	}

	@Override
	public int[] getGold_all() {
		int have = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGold();
		int count = 0;
		int gold = 0;
		// The loop stops at the daily cap of 40 or at the first refine the gold can't cover. With
		// 35 used and 300 gold it counts 2 refines for 260.
		for (int used = data().getzsun(); used < GOLD_TIMES && gold + goldPrice(used) <= have; used++) {
			gold += goldPrice(used);
			count++;
		}
		return new int[] { count, gold };
	}

	@Override
	public int getLegionMoneyCost() {
		return LEGION_MONEY_COST;
	}

	@Override
	public void updatePrice() {
		goldPrice.setText(String.format("高级炼魂：%1$s金币", getGoldCost()));
		legionPrice.setText(String.format("低级炼魂：%1$s军团功勋", getLegionMoneyCost()));
		counts.setText(String.format("今日已用：高级%1$s/40，低级%2$s/30", data().getzsun(), data().getzlun()));
		if (shownItem != -1) {
			show(shownItem);
		}
	}

	@Override
	public void updateJunTuanGongXun(int value) {
		legionMoney.setText(String.format("军团功勋：%1$s", value));
	}

	@Override
	public void levelUp() {
		// Appends to the current item line, so the mark lasts until show or updatePrice rewrites
		// it.
		info.append("  升级！");
	}
}
