/*
 * Shows the wine-hunting page and turns its four buttons into server requests. onFinishInflate
 * looks up every widget and attaches a WineShopController, whose 18601 reply calls setData.
 * setData fills the counters, computes the current gold cost and installs fresh click listeners
 * that close over the model it received. Buttons one and two check limits and balance locally,
 * then send request 8602 with mode 0 or 1. Buttons three and four confirm through a MsgDialog,
 * then send exchange request 8603 with target 1 or 2. The gold cost is kept in the expendGold
 * field, so the button-two listener uses the value from the latest setData.
 */
package com.pelmebex.sanguo.view.wineShops;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.common.FlickerText;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.wineShop.wineShopModel;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.MsgDialog;
import com.pelmebex.sanguo.view.common.ToastMgr;

/**
 * 用途：古窖寻酒<br/>
 */

public class WineShopView extends GameViewBase<IWineShop> implements IWineShop {
    private TextView wineshop_qingmei_des;
    private TextView wineshop_dukang_des;
    private TextView wineshop_jiuyun_des = null;
    private FlickerText wineshop_qingmei_tv;
    private FlickerText wineshop_dukang_tv;
    private FlickerText wineshop_jiuyun_tv = null;
    private TextView wineshop_one_num;
    private TextView wineshop_two_num = null;
    private TextView wineshop_one_expend;
    private TextView wineshop_two_expend;
    private TextView wineshop_three_expend;
    private TextView wineshop_four_expend = null;
    private Button wineshop_one_bt;
    private Button wineshop_two_bt;
    private Button wineshop_three_bt;
    private Button wineshop_four_bt = null;

    /**
     * Static, so once the player ticks the checkbox, every instance of this view skips the
     * advanced confirmation for the rest of the process; only the confirm button writes it.
     */
    public static boolean skipAdvancedConfirm = false;//记录高级寻酒确认框是否勾选不再提示

    public WineShopView(Context context) {
        super(context);
    }

    public WineShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WineShopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every widget is found before setController runs, so setData, reached through the
        // controller's reply, finds these fields set.
        wineshop_qingmei_tv = (FlickerText) findViewById(R.id.wineshop_qingmei_tv);
        wineshop_dukang_tv = (FlickerText) findViewById(R.id.wineshop_dukang_tv);
        wineshop_jiuyun_tv = (FlickerText) findViewById(R.id.wineshop_jiuyun_tv);
        wineshop_qingmei_des = (TextView) findViewById(R.id.wineshop_qingmei_des);
        wineshop_dukang_des = (TextView) findViewById(R.id.wineshop_dukang_des);
        wineshop_jiuyun_des = (TextView) findViewById(R.id.wineshop_jiuyun_des);
        wineshop_one_num = (TextView) findViewById(R.id.wineshop_one_num);
        wineshop_two_num = (TextView) findViewById(R.id.wineshop_two_num);
        wineshop_one_expend = (TextView) findViewById(R.id.wineshop_one_expend);
        wineshop_two_expend = (TextView) findViewById(R.id.wineshop_two_expend);
        wineshop_three_expend = (TextView) findViewById(R.id.wineshop_three_expend);
        wineshop_four_expend = (TextView) findViewById(R.id.wineshop_four_expend);
        wineshop_one_bt = (Button) findViewById(R.id.wineshop_one_bt);
        wineshop_two_bt = (Button) findViewById(R.id.wineshop_two_bt);
        wineshop_three_bt = (Button) findViewById(R.id.wineshop_three_bt);
        wineshop_four_bt = (Button) findViewById(R.id.wineshop_four_bt);


