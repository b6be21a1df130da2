/*
 * Shows the upgrade panel for one council department and wires its two upgrade buttons. updateData
 * reads the department's level, attribute coefficients, effect percentages and cost table from the
 * model and the raw-data manager, fills the text views, and re-creates both click listeners around
 * those values. setDepartmentId must run before updateData, because every lookup is indexed by
 * departmentId. The buttons send request 8802 with a count of 1 or 10 and set singleUpgrade.
 * showUpgradeToast reads that flag to choose its success message.
 */
package com.pelmebex.sanguo.view.PrivyCouncil;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.provyCouncil.DepartmentUpdataResouleRawMgr;
import com.pelmebex.sanguo.model.provyCouncil.ProvyCouncilModel;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.MsgDialog;
import com.pelmebex.sanguo.view.common.ToastMgr;

/**
 *  枢密院部门升级信息
 */
public class PrivyUpdataView extends GameViewBase<IPrivyUpdataView> implements IPrivyUpdataView {
    private TextView privy_updata_name;  //name
    private TextView privy_soldier_num;  //兵牌需要数量
    private TextView privy_helm_num;     //升级要的帅印数量
    private TextView privy_ckng_num;     //升级要的玉玺数量
    private Button   privy_updata_bt1;   //升级单次
    private Button   privy_updata_bt10;  //升级10次
    private TextView privy_resource_num; //资源信息
    private TextView privy_updata_info;  //等级信息
    /**
     * Department index used to look up the level, coefficient row and cost table; it stays -1
     * until setDepartmentId is called, and updateData indexes arrays with it, so it must be set
     * first.
     */
    private int departmentId=-1;
    public PrivyUpdataView(Context context) {
        super(context);
    }
    public PrivyUpdataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivyUpdataView(Context context, AttributeSet attrs, int defStyle) {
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
        this.initView();
        // initView runs first so the widget fields are assigned before the controller is attached.
        // Any later updateData call writes to those fields.
        this.setController(new PrivyUpdataController(this));
    }
    public  void  setDepartmentId(int tag){
        this.departmentId=tag;
    }

    private void initView(){
        this.privy_updata_name=(TextView)this.findViewById(R.id.privy_updata_name);
        this.privy_soldier_num=(TextView)this.findViewById(R.id.privy_soldier_num);
        this.privy_helm_num=(TextView)this.findViewById(R.id.privy_helm_num);
        this.privy_ckng_num=(TextView)this.findViewById(R.id.privy_ckng_num);
        this.privy_updata_bt1=(Button)this.findViewById(R.id.privy_updata_bt1);
        this.privy_updata_bt10=(Button)this.findViewById(R.id.privy_updata_bt10);
        this.privy_resource_num=(TextView)this.findViewById(R.id.privy_resource_num);
        this.privy_updata_info=(TextView)this.findViewById(R.id.privy_updata_info);
    }
    /**
     *  获取部门名称
     * @param tag 部门ID
     * @return 部门名称，未知ID时为空串
     */
    public String getDepartmentName(int tag){
        // Ids 0 to 6 map to names, and any other id gives an empty string. For example, the unset
        // departmentId of -1 gives an empty name.
        String name="";
        switch (tag){
            case 0:
                name="摇光部";
                break;
            case 1:
                name="开阳部";
                break;
            case 2:
                name="玉衡部";
                break;
            case 3:
                name="天机部";
                break;
            case 4:
                name="天旋部";
                break;
            case 5:
                name="天权部";
                break;
            case 6:
                name="天枢部";
                break;
        }
        return name;
    }

    //获取属性名称
    public String getAddAttrName(int type){
        // Any attribute id outside 0 to 6 gives an empty string, so an unknown id leaves an empty
        // slot between separators.
        String na="";
        switch (type){
            case 0:
                na="普攻";
                break;
            case 1:
                na="普防";
                break;
            case 2:
                na="战攻";
                break;
            case 3:
                na="战防";
                break;
            case 4:
                na="策攻";
                break;
            case 5:
                na="策防";
                break;
            case 6:
                na="兵力";
                break;
        }
        return na;
    }

