/*
 * Lists every badge the player holds and lets one be selected. Its buttons send a raise, quick
 * raise or lower request carrying the selected badge's ensure id. The list, the detail fields and
 * the piece count are all redrawn from the badge model by showBadges: on inflate, on every
 * selection, and after the controller reports a successful star change. The selection is kept as
 * an ensure id rather than a list position, so it finds its badge again after the list is rebuilt.
 */
package com.pelmebex.sanguo.view.badge.riseStar;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.badge.Badge;
import com.pelmebex.sanguo.model.badge.PlayerBadgeInfoModelData;
import com.pelmebex.sanguo.rawdata.BadgeRawDataMgr;
import com.pelmebex.sanguo.rawdata.common.BadgeRaw;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.badge.BadgeUtil;
import com.pelmebex.sanguo.view.common.ToastMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 徽章升星界面: the player's badges; the selected one is raised (7207), quickly raised (7214) or
 * lowered (7208) by a star.
 */
public class BadgeRiseStarView extends GameViewBase<IBadgeRiseStarView> implements IBadgeRiseStarView {

    private ListView badge_rise_star_list;
    private TextView badge_rise_star_name;
    private TextView badge_rise_star_stars;
    private TextView badge_rise_star_pieces;
    private ArrayAdapter<String> adapter;
    /**
     * Kept row for row with the adapter, because showBadges refills both together, so a clicked
     * position maps straight to its badge.
     */
    private final List<Badge> badges = new ArrayList<Badge>();
    /** Ensure id of the selected badge, -1 for none. */
    private int selectedId = -1;

    public BadgeRiseStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        badge_rise_star_list = (ListView) findViewById(R.id.badge_rise_star_list);
        badge_rise_star_name = (TextView) findViewById(R.id.badge_rise_star_name);
        badge_rise_star_stars = (TextView) findViewById(R.id.badge_rise_star_stars);
        badge_rise_star_pieces = (TextView) findViewById(R.id.badge_rise_star_pieces);
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1);
        badge_rise_star_list.setAdapter(adapter);
        badge_rise_star_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedId = badges.get(position).getEnsureId();
                // Redraws so the name and star fields show the newly picked badge.
                showBadges();
            }
        });
        // Each button pairs a request code with the reply code it waits for, which is the request
        // plus 10000; for example, 7207 waits for 17207.
        sendOnClick(R.id.badge_rise_star_raise, 7207, 17207);
        sendOnClick(R.id.badge_rise_star_quick, 7214, 17214);
        sendOnClick(R.id.badge_rise_star_lower, 7208, 17208);
        // Inflation finishes before the view joins a window, so the controller is in place for
        // GameViewBase to hand it the first attach.
        setController(new BadgeRiseStarViewController(this));
        showBadges();
    }

    /** The button sends the request with the selected badge's ensure id. */
    private void sendOnClick(int buttonId, final int request, final int reply) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means no badge has been picked yet, so nothing is sent.
                if (selectedId == -1) {
                    ToastMgr.getInstance().showToast("请选择徽章");
                    return;
                }
                GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(request, selectedId), reply);
            }
        });
    }

    /**
     * Appends one star per count; a count of zero or less gives an empty string, because the loop
     * never runs.
     */
    private static String stars(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append('★');
        }
        return sb.toString();
    }

    /** Fills the list and the selected badge's details from the model. */
    private void showBadges() {
        PlayerBadgeInfoModelData info = GameModel.getInstance().getModelDataRoot().getPlayerBadgeInfoModelData();
        badges.clear();
        badges.addAll(info.getBadgeList());
        adapter.clear();
        for (Badge badge : badges) {
            adapter.add(BadgeRawDataMgr.getInstance().getData(badge.getRawId()).getName() + " LV" + badge.getLevel()
                    + " " + stars(badge.getStartNumber()));
        }
        // When the id is -1 or no longer matches any badge, findBadgeById gives null and the name
        // and stars fields keep their old text.
        Badge selected = BadgeUtil.findBadgeById(selectedId);
        if (selected != null) {
            BadgeRaw raw = BadgeRawDataMgr.getInstance().getData(selected.getRawId());
            badge_rise_star_name.setText(Html.fromHtml(raw.getColorName()));
            badge_rise_star_stars.setText("星级: " + stars(selected.getStartNumber()));
        }
        badge_rise_star_pieces.setText("拥有徽章碎片: " + info.getBadgePieceNumber());
    }

    @Override
    public void successUpstar() {
        // Both success callbacks redraw everything first, since a star change alters both a row's
        // text and the details.
        showBadges();
        ToastMgr.getInstance().showToast("升星成功");
    }

    @Override
    public void successDestar() {
        showBadges();
        ToastMgr.getInstance().showToast("降星成功");
    }
}
