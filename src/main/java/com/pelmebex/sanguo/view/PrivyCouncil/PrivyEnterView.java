/*
 * Shows one of seven council departments: a row of department buttons built at runtime, the chosen
 * department's level, garrison count and attribute bonuses, and seven garrison slots with head
 * images, scores and captions. onFinishInflate binds the widgets, takes the starting department
 * from PrivyHelp.selectedDepartment and attaches a PrivyEnterController. updateData stores the
 * model and JSON, then initData rebuilds the buttons and showGeneralInfo redraws everything for
 * the chosen department. The shared field _departmentIndex is read by the click listeners when
 * they fire, and most actions confirm through MsgDialog before sending a numbered protocol message
 * to the server.
 */
package com.pelmebex.sanguo.view.PrivyCouncil;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.config.ClientConfig;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.provyCouncil.DepartmentGLModel;
import com.pelmebex.sanguo.model.provyCouncil.DepartmentInfoModel;
import com.pelmebex.sanguo.model.provyCouncil.DepartmentUpdataResouleRawMgr;
import com.pelmebex.sanguo.model.provyCouncil.ProvyDepartmentModel;
import com.pelmebex.sanguo.rawdata.GeneralHeadImageMgr;
import com.pelmebex.sanguo.rawdata.GeneralRawDataMgr;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.MsgDialog;
import com.pelmebex.sanguo.view.common.ToastMgr;

import java.util.ArrayList;

import org.json.JSONObject;

public class PrivyEnterView extends GameViewBase<IPrivyEnterView> implements IPrivyEnterView
{

	/**
	 * Filled by initData with one Button per entry of departmentNames; emptied and refilled on
	 * every updateData.
	 */
	private LinearLayout privy_llGeneralArea = null;

	private Button privy_enter_bt1, privy_enter_bt2;
	/**
	 * The seven slot widgets; initView puts them into iv_array in slot order 0 to 6, the same
	 * order as a department's general_list.
	 */
	private ImageView privy_enten_gen_0_iv, privy_enten_gen_1_iv, privy_enten_gen_2_iv, privy_enten_gen_3_iv, privy_enten_gen_4_iv, privy_enten_gen_5_iv,
			privy_enten_gen_6_iv;
	/**
	 * Score and caption views for the seven slots plus the department header views; initView
	 * collects them into tv_array, iv_na_array and add_array.
	 */
	private TextView privy_enten_gen_0_tv, privy_enten_gen_1_tv, privy_enten_gen_2_tv, privy_enten_gen_3_tv, privy_enten_gen_4_tv, privy_enten_gen_5_tv,
			privy_enten_gen_6_tv, privy_enten_gen_0_iv_na, privy_enten_gen_1_iv_na, privy_enten_gen_2_iv_na, privy_enten_gen_3_iv_na, privy_enten_gen_4_iv_na,
			privy_enten_gen_5_iv_na, privy_enten_gen_6_iv_na, privy_enter_name, privy_enter_level, privy_enter_gen_num, privy_enter_add, privy_enter_zhanggong1, privy_enter_zhangfang2,
			privy_enter_cegong3, privy_enter_spe;

	private ArrayList<ImageView> iv_array = new ArrayList<ImageView>(); // 武将头像
	private ArrayList<TextView> tv_array = new ArrayList<TextView>(); // 武将分数
	private ArrayList<TextView> iv_na_array = new ArrayList<TextView>(); // 名字

	/**
	 * Holds exactly three views, so a department's coefficient table may have at most three rows;
	 * row i is written to view i.
	 */
	private ArrayList<TextView> add_array = new ArrayList<TextView>(); // 属性加成

	/**
	 * A position in this array is the department index used in button tags, model arrays, the
	 * coefficient table and server messages.
	 */
	private String[] departmentNames = { "摇光部", "开阳部", "玉衡部", "天机部", "天旋部", "天权部", "天枢部" };

	/**
	 * Pixel size for the department button text; in high definition mode it is replaced by 14dip.
	 */
	private int fontsize = 22;

	/**
	 * -1 means no department is chosen, and showGeneralInfo then draws nothing; it is set in
	 * onFinishInflate and by department button clicks.
	 */
	private int _departmentIndex = -1; // 位置

