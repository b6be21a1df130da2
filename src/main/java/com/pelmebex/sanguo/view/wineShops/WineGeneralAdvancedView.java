/*
 * Lists generals that can be advanced with wine, lets the player pick one, shows the chosen
 * general's stats beside those of its advancement target, and sends the advancement request.
 * setNewData and updateNewData build showGenList from the model's can-recruit ids and active
 * generals, keeping only ids found in the evolution id table. setGenInfo fills the left panel, and
 * setEvolutionGenInfo fills the right one and stores EVexpend and requiredGameStep for the button.
 * The button checks those fields and the wine counts of the model passed to setData, then opens a
 * confirm dialog that sends the request. showSuccess reports the result from targetGenId, and the
 * static adapostion carries the selected row between setSelectPosition, the refresh methods and
 * the button.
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

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.general.General;
import com.pelmebex.sanguo.model.general.GeneralModelData;
import com.pelmebex.sanguo.model.general.WineGenEvolutionData;
import com.pelmebex.sanguo.model.general.WineGenEvolutionListIdRawMgr;
import com.pelmebex.sanguo.model.general.WineGenEvolutionRawMgr;
import com.pelmebex.sanguo.model.playerInfo.GameStepDefine;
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
 * 
 * 未拥有武将进阶界面
 *
 */
public class WineGeneralAdvancedView extends GameViewBase<IWineGeneralAdvanced> implements IWineGeneralAdvanced
{
	/**
	 * List of advanceable generals; its rows come from MyAdapter, which is handed showGenList and
	 * activeGenList.
	 */
	private ListView winegen_lv = null;
	private TextView winegenup_expend_tv = null;
	private TextView winegenup_condition_tv = null;
	private Button winegenup_bt = null;
	  
	//武将信息
	private RelativeLayout wine_general_info_layout,general_tips_RL01,general_tips_RL02;
	/**
	 * The plain fields describe the selected general, and the fields marked as the advance part,
	 * with those on the next line, describe its target; setEvolutionGenInfo fills the second
	 * group.
	 */
	private TextView winegeninfo_up_tv,winegeninfo_down_tv,winegeninfo_generalName,winegeninfo_general_troops,
		     winegeninfo_general_army_age,winegeninfo_general_army,winegeninfo_general_army_describe,winegeninfo_general_attack_score,
		     winegeninfo_general_normalDefense_score,winegeninfo_general_warDefense_score,winegeninfo_general_policyDefense_score,
		     winegeninfo_general_war,winegeninfo_general_war_describe,winegeninfo_general_attributeOne,winegeninfo_general_attributeTwo,
		     winegeninfo_general_attributeThree,winegeninfo_general_dodge,winegeninfo_general_withstand,winegeninfo_general_Dritical,
		     winegeninfo_general_counterattack,winegeninfo_general_normalAttack,winegeninfo_general_normalDefense,winegeninfo_general_warAttack,
		     winegeninfo_general_policyAttack,winegeninfo_general_warAttackDefense,winegeninfo_general_policyDefense,winegeninfo_generalName2,//进阶部分
		     winegeninfo_general_troops2,winegeninfo_general_army_age2,winegeninfo_general_army2,winegeninfo_general_army_describe2,//进阶部分
		     winegeninfo_general_attack_score2,winegeninfo_general_normalDefense_score2,winegeninfo_general_warDefense_score2,//进阶部分
		     winegeninfo_general_policyDefense_score2,winegeninfo_general_war2,winegeninfo_general_war_describe2,//进阶部分
		     winegeninfo_general_attributeOne2,winegeninfo_general_attributeTwo2,winegeninfo_general_attributeThree2,//进阶部分
		     winegeninfo_general_dodge2,winegeninfo_general_withstand2,winegeninfo_general_Dritical2,winegeninfo_general_counterattack2,//进阶部分
		     winegeninfo_general_normalAttack2,winegeninfo_general_normalDefense2,winegeninfo_general_warAttack2;//进阶部分
	private TextView winegeninfo_general_policyAttack2,winegeninfo_general_warAttackDefense2,winegeninfo_general_policyDefense2;
	private ImageView winefeninfo_generalPhoto,winefeninfo_generalPhoto2;//武将头像
    private MyAdapter adapter = null;
    
