/*
 * Builds the reward-ranking screen: two lists backed by the left and right adapters, a button that
 * switches the left list between the current and next level, and a button that claims the reward.
 * onFinishInflate finds the child views, creates the adapters, fills them in initData and then
 * attaches a RewardRankingController, whose handler reports the claim result. Both lists share the
 * rank table from DonateResourceRawMgr. Their amounts differ only by efficiency, taken from the
 * exp entry at index SpanNetHelp.level.
 */
package com.pelmebex.sanguo.view.SpanNetDonate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.spanNetDonate.DonateExpModel;
import com.pelmebex.sanguo.model.spanNetDonate.DonateResourceRawMgr;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.ToastMgr;

public class RewardRankingView extends GameViewBase<IRewardRanking> implements IRewardRanking {
	private TextView sealkine_pmjl_level1;
	private TextView sealkine_pmjl_level2;
	private ListView sealkine_pmjl_ranking_lv1;
	private ListView sealkine_pmjl_ranking_lv2;
	private RewardRankingLeftAdapter leftAdapter;
	private RewardRankingRightAdapter rightAdapter;
	private Button sealkine_pmjl_level_bt;
	private Button sealkine_pmjl_award_bt;
	private double efficiency;
	private boolean showingCurrentLevel = true;
	
	public RewardRankingView(Context context) {
		super(context);
	}

	public RewardRankingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RewardRankingView(Context context, AttributeSet attrs, int defStyle) {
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
		// initView must run first, since initData and the adapters' setup write to the views it
		// finds.
		initView();
		leftAdapter = new RewardRankingLeftAdapter(GameMain.getInstance().getActivity());
		rightAdapter = new RewardRankingRightAdapter(GameMain.getInstance().getActivity());
		initData();
		setController(new RewardRankingController(this));
	}
	
	private void initData(){
		sealkine_pmjl_level1.setText(String.format("奖励（封禅台等级：%1$s级）", SpanNetHelp.level));
		sealkine_pmjl_level2.setText(String.format("奖励（封禅台等级：%1$s级）", SpanNetHelp.level));
		final DonateExpModel[] dems = DonateResourceRawMgr.getInstance().getExp();
		// The exp array is indexed by level, so it must hold more than level entries.
		efficiency = dems[SpanNetHelp.level].getEffect();
		final int[][][] ranks = DonateResourceRawMgr.getInstance().getRank();
		leftAdapter.setData(ranks,efficiency);
		sealkine_pmjl_ranking_lv1.setAdapter(leftAdapter);
		sealkine_pmjl_level_bt.setText("下一等级");
		rightAdapter.setData(ranks,efficiency);
		sealkine_pmjl_ranking_lv2.setAdapter(rightAdapter);
		// Drp -1 or 0 selects row 0, and 1 to 9 select row Drp-1. From 10 up it selects row 5,
		// which with the adapter's offset Drp-6 is labelled rank Drp, e.g. Drp 15 selects row 5,
		// shown as rank 15.
		sealkine_pmjl_ranking_lv2.setSelection(SpanNetHelp.Drp==-1?0:(SpanNetHelp.Drp>=10?5:(SpanNetHelp.Drp-1<0?0:SpanNetHelp.Drp-1)));
		sealkine_pmjl_level_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// True while the left list shows the current level; each click toggles
				// it between the current and the next level.
				if(showingCurrentLevel){
					// The next level is offered only while level+1 is a valid index into dems;
					// otherwise a toast is shown and the state is left as it was.
					if(SpanNetHelp.level >= (dems.length-1)){
						ToastMgr.getInstance().showToast("已是最高等级");
					}else{
						showingCurrentLevel = false;
						sealkine_pmjl_level_bt.setText("上一等级");
						sealkine_pmjl_level1.setText(String.format("奖励（封禅台等级：%1$s级）", SpanNetHelp.level+1));
						// Only the efficiency changes; the rank table stays the same, and
						// setAdapter is called again so the list redraws.
						leftAdapter.setData(ranks, dems[SpanNetHelp.level+1].getEffect());
						sealkine_pmjl_ranking_lv1.setAdapter(leftAdapter);
					}
				}else{
					showingCurrentLevel = true;
					sealkine_pmjl_level_bt.setText("下一等级");
					sealkine_pmjl_level1.setText(String.format("奖励（封禅台等级：%1$s级）", SpanNetHelp.level));
					leftAdapter.setData(ranks, dems[SpanNetHelp.level].getEffect());
					sealkine_pmjl_ranking_lv1.setAdapter(leftAdapter);
				}
			}
		});
		
		sealkine_pmjl_award_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The second argument, 18905, matches the message id that the controller's handler
				// binds to.
				GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8905),18905);
			}
		});
	}
	
	private void initView(){
		sealkine_pmjl_level1 = (TextView)findViewById(R.id.sealkine_pmjl_level1);
		sealkine_pmjl_level2 = (TextView)findViewById(R.id.sealkine_pmjl_level2);
		sealkine_pmjl_ranking_lv1 = (ListView)findViewById(R.id.sealkine_pmjl_ranking_lv1);
		sealkine_pmjl_ranking_lv2 = (ListView)findViewById(R.id.sealkine_pmjl_ranking_lv2);
		sealkine_pmjl_level_bt = (Button)findViewById(R.id.sealkine_pmjl_level_bt);
		sealkine_pmjl_award_bt = (Button)findViewById(R.id.sealkine_pmjl_award_bt);
	}
}
