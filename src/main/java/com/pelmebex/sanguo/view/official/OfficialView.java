/*
 * Shows the player's office from PlayerInfoData and the OfficeRaw level table, with salary and
 * promotion buttons whose listeners the controller attaches. showOfficial runs on every attach, so
 * the office, prestige and salary lines are redrawn each time the view is shown. Request outcomes
 * come back through recordOfficeInfo, setGetSalaryTip and office_levelUp_award.
 */
package com.pelmebex.sanguo.view.official;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.playerInfo.PlayerInfoData;
import com.pelmebex.sanguo.rawdata.common.OfficeRaw;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.ToastMgr;

/**
 * 官职: the root of mcsubsystem_official. The office, the prestige the next one needs, the daily
 * salary (drawn once a day) and promotion.
 */
public class OfficialView extends GameViewBase<IOfficialView> implements IOfficialView {

	/** The top office level. */
	private static final int MAX_LEVEL = 72;

	private TextView name, prestige, salary, tip, record;
	private Button getSalary, promote;

	public OfficialView(Context context) {
		super(context);
	}

	public OfficialView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		name = (TextView) findViewById(R.id.official_name);
		prestige = (TextView) findViewById(R.id.official_prestige);
		salary = (TextView) findViewById(R.id.official_salary);
		tip = (TextView) findViewById(R.id.official_tip);
		record = (TextView) findViewById(R.id.official_record);
		getSalary = (Button) findViewById(R.id.official_get_salary);
		promote = (Button) findViewById(R.id.official_promote);
		// Made last, so every view it may touch has already been looked up.
		setController(new OfficialViewController(this));
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		showOfficial();
	}

	@Override
	public void setOffGetSalaryBTListener(OnClickListener listener) {
		getSalary.setOnClickListener(listener);
	}

	@Override
	public void setGetSalaryTip() {
		ToastMgr.getInstance().showToast("今日俸禄已领取，请明日再来");
	}

	@Override
	public void setOffPromotedBTListener(OnClickListener listener) {
		promote.setOnClickListener(listener);
	}

	@Override
	public void setOffTip(boolean show) {
		tip.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public void recordOfficeInfo(int level, int result) {
		// Case 0 names the office at level, while case 1 names level+1 and its prestige. So level
		// is read as the office reached on success and as the current office on a shortfall.
		switch (result) {
			case 0:
				record.setText("升迁为" + office(level).getName());
				break;
			case 1:
				record.setText(String.format("升迁%1$s需要威望%2$s", office(level + 1).getName(),
						office(level + 1).getRequireWeiWang()));
				break;
			case 2:
				record.setText("已是最高官职");
				break;
			default:
				record.setText("升迁失败");
		}
	}

	@Override
	public void showOfficial() {
		PlayerInfoData player = player();
		int level = player.getOfficialLevel();
		name.setText("官职：" + office(level).getName());
		// At the top level there is no next office, so only the prestige is shown and the tip is
		// hidden. Below it, 900 prestige against a need of 1000 reads 900/1000 and leaves the tip
		// hidden.
		if (level >= MAX_LEVEL) {
			prestige.setText("威望：" + player.getWeiwang());
			setOffTip(false);
		} else {
			int need = office(level + 1).getRequireWeiWang();
			prestige.setText(String.format("威望：%1$s/%2$s", player.getWeiwang(), need));
			// The tip shows as soon as prestige reaches the need, an exact match included.
			setOffTip(player.getWeiwang() >= need);
		}
		setOfficialSalary();
	}

	@Override
	public int getSalary() {
		return GameModel.getInstance().getModelDataRoot().getKingOffcialRankList().getSalary();
	}

	@Override
	public void office_levelUp_award() {
		ToastMgr.getInstance().showToast("恭喜主公升迁为" + office(player().getOfficialLevel()).getName());
	}

	@Override
	public void setOfficialSalary() {
		// The drawn flag only picks the status text; the amount always comes from the rank list's
		// salary.
		salary.setText(String.format("俸禄：%1$s银币/天（%2$s）", getSalary(), player().isDrawedSalary() ? "今日已领取" : "今日未领取"));
	}

	private static PlayerInfoData player() {
		return GameModel.getInstance().getModelDataRoot().getPlayerInfoData();
	}

	private static OfficeRaw.OfficeLevelData office(int level) {
		// The table is indexed by the level itself, so MAX_LEVEL must be a valid index.
		return OfficeRaw.getOfficeLevelDatas()[level];
	}
}
