/*
 * Shows a popup listing the results of a batch of refinement attempts. After inflation it looks up
 * the row container and the close button; the button clears the stage's child window. addInfo
 * rebuilds the list with one styled line per result row, using getResult and getResultEnd to turn
 * codes into text.
 */
package com.pelmebex.sanguo.view.general.deputyAttr;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.castle.checkpoint.IContinousAttackInfoView;

public class FreedomTenArrView extends GameViewBase<IContinousAttackInfoView> {

	private LinearLayout freedomContinousAttackInfos = null;
	private ImageView freedomContinousAttackClose = null;
	private TextView freedomContinousAttack = null;

	public FreedomTenArrView(Context context, AttributeSet attrs) {
		super(context, attrs);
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
		init();
	}
	
	private void init() {
		freedomContinousAttackInfos = (LinearLayout) this.findViewById(R.id.freedom_llAttackInfos);
		freedomContinousAttackClose = (ImageView) this.findViewById(R.id.freedom_ivContinousAttackClose);
		
		freedomContinousAttackClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Passing null clears the child window, which closes this popup.
				GameMain.getInstance().getGameStage().setChildWindow(null, true);
			}
		});
	}
	
	/**
	 * 添加信息
	 * 
	 * */
	public void addInfo(int[][] info,boolean goldWash,String type) {
		// Clears earlier rows so that repeated calls replace the list instead of appending to it.
		freedomContinousAttackInfos.removeAllViews();
		String format;
		// The gold flag picks the cost wording. In the template, %% gives a literal percent sign
		// after the value.
		if(goldWash){
			 format = "金币洗炼第%1$s次：洗炼%2$s，金币-50，%3$s%4$s%%";
		}else{
			format = "普通洗炼第%1$s次：洗炼%2$s，炼阵石-5，%3$s%4$s%%";
		}
		for(int i = 0; i < info.length;i++) {
			TextView infoTv = new TextView(getContext());
			infoTv.setGravity(Gravity.CENTER_HORIZONTAL);
			infoTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			infoTv.setTextColor(Color.parseColor("#d7c79f"));
			// A first element above 1 is an end message and uses getResultEnd. Otherwise the row
			// is numbered i+1, with row[1] divided by 100. For example, i=0, row {1, 250} gives
			// "第1次：洗炼成功…" followed by the type and "2.5%".
			if(info[i][0]>1){
				infoTv.setText(getResultEnd(info[i][0]));
			}else{
				infoTv.setText(String.format(format, (i + 1),getResult(info[i][0]),type,info[i][1]/100.0));
			}
			freedomContinousAttackInfos.addView(infoTv);
		}
	}

	/**
	 * Code 0 gives failure and 1 gives success; any other code gives an empty string.
	 */
	public String getResult(int type) {
		String temp = "";
		switch (type) {
		case 0:
			temp = "失败";
			break;
		case 1:
			temp = "成功";
			break;
		}
		return temp;
	}
	/**
	 * Codes 2 to 4 give an end reason. Other values give an empty string, which leaves a blank
	 * row.
	 */
	public String getResultEnd(int type){
		String state = "";
		switch (type) {
		case 2:
			state="该副属值已达到上限！洗炼结束";
			break;
		case 3:
			state="炼阵石不足！洗炼结束";
			break;
		case 4:
			state="金币不足！洗炼结束";
			break;
		}
		
		return state;
	}
}
