/*
 * Shows three red-packet feeds in one panel: the player's own record list, the grab feed, and a
 * paged list of sent packets that can still be grabbed. The controller created in the constructor
 * requests the data, then calls updateMyRecord, updateGrabRecord and updateSendRecord with parsed
 * arrays. Each method turns records into HTML TextViews whose name and grab links send further
 * server requests. currentPage is shared by the page buttons, which request a send-record page,
 * and by updateSendRecord, which steps it back when a page comes back empty.
 */
package com.pelmebex.sanguo.view.redPacket;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.common.Common;
import com.pelmebex.sanguo.config.ClientConfig;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.redPacket.RedPacketGrabInfoModelData;
import com.pelmebex.sanguo.model.redPacket.RedPacketInfoModelData;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.IComfirmClickListener;
import com.pelmebex.sanguo.view.common.PathTextOnClick;
import com.pelmebex.sanguo.view.common.ToastMgr;
import com.pelmebex.sanguo.view.rechargeactivity.RewardType;

import java.text.SimpleDateFormat;

public class RedPacketFrontlineView extends GameViewBase<IRedPacketFrontlineView> implements IRedPacketFrontlineView {
	/**
	 * Indexed by channel type minus one, so channel types from the server must be 1 to 3; any
	 * other value throws ArrayIndexOutOfBoundsException in the formatters below.
	 */
	private String[] channel = { "军团", "国家", "世界" };
	/**
	 * Indexed by send type minus one: send type 1 shows a count of 20 and send type 2 a count of
	 * 50.
	 */
	private int[] numberType = { 20, 50 };
	private ViewGroup red_packet_frontline_record;
	private ViewGroup red_packet_frontline_grab_record;
	private ViewGroup red_packet_frontline_send_record;
	private TextView red_packet_frontline_lastPage;
	private TextView red_packet_frontline_nextPage;
	private ScrollView red_packet_frontline_sv;
	private TextView red_packet_frontline_currentPage;
	/**
	 * Zero-based page of the send record; the page label shows currentPage + 1.
	 */
	private int currentPage = 0;

