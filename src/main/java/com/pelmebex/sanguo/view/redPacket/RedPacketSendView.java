/*
 * Shows the panel for sending red packets. updateRedPacket copies the active-info model into the
 * view, builds one row per packet entry and selects row 0. updatePlayerInfo shows the player's
 * remaining charge points. The three type images (legion, country, world, types 1 to 3) and the
 * rows set currentRedPacketType and currentRedPacketIndex. The two button labels and both send
 * checks price a packet as the row's base price times the count (20 or 50), cut to 90% for type 2
 * and 80% for type 3. Each send button re-checks points, membership and the close time, then asks
 * for confirmation in MsgDialog before sending message 8702.
 */
package com.pelmebex.sanguo.view.redPacket;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.common.Common;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.redPacket.RedPacketActiveInfoModelData;
import com.pelmebex.sanguo.model.redPacket.RedPacketPlayerInfoModelData;
import com.pelmebex.sanguo.model.showgirl.ShowGirl;
import com.pelmebex.sanguo.rawdata.BadgeImageMgr;
import com.pelmebex.sanguo.rawdata.BadgeRawDataMgr;
import com.pelmebex.sanguo.rawdata.EquipmentImageMgr;
import com.pelmebex.sanguo.rawdata.GeneralHeadImageMgr;
import com.pelmebex.sanguo.rawdata.GeneralRawDataMgr;
import com.pelmebex.sanguo.rawdata.ShowGirlHeadImageMgr;
import com.pelmebex.sanguo.rawdata.ShowGirlRawDataMgr;
import com.pelmebex.sanguo.rawdata.common.GeneralRaw;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.MsgDialog;
import com.pelmebex.sanguo.view.common.ToastMgr;
import com.pelmebex.sanguo.view.gem.GemConstant;
import com.pelmebex.sanguo.view.rechargeactivity.RewardType;

public class RedPacketSendView extends GameViewBase<IRedPacketSendView> implements IRedPacketSendView {

	private TextView red_packet_info;

	private LinearLayout red_packet_layout;
	private TextView red_packet_own_integral;
	private TextView red_packet_send_time;
	private ImageView red_packet_arrows_left;
	private ImageView red_packet_arrows_right;
	private ImageView red_packet_legion_img;
	private ImageView red_packet_country_img;
	private ImageView red_packet_world_img;
	private TextView red_packet_integral_20;
	private TextView red_packet_integral_50;
	private Button red_packet_btn_20;
	private Button red_packet_btn_50;

	/**
	 * Set only by updateRedPacket and null until then. A send click before that throws inside the
	 * handler's try and is only logged.
	 */
	private RedPacketActiveInfoModelData redPacketActiveInfoModelData;

	/**
	 * One inflated row per packet entry, in list order. It is null until updateRedPacket, and
	 * setSelectedRedPacketType checks for that before re-pricing.
	 */
	private View[] currentRedPacketIndexViews;
	/**
	 * Slot type - 1 holds the image for that type, so slot 0 is legion, 1 is country and 2 is
	 * world; initView fills it.
	 */
	private ImageView[] redPacketTypeViews = new ImageView[3];
	/**
	 * Always 1, 2 or 3. It starts at 1, so the first change of type clears the mark on the legion
	 * image.
	 */
	private int currentRedPacketType = 1;
	/**
	 * Index shared by the id, reward and price lists and by currentRedPacketIndexViews.
	 */
	private int currentRedPacketIndex = 0;
	/**
	 * Read with type - 1 to name the type in the confirm message.
	 */
	private String[] redPacketTypeStr = { "军团", "国家", "世界" };

