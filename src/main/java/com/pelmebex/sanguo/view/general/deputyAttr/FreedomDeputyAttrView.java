/*
 * Lets the player pick one of four accessory attributes of the freedom formation and send requests
 * to activate or wash it. It then shows what the controller passes back: the gold, each
 * attribute's value or locked state, and the ten-wash results. The chosen attribute is sent as the
 * radio button's index in its group, so the group's children must be the four buttons in
 * ATTR_NAMES order.
 */
package com.pelmebex.sanguo.view.general.deputyAttr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.general.FreedomPositionModleData;
import com.pelmebex.sanguo.view.GameViewBase;

/**
 * 自由阵副属性洗炼: the formation's accessory attributes, activated and washed one at a time,
 * with 炼阵石 or with gold, once or ten times.
 */
public class FreedomDeputyAttrView extends GameViewBase<IFreedomDeputyAttr> implements IFreedomDeputyAttr {

	/** The accessory attributes by type. */
	private static final String[] ATTR_NAMES = { "物理攻击", "物理防御", "策略攻击", "策略防御" };

	private TextView gold;
	private RadioGroup attrs;
	private CheckBox ten;
	/** Whether the last wash sent was a gold wash. */
	private boolean goldWash;

	public FreedomDeputyAttrView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		gold = (TextView) findViewById(R.id.freedom_deputy_gold);
		attrs = (RadioGroup) findViewById(R.id.freedom_deputy_attrs);
		ten = (CheckBox) findViewById(R.id.freedom_deputy_ten);
		// A button is checked from the start so that selected() always has a choice to send.
		attrs.check(R.id.freedom_deputy_attr_0);
		findViewById(R.id.freedom_deputy_activate).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8203, selected()), 18203);
			}
		});
		OnClickListener wash = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both wash buttons share this listener. The clicked id alone decides between a
				// gold wash and a stone wash, and the choice is kept for the ten-wash dialog.
				goldWash = v.getId() == R.id.freedom_deputy_wash_gold;
				GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8204, selected(),
						goldWash ? 1 : 0, ten.isChecked() ? 1 : 0), 18204);
			}
		};
		findViewById(R.id.freedom_deputy_wash).setOnClickListener(wash);
		findViewById(R.id.freedom_deputy_wash_gold).setOnClickListener(wash);
		// Gold is filled from the model at once, before any update arrives.
		updateGold(GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGold());
		setController(new FreedomDeputyAttController(this));
	}

	private int selected() {
		// The requests send the checked button's position in the group, 0 to 3.
		return attrs.indexOfChild(findViewById(attrs.getCheckedRadioButtonId()));
	}

	@Override
	public void updateGold(int value) {
		gold.setText(String.format("金币：%1$s", value));
	}

	@Override
	public void setFreedomDeputyModleData(FreedomPositionModleData data) {
		int[] open = data.getAccessoryAttibuteLeftArray();
		float[] values = data.getAccessoryAttibuteArray();
		for (int type = 0; type < ATTR_NAMES.length; type++) {
			boolean isOpen = false;
			for (int i = 0; open != null && i < open.length; i++) {
				// An attribute is open when its type appears anywhere in the open list, and a null
				// list leaves all four locked. Stored values are shown divided by 100, so 250
				// reads 2.5%.
				isOpen |= open[i] == type;
			}
			((RadioButton) attrs.getChildAt(type)).setText(isOpen
					? String.format("%1$s %2$s%%", ATTR_NAMES[type], values[type] / 100)
					: ATTR_NAMES[type] + " 未开启");
		}
	}

	@Override
	public void showTenDialog(int[][] infos) {
		FreedomTenArrView result = (FreedomTenArrView) GameMain.getInstance().getActivity().getLayoutInflater()
				.inflate(R.layout.freedom_ten_arr, null);
		GameMain.getInstance().getGameStage().setChildWindow(result, true);
		// The title uses the attribute checked now, and goldWash from the last wash sent.
		result.addInfo(infos, goldWash, ATTR_NAMES[selected()]);
	}

	@Override
	public boolean getCheckBox() {
		return ten.isChecked();
	}
}