	public RedPacketFrontlineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The controller's constructor sends the initial requests, so creating this view starts
		// the first load.
		setController(new RedPacketFrontlineViewController(this));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Views must be looked up before initListener attaches click listeners to them.
		initView();
		initListener();
	}

	private void initView() {
		red_packet_frontline_record = (ViewGroup) findViewById(R.id.red_packet_frontline_record);
		red_packet_frontline_grab_record = (ViewGroup) findViewById(R.id.red_packet_frontline_grab_record);
		red_packet_frontline_send_record = (ViewGroup) findViewById(R.id.red_packet_frontline_send_record);
		red_packet_frontline_lastPage = (TextView) findViewById(R.id.red_packet_frontline_lastPage);
		red_packet_frontline_nextPage = (TextView) findViewById(R.id.red_packet_frontline_nextPage);
		red_packet_frontline_currentPage = (TextView) findViewById(R.id.red_packet_frontline_currentPage);
		red_packet_frontline_sv = (ScrollView) findViewById(R.id.red_packet_frontline_sv);

		// The page buttons only look like red links; their clicks are handled by the plain
		// OnClickListeners set in initListener.
		red_packet_frontline_lastPage.setText(Html
				.fromHtml("[<a href='http://www.z.cn/'><font color='#ff0000'>上一页</font></a>]"));
		red_packet_frontline_nextPage.setText(Html
				.fromHtml("[<a href='http://www.z.cn/'><font color='#ff0000'>下一页</font></a>]"));

	}

	private void initListener() {
		red_packet_frontline_lastPage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clamped at 0, so pressing previous on the first page requests page 0 again.
				currentPage = currentPage - 1;
				if (currentPage <= 0) {
					currentPage = 0;
				}

				// Request 8705 carries the page index; its reply 18705 reaches updateSendRecord
				// through the controller.
				GameMain.getInstance()
						.sendMsgToServer(
								ProtocolDefine
										.makeProtocolMsg(8705,
												currentPage),
								18705);
			}
		});

		red_packet_frontline_nextPage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// No upper bound here: if the server answers with an empty page, updateSendRecord
				// steps currentPage back by one, so a press past the last page leaves the list and
				// label unchanged.
				currentPage = currentPage + 1;
				GameMain.getInstance()
						.sendMsgToServer(
								ProtocolDefine
										.makeProtocolMsg(8705,
												currentPage),
								18705);
			}
		});
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

	}

	@Override
	public void updateMyRecord(RedPacketInfoModelData[] data) {
		TextView txt;
		String str;
		for (int i = 0; i < data.length; i++) {
			txt = new TextView(getContext());
			txt.setTextSize(ClientConfig.px2sp(ClientConfig.dip2px(12)));
			txt.setTextColor(Color.parseColor("#bcaa66"));
			String reward = RewardType.getRewardTypeName(data[i]
					.getRed_envelope_resource_type()[0]);
			String luck = "";
			if (data[i].isIs_create_extra_red_envelope()) {
				luck = "好运多出来几个！";
			}
			// The arguments are the reward name (shown as a link), the channel name, the count
			// from numberType, the optional luck suffix, and the send time cut to HH:mm by
			// getGameHour.
			str = String
					.format("<font color='#e0a338'>【发红包】</font>发放<a href='http://www.z.cn/'><font color='#e0a338'>%1$s</font></a>%2$s红包%3$s个！%4$s	——%5$s",
							reward, channel[data[i]
									.getRed_envelope_send_channel_type() - 1],
							numberType[data[i].getRed_envelope_send_type()-1], luck,	getGameHour(data[i].getSend_red_envelope_timestamp()));
			txt.setText(Html.fromHtml(str));
			PathTextOnClick pathTextOnClick = new PathTextOnClick();
			txt.setMovementMethod(LinkMovementMethod.getInstance());

			// Copied into finals so each line's listener sends request 8711 with that record's
			// sender id and list id, not the loop's last values.
			final int    sender_player_id=data[i].getRed_envelope_sender_id();
			final int    red_envelope_list_id=data[i].getRed_envelope_list_id();
			pathTextOnClick.setClickableSpanAndColor(getContext(), txt,
					new IComfirmClickListener[] { new IComfirmClickListener() {
						@Override
						public void onClick(String mUrl) {
							GameMain.getInstance()
									.sendMsgToServer(
											ProtocolDefine
													.makeProtocolMsg(
															8711,
															sender_player_id, red_envelope_list_id),
											18711);
						}
					} }, new int[] {Color.parseColor("#e0a338")});
			red_packet_frontline_record.addView(txt);
		}
	}

	@Override
	public void updateGrabRecord(RedPacketGrabInfoModelData[] data) {

		// The result is not used; when the activity is closed this only shows the toast, and the
		// records are still rendered.
		isActivityClosed();
		
		TextView txt;
		String str;
		for (int i = 0; i < data.length; i++) {
			txt = new TextView(getContext());
			txt.setTextSize(ClientConfig.px2sp(ClientConfig.dip2px(12)));

			// Channels 1, 2 and 3 get their own colours; any other value keeps the default colour
			// and then fails on the channel lookup.
			int channelType = data[i].getChannelType();
			if (1 == channelType) {
				txt.setTextColor(Color.parseColor("#F26A28"));
			} else if (2 == channelType) {
				txt.setTextColor(Color.parseColor("#FFB827"));
			} else if (3 == channelType) {
				txt.setTextColor(Color.parseColor("#00FFBF"));
			}

			String reward = RewardType.getRewardTypeName(data[i]
					.getRewardType()[0]);
			int playerId = data[i].getSendPlayerId();

			// A negative sender id marks a packet with no player sender, so only the grabber's
			// name is linked.
			if (playerId < 0) {
				final String grabName = data[i].getGrabPlayerName();
				String redtype = "";
				int redPacketType = data[i].getRed_envelope_id_type();
				// Types 1 and 4 get the large-packet label; every other type gets the small one.
				if (redPacketType == 1 || redPacketType == 4) {
					redtype = "大红包";
				} else {
					redtype = "小红包";
				}
				// The critical flag selects the wording for a doubled reward.
				if (data[i].isHas_get_critial_flag()) {
					str = String
							.format("【%1$s】<a href='http://www.z.cn/'>%2$s</a>幸运地抢到了财神发放的%3$s，打开后获得了双倍%4$s奖励！",
									channel[channelType - 1], TextUtils.htmlEncode(grabName), redtype, reward);
				} else {
					str = String
							.format("【%1$s】<a href='http://www.z.cn/'>%2$s</a>打开财神%3$s，获得%4$s奖励！",
									channel[channelType - 1], TextUtils.htmlEncode(grabName), redtype, reward);
				}
				txt.setText(Html.fromHtml(str));

				PathTextOnClick pathTextOnClick = new PathTextOnClick();
				txt.setMovementMethod(LinkMovementMethod.getInstance());

				pathTextOnClick
						.setClickableSpanAndColor(
								getContext(),
								txt,
								new IComfirmClickListener[] { new IComfirmClickListener() {
									@Override
									public void onClick(String mUrl) {
										// Clicking a name sends request 407 with that name through
										// the waiting variant, paired with response 10403.
										GameMain.getInstance()
										.sendMsgToServerCheckWaiting(
												ProtocolDefine
														.makeProtocolMsg(
																407,
																grabName),
														10403);
									}
								} },
								new int[] { Color.parseColor("#e0a338") });
				red_packet_frontline_grab_record.addView(txt);
			} else {
				final String grabName = data[i].getGrabPlayerName();
				final String sendName = data[i].getSendPlayerName();
				// Two links, grabber first and sender second; the listener and colour arrays below
				// are passed in that same order.
				str = String
						.format("【%1$s】<a href='http://www.z.cn/'>%2$s</a>抢到了<a href='http://www.z.cn/'>%3$s</a>发放的%4$s红包！",
								channel[channelType - 1], TextUtils.htmlEncode(grabName), TextUtils.htmlEncode(sendName), reward);
				if (data[i].isHas_get_critial_flag()) {
					// The doubled-reward note is added after the links, so it does not change
					// which link each listener maps to.
					str += "打开后惊喜地获得了双倍奖励！";
				}
				txt.setText(Html.fromHtml(str));

				PathTextOnClick pathTextOnClick = new PathTextOnClick();
				txt.setMovementMethod(LinkMovementMethod.getInstance());

				pathTextOnClick
						.setClickableSpanAndColor(
								getContext(),
								txt,
								new IComfirmClickListener[] { new IComfirmClickListener() {
									@Override
									public void onClick(String mUrl) {
										GameMain.getInstance()
										.sendMsgToServerCheckWaiting(
												ProtocolDefine
														.makeProtocolMsg(
																407,
																grabName),
														10403);
									}
								},new IComfirmClickListener() {
									@Override
									public void onClick(String mUrl) {
										GameMain.getInstance()
										.sendMsgToServerCheckWaiting(
												ProtocolDefine
														.makeProtocolMsg(
																407,
																sendName),
														10403);
									}
								}  },
								new int[] { Color.parseColor("#e0a338"),
										Color.parseColor("#ff0000")});
				red_packet_frontline_grab_record.addView(txt);
			}
		}
	}

	/**
	 * Formats the timestamp with the full date pattern and keeps only hour and minute.
	 */
	private String getGameHour(int timestamp) {
		SimpleDateFormat format = Common.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		String s= format.format(Common.getDate(timestamp));
		
		// The hour is at characters 11–12 and the minutes at 14–15 of "yyyy-MM-dd HH:mm:ss", so a
		// value ending in 09:05:30 returns "09:05".
		return String.format("%1$s:%2$s", s.substring(11, 13),s.substring(14, 16));
	}

	@Override
	public void updateSendRecord(RedPacketInfoModelData[] data) {
		// An empty page undoes the increment from the next-page click and returns early, so the
		// previous list stays on screen.
		if (data == null || data.length == 0) {
			if(currentPage >0){
				currentPage--;
			}
			return;
		}
		// Sorted before the old rows are removed, so open packets are listed first.
		data = sortRedPacketInfoModelData(data);
		red_packet_frontline_send_record.removeAllViews();
		TextView txt;
		String str;
		for (int i = 0; i < data.length; i++) {
			txt = new TextView(getContext());
			txt.setTextSize(ClientConfig.px2sp(ClientConfig.dip2px(12)));
			int channelType = data[i].getRed_envelope_send_channel_type();
			if (1 == channelType) {
				txt.setTextColor(Color.parseColor("#F26A28"));
			} else if (2 == channelType) {
				txt.setTextColor(Color.parseColor("#FFB827"));
			} else if (3 == channelType) {
				txt.setTextColor(Color.parseColor("#00FFBF"));
			}
			final int senderId = data[i].getRed_envelope_sender_id();
			final int redPacketId = data[i].getRed_envelope_list_id();
			final String sendName = data[i].getRed_envelope_sender_name();
			// A negative sender id produces a world announcement that gives the extra packet count
			// and the size label from the id type.
			if (senderId < 0) {
				String redtype = "";
				int redPacketType = data[i].getRed_envelope_id_type();
				if (redPacketType == 1 || redPacketType == 4) {
					redtype = "大红包";
				} else {
					redtype = "小红包";
				}
				str = String
						.format("【世界】财神发福利，天上掉下来%1$s个%2$s！",
								data[i].getExtra_world_red_envelope(), redtype);
			} else {
				// A positive extra count announces the extra world packets; the second format
				// argument is passed as an empty string.
				if (data[i].getExtra_world_red_envelope() > 0) {
					str = String
							.format("【世界】<a href='http://www.z.cn/'>%1$s</a>在发放%2$s红包时碰见财神，红包突然多出来%3$s个，大家快去抢吧！",
									TextUtils.htmlEncode(sendName), "", data[i].getExtra_world_red_envelope());
				} else {
					String reward = RewardType
							.getRewardTypeName(data[i]
									.getRed_envelope_resource_type()[0]);
					str = String
							.format("【%1$s】<a href='http://www.z.cn/'>%2$s</a>一掷千金,发放了%3$s个%4$s红包!大家快抢啊!",
									channel[data[i]
											.getRed_envelope_send_channel_type()
											- 1], TextUtils.htmlEncode(sendName), numberType[data[i]
											.getRed_envelope_send_type() - 1], reward);
				}
			}

			// Received takes priority over exhausted, and the grab link is appended only when
			// neither applies. This exact markup is what setTextViewWithHtmlLink later replaces.
			if (data[i].isHas_received_flag()) {
				str = str + "<font color='#2fa9e8'>【抢过了】</font>";
			} else if(data[i].getRed_envelope_remain_number() <= 0){
				str = str + "<font color='#959490'>【已抢完】</font>";
			}else{
				str = str
						+ "<font color='#ff0000'>【</font><a href='http://www.z.cn/'>抢红包</a><font color='#ff0000'>】</font>";
			}
			setTextViewWithHtmlLink(txt, str,sendName, senderId, redPacketId);
			red_packet_frontline_send_record.addView(txt);
			// Scrolls back to the top so a new page starts at its first row.
			red_packet_frontline_sv.scrollTo(0, 0);

			// Set inside the loop, so it runs once per row, but every pass writes the same page
			// number.
			red_packet_frontline_currentPage.setText(String.format("第%s页",
					currentPage + 1));
		}

	}

	/**
	 * Renders the HTML and wires the link listeners. After a grab request is sent, it calls itself
	 * with the text whose grab link has been replaced by the received marker, so the row shows as
	 * received without waiting for the server.
	 */
	private void setTextViewWithHtmlLink(final TextView txt, String str,final String sendName,
			final int senderId, final int redPacketId) {
		txt.setText(Html.fromHtml(str));

		PathTextOnClick pathTextOnClick = new PathTextOnClick();
		txt.setMovementMethod(LinkMovementMethod.getInstance());

		if (senderId < 0) {

			// The search string must match the grab suffix built in updateSendRecord character for
			// character; if it differs, the text stays unchanged after a click.
			final String   clickAfterStr = str
					.replace(
							"<font color='#ff0000'>【</font><a href='http://www.z.cn/'>抢红包</a><font color='#ff0000'>】</font>",
							"<font color='#2fa9e8'>【抢过了】</font>");
			pathTextOnClick.setClickableSpanAndColor(
					getContext(),
					txt,
					new IComfirmClickListener[] { new IComfirmClickListener() {
						@Override
						public void onClick(String mUrl) {
							// Checks run in order: activity close time first, then kingdom id. A
							// kingdom id of -1 shows a toast and sends no request.
							if(isActivityClosed()){
								return;
							}
							
							if (-1 ==  GameModel.getInstance()
									.getModelDataRoot().getPlayerInfoData()
									.getSimplePlayerInfo().getKindomId()) {
								ToastMgr.getInstance().showToast(
										"加入国家以后才可以抢红包哦！");
							}else{
								GameMain.getInstance()
								.sendMsgToServer(
										ProtocolDefine
												.makeProtocolMsg(
														8706,
														senderId, redPacketId),
										18706);
								setTextViewWithHtmlLink(txt,clickAfterStr,sendName, senderId, redPacketId);
							}
						}
					} }, new int[] { Color.parseColor("#ff0000")});
		} else {
			final String clickAfterStr = str
					.replace(
							"<font color='#ff0000'>【</font><a href='http://www.z.cn/'>抢红包</a><font color='#ff0000'>】</font>",
							"<font color='#2fa9e8'>【抢过了】</font>");
			// Two listeners, one for the sender's name link and one for the grab link, with the
			// colours passed in the same order.
			pathTextOnClick.setClickableSpanAndColor(
					getContext(),
					txt,
					new IComfirmClickListener[] { new IComfirmClickListener() {
						@Override
						public void onClick(String mUrl) {
							GameMain.getInstance()
							.sendMsgToServerCheckWaiting(
									ProtocolDefine
											.makeProtocolMsg(
													407,
													sendName),
											10403);
						}
					} ,new IComfirmClickListener() {
						@Override
						public void onClick(String mUrl) {
							if(isActivityClosed()){
								return;
							}
							if (-1 ==  GameModel.getInstance()
									.getModelDataRoot().getPlayerInfoData()
									.getSimplePlayerInfo().getKindomId()) {
								ToastMgr.getInstance().showToast(
										"加入国家以后才可以抢红包哦！");
							}else{
								GameMain.getInstance()
								.sendMsgToServer(
										ProtocolDefine
												.makeProtocolMsg(
														8706,
														senderId, redPacketId),
										18706);
								setTextViewWithHtmlLink(txt,clickAfterStr,sendName, senderId, redPacketId);
							}
						}
					} },
					new int[] { Color.parseColor("#e0a338"),
							Color.parseColor("#ff0000")});
		}
	}

	// Packets still open to grab come first, received or emptied ones after.
	private RedPacketInfoModelData[] sortRedPacketInfoModelData(
			RedPacketInfoModelData[] data) {
		// Null or empty input is returned as is.
		if (data == null || data.length == 0) {
			return data;
		}

		// A stable two-pass partition: the first pass copies open packets in order and the second
		// copies the rest in order. The two tests are exact complements, so each element is placed
		// once. For example, [received A, open B, empty C, open D] becomes [B, D, A, C].
		RedPacketInfoModelData[] tempArr = new RedPacketInfoModelData[data.length];

		int tempIndex = 0;
		for (int i = 0; i < tempArr.length; i++) {
			if (!data[i].isHas_received_flag() && data[i].getRed_envelope_remain_number() > 0) {
				tempArr[tempIndex] = data[i];
				tempIndex++;
			}
		}

		for (int i = 0; i < tempArr.length; i++) {
			if (data[i].isHas_received_flag() ||data[i].getRed_envelope_remain_number() <= 0 ) {
				tempArr[tempIndex] = data[i];
				tempIndex++;
			}
		}

		return tempArr;
	}

	/**
	 * Closed only when server time is strictly greater than the close time, so equal times count
	 * as open; the toast is shown as a side effect.
	 */
	private boolean isActivityClosed(){
		
		long close_time = GameModel.getInstance()
				.getModelDataRoot().getRedPacketActiveInfoModelData()
				.getActivity_close_sendRedPacket_time();
		long cur_server_time = GameModel.getInstance().getModelDataRoot()
				.getGameInfoModelData().getCurrentServerTime();

		if (cur_server_time > close_time) {
              ToastMgr.getInstance().showToast("活动已结束，请尽快兑换财神礼包！");
              return true;
		}
		
		return false;
	}
}