    /**
     * Source of every id list; onFinishInflate reads it before setNewData, which dereferences it.
     */
    GeneralModelData genModelData = null;
    GeneralHeadImageMgr headImage = null;//武将头像
    /**
     * Holds the reference returned by getActiveGeneralList, and each refresh sorts that returned
     * list in place by rawId.
     */
    List<General> activeGenList = new ArrayList<General>();//激活武将列表
    /**
     * Working list: can-recruit ids with active generals' ids removed and sorted, followed by the
     * active generals' ids in ascending rawId order.
     */
    List<Integer> allGenList = new ArrayList<Integer>();//所有武将id列表
    List<Integer> recruitedList = new ArrayList<Integer>();//已拥有id列表
    List<General> recruitedGenList = new ArrayList<General>();//已拥有列表
    /**
     * Raw ids shown as rows, in allGenList order; a row index is an index into this list, so
     * adapostion and setGenInfo's argument must be below its size.
     */
    List<Integer> showGenList = new ArrayList<Integer>();//显示进阶的武将列表
    /**
     * Nothing in this class assigns this field after its 0 initializer, so the setGenInfo and
     * setSelection calls that use it during inflate and refresh open the first entry.
     */
    private int postion = 0;
    /**
     * Supplies the three wine counts for the sufficiency check; it stays null until setData runs,
     * and the button dereferences it once the earlier checks pass.
     */
    private wineShopModel _WineShopModel = null;
    /**
     * Stays -1 until the button is pressed with a non-empty list; the press then sets it to the
     * target of the row under adapostion before any check runs, and showSuccess reads it later.
     */
    private int targetGenId = -1;//进阶
    /**
     * Selected row in showGenList; being public and static, it is one value shared by every
     * instance, and onFinishInflate and updateNewData reset it to 0 while setNewData leaves it
     * alone.
     */
    public static  int adapostion = 0;
    /**
     * Wine costs of the displayed advancement, indexed 0 to 2 in the same order as getWine_array;
     * null until setEvolutionGenInfo runs, which happens only when showGenList is non-empty.
     */
    private int[] EVexpend = null;
    /**
     * Game step the player must reach; the button compares it with the player's current step
     * before it allows the request.
     */
    private int requiredGameStep;
	/**
	 * The three constructors only pass through to GameViewBase; the children are looked up later,
	 * in onFinishInflate, once inflation has produced them.
	 */
	public WineGeneralAdvancedView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public WineGeneralAdvancedView(Context context)
	{
		super(context); 
	}

    public WineGeneralAdvancedView(Context context, AttributeSet attrs, int defStyle)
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
	