	private Button seleclBut = null;

	/**
	 * Set only in updateData, so every method that reads it, including the click handlers, needs
	 * updateData to have run first.
	 */
	private ProvyDepartmentModel _provydepartmentModel = null;

	/**
	 * Not read here; kept only to be handed to the change-general popup.
	 */
	private JSONObject jobs = null;

	public PrivyEnterView(Context context)
	{
		super(context);
	}

	public PrivyEnterView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public PrivyEnterView(Context context, AttributeSet attrs, int defStyle)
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
		// The widgets and lists are bound before the controller is attached, so they already exist
		// by the time updateData draws into them.
		initView();

		// Read before the controller is set, so the first updateData opens on the department
		// chosen elsewhere.
		_departmentIndex = PrivyHelp.selectedDepartment;

		setController(new PrivyEnterController(this));

	}

	/**
	 * 初始化数据
	 * 
	 * @param departmentIndex
	 */
	private void initData(int departmentIndex)
	{
		// Clearing first keeps repeated updateData calls from stacking duplicate button rows.
		privy_llGeneralArea.removeAllViews();

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(10, 10, 10, 0);

		int width;
		int height;

		 // Button size is picked in pixels by screen class; for example, a screen above 800x480
		 // that does not match the virtual-board case gets 123x40 px.
		 if (ClientConfig._800X480WithVirtualBoard())
		 {
		 width = 100;
		 height = 35;
		 }
		 else if (ClientConfig.isOver800x480())
		 {
		 width = 123;
		 height = 40;
		 }
		 else
		 {
		 width = 75;
		 height = 25;
		 }

		// High definition mode overrides both the size and the margins with dp values, for example
		// 110dp by 40dp with 6.6dp margins.
		if (ClientConfig.isHighDefinitionMode())
		{
			int margin = ClientConfig.dip2px(6.6f);

			width = ClientConfig.dip2px(110);
			height = ClientConfig.dip2px(40);

			lp.setMargins(margin, margin, margin, 0);
		}

		Button item = null;

		for (int i = 0; i < departmentNames.length; i++)
		{
			item = new Button(getContext());

			item.setHeight(height);
			item.setWidth(width);

			// The tag encodes the department index; the click handler parses it and
			// showGeneralInfo compares against it, so all three must keep the "general_" format.
			item.setTag("general_" + i);

			item.setGravity(Gravity.CENTER);
			item.setText(departmentNames[i]);
			item.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);
			
			// This second call replaces the pixel size set just above with a dip size.
			if (ClientConfig.isHighDefinitionMode())
				item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			
			item.setBackgroundResource(R.drawable.btn_1);
			item.setTextColor(getContext().getResources().getColor(R.drawable.yellowT2));

			item.setShadowLayer(3, 0F, 0F, getContext().getResources().getColor(R.drawable.black));

			item.setLayoutParams(lp);

			item.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// For example, tag "general_3" becomes "3" and then 3, which becomes the
					// shared selection.
					_departmentIndex = Integer.parseInt(v.getTag().toString().replace("general_", ""));

					showGeneralInfo(_departmentIndex);

				}
			});

			privy_llGeneralArea.addView(item);
		}

		// Draws the department passed in; with -1 only the buttons appear.
		showGeneralInfo(departmentIndex);
	}

	/**
	 * 显示那个部名字，以及其加成的属性
	 * 
	 * @param departmentIndex
	 */
	private void showGeneralInfo(int departmentIndex)
	{
		if (departmentIndex == -1)
			return;

		// Exactly one button gets the pressed background because each tag is unique; all the
		// others are reset to the normal background.
		for (int i = 0; i < privy_llGeneralArea.getChildCount(); i++)
		{
			Button item = (Button) privy_llGeneralArea.getChildAt(i);

			if (item.getTag().toString().equals("general_" + departmentIndex))
			{
				item.setBackgroundResource(R.drawable.btn_1_down);
			}
			else
			{
				item.setBackgroundResource(R.drawable.btn_1);
			}
		}

		// Department data, the coefficient table and the 7 slots below are all indexed by the same
		// 0..6 position as departmentNames, so the model must hold one entry per department in that order.
		final int level = _provydepartmentModel.getDepartments()[departmentIndex].getLevel();

		// The total score is the base value for every attribute line below.
		final int total_score = _provydepartmentModel.getDepartments()[departmentIndex].getTotal_score();// 总的分数

		privy_enter_name.setText(departmentNames[departmentIndex]);

		privy_enter_level.setText(Html.fromHtml(String.format("<font color='#bcaa66'>等级：</font><font color='#e0a338'>%1$s</font>", level)));

		privy_enter_gen_num.setText(Html.fromHtml(String.format("<font color='#bcaa66'>入驻武将：</font><font color='#e0a338'>%1$s/7</font>",
				_provydepartmentModel.getDepartments()[departmentIndex].getGeneral_num())));

		// The effect table is indexed by level and holds a fraction; for example, 0.15 is shown as
		// 15%, truncated to an int.
		privy_enter_add.setText(Html.fromHtml(String.format("<font color='#bcaa66'>属性加成</font><font color='#e0a338'>（等级加成%1$s%%）</font>",
				String.valueOf((int) (DepartmentUpdataResouleRawMgr.getInstance().getEffectAddNum()[level] * 100)))));

		// Each row is {attribute type, factor}; column 0 is cast to int and picks the label, and
		// column 1 scales total_score.
		double coefficients[][] = DepartmentUpdataResouleRawMgr.getInstance().getCoefficientAddNum()[departmentIndex];

		for (int i = 0; i < coefficients.length; i++)
		{

			// For example, total_score 1000, factor 0.5 and level effect 0.2 give "500" and
			// "+100"; both values are truncated by the int casts.
			add_array.get(i).setText(
					Html.fromHtml(String.format(getAttrName((int) coefficients[i][0]), (int) (total_score * coefficients[i][1]), (int) (total_score * coefficients[i][1]
							* DepartmentUpdataResouleRawMgr.getInstance().getEffectAddNum()[level]))));
		}

		// Rows the department lacks are hidden with INVISIBLE rather than GONE, so the layout
		// keeps their space.
		for (int i = 0; i < 3; i++)
		{
			if (i < coefficients.length)
				add_array.get(i).setVisibility(View.VISIBLE);
			else
				add_array.get(i).setVisibility(View.INVISIBLE);

		}

		String addName = "";

		// Joins the attribute names with single spaces and no trailing space; for example, types 0
		// and 2 give "普攻 战攻".
		for (int i = 0; i < coefficients.length; i++)
		{
			addName += i == coefficients.length - 1 ? getAddAttrName((int) coefficients[i][0]) : getAddAttrName((int) coefficients[i][0]) + " ";
		}

		privy_enter_spe
				.setText(Html.fromHtml(String.format("<font color='#fdd931'>武将驻守加成<br/></font><font color='#fff6e1'>%1$s</font>", addName)));

		// The slot count is fixed at seven, so every department's general_list must have at least
		// seven entries.
		for (int i = 0; i < 7; i++)
		{
			adaptGenData(departmentIndex, i);
		}

		// Both button listeners are replaced on every redraw; each looks up the current
		// _departmentIndex at click time.
		privy_enter_bt1.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				// The listener reads _departmentIndex when clicked, not the departmentIndex passed in, so
				// it always acts on the department currently shown.
				if (!getHaveNoneGen(_departmentIndex))
				{
					// Shown when no slot in the department has general id 0; locked (-2) and
					// unopened (-1) slots do not count as free.
					ToastMgr.getInstance().showToast("没有可用的驻守武将位置！");
					return;
				}

				// 确认一键驻将
				final MsgDialog msgDialog = MsgDialog.getInstance();
				msgDialog.setMessage(String
						.format("一键驻将的原则是：在所有未驻守<font color='#e0a338'> %1$s</font>的武将中，按武将评分从高到低，选择武将依次驻守到当前可用的驻将位置中。\n您确定要一键驻将吗？",
								"枢密院"));

				// The confirm view returned by setConfirm gets the handler that sends request 8807
				// with the department index, paired with 18807.
				msgDialog.setConfirm("").setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View arg0)
					{
						GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8807, _departmentIndex), 18807);

						msgDialog.close();
					}
				});
				msgDialog.show();

			}
		});

		privy_enter_bt2.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				// Requires at least one slot holding a general id above zero.
				if (!getHaveGen(_departmentIndex))
				{
					ToastMgr.getInstance().showToast("没有可撤换的已驻守武将！");
					return;
				}

				// 确认撤离所有驻守武将
				final MsgDialog msgDialog = MsgDialog.getInstance();
				msgDialog.setMessage(String.format("您确定要撤离<font color='#e0a338'> %1$s</font>的所有驻守武将吗？\n撤离之后通过一键驻将功能，您可以方便地更换一批评分最高的武将前来驻守。",
						getDepartmentName(_departmentIndex)));

				msgDialog.setConfirm("").setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View arg0)
					{
						// Sends request 8806 with the index read when confirm is clicked, paired
						// with 18806.
						GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8806, _departmentIndex), 18806);

						msgDialog.close();
					}
				});
				msgDialog.show();

			}
		});

	}

	/**
	 * 判断是否有武将
	 * 
	 * @param position
	 * @return
	 */
	public boolean getHaveGen(int position)
	{
		// The scan stops at the first id above zero; empty (0), unopened (-1) and locked (-2)
		// slots do not count, and an empty list returns false.
		boolean is = false;

		DepartmentInfoModel departmentInfoModel = _provydepartmentModel.getDepartments()[position];

		int len = departmentInfoModel.getGeneral_list().length;

		for (int i = 0; i < len; i++)
		{
			if (departmentInfoModel.getGeneral_list()[i].getGeneral_id() > 0)
			{
				is = true;
				break;
			}
		}

		return is;
	}

	/**
	 * 判断是否有空的驻将位置
	 * 
	 * @param position
	 * @return
	 */
	public boolean getHaveNoneGen(int position)
	{
		// True only for a slot whose id is exactly 0; negative ids mark slots that cannot take a
		// general yet.
		boolean is = false;

		DepartmentInfoModel departmentInfoModel = _provydepartmentModel.getDepartments()[position];

		int len = departmentInfoModel.getGeneral_list().length;

		for (int i = 0; i < len; i++)
		{
			if (departmentInfoModel.getGeneral_list()[i].getGeneral_id() == 0)
			{
				is = true;
				break;
			}
		}

		return is;
	}

	/**
	 * 适配驻将数据
	 * 
	 * @param departmentIndex
	 * @param i
	 */
	private void adaptGenData(int departmentIndex, int i)
	{

		// Slot ids follow one scheme throughout: -2 locked by level, -1 needs gold to open, 0
		// empty, above 0 a general id.
		DepartmentInfoModel departmentInfoModel = _provydepartmentModel.getDepartments()[departmentIndex];

		// Final copies so the anonymous listener can capture the department and slot.
		final int position = departmentIndex;

		final int index = i;

		// The listener keeps this slot object and checks its id when clicked, so it sees the data
		// from this redraw.
		final DepartmentGLModel departmentGLModel = departmentInfoModel.getGeneral_list()[i];

		// The gold cost list is indexed by slot position, the same index used for the message
		// below.
		final int[] golds = DepartmentUpdataResouleRawMgr.getInstance().getOpenId(); // 获取开启需要的金币

		iv_array.get(i).setImageBitmap(getImgData(departmentGLModel.getGeneral_id()));
		tv_array.get(i).setText(Html.fromHtml(String.format("<font color='#bcaa66'>评分：</font><font color='#e0a338'> %1$s</font>", departmentGLModel.getGeneral_score())));
		iv_na_array.get(i).setText(getImgName(departmentIndex, departmentInfoModel.getLevel(), departmentGLModel.getGeneral_id(), i));

		iv_array.get(i).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				// A slot locked by level ignores clicks.
				if (departmentGLModel.getGeneral_id() == -2)
				{
					return;
				}
				// 该位置需要消耗金币开启
				else if (departmentGLModel.getGeneral_id() == -1)
				{
					// The player's gold is checked before any dialog; if it is lower than this
					// slot's cost, only a toast appears.
					if (GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGold() < golds[index])
					{
						ToastMgr.getInstance().showToast("金币不足");
						return;
					}

					final MsgDialog msgDialog = MsgDialog.getInstance();
					msgDialog.setMessage(String.format("开启当前驻将位置需要消耗<font color='#e0a338'> %1$s</font>金币，您确认要开启吗？", golds[index]));

					msgDialog.setConfirm("").setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View arg0)
						{
							// Sends request 8808 with both the department and the slot index,
							// paired with 18808.
							GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8808, position, index), 18808);

							msgDialog.close();
						}
					});

					// Cancel only closes the dialog and sends nothing.
					msgDialog.setCancel("").setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View arg0)
						{
							msgDialog.close();
						}
					});

					msgDialog.show();
				}
				// 选择武将
				else
				{
					// 弹出驻守更换武将的界面
					showChangeGen(position, index);
				}

			}
		});
	}

	private void showChangeGen(int position, int index)
	{
		// Inflated without a parent; the game stage shows it as a popup.
		PrivyChangeGeneralView privyChangeGeneralView = (PrivyChangeGeneralView) GameMain.getInstance().getActivity()
				.getLayoutInflater().inflate(R.layout.privycouncil_change_gen_view, null);
		
		privyChangeGeneralView.setData(position, index);

		// The popup gets the same model and JSON this view holds, so it works on the data last
		// passed to updateData.
		privyChangeGeneralView.setProvydepartmentModelData(_provydepartmentModel, jobs);

		GameMain.getInstance().getGameStage().setPopupWindow(privyChangeGeneralView, true);
	}

	/**
	 * 获取每个驻守的名字
	 * 
	 * @param departmentIndex
	 * @param level
	 * @param generalId
	 * @param index
	 * @return
	 */
	public String getImgName(int departmentIndex, int level, int generalId, int index)
	{
		// An occupied slot (id above 0) takes the default branch and gets an empty caption; only
		// the score line describes it.
		String str = "";

		int[] golds = DepartmentUpdataResouleRawMgr.getInstance().getOpenId();

		// Slots 0 to 2 never hit the -2 case with a nonzero level here; for them the locked
		// caption would read level 0.
		int openLevel = 0;

		// Slots 0 to 2 have no unlock level, so openLevel stays 0; slots 3 to 6 open at levels 10, 15,
		// 20 and 25.
		if (index == 3)
		{
			openLevel = 10;
		}
		else if (index == 4)
		{
			openLevel = 15;
		}
		else if (index == 5)
		{
			openLevel = 20;
		}
		else if (index == 6)
		{
			openLevel = 25;
		}

		// For example, id -2 in slot 4 of department 0 gives "摇光部\n15级开放", and id -1 gives that
		// slot's gold cost followed by "金\n开启位置".
		switch (generalId)
		{
		case -2:
			str = String.format("%1$s\n%2$s级开放", departmentNames[departmentIndex], openLevel);
			break;
		case -1:
			str = String.format("%1$s金\n开启位置", golds[index]);
			break;
		case 0:
			str = "选择武将";
			break;
		default:
			break;
		}

		return str;
	}

	/**
	 * 根据类型，获取对应的图片
	 * 
	 * @param generalId
	 * @return
	 */
	public Bitmap getImgData(int generalId)
	{
		Bitmap def = null;

		// Resources come from the game activity, not from this view's own context.
		Resources res = GameMain.getInstance().getActivity().getResources();

		// Each call decodes a fresh bitmap for the three placeholder states; positive ids are
		// looked up by head image id.
		switch (generalId)
		{
		case -2:
			def = BitmapFactory.decodeResource(res, R.drawable.mingge_talent_lock);
			break;
		case -1:
			def = BitmapFactory.decodeResource(res, R.drawable.privy_council_genbg_1);
			break;
		case 0:
			def = BitmapFactory.decodeResource(res, R.drawable.privy_council_genbg_2);
			break;
		default:
			// A positive general id is mapped through the general raw data to its head id, then to
			// the head image.
			def = GeneralHeadImageMgr.getInstance().getData(GeneralRawDataMgr.getInstance().getData(generalId).getHeadId());
			break;
		}

		return def;
	}

	private void initView()
	{
		privy_llGeneralArea = (LinearLayout) findViewById(R.id.privy_llGeneralArea);

		privy_enter_bt1 = (Button) findViewById(R.id.privy_enter_bt1);
		privy_enter_bt2 = (Button) findViewById(R.id.privy_enter_bt2);

		privy_enten_gen_0_iv = (ImageView) findViewById(R.id.privy_enten_gen_0_iv);
		privy_enten_gen_1_iv = (ImageView) findViewById(R.id.privy_enten_gen_1_iv);
		privy_enten_gen_2_iv = (ImageView) findViewById(R.id.privy_enten_gen_2_iv);
		privy_enten_gen_3_iv = (ImageView) findViewById(R.id.privy_enten_gen_3_iv);
		privy_enten_gen_4_iv = (ImageView) findViewById(R.id.privy_enten_gen_4_iv);
		privy_enten_gen_5_iv = (ImageView) findViewById(R.id.privy_enten_gen_5_iv);
		privy_enten_gen_6_iv = (ImageView) findViewById(R.id.privy_enten_gen_6_iv);

		privy_enten_gen_0_tv = (TextView) findViewById(R.id.privy_enten_gen_0_tv);
		privy_enten_gen_1_tv = (TextView) findViewById(R.id.privy_enten_gen_1_tv);
		privy_enten_gen_2_tv = (TextView) findViewById(R.id.privy_enten_gen_2_tv);
		privy_enten_gen_3_tv = (TextView) findViewById(R.id.privy_enten_gen_3_tv);
		privy_enten_gen_4_tv = (TextView) findViewById(R.id.privy_enten_gen_4_tv);
		privy_enten_gen_5_tv = (TextView) findViewById(R.id.privy_enten_gen_5_tv);
		privy_enten_gen_6_tv = (TextView) findViewById(R.id.privy_enten_gen_6_tv);

		privy_enten_gen_0_iv_na = (TextView) findViewById(R.id.privy_enten_gen_0_iv_na);
		privy_enten_gen_1_iv_na = (TextView) findViewById(R.id.privy_enten_gen_1_iv_na);
		privy_enten_gen_2_iv_na = (TextView) findViewById(R.id.privy_enten_gen_2_iv_na);
		privy_enten_gen_3_iv_na = (TextView) findViewById(R.id.privy_enten_gen_3_iv_na);
		privy_enten_gen_4_iv_na = (TextView) findViewById(R.id.privy_enten_gen_4_iv_na);
		privy_enten_gen_5_iv_na = (TextView) findViewById(R.id.privy_enten_gen_5_iv_na);
		privy_enten_gen_6_iv_na = (TextView) findViewById(R.id.privy_enten_gen_6_iv_na);

		privy_enter_name = (TextView) findViewById(R.id.privy_enter_name);
		privy_enter_level = (TextView) findViewById(R.id.privy_enter_level);
		privy_enter_gen_num = (TextView) findViewById(R.id.privy_enter_gen_num);
		privy_enter_add = (TextView) findViewById(R.id.privy_enter_add);
		privy_enter_zhanggong1 = (TextView) findViewById(R.id.privy_enter_zhanggong);
		privy_enter_zhangfang2 = (TextView) findViewById(R.id.privy_enter_zhangfang);
		privy_enter_cegong3 = (TextView) findViewById(R.id.privy_enter_cegong);

		privy_enter_spe = (TextView) findViewById(R.id.privy_enter_spe);

		// The order of the adds below sets the index used everywhere: coefficient row i goes to
		// add_array i, and slot i goes to iv_array i, tv_array i and iv_na_array i.
		add_array.clear();

		add_array.add(privy_enter_zhanggong1);
		add_array.add(privy_enter_zhangfang2);
		add_array.add(privy_enter_cegong3);

		iv_array.clear();

		iv_array.add(privy_enten_gen_0_iv);
		iv_array.add(privy_enten_gen_1_iv);
		iv_array.add(privy_enten_gen_2_iv);
		iv_array.add(privy_enten_gen_3_iv);
		iv_array.add(privy_enten_gen_4_iv);
		iv_array.add(privy_enten_gen_5_iv);
		iv_array.add(privy_enten_gen_6_iv);

		iv_na_array.clear();

		iv_na_array.add(privy_enten_gen_0_iv_na);
		iv_na_array.add(privy_enten_gen_1_iv_na);
		iv_na_array.add(privy_enten_gen_2_iv_na);
		iv_na_array.add(privy_enten_gen_3_iv_na);
		iv_na_array.add(privy_enten_gen_4_iv_na);
		iv_na_array.add(privy_enten_gen_5_iv_na);
		iv_na_array.add(privy_enten_gen_6_iv_na);

		tv_array.clear();

		tv_array.add(privy_enten_gen_0_tv);
		tv_array.add(privy_enten_gen_1_tv);
		tv_array.add(privy_enten_gen_2_tv);
		tv_array.add(privy_enten_gen_3_tv);
		tv_array.add(privy_enten_gen_4_tv);
		tv_array.add(privy_enten_gen_5_tv);
		tv_array.add(privy_enten_gen_6_tv);
	}

	@Override
	public void updateData(ProvyDepartmentModel data, JSONObject jobs)
	{
		// Stores the model and JSON, then redraws from scratch.
		_provydepartmentModel = data;

		this.jobs = jobs;

		// Reuses the current selection, so the chosen department stays selected across server
		// refreshes.
		initData(_departmentIndex);
	}

	/**
	 * 判断属性类型
	 * 
	 * @param type
	 * @return
	 */
	public String getAttrName(int type)
	{
		// Returns an HTML format string with %1$s for the base value and %2$s for the level bonus;
		// an unknown type returns "", which formats to an empty line.
		String na = "";

		switch (type)
		{
		case 0:
			na = "<font color='#bcaa66'>普攻：</font><font color='#e0a338'>%1$s</font>    <font color='#e0a338'>+%2$s</font>";
			break;
		case 1:
			na = "<font color='#bcaa66'>普防：</font><font color='#e0a338'>%1$s</font>    <font color='#e0a338'>+%2$s</font>";
			break;
		case 2:
			na = "<font color='#bcaa66'>战攻：</font><font color='#e0a338'>%1$s</font>    <font color='#e0a338'>+%2$s</font>";
			break;
		case 3:
			na = "<font color='#bcaa66'>战防：</font><font color='#e0a338'>%1$s</font>    <font color='#e0a338'>+%2$s</font>";
			break;
		case 4:
			na = "<font color='#bcaa66'>策攻：</font><font color='#e0a338'>%1$s</font>    <font color='#e0a338'>+%2$s</font>";
			break;
		case 5:
			na = "<font color='#bcaa66'>策防：</font><font color='#e0a338'>%1$s</font>    <font color='#e0a338'>+%2$s</font>";
			break;
		case 6:
			na = "<font color='#bcaa66'>兵力：</font><font color='#e0a338'>%1$s</font>    <font color='#e0a338'>+%2$s</font>";
			break;
		default:
			break;
		}

		return na;
	}

	/**
	 * 判断属性类型
	 */
	public String getAddAttrName(int type)
	{
		// Uses the same type codes 0 to 6 as getAttrName but returns the bare name; unknown types
		// return "".
		String na = "";

		switch (type)
		{
		case 0:
			na = "普攻";
			break;
		case 1:
			na = "普防";
			break;
		case 2:
			na = "战攻";
			break;
		case 3:
			na = "战防";
			break;
		case 4:
			na = "策攻";
			break;
		case 5:
			na = "策防";
			break;
		case 6:
			na = "兵力";
			break;
		default:
			break;
		}

		return na;
	}

	/**
	 * 获取部的名称
	 * 
	 * @param tag
	 * @return
	 */
	public String getDepartmentName(int tag)
	{
		// The names follow the same order as departmentNames, so a tag from 0 to 6 matches a department
		// index; any other tag returns "".
		String name = "";

		switch (tag)
		{
		case 0:
			name = "摇光部";
			break;
		case 1:
			name = "开阳部";
			break;
		case 2:
			name = "玉衡部";
			break;
		case 3:
			name = "天机部";
			break;
		case 4:
			name = "天旋部";
			break;
		case 5:
			name = "天权部";
			break;
		case 6:
			name = "天枢部";
			break;
		default:
			break;
		}

		return name;
	}
}
