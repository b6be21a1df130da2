/*
 * Drives the badge upgrade screen as an Android custom view: a column of buttons first lists
 * generals who wear at least one badge, and tapping one replaces the column with that general's
 * worn badges, while the top button leads to the list of wearable badges. Tapping a badge selects
 * it and fills the detail panel through updateAttribute, which reads the badge's raw data,
 * computed attributes and piece-cost tables. The upgrade and degrade buttons check level limits
 * and the player's piece count against the same cost tables before sending a protocol message to
 * the server. Selection state is shared across these steps in three fields: shownGen,
 * currentSelectedBadge and showFirstBadgeInfo.
 */
package com.pelmebex.sanguo.view.badge.upgrade;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.common.Common;
import com.pelmebex.sanguo.config.ClientConfig;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.badge.Badge;
import com.pelmebex.sanguo.model.badge.BadgeAttributeDefine;
import com.pelmebex.sanguo.model.general.General;
import com.pelmebex.sanguo.rawdata.BadgeImageMgr;
import com.pelmebex.sanguo.rawdata.BadgePiecesConfigRawDataMgr;
import com.pelmebex.sanguo.rawdata.BadgeRawDataMgr;
import com.pelmebex.sanguo.rawdata.GeneralRawDataMgr;
import com.pelmebex.sanguo.rawdata.common.BadgeRaw;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.badge.BadgeConstantDefine;
import com.pelmebex.sanguo.view.badge.BadgeUtil;
import com.pelmebex.sanguo.view.common.MsgDialog;
import com.pelmebex.sanguo.view.common.ToastMgr;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 徽章升级界面
 *
 */
public class BadgeUpgradeView extends GameViewBase<IBadgeUpgradeView> implements IBadgeUpgradeView, View.OnLongClickListener, View.OnClickListener {

    /**
     * Created on the thread that builds the view; playAnimation uses it to hide the upgrade
     * animation 500 ms after starting it.
     */
    private Handler handler = new Handler();
    private RelativeLayout badge_upgrade_rl_info;
    private TextView badge_addition_attr;
    private Button badge_degrade_btn;
    private ScrollView badge_upgrade_sv;
    private TextView badge_upgrade_des;
    private TextView badge_upgrade_attr_1;
    private TextView badge_pieces_count;
    private TextView badge_upgrade_attr_2;
    private LinearLayout badge_star_number;
    private ImageView badge_upgrade_img;
    private ImageView badge_upgrade_animation;
    private TextView badge_upgrade_name;
    private TextView badge_upgrade_attr;
    private TextView badge_upgrade_type;
    private TextView badge_addition_attr_value;
    private Button badge_upgrade_btn;
    private TextView badge_upgrade_level;
    private LinearLayout badge_upgrade_list;
    private TextView badge_upgrade_consume;

    /**
     * Copy of the active generals taken at construction; updateGenList removes entries from this
     * same list, so a general pruned once stays out for the life of the view.
     */
    List<General> genlist = new ArrayList<General>(GameModel.getInstance().getModelDataRoot().getGeneralModelData().getActiveGeneralList());
    String[] starNumberSymbol = new String[]{"★", "★", "★★", "★★★", "★★★★", "★★★★★"};
    /**
     * 当前选择分页的武将
     */
    private General shownGen = null;
    /**
     * 是否显示所选徽章信息
     */
    private boolean showFirstBadgeInfo = false;
    /**
     * 当前选择的徽章视图
     */
    private ImageView currentSelectedBadge;
    String badgeName;
    int comsume;
    /**
     * badgeName and rewardPiecesCount are filled by degradeBadgeLevelReq while preparing the
     * confirm dialog; degradeSuccessTips later reports rewardPiecesCount, so it shows the refund
     * of the most recently prepared degrade.
     */
    int rewardPiecesCount;