        setController(new WineShopController(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setData(final wineShopModel _wineShopModel) {
        wineshop_qingmei_des.setText("青梅酒:");
        wineshop_dukang_des.setText("杜康酒:");
        wineshop_jiuyun_des.setText("九酝春:");
        // Wine counts are read by position: indexes 0, 1 and 2 feed the three counters, and the
        // exchange checks below test indexes 0 and 1 of the same array.
        wineshop_qingmei_tv.setFlicker("" + _wineShopModel.getWine_array()[0]);
        wineshop_dukang_tv.setFlicker("" + _wineShopModel.getWine_array()[1]);
        wineshop_jiuyun_tv.setFlicker("" + _wineShopModel.getWine_array()[2]);
        // Remaining tries are shown against a fixed 30, so 12 remaining renders as 12/30; index 0
        // is normal hunting and index 1 advanced.
        wineshop_one_num.setText(String.format("%1$s/%2$s", _wineShopModel.getRemain_times_array()[0], 30));
        wineshop_two_num.setText(String.format("%1$s/%2$s", _wineShopModel.getRemain_times_array()[1], 30));
        wineshop_one_expend.setText(String.format("%1$s威望", 1500));
        wineshop_three_expend.setText(String.format("%1$s青梅", 1000));
        wineshop_four_expend.setText(String.format("%1$s杜康", 10000));
        // The tier is chosen for the next try, so today's advanced count plus one. For example, 7
        // finds so far gives 8, which falls in the 6 to 10 tier and costs 50 gold. Every count
        // above 25 costs 300.
        int todayFindNum = _wineShopModel.getToday_find_times_array()[1]+1;
        if (todayFindNum <= 5) {
            expendGold = 20;
        } else if (todayFindNum <= 10) {
            expendGold = 50;
        } else if (todayFindNum <= 15) {
            expendGold = 100;
        } else if (todayFindNum <= 20) {
            expendGold = 150;
        } else if (todayFindNum <= 25) {
            expendGold = 200;
        } else if (todayFindNum <= 30) {
            expendGold = 300;
        } else {
            expendGold = 300;
        }
        wineshop_two_expend.setText(String.format("%1$s金币", expendGold));

        // Listeners are replaced on every setData call, so each click tests the model from the
        // most recent reply, not live server state.
        wineshop_one_bt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_wineShopModel.getRemain_times_array()[0] < 1) {
                    ToastMgr.getInstance().showToast("今日普通寻酒次数已用完");
                } else {
                    // Prestige is read from live player data rather than from the model; the 1500
                    // threshold matches the cost label set above.
                    if (GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getWeiwang() < 1500 ){
                        ToastMgr.getInstance().showToast("威望不足");
                    }else {
                        GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8602,0), 18602);
                    }
                }
            }
        });
        wineshop_two_bt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (_wineShopModel.getRemain_times_array()[1] < 1) {
                            ToastMgr.getInstance().showToast("今日高级寻酒次数已用完");
                        } else {
                            // Live gold is compared against expendGold as computed by the last
                            // setData.
                            if (GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGold() < expendGold) {
                                ToastMgr.getInstance().showToast("金币不足");
                            } else {
                                MsgDialog dialog = MsgDialog.getInstance();
                                // If the box was ticked earlier, the dialog is bypassed and mode 1
                                // is sent at once.
                                if (!skipAdvancedConfirm) {
                                    dialog.setMessage(String.format("你确定花费%s金币进行高级寻酒吗？",expendGold));
                                    dialog.showCheckBox();
                                    // The checkbox starts unticked each time this prompt opens, so
                                    // skipping must be chosen within the prompt.
                                    dialog.setIsSelected(false);
                                    dialog.setConfirm("确定").setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //确定
                                            dialog.close();
                                            // The tick is read only on confirm. The checkbox is
                                            // then hidden, so later uses of the dialog do not show
                                            // it.
                                            skipAdvancedConfirm = dialog.isCheck();
                                            dialog.hideCheckBox();
                                            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8602,1), 18602);
                                        }
                                    });
                                    dialog.setCancel("取消").setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //取消
                                            dialog.close();
                                            // Cancel also hides the checkbox but leaves
                                            // skipAdvancedConfirm unchanged.
                                            dialog.hideCheckBox();
                                        }
                                    });
                                    dialog.showAuto();
                                } else {
                                    GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8602,1), 18602);
                                }
                            }

                        }
                    }

                }
        );
        wineshop_three_bt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final MsgDialog msgDialog = MsgDialog.getInstance();
                // The offer is 1000 of wine 0 for 20 of wine 1. The shortfall check runs only when
                // confirm is pressed, against the model's count.
                msgDialog.setMessage(String.format("是否花费%1$s青梅酒兑换%2$s杜康酒？", 1000, 20));
                msgDialog.setConfirm("").setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (_wineShopModel.getWine_array()[0]<1000) {
                            msgDialog.close();
                            ToastMgr.getInstance().showToast("青梅酒不足");
                        }else {
                            // Exchange request 8603 with target 1; its 18603 reply is handled in
                            // WineShopController.
                            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8603,1), 18603);
                            msgDialog.close();
                        }
                    }
                });
                msgDialog.show();
            }
        });
        wineshop_four_bt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final MsgDialog msgDialog = MsgDialog.getInstance();
                // Same flow as button three: 10000 of wine 1 for 1 of wine 2, checked against
                // index 1 and sent as 8603 with target 2.
                msgDialog.setMessage(String.format("是否花费%1$s杜康酒兑换%2$s九酝春？", 10000, 1));
                msgDialog.setConfirm("").setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (_wineShopModel.getWine_array()[1]<10000) {
                            msgDialog.close();
                            ToastMgr.getInstance().showToast("杜康酒不足");
                        }else {
                            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(8603,2), 18603);
                            msgDialog.close();
                        }
                    }
                });
                msgDialog.show();
            }
        });

    }

    /**
     * Starts at 20, the lowest tier, and is overwritten by each setData before any button can read
     * it.
     */
    int expendGold =20;
}
