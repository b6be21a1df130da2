/*
 * Shows the wine-shop evolution list for the player's kingdom, plus an overlay that compares a
 * general before and after evolution in two panels. After inflation, onFinishInflate binds every
 * child view through init. It then copies the evolution ids for the player's kingdom into
 * showGenList, hands them to a WineEvolutionListAdapter and installs a WineEvolutionController.
 * setGenInfo opens the overlay: it fills the left panel from the general's raw data, then calls
 * setEvolutionGenInfo, which looks up the evolution row and fills the right panel and the cost and
 * condition lines. Right-panel numbers pass through getText or getTextFl, which add a green font
 * tag when a value differs from the left panel.
 */
package com.pelmebex.sanguo.view.wineShops;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.general.GeneralModelData;
import com.pelmebex.sanguo.model.general.WineGenEvolutionData;
import com.pelmebex.sanguo.model.general.WineGenEvolutionRawMgr;
import com.pelmebex.sanguo.model.playerInfo.GameStepDefine;
import com.pelmebex.sanguo.rawdata.GeneralHeadImageMgr;
import com.pelmebex.sanguo.rawdata.GeneralRawDataMgr;
import com.pelmebex.sanguo.rawdata.SoldierChangeRawDataMgr;
import com.pelmebex.sanguo.rawdata.common.GeneralRaw;
import com.pelmebex.sanguo.rawdata.common.SoldierChangeRaw;
import com.pelmebex.sanguo.rawdata.common.WineGenEvolutionIdRawDataMgr;
import com.pelmebex.sanguo.view.GameViewBase;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own IWineEvolution view, and passes itself to the WineEvolutionController created
 * at the end of onFinishInflate.
 */
