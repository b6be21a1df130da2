/*
 * Shows seven council departments, each with a text label for level and general count, an image,
 * and a hidden row holding an upgrade button and an enter button. After inflation, initView looks
 * up the widgets and files each department's widgets into five parallel lists. Each department
 * sits at the same index 0..6 in every list, and that index is the department id passed to the
 * upgrade panel, the enter card and the label updates. Department images only react to taps after
 * the first updateData, and a tap shows that department's button row. A tap on the view itself
 * hides every row, and the donate image animates while donations remain.
 */
package com.pelmebex.sanguo.view.PrivyCouncil;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.model.provyCouncil.ProvyCouncilModel;
import com.pelmebex.sanguo.model.provyCouncil.ProvyDepartmentModel;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.FunctionPanel;
import com.pelmebex.sanguo.view.common.PageCard;

import java.util.ArrayList;

public class PrivyCouncilView extends GameViewBase<IPrivyCouncil> implements IPrivyCouncil {

	private ImageView help;// 帮助
	private ImageView close; // 关闭
	private TextView privy_yaoguan_level0, privy_kaiyang_level1, privy_yuheng_level2, privy_tianji_level3,
			privy_tianxuan_level4, privy_tianquang_level5, privy_tianshu_level6;//文字
	private ImageView privy_yaoguan, privy_kaiyang, privy_yuheng, privy_tianji, privy_tianxuan, privy_tianquang, privy_tianshu; //图片
	private ImageView privy_juanxiang;
	/**
	 * Parallel lists filled in initView in one department order, so one index reaches the same
	 * department's label, image, button row and both buttons.
	 */
	private ArrayList<TextView> tv_array = new ArrayList<TextView>();
	private ArrayList<LinearLayout> ll_array = new ArrayList<LinearLayout>();
	private ArrayList<Button> bt_updata_array = new ArrayList<Button>();
	private ArrayList<Button> bt_enter_array = new ArrayList<Button>();
	private ArrayList<ImageView> rl_array = new ArrayList<ImageView>();
	private LinearLayout privy_yaoguanbu_ll, privy_kaiyang_ll, privy_yuheng_ll, privy_tianji_ll, privy_tianxuan_ll,
			privy_tianquang_ll, privy_tianshu_ll;
	private Button privy_yaoguanbu_updata_bt, privy_kaiyang_updata_bt, privy_yuheng_updata_bt, privy_tianji_updata_bt,
			privy_tianxuan_updata_bt, privy_tianquang_updata_bt, privy_tianshu_updata_bt;
	private Button privy_yaoguanbu_enter_bt, privy_kaiyang_enter_bt, privy_yuheng_enter_bt, privy_tianji_enter_bt,
			privy_tianxuan_enter_bt, privy_tianquang_enter_bt, privy_tianshu_enter_bt;

	/**
	 * Taken from the donate image's background in initView; updateData starts or stops it.
	 */
	private AnimationDrawable donateAnim = null;

	/**
	 * Last model passed to updateData; null until the first call.
	 */
	private ProvyCouncilModel provyCouncilModel = null;