    public BadgeUpgradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binds each child widget by id; the fields stay null until this runs from onFinishInflate,
     * and every other method dereferences them.
     */
    private void initView() {
        badge_upgrade_rl_info = (RelativeLayout) findViewById(R.id.badge_upgrade_rl_info);
        badge_addition_attr = (TextView) findViewById(R.id.badge_addition_attr);
        badge_degrade_btn = (Button) findViewById(R.id.badge_degrade_btn);
        badge_upgrade_sv = (ScrollView) findViewById(R.id.badge_upgrade_sv);
        badge_upgrade_des = (TextView) findViewById(R.id.badge_upgrade_des);
        badge_upgrade_attr_1 = (TextView) findViewById(R.id.badge_upgrade_attr_1);
        badge_pieces_count = (TextView) findViewById(R.id.badge_pieces_count);
        badge_upgrade_attr_2 = (TextView) findViewById(R.id.badge_upgrade_attr_2);
        badge_star_number = (LinearLayout) findViewById(R.id.badge_star_number);
        badge_upgrade_img = (ImageView) findViewById(R.id.badge_upgrade_img);
        badge_upgrade_animation = (ImageView) findViewById(R.id.badge_upgrade_animation);
        badge_upgrade_name = (TextView) findViewById(R.id.badge_upgrade_name);
        badge_upgrade_attr = (TextView) findViewById(R.id.badge_upgrade_attr);
        badge_upgrade_type = (TextView) findViewById(R.id.badge_upgrade_type);
        badge_addition_attr_value = (TextView) findViewById(R.id.badge_addition_attr_value);
        badge_upgrade_btn = (Button) findViewById(R.id.badge_upgrade_btn);
        badge_upgrade_level = (TextView) findViewById(R.id.badge_upgrade_level);
        badge_upgrade_list = (LinearLayout) findViewById(R.id.badge_upgrade_list);
        badge_upgrade_consume = (TextView) findViewById(R.id.badge_upgrade_consume);
    }

