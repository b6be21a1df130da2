/*
 * Shows the generals that can be demoted (降阶), each beside the general it would become, and sends
 * the demotion request once the player confirms. setNewData or updateNewData rebuild the raw-id
 * list showGenList from the general model. The adapter, the ListView selection and setGenInfo all
 * index into that list through the static adapostion_drop. Showing an entry through setGenInfo and
 * setEvolutionGenInfo also loads EVexpend, the wine amounts that the button dialog and the reward
 * text scale by discount. The button handler saves the chosen id and amounts into the temp fields,
 * and showSuccess reports from those saved values.
 */
package com.pelmebex.sanguo.view.wineShops;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.general.General;
import com.pelmebex.sanguo.model.general.GeneralModelData;
import com.pelmebex.sanguo.model.general.WineGenDropData;
import com.pelmebex.sanguo.model.general.WineGenDropRawMgr;
import com.pelmebex.sanguo.model.general.WineGenEvolutionData;
import com.pelmebex.sanguo.model.general.WineGenEvolutionListIdRawMgr;
import com.pelmebex.sanguo.model.general.WineGenEvolutionRawMgr;
import com.pelmebex.sanguo.model.wineShop.wineShopModel;
import com.pelmebex.sanguo.rawdata.GeneralHeadImageMgr;
import com.pelmebex.sanguo.rawdata.GeneralRawDataMgr;
import com.pelmebex.sanguo.rawdata.SoldierChangeRawDataMgr;
import com.pelmebex.sanguo.rawdata.common.GeneralRaw;
import com.pelmebex.sanguo.rawdata.common.SoldierChangeRaw;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.MsgDialog;
import com.pelmebex.sanguo.view.common.ToastMgr;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * The view is both the GameViewBase for IWineGeneralDrop and that interface's implementation;
 * onFinishInflate hands this instance to a WineGeneralDropController.
 */
public class WineGeneralDropView extends GameViewBase<IWineGeneralDrop> implements IWineGeneralDrop
{
	private ListView winegen_lv = null;
	private TextView winegenup_expend_tv = null, winegenup_condition_tv = null;
	private Button winegenup_bt = null;
	private View wine_general_info_layout;
	private TextView winegeninfo_up_tv, winegeninfo_down_tv;

	private ImageView winefeninfo_generalPhoto = null;
	private TextView winegeninfo_generalName = null;
	private TextView winegeninfo_general_troops = null;
	private TextView winegeninfo_general_army_age = null;
	private TextView winegeninfo_general_army = null;
	private TextView winegeninfo_general_army_describe = null;

	private TextView winegeninfo_general_attack_score = null;
	private TextView winegeninfo_general_normalDefense_score = null;
	private TextView winegeninfo_general_warDefense_score = null;
	private TextView winegeninfo_general_policyDefense_score = null;
	private TextView winegeninfo_general_war = null;
	private TextView winegeninfo_general_war_describe = null;

	private TextView winegeninfo_general_attributeOne = null;
	private TextView winegeninfo_general_attributeTwo = null;
	private TextView winegeninfo_general_attributeThree = null;

	private TextView winegeninfo_general_dodge = null;
	private TextView winegeninfo_general_withstand = null;
	private TextView winegeninfo_general_Dritical = null;
	private TextView winegeninfo_general_counterattack = null;

	private TextView winegeninfo_general_normalAttack = null;
	private TextView winegeninfo_general_normalDefense = null;
	private TextView winegeninfo_general_warAttack = null;
	private TextView winegeninfo_general_warAttackDefense = null;
	private TextView winegeninfo_general_policyAttack = null;
	private TextView winegeninfo_general_policyDefense = null;

	private ImageView winefeninfo_generalPhoto2 = null;
	private TextView winegeninfo_generalName2 = null;
	private TextView winegeninfo_general_troops2 = null;
	private TextView winegeninfo_general_army_age2 = null;
	private TextView winegeninfo_general_army2 = null;
	private TextView winegeninfo_general_army_describe2 = null;

	private TextView winegeninfo_general_attack_score2 = null;
	private TextView winegeninfo_general_normalDefense_score2 = null;
	private TextView winegeninfo_general_warDefense_score2 = null;
	private TextView winegeninfo_general_policyDefense_score2 = null;
	private TextView winegeninfo_general_war2 = null;
	private TextView winegeninfo_general_war_describe2 = null;

	private TextView winegeninfo_general_attributeOne2 = null;
	private TextView winegeninfo_general_attributeTwo2 = null;
	private TextView winegeninfo_general_attributeThree2 = null;

	private TextView winegeninfo_general_dodge2 = null;
	private TextView winegeninfo_general_withstand2 = null;
	private TextView winegeninfo_general_Dritical2 = null;
	private TextView winegeninfo_general_counterattack2 = null;

	private TextView winegeninfo_general_normalAttack2 = null;
	private TextView winegeninfo_general_normalDefense2 = null;
	private TextView winegeninfo_general_warAttack2 = null;
	private TextView winegeninfo_general_warAttackDefense2 = null;
	private TextView winegeninfo_general_policyAttack2 = null;
	private TextView winegeninfo_general_policyDefense2 = null;
	/**
	 * Every place that changes these two shows one and hides the other: winegen_gen_info when
	 * showGenList has entries, winegen_gen_drop when it is empty.
	 */
	private RelativeLayout winegen_gen_info, winegen_gen_drop;
	private MyAdapterDrop adapter = null;