    @Override
    public void updateData(ProvyCouncilModel provyCouncilModel) {
        //本部门的当前等级
        int level=provyCouncilModel.getDepartments()[departmentId].getLevel();
        //本部门的属性系数，[i][0]为属性id
        double[][] coefficients=DepartmentUpdataResouleRawMgr.getInstance().getCoefficientAddNum()[departmentId];
        String addName="";
        // Joins the names with "、" and adds no separator after the last one. For example, rows
        // with ids 0 and 2 give "普攻、战攻". An empty coefficient array gives "".
        for(int i=0;i<coefficients.length;i++){
            addName+=(i==coefficients.length-1)?(getAddAttrName((int)coefficients[i][0])):(getAddAttrName((int)coefficients[i][0])+"、");
        }
        double[] adds=DepartmentUpdataResouleRawMgr.getInstance().getEffectAddNum();
        String nextAdd;
        // At the last index of adds there is no next level, so "0%" is shown. The cast truncates,
        // so adds[level+1]=0.157 gives "15%".
        if(level>=adds.length-1){
            nextAdd="0%";
        }else{
            nextAdd=String.valueOf((int)(adds[level+1]*100))+"%";
        }

        this.privy_updata_name.setText(Html.fromHtml(String.format("<font color='#e0a338'>%1$s</font>  属性：<font color='#e0a338'>%2$s</font>",getDepartmentName(departmentId),addName)));
        // The current bonus indexes adds by level, so the effect table needs an entry for every
        // level the department can reach.
        this.privy_updata_info.setText(Html.fromHtml(String.format("等级：<font color='#e0a338'>%1$s</font> (属性+%2$s,下一级+%3$s)",level,String.valueOf((int)(adds[level]*100))+"%",nextAdd)));
        // The cost table is indexed [department][level][resource]. Columns 0, 1 and 2 are 兵牌, 帅印
        // and 玉玺, matching the three text views and the checks below.
        int[][][] listNum=DepartmentUpdataResouleRawMgr.getInstance().getUpdataListId();
        // At level 100 the cost fields are cleared and both buttons get the disabled style. No
        // cost row is read for level 100. The listeners below are still installed, but they return
        // early with the cap toast.
        if(level>=100){
            this.privy_soldier_num.setText("");
            this.privy_helm_num.setText("");
            this.privy_ckng_num.setText("");
            this.privy_updata_bt1.setBackgroundResource(R.drawable.btn_3_disable);
            this.privy_updata_bt1.setTextColor(getResources().getColor(R.drawable.color_over));
            this.privy_updata_bt10.setBackgroundResource(R.drawable.btn_3_disable);
            this.privy_updata_bt10.setTextColor(getResources().getColor(R.drawable.color_over));
        }else{
            this.privy_soldier_num.setText(String.format("%1$s",listNum[departmentId][level][0]));
            this.privy_helm_num.setText(String.format("%1$s",listNum[departmentId][level][1]));
            this.privy_ckng_num.setText(String.format("%1$s",listNum[departmentId][level][2]));
            this.privy_updata_bt1.setBackgroundResource(R.drawable.btn_3);
            this.privy_updata_bt1.setTextColor(getResources().getColor(R.drawable.bt3_font_style));
            this.privy_updata_bt10.setBackgroundResource(R.drawable.btn_3);
            this.privy_updata_bt10.setTextColor(getResources().getColor(R.drawable.bt3_font_style));
        }

        // The owned counts are shown in the same seal, helm and jade order as cost columns 0, 1
        // and 2.
        this.privy_resource_num.setText(Html.fromHtml(String.format("<font color='#e0a338'>拥有：</font><font color='#ffc896'>兵牌：%1$s  帅印：%2$s  玉玺：%3$s</font>",provyCouncilModel.getSeal(),provyCouncilModel.getHelm(),provyCouncilModel.getJade())));

        // Each updateData call builds a new listener that captures that call's level and model,
        // replacing the previous one. The checks run in order: cap first, then each resource. The
        // first shortfall shows its toast, and nothing is sent.
        this.privy_updata_bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //规定的要素是否满足
                if(level>=100){
                    ToastMgr.getInstance().showToast("已达等级上限");
                    return;
                }
                if(listNum[departmentId][level][0]>provyCouncilModel.getSeal()){
                    ToastMgr.getInstance().showToast(String.format("%1$s不足","兵牌"));
                    return;
                }
                if(listNum[departmentId][level][1]>provyCouncilModel.getHelm()){
                    ToastMgr.getInstance().showToast(String.format("%1$s不足","帅印"));
                    return;
                }
                if(listNum[departmentId][level][2]>provyCouncilModel.getJade()){
                    ToastMgr.getInstance().showToast(String.format("%1$s不足","玉玺"));
                    return;
                }
                // Marks the next success toast as a single upgrade; showUpgradeToast reads this flag
                // when the server replies.
                singleUpgrade=true;
                // Request 8802 carries the department index and an upgrade count of 1. The reply
                // is awaited as 18802.
                GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8802,departmentId,1),18802);
            }
        });

        this.privy_updata_bt10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 //规定的要素是否满足
                if(level>=100){
                    ToastMgr.getInstance().showToast("已达等级上限");
                    return;
                }
                // Rejects the request when fewer than ten levels remain. Level 91 gives 101 > 100
                // and is refused, while level 90 gives exactly 100 and is allowed.
                if(level+10>100){
                    ToastMgr.getInstance().showToast("即将达到等级上限，无法连升10级！");
                    return;
                }
                // Each check compares the summed cost of the next ten rows for that column against
                // the owned amount.
                if(getTenLevelNum(departmentId,level,0)>provyCouncilModel.getSeal()){
                    ToastMgr.getInstance().showToast(String.format("%1$s不足","兵牌"));
                    return;
                }
                if(getTenLevelNum(departmentId,level,1)>provyCouncilModel.getHelm()){
                    ToastMgr.getInstance().showToast(String.format("%1$s不足","帅印"));
                    return;
                }
                if(getTenLevelNum(departmentId,level,2)>provyCouncilModel.getJade()){
                    ToastMgr.getInstance().showToast(String.format("%1$s不足","玉玺"));
                    return;
                }
                // The ten-level request is sent only after the shared dialog is confirmed.
                // Cancelling it sends nothing and leaves the flag unchanged.
                final MsgDialog msgDialog=MsgDialog.getInstance();
                msgDialog.setMessage(String.format("连升10级需要消耗兵牌%1$s，帅印%2$s，玉玺%3$s。您确定要连升10级吗？", getTenLevelNum(departmentId,level,0),getTenLevelNum(departmentId,level,1),getTenLevelNum(departmentId,level,2)));
                msgDialog.setConfirm("").setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8802,departmentId,10),18802);
                        // Setting the flag to false makes the next success toast report ten
                        // levels.
                        singleUpgrade=false;
                        msgDialog.close();
                    }
                });
                msgDialog.show();
            }
        });
    }

    /**
     * Shared by both click handlers and showUpgradeToast. It starts true, so a reply before any
     * click reports a single upgrade.
     */
    private boolean singleUpgrade=true;
    @Override
    public void showUpgradeToast() {
        // The message depends on which button set the flag last, not on what the reply contains.
        if(singleUpgrade){
            ToastMgr.getInstance().showToast("升级成功");
        }else{
            ToastMgr.getInstance().showToast("升10级成功");
        }
    }

    /**
     *  获取连升10级需要的资源量
     * @param type  部门ID
     * @param level 等级
     * @param position 消耗资源位置
     */
    public int getTenLevelNum(int type,int level,int position){
            // Sums one cost column over the rows from level up to min(level+10, 100) minus 1. The
            // parameter named type is used as the department index. For example, level 95 sums
            // rows 95 to 99, which is five rows. The ten-level button never reaches the clipped
            // case, because it rejects level+10>100 first.
            int num=0;
            int len=level+10;
            if(len>100){
               len=100;
            }
            int[][][] listNum=DepartmentUpdataResouleRawMgr.getInstance().getUpdataListId();
            for (int i=level;i<len;i++){
               num+=listNum[type][i][position];
            }
            return num;
    }

}