    /**
     * Toggles only the large badge image; the text fields are blanked separately through
     * updateAttribute(-1).
     */
    public void setInfoShow(int v) {
        badge_upgrade_img.setVisibility(v);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
        // Both buttons refuse to act until a badge has been tapped (showFirstBadgeInfo true), even
        // when currentSelectedBadge already points at the first badge of a list; the Badge itself
        // comes from that ImageView's tag.
        badge_degrade_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!showFirstBadgeInfo) {
                    ToastMgr.getInstance().showToast("请选择徽章");
                    return;
                }
                if (currentSelectedBadge != null) {
                    Badge badge = (Badge) currentSelectedBadge.getTag();
                    degradeBadgeLevelReq(badge);
                }
            }
        });

        badge_upgrade_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!showFirstBadgeInfo) {
                    ToastMgr.getInstance().showToast("请选择徽章");
                    return;
                }
                if (currentSelectedBadge != null) {
                    Badge badge = (Badge) currentSelectedBadge.getTag();
                    upgradeBadgeLevelReq(badge);
                }
            }
        });

        // The controller is attached before the first list is built, then the column is filled
        // with general buttons.
        setController(new BadgeUpgradeViewController(this));
        updateGenList();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.i("upgrade", "onAttachedToWindow()");
        if (currentSelectedBadge != null) {
            Badge badge = (Badge) currentSelectedBadge.getTag();
            if (badge != null) {
                if (-1 != badge.getWearingPosition()) {
                    currentSelectedBadge.setImageResource(R.drawable.badge_new_frame_active);
                } else {
                    currentSelectedBadge.setImageResource(R.drawable.showgirl_frame);
                }
            }
            badge_upgrade_img.setBackgroundDrawable(new BitmapDrawable(getResources(), BadgeImageMgr.getInstance().getData(BadgeRawDataMgr.getInstance().getData(badge.getRawId()).getPictureId())));
            updateAttribute(badge.getEnsureId());
        }


    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 武将列表
     */
    public void updateGenList() {
        // One LayoutParams object is shared by every button added to the column below.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        badge_upgrade_list.removeAllViews();

        setInfoShow(View.INVISIBLE);

        // Button size depends on the screen class: 90x45 px on 800x480 with virtual keys, 100x50
        // px above 800x480 (110x40 dp in high-definition mode), otherwise 70x35 px.
        int width = 0;
        int height = 0;
        if (ClientConfig._800X480WithVirtualBoard()) {
            width = 90;
            height = 45;
        } else if (ClientConfig.isOver800x480()) {
            width = 100;
            height = 50;
            if (ClientConfig.isHighDefinitionMode()) {
                width = ClientConfig.dip2px(110f);
                height = ClientConfig.dip2px(40f);
            }
        } else {
            width = 70;
            height = 35;
        }
        lp.width = width;
        lp.height = height;

        // In high-definition mode getTextSize(14) is used and applied as SP, overriding the PX
        // call that precedes it; otherwise getTextSize(22) is applied as pixels.
        int fontsize = ClientConfig.getTextSize(22);
        if (ClientConfig.isHighDefinitionMode()) {
            fontsize = ClientConfig.getTextSize(14);
        }

        int margins = ClientConfig.dip2px(3);
        lp.setMargins(margins, margins, margins, 0);

        // The first button, tagged -1, clears the selection flag before calling
        // showGenBadgeList(null), which lists the wearable badges.
        Button define_item = new Button(getContext(), null, R.style.btn_1);
        define_item.setTag(-1);
        define_item.setLayoutParams(lp);
        define_item.setGravity(Gravity.CENTER);
        define_item.setText(Html.fromHtml("<font color='#faef39'>未佩戴徽章</font>"));
        define_item.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);
        if (ClientConfig.isHighDefinitionMode()) {
            define_item.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);
        }

        define_item.setShadowLayer(3.0f, 0, 0, getContext().getResources().getColor(R.drawable.black));
        define_item.setBackgroundResource(R.drawable.btn_1);
        define_item
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        showFirstBadgeInfo = false;
                        showGenBadgeList(null);
                    }
                });


        badge_upgrade_list.addView(define_item);
        //武将列表不为空

        if (genlist.size() != 0) {
            //删除没有佩戴徽章的武将
            Iterator<General> iterator = genlist.iterator();
            // A general is dropped when it has no wear array or when no slot holds an id above
            // zero; for example slots {-1, -1} remove it while {-1, 42} keep it.
            while (iterator.hasNext()) {
                int genId = iterator.next().getRawId();
                if (BadgeUtil.findWearBadgeArrayByGenId(genId) == null) {
                    iterator.remove();
                    continue;
                }
                boolean noneWorn = true;
                for (int i = 0; i < BadgeUtil.findWearBadgeArrayByGenId(genId).length; i++) {
                    if (BadgeUtil.findWearBadgeArrayByGenId(genId)[i] > 0) {
                        noneWorn = false;
                        break;
                    }
                }
                if (noneWorn) {
                    iterator.remove();
                }
            }

            //添加武将按钮
            for (final General gen : genlist) {
                Log.i("badge", gen.getGeneralRaw().getColorName());
                // Each remaining general gets a button tagged with its raw id; its click swaps the
                // column for that general's worn badges.
                Button item = new Button(getContext(), null, R.style.btn_1);
                item.setTag(gen.getRawId());
                item.setLayoutParams(lp);
                item.setGravity(Gravity.CENTER);
                item.setText(Html.fromHtml(gen.getGeneralRaw().getColorName()));
                item.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);
                if (ClientConfig.isHighDefinitionMode()) {
                    item.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);
                }

                item.setTextColor(getContext().getResources().getColor(R.drawable.yellowT2));
                item.setShadowLayer(3.0f, 0, 0, getContext().getResources().getColor(R.drawable.black));
                item.setBackgroundResource(R.drawable.btn_1);
                item.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showGenBadgeList(gen);
                        showFirstBadgeInfo = false;
                    }
                });

                badge_upgrade_list.addView(item);
            }


            // When generals are listed, the selection flag is reset and focus goes to the first
            // child, which is the unworn-badge button added above.
            showFirstBadgeInfo = false;
            badge_upgrade_list.getChildAt(0).requestFocus();

        }
    }


    @Override
    public General getShownGen() {
        return shownGen;
    }

    /*
     * 佩戴徽章表
     * @param defineGen 武将，为null时显示可佩戴的徽章
     */
    @Override
    public void showGenBadgeList(General defineGen) {
        Log.i("upgrade", "updateBadgeList()");
        // Records which general's badges are on screen, null for the wearable list; getShownGen
        // returns it.
        shownGen = defineGen;
        setInfoShow(View.INVISIBLE);
        badge_upgrade_list.removeAllViews();

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        //设定按键尺寸
        int width = 0;
        int height = 0;
        if (ClientConfig._800X480WithVirtualBoard()) {
            width = 90;
            height = 45;
        } else if (ClientConfig.isOver800x480()) {
            width = 100;
            height = 50;
            if (ClientConfig.isHighDefinitionMode()) {
                width = ClientConfig.dip2px(110f);
                height = ClientConfig.dip2px(40f);
            }
        } else {
            width = 70;
            height = 35;
        }
        lp.width = width;
        lp.height = height;

        int fontsize = ClientConfig.getTextSize(22);
        if (ClientConfig.isHighDefinitionMode()) {
            fontsize = ClientConfig.getTextSize(14);
        }

        int margins = ClientConfig.dip2px(3);
        lp.setMargins(margins, margins, margins, 0);

        // The top button works as a back button: tagged -1, labelled with the general's coloured
        // name or the unworn label, and its click hides the image, clears the panel and rebuilds
        // the general list.
        Button define_item = new Button(getContext(), null, R.style.btn_1);
        define_item.setTag(-1);
        define_item.setLayoutParams(lp);
        define_item.setGravity(Gravity.CENTER);
        if (defineGen != null) {
            define_item.setText(Html.fromHtml(defineGen.getGeneralRaw().getColorName()));
        } else {
            define_item.setText(Html.fromHtml("<font color='#faef39'>未佩戴徽章</font>"));
        }

        define_item.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);
        if (ClientConfig.isHighDefinitionMode()) {
            define_item.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);
        }

        define_item.setShadowLayer(3.0f, 0, 0, getContext().getResources().getColor(R.drawable.black));
        define_item.setBackgroundResource(R.drawable.btn_1);
        define_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                setInfoShow(View.INVISIBLE);
                updateAttribute(-1);
                updateGenList();
            }
        });
        badge_upgrade_list.addView(define_item);


        LinearLayout contentLayout = new LinearLayout(getContext());
        contentLayout.setGravity(Gravity.CENTER_VERTICAL);

        // For a general, slots holding -1 are skipped and ids that findBadgeById does not resolve
        // are dropped, so the list keeps only known badges in slot order.
        ArrayList<Badge> badgeList = null;
        if (defineGen == null) {
            badgeList = BadgeUtil.getWearableBadgeArray();
        } else {
            badgeList = new ArrayList<Badge>();
            int genId = defineGen.getRawId();
            for (int i = 0; i < BadgeUtil.findWearBadgeArrayByGenId(genId).length; i++) {
                int badgeId = BadgeUtil.findWearBadgeArrayByGenId(genId)[i];
                if (-1 != badgeId) {
                    Badge badge = BadgeUtil.findBadgeById(badgeId);
                    if (badge != null) badgeList.add(badge);
                }
            }
        }

        for (int i = 0; i < badgeList.size(); i++) {
            Badge badge = badgeList.get(i);
            ImageView imageView = new ImageView(getContext());
            // Worn badges start with the normal frame; unworn ones start with no foreground image.
            if (-1 != badge.getWearingPosition()) {
                imageView.setImageResource(R.drawable.badge_frame_normal);
            }
            imageView.setClickable(true);
            imageView.setLongClickable(true);
            imageView.setTag(badge);
            // Selection carry-over: with nothing selected, the first badge becomes
            // currentSelectedBadge without the selected frame; if the previously selected Badge
            // equals this one, the new ImageView takes over and gets the selected frame.
            if (currentSelectedBadge == null) {
                currentSelectedBadge = imageView;
            } else if (badge.equals(currentSelectedBadge.getTag())) {
                currentSelectedBadge = imageView;
                if (-1 != badgeList.get(i).getWearingPosition()) {
                    imageView.setImageResource(R.drawable.badge_new_frame_active);
                } else {
                    currentSelectedBadge.setImageResource(R.drawable.showgirl_frame);
                }
            }
            // Cell size is wrap content with 3 px margins by default, 50 dp square with 2 dp
            // margins in high-definition mode, and 48 px square with 2 px margins when
            // Common.getTypes() returns 1.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            layoutParams.setMargins(3, 3, 3, 3);
            if (ClientConfig.isHighDefinitionMode()) {
                layoutParams.width = ClientConfig.dip2px(50f);
                layoutParams.height = ClientConfig.dip2px(50f);
                layoutParams.setMargins(ClientConfig.dip2px(2f), ClientConfig.dip2px(2f), ClientConfig.dip2px(2f), ClientConfig.dip2px(2f));
            } else if (Common.getTypes() == 1) {
                layoutParams.width = 48;
                layoutParams.height = 48;
                layoutParams.setMargins(2, 2, 2, 2);
            }

            imageView.setBackgroundDrawable(new BitmapDrawable(getResources(), BadgeImageMgr.getInstance().getData(BadgeRawDataMgr.getInstance().getData(badge.getRawId()).getPictureId())));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(layoutParams);
            imageView.setOnLongClickListener(this);
            imageView.setOnClickListener(this);
            contentLayout.addView(imageView);
            // Badges are packed two per row: an odd index closes the current row and starts a new
            // one, and an even index that is also the last flushes the half-filled row; with three
            // badges, indices 0 and 1 fill row one and index 2 sits alone in row two.
            if (i % 2 != 0) {
                badge_upgrade_list.addView(contentLayout);
                contentLayout = new LinearLayout(getContext());
            } else if (i == badgeList.size() - 1) {
                badge_upgrade_list.addView(contentLayout);
            }
        }


        // The flag is read as it stands on entry: the general buttons clear it only after this
        // call returns, so a badge tapped earlier is still shown, whereas the unworn-badge button
        // in updateGenList clears it first and the panel is blanked.
        if (!showFirstBadgeInfo) {
            updateAttribute(-1);
        } else {

            updateAttribute(((Badge) currentSelectedBadge.getTag()).getEnsureId());
        }

    }

    /*
     * 属性更新
     * @param badgeId 徽章Id
     */
    @Override
    public void updateAttribute(int badgeId) {
        // When findBadgeById returns null, the else branch blanks the stars and every text field
        // but leaves the big image as callers set it.
        Badge badge = BadgeUtil.findBadgeById(badgeId);
        if (badge != null) {
            setInfoShow(View.VISIBLE);
            BadgeRaw raw = BadgeRawDataMgr.getInstance().getData(badge.getRawId());
            int[] type = raw.getAttr_type_list();
            // As displayed below, attr[0] holds the current values and attr[1] the values one
            // level up; indices 0 and 1 are the two main attributes and index 2 the optional extra
            // one.
            float[][] attr = BadgeUtil.calculateBadgeUpgradeAttribute(badgeId);
            Log.i("attribute", Arrays.toString(attr[0]));
            Log.i("attribute", Arrays.toString(attr[1]));
            setStarNumber(badge_star_number, badge.getStartNumber());
            badge_upgrade_des.setText(raw.getDescript());
            //未装备徽章
            if (badge.getWearingHeroId() < 0) {
                badge_upgrade_name.setText(Html.fromHtml(raw.getColorName()));
            } else {
                String genName = GeneralRawDataMgr.getInstance().getData(badge.getWearingHeroId()).getColorName();
                int color = GeneralRawDataMgr.getInstance().getData(badge.getWearingHeroId()).getGeneralColor();
                badge_upgrade_name.setText(Html.fromHtml(raw.getColorName() + String.format("<font color='%1$s'>(%2$s)</font>", color, genName)));

            }
            badge_upgrade_type.setText("类型：" + BadgeConstantDefine.BADGE_ATTR_NAME[raw.getType()]);
            badge_pieces_count.setText(Html.fromHtml(String.format("拥有徽章碎片: %1$d", GameModel.getInstance().getModelDataRoot().getPlayerBadgeInfoModelData().getBadgePieceNumber())));
            //属性
            if (badge.getLevel() < 10) {
                badge_upgrade_level.setText(Html.fromHtml(String.format("%1$s<font color='#00fc1c'>→%2$s</font>", "LV" + badge.getLevel(), (badge.getLevel() + 1))));
                badge_upgrade_attr_1.setText(Html.fromHtml(BadgeAttributeDefine.BADGE_ATTRIBUTE_NAMES[type[0]] + String.format("%1$s<font color='#00fc1c'>→%2$s</font>", (int) (attr[0][0]), (int) attr[1][0])));
                badge_upgrade_attr_2.setText(Html.fromHtml(BadgeAttributeDefine.BADGE_ATTRIBUTE_NAMES[type[1]] + String.format("%1$s<font color='#00fc1c'>→%2$s</font>", (int) (attr[0][1]), (int) attr[1][1])));
                badge_upgrade_consume.setText(Html.fromHtml(String.format("强化消耗碎片: %1$d", BadgePiecesConfigRawDataMgr.getInstance().getData().getUpgrade_need_pieces_number_array()[raw.getQuality() - 1][badge.getLevel()])));
            } else {
                badge_upgrade_level.setText("LV" + badge.getLevel());
                badge_upgrade_attr_1.setText(BadgeAttributeDefine.BADGE_ATTRIBUTE_NAMES[type[0]] + (int) attr[0][0]);
                badge_upgrade_attr_2.setText(BadgeAttributeDefine.BADGE_ATTRIBUTE_NAMES[type[1]] + (int) attr[0][1]);
                badge_upgrade_consume.setText(Html.fromHtml(String.format("强化消耗碎片: %1$d", 0)));
            }
            // Type codes 13 and above are passed to getPercent as they are, lower codes are
            // divided by 10000 first, so a raw 500 becomes 0.05 and displays as 5%.
            if (type.length > 2) {
                if (type[2] >= 13) {
                    badge_addition_attr_value.setText(BadgeAttributeDefine.BADGE_ATTRIBUTE_NAMES[type[2]] + getPercent(attr[0][2]));
                } else {
                    badge_addition_attr_value.setText(BadgeAttributeDefine.BADGE_ATTRIBUTE_NAMES[type[2]] + getPercent(attr[0][2] / 10000.0F));
                }
                badge_addition_attr_value.setVisibility(View.VISIBLE);
            } else {
                badge_addition_attr_value.setVisibility(View.GONE);
            }

        } else {
            setStarNumber(badge_star_number, 0);
            badge_upgrade_des.setText("");
            badge_upgrade_name.setText("");
            badge_upgrade_type.setText("");
            badge_pieces_count.setText("");
            badge_upgrade_level.setText("");
            badge_upgrade_attr_1.setText("");
            badge_upgrade_attr_2.setText("");
            badge_upgrade_consume.setText("");
            badge_addition_attr_value.setText("");
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Long press forwards the tapped Badge to the main thread as message -7301; returning
        // false leaves the press unconsumed, so the click listener below still runs when the
        // finger lifts.
        if (v.getTag() != null) {
            //发消息--长按选择徽章
            GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-7301, v.getTag()));
        }
        return false;
    }

    /**
     * 佩戴徽章单击事件监听
     */
    @Override
    public void onClick(View v) {
        // The old selection's frame is reset first: worn badges return to the normal frame, unworn
        // ones lose theirs. This reads currentSelectedBadge's tag, which showGenBadgeList sets to
        // the first badge when it was null.
        Badge badge = (Badge) currentSelectedBadge.getTag();
        if (-1 != badge.getWearingPosition()) {
            currentSelectedBadge.setImageResource(R.drawable.badge_frame_normal);
        } else {
            currentSelectedBadge.setImageResource(0);
        }
        // Setting the flag here is what enables the upgrade and degrade buttons.
        showFirstBadgeInfo = true;
        currentSelectedBadge = (ImageView) v;
        Badge tapped = (Badge) v.getTag();
        if (-1 != tapped.getWearingPosition()) {
            currentSelectedBadge.setImageResource(R.drawable.badge_new_frame_active);
        } else {
            currentSelectedBadge.setImageResource(R.drawable.showgirl_frame);
        }
        badge_upgrade_img.setBackgroundDrawable(new BitmapDrawable(getResources(), BadgeImageMgr.getInstance().getData(BadgeRawDataMgr.getInstance().getData(tapped.getRawId()).getPictureId())));
        updateAttribute(tapped.getEnsureId());
    }

    /**
     * 降级徽章请求
     */
    private void degradeBadgeLevelReq(final Badge badge) {
        if (badge != null) {

            // Level 1 or lower cannot be degraded. The refund comes from row quality-1 and column
            // level-1 of the degrade table, so quality 3 at level 5 reads [2][4].
            if (badge.getLevel() <= 1) {
                ToastMgr.getInstance().showToast("徽章已是最低等级");
            } else {
                final MsgDialog msg = MsgDialog.getInstance();
                BadgeRaw raw = BadgeRawDataMgr.getInstance().getData(badge.getRawId());
                int returnPieces = BadgePiecesConfigRawDataMgr.getInstance().getData().getDegrade_return_pieces_number_array()[raw.getQuality() - 1][badge.getLevel() - 1];
                // Overflow guard: with a refund of 20, any current count at or above
                // Integer.MAX_VALUE - 20 is refused, so adding the refund cannot pass the int
                // limit.
                if (GameModel.getInstance().getModelDataRoot().getPlayerBadgeInfoModelData().getBadgePieceNumber() >= (Integer.MAX_VALUE - returnPieces)) {
                    ToastMgr.getInstance().showToast("徽章碎片已到上限");
                } else {
                    // Stored before the dialog opens so degradeSuccessTips can report the same
                    // refund once the server replies.
                    badgeName = raw.getName();
                    rewardPiecesCount = returnPieces;
                    msg.setMessage(String.format("是否降级%1$s徽章，降级可获得%2$s徽章碎片。", raw.getColorName(), returnPieces));
                    msg.setConfirm("确定").setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The degrade request with the badge's ensure id is sent only after
                            // the player confirms, then the dialog closes.
                            GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(7206, badge.getEnsureId()), 17206);
                            msg.close();
                        }
                    });
                    msg.show();

                }
            }
        } else {

            // A null badge gets a hint toast instead of a dialog.
            ToastMgr.getInstance().showToast("完成成就可获取更多徽章");
        }
    }


    /**
     * 升级徽章请求
     */
    private void upgradeBadgeLevelReq(Badge badge) {
        if (badge != null) {
            // A null badge returns silently; level 10 or higher is refused with a toast.
            if (badge.getLevel() >= 10) {
                ToastMgr.getInstance().showToast("徽章已是最高等级");
            } else {
                BadgeRaw raw = BadgeRawDataMgr.getInstance().getData(badge.getRawId());
                // Logs each row of the upgrade cost table before the lookup.
                for (int i = 0; i < BadgePiecesConfigRawDataMgr.getInstance().getData().getUpgrade_need_pieces_number_array().length; i++) {
                    Log.i("test", Arrays.toString(BadgePiecesConfigRawDataMgr.getInstance().getData().getUpgrade_need_pieces_number_array()[i]));
                }
                Log.i("test", "color=" + raw.getQuality() + "  level=" + badge.getLevel());
                // Same lookup as the cost line in updateAttribute, so the shown cost matches this
                // check; the request is sent only when the piece count covers it, and the count is
                // not changed here.
                int needPieces = BadgePiecesConfigRawDataMgr.getInstance().getData().getUpgrade_need_pieces_number_array()[raw.getQuality() - 1][badge.getLevel()];
                if (needPieces > GameModel.getInstance().getModelDataRoot().getPlayerBadgeInfoModelData().getBadgePieceNumber()) {
                    ToastMgr.getInstance().showToast("徽章碎片不足");
                } else {
                    GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(7205, badge.getEnsureId()), 17205);
                }
            }
        }
    }

    /**
     * 降级成功提示
     */
    @Override
    public void degradeSuccessTips() {
        // Reports rewardPiecesCount as set by the latest degradeBadgeLevelReq call.
        ToastMgr.getInstance().showToast(String.format("降级成功！获得%1$s徽章碎片", rewardPiecesCount));
    }


    /**
     * 播放动画
     */
    @Override
    public void playAnimation() {
        // The view's background is cast to AnimationDrawable; a running animation is stopped first
        // so start() replays it from frame 0, and 500 ms later the posted runnable stops it and
        // hides the view whatever its frame count.
        badge_upgrade_animation.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) badge_upgrade_animation.getBackground();
        if (animationDrawable != null && animationDrawable.isRunning())
            animationDrawable.stop();
        animationDrawable.start();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                AnimationDrawable animationDrawable = (AnimationDrawable) badge_upgrade_animation.getBackground();
                animationDrawable.stop();
                badge_upgrade_animation.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * Trims the decimal string of num to its first six characters before formatting as a percent
     * with up to two fraction digits: 0.123456 becomes "0.1234" and then "12.34%", while 0.05 has
     * a short string and formats directly to "5%".
     */
    public final String getPercent(float num) {
        String percent;
        NumberFormat nf = new DecimalFormat("##.##%");
        String s = String.valueOf(num);
        if (s.length() >= 6) {
            BigDecimal bd = new BigDecimal(s.substring(0, 6));
            percent = nf.format(bd);
        } else {
            percent = nf.format(num);
        }
        return percent;
    }

    /**
     * 显示星级
     */
    private void setStarNumber(LinearLayout starLayout, int starNumber) {


        // One LayoutParams object is shared by every star: 14x14 px with a 2 px left margin, or 10
        // dp square with a 2 dp margin in high-definition mode.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 2;
        params.width = 14;
        params.height = 14;
        if (ClientConfig.isHighDefinitionMode()) {
            params.leftMargin = ClientConfig.dip2px(2f);
        } else if (Common.getTypes() == 1) {
            params.leftMargin = 2;
        }

        // Stars are cleared and rebuilt on each call, so a count of 0 leaves the row empty.
        starLayout.removeAllViews();
        for (int i = 0; i < starNumber; i++) {
            ImageView imageView = new ImageView(getContext());

            if (ClientConfig.isHighDefinitionMode()) {
                params.width = ClientConfig.dip2px(10f);
                params.height = ClientConfig.dip2px(10f);
            }

            imageView.setBackgroundResource(R.drawable.showgirl_star);
            starLayout.addView(imageView);
            imageView.setLayoutParams(params);
        }
    }

}
