package com.pelmebex.sanguo.view.common;

import android.text.Html;
import android.widget.Toast;

import com.pelmebex.sanguo.GameMain;

/**
 * Shows short notices. The text may hold &lt;font&gt; markup, which is rendered.
 */
public class ToastMgr {

    private static ToastMgr _instance = null;

    /**
     * Created on first call, and every caller shares this one instance.
     */
    public static ToastMgr getInstance() {
        if (_instance == null) {
            _instance = new ToastMgr();
        }
        return _instance;
    }

    public void showToast(String text) {
        // Html.fromHtml renders the markup, and plain text shows as is.
        Toast.makeText(GameMain.getInstance().getActivity(), Html.fromHtml(text), Toast.LENGTH_SHORT).show();
    }
}