public class WineEvolutionListView extends GameViewBase<IWineEvolution>
		implements IWineEvolution {

	/**
	 * List of evolution entries, backed by _adapter over showGenList; bound in init and given its
	 * adapter once in onFinishInflate.
	 */
	private ListView wine_evolution_lv = null; 

	/**
	 * Overlay that holds both comparison panels; setGenInfo makes it visible, and a tap anywhere
	 * on it sets it back to GONE.
	 */
	private RelativeLayout wine_evolution_info_rl = null;
	/**
	 * The fields from here down to winegeninfo_general_policyDefense make up the left panel, the
	 * general before evolution; setGenInfo writes them all as plain text.
	 */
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
	private TextView winegeninfo_general_policyAttack = null; 
	private TextView winegeninfo_general_warAttackDefense = null; 
	private TextView winegeninfo_general_policyDefense = null; 
	/**
	 * Condition and cost lines below the panels; only setEvolutionGenInfo writes them, once per
	 * setGenInfo call.
	 */
	private TextView winegenup_condition_tv = null; 
	private TextView winegenup_expend_tv = null; 



	/**
	 * Right-panel twins of the fields above, showing the evolved general; setEvolutionGenInfo
	 * fills them, mostly through getText or getTextFl so changed values show highlighted.
	 */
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
	private TextView winegeninfo_general_policyAttack2 = null; 
	private TextView winegeninfo_general_warAttackDefense2 = null; 
	private TextView winegeninfo_general_policyDefense2 = null; 

	GeneralModelData genModelData = null;
	/**
	 * Head-image singleton shared by both portraits, looked up by GeneralRaw.getHeadId() for each
	 * general.
	 */
	GeneralHeadImageMgr headImage = null;


	/**
	 * Evolution ids for the player's kingdom, in the order the table returns them; this same list
	 * object is given to the adapter.
	 */
	List<Integer> showGenList = new ArrayList<Integer>();

	/**
	 * Created in onFinishInflate with the game activity as its context, after the view fields are
	 * bound.
	 */
	private WineEvolutionListAdapter _adapter = null;

	public WineEvolutionListView(Context context) {
		super(context);
	}

	public WineEvolutionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WineEvolutionListView(Context context, AttributeSet attrs,
			int defStyle) {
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
		// init must run first, because later steps call methods on wine_evolution_lv and
		// wine_evolution_info_rl, which stay null until init binds them.
		super.onFinishInflate();
		init();
		genModelData = GameModel.getInstance().getModelDataRoot()
				.getGeneralModelData();
		headImage = GeneralHeadImageMgr.getInstance();
		setNewData();
		_adapter = new WineEvolutionListAdapter(GameMain.getInstance()
				.getActivity());
		// The kingdom id is the key that selects which evolution id list this view shows.
		int countryId = GameModel.getInstance().getModelDataRoot()
				.getPlayerInfoData().getKindomId();
		int[] evolutionlistid = WineGenEvolutionIdRawDataMgr.getInstance().getData(
				countryId);
		// Boxes each int into showGenList, because the adapter takes a List<Integer>; an empty
		// array leaves the list empty.
		for (int i = 0; i < evolutionlistid.length; i++) {
			showGenList.add(evolutionlistid[i]);
		}
		_adapter.setData(showGenList);
		wine_evolution_lv.setAdapter(_adapter);
		// Tapping the overlay only hides it; the list beneath keeps its data and its scroll
		// position.
		wine_evolution_info_rl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				wine_evolution_info_rl.setVisibility(View.GONE);
			}
		});
		// The controller is attached last, once every view and the adapter are in place.
		setController(new WineEvolutionController(this));
	}

	/**
	 * Makes the overlay visible and fills the left panel with the general's current stats, then the
	 * right panel with its evolved form.
	 */
	public void setGenInfo(int genId) {
		// Makes the overlay visible first; every field after this is overwritten, so nothing from
		// a previously shown general remains.
		wine_evolution_info_rl.setVisibility(View.VISIBLE);
		// The same genId is used below as the key into WineGenEvolutionRawMgr, so it must exist in
		// both the general table and the evolution table.
		GeneralRaw generalraw = GeneralRawDataMgr.getInstance().getData(genId);
		winefeninfo_generalPhoto.setImageBitmap(headImage.getData(generalraw
				.getHeadId()));
		winegeninfo_generalName.setText(Html.fromHtml(generalraw.getColorName()));//武将
		// Shown troops are initial count plus growth; for example 300 + 20 gives "初始兵力：320". The
		// right panel sums the same way, so the two sides compare like with like.
		winegeninfo_general_troops.setText(String.format("初始兵力：%1$s", generalraw
				.getInitalSoliderNum() + generalraw.getGrowth())); 

		winegeninfo_general_army_age.setText(String.format("兵力成长：%1$s",
				generalraw.getGrowth())); 
		winegeninfo_general_army.setText(String.format("兵种：%1$s", generalraw
				.getSoldierRaw().getName())); 
		winegeninfo_general_army_describe.setText(String.format("兵种：%1$s",
				generalraw.getSoldierRaw().getDescription())); 

		winegeninfo_general_war.setText(String.format("战法：%1$s",
				generalraw.getSkillName())); 
		// A general without a skill record gets an empty description instead of a dereferenced
		// null.
		winegeninfo_general_war_describe
				.setText(generalraw.getSkillRaw() == null ? "" : generalraw
						.getSkillRaw().getDescription()); 

		winegeninfo_general_attributeOne.setText(String.format("统%1$s",
				String.valueOf(generalraw.getLeadership()))); 
		winegeninfo_general_attributeTwo.setText(String.format("勇%1$s",
				String.valueOf(generalraw.getCourage()))); 
		winegeninfo_general_attributeThree.setText(String.format("智%1$s",
				String.valueOf(generalraw.getIntelligence()))); 

		// Rate stats are floats turned into percent text by getPercent; for example 0.15 shows as
		// "15%".
		winegeninfo_general_dodge.setText(String.format("闪避：%1$s",
				getPercent(generalraw.getDodge())));
		winegeninfo_general_withstand.setText(String.format("抵挡：%1$s",
				getPercent(generalraw.getWithstand())));
		winegeninfo_general_Dritical.setText(String.format("暴击：%1$s",
				getPercent(generalraw.getCritical())));
		winegeninfo_general_counterattack.setText(String.format("反击：%1$s",
				getPercent(generalraw.getCounterattack())));


		// Coefficient row for this general's soldier id; it is kept and passed on so the right
		// panel can compare against it without looking it up again.
		SoldierChangeRaw soldierChangeRaw = SoldierChangeRawDataMgr.getInstance().getData(generalraw.getSoldierId());
		winegeninfo_general_attack_score.setText(String.format("攻击系数：%1$s" , soldierChangeRaw.getAttack())); 
		winegeninfo_general_normalDefense_score.setText(String.format("普防系数：%1$s", soldierChangeRaw.getWldefend())); 
		winegeninfo_general_warDefense_score.setText(String.format("战防系数：%1$s", soldierChangeRaw.getZfdefend()));
		winegeninfo_general_policyDefense_score.setText(String.format("策防系数：%1$s", soldierChangeRaw.getCldefend())); 

		winegeninfo_general_normalAttack.setText(String.format("普攻：%1$s",
				generalraw.getBasic_0())); 
		winegeninfo_general_normalDefense.setText(String.format("普防：%1$s",
				generalraw.getBasic_1())); 
		winegeninfo_general_warAttack.setText(String.format("战攻：%1$s",
				generalraw.getBasic_2())); 
		winegeninfo_general_warAttackDefense.setText(String.format("战防：%1$s",
				generalraw.getBasic_3())); 
		winegeninfo_general_policyAttack.setText(String.format("策攻：%1$s",
				generalraw.getBasic_4())); 
		winegeninfo_general_policyDefense.setText(String.format("策防：%1$s",
				generalraw.getBasic_5()));
		// The right panel comes last, reusing the raw row and coefficient row fetched here as its
		// baseline.
		setEvolutionGenInfo(genId,generalraw,soldierChangeRaw);

	}

	private int[] EVexpend = null; //数组0，1，2成对应的分别是青梅酒，杜康酒，九醅春
	private int requiredGameStep; //对应与地区的表ID  对应表格过关地图 (根据关卡过关地图来判断，需要根据id获得地图名，显示地图名)


	/** 
	 * @param format 数值未变时的格式
	 * @param format_c 数值变化时的格式（高亮）
	 * @param default_gen 默认值
	 * @param upgrade_gen 进阶后的值
	 * @return 
	 */ 
	private Spanned getText(String format,String format_c,int default_gen,int upgrade_gen){
		// Either branch prints upgrade_gen; default_gen only picks the style. With default 100 and
		// upgrade 120, the result is format_c wrapping 120 in the green font tag; with 100 and
		// 100, it is plain format.
		if(upgrade_gen!=default_gen){
			return Html.fromHtml(String.format(format_c, upgrade_gen));
		}else{
			return Html.fromHtml(String.format(format, upgrade_gen));
		}
	}
	private Spanned getTextFl(String format,String format_c,float default_gen,float upgrade_gen){
		// Compares the raw floats before formatting, so the choice of highlight rests on the exact
		// values, not on the rounded percent text that getPercent prints.
		if(upgrade_gen!=default_gen){
			return Html.fromHtml(String.format(format_c, getPercent( upgrade_gen)));
		}else{
			return Html.fromHtml(String.format(format, getPercent( upgrade_gen)));
		}
	}
	private Spanned getTextStr(String format,String format_c,String default_gen,String upgrade_gen){
		// "无" as the new value always prints plain. "无" only as the old value means a value was
		// gained, so it is highlighted. Otherwise both strings are parsed as integers and
		// compared; for example "3" against "5" highlights 5.
		if(upgrade_gen.equals("无")){
			return Html.fromHtml(String.format(format, "无" ));
		}else if(default_gen.equals("无")){
			return Html.fromHtml(String.format(format_c, upgrade_gen));
		}else if(Integer.valueOf(default_gen).intValue()!=Integer.valueOf(upgrade_gen).intValue()){
			return Html.fromHtml(String.format(format_c, upgrade_gen));
		}else{
			return Html.fromHtml(String.format(format, upgrade_gen));
		}
	}


	/**
	 * @param rowID 进阶前的武将ID
	 * @param generalraw 卡牌信息
	 */ 
	private void setEvolutionGenInfo(int rowID ,GeneralRaw generalraw,SoldierChangeRaw soldierChangeRaw1){
		// The evolution row is keyed by the pre-evolution general id; it supplies the target
		// general, the wine cost array and the required game step.
		WineGenEvolutionData _WineGenEvolutionData = WineGenEvolutionRawMgr.getInstance().getData(rowID);
		int EVgenId = _WineGenEvolutionData.getTarget();   //武将ID 
		EVexpend = _WineGenEvolutionData.getWine();  //消耗酒数组[x,y,z] x:青梅酒 ,y杜康酒y，z九醅春
		requiredGameStep = _WineGenEvolutionData.getGs(); //对应与地区的表ID  对应表格过关地图 (根据关卡过关地图来判断，需要根据id获得地图名，显示地图名)
		// Raw data of the evolved general, which every right-panel field below reads from.
		GeneralRaw generalraw2 = GeneralRawDataMgr.getInstance().getData(EVgenId);
		winefeninfo_generalPhoto2.setImageBitmap(headImage.getData(generalraw2.getHeadId())); //头像
		winegeninfo_generalName2.setText(Html.fromHtml(generalraw2.getColorName()));// 武将
		// Both sides are initial plus growth; for example 320 on the left and 360 on the right
		// prints 360 in green.
		winegeninfo_general_troops2.setText(
				getText("初始兵力：%1$s",  "初始兵力：<font color='#60b83a'>%1$s</font>",generalraw.getInitalSoliderNum()+ generalraw.getGrowth(),generalraw2.getInitalSoliderNum()
						+ generalraw2.getGrowth())); 

		winegeninfo_general_army_age2.setText( 	
				getText("兵力成长：%1$s","兵力成长：<font color='#60b83a'>%1$s</font>",generalraw.getGrowth(),generalraw2
						.getGrowth())); 


		// Soldier type name and description are always written plain, never compared or
		// highlighted.
		winegeninfo_general_army2.setText(String.format("兵种：%1$s", generalraw2
				.getSoldierRaw().getName())); 
		winegeninfo_general_army_describe2.setText(String.format("兵种：%1$s",
				generalraw2.getSoldierRaw().getDescription()));//兵种相关描述-->兵种id ：相关信息


		winegeninfo_general_war2.setText(String.format("战法：%1$s",
				generalraw2.getSkillName()));//战法
		winegeninfo_general_war_describe2
				.setText(generalraw2.getSkillRaw() == null ? "" : generalraw2
						.getSkillRaw().getDescription());//战法-》描述


		// Leadership, courage and intelligence go through getText, so only the attributes that
		// change between the two generals are highlighted.
		winegeninfo_general_attributeOne2.setText(
				getText("统%1$s","统<font color='#60b83a'>%1$s</font>",generalraw.getLeadership(),generalraw2
						.getLeadership())); //统帅
		winegeninfo_general_attributeTwo2.setText(getText("勇%1$s","勇<font color='#60b83a'>%1$s</font>",generalraw.getCourage(),generalraw2
				.getCourage()));		//勇
		winegeninfo_general_attributeThree2.setText(getText("智%1$s","智<font color='#60b83a'>%1$s</font>",generalraw.getIntelligence(),generalraw2
				.getIntelligence())); // 智
		// Rate stats go through getTextFl, which formats with getPercent just as the left panel
		// does.
		winegeninfo_general_dodge2.setText(
				getTextFl("闪避：%1$s", "闪避：<font color='#60b83a'>%1$s</font>",generalraw.getDodge(),generalraw2.getDodge()));
		
		winegeninfo_general_withstand2.setText(
				getTextFl("抵挡：%1$s","抵挡"+"：<font color='#60b83a'>%1$s</font>",generalraw.getWithstand(),generalraw2.getWithstand()));
		winegeninfo_general_Dritical2.setText(
				getTextFl("暴击：%1$s", "暴击"+"：<font color='#60b83a'>%1$s</font>",generalraw.getCritical(),generalraw2.getCritical()));
		winegeninfo_general_counterattack2.setText(
				getTextFl("反击：%1$s", "反击"+"：<font color='#60b83a'>%1$s</font>",generalraw.getCounterattack(),generalraw2.getCounterattack()));
		
		
		// The evolved general's coefficient row; each coefficient is compared against
		// soldierChangeRaw1 from the left panel.
		SoldierChangeRaw soldierChangeRaw = SoldierChangeRawDataMgr.getInstance().getData(generalraw2.getSoldierId());
        winegeninfo_general_attack_score2.setText(
        		getText("攻击系数：%1$s" , "攻击系数"+"：<font color='#60b83a'>%1$s</font>",soldierChangeRaw1.getAttack(), soldierChangeRaw.getAttack())); 
        
        winegeninfo_general_normalDefense_score2.setText(getText("普防系数：%1$s", "普防系数"+"：<font color='#60b83a'>%1$s</font>",soldierChangeRaw1.getWldefend(),soldierChangeRaw.getWldefend()));
        winegeninfo_general_warDefense_score2.setText(getText("战防系数：%1$s", "战防系数"+"：<font color='#60b83a'>%1$s</font>",soldierChangeRaw1.getZfdefend(),soldierChangeRaw.getZfdefend()));
        winegeninfo_general_policyDefense_score2.setText(getText("策防系数：%1$s", "策防系数"+"：<font color='#60b83a'>%1$s</font>", soldierChangeRaw1.getCldefend(),soldierChangeRaw.getCldefend())); 
        
        
        
        // Basic_0 to Basic_5 are compared pairwise, each against the same index of the
        // pre-evolution general.
        winegeninfo_general_normalAttack2.setText(getText("普攻：%1$s","普攻"+ "：<font color='#60b83a'>%1$s</font>", generalraw.getBasic_0(),generalraw2
				.getBasic_0())); //普攻
		winegeninfo_general_normalDefense2.setText(getText("普防：%1$s", "普防：<font color='#60b83a'>%1$s</font>", generalraw.getBasic_1(),generalraw2
				.getBasic_1())); 
		winegeninfo_general_warAttack2.setText(getText("战攻：%1$s","战攻："+"<font color='#60b83a'>%1$s</font>",generalraw.getBasic_2(),generalraw2
				.getBasic_2())); //战攻
		winegeninfo_general_warAttackDefense2.setText(getText("战防：%1$s","战防："+"<font color='#60b83a'>%1$s</font>",generalraw.getBasic_3(),generalraw2
				.getBasic_3())); 
		winegeninfo_general_policyAttack2.setText(getText("策攻：%1$s","策攻："+"<font color='#60b83a'>%1$s</font>",generalraw.getBasic_4(),generalraw2
				.getBasic_4())); 
		winegeninfo_general_policyDefense2.setText(getText("策防：%1$s", "策防："+"<font color='#60b83a'>%1$s</font>", generalraw.getBasic_5(),generalraw2
				.getBasic_5())); 

		// If the table gives no wine array, the cost line is emptied.
		if (EVexpend!=null){
			// Reads indexes 0, 1 and 2, so a non-null array needs at least three entries; for
			// example [5, 2, 0] prints the three costs as 5, 2 and 0.
			winegenup_expend_tv.setText(String.format("进阶消耗:青梅酒%1$s   杜康酒%2$s   九醅春%3$s", EVexpend[0], EVexpend[1],EVexpend[2]));
		}else{
			winegenup_expend_tv.setText("");
		}
		// requiredGameStep is set just above, so the condition line always matches this evolution row.
		winegenup_condition_tv.setText(String.format("进阶条件：武将未招募、%1$s",
				GameStepDefine.getCompletedMapName(requiredGameStep)));


	}

	/** 
	 * @param num 浮点型数据
	 * @return 百分比字符串
	 */ 
	public final String getPercent(float num){
		// The "##.##%" pattern multiplies by 100 and keeps at most two decimals, dropping trailing
		// zeros.
		DecimalFormat df = new DecimalFormat("##.##%");
		String numStr=String.valueOf(num);
		// Long string forms are cut to six characters before formatting, so digits past the fourth
		// decimal are dropped rather than rounded. For example, 0.12349 becomes "0.1234" and then
		// "12.34%". Short forms such as 0.05 go straight to format and give "5%".
		if (numStr.length()>=6){
			BigDecimal a = new BigDecimal(numStr.substring(0,6));
			numStr=df.format(a);
		}else{
			numStr=df.format(num);
		}
		return numStr;
	}


	public void setNewData() {
	}

	/**
	 * Binds every field to its child view by id; each field is null until this has run.
	 */
	private void init() {
		wine_evolution_lv = (ListView) findViewById(R.id.wine_evolution_lv);

		wine_evolution_info_rl = (RelativeLayout) findViewById(R.id.wine_evolution_info_rl);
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
		winegenup_condition_tv = (TextView) findViewById(R.id.winegenup_condition_tv);
		winegenup_expend_tv = (TextView) findViewById(R.id.winegenup_expend_tv);

		winefeninfo_generalPhoto2 = (ImageView) findViewById(R.id.winefeninfo_generalPhoto2);
		winegeninfo_generalName2 = (TextView) findViewById(R.id.winegeninfo_generalName2);
		winegeninfo_general_troops2 = (TextView) findViewById(R.id.winegeninfo_general_troops2);
		winegeninfo_general_army_age2 = (TextView) findViewById(R.id.winegeninfo_general_army_age2);
		winegeninfo_general_army2 = (TextView) findViewById(R.id.winegeninfo_general_army2);
		winegeninfo_general_army_describe2 = (TextView) findViewById(R.id.winegeninfo_general_army_describe2);
		// Several right-panel ids use the winefeninfo_ prefix while their fields are named
		// winegeninfo_; the layout must keep these exact ids, or the lookup returns null.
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
	}

}