	/**
	 * Fetched once in onFinishInflate; setNewData and updateNewData read it, so neither may run
	 * before that.
	 */
	GeneralModelData genModelData = null;
	GeneralHeadImageMgr headImage = null;
	/**
	 * Replaced by the model's active general list on each rebuild and then sorted by raw id in
	 * place; getGeneralByRawId searches it to tell whether a general is already active.
	 */
	List<General> activeGenList = new ArrayList<General>();
	/**
	 * Working list: can-recruit raw ids with the active ones removed, sorted ascending, followed
	 * by the active generals' raw ids in ascending order.
	 */
	List<Integer> allGenList = new ArrayList<Integer>();
	List<Integer> recruitedList = new ArrayList<Integer>();
	List<General> recruitedGenList = new ArrayList<General>();

	/**
	 * Raw ids of the rows in the list view, in allGenList order, keeping only ids found in the
	 * drop id table; this list object is never replaced, only cleared and refilled.
	 */
	List<Integer> showGenList = new ArrayList<Integer>();
	/**
	 * Index into showGenList of the selected row. setSelectPosition sets it, and onFinishInflate
	 * and updateNewData reset it to 0. Because it is static, every instance of this view shares
	 * one value.
	 */
	public static int adapostion_drop = 0;
	/**
	 * Nothing in this class assigns it after its declaration, so setGenInfo(postion) always shows
	 * the first entry; the parameter of setSelectPosition with the same name shadows it.
	 */
	private int postion = 0;

	private wineShopModel _WineShopModel = null;
	/**
	 * Raw id of the general the selected one would become, filled by the button handler just
	 * before its ownership check.
	 */
	private int lowerGenId = -1;
	private int requiredGameStep;

	/**
	 * Only tempthree gets the -1 initialiser; tempGenid, tempone and temptwo start at 0. The
	 * button handler sets all four and showSuccess reads them.
	 */
	private int tempGenid, tempone, temptwo, tempthree = -1;
	/**
	 * Scales each EVexpend amount before getResoule rounds it up; for example 7 × 0.8 = 5.6, shown
	 * as 6.
	 */
	private float discount = 0.8f;
	/**
	 * Wine amounts from the lower general's WineGenEvolutionData; entries 0, 1 and 2 are read. It
	 * stays null until setEvolutionGenInfo first runs, that is, until an entry has been displayed.
	 */
	private int[] EVexpend = null;

