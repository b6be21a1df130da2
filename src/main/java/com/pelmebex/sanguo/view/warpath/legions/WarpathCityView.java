/*
 * Shows the war path city screen: a grid of crops, the player's junling count, the junling
 * cooldown countdown, a refresh countdown when junling runs out, and the dialogs for buying
 * junling. onFinishInflate sets the background, binds the widgets, loads the crop name table and
 * sets the button's visibility before it attaches a WarpathCityController. cdFinishTime and
 * isCdLocked are written by setPlayerDetail and updateJunLingCd and read by onTimeTick. GameMain
 * calls onTimeTick only while the view is attached. Buying goes from a three-choice dialog to the
 * one-pack or ten-pack path, each priced from vipjunling.json and sent as protocol message 403.
 */
package com.pelmebex.sanguo.view.warpath.legions;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.common.Common;
import com.pelmebex.sanguo.common.PreferenceManager;
import com.pelmebex.sanguo.common.TimeTickTask;
import com.pelmebex.sanguo.config.ClientConfig;
import com.pelmebex.sanguo.config.GameSetting;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.cd.CdInfo;
import com.pelmebex.sanguo.rawdata.PathDefine;
import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.IOnKeyBackDown;
import com.pelmebex.sanguo.view.common.MsgDialog;
import com.pelmebex.sanguo.view.common.ToastMgr;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WarpathCityView extends GameViewBase<IWarpathCityView> implements IWarpathCityView, TimeTickTask.TimeTickListener, IOnKeyBackDown {

    private final static String TAG = WarpathCityView.class.getSimpleName();
    private Boolean openType = true;

    public WarpathCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Button btleft = null;
    private Button btright = null;
    private GridView gridView = null;

    private boolean isCdLocked;// CD是否为锁定状态
    private TextView tvjunling = null;
    private TextView _tvJunLingLabel = null;
    private TextView _tvJunLingCD = null;
    private Button _btnClearJunLingCD = null;
    private Button buyJunlingBtn = null;
    private TextView junlingRenewValueTv = null;
    private TextView junlingRenewTv = null;
    /**
     * Crop names picked by setCropsData from cropNameModels and handed to the adapter; the list
     * object is created once and cleared on each refill.
     */
    private List<WarpathCropNameModel> shownCrops = null;
    private List<HashMap<String, String>> cropsList = null;
    private WarpathCityAdapter cityAdapter = null;
    /**
     * Rounds the discount factor to two decimals before it is parsed back to a float for the price
     * text.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Cooldown end in the same units as the tick's server time, which is multiplied by 1000 before
     * formatting.
     */
    private long cdFinishTime;
    /**
     * Server time at which the next junling refresh is requested; starting at 0 makes the first
     * tick at zero junling request at once.
     */
    long countDownJunlingRenewTime = 0;
    WarpathCropNameModel[] cropNameModels = null;
    WarpathCropModel[] cropPeople = null;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setBackgroundDrawable(new BitmapDrawable(AssetsFileLoader.getInstance().loadImageFile(PathDefine.WARPHTH_MAP_BG_FILE_PATH + "1" + ".jpg")));
        initView();
        // Must follow initView, which looks up buyJunlingBtn.
        showJunlingBtnOrNot();
        this.setController(new WarpathCityController(this));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while attached, so ticks never reach a detached view.
        GameMain.getInstance().addTimeTickListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        GameMain.getInstance().removeTimeTickListener(this);
    }

    @Override
    public void setPlayerDetail(Bundle bundle) {
        // Screens larger than 960x640 get 14sp text on the three junling labels.
        if (ClientConfig.isOver960X640()) {
            _tvJunLingLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvjunling.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            _tvJunLingCD.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        _tvJunLingLabel.setText("军令");
        tvjunling.setText(String.valueOf(bundle.getInt("Junling")));
        // Left blank here; the next tick fills it if a cooldown is running.
        _tvJunLingCD.setText("");

        // The bundle carries the cooldown end under "cdFT" and its locked flag under "cdIL".
        cdFinishTime = bundle.getLong("cdFT");
        isCdLocked = bundle.getBoolean("cdIL");
    }

    @Override
    public void updateJunLingCd(CdInfo cdInfo) {
        if (Log.enable) {
            // Logs the old value, before the overwrite below.
            Log.i("attack_cd", "重新赋值：" + cdFinishTime);
        }
        cdFinishTime = cdInfo.getFinishTime();
        isCdLocked = cdInfo.isLocked();
    }


    private void showCrops() {
        cityAdapter = new WarpathCityAdapter(getContext());
        cityAdapter.setList(shownCrops);
        cityAdapter.setPeopleNum(cropPeople);
        cityAdapter.setCropsList(cropsList);
        Log.i(TAG, shownCrops.size() + "___");
        // The grid is scrolled to the last crop once the adapter is attached.
        gridView.setAdapter(cityAdapter);
        gridView.setSelection(shownCrops.size() - 1);
    }


    private void initView() {
        gridView = (GridView) findViewById(R.id.warpath_city_layArmy);
        btleft = (Button) findViewById(R.id.warpath_city_btnLeft);
        btright = (Button) findViewById(R.id.warpath_city_btnRight);
        tvjunling = (TextView) findViewById(R.id.warpath_city_tvJunLingValue);
        _tvJunLingLabel = (TextView) findViewById(R.id.warpath_city_tvJunLingLabel);
        _tvJunLingCD = (TextView) findViewById(R.id.warpath_city_tvJunLingCD);
        buyJunlingBtn = (Button) findViewById(R.id.warpath_city_ivBuyJunlingBtn);
        _btnClearJunLingCD = (Button) findViewById(R.id.warpath_city_btnClearJunLingCD);
        junlingRenewValueTv = (TextView) findViewById(R.id.warpath_city_junlingRenewValueTv);
        junlingRenewTv = (TextView) findViewById(R.id.warpath_city_junlingRenewTv);

        // Gson maps the JSON array to WarpathCropNameModel[]; setCropsData reads it from index 2
        // upward.
        JSONArray ja = AssetsFileLoader.getInstance().loadJSONArray("c_common/warpath/warpathNamecrops.json");
        cropNameModels = GameModel.getGson().fromJson(ja.toString(), WarpathCropNameModel[].class);

        buyJunlingBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                buyJunling();
            }
        });

        shownCrops = new ArrayList<WarpathCropNameModel>();
        cropsList = new ArrayList<HashMap<String, String>>();

    }

    // 设置清除CD按钮的事件监听
    @Override
    public void setClearButtonOnClickListener(OnClickListener l) {
        _btnClearJunLingCD.setOnClickListener(l);
    }

    // 获取清除军令CD的时间
    @Override
    public int getJunLingCD() {
        int m = 0;
        try {
            // Reads the cooldown back from the label text, so the result depends on what
            // onTimeTick last displayed.
            Date d = Common.getSimpleDateFormat("hh:mm:ss").parse(_tvJunLingCD.getText().toString());
            // Only the minute field counts, plus one for the partial minute: "00:04:30" gives 5.
            m = d.getMinutes() + 1;

        } catch (ParseException e) {
            // An empty label, as when no cooldown runs, fails to parse and yields 0.
            m = 0;
            e.printStackTrace();
        }
        return m;
    }

    // 购买军令
    public void buyJunling() {
        // final so the button listeners below can close the same dialog.
        final MsgDialog dialog_three = MsgDialog.getInstance();
        dialog_three.setThreeButtons();
        dialog_three.setDefine4("购买1个").setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                showBuyOneDialog();

            }
        });

        dialog_three.setDefine5("购买10个").setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                showBuyTenDialog();

            }
        });

        dialog_three.setDefine6("取消").setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                dialog_three.close();
            }
        });

        dialog_three.show();

    }

    // 购买10个军令
    public void showBuyTenDialog() {
        // A negative value is an event discount: -0.2 shows the price times 0.80, rounded up.
        float jlBgParam = GameSetting.getInstance().getVbjce();

        // Today's purchase count picks the price tier, and the daily limit is checked against it.
        int buyCount = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getTodayBuyJunling();
        byte myVipLevel = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getVipLevel();

        int buyPrice = 0;
        String jstr = AssetsFileLoader.getInstance().loadFileToString("c_common/vip/vipjunling.json");
        int maxLimit;
        try {
            JSONObject jsonObj = new JSONObject(jstr);

            JSONArray totalArray = jsonObj.getJSONArray("maxlimit");
            JSONArray priceArray = jsonObj.getJSONArray("prices");
            // optInt returns 0 when the VIP level is past the end of the array.
            maxLimit = totalArray.optInt(myVipLevel);
            // The price tier rises every 5 purchases of the day. With buyCount 3, the tier indices
            // run from 3/5 = 0 up to 12/5 = 2. After the loop, buyPrice holds the ten purchases'
            // total.
            for (int i = 0; i < 10; i++) {
                int buyIndex = (buyCount + i) / 5;
                buyPrice += priceArray.optInt(buyIndex);
            }
            if (Log.enable) {
                Log.i("PlayerJling", "第" + (buyCount + 1) + "个军令需要:" + buyPrice + "金币");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastMgr.getInstance().showToast("error");
            return;
        }

        int myJunling = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getJunling();
        // The ten-pack needs fewer than 40 junling held; the one-pack allows up to 49.
        if (myJunling >= 40) {
            ToastMgr.getInstance().showToast(String.format("军令少于%d个才可购买", 40));
        } else if (maxLimit - buyCount < 10) {
            ToastMgr.getInstance().showToast("可购买军令数量不足！");
        } else {

            SharedPreferences sp = PreferenceManager.getInstance();
            // Preference "401" defaults to true; when false the confirmation is skipped and the
            // request is sent at once.
            boolean needWarning = sp.getBoolean("401", true);
            if (!needWarning) {
                // The second argument of message 403 is 1 for the ten-pack and 0 for the single
                // buy.
                GameMain.getInstance().sendMsgToServerCheckWaiting(
                        ProtocolDefine.makeProtocolMsg(403, 1), 10401);
            } else {
                final MsgDialog dialog = MsgDialog.getInstance();
                String dialogString = String.format("您是否花费<font color=\"#FFFF00\">%d金币</font>购买10个军令？", buyPrice);
                if (jlBgParam < 0) {
                    // For buyPrice 200 and jlBgParam -0.15, df gives "0.85", so 200 * 0.85 = 170.0
                    // and the ceiling shows 170, with the discount as the percent of 0.15.
                    dialogString = String.format("您是否花费<font color=\"#FFFF00\">%1$s金币</font><font color=\"#d6a274\">(活动已减%2$s)</font>购买10个军令？",
                            (int) Math.ceil(buyPrice * Float.parseFloat(df.format((1 + jlBgParam)))), Common.getPercent(Math.abs(jlBgParam)));
                }
                dialog.setMessage(dialogString);
                dialog.setConfirm("").setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GameMain.getInstance().sendMsgToServerCheckWaiting(
                                ProtocolDefine.makeProtocolMsg(403, 1), 10401);
                        dialog.close();
                    }
                });
                dialog.setCancel("").setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.close();
                    }
                });
                // Only the text changes with the discount; the request sent on confirm is the
                // same.
                dialog.showAuto();
            }

        }
    }

    public void showBuyOneDialog() {
        float jlBgParam = GameSetting.getInstance().getVbjce();

        int buyCount = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getTodayBuyJunling();
        byte myVipLevel = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getVipLevel();
        // Tier for the next single purchase: buyCount 7 gives 7 / 5 = 1, the second price.
        int buyIndex = buyCount / 5;
        String jstr = AssetsFileLoader.getInstance().loadFileToString("c_common/vip/vipjunling.json");
        int buyPrice;
        try {
            JSONObject jsonObj = new JSONObject(jstr);

            JSONArray totalArray = jsonObj.getJSONArray("maxlimit");
            JSONArray priceArray = jsonObj.getJSONArray("prices");
            totalArray.optInt(myVipLevel);
            // Unlike the ten-pack, the price is one tier entry, not a sum.
            buyPrice = priceArray.optInt(buyIndex);
            if (Log.enable) {
                Log.i("PlayerJling", "第" + (buyCount + 1) + "个军令需要:" + buyPrice + "金币");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastMgr.getInstance().showToast("error");
            return;
        }

        int myJunling = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getJunling();
        // The one-pack allows up to 49 junling held.
        if (myJunling >= 50) {
            ToastMgr.getInstance().showToast(String.format("军令少于%d个才可购买", 50));
        } else {

            SharedPreferences sp = PreferenceManager.getInstance();
            boolean needWarning = sp.getBoolean("401", true);
            if (!needWarning) {
                // Same request as the ten-pack path but with 0 as the count argument.
                GameMain.getInstance().sendMsgToServerCheckWaiting(
                        ProtocolDefine.makeProtocolMsg(403, 0), 10401);
            } else {
                final MsgDialog dialog = MsgDialog.getInstance();
                String dialogString = String.format("您是否花费<font color=\"#FFFF00\">%d金币</font>购买1个军令？", buyPrice);
                if (jlBgParam < 0) {
                    // Same discount formula as the ten-pack dialog, applied to the single price.
                    dialogString = String.format("您是否花费<font color=\"#FFFF00\">%1$s金币</font><font color=\"#d6a274\">(活动已减%2$s)</font>购买1个军令？",
                            (int) Math.ceil(buyPrice * Float.parseFloat(df.format((1 + jlBgParam)))), Common.getPercent(Math.abs(jlBgParam)));
                }
                dialog.setMessage(dialogString);
                dialog.setConfirm("").setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GameMain.getInstance().sendMsgToServerCheckWaiting(
                                ProtocolDefine.makeProtocolMsg(403, 0), 10401);
                        dialog.close();
                    }
                });
                dialog.setCancel("").setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.close();
                    }
                });
                dialog.showAuto();
            }

        }
    }

    @Override
    public boolean onKeyBackDown() {
        return true;
    }

    @Override
    public void updateJunLing(int newValue) {
        tvjunling.setText(String.valueOf(newValue));
        // The held count changed, so the buy button's visibility is checked again.
        showJunlingBtnOrNot();
    }

    public void showJunlingBtnOrNot() {
        int junling = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getJunling();
        int vipLev = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getVipLevel();
        // Shown only for VIP level 4 or higher holding fewer than 10; INVISIBLE keeps the button's
        // layout space.
        if (vipLev >= 4 && junling < 10) {
            buyJunlingBtn.setVisibility(View.VISIBLE);
        } else {
            buyJunlingBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onTimeTick(long currentServerTime) {

        // Runs on every tick, before the cooldown display is updated.
        freshJunlingRenew(currentServerTime);

        long countDown = (cdFinishTime - currentServerTime);
        if (countDown > 0) {
            // The locked state gets its own text colour, and only it shows the clear-cooldown
            // button.
            _tvJunLingCD.setTextColor(Common.str2Color(isCdLocked ? "fd2222" : "58ced5"));
            _btnClearJunLingCD.setVisibility(isCdLocked ? View.VISIBLE : View.INVISIBLE);
            // Seconds are turned into milliseconds for ReciprocalTime.
            _tvJunLingCD.setText(Common.ReciprocalTime(countDown * 1000));
        } else {
            // When the cooldown has ended or none was set, the label is blanked and the clear
            // button hidden.
            _tvJunLingCD.setText("");
            _btnClearJunLingCD.setVisibility(View.INVISIBLE);
        }
    }

    public void freshJunlingRenew(long currentServerTime) {
        int junling = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getJunling();
        // The refresh countdown is shown only when junling is zero or below.
        if (junling > 0) {
            junlingRenewValueTv.setVisibility(View.INVISIBLE);
            junlingRenewTv.setVisibility(View.INVISIBLE);
        } else {
            if (Log.enable) {
                Log.i("currentServerTime", Common.ReciprocalTime(currentServerTime * 1000));
            }
            junlingRenewValueTv.setVisibility(View.VISIBLE);
            junlingRenewTv.setVisibility(View.VISIBLE);
            // Once the deadline passes, the server is asked for fresh player info and the next
            // deadline is set, so one request goes out per half-hour slot.
            if ((countDownJunlingRenewTime - currentServerTime) <= 0) {
                if (Log.enable) {
                    Log.i("freshJunlingRenew", "发消息给服务器更新玩家信息");
                }
                requestUpdateJunling();
                setCountDownJunlingRenewTime();
            } else {
                String time = Common.ReciprocalTime((countDownJunlingRenewTime - currentServerTime) * 1000);
                // Drops everything up to the first colon, so "00:12:05" shows as "12:05".
                int beginIndex = time.indexOf(":");
                junlingRenewValueTv.setText(time.substring(beginIndex + 1));// 设置军令恢复的剩余时间
            }

        }
    }

    public void requestUpdateJunling() {
        // Message 400 asks the server to update the player's info; the second argument here is 0.
        GameMain.getInstance().sendMsgToServerCheckWaiting(ProtocolDefine.makeProtocolMsg(400), 0);
    }

    /**
     * Moves the next junling refresh request to 29 seconds past the next half-hour mark. For
     * example, at xx:12:20, addMinute is 17 and addSecond is 39. That gives 17 * 60 + 39 + 30 =
     * 1089 seconds, which lands at xx:30:29.
     */
    public void setCountDownJunlingRenewTime() {
        long currentServerTime = GameModel.getInstance().getModelDataRoot().getGameInfoModelData().getCurrentServerTime();
        // Formats absolute server time to read its minute and second fields.
        String time = Common.ReciprocalTime(currentServerTime * 1000);
        String[] timeArr = time.split("\\:");
        // If the text doesn't split into three parts, the deadline is left unchanged.
        if (timeArr.length == 3) {
            int minute = Integer.parseInt(timeArr[1]);
            int second = Integer.parseInt(timeArr[2]);
            int addMinute;
            int addSecond;
            if (minute < 30) {
                addMinute = (29 - minute);
                addSecond = (59 - second);
            } else {
                // At xx:45:10, 14 * 60 + 49 + 30 = 919 seconds, landing on the next hour at 00:29.
                addMinute = (59 - minute);
                addSecond = (59 - second);
            }
            long totalAddSecond = addMinute * 60 + addSecond + 30;// 下一个30分钟需要增加的秒数
            countDownJunlingRenewTime = currentServerTime + totalAddSecond;
        }
    }

    @Override
    public void setCropsData(JSONArray ja) {
        // Per-crop data from the server, handed to the adapter as is.
        cropPeople = GameModel.getGson().fromJson(ja.toString(), WarpathCropModel[].class);
        int step = GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGameStep();
        // Step 4500 gives 4500 / 1000 - 1 = 3 crops. A step below 2000 gives at most 1, so the
        // lists are neither cleared nor refilled.
        int crops = step / 1000 - 1;
        if (step >= 1000 && crops > 0) {
            cropsList.clear();
            shownCrops.clear();
            // Starts at index 2, so with crops 3 the entries 2 and 3 are shown and entries 0 and 1
            // never are.
            int i = 2;
            while (i <= crops) {
                shownCrops.add(cropNameModels[i]);
                i++;
            }
        }
        // A new adapter is built on every call, even when the lists were left unchanged.
        showCrops();
    }
}
