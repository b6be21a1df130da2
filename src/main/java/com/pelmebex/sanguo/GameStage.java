package com.pelmebex.sanguo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelmebex.sanguo.view.IOnKeyBackDown;

/**
 * The game's screen: the entrance menu at the bottom and, over it, the main, child, team and popup
 * window layers (a popup shows above the team window that opened it). Each layer holds at most one view; setting a view replaces the one there and null
 * empties the layer. The menu shows while every layer is empty.
 */
public class GameStage extends FrameLayout {

    private final View menu;
    private final FrameLayout mainLayer, childLayer, popupLayer, teamLayer;

    public GameStage(Context context, View menu) {
        super(context);
        this.menu = menu;
        addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added in stacking order, later layers drawing above earlier ones, so popup is top-most;
        // closeTopWindow walks them the other way round.
        mainLayer = addLayer(context);
        childLayer = addLayer(context);
        teamLayer = addLayer(context);
        popupLayer = addLayer(context);
    }

    private FrameLayout addLayer(Context context) {
        FrameLayout layer = new FrameLayout(context);
        // Every add or remove, removeAllViews included, recomputes whether the menu shows.
        layer.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                updateMenu();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                updateMenu();
            }
        });
        addView(layer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layer;
    }

    private void updateMenu() {
        boolean empty = mainLayer.getChildCount() == 0 && childLayer.getChildCount() == 0
                && popupLayer.getChildCount() == 0 && teamLayer.getChildCount() == 0;
        menu.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** The flag is the callers' own; every layer here treats a view the same way. */
    public void setMainWindow(View view, boolean flag) {
        setLayer(mainLayer, view);
    }

    public void setChildWindow(View view, boolean flag) {
        setLayer(childLayer, view);
    }

    public void setPopupWindow(View view, boolean flag) {
        setLayer(popupLayer, view);
    }

    public void setTeamWindow(View view, boolean flag) {
        setLayer(teamLayer, view);
    }

    /**
     * Takes the top-most window off the stage, unless it handles the back key itself.
     *
     * @return whether a window was there
     */
    public boolean closeTopWindow() {
        FrameLayout[] layers = { popupLayer, teamLayer, childLayer, mainLayer };
        for (FrameLayout layer : layers) {
            if (layer.getChildCount() > 0) {
                // A layer holds at most one view, so child 0 is its window.
                View top = layer.getChildAt(0);
                // A window whose onKeyBackDown returns true stays; the back key still counts as
                // handled.
                if (!(top instanceof IOnKeyBackDown) || !((IOnKeyBackDown) top).onKeyBackDown()) {
                    layer.removeAllViews();
                }
                return true;
            }
        }
        return false;
    }

    private void setLayer(FrameLayout layer, View view) {
        // Setting the view already there keeps it attached, with no remove and re-add to run the
        // menu update twice.
        if (layer.getChildCount() == 1 && layer.getChildAt(0) == view) {
            return;
        }
        layer.removeAllViews();
        if (view != null) {
            // addView throws IllegalStateException for a view that still has a parent; a view
            // taken from another layer leaves that layer empty.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            layer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
