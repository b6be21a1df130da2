/*
 * Shows the privy council resource donation screen. A configured donation list is split across two
 * list views, and a tap in either list records one resource id and amount as the choice. The
 * donate button sends that id to the server. A controller set at inflate time feeds updateData
 * with the player's holdings and remaining donations, and each call also rebinds the button so its
 * checks see the latest model. Selection positions live in PrivyHelp statics, so they are reset
 * each time the view is inflated. A donation asks for confirmation unless the dialog's checkbox
 * was left ticked on an earlier confirm.
 */
package com.pelmebex.sanguo.view.PrivyCouncil;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.provyCouncil.DepartmentUpdataResouleRawMgr;
import com.pelmebex.sanguo.model.provyCouncil.ProvyCouncilModel;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.MsgDialog;
import com.pelmebex.sanguo.view.common.ToastMgr;
import com.pelmebex.sanguo.view.rechargeactivity.RewardType;

/**
 * 枢密院资源捐赠
 */
public class PrivyDonateView extends GameViewBase<IPrivyDonateView> implements IPrivyDonateView {
    private Button privy_donate_bt;
    private TextView privy_donate_res_num, privy_donate_num;
    private ListView privy_donate_lv1, privy_donate_lv2;
    private PrivyDonateLeftAdapter adapter1 = null;
    private PrivyDonateRightAdapter adapter2 = null;
    /**
     * Left and right halves of the donation table; each row is {resource id, amount} copied from
     * the config rows.
     */
    private int[][] left = null;
    private int[][] right = null;
    int[][] donates = null;
    /**
     * Chosen resource id and amount; -1 means nothing is chosen yet, which the donate button
     * checks before sending anything.
     */
    int resourId = -1;
    int resourNum = 0;
    /**
     * Static, so once the confirm dialog is accepted with its box ticked, later donations from any
     * instance of this view skip the dialog for the rest of the process.
     */
    private static boolean skipConfirm = false;

    public PrivyDonateView(Context context) {
        super(context);
    }

    public PrivyDonateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivyDonateView(Context context, AttributeSet attrs, int defStyle) {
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
        initView();
        // These positions are static and outlive earlier instances of this view, so they are
        // cleared before the lists are built.
        PrivyHelp.donatePositionLeft = -1;
        PrivyHelp.donatePositionRight = -1;
        donates = DepartmentUpdataResouleRawMgr.getInstance().getDonate();
        // Integer division gives the left list the smaller half: with 5 donation rows, left gets 2
        // and right gets 3.
        left = new int[donates.length / 2][2];
        right = new int[donates.length - donates.length / 2][2];
        adapter1 = new PrivyDonateLeftAdapter(GameMain.getInstance().getActivity());
        adapter2 = new PrivyDonateRightAdapter(GameMain.getInstance().getActivity());

        for (int i = 0; i < donates.length; i++) {
            if (i < donates.length / 2) {
                left[i][0] = donates[i][0];
                left[i][1] = donates[i][1];
            } else {
                // Shift the index into the right array: with 5 rows, row 3 lands at right[1].
                right[i - donates.length / 2][0] = donates[i][0];
                right[i - donates.length / 2][1] = donates[i][1];
            }
        }
        adapter1.setData(left);
        adapter2.setData(right);
        privy_donate_lv1.setAdapter(adapter1);
        privy_donate_lv2.setAdapter(adapter2);
        privy_donate_lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PrivyHelp.donatePositionLeft = position;
                // Clearing the other list's position keeps at most one choice across both lists;
                // both adapters are refreshed afterwards.
                PrivyHelp.donatePositionRight = -1;
                resourId = left[position][0];
                resourNum = left[position][1];
                adapter1.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                Log.e("Donate", resourId + "____点击1");
            }
        });

        privy_donate_lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PrivyHelp.donatePositionLeft = -1;
                PrivyHelp.donatePositionRight = position;
                resourId = right[position][0];
                resourNum = right[position][1];
                adapter2.notifyDataSetChanged();
                adapter1.notifyDataSetChanged();
                Log.e("Donate", resourId + "____点击2");
            }
        });

        // Set only after the adapters exist, since setAllResource uses them.
        setController(new PrivyDonateController(this));
    }

    private void initView() {
        privy_donate_res_num = (TextView) findViewById(R.id.privy_donate_res_num);
        // 捐赠次数
        privy_donate_num = (TextView) findViewById(R.id.privy_donate_num);
        privy_donate_bt = (Button) findViewById(R.id.privy_donate_bt);
        privy_donate_lv1 = (ListView) findViewById(R.id.privy_donate_lv1);
        privy_donate_lv2 = (ListView) findViewById(R.id.privy_donate_lv2);
    }

    @Override
    public void updateData(final ProvyCouncilModel data) {
        privy_donate_res_num
                .setText(Html
                        .fromHtml(String
                                .format("<font color='#fff6e1'>当前拥有：兵牌：</font><font color='#e0a338'> %1$s</font>    <font color='#fff6e1'>帅印：</font><font color='#e0a338'> %2$s</font>    <font color='#fff6e1'>玉玺：</font><font color='#e0a338'> %3$s</font>",
                                        data.getSeal(), data.getHelm(), data.getJade())));

        privy_donate_num.setText(Html.fromHtml(String
                .format("<font color='#e0a338'>今日可捐献次数：</font><font color='#fff6e1'> %1$s</font>",
                        data.getRemainDonateTims())));

        // The listener is replaced on each update so it captures the newest model; its
        // remaining-count check reads that snapshot, not a live value.
        privy_donate_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resourId == -1) {
                    ToastMgr.getInstance().showToast("请选择捐献资源");
                } else {
                    Log.e("Donate", resourId + "____发送");
                    // Checks run in order: no choice, then no donations left, then confirm or send
                    // directly.
                    if (data.getRemainDonateTims() <= 0) {
                        ToastMgr.getInstance().showToast("今日捐献次数已用完");
                    } else if (skipConfirm == false) {
                        final MsgDialog msg = MsgDialog.getInstance();
                        String mes = String.format("您确定要捐献%1$s吗", resourNum + RewardType.getRewardTypeName(resourId));
                        msg.setMessage(mes);
                        msg.showCheckBox();
                        // The skip box starts ticked, so confirming without touching it turns off
                        // later confirmations.
                        msg.setIsSelected(true);
                        msg.setConfirm("").setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                skipConfirm = msg.isCheck();
                                // Request 8803 carries only the chosen resource id, with 18803 as
                                // the expected reply.
                                GameMain.getInstance().sendMsgToServer(
                                        ProtocolDefine.makeProtocolMsg(8803, resourId),
                                        18803);
                                msg.close();
                            }
                        });
                        msg.show();
                    } else {
                        GameMain.getInstance().sendMsgToServer(
                                ProtocolDefine.makeProtocolMsg(8803, resourId),
                                18803);
                    }
                }
            }
        });
    }


    @Override
    public void setAllResource() {
        // Only redraws the lists; the donation rows themselves are not reloaded.
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
    }


    @Override
    public void showShortageToast() {
        // Uses the current selection's resource id to name the resource that ran short.
        ToastMgr.getInstance().showToast(String.format("%1$s不足", RewardType.getRewardTypeName(resourId)));
    }
}
