/*
 * Popup for picking a general to station in one department slot. The caller first passes the
 * department and slot to setData, then passes the department model and a jobs object to
 * setProvydepartmentModelData, which writes the title and builds the grid. A tap stores the cell
 * position in the static selectedPosition, which PrivyChangeGenAdapter reads to draw the frame,
 * and fills the stat panel. If the general is not loaded, a request goes out and
 * PrivyChangeGeneralController calls updateData when the reply comes. Confirming sends dep, index
 * and the chosen raw id to the server and closes the popup.
 */
package com.pelmebex.sanguo.view.PrivyCouncil;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.general.General;
import com.pelmebex.sanguo.model.general.GeneralModelData;
import com.pelmebex.sanguo.model.provyCouncil.ProvyDepartmentModel;
import com.pelmebex.sanguo.rawdata.GeneralRawDataMgr;
import com.pelmebex.sanguo.rawdata.common.GeneralRaw;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.ToastMgr;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PrivyChangeGeneralView extends GameViewBase<IPrivyChangeGeneralView> implements IPrivyChangeGeneralView{

	/**
	 * Stat panel labels; initView blanks them, so the panel stays empty until a general is picked.
	 */
	private TextView privy_changegen_title,privy_changegen_name,privy_changegen_lv,privy_changegen_tong,privy_changegen_yong,privy_changegen_zhi,privy_changegen_pingfen;

	private GridView privy_changegen_gridview = null;
	private Button privy_changegen_bt;
	private ImageView privy_changegen_close = null;
	/**
	 * Static, so PrivyChangeGenAdapter shares it and it outlives each popup. -1 means no
	 * selection. The confirm and close handlers both reset it so the next popup opens without a
	 * highlight.
	 */
	public static int selectedPosition = -1;
	private GeneralModelData genModelData = null;
	private ProvyDepartmentModel provydepartmentModel = null; 
	List<General> genlist = new ArrayList<General>();
	/**
	 * Department tag and the slot within it, set by setData and sent unchanged with the confirm
	 * request; dep also picks the title name.
	 */
	private int dep = -1;
	private int index = -1;
	private PrivyChangeGenAdapter adapter = null;
	public PrivyChangeGeneralView(Context context) {
		super(context);
	}

	public PrivyChangeGeneralView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PrivyChangeGeneralView(Context context, AttributeSet attrs, int defStyle) {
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
	
	/**
	 * Caches the child views first because later steps read them, then attaches the controller
	 * that refreshes this view on message 10806.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.initView();
		this.genModelData = GameModel.getInstance().getModelDataRoot().getGeneralModelData();
		genlist = this.genModelData.getActiveGeneralList();
		
		this.setController(new PrivyChangeGeneralController(this));
	}
	
	/**
	 * Builds the grid from the sorted list of recruitable general raw ids and from jobs, so jobs
	 * must already be set. A tap redraws every cell, which clears the old frame and shows the new
	 * one, then fills the stat panel.
	 */
	private void initData(){
		adapter = new PrivyChangeGenAdapter(GameMain.getInstance().getActivity());
		adapter.setData(this.genModelData.getCanRecruitGeneralRawIdSortList());
		adapter.setProvydepartmentModel(this.provydepartmentModel,this.jobs);
		privy_changegen_gridview.setAdapter(adapter);
		privy_changegen_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				selectedPosition = position;
				adapter.notifyDataSetChanged();
				setGenInfoView(position);
			}
		});
		privy_changegen_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// genid stays -1 until a cell is tapped, so confirming with nothing chosen only
				// shows a toast.
				if(genid==-1){
					ToastMgr.getInstance().showToast("请选择目标武将");
					return;
				}
				// Request 8805 carries department, slot and chosen raw id; the popup closes right
				// after sending, without waiting for reply 18805.
				GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8805, dep,index,genid),18805);
				selectedPosition = -1;
				GameMain.getInstance().getGameStage().setPopupWindow(null, false);
			}
		});
	}
	/**
	 * Raw id of the general tapped in the grid, read by the confirm button and by updateData.
	 */
	int genid = -1;
	/**
	 * Reads the grid item at position i as a raw id. A general found in the active list has its
	 * stats shown at once; otherwise the panel keeps its old content until updateData runs.
	 */
	private void setGenInfoView(int i){
		genid = (Integer) adapter.getItem(i);
		GeneralRaw generalraw = GeneralRawDataMgr.getInstance().getData(genid);
		General general = GameModel.getInstance().getModelDataRoot().getGeneralModelData().getActiveGeneral(genid);
		if(general==null){
			// not loaded yet: request it, the view refreshes in updateData()
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(806, genid),10806);
		}else{
			// Each stat is the raw base value plus the bonus at the same index of getAddAttribute:
			// 0 leadership, 1 courage, 2 intelligence.
			privy_changegen_name.setText(Html.fromHtml(generalraw.getColorName()));
			privy_changegen_lv.setText(Html.fromHtml(String.format("<font color='#bcaa66'>星级：</font><font color='#e0a338'> %1$s</font>", general.getSoldierLevel())));
			privy_changegen_tong.setText(Html.fromHtml(String.format("<font color='#bcaa66'>统：</font><font color='#e0a338'> %1$s</font>", String.valueOf(general.getGeneralRaw().getLeadership()+general.getAddAttribute()[0]))));
			privy_changegen_yong.setText(Html.fromHtml(String.format("<font color='#bcaa66'>勇：</font><font color='#e0a338'> %1$s</font>", String.valueOf(general.getGeneralRaw().getCourage()+general.getAddAttribute()[1]))));
			privy_changegen_zhi.setText(Html.fromHtml(String.format("<font color='#bcaa66'>智：</font><font color='#e0a338'> %1$s</font>", String.valueOf(general.getGeneralRaw().getIntelligence()+general.getAddAttribute()[2]))));
			// Score is 10 × (boosted stat sum × 0.0675 + base stat sum × 0.0375 + star level ×
			// 0.15), truncated to int. Example: base 80, 70, 60 with bonuses 10, 0, 5 and star
			// level 3 gives (225 × 0.0675 + 210 × 0.0375 + 0.45) × 10 = 235.125, shown as 235.
			privy_changegen_pingfen.setText(Html.fromHtml(String.format("<font color='#bcaa66'>评分：</font><font color='#e0a338'> %1$s</font>", String.valueOf((int)((((general.getGeneralRaw().getLeadership()+general.getAddAttribute()[0]+general.getGeneralRaw().getCourage()+general.getAddAttribute()[1]+general.getGeneralRaw().getIntelligence()+general.getAddAttribute()[2])*0.0675
					+(general.getGeneralRaw().getLeadership()+general.getGeneralRaw().getCourage()+general.getGeneralRaw().getIntelligence())*0.0375
					+general.getSoldierLevel()*0.15)*10))))));
		}
	}
	private void initView() {
		privy_changegen_title = (TextView) this.findViewById(R.id.privy_changegen_title);
		privy_changegen_name = (TextView) this.findViewById(R.id.privy_changegen_name);
		privy_changegen_lv = (TextView) this.findViewById(R.id.privy_changegen_lv);
		privy_changegen_tong = (TextView) this.findViewById(R.id.privy_changegen_tong);
		privy_changegen_yong = (TextView) this.findViewById(R.id.privy_changegen_yong);
		privy_changegen_zhi = (TextView) this.findViewById(R.id.privy_changegen_zhi);
		privy_changegen_pingfen = (TextView) this.findViewById(R.id.privy_changegen_pingfen);

		privy_changegen_bt = (Button) this.findViewById(R.id.privy_changegen_bt);
		privy_changegen_gridview = (GridView) this.findViewById(R.id.privy_changegen_gridview);

		privy_changegen_close = (ImageView) this.findViewById(R.id.privy_changegen_close);
		privy_changegen_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedPosition = -1;
				GameMain.getInstance().getGameStage().setPopupWindow(null, false);
			}
		});
		privy_changegen_name.setText("");
		privy_changegen_lv.setText("");
		privy_changegen_tong.setText("");
		privy_changegen_yong.setText("");
		privy_changegen_zhi.setText("");
		privy_changegen_pingfen.setText("");
	}
	/**
	 * Call before setProvydepartmentModelData, which reads dep for the title.
	 */
	public void setData(int dep,int index){
		this.dep = dep;
		this.index = index;
	}
	private JSONObject jobs = null;
	/**
	 * Stores the model and jobs, writes the title for department dep and builds the grid; each
	 * call makes a new adapter and new listeners.
	 */
	public void setProvydepartmentModelData(ProvyDepartmentModel model,JSONObject obj) {
		this.provydepartmentModel = model;
		this.jobs = obj;
		privy_changegen_title.setText(String.format("请选择驻守*%1$s*的武将", getDepartmentName(dep)));
		initData();
	}
	/**
	 * Long department names for tags 0 to 6, used in the title; any other tag gives an empty
	 * string.
	 */
	public String getDepartmentName(int tag ){
		String name = "";
		switch (tag) {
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
		default:
			break;
		}
		return name;
	}
	/**
	 * Searches the active list by raw id and returns null when no general matches.
	 */
	private General getGen(int genId) {
		General gen = null;
		for (General g : genlist) {
			if (genId == g.getRawId()) {
				gen=g;
				break;
			}
		}
		return gen;
	}
	public int getGenFen(){
		int pingfen = 0;
		
		return pingfen;
	}
	@Override
	public void updateData() {
		// Reloads the recruited list on each call, so the lookup sees the model's current state.
		recruitedGenList = genModelData.getRecruitedGeneralList();
		GeneralRaw generalraw = GeneralRawDataMgr.getInstance().getData(genid);
		General general = getGeneral(genid);
		if(general != null){
			privy_changegen_name.setText(Html.fromHtml(general.getGeneralRaw().getColorName()));
			privy_changegen_lv.setText(Html.fromHtml(String.format("<font color='#bcaa66'>星级：</font><font color='#e0a338'> %1$s</font>", general.getSoldierLevel())));
			privy_changegen_tong.setText(Html.fromHtml(String.format("<font color='#bcaa66'>统：</font><font color='#e0a338'> %1$s</font>", String.valueOf(general.getGeneralRaw().getLeadership()+general.getAddAttribute()[0]))));
			privy_changegen_yong.setText(Html.fromHtml(String.format("<font color='#bcaa66'>勇：</font><font color='#e0a338'> %1$s</font>", String.valueOf(general.getGeneralRaw().getCourage()+general.getAddAttribute()[1]))));
			privy_changegen_zhi.setText(Html.fromHtml(String.format("<font color='#bcaa66'>智：</font><font color='#e0a338'> %1$s</font>", String.valueOf(general.getGeneralRaw().getIntelligence()+general.getAddAttribute()[2]))));
			privy_changegen_pingfen.setText(Html.fromHtml(String.format("<font color='#bcaa66'>评分：</font><font color='#e0a338'> %1$s</font>", String.valueOf((int)((((general.getGeneralRaw().getLeadership()+general.getAddAttribute()[0]+general.getGeneralRaw().getCourage()+general.getAddAttribute()[1]+general.getGeneralRaw().getIntelligence()+general.getAddAttribute()[2])*0.0675
					+(general.getGeneralRaw().getLeadership()+general.getGeneralRaw().getCourage()+general.getGeneralRaw().getIntelligence())*0.0375
					+general.getSoldierLevel()*0.15)*10))))));
		}else{
			// With no recruited general for genid, the panel falls back to the raw template with
			// star level 1 and no bonuses.
			privy_changegen_name.setText(Html.fromHtml(generalraw.getColorName()));
			privy_changegen_lv.setText(Html.fromHtml(String.format("<font color='#bcaa66'>星级：</font><font color='#e0a338'> %1$s</font>", 1)));
			privy_changegen_tong.setText(Html.fromHtml(String.format("<font color='#bcaa66'>统：</font><font color='#e0a338'> %1$s</font>", String.valueOf(generalraw.getLeadership()))));
			privy_changegen_yong.setText(Html.fromHtml(String.format("<font color='#bcaa66'>勇：</font><font color='#e0a338'> %1$s</font>", String.valueOf(generalraw.getCourage()))));
			privy_changegen_zhi.setText(Html.fromHtml(String.format("<font color='#bcaa66'>智：</font><font color='#e0a338'> %1$s</font>", String.valueOf(generalraw.getIntelligence()))));
			// Same formula with zero bonuses and star level 1: base 80, 70, 50 gives (200 × 0.0675
			// + 200 × 0.0375 + 0.15) × 10 = 211.5, shown as 211.
			privy_changegen_pingfen.setText(Html.fromHtml(String.format("<font color='#bcaa66'>评分：</font><font color='#e0a338'> %1$s</font>", String.valueOf((int)((((generalraw.getLeadership()+generalraw.getCourage()+generalraw.getIntelligence())*0.0675
					+(generalraw.getLeadership()+generalraw.getCourage()+generalraw.getIntelligence())*0.0375
					+0.15)*10))))));
		}
		
	}
	List<General> recruitedGenList = null;
	/**
	 * Reads recruitedGenList, which only updateData assigns, so updateData must have run first;
	 * returns null when no general matches.
	 */
	public General getGeneral(int genid){
		for(General general:recruitedGenList){
			if(general.getRawId()==genid){
				return general;
			}
		}
		return null;
	}

}
