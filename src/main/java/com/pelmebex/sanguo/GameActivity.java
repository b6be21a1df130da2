/*
 * Shows the entrance menu inside a GameStage, binds itself and each screen creator for messages,
 * wires the menu buttons, and then connects and logs in. Buttons open screens in four ways: a
 * main-thread message to a bound creator, an index for ActiveConstant, a one-card PageCard in the
 * main window, or a view set straight on a layer. Back closes the top window before the activity's
 * own handling, and onDestroy unbinds everything and disconnects.
 */
package com.pelmebex.sanguo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.config.ServerInfo;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.usrDefineGiftBag.UserDefineGiftBagModelData;
import com.pelmebex.sanguo.rawdata.PathDefine;
import com.pelmebex.sanguo.view.active.ActiveConstant;
import com.pelmebex.sanguo.view.SpanNetDonate.SpanNetDonateCreate;
import com.pelmebex.sanguo.view.common.PageCard;
import com.pelmebex.sanguo.view.PrivyCouncil.PrivyCouncilCreator;
import com.pelmebex.sanguo.view.common.ToastMgr;
import com.pelmebex.sanguo.view.help.HelpViewCreator;
import com.pelmebex.sanguo.view.playerInfo.EventType;
import com.pelmebex.sanguo.view.playerInfo.GiftCollection.GiftCollectionView;
import com.pelmebex.sanguo.view.playerInfo.GiftCollection.Notice;
import com.pelmebex.sanguo.view.playerInfo.TwoLevViewCon.TotalActivitViewCreator;
import com.pelmebex.sanguo.view.question.post.QuestionPostViewCreator;
import com.pelmebex.sanguo.view.redPacket.RedPacketViewCreator;
import com.pelmebex.sanguo.view.quest.dailyWelfare.DailyWelfareViewCreator;
import com.pelmebex.sanguo.view.ranklist.RankListViewCreator;
import com.pelmebex.sanguo.view.rechargeactivity.RechargeActivityViewCreator;
import com.pelmebex.sanguo.view.sevenStarHuntingLife.HuntineLifeQuickCreator;
import com.pelmebex.sanguo.view.wineShops.WineShopsCreators;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's start: puts the stage with the entrance menu on screen, registers the creators that
 * open the screens, connects to the game server of the settings and logs in.
 */
public class GameActivity extends Activity implements IBindable {

    /**
     * One manager for each bound object, so onDestroy can remove exactly what onCreate bound.
     */
    private final List<BindManager> bindings = new ArrayList<BindManager>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's XML layout params are ignored; GameStage adds it
        // at match-parent size instead.
        View menu = getLayoutInflater().inflate(R.layout.entrance_menu, null);
        GameStage stage = new GameStage(this, menu);
        // Must come before anything that reads GameMain's stage or activity, such as the click
        // handlers and creators below.
        GameMain.getInstance().init(this, stage);
        PathDefine.initClientFileRootPath();
        setContentView(stage);

        // Bindings are made before the connect call below, so the login reply, which GameMain
        // posts to this main thread, finds both LOGIN_RESP handlers already registered.
        bind(this);
        bind(new HuntineLifeQuickCreator());
        bind(new HelpViewCreator());
        bind(new SpanNetDonateCreate());
        bind(new TotalActivitViewCreator());
        bind(new PrivyCouncilCreator());
        bind(new WineShopsCreators());
        bind(new RedPacketViewCreator());
        bind(new DailyWelfareViewCreator());
        bind(new RechargeActivityViewCreator());
        bind(new RankListViewCreator());

