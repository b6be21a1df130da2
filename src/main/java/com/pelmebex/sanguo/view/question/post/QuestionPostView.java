/*
 * Sets up the customer-service question screen once its layout is inflated. Views are looked up
 * first. A background thread then fetches the channel's link file and hands the result back
 * through post(), so the three link views change only on the UI thread. The fetched URLs and
 * account are kept in fields that the click listeners read at click time, so a click before the
 * fetch completes sees the initial empty strings. The radio group listener keeps typeOption in
 * step with the checked category, and the submit listener sends it with the normalized text from
 * getQuestionInfo. The controller is attached last, after every view field is assigned.
 */
package com.pelmebex.sanguo.view.question.post;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.Config;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.common.Common;
import com.pelmebex.sanguo.common.GetHttp;
import com.pelmebex.sanguo.common.PhoneNetworkInfo;
import com.pelmebex.sanguo.config.ClientConfig;
import com.pelmebex.sanguo.config.ServerInfo;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.view.common.ToastMgr;
import com.pelmebex.sanguo.view.general.tab.GeneralTabViewBase;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Customer-service screen: shows up to three links read from a per-channel JSON file and posts a
 * typed question to the server. The links are fetched on a thread of their own; the post runs
 * inside the submit click and blocks until it finishes.
 */
public class QuestionPostView extends GeneralTabViewBase<IQuestionPostView> implements IQuestionPostView {
	private TextView question_web_one, question_web_two;
	private RadioGroup radioGroup = null;
	private RadioButton bugRB = null, complaintsRB = null, suggestRB = null, otherRB = null;
	private Button submitBT = null;
	private EditText questionET = null;
	private TextView goOffWebTV = null;
	private TextView question_worktime;
	private TextView question_web_three;
	/**
	 * Filled only by a reply with exactly three entries; until then each stays an empty string.
	 */
	private String webOneUrl = "", webTwoUrl = "", wechatAccount = "";

	/**
	 * Category code sent as the type parameter: 0 for bugRB, 1 for complaintsRB, 2 for suggestRB
	 * and 3 for otherRB. It starts at 0 to match bugRB, which is checked during inflation.
	 */
	int typeOption = 0;

	public QuestionPostView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		radioGroup = (RadioGroup) findViewById(R.id.curstomer_rgTypeOption);
		bugRB = (RadioButton) findViewById(R.id.curstomer_rbBUG);
		complaintsRB = (RadioButton) findViewById(R.id.curstomer_rbComplaints);
		suggestRB = (RadioButton) findViewById(R.id.curstomer_rbSuggest);
		otherRB = (RadioButton) findViewById(R.id.curstomer_rbOther);
		submitBT = (Button) findViewById(R.id.curstomer_btSubmit);

