package com.pelmebex.sanguo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.config.ServerInfo;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.rawdata.PathDefine;
import com.pelmebex.sanguo.view.common.PageCard;
import com.pelmebex.sanguo.view.common.ToastMgr;
import com.pelmebex.sanguo.view.help.HelpViewCreator;
import com.pelmebex.sanguo.view.mcSubsystem.FoodMarketViewCreator;
import com.pelmebex.sanguo.view.question.post.QuestionPostViewCreator;
import com.pelmebex.sanguo.view.sevenStarHuntingLife.HuntineLifeQuickCreator;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's start: puts the stage with the entrance menu on screen, registers the creators that
 * open the screens, connects to the game server of the settings and logs in.
 */
public class GameActivity extends Activity implements IBindable {

    private final List<BindManager> bindings = new ArrayList<BindManager>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View menu = getLayoutInflater().inflate(R.layout.entrance_menu, null);
        GameStage stage = new GameStage(this, menu);
        GameMain.getInstance().init(this, stage);
        PathDefine.initClientFileRootPath();
        setContentView(stage);

        bind(this);
        bind(new HuntineLifeQuickCreator());
        bind(new HelpViewCreator());

        // One button a screen that nothing else opens: each sends that screen's message.
        entrance(menu, R.id.entrance_huntine_life_quick, -8300);
        menu.findViewById(R.id.entrance_question_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionPostViewCreator.showPageCards(R.layout.question_post);
            }
        });
        page(menu, R.id.entrance_castle_box, "宝箱", R.layout.castle_box, 2);
        menu.findViewById(R.id.entrance_conscription).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameMain.getInstance().getGameStage().setChildWindow(
                        getLayoutInflater().inflate(R.layout.conscription, null), true);
            }
        });
        menu.findViewById(R.id.entrance_official).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FoodMarketViewCreator.showPageCards(R.layout.mcsubsystem_official);
            }
        });

        GameMain.getInstance().connect(ServerInfo.connectedServerInfo.getHost(),
                ServerInfo.connectedServerInfo.getPort(), ServerInfo.loginInfo.getUserId());
    }

    private void bind(IBindable bindable) {
        BindManager manager = new BindManager(bindable);
        manager.bindIBindableToMessage(bindable);
        bindings.add(manager);
    }

    private void entrance(View menu, int buttonId, final int messageId) {
        menu.findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameMain.getInstance().sendMsgToMainThread(MessageFactory.creatMessage(messageId));
            }
        });
    }

    private void page(View menu, int buttonId, final String title, final int layoutId, final int cardId) {
        menu.findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageCard pageCard = new PageCard(GameActivity.this);
                pageCard.addCard(title, layoutId, cardId);
                pageCard.selectCard(cardId);
                GameMain.getInstance().getGameStage().setMainWindow(pageCard, true);
            }
        });
    }

    @Override
    public boolean isBindValid() {
        return !isFinishing();
    }

    /** The login reply: 0 when the server took the user. */
    @BindToMessage(ProtocolDefine.LOGIN_RESP)
    public void receive_login_resp(Message m) {
        if (((JSONArray) m.obj).optInt(0) != 0) {
            ToastMgr.getInstance().showToast("登录失败");
        }
    }

    @Override
    public void onBackPressed() {
        if (!GameMain.getInstance().getGameStage().closeTopWindow()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        for (BindManager manager : bindings) {
            manager.unbindAll();
        }
        bindings.clear();
        GameMain.getInstance().disconnect();
        super.onDestroy();
    }
}