	public PrivyCouncilView(Context context, AttributeSet attrs, int defStyle) {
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

	public PrivyCouncilView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PrivyCouncilView(Context context) {
		super(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Children can only be found once inflation has finished, so lookups and listeners wait
		// for this callback, and the controller is created only after the views are wired.
		initView();
		setController(new PrivyCouncilController(this));
	}

	private void initView() {
		help = (ImageView) findViewById(R.id.privy_help);
		close = (ImageView) findViewById(R.id.privy_close);
		privy_yaoguan_level0 = (TextView) findViewById(R.id.privy_yaoguan_level);
		privy_yaoguanbu_ll = (LinearLayout) findViewById(R.id.privy_yaoguanbu_ll);
		privy_yaoguanbu_updata_bt = (Button) findViewById(R.id.privy_yaoguanbu_updata_bt);
		privy_yaoguanbu_enter_bt = (Button) findViewById(R.id.privy_yaoguanbu_enter_bt);
		privy_kaiyang_level1 = (TextView) findViewById(R.id.privy_kaiyang_level);
		privy_kaiyang_ll = (LinearLayout) findViewById(R.id.privy_kaiyang_ll);
		privy_kaiyang_updata_bt = (Button) findViewById(R.id.privy_kaiyang_updata_bt);
		privy_kaiyang_enter_bt = (Button) findViewById(R.id.privy_kaiyang_enter_bt);
		privy_yuheng_level2 = (TextView) findViewById(R.id.privy_yuheng_level);
		privy_yuheng_ll = (LinearLayout) findViewById(R.id.privy_yuheng_ll);
		privy_yuheng_updata_bt = (Button) findViewById(R.id.privy_yuheng_updata_bt);
		privy_yuheng_enter_bt = (Button) findViewById(R.id.privy_yuheng_enter_bt);
		privy_tianji_level3 = (TextView) findViewById(R.id.privy_tianji_level);
		privy_tianji_ll = (LinearLayout) findViewById(R.id.privy_tianji_ll);
		privy_tianji_updata_bt = (Button) findViewById(R.id.privy_tianji_updata_bt);
		privy_tianji_enter_bt = (Button) findViewById(R.id.privy_tianji_enter_bt);
		privy_tianxuan_level4 = (TextView) findViewById(R.id.privy_tianxuan_level);
		privy_tianxuan_ll = (LinearLayout) findViewById(R.id.privy_tianxuan_ll);
		privy_tianxuan_updata_bt = (Button) findViewById(R.id.privy_tianxuan_updata_bt);
		privy_tianxuan_enter_bt = (Button) findViewById(R.id.privy_tianxuan_enter_bt);
		privy_tianquang_level5 = (TextView) findViewById(R.id.privy_tianquang_level);
		privy_tianquang_ll = (LinearLayout) findViewById(R.id.privy_tianquang_ll);
		privy_tianquang_updata_bt = (Button) findViewById(R.id.privy_tianquang_updata_bt);
		privy_tianquang_enter_bt = (Button) findViewById(R.id.privy_tianquang_enter_bt);
		privy_tianshu_level6 = (TextView) findViewById(R.id.privy_tianshu_level);
		privy_tianshu_ll = (LinearLayout) findViewById(R.id.privy_tianshu_ll);
		privy_tianshu_updata_bt = (Button) findViewById(R.id.privy_tianshu_updata_bt);
		privy_tianshu_enter_bt = (Button) findViewById(R.id.privy_tianshu_enter_bt);

		privy_juanxiang = (ImageView) findViewById(R.id.privy_juanxiang);
		// The background is set from a resource and then read back; the cast below works only if
		// that resource inflates to an AnimationDrawable.
		privy_juanxiang.setBackgroundResource(R.drawable.privycouncil_donate_anim);
		donateAnim = (AnimationDrawable) privy_juanxiang.getBackground();

		privy_juanxiang.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens a one-page card holding the donate layout as a child window over this
				// screen.
				PageCard pageCard = new PageCard(GameMain.getInstance().getActivity());
				pageCard.addCard("捐献处", R.layout.privycouncil_donate_view, 1);
				pageCard.setPageCardType(1);
				pageCard.selectCard(1);
				GameMain.getInstance().getGameStage().setChildWindow(pageCard, true);

			}
		});
		help.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle data = new Bundle();
				data.putInt("type", 24);
				// Posts message -3900 to the main thread with type 24 in its bundle; the upgrade
				// panel's help posts the same message with type 25.
				GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-3900, data));
			}
		});
		// Fires for taps on this view that no child consumes, and hides every department's button
		// row.
		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setButtonVis();
			}
		});
		// The lookup order here does not matter; rl_array below is filled in department order.
		privy_yaoguan = (ImageView) findViewById(R.id.privy_yaoguan);
		privy_kaiyang = (ImageView) findViewById(R.id.privy_kaiyang);
		privy_tianji = (ImageView) findViewById(R.id.privy_tianji);
		privy_tianxuan = (ImageView) findViewById(R.id.privy_tianxuan);
		privy_tianquang = (ImageView) findViewById(R.id.privy_tianquang);
		privy_tianshu = (ImageView) findViewById(R.id.privy_tianshu);
		privy_yuheng = (ImageView) findViewById(R.id.privy_yuheng);

		close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				GameMain.getInstance().getGameStage().setMainWindow(null, true);

			}
		});
		// Clearing first keeps each list at exactly seven entries if initView runs again; later
		// code indexes 0..6 with no bounds check.
		tv_array.clear();
		rl_array.clear();
		ll_array.clear();
		bt_updata_array.clear();
		bt_enter_array.clear();
		tv_array.add(privy_yaoguan_level0);
		tv_array.add(privy_kaiyang_level1);
		tv_array.add(privy_yuheng_level2);
		tv_array.add(privy_tianji_level3);
		tv_array.add(privy_tianxuan_level4);
		tv_array.add(privy_tianquang_level5);
		tv_array.add(privy_tianshu_level6);
		rl_array.add(privy_yaoguan);
		rl_array.add(privy_kaiyang);
		rl_array.add(privy_yuheng);
		rl_array.add(privy_tianji);
		rl_array.add(privy_tianxuan);
		rl_array.add(privy_tianquang);
		rl_array.add(privy_tianshu);
		ll_array.add(privy_yaoguanbu_ll);
		ll_array.add(privy_kaiyang_ll);
		ll_array.add(privy_yuheng_ll);
		ll_array.add(privy_tianji_ll);
		ll_array.add(privy_tianxuan_ll);
		ll_array.add(privy_tianquang_ll);
		ll_array.add(privy_tianshu_ll);
		bt_updata_array.add(privy_yaoguanbu_updata_bt);
		bt_updata_array.add(privy_kaiyang_updata_bt);
		bt_updata_array.add(privy_yuheng_updata_bt);
		bt_updata_array.add(privy_tianji_updata_bt);
		bt_updata_array.add(privy_tianxuan_updata_bt);
		bt_updata_array.add(privy_tianquang_updata_bt);
		bt_updata_array.add(privy_tianshu_updata_bt);
		bt_enter_array.add(privy_yaoguanbu_enter_bt);
		bt_enter_array.add(privy_kaiyang_enter_bt);
		bt_enter_array.add(privy_yuheng_enter_bt);
		bt_enter_array.add(privy_tianji_enter_bt);
		bt_enter_array.add(privy_tianxuan_enter_bt);
		bt_enter_array.add(privy_tianquang_enter_bt);
		bt_enter_array.add(privy_tianshu_enter_bt);
		// Each listener keeps its own copy of i as tag, because the anonymous class needs a final
		// value; the third upgrade button, for example, opens the panel for department 2.
		for (int i = 0; i < bt_updata_array.size(); i++) {
			final int tag = i;
			bt_updata_array.get(i).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					addUpdataView(tag);
				}
			});
		}
		for (int i = 0; i < bt_enter_array.size(); i++) {
			final int tag = i;
			bt_enter_array.get(i).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					addEnterView(tag);

				}
			});
		}

	}

	/**
	 * Stores the chosen index in PrivyHelp.selectedDepartment before opening the card, so the inflated enter
	 * view can read which department was picked.
	 */
	private void addEnterView(int tag) {
		PrivyHelp.selectedDepartment = tag;
		PageCard pageCard = new PageCard(GameMain.getInstance().getActivity());
		pageCard.addCard("枢密院", R.layout.privycouncil_enter_view, 1);
		pageCard.setPageCardType(1);
		pageCard.selectCard(1);
		GameMain.getInstance().getGameStage().setChildWindow(pageCard, true);
	}

	/**
	 * Inflates the upgrade panel with no parent and gives it the department id before it is shown.
	 * It then wraps the panel in a FunctionPanel whose close button clears the child window, and
	 * sets that FunctionPanel as the child window.
	 */
	private void addUpdataView(int tag) {
		PrivyUpdataView _privyUpdataView = (PrivyUpdataView) GameMain.getInstance().getActivity()
				.getLayoutInflater().inflate(R.layout.privycouncil_updata_panel, null);
		_privyUpdataView.setDepartmentId(tag);

		FunctionPanel functionPanel = new FunctionPanel(this.getContext(), 2);
		functionPanel.addContentView(_privyUpdataView);
		functionPanel.setHelpGone();
		functionPanel.setCloseBtnOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				GameMain.getInstance().getGameStage().setChildWindow(null, false);
			}
		});
		functionPanel.setHelpBtnOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle data = new Bundle();
				data.putInt("type", 25);
				GameMain.getInstance().sendMsgToMainThread(
						MessageFactory.createMessage(-3900, data));
			}
		});

		GameMain.getInstance().getGameStage().setChildWindow(functionPanel, true);
	}

	@Override
	public void updateData(ProvyCouncilModel provyCouncilModel) {
		this.provyCouncilModel = provyCouncilModel;
		// Writes each label in the format "<level>级 武将<count>", so level 3 with 5 generals gives
		// "3级 武将5"; the model must hold at least seven departments.
		for (int i = 0; i < 7; i++) {
			
			tv_array.get(i).setText(
					String.format("%1$s级 武将%2$s", provyCouncilModel.getDepartments()[i].getLevel(),
							provyCouncilModel.getDepartments()[i].getGn()));
		}

			// Image listeners are attached here rather than in initView, so images ignore taps
			// until data arrives; each call replaces the previous listeners.
			for (int i = 0; i < 7; i++) {
				final int tag = i;
				rl_array.get(i).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						setButtonVisiable(tag);

					}
				});
			}
		// The animation runs while any donations remain; at zero or below it is stopped, but only
		// if it is running.
		if (provyCouncilModel.getRemainDonateTims() > 0) {
			donateAnim.start();
		} else {
			if (donateAnim.isRunning()) {
				donateAnim.stop();
			}
		}
	}

	/**
	 * Uses the same label format as updateData, but reads general_num from a department model; it
	 * does not store the model and does not touch listeners or the animation.
	 */
	@Override
	public void updateLevelData(ProvyDepartmentModel data) {
	
		for (int i = 0; i < 7; i++) {
			tv_array.get(i).setText(
					String.format("%1$s级 武将%2$s", data.getDepartments()[i].getLevel(),
							data.getDepartments()[i].getGeneral_num()));
		}
	}

	/**
	 * Shows the tapped department's button row and hides the other six. INVISIBLE keeps their
	 * layout space, so nothing shifts. The image listeners set in updateData call this.
	 */
	public void setButtonVisiable(int tag) {
		Log.i("privyView", "tag:" + tag);
		for (int i = 0; i < 7; i++) {

			if (tag == i) {
				ll_array.get(i).setVisibility(View.VISIBLE);

			} else {
				ll_array.get(i).setVisibility(View.INVISIBLE);

			}
		}

	}

	/**
	 * Hides all seven rows; it is called when the view itself is tapped.
	 */
	public void setButtonVis() {
		for (int i = 0; i < 7; i++) {

				ll_array.get(i).setVisibility(View.INVISIBLE);

		};

	}

	/**
	 * Maps a department index 0..6, in the same order as the lists, to its display name; any other
	 * tag falls to default and returns the initial value.
	 */
	public String getDepartmentName(final int tag) {

		String deparmentName = "";
		switch (tag) {
		case 0:
			deparmentName = "摇光部";
			break;
		case 1:
			deparmentName = "开阳部";
			break;
		case 2:
			deparmentName = "玉衡部";
			break;
		case 3:
			deparmentName = "天机部";
			break;
		case 4:
			deparmentName = "天旋部";
			break;
		case 5:
			deparmentName = "天权部";
			break;
		case 6:
			deparmentName = "天枢部";
			break;

		default:
			break;
		}
		return deparmentName;
	}
}
