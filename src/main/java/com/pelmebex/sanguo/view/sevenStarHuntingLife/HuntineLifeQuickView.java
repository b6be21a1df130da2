/*
 * Shows two quick-hunt options, one paid in jungong and one paid in gold. For each option a radio
 * group chooses between at most five runs and every remaining run. After inflation the view looks
 * up its widgets, installs its listeners and creates its controller, whose data reply reaches
 * init. From the remaining-run counts, setJGData and setGoldData then derive the run counts, costs
 * and yields using the helpers at the bottom. Each button checks the remaining runs and the
 * player's resources, asks for confirmation and sends request 6106. The listeners read
 * huntingData, so they depend on init having already run.
 */
package com.pelmebex.sanguo.view.sevenStarHuntingLife;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.sevenStarHuntingLife.SevenStarHuntingLifeModelData;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.MsgDialog;
import com.pelmebex.sanguo.view.common.ToastMgr;

/**
* @Description: 快速猎命界面
**/
public class HuntineLifeQuickView extends GameViewBase<IHuntineLifeQuick> implements IHuntineLifeQuick {
    /**
     * Jungong option widgets: selected run count, remaining runs, jungong cost, blue yield and
     * purple yield.
     */
    private TextView quick_jglife_num=null,quick_jg_excess_num=null,quick_jg_expend_num=null,quick_jg_blue=null,quick_jg_purple=null;
    /**
     * Gold option widgets: the gold option shows its gold cost and its jungong cost separately.
     */
    private TextView quick_goldlife_num=null,quick_gold_excess_num=null,quick_gold_expend_num=null,quick_gole_jgexpend_num=null,quick_gold_blue,
            quick_gold_purple=null;
    private RadioGroup quick_jg_radiogroup=null,quick_gold_radiogroup=null;
    private RadioButton quick_jg_rb1=null,quick_jg_rb2=null,quick_gold_rb1=null,quick_gold_rb2=null;
    private Button quick_jg_bt=null,quick_gold_bt=null;
    /**
     * The number of runs currently selected for each option. setJGData and setGoldData write
     * these, and the button handlers read them for their checks and dialog text.
     */
    private int jgnum=0,goldnum=0;
    /**
     * True while the first radio button, the five-run cap, is checked. They start true to match
     * rb1 being checked in initView.
     */
    private boolean onejg=true,oneGold=true;
    /**
     * Server data supplied by init; it is null until the 16100 reply arrives.
     */
    SevenStarHuntingLifeModelData huntingData =null;

    public HuntineLifeQuickView(Context context) {
        super(context);
    }

