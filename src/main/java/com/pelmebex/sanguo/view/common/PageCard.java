package com.pelmebex.sanguo.view.common;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.view.help.HelpToView;

import java.util.ArrayList;
import java.util.List;

/**
 * A window of cards with one tab each. A card's layout is inflated when the card is first
 * selected, then kept while the window is open: selecting another card hides it without
 * detaching it.
 */
public class PageCard extends LinearLayout {

    private final LinearLayout tabs;
    private final FrameLayout content;
    private final List<Integer> cardIds = new ArrayList<Integer>();
    private final SparseArray<Integer> cardLayouts = new SparseArray<Integer>();
    private final SparseArray<Button> cardTabs = new SparseArray<Button>();
    private final SparseArray<View> cardViews = new SparseArray<View>();
    /**
     * -1 until a card is selected; getSelectedView then gives null.
     */
    private int selectedId = -1;
    /** 0: a page of the main window; 1: a page of the child window. */
    private int pageCardType = 0;

    public PageCard(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.page_card, this, true);
        tabs = (LinearLayout) findViewById(R.id.page_card_tabs);
        content = (FrameLayout) findViewById(R.id.page_card_content);
        findViewById(R.id.page_card_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes whichever window this page was placed in, as set by setPageCardType.
                if (pageCardType == 1) {
                    GameMain.getInstance().getGameStage().setChildWindow(null, true);
                } else {
                    GameMain.getInstance().getGameStage().setMainWindow(null, true);
                }
            }
        });
        findViewById(R.id.page_card_help).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // the help of the selected card: "<layout id>_<card id>", "_-1" for a card added
                // without an id of its own
                Integer layoutId = cardLayouts.get(selectedId);
                Bundle data = new Bundle();
                data.putInt("type", HelpToView.HELP_TYPE_PAGECARD);
                // Layout 5 added as card 5 gives "5_-1", layout 5 as card 1 gives "5_1", and with
                // no card selected the tag is "null_-1".
                data.putString("viewTag", layoutId + "_" + (layoutId != null && layoutId == selectedId ? -1 : selectedId));
                GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-3900, data));
            }
        });
    }

    /** Adds a card selected by its layout id. */
    public void addCard(String title, int layoutId) {
        // The card id equals the layout id, which the help tag shows as -1.
        addCard(title, layoutId, layoutId);
    }

    public void addCard(String title, int layoutId, final int cardId) {
        Button tab = new Button(getContext());
        tab.setText(title);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCard(cardId);
            }
        });
        tabs.addView(tab);
        // The same card id added twice gives a second tab and a second list entry; the maps keep
        // only the last tab and layout.
        cardIds.add(cardId);
        cardLayouts.put(cardId, layoutId);
        cardTabs.put(cardId, tab);
    }

    /** Adds a card, and selects it when selected is true. */
    public void addCard(String title, int layoutId, int cardId, boolean selected) {
        addCard(title, layoutId, cardId);
        if (selected) {
            selectCard(cardId);
        }
    }

    public void selectCard(int cardId) {
        // An unknown card id changes nothing, not even the selection.
        if (!cardIds.contains(cardId)) {
            return;
        }
        View view = cardViews.get(cardId);
        if (view == null) {
            // Inflated against content for its layout params but not attached by inflate; addView
            // attaches it exactly once.
            view = LayoutInflater.from(getContext()).inflate(cardLayouts.get(cardId), content, false);
            cardViews.put(cardId, view);
            content.addView(view);
        }
        for (int id : cardIds) {
            View v = cardViews.get(id);
            if (v != null) {
                // Other cards are hidden, not removed, so they keep their views and state.
                v.setVisibility(id == cardId ? View.VISIBLE : View.GONE);
            }
            cardTabs.get(id).setSelected(id == cardId);
            // The selected tab is disabled, so tapping it again does nothing.
            cardTabs.get(id).setEnabled(id != cardId);
        }
        selectedId = cardId;
    }

    public void setPageCardType(int type) {
        // Must be set before the close button is tapped; 1 for a page shown as the child window.
        pageCardType = type;
    }

    public View getSelectedView() {
        // Null before any card is selected.
        return cardViews.get(selectedId);
    }
}