	public RedPacketSendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The controller is built in the constructor, so it exists before onFinishInflate runs
		// initView and initListener.
		setController(new RedPacketSendViewController(this));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Lookup must come first, because initListener attaches listeners to the fields that
		// initView fills.
		initView();
		initListener();
	}

	private void initView() {
		red_packet_integral_20 = (TextView) findViewById(R.id.red_packet_integral_20);
		red_packet_btn_50 = (Button) findViewById(R.id.red_packet_btn_50);
		red_packet_arrows_right = (ImageView) findViewById(R.id.red_packet_arrows_right);
		red_packet_legion_img = (ImageView) findViewById(R.id.red_packet_legion_img);
		red_packet_country_img = (ImageView) findViewById(R.id.red_packet_country_img);
		red_packet_world_img = (ImageView) findViewById(R.id.red_packet_world_img);
		red_packet_arrows_left = (ImageView) findViewById(R.id.red_packet_arrows_left);
		red_packet_btn_20 = (Button) findViewById(R.id.red_packet_btn_20);
		red_packet_own_integral = (TextView) findViewById(R.id.red_packet_own_integral);
		red_packet_layout = (LinearLayout) findViewById(R.id.red_packet_layout);
		red_packet_integral_50 = (TextView) findViewById(R.id.red_packet_integral_50);
		red_packet_send_time = (TextView) findViewById(R.id.red_packet_send_time);
		red_packet_info = (TextView) findViewById(R.id.red_packet_info);

		// The type images are looked up again into the array, so a type number can reach its view
		// through type - 1.
		redPacketTypeViews[0] = (ImageView) findViewById(R.id.red_packet_legion_img);
		redPacketTypeViews[1] = (ImageView) findViewById(R.id.red_packet_country_img);
		redPacketTypeViews[2] = (ImageView) findViewById(R.id.red_packet_world_img);
	}

	private void initListener() {
		// Each type image passes its fixed type number; setSelectedRedPacketType ignores a click
		// on the type already selected.
		red_packet_legion_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setSelectedRedPacketType(1);
			}
		});

		red_packet_country_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setSelectedRedPacketType(2);
			}
		});

		red_packet_world_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setSelectedRedPacketType(3);
			}
		});

		red_packet_btn_20.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// isActivityClosed shows its own toast, so this return needs no further
					// message.
					if (isActivityClosed()) {
						return;
					}

					// The id, reward, price and type lists are read with the same index, so they
					// must be the same length. A shorter list throws, and the catch below ends the
					// click with only a log line.
					final int redPacketId = redPacketActiveInfoModelData
							.getActivity_red_envelope_id_type_list()[currentRedPacketIndex];
					final int[] rewards = redPacketActiveInfoModelData.getActivity_red_envelope_list()[currentRedPacketIndex];
					int price = redPacketActiveInfoModelData.getActivity_red_envelope_price_list()[currentRedPacketIndex];
					// country packets cost 90%, world packets 80%
					if (1 == currentRedPacketType) {
						// Type 1 pays the full count price, for example base 10 gives 10 * 20 =
						// 200.
						price *= 20;
					} else if (2 == currentRedPacketType) {
						price *= 20;
						// The compound *= turns the double product back into an int by truncation,
						// so base 10 gives 200 and then 180.
						price *= 0.9;
					} else if (3 == currentRedPacketType) {
						price *= 20;
						// Base 10 gives 200 and then 160.
						price *= 0.8;
					}
					RedPacketPlayerInfoModelData redPacketPlayerInfoModelData = GameModel
							.getInstance().getModelDataRoot()
							.getRedPacketPlayerInfoModelData();
					// A price equal to the remaining points is allowed; only a larger price is
					// refused.
					if (price > redPacketPlayerInfoModelData
							.getRemain_charge_reward_point()) {
						ToastMgr.getInstance().showToast("充值积分不足！");
						return;
					}

					// On this button the legion check runs only for type 1 and the country check
					// only for type 2, so a world packet passes both.
					if (1 == currentRedPacketType) {
						String legionName = GameModel.getInstance()
								.getModelDataRoot().getPlayerInfoData()
								.getSimplePlayerInfo().getLegionName();
						if (TextUtils.isEmpty(legionName)) {
							ToastMgr.getInstance().showToast("您还没有加入军团！");
							return;
						}
					}

					if (2 == currentRedPacketType) {
						int kindomId = GameModel.getInstance()
								.getModelDataRoot().getPlayerInfoData()
								.getSimplePlayerInfo().getKindomId();
						// A kingdom id of -1 is refused with a toast.
						if (-1 == kindomId) {
							ToastMgr.getInstance().showToast("加入国家以后才可以发红包哦！");
							return;
						}
					}

					final MsgDialog msgDialog = MsgDialog.getInstance();
					// The message fills in the derived price, the count 20, the reward text from
					// RewardType and the type name at index type - 1, so the type must be between
					// 1 and 3 here.
					msgDialog
							.setMessage(String.format(
									"您确定要消耗%1$s积分发放%2$s个%3$s%4$s红包吗？",
									price,
									20,
									RewardType
											.getRewardInfo(rewards),
									redPacketTypeStr[currentRedPacketType - 1]));
					msgDialog.setConfirm("确定").setOnClickListener(
							new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									// redPacketId was captured when the dialog opened, but
									// currentRedPacketType is read from the field when confirm is
									// pressed. The last argument is 1 for this button and 2 for
									// the 50-packet button, and 18702 is passed alongside the
									// message to sendMsgToServer.
									GameMain
											.getInstance()
											.sendMsgToServer(
													ProtocolDefine
															.makeProtocolMsg(
																	8702,
																	redPacketId,
																	currentRedPacketType,
																	1),
													18702);
									msgDialog.close();
								}
							});
					msgDialog.show();
				} catch (Exception e) {
					// Any exception in the steps above, such as a null model before
					// updateRedPacket or an index past a shorter list, ends here with a log line
					// and no toast.
					Log.e("RedPacketSendView", "20-packet send not prepared: " + e);
				}
			}
		});

		// Same flow as the 20-packet button, with a count of 50 and a wider country check.
		red_packet_btn_50.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (isActivityClosed()) {
						return;
					}

					final int redPacketId = redPacketActiveInfoModelData
							.getActivity_red_envelope_id_type_list()[currentRedPacketIndex];
					final int[] rewards = redPacketActiveInfoModelData
							.getActivity_red_envelope_list()[currentRedPacketIndex];
					int price = redPacketActiveInfoModelData
							.getActivity_red_envelope_price_list()[currentRedPacketIndex];
					// Base 10 gives 500; type 2 gives 450 and type 3 gives 400, each truncated to
					// an int by the compound *=.
					if (1 == currentRedPacketType) {
						price *= 50;
					} else if (2 == currentRedPacketType) {
						price *= 50;
						price *= 0.9;
					} else if (3 == currentRedPacketType) {
						price *= 50;
						price *= 0.8;
					}
					RedPacketPlayerInfoModelData redPacketPlayerInfoModelData = GameModel
							.getInstance().getModelDataRoot()
							.getRedPacketPlayerInfoModelData();
					if (price > redPacketPlayerInfoModelData
							.getRemain_charge_reward_point()) {
						ToastMgr.getInstance().showToast("充值积分不足！");
						return;
					}
					// Unlike the 20-packet button, this refuses a kingdom id of -1 for every type,
					// legion and world included, before the type-specific checks.
					int kindomId = GameModel.getInstance().getModelDataRoot()
							.getPlayerInfoData().getSimplePlayerInfo()
							.getKindomId();
					if (-1 == kindomId) {
						ToastMgr.getInstance().showToast("加入国家以后才可以发红包哦！");
						return;
					}

					if (1 == currentRedPacketType) {
						String legionName = GameModel.getInstance()
								.getModelDataRoot().getPlayerInfoData()
								.getSimplePlayerInfo().getLegionName();
						if (TextUtils.isEmpty(legionName)) {
							ToastMgr.getInstance().showToast("您还没有加入军团！");
							return;
						}
					}

					if (2 == currentRedPacketType) {
						kindomId = GameModel.getInstance()
								.getModelDataRoot().getPlayerInfoData()
								.getSimplePlayerInfo().getKindomId();
						if (-1 == kindomId) {
							ToastMgr.getInstance().showToast("加入国家以后才可以发红包哦！");
							return;
						}
					}

					final MsgDialog msgDialog = MsgDialog.getInstance();
					msgDialog
							.setMessage(String.format(
									"您确定要消耗%1$s积分发放%2$s个%3$s%4$s红包吗？",
									price,
									50,
									RewardType
											.getRewardInfo(rewards),
									redPacketTypeStr[currentRedPacketType - 1]));
					msgDialog.setConfirm("确定").setOnClickListener(
							new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									// The last argument 2 marks this as the 50-packet send, where
									// the 20-packet button sends 1.
									GameMain
											.getInstance()
											.sendMsgToServer(
													ProtocolDefine
															.makeProtocolMsg(
																	8702,
																	redPacketId,
																	currentRedPacketType,
																	2),
													18702);
									msgDialog.close();
								}
							});
					msgDialog.show();
				} catch (Exception e) {
					Log.e("RedPacketSendView", "50-packet send not prepared: " + e);
				}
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

	/**
	 * Moves the check mark to the new type, then re-runs index selection so the two price labels
	 * use the new discount. A repeat click on the selected type does nothing. Before
	 * updateRedPacket has built the rows only the type is kept; updateRedPacket prices it.
	 */
	private void setSelectedRedPacketType(int type) {
		if (currentRedPacketType != type) {
			// The old mark is cleared through the previous type before the field changes; after
			// the change the same expression finds the new image.
			redPacketTypeViews[currentRedPacketType - 1]
					.setBackgroundResource(R.drawable.legion_checknull);
			currentRedPacketType = type;
			redPacketTypeViews[currentRedPacketType - 1]
					.setBackgroundResource(R.drawable.legion_checked);

			if (currentRedPacketIndexViews != null) {
				setSelectedRedPacketIndex(currentRedPacketIndex);
			}
		}
	}

	/**
	 * Clears the highlight on the previous row, highlights the new one and rewrites both button
	 * price labels from that row's base price. It needs the rows and the model to be set, and the
	 * old index must still fall inside the current row array.
	 */
	private void setSelectedRedPacketIndex(int index) {
		currentRedPacketIndexViews[currentRedPacketIndex].findViewById(
				R.id.red_packet_item_select).setBackgroundResource(0);
		currentRedPacketIndex = index;
		currentRedPacketIndexViews[currentRedPacketIndex].findViewById(
				R.id.red_packet_item_select).setBackgroundResource(
				R.drawable.achievement_info_selected_bg);

		// The labels follow the same count and discount rules as the send buttons, so the shown
		// price matches the checked one. For example, base 4 with type 3 gives 80 then 64 for 20
		// packets, and 200 then 160 for 50 packets.
		final int price = redPacketActiveInfoModelData
				.getActivity_red_envelope_price_list()[index];
		int price20 = 0;
		int price50 = 0;
		if (1 == currentRedPacketType) {
			price20 = price * 20;
			price50 = price * 50;
		} else if (2 == currentRedPacketType) {
			price20 = price * 20;
			price50 = price * 50;
			price20 *= 0.9;
			price50 *= 0.9;
		} else if (3 == currentRedPacketType) {
			price20 = price * 20;
			price50 = price * 50;
			price20 *= 0.8;
			price50 *= 0.8;
		}
		red_packet_integral_20.setText(price20 + "积分");
		red_packet_integral_50.setText(price50 + "积分");
	}

	@Override
	public void updateRedPacket() {
		// Replaces the cached model with the current one from GameModel. The row count comes from
		// the id list, and the price and reward lists are read with the same index.
		redPacketActiveInfoModelData = GameModel.getInstance()
				.getModelDataRoot().getRedPacketActiveInfoModelData();

		int length = redPacketActiveInfoModelData
				.getActivity_red_envelope_id_type_list().length;
		// A new row array is made on each call. Each row is inflated without a parent and appended
		// to red_packet_layout in list order.
		currentRedPacketIndexViews = new View[length];
		for (int i = 0; i < length; i++) {
			View view = GameMain.getInstance().getActivity()
					.getLayoutInflater()
					.inflate(R.layout.red_packet_send_item, null);
			currentRedPacketIndexViews[i] = view;
			TextView red_packet_item_price = (TextView) view
					.findViewById(R.id.red_packet_item_price);
			ImageView red_packet_reward_img = (ImageView) view
					.findViewById(R.id.red_packet_reward_img);
			TextView red_packet_reward_txt = (TextView) view
					.findViewById(R.id.red_packet_reward_txt);
			ImageView red_packet_item_select = (ImageView) view
					.findViewById(R.id.red_packet_item_select);
			// The row label shows the base price of one packet, without count or discount.
			red_packet_item_price.setText(redPacketActiveInfoModelData
					.getActivity_red_envelope_price_list()[i] + "积分");
			setRewardBackground(red_packet_reward_img, red_packet_reward_txt,
					redPacketActiveInfoModelData
							.getActivity_red_envelope_list()[i]);

			// The loop index is copied into a final local, so each row's listener selects its own
			// row.
			final int selectedIndex = i;
			red_packet_item_select.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					setSelectedRedPacketIndex(selectedIndex);
				}
			});

			red_packet_layout.addView(view);
		}

		// Selecting row 0 fills the price labels. This needs at least one entry, because an empty
		// list leaves no row 0 in the array.
		setSelectedRedPacketIndex(0);

		// Both times are formatted with Common.CTime as month, day, hour and minute. The close
		// time shown is the same field that isActivityClosed compares with server time.
		String openTime = Common.CTime(
				redPacketActiveInfoModelData.getActivity_open_time(),
				"MM月dd日HH:mm");
		String closeTime = Common
				.CTime(redPacketActiveInfoModelData
						.getActivity_close_sendRedPacket_time(), "MM月dd日HH:mm");
		// isActivityClosed also shows a toast, so opening the panel after the close time both sets
		// this text and raises the toast.
		if (isActivityClosed()) {
			red_packet_send_time.setText("活动已结束，请尽快兑换财神礼包！");
		} else {
			red_packet_send_time.setText(String
					.format("活动时间：\n%1$s至%2$s", openTime, closeTime));
		}

		// The welfare link appears only when the flag is positive; a flag of 0 or less leaves
		// red_packet_info unchanged.
		if (redPacketActiveInfoModelData.getWelfare_red_envelope_flag() > 0) {
			red_packet_info
					.setText(Html
							.fromHtml("\n【<u>财神福利来临，点击查看</u>】"));
			red_packet_info.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					final MsgDialog msgDialog = MsgDialog.getInstance();
					msgDialog.setMessage("财神福利发放时间为欢乐红包活动期间每天：\n10:00、12:00、15:00、18:00、22:00");
					msgDialog.setCancel(null);
					// The dialog text is fixed, and its confirm button only closes the dialog.
					msgDialog.setConfirm("确定").setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							msgDialog.close();
						}
					});
					msgDialog.show();
				}
			});
		}
	}

	@Override
	public void updatePlayerInfo() {
		// Shows the remaining charge points, the value the send buttons compare prices with. The
		// number sits in a font tag so that Html.fromHtml colours it.
		RedPacketPlayerInfoModelData redPacketPlayerInfoModelData = GameModel
				.getInstance().getModelDataRoot()
				.getRedPacketPlayerInfoModelData();
		red_packet_own_integral.setText(Html
				.fromHtml(String
						.format("拥有充值积分:<font color='#e0a338'>%1$s</font>",
								redPacketPlayerInfoModelData
										.getRemain_charge_reward_point())));
	}

	@Override
	public int selectedType() {
		return currentRedPacketType;
	}

	/**
	 * Draws one reward into a row. rewardArray[0] picks the kind and rewardArray[1] is an id, a
	 * level or a count. Kinds 1, 2, 10 and 22 show an image that posts a main-thread message when
	 * tapped and clear the text; kind 9 shows a level text, and any other kind shows the count
	 * beside RewardType's icon.
	 */
	private void setRewardBackground(ImageView rewardImg,
			TextView rewardNumber, final int[] rewardArray) {
		final int type = rewardArray[0];
		final int idOrNum = rewardArray[1];
		BitmapDrawable bitmapDrawable;
		switch (type) {
		case 1:
			// Kind 1 resolves the id through GeneralRawDataMgr to a head image id, and the tap
			// message carries the raw record itself.
			final GeneralRaw genRaw = GeneralRawDataMgr.getInstance()
					.getData(idOrNum);
			int headImgId = genRaw.getHeadId();
			bitmapDrawable = new BitmapDrawable(GeneralHeadImageMgr
					.getInstance().getData(headImgId));
			rewardImg.setImageDrawable(bitmapDrawable);
			rewardImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GameMain
							.getInstance()
							.sendMsgToMainThread(
									MessageFactory.createMessage(
											-713, genRaw));
				}
			});

			rewardNumber.setText("");
			break;
		case 2:
			// Kind 2 uses the id directly as the image key and sends it as the message payload.
			bitmapDrawable = new BitmapDrawable(EquipmentImageMgr.getInstance()
					.getData(idOrNum));
			rewardImg.setImageDrawable(bitmapDrawable);
			rewardImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GameMain
							.getInstance()
							.sendMsgToMainThread(
									MessageFactory.createMessage(
											-309, idOrNum));
				}
			});

			rewardNumber.setText("");
			break;

		case 9:
			// Kind 9 decodes a drawable resource chosen by GemConstant from the value and shows
			// the same value with a level suffix. It sets no tap listener.
			bitmapDrawable = new BitmapDrawable(BitmapFactory.decodeResource(GameMain
					.getInstance().getActivity().getResources(),
					GemConstant.getGemDownResourceId(idOrNum)));
			rewardImg.setImageDrawable(bitmapDrawable);

			rewardNumber.setText(rewardArray[1] + "级");
			break;

		case 10:
			// headImgId is the variable declared in case 1; a switch body shares one scope, and
			// the variable is assigned here before use.
			headImgId = ShowGirlRawDataMgr.getInstance().getData(idOrNum)
					.getHeadId();
			bitmapDrawable = new BitmapDrawable(ShowGirlHeadImageMgr
					.getInstance().getData(headImgId));
			rewardImg.setImageDrawable(bitmapDrawable);
			rewardImg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The tap builds a new ShowGirl whose id is the reward id times 1000 at level
					// 1, so id 3 becomes 3000.
					ShowGirl showGirl = new ShowGirl();
					showGirl.setId(idOrNum * 1000);
					showGirl.setLevel(1);
					GameMain
							.getInstance()
							.sendMsgToMainThread(
									MessageFactory.createMessage(
											-5206, showGirl));
				}
			});
			rewardNumber.setText("");
			break;

		case 22:
			// Kind 22 goes from badge id to picture id to image, and the tap sends the badge id.
			bitmapDrawable = new BitmapDrawable(BadgeImageMgr.getInstance()
					.getData(
							BadgeRawDataMgr.getInstance().getData(idOrNum)
									.getPictureId()));
			rewardImg.setImageDrawable(bitmapDrawable);
			rewardImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GameMain
							.getInstance()
							.sendMsgToMainThread(
									MessageFactory.createMessage(
											-7302,
											idOrNum));
				}
			});

			rewardNumber.setText("");
			break;
		default:
			// Any other kind shows the second value as a number next to the icon that RewardType
			// picks from both values.
			rewardNumber.setText(rewardArray[1] + "");
			rewardImg.setImageResource(RewardType.getRewardResId(
					rewardArray[0], rewardArray[1]));
			break;
		}
	}

	/**
	 * Compares server time with the send close time, both read straight from GameModel rather than
	 * from the cached field; equal times still count as open. Each true result also shows a toast,
	 * so callers return without their own message.
	 */
	private boolean isActivityClosed() {
		long closeTime = GameModel.getInstance().getModelDataRoot()
				.getRedPacketActiveInfoModelData()
				.getActivity_close_sendRedPacket_time();
		long serverTime = GameModel.getInstance().getModelDataRoot()
				.getGameInfoModelData().getCurrentServerTime();
		if (serverTime > closeTime) {
			ToastMgr.getInstance().showToast("活动已结束，请尽快兑换财神礼包！");
			return true;
		}

		return false;
	}
}