    public HuntineLifeQuickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HuntineLifeQuickView(Context context, AttributeSet attrs,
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
        super.onFinishInflate();
        // The widgets are looked up once the layout's children exist. The controller is created
        // after that, and its attach hook requests the data that ends up in init.
        initView();
        setController(new HuntineLifeQuickController(this));
    }
    private void initView(){
        quick_gold_radiogroup= (RadioGroup) findViewById(R.id.quick_gold_radiogroup);
        quick_jg_radiogroup= (RadioGroup) findViewById(R.id.quick_jg_radiogroup);
        quick_jg_rb1= (RadioButton) findViewById(R.id.quick_jg_rb1);
        // rb1 is checked before the group listener is installed, so this does not call setJGData
        // while huntingData is still null.
        quick_jg_rb1.setChecked(true);
        quick_jg_rb2= (RadioButton) findViewById(R.id.quick_jg_rb2);
        quick_gold_rb1= (RadioButton) findViewById(R.id.quick_gold_rb1);
        quick_gold_rb1.setChecked(true);
        quick_gold_rb2= (RadioButton) findViewById(R.id.quick_gold_rb2);
        quick_jglife_num= (TextView) findViewById(R.id.quick_jglife_num);
        quick_jg_expend_num= (TextView) findViewById(R.id.quick_jg_expend_num);
        quick_jg_purple= (TextView) findViewById(R.id.quick_jg_purple);
        quick_jg_blue= (TextView) findViewById(R.id.quick_jg_blue);
        quick_goldlife_num= (TextView) findViewById(R.id.quick_goldlife_num);
        quick_gold_expend_num= (TextView) findViewById(R.id.quick_gold_expend_num);
        quick_gole_jgexpend_num= (TextView) findViewById(R.id.quick_gole_jgexpend_num);
        quick_gold_blue= (TextView) findViewById(R.id.quick_gold_blue);
        quick_gold_purple= (TextView) findViewById(R.id.quick_gold_purple);
        quick_gold_excess_num= (TextView) findViewById(R.id.quick_gold_excess_num);
        quick_jg_excess_num= (TextView) findViewById(R.id.quick_jg_excess_num);
        quick_jg_bt= (Button) findViewById(R.id.quick_jg_bt);
        quick_gold_bt= (Button) findViewById(R.id.quick_gold_bt);

        quick_jg_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The listener reads the group's checked id instead of the parameter. Any id other
                // than the two buttons leaves onejg unchanged.
                int id=radioGroup.getCheckedRadioButtonId();
                if(id==R.id.quick_jg_rb1){
                    onejg=true;
                }else if(id==R.id.quick_jg_rb2){
                    onejg=false;
                }
                setJGData(onejg);
            }
        });
        quick_gold_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int id=radioGroup.getCheckedRadioButtonId();
                if(id==R.id.quick_gold_rb1){
                    oneGold=true;
                }else if(id==R.id.quick_gold_rb2){
                    oneGold=false;
                }
                setGoldData(oneGold);
            }
        });
        quick_jg_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断剩余次数是否满足，判断军功是否满足
                if(huntingData.getJungongCanTrapNumber()<=0){
                    ToastMgr.getInstance().showToast("今日剩余军功猎命次数不足");
                }else if(GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getJungong()<getJunGongLifeNum(jgnum)){
                    ToastMgr.getInstance().showToast("军功不足");
                }else{
                    final MsgDialog dialog = MsgDialog.getInstance();
                    dialog.setMessage(String.format("确认消耗<font color = '#edb212'>军功猎命%1$s次,军功%2$S,</font>产出<font color = '#2fa9e8'>蓝命魂%3$s</font>   <font color = '#fd3bdb'>紫命魂%4$s</font>?",jgnum,getJunGongLifeNum(jgnum),getJunGongBlueNum(jgnum),getJunGongPurpleNum(jgnum)));
                    dialog.setConfirm("").setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // The second argument 0 marks the jungong option (the gold button
                                // sends 1). The third is 0 for the capped choice and 1 for all
                                // remaining runs. The answer is handled on 16106 by the
                                // controller.
                                if(onejg){
                                GameMain.getInstance()
                                        .sendMsgToServer(ProtocolDefine.makeProtocolMsg(6106, 0,0),
                                                16106);
                            }else {
                                    GameMain.getInstance()
                                            .sendMsgToServer(ProtocolDefine.makeProtocolMsg(6106, 0,1),
                                                    16106);
                                }
                            dialog.close();
                        }
                    });
                    dialog.show();
                }
            }
        });
        quick_gold_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断剩余次数是否够，判断金币是否足,判断军功是否足
                if(huntingData.getGoldCanTrapNumber()<=0){
                    ToastMgr.getInstance().showToast("今日剩余金币猎命次数不足");
                }else if(GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGold()<getGoldNum(10-huntingData.getGoldCanTrapNumber(),goldnum)){
                    ToastMgr.getInstance().showToast("金币不足");
                }else if(GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getJungong()<getGoldJunGongLifeNum(goldnum)){
                    ToastMgr.getInstance().showToast("军功不足");
                }else{
                    final MsgDialog dialog = MsgDialog.getInstance();
                    // The blue yield uses the same 90-per-run helper as the jungong option. The
                    // purple yield is a fixed 4 per run instead of a range.
                    dialog.setMessage(String.format("确认消耗<font color = '#edb212'>金币猎命%1$s次,军功%2$S,金币%3$S</font>产出<font color = '#2fa9e8'>蓝命魂%4$s</font>   <font color = '#fd3bdb'>紫命魂%5$s</font>?",goldnum,getGoldJunGongLifeNum(goldnum),getGoldNum(10-huntingData.getGoldCanTrapNumber(),goldnum),getJunGongBlueNum(goldnum),getGoldJunGongPurpleNum(goldnum)));
                    dialog.setConfirm("").setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(oneGold){
                                GameMain.getInstance()
                                        .sendMsgToServer(ProtocolDefine.makeProtocolMsg(6106, 1,0),
                                                16106);
                            }else {
                                GameMain.getInstance()
                                        .sendMsgToServer(ProtocolDefine.makeProtocolMsg(6106, 1,1),
                                                16106);
                            }
                            dialog.close();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }
    @Override
    public void init(SevenStarHuntingLifeModelData huntingData){
        this.huntingData=huntingData;
        // Both panels are redrawn with the current radio choices, so a repeated init keeps the
        // player's selection.
        setJGData(onejg);
        setGoldData(oneGold);
    }

    public void setJGData(boolean capped){
        quick_jg_excess_num.setText(String.format("当前军功猎命剩余次数：%1$s",huntingData.getJungongCanTrapNumber()));
        if(capped){
            // The capped count is min(remaining, 5). Example: with 8 remaining, 5 runs cost 150000
            // jungong and yield 450 blue and "15-20" purple.
            jgnum=huntingData.getJungongCanTrapNumber()<5 ? huntingData.getJungongCanTrapNumber():5;
            quick_jglife_num.setText(String.format("军功猎命次数：%1$s",jgnum));
            quick_jg_expend_num.setText(String.format("军功：%1$s",getJunGongLifeNum(jgnum)));
            quick_jg_blue.setText(String.format("蓝命魂：%1$s",getJunGongBlueNum(jgnum)));
            quick_jg_purple.setText(String.format("紫命魂：%1$s",getJunGongPurpleNum(jgnum)));
        }else{
            // The uncapped count uses every remaining run; with 0 remaining every figure becomes
            // 0.
            jgnum=huntingData.getJungongCanTrapNumber();
            quick_jglife_num.setText(String.format("军功猎命次数：%1$s",jgnum));
            quick_jg_expend_num.setText(String.format("军功：%1$s",getJunGongLifeNum(jgnum)));
            quick_jg_blue.setText(String.format("蓝命魂：%1$s",getJunGongBlueNum(jgnum)));
            quick_jg_purple.setText(String.format("紫命魂：%1$s",getJunGongPurpleNum(jgnum)));
        }

    }
    public void setGoldData(boolean capped){
        quick_gold_excess_num.setText(String.format("当前金币猎命剩余次数：%1$s",huntingData.getGoldCanTrapNumber()));
        if(capped){
            goldnum=huntingData.getGoldCanTrapNumber()<5 ?huntingData.getGoldCanTrapNumber():5;
            quick_goldlife_num.setText(String.format("金币猎命次数：%1$s",goldnum));
            // The table offset is the number of runs already used, 10 minus remaining.
            quick_gold_expend_num.setText(String.format("金币：%1$s",getGoldNum(10-huntingData.getGoldCanTrapNumber(),goldnum)));
            quick_gole_jgexpend_num.setText(String.format("军功：%1$s",getGoldJunGongLifeNum(goldnum)));
            quick_gold_blue.setText(String.format("蓝命魂：%1$s",getJunGongBlueNum(goldnum)));
            quick_gold_purple.setText(String.format("紫命魂：%1$s",getGoldJunGongPurpleNum(goldnum)));
        }else{
            goldnum=huntingData.getGoldCanTrapNumber();
            quick_goldlife_num.setText(String.format("金币猎命次数：%1$s",goldnum));
            // Here goldnum equals the remaining count, so 10-goldnum gives the same offset as in
            // the capped branch.
            quick_gold_expend_num.setText(String.format("金币：%1$s",getGoldNum(10-goldnum,goldnum)));
            quick_gole_jgexpend_num.setText(String.format("军功：%1$s",getGoldJunGongLifeNum(goldnum)));
            quick_gold_blue.setText(String.format("蓝命魂：%1$s",getJunGongBlueNum(goldnum)));
            quick_gold_purple.setText(String.format("紫命魂：%1$s",getGoldJunGongPurpleNum(goldnum)));
        }

    }

    //军功猎命每次消耗3w军功
    public int  getJunGongLifeNum(int num){
        // Example: 5 runs give 150000. The result is an int product of the run count.
        return 30000*num;
    }
    //蓝命魂 一次出90个
    public int getJunGongBlueNum(int num){
        return 90*num;
    }
    //一次出3-4个紫命魂
    public String getJunGongPurpleNum(int num){
        // Returns a range string rather than a number. Example: 5 runs give "15-20".
        return 3*num+"-"+4*num;
    }
    //金币猎命每次消耗2w军功
    public int  getGoldJunGongLifeNum(int num){
        return 20000*num;
    }
    //紫命魂一次出四个
    public int getGoldJunGongPurpleNum(int num){
        return 4*num;
    }

    //金币猎命
    //消耗金币渐涨，50 50 100 100 100 200 200 200 200 200
    public int getGoldNum(int num,int size){
        // The loop sums size entries starting at index num. num must be at least 0 and num+size at
        // most 10, or the array index goes out of bounds. Example: num 0 and size 2 give 50+50 =
        // 100.
        int gold=0;
        int[] golds=new int[]{50,50,100,100,100,200,200,200,200,200};
        for(int i =0;i<size;i++){
            gold+=golds[num+i];
        }
        return gold;
    }
}