		// 游戏内官网内容
		question_web_one = (TextView) findViewById(R.id.question_web_one);
		question_web_two = (TextView) findViewById(R.id.question_web_two);
		question_web_three = (TextView) findViewById(R.id.question_web_three);
		String qdCode = Config.instance().QD_Code;
		String customUrl = ServerInfo.setting.customUrl;
		Log.e("客服", customUrl);
		// customUrl must contain "client" at or after index 4, otherwise indexOf returns -1 and
		// substring throws. Everything before that word is kept, so a customUrl of the form
		// <prefix>client/... gives a base of <prefix>static/linkscfg/.
		int clientIndex = customUrl.indexOf("client", 4);
		String linksUrl = customUrl.substring(0, clientIndex);
		linksUrl += "static/linkscfg/";
		Log.e("客服", linksUrl);
		// The channel code names the file, so a QD_Code of X requests
		// <prefix>static/linkscfg/X.json.
		final GetHttp linksRequest = new GetHttp(linksUrl + qdCode + ".json");
		// The links are fetched off the UI thread and shown on it once they arrive.
		new Thread(new Runnable() {
			@Override
			public void run() {
				linksRequest.GetWeb();
				post(new Runnable() {
					@Override
					public void run() {
						// Any status other than 200 hides all three links.
						if (linksRequest.getState() == 200) {
							try {
								JSONArray json = new JSONArray(linksRequest.getResult());
								// The Gson parse only checks that the reply is a string array. The
								// values are then read from the JSONArray by position: the first
								// two are URLs and the third is the account to copy.
								String[] links = GameModel.getGson().fromJson(json.toString(), String[].class);
								// Any count other than three hides all three links. In a valid
								// reply each link is hidden on its own when its entry is empty;
								// INVISIBLE, unlike GONE, still keeps its space in the layout.
								if (links != null && links.length == 3) {
									webOneUrl = json.optString(0);
									webTwoUrl = json.optString(1);
									wechatAccount = json.optString(2);
									question_web_three.setText(String.format("官方微信：%1$s(点击复制)",wechatAccount));
									if (webOneUrl.equals("")) {
										question_web_one.setVisibility(View.INVISIBLE);
									}else {
										question_web_one.setVisibility(View.VISIBLE);
									}
									if (webTwoUrl.equals("")){
										question_web_two.setVisibility(View.INVISIBLE);
									}else {
										question_web_two.setVisibility(View.VISIBLE);
									}
									if (wechatAccount.equals("")) {
										question_web_three.setVisibility(View.INVISIBLE);
									}else {
										question_web_three.setVisibility(View.VISIBLE);
									}
								}else {
									question_web_one.setVisibility(View.INVISIBLE);
									question_web_two.setVisibility(View.INVISIBLE);
									question_web_three.setVisibility(View.INVISIBLE);
								}

							} catch (JSONException e) {
								// A JSONException leaves the views at their layout visibility and
								// the fields at their earlier values.
								e.printStackTrace();
							}
						}else {
							question_web_one.setVisibility(View.INVISIBLE);
							question_web_two.setVisibility(View.INVISIBLE);
							question_web_three.setVisibility(View.INVISIBLE);
						}
					}
				});
			}
		}).start();
		question_web_one.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The field is read at click time, so the URL used is whatever the fetch has
				// stored by then.
				GameMain.getInstance().getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webOneUrl)));

			}
		});
		question_web_two.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				GameMain.getInstance().getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webTwoUrl)));
			}
		});
		question_web_three.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// This is the older android.text.ClipboardManager, whose setText stores plain
				// text.
				ClipboardManager copy = (ClipboardManager) GameMain.getInstance().getActivity()
						.getSystemService(Context.CLIPBOARD_SERVICE);
				copy.setText(wechatAccount);
				ToastMgr.getInstance().showToast("复制成功");
			}
		});

		// Only screens that the config reports as larger than 1920x1080 have the radio buttons'
		// compound drawables adjusted.
		if (ClientConfig.isOver1920X1080()) {
			Common.setCompoundDrawables(bugRB);
			Common.setCompoundDrawables(complaintsRB);
			Common.setCompoundDrawables(suggestRB);
			Common.setCompoundDrawables(otherRB);
		}

		questionET = (EditText) findViewById(R.id.curstomer_etQuestionInfo);
		goOffWebTV = (TextView) findViewById(R.id.question_tvGo_official_website);
		question_worktime = (TextView) findViewById(R.id.question_worktime);
		// A built-in schedule is shown when the configured hours are empty or the literal text
		// "null". WorkingHours must not be null here, since equals is called on it.
		if ("".equals(Config.instance().WorkingHours)||Config.instance().WorkingHours.equals("null")) {
			question_worktime.setText("客服工作时间：8：00-01：00（周一到周日）");
		}else {
			question_worktime.setText(Config.instance().WorkingHours);
		}

		// The button is checked before the listener is installed, so no callback fires;
		// typeOption's initial 0 already matches.
		bugRB.setChecked(true);
		setRadioButton();

		submitBT.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getPlayerId();

				// Length is measured on the normalized text, so input of only spaces or line
				// breaks counts as empty, and the 140 limit counts chars after normalization.
				if (getQuestionInfo().length() < 1) {
					ToastMgr.getInstance().showToast("内容不能为空！");
				}
				else if (getQuestionInfo().length() > 140) {
					ToastMgr.getInstance().showToast("字数超限,不能超过140个字！");
				}
				else {
					String networkInfo = PhoneNetworkInfo.getNetWorkTypeName(GameMain.getInstance().getActivity());
					String cellPhoneModel = Common.getCellphoneModel();
					// nag has the form network|model|width*height, e.g.
					// <network>|<model>|1080*1920 from Common.getPixels().
					String nag = networkInfo + "|" + cellPhoneModel + "|" + Common.getPixels()[0] + "*"
							+ Common.getPixels()[1];

					Log.i("QuestionPostView", "phoneInfo:" + nag);

					String url = ServerInfo.setting.customUrl + "question/post/"
							+ ServerInfo.connectedServerInfo.getId();
					GetHttp getHttp;
					try {
						// Timeout of 5000 ms. Any exception while building or posting shows the
						// network failure toast.
						getHttp = new GetHttp(url, 5000);
						getHttp.addParams("question", getQuestionInfo());
						getHttp.addParams("type", "" + typeOption);
						getHttp.addParams("userid", "" + ServerInfo.loginInfo.getUserId());
						getHttp.addParams("qd", Config.instance().QD_Code);
						getHttp.addParams("vip",
								String.valueOf(GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getVipLevel()));
						getHttp.addParams("nag", nag);
						// The post runs on the UI thread inside the click, so the screen waits for
						// the reply or the timeout.
						getHttp.PostWeb();
					} catch (Exception e) {
						e.printStackTrace();
						ToastMgr.getInstance().showToast("提交失败,请检查网络连接！");
						return;
					}

					// A 200 reply carries a code: "0" is success, "3" the daily limit of 10, "4" a
					// gap under one minute, and anything else a generic failure. Any other status
					// is treated as a network failure.
					if (getHttp.getState() == 200) {
						if (getHttp.getResult().equals("0")) {
							ToastMgr.getInstance().showToast("提交成功");
							// Only success clears the input, so a rejected question stays in place
							// for another try.
							questionET.setText("");
						} else if (getHttp.getResult().equals("3")){
							ToastMgr.getInstance().showToast("每天最多只能提交10次问题！");
						} else if (getHttp.getResult().equals("4")){
							ToastMgr.getInstance().showToast("提问间隔不能小于1分钟，请稍候");
						} else {
							ToastMgr.getInstance().showToast("提交失败,请稍后再试！");
						}
					}
					else {
						ToastMgr.getInstance().showToast("提交失败,请检查网络连接！");
					}
				}
			}
		});

		setController(new QuestionPostViewController(this));
	}

	public void setRadioButton() {
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// A checked id that matches none of the four buttons leaves typeOption unchanged.
				if (checkedId == bugRB.getId()) {
					typeOption = 0;
				}
				else if (checkedId == complaintsRB.getId()) {
					typeOption = 1;
				}
				else if (checkedId == suggestRB.getId()) {
					typeOption = 2;
				}
				else if (checkedId == otherRB.getId()) {
					typeOption = 3;
				}
			}
		});
	}

	@Override
	public void setGoOffWebClick(OnClickListener l) {

		// goOffWebTV is assigned in onFinishInflate, so this works only after inflation.
		goOffWebTV.setOnClickListener(l);
	}

	public String getQuestionInfo() {
		// Runs of line breaks collapse to one space and each backslash becomes '*', then the text
		// is trimmed. For example, a backslash between a and b, followed by two newlines and c
		// with spaces around it all, gives "a*b c". The result is recomputed and logged on every
		// call.
		String questionInfo = questionET.getText().toString().replaceAll("[\\n\\r]+", " ").replaceAll("\\\\", "*").trim();
		Log.i("getQuestionInfo", "questionInfo=" + questionInfo);
		return questionInfo;
	}


}
