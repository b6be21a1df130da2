/*
 * Shows the donation activity. The open and reward periods come from SpanNetHelp at inflate, the
 * live values arrive through updateData, and one of four images is shown by building level. While
 * attached, the view listens to the per-second server tick and re-requests 8902 seventy seconds
 * after each update. The donate button opens a one-card PageCard, and the special button posts
 * message -3900 with type 23 to the main thread.
 */
package com.pelmebex.sanguo.view.SpanNetDonate;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.common.TimeTickTask;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.PageCard;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CountrySealKingView extends GameViewBase<ICountrySealKing>
		implements ICountrySealKing ,TimeTickTask.TimeTickListener{
	private TextView seal_fengtai_level_tv, seal_leiji_jianzhuzhi_tv,
			seal_dao_jishi_tv, seal_genren_donate_tv, seal_genren_donate_mingci;
	private TextView seal_daibi_num_tv;
	private TextView seal_start_action_time_tv, seal_start_reward_time_tv;
	private Button seal_donate_bt,seal_action_spc_bt;
	private ImageView seal_daibi_img_1, seal_daibi_img_2, seal_daibi_img_3,seal_daibi_img_4;
	/**
	 * The server-time second at which the next 8902 request is sent. updateData sets it.
	 */
	private long nextRefreshTime ;
	public CountrySealKingView(Context context) {
		super(context);
	}

	public CountrySealKingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CountrySealKingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registration on attach and removal on detach mean onTimeTick only runs while the view is
		// shown.
		GameMain.getInstance().addTimeTickListener(this);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		GameMain.getInstance().removeTimeTickListener(this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initView();
		seal_donate_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Builds a PageCard with the single card sealkine_donate under index 1, selects
				// it, and shows it as a child window of the game stage.
				PageCard pageCard = new PageCard(GameMain.getInstance().getActivity());
				pageCard.addCard("捐献", R.layout.sealkine_donate, 1);
				pageCard.setPageCardType(1);
				pageCard.selectCard(1);
				GameMain.getInstance().getGameStage().setChildWindow(pageCard,true);
			}
		});
		seal_action_spc_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", 23);
				GameMain.getInstance().sendMsgToMainThread(
				MessageFactory.createMessage(-3900,bundle));
			}
		});
		// The controller is set after initView and the listeners are in place.
		setController(new CountrySealKingController(this));
	}

	private void initView() {
		seal_fengtai_level_tv = (TextView) this
				.findViewById(R.id.seal_fengtai_level_tv);
		seal_leiji_jianzhuzhi_tv = (TextView) this
				.findViewById(R.id.seal_leiji_jianzhuzhi_tv);
		seal_dao_jishi_tv = (TextView) this
				.findViewById(R.id.seal_dao_jishi_tv);
		seal_genren_donate_tv = (TextView) this
				.findViewById(R.id.seal_genren_donate_tv);
		seal_genren_donate_mingci = (TextView) this
				.findViewById(R.id.seal_genren_donate_mingci);
		seal_daibi_num_tv = (TextView) this
				.findViewById(R.id.seal_daibi_num_tv);
		seal_start_reward_time_tv = (TextView) this
				.findViewById(R.id.seal_start_reward_time_tv);
		seal_start_action_time_tv = (TextView) this
				.findViewById(R.id.seal_start_action_time_tv);
		seal_donate_bt = (Button) this.findViewById(R.id.seal_donate_bt);
		seal_action_spc_bt=(Button) this.findViewById(R.id.seal_action_spc_bt);
		
		seal_daibi_img_1 = (ImageView) this.findViewById(R.id.seal_daibi_img_1);
		seal_daibi_img_2 = (ImageView) this.findViewById(R.id.seal_daibi_img_2);
		seal_daibi_img_3 = (ImageView) this.findViewById(R.id.seal_daibi_img_3);
		seal_daibi_img_4 = (ImageView) this.findViewById(R.id.seal_daibi_img_4);
		
		// The times are read once at inflate. The donation period runs from actionStart to
		// actionDonateEnd, and the reward period from actionDonateEnd to actionEnd. Later changes
		// to these fields do not appear until the view is inflated again.
		seal_start_action_time_tv.setText(Html.fromHtml(String.format(
				"<font color='#e0a338'>捐献开放时间:%1$s-%2$s</font>",getStringDate(SpanNetHelp.actionStart), getStringDate(SpanNetHelp.actionDonateEnd))));
		seal_start_reward_time_tv.setText(Html.fromHtml(String.format(
				"<font color='#e0a338'>领取奖励时间:%1$s-%2$s</font>",getStringDate(SpanNetHelp.actionDonateEnd), getStringDate(SpanNetHelp.actionEnd))));
		
	}
	
	/**
	 * The input is in seconds and is multiplied by 1000 for Date. Because seconds is a long, the
	 * product cannot overflow an int. A new formatter is made per call and uses the default time
	 * zone.
	 */
	public String getStringDate(long seconds) {
	    Date date = new Date(seconds*1000);
	    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
	    return formatter.format(date);
	}

	@Override
	public void updateData(Bundle bundle) {
		seal_fengtai_level_tv.setText(Html.fromHtml(String.format(
				"<font color='#cdcbc8'>封禅台等级:</font><font color='#e0a338'>%1$s</font>",bundle.getInt("ftl"))));
		seal_leiji_jianzhuzhi_tv.setText(Html.fromHtml(String.format(
				"<font color='#cdcbc8'>累计建筑值:</font><font color='#e0a338'>%1$s/%2$s</font>",bundle.getLong("cbv"), bundle.getLong("sbv"))));
		// The fixed 70-second text matches the +70 used below to schedule the next refresh.
		seal_dao_jishi_tv.setText(Html.fromHtml(
				"<font color='#cdcbc8'>刷新时间间隔:</font><font color='#e0a338'>70秒</font>"));
		seal_genren_donate_tv.setText(Html.fromHtml(String.format(
				"<font color='#cdcbc8'>个人捐献点:</font><font color='#e0a338'>%1$s</font>",bundle.getInt("pdv"))));
		seal_daibi_num_tv.setText(Html.fromHtml(String.format(
				"<font color='#cdcbc8'>拥有岱币:</font><font color='#e0a338'>%1$s</font>",bundle.getInt("pdcn"))));
		seal_genren_donate_mingci.setText(Html.fromHtml(String.format(
				"<font color='#cdcbc8'>我的排名:</font><font color='#e0a338'>%1$s</font>",bundle.getInt("drp"))));
		// For example, a server time of 1000 schedules the next request at 1070. onTimeTick
		// compares for exact equality with this value.
		nextRefreshTime=GameModel.getInstance().getModelDataRoot().getGameInfoModelData().getCurrentServerTime()+70;
		int ftl=bundle.getInt("ftl");
		// The bands are 20–39 for image 1, 40–59 for image 2, 60–79 for image 3 and 80 or more for
		// image 4. A level below 20 matches no branch, so all four images keep their previous
		// visibility.
		if(ftl>=20 && ftl <40){
			seal_daibi_img_1.setVisibility(View.VISIBLE);
			seal_daibi_img_2.setVisibility(View.GONE);
			seal_daibi_img_3.setVisibility(View.GONE);
			seal_daibi_img_4.setVisibility(View.GONE);
		}else if(ftl >=40 && ftl <60){
			seal_daibi_img_1.setVisibility(View.GONE);
			seal_daibi_img_2.setVisibility(View.VISIBLE);
			seal_daibi_img_3.setVisibility(View.GONE);
			seal_daibi_img_4.setVisibility(View.GONE);
		}else if( ftl >=60 && ftl <80){
			seal_daibi_img_1.setVisibility(View.GONE);
			seal_daibi_img_2.setVisibility(View.GONE);
			seal_daibi_img_3.setVisibility(View.VISIBLE);
			seal_daibi_img_4.setVisibility(View.GONE);
		}else if(ftl>=80){
			seal_daibi_img_1.setVisibility(View.GONE);
			seal_daibi_img_2.setVisibility(View.GONE);
			seal_daibi_img_3.setVisibility(View.GONE);
			seal_daibi_img_4.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onTimeTick(long currentServerTime) {
		// Exact equality means the refresh fires only if a tick lands on that very second; the
		// reply then calls updateData, which schedules the next one.
		if(currentServerTime==nextRefreshTime){
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8902), 18902);
		}
	}
}