	/**
	 * The three standard view constructors only pass through to the base class; child views are
	 * looked up later in onFinishInflate, once the layout has been inflated.
	 */
	public WineGeneralDropView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

	}

	public WineGeneralDropView(Context context)
	{
		super(context);

	}

	public WineGeneralDropView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

	}

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();

	}

	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();

	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		// Order matters: initView comes first because every later step writes to the looked-up
		// views, and genModelData and headImage must be set before setNewData and setGenInfo read
		// them.
		initView();
		genModelData = GameModel.getInstance().getModelDataRoot().getGeneralModelData();
		headImage = GeneralHeadImageMgr.getInstance();

		// Reset because the static index may still hold a value from an earlier instance, which
		// could exceed the length of the new list.
		adapostion_drop = 0;
		setNewData(-1);

		// Created after setNewData so that it starts with the filled lists.
		adapter = new MyAdapterDrop(GameMain.getInstance().getActivity());
		adapter.setAdapterData(showGenList, activeGenList);
		winegen_lv.setAdapter(adapter);

		// postion is 0 here, so the first entry is shown and selected; setGenInfo already switches
		// the two panels, and the block below repeats that and adds the toast for an empty list.
		setGenInfo(postion);
		winegen_lv.setSelection(postion);
		if (showGenList.size() <= 0)
		{
			ToastMgr.getInstance().showToast("没有可降阶的武将");
			winegen_gen_info.setVisibility(View.GONE);
			winegen_gen_drop.setVisibility(View.VISIBLE);
		}
		else
		{
			winegen_gen_info.setVisibility(View.VISIBLE);
			winegen_gen_drop.setVisibility(View.GONE);
		}
		// The checks run in order: an empty list, the lower general already owned, and the
		// selected general already active. The confirm dialog is built only when all three pass.
		winegenup_bt.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (showGenList.size() <= 0)
				{
					ToastMgr.getInstance().showToast("没有可降阶的武将");
					return;
				}
				// 判断是否已经拥有该降阶武将
				lowerGenId = WineGenDropRawMgr.getInstance().getData(showGenList.get(adapostion_drop)).getId();
				// The lower general counts as owned when its raw id is in the model's can-recruit
				// list.
				List<Integer> list = GameModel.getInstance().getModelDataRoot().getGeneralModelData()
						.getCanRecruitGeneralRawIdList();
				if (list.contains(lowerGenId))
				{
					ToastMgr.getInstance().showToast("已拥有该降阶武将！");
					return;
				}
				// 判断武将是否已经招募
				General gen = getGeneralByRawId(showGenList.get(adapostion_drop));
				// A non-null result means the selected general is in activeGenList, so the request
				// is refused.
				if (gen != null)
				{
					ToastMgr.getInstance().showToast("只能降阶未招募的武将");
					return;
				}
				final MsgDialog _mMsgDialog = MsgDialog.getInstance();
				// Each amount is the EVexpend entry times discount, rounded up by getResoule;
				// these are the same values stored in the temp fields below.
				_mMsgDialog
						.setMessage(String
								.format("确定要降阶%1$s吗？\n"
										+ "降阶可获得%2$s青梅酒，%3$s杜康酒，%4$s九醝春。"
										+ "\n请输入<font color=\"#FFFF00\">OK</font>确认降阶",
										GeneralRawDataMgr.getInstance().getData(
												showGenList.get(adapostion_drop)).getColorName(), getResoule(EVexpend[0]
												* discount), getResoule(EVexpend[1] * discount), getResoule(EVexpend[2]
												* discount)));
				// Clears any text left in the edit field before the dialog is shown again.
				_mMsgDialog.setEditText("");
				// The id and amounts are saved now so the request and the success dialog in
				// showSuccess use exactly what this dialog quoted, even if the selection or EVexpend
				// changes before the user confirms or the server replies.
				tempGenid = showGenList.get(adapostion_drop);
				 tempone = getResoule(EVexpend[0] * discount);
				 temptwo = getResoule(EVexpend[1] * discount);
				 tempthree = getResoule(EVexpend[2] * discount);
				_mMsgDialog.setConfirm("").setOnClickListener(new OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						// The input is lower-cased and trimmed, so "OK", "Ok" or " ok " all
						// confirm; anything else leaves the dialog open and shows an error toast.
						String name = _mMsgDialog.getEditString().toLowerCase();
						name = name.trim();
						if ("ok".equals(name))
						{
							// The dialog is closed only after the request is sent; the success
							// message is shown later by showSuccess.
							GameMain.getInstance().sendMsgToServer(
									ProtocolDefine.makeProtocolMsg(838, tempGenid),
									10844);
							_mMsgDialog.close();

						}
						else
						{
							ToastMgr.getInstance().showToast("输入错误，请重新输入");
						}
					}
				});

				_mMsgDialog.show();
			}
		});
		// Attached last, once the lists, the adapter and the button listener are in place.
		setController(new WineGeneralDropController(WineGeneralDropView.this));
	}

	/**
	 * Rebuilds the list the same way as setNewData, then refreshes the screen: the adapter data,
	 * both detail panels and the selection all go back to the first entry.
	 */
	@Override
	public void updateNewData(int dType)
	{
		// Reset before anything reads it, so the selection cannot point past the end of a shorter
		// rebuilt list.
		adapostion_drop = 0;
		showGenList.clear();
		allGenList.clear();
		recruitedList.clear();
		allGenList = new ArrayList<Integer>(genModelData.getCanRecruitGeneralRawIdList());
		// Assigned from the model without copying here; the sort below works on whatever list the
		// model returns.
		activeGenList = genModelData.getActiveGeneralList();
		recruitedList = new ArrayList<Integer>(genModelData.getRecruitedGeneralRawIdList());
		recruitedGenList = genModelData.getRecruitedGeneralList();

		// Ids from the drop id table; showGenList keeps only the raw ids found in it.
		int[] droplistid = WineGenEvolutionListIdRawMgr.getInstance().getDropGenListId();

		// 去除已招募
		for (int i = 0; i < activeGenList.size(); i++)
		{
			// The iterator's remove lets the list shrink during the scan; every entry equal to the
			// active raw id is dropped, not just the first.
			for (Iterator<Integer> ii = allGenList.iterator(); ii.hasNext();)
			{
				int s = ii.next();
				if (activeGenList.get(i).getRawId() == s)
				{
					ii.remove();
				}

			}
		}

		// 排序
		Collections.sort(allGenList, new Comparator<Integer>()
		{

			@Override
			public int compare(Integer arg0, Integer arg1)
			{
				return arg0.compareTo(arg1);
			}
		});
		Collections.sort(activeGenList, new Comparator<General>()
		{

			@Override
			public int compare(General arg0, General arg1)
			{
				return ((Integer) arg0.getRawId()).compareTo(arg1.getRawId());
			}
		});

		// Active ids go after the others, so every general that is not yet active comes before
		// every active one, each group ascending. Example: can-recruit [5, 2, 9] with active 2
		// becomes [5, 9] and then [5, 9, 2].
		for (int i = 0; i < activeGenList.size(); i++)

		{
			allGenList.add(activeGenList.get(i).getRawId());
		}

		// 匹配
		for (int i = 0; i < allGenList.size(); i++)
		{
			// A raw id is added once per matching entry in droplistid, so a repeated table id
			// would list that general twice. Ids missing from the table are left out. Continuing
			// the example with droplistid [9, 2], showGenList becomes [9, 2].
			for (int j = 0; j < droplistid.length; j++)
			{
				if (allGenList.get(i).equals(droplistid[j]))
				{
					showGenList.add(allGenList.get(i));
				}
			}
		}

		// The adapter is given the new list objects, since the fields were just reassigned to
		// new lists.
		adapter.setAdapterData(showGenList, activeGenList);
		adapter.notifyDataSetChanged();

		// postion is still 0, which matches adapostion_drop after the reset above.
		setGenInfo(postion);
		winegen_lv.setSelection(adapostion_drop);
		if (showGenList.size() <= 0)
		{
			winegen_gen_info.setVisibility(View.GONE);
			winegen_gen_drop.setVisibility(View.VISIBLE);
		}
		else
		{
			winegen_gen_info.setVisibility(View.VISIBLE);
			winegen_gen_drop.setVisibility(View.GONE);
		}

	}

	/**
	 * Same list rebuild as updateNewData, but it touches neither the adapter nor the views, which
	 * is why onFinishInflate can call it before the adapter exists.
	 */
	@Override
	public void setNewData(int dType)
	{
		// clear() empties the lists currently held, which are then replaced by copies of the
		// model's lists.
		showGenList.clear();
		allGenList.clear();
		recruitedList.clear();
		allGenList = new ArrayList<Integer>(genModelData.getCanRecruitGeneralRawIdList());
		activeGenList = genModelData.getActiveGeneralList();
		recruitedList = new ArrayList<Integer>(genModelData.getRecruitedGeneralRawIdList());
		recruitedGenList = genModelData.getRecruitedGeneralList();

		int[] droplistid = WineGenEvolutionListIdRawMgr.getInstance().getDropGenListId();

		// 去除已招募
		for (int i = 0; i < activeGenList.size(); i++)
		{
			// Same removal as in updateNewData: every entry equal to an active raw id is dropped.
			for (Iterator<Integer> ii = allGenList.iterator(); ii.hasNext();)
			{
				int s = ii.next();
				if (activeGenList.get(i).getRawId() == s)
				{
					ii.remove();
				}

			}
		}

		// 排序
		Collections.sort(allGenList, new Comparator<Integer>()
		{

			@Override
			public int compare(Integer arg0, Integer arg1)
			{
				return arg0.compareTo(arg1);
			}
		});
		Collections.sort(activeGenList, new Comparator<General>()
		{

			@Override
			public int compare(General arg0, General arg1)
			{
				return ((Integer) arg0.getRawId()).compareTo(arg1.getRawId());
			}
		});

		for (int i = 0; i < activeGenList.size(); i++)

		{
			allGenList.add(activeGenList.get(i).getRawId());
		}

		// 匹配
		for (int i = 0; i < allGenList.size(); i++)
		{
			// Same matching as in updateNewData; onFinishInflate hands the result to the adapter.
			for (int j = 0; j < droplistid.length; j++)
			{
				if (allGenList.get(i).equals(droplistid[j]))
				{
					showGenList.add(allGenList.get(i));
				}
			}
		}

	}

	/**
	 * Row taps go to the listener supplied by the caller; this class sets none itself.
	 */
	@Override
	public void setOnClickItem(AdapterView.OnItemClickListener l)
	{
		winegen_lv.setOnItemClickListener(l);

	}

	/**
	 * Stores the tapped index in adapostion_drop and shows that entry. postion must be a valid
	 * index into showGenList, because setGenInfo reads it directly. The adapter is notified before
	 * the index is stored.
	 */
	@Override
	public void setSelectPosition(int postion)
	{
		Log.e("wineDrop", postion + "___选中");

		adapter.notifyDataSetChanged();
		winegen_lv.setSelection(postion);
		adapostion_drop = postion;
		setGenInfo(postion);
	}

	/**
	 * Linear scan of activeGenList that returns the first general with that raw id, or null when
	 * none matches; the button handler treats null as "not active".
	 */
	private General getGeneralByRawId(int Rid)
	{
		General genModel = null;
		for (General gen : activeGenList)
		{
			if (gen.getRawId() == Rid)
			{
				genModel = gen;
				break;
			}
		}
		return genModel;
	}

	/**
	 * Overwrites only the four coefficient texts of the first panel, which setGenInfo otherwise
	 * fills from SoldierChangeRaw.
	 */
	@Override
	public void setSoldierAbilityAttr(int attack, int wldefend, int zfdefend, int cldefend)
	{
		// 属性
		winegeninfo_general_attack_score.setText(String.format("攻击系数：%1$s", attack));
		winegeninfo_general_normalDefense_score.setText(String.format("普防系数：%1$s", wldefend));
		winegeninfo_general_warDefense_score.setText(String.format("战防系数：%1$s", zfdefend));
		winegeninfo_general_policyDefense_score.setText(String.format("策防系数：%1$s", cldefend));
	}

	/**
	 * Here the reward text is written only if EVexpend is already loaded, and setEvolutionGenInfo
	 * writes it only if _WineShopModel is set. So it appears once an entry has been shown and the
	 * model has arrived, in either order.
	 */
	@Override
	public void setData(wineShopModel _Data)
	{
		_WineShopModel = _Data;
		if (EVexpend != null)
		{
			winegenup_expend_tv.setText(String.format("降阶获得：青梅酒%1$s   杜康酒%2$s   九醝春%3$s",
					getResoule(EVexpend[0] * discount), getResoule(EVexpend[1] * discount),
					getResoule(EVexpend[2] * discount)));
		}

	}

	/**
	 * Reads tempGenid and the three temp amounts set by the button handler, so the message matches
	 * what the confirm dialog quoted rather than the current selection.
	 */
	@Override
	public void showSuccess()
	{
		MsgDialog msgDialog = MsgDialog.getInstance();
		msgDialog.setMessage(String.format("%1$s降阶成功！\n" + "获得%2$s青梅酒，%3$s杜康酒，%4$s九醝春。",
				GeneralRawDataMgr.getInstance().getData(tempGenid).getColorName(), tempone, temptwo,
				tempthree));
		msgDialog.setCancel(null);
		msgDialog.show();
	}

	/**
	 * Fills the first panel with the selected general's raw data, then calls setEvolutionGenInfo
	 * for the second panel. With an empty list it only switches to the empty-state layout, and
	 * EVexpend keeps its old value.
	 */
	private void setGenInfo(int postion)
	{
		if (showGenList.size() <= 0)
		{
			winegen_gen_info.setVisibility(View.GONE);
			winegen_gen_drop.setVisibility(View.VISIBLE);
		}
		else
		{
			winegen_gen_info.setVisibility(View.VISIBLE);
			winegen_gen_drop.setVisibility(View.GONE);
			int genId = showGenList.get(postion);
			GeneralRaw generalraw = GeneralRawDataMgr.getInstance().getData(genId);
			winefeninfo_generalPhoto.setImageBitmap(headImage.getData(generalraw.getHeadId()));
			winegeninfo_generalName.setText(Html.fromHtml(generalraw.getColorName()));
			// Shown as the sum of the initial count and the growth, so a base of 1000 with growth
			// 50 prints 1050.
			winegeninfo_general_troops.setText(String.format("初始兵力：%1$s",
					generalraw.getInitalSoliderNum() + generalraw.getGrowth()));
			winegeninfo_general_army_age.setText(String.format("兵力成长：%1$s", generalraw.getGrowth()));
			winegeninfo_general_army.setText(String.format("兵种：%1$s", generalraw.getSoldierRaw().getName()));
			winegeninfo_general_army_describe.setText(String.format("兵种：%1$s", generalraw.getSoldierRaw()
					.getDescription()));
			winegeninfo_general_war.setText(String.format("战法：%1$s", generalraw.getSkillName()));
			winegeninfo_general_war_describe.setText(generalraw.getSkillRaw() == null ? "" : generalraw.getSkillRaw()
					.getDescription());

			winegeninfo_general_attributeOne.setText(String.format("统%1$s", String.valueOf(generalraw.getLeadership())));
			winegeninfo_general_attributeTwo.setText(String.format("勇%1$s", String.valueOf(generalraw.getCourage())));
			winegeninfo_general_attributeThree.setText(String.format("智%1$s",
					String.valueOf(generalraw.getIntelligence())));
			// Rates are floats, and getPercent prints them as percentages with at most two
			// decimals.
			winegeninfo_general_dodge.setText(String.format("闪避：%1$s", getPercent(generalraw.getDodge())));
			winegeninfo_general_withstand.setText(String.format("抵挡：%1$s", getPercent(generalraw.getWithstand())));
			winegeninfo_general_Dritical.setText(String.format("暴击：%1$s", getPercent(generalraw.getCritical())));
			winegeninfo_general_counterattack.setText(String.format("反击：%1$s", getPercent(generalraw.getCounterattack())));

			// Coefficients come from SoldierChangeRaw keyed by the general's soldier id; the same
			// record is passed on so the second panel can compare against it.
			SoldierChangeRaw soldierChangeRaw = SoldierChangeRawDataMgr.getInstance().getData(
					generalraw.getSoldierId());
			winegeninfo_general_attack_score.setText(String.format("攻击系数：%1$s", soldierChangeRaw.getAttack()));
			winegeninfo_general_normalDefense_score.setText(String.format("普防系数：%1$s", soldierChangeRaw.getWldefend()));
			winegeninfo_general_warDefense_score.setText(String.format("战防系数：%1$s", soldierChangeRaw.getZfdefend()));
			winegeninfo_general_policyDefense_score.setText(String.format("策防系数：%1$s", soldierChangeRaw.getCldefend()));

			winegeninfo_general_normalAttack.setText(String.format("普攻：%1$s", generalraw.getBasic_0()));
			winegeninfo_general_normalDefense.setText(String.format("普防：%1$s", generalraw.getBasic_1()));
			winegeninfo_general_warAttack.setText(String.format("战攻：%1$s", generalraw.getBasic_2()));
			winegeninfo_general_warAttackDefense.setText(String.format("战防：%1$s", generalraw.getBasic_3()));
			winegeninfo_general_policyAttack.setText(String.format("策攻：%1$s", generalraw.getBasic_4()));
			winegeninfo_general_policyDefense.setText(String.format("策防：%1$s", generalraw.getBasic_5()));

			setEvolutionGenInfo(genId, generalraw, soldierChangeRaw);
		}
	}

	/**
	 * Uses format_c, the red-highlighted HTML, when the lower general's value differs from the
	 * current one, and the plain format when they are equal. upgrade_gen is the number printed
	 * either way. Example: leadership 80 now and 75 after prints 统75 with 75 in red.
	 */
	private Spanned getText(String format, String format_c, int default_gen, int upgrade_gen)
	{
		return upgrade_gen != default_gen ? Html.fromHtml(String.format(format_c, upgrade_gen)) : Html
				.fromHtml(String.format(format, upgrade_gen));
	}

	/**
	 * Float version of getText: it compares with exact float inequality and prints through
	 * getPercent, so 0.1 now against 0.12 after shows 12% in red.
	 */
	private Spanned getTextFl(String format, String format_c, float default_gen, float upgrade_gen)
	{
		return upgrade_gen != default_gen ? Html.fromHtml(String.format(format_c, getPercent(upgrade_gen)))
				: Html.fromHtml(String.format(format, getPercent(upgrade_gen)));
	}

	/**
	 * The lower general's 无 is always printed plain; otherwise a current 无 is highlighted, and two
	 * numbers are parsed with Integer.valueOf and highlighted when they differ. Any other
	 * non-numeric string makes Integer.valueOf throw NumberFormatException.
	 */
	private Spanned getTextStr(String format, String format_c, String default_gen, String upgrade_gen)
	{
		return upgrade_gen.equals("无") ? Html.fromHtml(String.format(format, "无")) : default_gen.equals("无") ? Html
				.fromHtml(String.format(format_c, upgrade_gen)) : Integer.valueOf(default_gen).intValue() != Integer
				.valueOf(upgrade_gen).intValue() ? Html.fromHtml(String.format(format_c, upgrade_gen)) : Html.fromHtml(String
				.format(format, upgrade_gen));
	}

	/**
	 * genId is the selected general. Its WineGenDropData gives the raw id of the general it would
	 * become, and that id keys both WineGenEvolutionData and the GeneralRaw shown here. The
	 * parameters generalraw2 and soldierChangeRaw2 hold the current general's records, while the
	 * locals generalraw and soldierChangeRaw belong to the lower one.
	 */
	private void setEvolutionGenInfo(int genId, GeneralRaw generalraw2, SoldierChangeRaw soldierChangeRaw2)
	{
		// 降阶后武将属性
		WineGenDropData wineGenDropData = WineGenDropRawMgr.getInstance().getData(genId);
		WineGenEvolutionData _WineGenEvolutionData = WineGenEvolutionRawMgr.getInstance().getData(
				wineGenDropData.getId());
		// Loading EVexpend here is what ties the button's amounts to the entry on display.
		EVexpend = _WineGenEvolutionData.getWine();
		requiredGameStep = _WineGenEvolutionData.getGs();

		GeneralRaw generalraw = GeneralRawDataMgr.getInstance().getData(wineGenDropData.getId());
		Log.e("wineDrop", wineGenDropData.getId() + "___" + wineGenDropData.getTarget());
		winefeninfo_generalPhoto2.setImageBitmap(headImage.getData(generalraw.getHeadId()));
		winegeninfo_generalName2.setText(Html.fromHtml(generalraw.getColorName()));

		// In each getText or getTextFl call, the first value is the current general's and the
		// second the lower general's; only the second is printed, in red when the two differ.
		winegeninfo_general_troops2.setText(getText("初始兵力：%1$s", "初始兵力：<font color='#ce3f2c'>%1$s</font>",
				generalraw2.getInitalSoliderNum() + generalraw2.getGrowth(), generalraw.getInitalSoliderNum()
						+ generalraw.getGrowth()));
		winegeninfo_general_army_age2
				.setText(getText("兵力成长：%1$s", "兵力成长：<font color='#ce3f2c'>%1$s</font>", generalraw2.getGrowth(),
						generalraw.getGrowth()));
		// Soldier type and skill are printed without comparison.
		winegeninfo_general_army2.setText(String.format("兵种：%1$s", generalraw.getSoldierRaw().getName()));
		winegeninfo_general_army_describe2.setText(String.format("兵种：%1$s", generalraw.getSoldierRaw()
				.getDescription()));
		winegeninfo_general_war2.setText(String.format("战法：%1$s", generalraw.getSkillName()));
		winegeninfo_general_war_describe2.setText(generalraw.getSkillRaw() == null ? "" : generalraw.getSkillRaw()
				.getDescription());

		winegeninfo_general_attributeOne2.setText(getText("统%1$s", "统<font color='#ce3f2c'>%1$s</font>",
				generalraw2.getLeadership(), generalraw.getLeadership()));
		winegeninfo_general_attributeTwo2.setText(getText("勇%1$s", "勇<font color='#ce3f2c'>%1$s</font>",
				generalraw2.getCourage(), generalraw.getCourage()));
		winegeninfo_general_attributeThree2.setText(getText("智%1$s", "智<font color='#ce3f2c'>%1$s</font>",
				generalraw2.getIntelligence(), generalraw.getIntelligence()));
		winegeninfo_general_dodge2.setText(getTextFl("闪避：%1$s", "闪避：<font color='#ce3f2c'>%1$s</font>",
				generalraw2.getDodge(), generalraw.getDodge()));
		winegeninfo_general_withstand2.setText(getTextFl("抵挡：%1$s", "抵挡：<font color='#ce3f2c'>%1$s</font>",
				generalraw2.getWithstand(), generalraw.getWithstand()));
		winegeninfo_general_Dritical2.setText(getTextFl("暴击：%1$s", "暴击：<font color='#ce3f2c'>%1$s</font>",
				generalraw2.getCritical(), generalraw.getCritical()));
		winegeninfo_general_counterattack2.setText(getTextFl("反击：%1$s", "反击：<font color='#ce3f2c'>%1$s</font>",
				generalraw2.getCounterattack(), generalraw.getCounterattack()));

		// Looked up by the lower general's soldier id and compared against the current general's
		// coefficients passed in.
		SoldierChangeRaw soldierChangeRaw = SoldierChangeRawDataMgr.getInstance()
				.getData(generalraw.getSoldierId());
		winegeninfo_general_attack_score2.setText(getText("攻击系数：%1$s", "攻击系数：<font color='#ce3f2c'>%1$s</font>",
				soldierChangeRaw2.getAttack(), soldierChangeRaw.getAttack()));
		winegeninfo_general_normalDefense_score2.setText(getText("普防系数：%1$s",
				"普防系数：<font color='#ce3f2c'>%1$s</font>", soldierChangeRaw2.getWldefend(),
				soldierChangeRaw.getWldefend()));
		winegeninfo_general_warDefense_score2.setText(getText("战防系数：%1$s",
				"战防系数：<font color='#ce3f2c'>%1$s</font>", soldierChangeRaw2.getZfdefend(),
				soldierChangeRaw.getZfdefend()));
		winegeninfo_general_policyDefense_score2.setText(getText("策防系数：%1$s",
				"策防系数：<font color='#ce3f2c'>%1$s</font>", soldierChangeRaw2.getCldefend(),
				soldierChangeRaw.getCldefend()));

		winegeninfo_general_normalAttack2.setText(getText("普攻：%1$s", "普攻：<font color='#ce3f2c'>%1$s</font>",
				generalraw2.getBasic_0(), generalraw.getBasic_0()));
		winegeninfo_general_normalDefense2.setText(getText("普防：%1$s", "普防：<font color='#ce3f2c'>%1$s</font>",
				generalraw2.getBasic_1(), generalraw.getBasic_1()));
		winegeninfo_general_warAttack2.setText(getText("战攻：%1$s", "战攻：<font color='#ce3f2c'>%1$s</font>",
				generalraw2.getBasic_2(), generalraw.getBasic_2()));
		winegeninfo_general_warAttackDefense2.setText(getText("战防：%1$s", "战防：<font color='#ce3f2c'>%1$s</font>",
				generalraw2.getBasic_3(), generalraw.getBasic_3()));
		winegeninfo_general_policyAttack2.setText(getText("策攻：%1$s", "策攻：<font color='#ce3f2c'>%1$s</font>",
				generalraw2.getBasic_4(), generalraw.getBasic_4()));
		winegeninfo_general_policyDefense2.setText(getText("策防：%1$s", "策防：<font color='#ce3f2c'>%1$s</font>",
				generalraw2.getBasic_5(), generalraw.getBasic_5()));

		// Written only after setData has supplied the model; setData itself writes the same text
		// when EVexpend is already present.
		if (_WineShopModel != null)
		{
			winegenup_expend_tv.setText(String.format("降阶获得：青梅酒%1$s   杜康酒%2$s   九醝春%3$s", getResoule(EVexpend[0]
					* discount), getResoule(EVexpend[1] * discount), getResoule(EVexpend[2] * discount)));
		}
		winegenup_condition_tv.setText("降阶条件：武将未招募");

	}

	/**
	 * Rounds up to the next whole number: 5.6 becomes 6, 8.0 stays 8 and -1.5 becomes -1. The
	 * narrowing cast clamps values beyond the int range to the int limits.
	 */
	public int getResoule(float f)
	{
		return (int) Math.ceil(f);
	}

	/** 显示百分比 **/
	public final String getPercent(float num)
	{
		DecimalFormat df = new DecimalFormat("##.##%");

		String numStr = String.valueOf(num);
		if (numStr.length() >= 6)
		{
			numStr = numStr.substring(0, 6);
			BigDecimal bd = new BigDecimal(numStr);
			return df.format(bd);
		}
		else
		{
			return df.format(num);
		}

	}

	/**
	 * Must run before any other method touches the view fields; findViewById returns null for an
	 * id missing from the inflated layout, and the field then stays null.
	 */
	private void initView()
	{
		winegen_lv = (ListView) findViewById(R.id.winegen_lv_drop);
		winegenup_condition_tv = (TextView) findViewById(R.id.winegenup_condition_tv);
		winegenup_expend_tv = (TextView) findViewById(R.id.winegenup_expend_tv);
		winegenup_bt = (Button) findViewById(R.id.winegenup_bt_drop);

		wine_general_info_layout = (RelativeLayout) findViewById(R.id.wine_general_info_layout);
		winegeninfo_up_tv = (TextView) findViewById(R.id.winegeninfo_up_tv);
		winegeninfo_down_tv = (TextView) findViewById(R.id.winegeninfo_down_tv);
		winegeninfo_up_tv.setText("降");
		winegeninfo_down_tv.setText("阶");

		winefeninfo_generalPhoto = (ImageView) findViewById(R.id.winefeninfo_generalPhoto);
		winegeninfo_generalName = (TextView) findViewById(R.id.winegeninfo_generalName);
		winegeninfo_general_troops = (TextView) findViewById(R.id.winegeninfo_general_troops);
		winegeninfo_general_army_age = (TextView) findViewById(R.id.winegeninfo_general_army_age);
		winegeninfo_general_army = (TextView) findViewById(R.id.winegeninfo_general_army);
		winegeninfo_general_army_describe = (TextView) findViewById(R.id.winegeninfo_general_army_describe);

		winegeninfo_general_attack_score = (TextView) findViewById(R.id.winegeninfo_general_attack_score);
		winegeninfo_general_normalDefense_score = (TextView) findViewById(R.id.winegeninfo_general_normalDefense_score);
		winegeninfo_general_warDefense_score = (TextView) findViewById(R.id.winegeninfo_general_warDefense_score);
		winegeninfo_general_policyDefense_score = (TextView) findViewById(R.id.winegeninfo_general_policyDefense_score);

		winegeninfo_general_war = (TextView) findViewById(R.id.winegeninfo_general_war);
		winegeninfo_general_war_describe = (TextView) findViewById(R.id.winegeninfo_general_war_describe);

		winegeninfo_general_attributeOne = (TextView) findViewById(R.id.winegeninfo_general_attributeOne);
		winegeninfo_general_attributeTwo = (TextView) findViewById(R.id.winegeninfo_general_attributeTwo);
		winegeninfo_general_attributeThree = (TextView) findViewById(R.id.winegeninfo_general_attributeThree);

		winegeninfo_general_dodge = (TextView) findViewById(R.id.winegeninfo_general_dodge);
		winegeninfo_general_withstand = (TextView) findViewById(R.id.winegeninfo_general_withstand);
		winegeninfo_general_Dritical = (TextView) findViewById(R.id.winegeninfo_general_Dritical);
		winegeninfo_general_counterattack = (TextView) findViewById(R.id.winegeninfo_general_counterattack);

		winegeninfo_general_normalAttack = (TextView) findViewById(R.id.winegeninfo_general_normalAttack);
		winegeninfo_general_normalDefense = (TextView) findViewById(R.id.winegeninfo_general_normalDefense);
		winegeninfo_general_warAttack = (TextView) findViewById(R.id.winegeninfo_general_warAttack);
		winegeninfo_general_policyAttack = (TextView) findViewById(R.id.winegeninfo_general_policyAttack);
		winegeninfo_general_warAttackDefense = (TextView) findViewById(R.id.winegeninfo_general_warAttackDefense);
		winegeninfo_general_policyDefense = (TextView) findViewById(R.id.winegeninfo_general_policyDefense);

		winefeninfo_generalPhoto2 = (ImageView) findViewById(R.id.winefeninfo_generalPhoto2);
		winegeninfo_generalName2 = (TextView) findViewById(R.id.winegeninfo_generalName2);
		winegeninfo_general_troops2 = (TextView) findViewById(R.id.winegeninfo_general_troops2);
		winegeninfo_general_army_age2 = (TextView) findViewById(R.id.winegeninfo_general_army_age2);
		winegeninfo_general_army2 = (TextView) findViewById(R.id.winegeninfo_general_army2);
		winegeninfo_general_army_describe2 = (TextView) findViewById(R.id.winegeninfo_general_army_describe2);

		winegeninfo_general_attack_score2 = (TextView) findViewById(R.id.winefeninfo_general_attack_score2);
		winegeninfo_general_normalDefense_score2 = (TextView) findViewById(R.id.winefeninfo_general_normalDefense_score2);
		winegeninfo_general_warDefense_score2 = (TextView) findViewById(R.id.winefeninfo_general_warDefense_score2);
		winegeninfo_general_policyDefense_score2 = (TextView) findViewById(R.id.winefeninfo_general_policyDefense_score2);

		winegeninfo_general_war2 = (TextView) findViewById(R.id.winegeninfo_general_war2);
		winegeninfo_general_war_describe2 = (TextView) findViewById(R.id.winegeninfo_general_war_describe2);

		winegeninfo_general_attributeOne2 = (TextView) findViewById(R.id.winefeninfo_general_attributeOne2);
		winegeninfo_general_attributeTwo2 = (TextView) findViewById(R.id.winefeninfo_general_attributeTwo2);
		winegeninfo_general_attributeThree2 = (TextView) findViewById(R.id.winefeninfo_general_attributeThree2);

		winegeninfo_general_dodge2 = (TextView) findViewById(R.id.winefeninfo_general_dodge2);
		winegeninfo_general_withstand2 = (TextView) findViewById(R.id.winefeninfo_general_withstand2);
		winegeninfo_general_Dritical2 = (TextView) findViewById(R.id.winefeninfo_general_Dritical2);
		winegeninfo_general_counterattack2 = (TextView) findViewById(R.id.winefeninfo_general_counterattack2);

		winegeninfo_general_normalAttack2 = (TextView) findViewById(R.id.winegeninfo_general_normalAttack2);
		winegeninfo_general_normalDefense2 = (TextView) findViewById(R.id.winegeninfo_general_normalDefense2);
		winegeninfo_general_warAttack2 = (TextView) findViewById(R.id.winegeninfo_general_warAttack2);
		winegeninfo_general_policyAttack2 = (TextView) findViewById(R.id.winegeninfo_general_policyAttack2);
		winegeninfo_general_warAttackDefense2 = (TextView) findViewById(R.id.winegeninfo_general_warAttackDefense2);
		winegeninfo_general_policyDefense2 = (TextView) findViewById(R.id.winegeninfo_general_policyDefense2);

		// The visibility of these two is set by setGenInfo and by the list rebuild paths, not
		// here.
		winegen_gen_info = (RelativeLayout) findViewById(R.id.win_gen_drop_info);
		winegen_gen_drop = (RelativeLayout) findViewById(R.id.win_gen_no_drop);

	}

}
