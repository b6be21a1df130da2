package com.pelmebex.sanguo.view.help;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The help card (root of R.layout.help): shows a help page of the file server, its section chosen
 * by the page's query ("index.html?help<section>").
 */
public class HelpView extends WebView {

	public HelpView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// JavaScript is on for the help pages.
		getSettings().setJavaScriptEnabled(true);
		// links between the help pages stay in this view
		setWebViewClient(new WebViewClient());
		// the contents, until a section is opened
		loadUrl(HelpToView.HELP_DATA_FILE + "index.html");
	}

	/**
	 * Loads the url exactly as given, with no server prefix added.
	 */
	public void openHelp(String url) {
		loadUrl(url);
	}
}