	/**
	 * Runs once the layout's children exist, and the order matters: initView binds the widgets
	 * used below, genModelData must be set before setNewData reads it, the lists must be built
	 * before the adapter receives them, and setGenInfo needs both the lists and the widgets.
	 */
	@Override  
	protected void onFinishInflate() 
	{
		super.onFinishInflate();
		initView();
		genModelData = GameModel.getInstance().getModelDataRoot().getGeneralModelData();
		headImage = GeneralHeadImageMgr.getInstance();
		adapostion = 0;		
		// Builds showGenList without touching the adapter, which is created on the next line.
		setNewData(-1);
		adapter = new MyAdapter(GameMain.getInstance().getActivity());
		adapter.setAdapterData(showGenList,activeGenList);
		winegen_lv.setAdapter(adapter);
		// _WineShopModel is still null at this point, so setEvolutionGenInfo leaves the cost text
		// unwritten until setData supplies the model.
		setGenInfo(postion);
		winegen_lv.setSelection(postion);
		// With an empty list, setGenInfo has already hidden the detail panels, and the toast tells
		// the player there is nothing to advance.
		if(showGenList.size()<=0)
		{
		ToastMgr.getInstance().showToast("没有可进阶的武将");
		}
		// The checks run in this order: empty list, target id already among the can-recruit ids,
		// source general already active, game step too low, not enough wine; only when all pass
		// does a confirm dialog appear.
		winegenup_bt.setOnClickListener(new  View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				if(showGenList.size()<=0)
				{
				ToastMgr.getInstance().showToast("没有可进阶的武将");
				}
				else
				{
				// The confirm flow relies on setGenInfo having been run for this same adapostion,
				// because EVexpend and requiredGameStep are only filled in by setEvolutionGenInfo for the
				// general shown in the detail panel; targetGenId is kept so showSuccess can name the
				// new general once the server confirms.
				targetGenId = WineGenEvolutionRawMgr.getInstance().getData(showGenList.get(adapostion)).getTarget();
				// Blocks advancement when the target's raw id already appears among the
				// can-recruit ids.
				if(GameModel.getInstance().getModelDataRoot().getGeneralModelData().getCanRecruitGeneralRawIdList().contains(targetGenId))
				{
					ToastMgr.getInstance().showToast("已拥有该进阶武将！");
				}
				else if(getGeneralByRawId(showGenList.get(adapostion))!=null)
				{
					// Reached when the source id matches a general in activeGenList, so only ids
					// outside the active list can go further.
					ToastMgr.getInstance().showToast("只能进阶未招募的武将");
				}
				else if(GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGameStep()<requiredGameStep)
				{
					// Reached when the player's current game step is below the step stored for the
					// displayed general.
					ToastMgr.getInstance().showToast("未满足征战进度条件");
				}
				else
				{
					// Each wine kind is compared on its own, and a single short count fails the
					// whole check.
					boolean isSufficient = true;
					if(_WineShopModel.getWine_array()[0]<EVexpend[0])
						isSufficient = false;
					if(_WineShopModel.getWine_array()[1]<EVexpend[1])
						isSufficient = false;
					if(_WineShopModel.getWine_array()[2]<EVexpend[2])
						isSufficient = false;
					if(!isSufficient)
					{
						// Lists only the nonzero costs, each followed by a comma: for EVexpend
						// {10, 0, 5} the text holds the first and third amounts with their wine
						// names and ends with a comma.
						String str = "";						 
						if(EVexpend[0]!= 0)
							str = str+ EVexpend[0] +"青梅酒,";
						if(EVexpend[1]!= 0)
							str = str+ EVexpend[1] +"杜康酒,";
						if(EVexpend[2]!= 0)
							str = str+ EVexpend[2] +"九酝春,";
					  
						// This path only reports the shortfall in a dialog; nothing is sent to the
						// server.
						MsgDialog _mMsgDialog = MsgDialog.getInstance();
						_mMsgDialog.setMessage(String.format("进阶需要消耗%s材料不足，进阶失败", str));
						_mMsgDialog.setCancel(null);
						_mMsgDialog.show();				
					}
					else
					{
					final MsgDialog _mMsgDialog = MsgDialog.getInstance();
					// Unlike the shortfall text, the confirm text quotes all three costs, zeros
					// included, along with the source general's color name.
					_mMsgDialog.setMessage(String.format("确定要进阶%1$s吗？\n需要消耗%2$s青梅酒，%3$s杜康酒，%4$s九酝春。", 
							GeneralRawDataMgr.getInstance().getData(showGenList.get(adapostion)).getColorName(),
							EVexpend[0],EVexpend[1],EVexpend[2]));
					// The request carries the raw id of the source general the dialog quoted (a
					// refresh may reset adapostion meanwhile), not the target; the dialog closes
					// only after the message is handed to GameMain.
					final int genId = showGenList.get(adapostion);
					_mMsgDialog.setConfirm("").setOnClickListener(
							new View.OnClickListener() {
							    public void onClick(View v){
							    	GameMain.getInstance().sendMsgToServer(
											ProtocolDefine.makeProtocolMsg(837, genId),
											10843
										);
							    	_mMsgDialog.close();							 
							    }
							});
					_mMsgDialog.show();
					}
				}
				}
			}
		});
		// The controller is attached only after the widgets, lists, adapter and button listener
		// are all set up.
		this.setController(new WineGeneralAdvancedController(this));
	}
	/**
	 * Rebuilds the list the same way setNewData does, then passes it to the adapter, redraws, and
	 * returns the selection to the first row. For example, with can-recruit ids [5, 3, 9], active
	 * rawIds [9, 7] and evolution table {5, 9}: removal leaves [5, 3], sorting gives [3, 5],
	 * appending active ids gives [3, 5, 7, 9], and the filter keeps [5, 9]. Active ids are
	 * appended even when they were not among the can-recruit ids.
	 */
	@Override
	public void updateNewData(int dType)
	{	
		adapostion = 0;
		// showGenList keeps its object and is refilled below, while the other two are cleared and
		// then replaced by new lists.
		showGenList.clear();
		allGenList.clear();
		recruitedList.clear();		
		// The id lists are copies of the model's, so the edits below leave the model's lists whole.
		allGenList = new ArrayList<Integer>(genModelData.getCanRecruitGeneralRawIdList());//全部id
		activeGenList = genModelData.getActiveGeneralList();//相应武将信息
		recruitedList = new ArrayList<Integer>(genModelData.getRecruitedGeneralRawIdList());//全部已招募id
		recruitedGenList = genModelData.getRecruitedGeneralList();//全部已招募信息
		int [] evolutionlistid = WineGenEvolutionListIdRawMgr.getInstance().getEvolutionGenListId();
		// Removes every occurrence of each active general's rawId, so the ids left in allGenList
		// belong to no active general; the cost is active count times id count.
		for(int i=0;i<activeGenList.size();i++){
			for(Iterator<Integer> ii=allGenList.iterator();ii.hasNext();)
			{
				if(activeGenList.get(i).getRawId()==ii.next())
				{
				 ii.remove();
				}
			}
		}	
		Collections.sort(allGenList, new Comparator<Integer>() {//对id排序
		    public int compare(Integer lhs, Integer rhs)
		    {
		    	return   lhs.compareTo(rhs);
		    }
		});
		Collections.sort(activeGenList, new Comparator<General>() {//对id排序
		    public int compare(General lhs, General rhs)
		    {
		    	return   Integer.valueOf(lhs.getRawId()).compareTo(Integer.valueOf(rhs.getRawId()));
		    }
		});
		// Appending after the sort puts the active generals' ids behind all the others, each group
		// in ascending rawId.
		for(int i=0;i<activeGenList.size();i++){
		  allGenList.add(activeGenList.get(i).getRawId());
		}
		// An id is added once for each matching entry in the evolution table, so a repeated table
		// entry produces a repeated row.
		for(int i=0;i<allGenList.size();i++)
		{ 
			for(int j=0;j<evolutionlistid.length;j++)
			{
				if(allGenList.get(i).equals(evolutionlistid[j]))
				{
					showGenList.add(allGenList.get(i));
				}
			}
		}
		// The adapter is handed activeGenList again because that field was reassigned to a new
		// reference above.
		adapter.setAdapterData(showGenList,activeGenList);
        adapter.notifyDataSetChanged();
        // postion is 0 here, so the detail panels show the first entry, matching the adapostion
        // reset at the top.
        setGenInfo(postion);
		winegen_lv.setSelection(adapostion);
	}
	
	/**
	 * Same filtering as updateNewData but with no adapter or view refresh, so it can run from
	 * onFinishInflate before the adapter exists.
	 */
	@Override
	public void setNewData(int dType)
	{
		// Unlike updateNewData, this method leaves adapostion as it was.
		showGenList.clear();
		allGenList.clear();
		recruitedList.clear();
		allGenList = new ArrayList<Integer>(genModelData.getCanRecruitGeneralRawIdList());//全部id
		activeGenList = genModelData.getActiveGeneralList();//相应武将信息
		recruitedList = new ArrayList<Integer>(genModelData.getRecruitedGeneralRawIdList());//全部已招募id
		recruitedGenList = genModelData.getRecruitedGeneralList();//全部已招募信息
		int [] evolutionlistid = WineGenEvolutionListIdRawMgr.getInstance().getEvolutionGenListId();
		for(int i=0;i<activeGenList.size();i++){
			for(Iterator<Integer> ii=allGenList.iterator();ii.hasNext();)
			{
				if(activeGenList.get(i).getRawId()==ii.next())
				{
				 ii.remove();
				}
			}
		}	
		Collections.sort(allGenList, new Comparator<Integer>() {//对id排序
		    public int compare(Integer lhs, Integer rhs)
		    {
		    	return   lhs.compareTo(rhs);
		    }
		});
		Collections.sort(activeGenList, new Comparator<General>() {//对id排序
		    public int compare(General lhs, General rhs)
		    {
		    	return   Integer.valueOf(lhs.getRawId()).compareTo(Integer.valueOf(rhs.getRawId()));
		    }
		});
		for(int i=0;i<activeGenList.size();i++){
		  allGenList.add(activeGenList.get(i).getRawId());
		}
		for(int i=0;i<allGenList.size();i++)
		{ 
			for(int j=0;j<evolutionlistid.length;j++)
			{
				if(allGenList.get(i).equals(evolutionlistid[j]))
				{
					showGenList.add(allGenList.get(i));
				}
			}
		}
	}
	
	/**
	 * Only wires the listener supplied from outside; this class changes the selection only when
	 * setSelectPosition is called.
	 */
	@Override
    public void setOnClickItem(AdapterView.OnItemClickListener l)
	{
		winegen_lv.setOnItemClickListener(l);
		
	}
    
	/**
	 * adapostion must change together with setGenInfo, so that the button reads the same row the
	 * detail panels show; postion must be a valid index into showGenList, or the get inside
	 * setGenInfo throws.
	 */
	@Override
    public void  setSelectPosition(int postion)
	{

		winegen_lv.setSelection(postion);//当前子项	
		adapostion=postion;
		setGenInfo(postion);		 
		adapter.notifyDataSetChanged();
	}
    
    /**
     * Linear search of activeGenList that returns the first general with this rawId, or null when
     * the id is not active; the button treats a non-null result as a general that cannot be
     * advanced.
     */
    private General getGeneralByRawId(int Rid) {
        General genModel = null;
        for ( General gen : activeGenList) {
            if ( gen.getRawId() == Rid ) {
                genModel = gen;
                break;
            }
        }
        return genModel;
    }
	/**
	 * Overwrites the four coefficient labels of the left panel; setGenInfo writes the same labels
	 * from the soldier table, so whichever runs last decides what is shown.
	 */
	@Override
    public void setSoldierAbilityAttr(int attack, int wldefend, int zfdefend, int cldefend) {
        winegeninfo_general_attack_score
                .setText(String.format("攻击系数：%1$s", attack));
        winegeninfo_general_normalDefense_score.setText(String.format("普防系数：%1$s",
                wldefend));
        winegeninfo_general_warDefense_score.setText(String.format("战防系数：%1$s",
                zfdefend));
        winegeninfo_general_policyDefense_score.setText(String.format(
                "策防系数：%1$s", cldefend));
    }
	/**
	 * The cost text is written by this method or by setEvolutionGenInfo, whichever runs second,
	 * because this one needs EVexpend and the other needs _WineShopModel.
	 */
	@Override
	public void setData(wineShopModel _Data)
	{
		_WineShopModel = _Data;
 		if(EVexpend != null){
		winegenup_expend_tv.setText(String.format("进阶消耗:青梅酒%1$s   杜康酒%2$s   九酝春%3$s",
				EVexpend[0],EVexpend[1],EVexpend[2]));	
		}
	}
	
	/**
	 * Reads targetGenId, which holds the target id chosen in the last confirmed click.
	 */
	@Override
	public void showSuccess()
	{
		
		final MsgDialog _mMsgDialog = MsgDialog.getInstance();
		_mMsgDialog.setMessage(String.format("进阶成功！获得武将%1$s，是否前去招募界面？", Html.fromHtml(GeneralRawDataMgr.getInstance().getData(targetGenId).getColorName())));
		_mMsgDialog.setConfirm("确定").setOnClickListener(
				new View.OnClickListener() {
				    public void onClick(View v){
				    	GameMain.getInstance().sendMsgToMainThread(
								MessageFactory.createMessage(-703));
						_mMsgDialog.close();
				    }
				});
		_mMsgDialog.show();
	 
	}
    
	/**
	 * An empty list hides the three panels and leaves EVexpend and requiredGameStep unchanged;
	 * otherwise the method fills the left panel from the raw tables for showGenList.get(postion)
	 * and then hands off to setEvolutionGenInfo.
	 */
	private void setGenInfo(int postion)
	{
	   if(showGenList.size()<=0)
	   {
	   general_tips_RL01.setVisibility(View.GONE);
	   wine_general_info_layout.setVisibility(View.GONE);
	   general_tips_RL02.setVisibility(View.GONE);
	   }else{
		   
	   general_tips_RL01.setVisibility(View.VISIBLE);
	   wine_general_info_layout.setVisibility(View.VISIBLE);
	   general_tips_RL02.setVisibility(View.VISIBLE);
	   int genId = showGenList.get(postion);		 
	   GeneralRaw generalraw = GeneralRawDataMgr.getInstance().getData(genId);
 	   winefeninfo_generalPhoto.setImageBitmap(headImage.getData(generalraw.getHeadId()));//头像
	   winegeninfo_generalName.setText(Html.fromHtml(generalraw.getColorName()));//姓名
	   // The troop figure is the base plus one growth step, so an initial 1000 with growth 50
	   // displays 1050.
	   winegeninfo_general_troops.setText(String.format("初始兵力：%1$s",generalraw.getInitalSoliderNum()+generalraw.getGrowth()));//兵力
	   winegeninfo_general_army_age.setText(String.format("兵力成长：%1$s",generalraw.getGrowth()));//兵成
	   winegeninfo_general_army.setText(String.format("兵种：%1$s",generalraw.getSoldierRaw().getName()));
	   winegeninfo_general_army_describe.setText(String.format("兵种：%1$s",generalraw.getSoldierRaw().getDescription()));
	   winegeninfo_general_war.setText(String.format("战法：%1$s",generalraw.getSkillName()));
	   // A general with no skill record shows an empty description instead of dereferencing null.
	   winegeninfo_general_war_describe.setText(generalraw.getSkillRaw()==null?"":generalraw.getSkillRaw().getDescription());
	   winegeninfo_general_attributeOne.setText(String.format("统%1$s",String.valueOf(generalraw.getLeadership())));
	   winegeninfo_general_attributeTwo.setText(String.format("勇%1$s",String.valueOf( generalraw.getCourage())));
	   winegeninfo_general_attributeThree.setText(String.format("智%1$s",String.valueOf( generalraw.getIntelligence())));
	   // Rates go through getPercent, so 0.05 is shown as 5%.
	   winegeninfo_general_dodge.setText(String.format("闪避：%1$s",getPercent( generalraw.getDodge())));
	   winegeninfo_general_withstand.setText(String.format("抵挡：%1$s",getPercent(generalraw.getWithstand())));
	   winegeninfo_general_Dritical.setText(String.format("暴击：%1$s",getPercent(generalraw.getCritical())));
	   winegeninfo_general_counterattack.setText(String.format("反击：%1$s",getPercent(generalraw.getCounterattack())));
	  
	   // The soldier table is keyed by the general's soldier id, and its four coefficients serve
	   // both as these labels and as the baseline in setEvolutionGenInfo.
	   SoldierChangeRaw soldierChangeRaw = SoldierChangeRawDataMgr.getInstance().getData(generalraw.getSoldierId());

	   winegeninfo_general_attack_score.setText(String.format("攻击系数：%1$s",soldierChangeRaw.getAttack()));
	   winegeninfo_general_normalDefense_score.setText(String.format("普防系数：%1$s",soldierChangeRaw.getWldefend()));
	   winegeninfo_general_warDefense_score.setText(String.format("战防系数：%1$s",soldierChangeRaw.getZfdefend()));
	   winegeninfo_general_policyDefense_score.setText(String.format("策防系数：%1$s",soldierChangeRaw.getCldefend()));
	 
	   winegeninfo_general_normalAttack.setText(String.format("普攻：%1$s",generalraw.getBasic_0()));
	   winegeninfo_general_normalDefense.setText(String.format("普防：%1$s",generalraw.getBasic_1()));
	   winegeninfo_general_warAttack.setText(String.format("战攻：%1$s",generalraw.getBasic_2()));
	   winegeninfo_general_warAttackDefense.setText(String.format("战防：%1$s",generalraw.getBasic_3()));
	   winegeninfo_general_policyAttack.setText(String.format("策攻：%1$s",generalraw.getBasic_4()));
	   winegeninfo_general_policyDefense.setText(String.format("策防：%1$s",generalraw.getBasic_5()));
	   
	   // Fills the right-hand panel and also sets EVexpend and requiredGameStep, which the advance button
	   // later depends on.
	   setEvolutionGenInfo(genId ,generalraw ,soldierChangeRaw);
	   }
	}
	
	/**
	 * Always shows the upgraded value and uses the highlighted format only when it differs from
	 * the current one: current 80 and upgraded 85 render 85 highlighted, while 80 and 80 render
	 * plain 80.
	 */
	private Spanned getText(String format,String format_c,int default_gen,int upgrade_gen)
	{
		return upgrade_gen!=default_gen ? Html.fromHtml(String.format(format_c, upgrade_gen)): Html.fromHtml(String.format(format, upgrade_gen));
	}
	/**
	 * Compares the raw floats, so values that differ only beyond getPercent's precision are still
	 * highlighted even though they print the same.
	 */
	private Spanned getTextFl(String format,String format_c,float default_gen,float upgrade_gen)
	{
		return upgrade_gen!=default_gen ? Html.fromHtml(String.format(format_c, getPercent(upgrade_gen))): Html.fromHtml(String.format(format, getPercent(upgrade_gen)));
	}
	/**
	 * For values that may be 无: an upgraded 无 prints plain, a current 无 with any other upgrade
	 * prints highlighted, and otherwise both strings are parsed as integers and compared, so any
	 * other non-numeric string throws NumberFormatException.
	 */
	private Spanned getTextStr(String format,String format_c,String default_gen,String upgrade_gen)
	{
		return upgrade_gen.equals("无")? Html.fromHtml(String.format(format, "无")): default_gen.equals("无")? Html.fromHtml(String.format(format_c, upgrade_gen)):Integer.valueOf(default_gen).intValue()!=Integer.valueOf(upgrade_gen).intValue()?Html.fromHtml(String.format(format_c, upgrade_gen)):Html.fromHtml(String.format(format, upgrade_gen));
	}
	/**
	 * Looks up the evolution record for genId, stores its wine cost and game step in fields, and
	 * fills the right panel from the target general, comparing each number with the current
	 * general's to choose plain or highlighted text. Ids reach here only after passing the
	 * evolution id table filter in the refresh methods.
	 */
	private void setEvolutionGenInfo(int genId ,GeneralRaw currentGeneralRaw,SoldierChangeRaw currentSoldierChangeRaw)
	{
		
		WineGenEvolutionData  _WineGenEvolutionData = WineGenEvolutionRawMgr.getInstance().getData(genId);
		int EVgenId = _WineGenEvolutionData.getTarget();  
		EVexpend = _WineGenEvolutionData.getWine();
		requiredGameStep  = _WineGenEvolutionData.getGs();
		GeneralRaw generalraw = GeneralRawDataMgr.getInstance().getData(EVgenId);
		
		winefeninfo_generalPhoto2.setImageBitmap(headImage.getData(generalraw.getHeadId()));//头像
		winegeninfo_generalName2.setText(Html.fromHtml(generalraw.getColorName()));//姓名
		winegeninfo_general_troops2.setText(getText("初始兵力：%1$s","初始兵力：<font color='#60b83a'>%1$s</font>",currentGeneralRaw.getInitalSoliderNum()+currentGeneralRaw.getGrowth(),generalraw.getInitalSoliderNum()+generalraw.getGrowth()));//兵力
		winegeninfo_general_army_age2.setText(getText("兵力成长：%1$s","兵力成长：<font color='#60b83a'>%1$s</font>",currentGeneralRaw.getGrowth(),generalraw.getGrowth()));//兵成	 
		winegeninfo_general_army2.setText(String.format("兵种：%1$s",generalraw.getSoldierRaw().getName()));
		winegeninfo_general_army_describe2.setText(String.format("兵种：%1$s",generalraw.getSoldierRaw().getDescription()));//兵种
		winegeninfo_general_war2.setText(String.format("战法：%1$s",generalraw.getSkillName()));
		winegeninfo_general_war_describe2.setText(generalraw.getSkillRaw()==null?"":generalraw.getSkillRaw().getDescription());
		winegeninfo_general_attributeOne2.setText(getText("统%1$s","统<font color='#60b83a'>%1$s</font>",currentGeneralRaw.getLeadership(),generalraw.getLeadership()));
		winegeninfo_general_attributeTwo2.setText(getText("勇%1$s","勇<font color='#60b83a'>%1$s</font>",currentGeneralRaw.getCourage(),generalraw.getCourage()));
		winegeninfo_general_attributeThree2.setText(getText("智%1$s","智<font color='#60b83a'>%1$s</font>",currentGeneralRaw.getIntelligence(),generalraw.getIntelligence()));
		winegeninfo_general_dodge2.setText(getTextFl("闪避：%1$s","闪避：<font color='#60b83a'>%1$s</font>",currentGeneralRaw.getDodge(),generalraw.getDodge()));
		winegeninfo_general_withstand2.setText(getTextFl("抵挡：%1$s","抵挡：<font color='#60b83a'>%1$s</font>",currentGeneralRaw.getWithstand(),generalraw.getWithstand()));
		winegeninfo_general_Dritical2.setText(getTextFl("暴击：%1$s","暴击：<font color='#60b83a'>%1$s</font>",currentGeneralRaw.getCritical(),generalraw.getCritical()));
		winegeninfo_general_counterattack2.setText(getTextFl("反击：%1$s","反击：<font color='#60b83a'>%1$s</font>",currentGeneralRaw.getCounterattack(),generalraw.getCounterattack()));
 
		// The target's coefficients come from its own soldier record and are compared with the
		// current general's record rather than with the left-panel labels, so
		// setSoldierAbilityAttr does not change the highlighting.
		SoldierChangeRaw soldierChangeRaw = SoldierChangeRawDataMgr.getInstance().getData(generalraw.getSoldierId());
		winegeninfo_general_attack_score2.setText(getText("攻击系数：%1$s","攻击系数：<font color='#60b83a'>%1$s</font>",currentSoldierChangeRaw.getAttack(),soldierChangeRaw.getAttack()));
		winegeninfo_general_normalDefense_score2.setText(getText("普防系数：%1$s","普防系数：<font color='#60b83a'>%1$s</font>",currentSoldierChangeRaw.getWldefend(),soldierChangeRaw.getWldefend()));
		winegeninfo_general_warDefense_score2.setText(getText("战防系数：%1$s","战防系数：<font color='#60b83a'>%1$s</font>",currentSoldierChangeRaw.getZfdefend(),soldierChangeRaw.getZfdefend()));
		winegeninfo_general_policyDefense_score2.setText(getText("策防系数：%1$s","策防系数：<font color='#60b83a'>%1$s</font>",currentSoldierChangeRaw.getCldefend(),soldierChangeRaw.getCldefend()));
		
		winegeninfo_general_normalAttack2.setText(getText("普攻：%1$s","普攻：<font color='#60b83a'>%1$s</font>",currentGeneralRaw.getBasic_0(),generalraw.getBasic_0()));
		winegeninfo_general_normalDefense2.setText(getText("普防：%1$s","普防：<font color='#60b83a'>%1$s</font>",currentGeneralRaw.getBasic_1(),generalraw.getBasic_1()));
		winegeninfo_general_warAttack2.setText(getText("战攻：%1$s","战攻：<font color='#60b83a'>%1$s</font>",currentGeneralRaw.getBasic_2(),generalraw.getBasic_2()));
		winegeninfo_general_warAttackDefense2.setText(getText("战防：%1$s","战防：<font color='#60b83a'>%1$s</font>",currentGeneralRaw.getBasic_3(),generalraw.getBasic_3()));
		winegeninfo_general_policyAttack2.setText(getText("策攻：%1$s","策攻：<font color='#60b83a'>%1$s</font>",currentGeneralRaw.getBasic_4(),generalraw.getBasic_4()));
		winegeninfo_general_policyDefense2.setText(getText("策防：%1$s","策防：<font color='#60b83a'>%1$s</font>",currentGeneralRaw.getBasic_5(),generalraw.getBasic_5()));
      // Skipped before setData runs; setData then writes the same text from EVexpend.
      if(_WineShopModel!=null){
		winegenup_expend_tv.setText(String.format("进阶消耗:青梅酒%1$s   杜康酒%2$s   九酝春%3$s",
				EVexpend[0],EVexpend[1],EVexpend[2]));	}
		// The condition text names the map for the required game step held in requiredGameStep.
		winegenup_condition_tv.setText(String.format("进阶条件：武将未招募、%1$s",GameStepDefine.getCompletedMapName(requiredGameStep)));
	}
	/**
	 * Formats a rate as a percentage with at most two decimals. A string form of six or more
	 * characters is cut to its first six before formatting, so 0.12345 becomes 0.1234 and prints
	 * 12.34%, while 0.05 is formatted directly and prints 5%.
	 */
	public	final String getPercent(float num)
	{
		DecimalFormat df = new DecimalFormat("##.##%");
		String s;
		String numStr = String.valueOf(num);
		if (numStr.length()>=6)
	    {
			BigDecimal bd = new BigDecimal(numStr.substring(0, 6));
	    	s = df.format(bd);
	    }
	    else
	    { 
	    	s = df.format(num);
	    }
	      return s ;
	}
	/**
	 * Binds every widget by id and must run before anything writes to a widget; findViewById
	 * returns null for an id missing from the inflated layout, which would show up as a
	 * NullPointerException at the first setText.
	 */
	private void initView()
	{
		winegen_lv = (ListView) findViewById(R.id.winegen_lv);
		winegenup_condition_tv = (TextView) findViewById(R.id.winegenup_condition_tv);
		winegenup_expend_tv = (TextView)findViewById(R.id.winegenup_expend_tv);
		winegenup_bt = (Button)findViewById(R.id.winegenup_bt);

		wine_general_info_layout = (RelativeLayout)findViewById(R.id.wine_general_info_layout);
		general_tips_RL01 = (RelativeLayout)findViewById(R.id.general_tips_RL01);
		general_tips_RL02 = (RelativeLayout)findViewById(R.id.general_tips_RL02);
		winegeninfo_up_tv = (TextView)findViewById(R.id.winegeninfo_up_tv);
	    winegeninfo_down_tv = (TextView)findViewById(R.id.winegeninfo_down_tv);
	    // The two header labels get fixed text here rather than text from the data.
	    winegeninfo_up_tv.setText("进");
	    winegeninfo_down_tv.setText("阶");
	    winefeninfo_generalPhoto =  (ImageView)findViewById(R.id.winefeninfo_generalPhoto);//武将头像
	    winegeninfo_generalName = (TextView)findViewById(R.id.winegeninfo_generalName);
	    winegeninfo_general_troops = (TextView)findViewById(R.id.winegeninfo_general_troops);
	    winegeninfo_general_army_age = (TextView)findViewById(R.id.winegeninfo_general_army_age);//兵成
	    winegeninfo_general_army = (TextView)findViewById(R.id.winegeninfo_general_army);
	    winegeninfo_general_army_describe = (TextView)findViewById(R.id.winegeninfo_general_army_describe);
	    winegeninfo_general_attack_score = (TextView)findViewById(R.id.winegeninfo_general_attack_score);//攻击系数
	    winegeninfo_general_normalDefense_score = (TextView)findViewById(R.id.winegeninfo_general_normalDefense_score);//普防系数
	    winegeninfo_general_warDefense_score = (TextView)findViewById(R.id.winegeninfo_general_warDefense_score);//战防系数
	    winegeninfo_general_policyDefense_score = (TextView)findViewById(R.id.winegeninfo_general_policyDefense_score);//策防系数
	    winegeninfo_general_war = (TextView)findViewById(R.id.winegeninfo_general_war);//战法
	    winegeninfo_general_war_describe = (TextView)findViewById(R.id.winegeninfo_general_war_describe);//战法描述
	    winegeninfo_general_attributeOne = (TextView)findViewById(R.id.winegeninfo_general_attributeOne);//统
	    winegeninfo_general_attributeTwo = (TextView)findViewById(R.id.winegeninfo_general_attributeTwo);//勇
	    winegeninfo_general_attributeThree = (TextView)findViewById(R.id.winegeninfo_general_attributeThree);//智
	    winegeninfo_general_dodge = (TextView)findViewById(R.id.winegeninfo_general_dodge);//闪避
	    winegeninfo_general_withstand = (TextView)findViewById(R.id.winegeninfo_general_withstand);//抵挡
	    winegeninfo_general_Dritical = (TextView)findViewById(R.id.winegeninfo_general_Dritical);//暴击
	    winegeninfo_general_counterattack = (TextView)findViewById(R.id.winegeninfo_general_counterattack);//反击
	    winegeninfo_general_normalAttack = (TextView)findViewById(R.id.winegeninfo_general_normalAttack);//普攻
	    winegeninfo_general_normalDefense = (TextView)findViewById(R.id.winegeninfo_general_normalDefense);//普防
	    winegeninfo_general_warAttack = (TextView)findViewById(R.id.winegeninfo_general_warAttack);//战攻
	    winegeninfo_general_policyAttack = (TextView)findViewById(R.id.winegeninfo_general_policyAttack);//策攻
	    winegeninfo_general_warAttackDefense = (TextView)findViewById(R.id.winegeninfo_general_warAttackDefense);//战防
	    winegeninfo_general_policyDefense = (TextView)findViewById(R.id.winegeninfo_general_policyDefense);//策防

//进阶后面部分
		winefeninfo_generalPhoto2 =  (ImageView)findViewById(R.id.winefeninfo_generalPhoto2);
		winegeninfo_generalName2 = (TextView)findViewById(R.id.winegeninfo_generalName2);
		winegeninfo_general_troops2 = (TextView)findViewById(R.id.winegeninfo_general_troops2);
		winegeninfo_general_army_age2 = (TextView)findViewById(R.id.winegeninfo_general_army_age2);
		winegeninfo_general_army2 = (TextView)findViewById(R.id.winegeninfo_general_army2);
		winegeninfo_general_army_describe2 = (TextView)findViewById(R.id.winegeninfo_general_army_describe2);
		winegeninfo_general_attack_score2 = (TextView)findViewById(R.id.winefeninfo_general_attack_score2);//攻击系数
	    winegeninfo_general_normalDefense_score2 = (TextView)findViewById(R.id.winefeninfo_general_normalDefense_score2);//普防系数
	    winegeninfo_general_warDefense_score2 = (TextView)findViewById(R.id.winefeninfo_general_warDefense_score2);//战防系数
	    winegeninfo_general_policyDefense_score2 = (TextView)findViewById(R.id.winefeninfo_general_policyDefense_score2);//策防系数
		winegeninfo_general_war2 = (TextView)findViewById(R.id.winegeninfo_general_war2);
		winegeninfo_general_war_describe2 = (TextView)findViewById(R.id.winegeninfo_general_war_describe2);
		winegeninfo_general_attributeOne2 = (TextView)findViewById(R.id.winefeninfo_general_attributeOne2);//统
	    winegeninfo_general_attributeTwo2 = (TextView)findViewById(R.id.winefeninfo_general_attributeTwo2);//勇
	    winegeninfo_general_attributeThree2 = (TextView)findViewById(R.id.winefeninfo_general_attributeThree2);//智
	    winegeninfo_general_dodge2 = (TextView)findViewById(R.id.winefeninfo_general_dodge2);//闪避
	    winegeninfo_general_withstand2 = (TextView)findViewById(R.id.winefeninfo_general_withstand2);//抵挡
	    winegeninfo_general_Dritical2 = (TextView)findViewById(R.id.winefeninfo_general_Dritical2);//暴击
	    winegeninfo_general_counterattack2 = (TextView)findViewById(R.id.winefeninfo_general_counterattack2);//反击
	    winegeninfo_general_normalAttack2 = (TextView)findViewById(R.id.winegeninfo_general_normalAttack2);//普攻
	    winegeninfo_general_normalDefense2 = (TextView)findViewById(R.id.winegeninfo_general_normalDefense2);//普防
	    winegeninfo_general_warAttack2 = (TextView)findViewById(R.id.winegeninfo_general_warAttack2);//战攻
	    winegeninfo_general_policyAttack2 = (TextView)findViewById(R.id.winegeninfo_general_policyAttack2);//策攻
	    winegeninfo_general_warAttackDefense2 = (TextView)findViewById(R.id.winegeninfo_general_warAttackDefense2);//战防
	    winegeninfo_general_policyDefense2 = (TextView)findViewById(R.id.winegeninfo_general_policyDefense2);//策防
		
	}
}