        // One button a screen that nothing else opens: each sends that screen's message.
        entrance(menu, R.id.entrance_huntine_life_quick, -8300);
        entrance(menu, R.id.entrance_span_net_donate, -8500);
        menu.findViewById(R.id.entrance_question_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionPostViewCreator.showPageCards(R.layout.question_post);
            }
        });
        // The activity panel opens beside its button.
        menu.findViewById(R.id.entrance_total_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's right edge goes in through createMessageInt and its top in arg2,
                // both in pixels within its parent, so the panel can be placed beside it.
                Message m = MessageFactory.createMessageInt(-220, v.getRight());
                m.arg2 = v.getTop();
                GameMain.getInstance().sendMsgToMainThread(m);
            }
        });
        menu.findViewById(R.id.entrance_gift_collection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGiftCollection();
            }
        });
        jump(menu, R.id.entrance_wine_shop, 31);
        jump(menu, R.id.entrance_privy_donate, 32);
        // Screens that no creator opens: the page card their callers would show.
        page(menu, R.id.entrance_wardefend_refine, "炼魂", R.layout.wardefend_refine, 6);
        page(menu, R.id.entrance_freedom_deputy, "副属性", R.layout.freedom_deputy_view, 2);
        page(menu, R.id.entrance_warpath_city, "军团征战", R.layout.warpath_city, -1);
        page(menu, R.id.entrance_badge_upgrade, "徽章升级", R.layout.badge_upgrade, R.layout.badge_upgrade);
        page(menu, R.id.entrance_badge_rise_star, "徽章升星", R.layout.badge_rise_star, R.layout.badge_rise_star);
        entrance(menu, R.id.entrance_privy_council, -8600);
        entrance(menu, R.id.entrance_red_packet, -8400);
        jump(menu, R.id.entrance_daily_welfare, 24);
        entrance(menu, R.id.entrance_recharge_activity, -4600);
        entrance(menu, R.id.entrance_recharge_ranklist, -6700);
        page(menu, R.id.entrance_castle_box, "宝箱", R.layout.castle_box, 2);
        menu.findViewById(R.id.entrance_conscription).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new view is inflated on each click and replaces whatever the child layer
                // holds; the menu hides while it shows.
                GameMain.getInstance().getGameStage().setChildWindow(
                        getLayoutInflater().inflate(R.layout.conscription, null), true);
            }
        });
        jump(menu, R.id.entrance_official, 11);

        // connect first closes any earlier connection and resets GameModel, then queues the socket
        // open and the login line on one writer thread, so the login is written only after the
        // connect attempt; if that fails, the login is logged and dropped.
        GameMain.getInstance().connect(ServerInfo.connectedServerInfo.getHost(),
                ServerInfo.connectedServerInfo.getPort(), ServerInfo.loginInfo.getUserId());
    }

    private void bind(IBindable bindable) {
        // Only @BindToMessage methods are bound here; any @BindToData method of these objects
        // stays unbound.
        BindManager manager = new BindManager(bindable);
        manager.bindIBindableToMessage(bindable);
        bindings.add(manager);
    }

    private void entrance(View menu, int buttonId, final int messageId) {
        menu.findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built anew on each click and dispatched after what is already queued on the main
                // thread, to every handler bound to messageId at that moment; with none bound,
                // nothing happens.
                GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(messageId));
            }
        });
    }

    private void page(View menu, int buttonId, final String title, final int layoutId, final int cardId) {
        menu.findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new PageCard on each click, holding the one card added and selected by the
                // same cardId; it replaces any view in the main layer.
                PageCard pageCard = new PageCard(GameActivity.this);
                pageCard.addCard(title, layoutId, cardId);
                pageCard.selectCard(cardId);
                GameMain.getInstance().getGameStage().setMainWindow(pageCard, true);
            }
        });
    }

    private void jump(View menu, int buttonId, final int index) {
        menu.findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActiveConstant.sendMsgByIndex(index);
            }
        });
    }

    /** The limited-time gifts, the custom gift bag ("ud") first while its time is on. */
    private void showGiftCollection() {
        // The layout's root must be a GiftCollectionView, or this cast throws a
        // ClassCastException.
        GiftCollectionView view = (GiftCollectionView) getLayoutInflater().inflate(R.layout.gift_collection, null);
        UserDefineGiftBagModelData ud = GameModel.getInstance().getModelDataRoot().getUserDefineGiftBagModelData();
        view.setUserFirstData(new Notice(EventType.USER_DEFINE_GIFT_BAG, ud.getActivityOpenTime(),
                ud.getActivityCloseTime(), ud.getActivityName()));
        // The team layer sits above the main and child layers, so this shows over an open main
        // window; a popup can still cover it.
        GameMain.getInstance().getGameStage().setTeamWindow(view, true);
    }

    @Override
    public boolean isBindValid() {
        // Turns false once the activity is finishing, so handlers stop in the gap before onDestroy
        // unbinds them.
        return !isFinishing();
    }

    /** The login reply: 0 when the server took the user. */
    @BindToMessage(ProtocolDefine.LOGIN_RESP)
    public void receive_login_resp(Message m) {
        // optInt gives 0 for a missing item, so an empty payload counts as success; any non-zero
        // code, such as 1, shows the toast.
        if (((JSONArray) m.obj).optInt(0) != 0) {
            ToastMgr.getInstance().showToast("登录失败");
        }
    }

    /** The activity entrance reads the game step when it is made, so it is made at each login. */
    @BindToMessage(ProtocolDefine.LOGIN_RESP)
    public void receive_login_active_entrance(Message m) {
        // Both LOGIN_RESP handlers run on every login reply, even a failed one; their relative
        // order follows Class.getMethods and is not fixed.
        ViewGroup place = (ViewGroup) findViewById(R.id.entrance_active);
        // Clearing first keeps a single entrance after a reconnect; inflate with a parent attaches
        // the new view to it.
        place.removeAllViews();
        getLayoutInflater().inflate(R.layout.active_entrance, place);
    }

    @Override
    public void onBackPressed() {
        // closeTopWindow reports true whenever some layer held a view, even when that view kept
        // the back key for itself; only an empty stage reaches the default back handling.
        if (!GameMain.getInstance().getGameStage().closeTopWindow()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding first stops the activity and its creators from receiving anything dispatched
        // later, including replies the reader thread has already posted.
        for (BindManager manager : bindings) {
            manager.unbindAll();
        }
        bindings.clear();
        // Closes the socket, which ends the reader thread's loop, and clears the awaited replies.
        GameMain.getInstance().disconnect();
        super.onDestroy();
    }
}
