/*
 * The controller calls the setters: setAwardlistData draws the event time and one line per rank,
 * setRanklistData fills the list, and setMyselfRanklist stores the player's rank and claimed flag.
 * awards, myRank and claimed are shared state that showButtons re-reads after each of those calls
 * and at inflation, so the claim and "my rank" buttons follow whatever data has arrived. Reward
 * text goes through the controller's getRewards, so rewards() works only after onFinishInflate has
 * created the controller.
 */
package com.pelmebex.sanguo.view.ranklist;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.chargeRankling.ChargeRanklingModelData;
import com.pelmebex.sanguo.model.chargeRankling.RechageAwardEventModelData;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.ToastMgr;

import org.json.JSONArray;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The recharge ranking screen (root of R.layout.recharge_ranklist): the event's time, the awards
 * by rank, the ranking and the player's own line, with the claim, "my rank" (-6701) and
 * explanation (-6702) buttons.
 */
public class RankListView extends GameViewBase<IRankListView> implements IRankListView {

	private TextView timeText, myselfText;
	private LinearLayout awardList;
	private ListView rankList;
	private Button getBtn, mineBtn;
	private ArrayAdapter<String> adapter;
	private RankListController controller;

	/**
	 * Null until setAwardlistData; the claim click reads its edit time, which is why showButtons
	 * keeps that button disabled while it is null.
	 */
	private RechageAwardEventModelData awards = null;
	/** The player's rank, 0 when unranked. */
	private int myRank = 0;
	/**
	 * Taken from the player's line: true when its fourth value is 1.
	 */
	private boolean claimed = false;

	public RankListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		timeText = (TextView) findViewById(R.id.ranklist_time);
		myselfText = (TextView) findViewById(R.id.ranklist_myself);
		awardList = (LinearLayout) findViewById(R.id.ranklist_awards);
		rankList = (ListView) findViewById(R.id.ranklist_list);
		getBtn = (Button) findViewById(R.id.ranklist_get);
		mineBtn = (Button) findViewById(R.id.ranklist_mine);
		adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1);
		rankList.setAdapter(adapter);
		getBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends the event's edit time with 6703 and waits for 16703; showButtons enables
				// this button only once awards is set.
				GameMain.getInstance().sendMsgToServer(
						ProtocolDefine.makeProtocolMsg(6703, awards.getActivityEditTime()), 16703);
			}
		});
		mineBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ranks are 1-based and list positions 0-based, so rank 5 posts 4; the button is
				// enabled only for myRank > 0, so the posted index is at least 0.
				GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessageInt(-6701, myRank - 1));
			}
		});
		findViewById(R.id.ranklist_explain).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-6702));
			}
		});
		findViewById(R.id.ranklist_close).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the main window closes the screen, which RankListViewCreator put there.
				GameMain.getInstance().getGameStage().setMainWindow(null, true);
			}
		});
		// Runs before any data arrives: with awards null and myRank 0, both buttons start
		// disabled.
		showButtons();
		controller = new RankListController(this);
		setController(controller);
	}

	@Override
	public void sendToastErr(String msg) {
		ToastMgr.getInstance().showToast(msg);
	}

	@Override
	public void setAwardlistData(RechageAwardEventModelData data) {
		awards = data;
		// Times are in seconds; multiplying by 1000L makes the product a long before Date gets it,
		// so large values don't overflow int.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		timeText.setText(String.format("活动时间：%1$s 至 %2$s",
				format.format(new Date(data.getActivityOpenTime() * 1000L)),
				format.format(new Date(data.getActivityCloseTime() * 1000L))));
		awardList.removeAllViews();
		// Line i also reads the extra list's entry i, so that list must be at least as long as the
		// reward list; an empty extra entry adds no surprise part.
		for (int i = 0; i < data.getActivityRewardList().length; i++) {
			String text = String.format("第%1$d名：%2$s", i + 1, rewards(data.getActivityRewardList()[i]));
			int[][] extra = data.getActivityExtraRewardList()[i];
			if (extra.length > 0) {
				text += " 惊喜奖励：" + rewards(extra);
			}
			TextView line = new TextView(getContext());
			line.setTextColor(getResources().getColor(R.color.panel_text));
			// Html.fromHtml renders whatever markup getRewards puts in the text.
			line.setText(Html.fromHtml(text));
			awardList.addView(line);
		}
		showButtons();
	}

	private String rewards(int[][] rows) {
		String text = "";
		for (int i = 0; i < rows.length; i++) {
			JSONArray reward = new JSONArray();
			for (int v : rows[i]) {
				reward.put(v);
			}
			// Each row becomes a JSONArray for the controller, and the results are joined with
			// commas: rows {{1,100},{2,5}} give getRewards([1,100]) + "," + getRewards([2,5]).
			text += (i == 0 ? "" : ",") + controller.getRewards(reward);
		}
		return text;
	}

	@Override
	public void setRanklistData(ChargeRanklingModelData[] data) {
		// Clearing first makes each call replace the whole list; ArrayAdapter refreshes the
		// ListView on add by default.
		adapter.clear();
		for (ChargeRanklingModelData line : data) {
			adapter.add(String.format("第%1$d名  %2$s  %3$d", line.getRank(), line.getPlayerName(), line.getChargePoint()));
		}
	}

	@Override
	public void setMyselfRanklist(JSONArray myself) {
		// optInt yields 0 for missing or non-numeric entries, so a short array reads as unranked
		// and unclaimed.
		myRank = myself.optInt(0);
		claimed = myself.optInt(3) == 1;
		myselfText.setText(String.format("我的排名：%1$s  充值：%2$d%3$s",
				myRank > 0 ? "第" + myRank + "名" : "未上榜", myself.optInt(2), claimed ? "（奖励已领取）" : ""));
		showButtons();
	}

	@Override
	public void setListItemPosition(int position) {
		rankList.setSelection(position);
	}

	/** Claim only with a rank that has awards and nothing claimed yet; "my rank" only when ranked. */
	private void showButtons() {
		// E.g. with five award ranks, an unclaimed rank 3 enables claiming, while rank 6 or rank 0
		// does not.
		getBtn.setEnabled(awards != null && myRank > 0 && myRank <= awards.getActivityRewardList().length && !claimed);
		mineBtn.setEnabled(myRank > 0);
	}
}
