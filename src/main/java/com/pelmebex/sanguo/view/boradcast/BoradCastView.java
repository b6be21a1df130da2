package com.pelmebex.sanguo.view.boradcast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.common.Common;

/**
 * The notice window (root of R.layout.boradcast), shown as the child window: a panel of the
 * notice's size with its title and its page from the file server, closed by its close button.
 */
public class BoradCastView extends FrameLayout {

	private View panel;
	private TextView title;
	private WebView web;

	public BoradCastView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		panel = findViewById(R.id.boradcast_panel);
		title = (TextView) findViewById(R.id.boradcast_title);
		web = (WebView) findViewById(R.id.boradcast_web);
		// A plain WebViewClient keeps link loads inside this WebView instead of handing them to a
		// browser.
		web.setWebViewClient(new WebViewClient());
		findViewById(R.id.boradcast_close).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This view is the child window, so clearing the child window closes it.
				GameMain.getInstance().getGameStage().setChildWindow(null, true);
			}
		});
	}

	public void loadUrl(Notice notice) {
		int[] pixels = Common.getPixels();
		ViewGroup.LayoutParams lp = panel.getLayoutParams();
		// The size shares scale the screen pixels: 0.8 of a 1280-wide screen gives 1024.
		lp.width = (int) (pixels[0] * notice.getSize()[0]);
		lp.height = (int) (pixels[1] * notice.getSize()[1]);
		panel.setLayoutParams(lp);
		title.setText(notice.getTitle());
		web.loadUrl(notice.getUrl());
	}
}
