/*
 * Runs the recharge-activity screen. On each attach it binds its message handlers, asks the server
 * for the activity definition (3800, answered as 13800) and the player's progress (3801, answered
 * as 13801), and wires the view's explain, recharge and claim buttons. The 13800 reply fills
 * rechargeActivityModelData, and the 13801 reply fills chargeGiftGetArray, chargePoint and
 * isGotAllReward. The claim button reads all of these to pick the next unclaimed tier and build a
 * confirmation dialog. Confirming sends 3802, whose 13802 reply reports the outcome by result
 * code. Detaching unbinds the handlers.
 */
package com.pelmebex.sanguo.view.rechargeactivity;

import android.graphics.Color;
import android.os.Message;
import android.view.View;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.rechargeActivity.RechargeActivityModelData;
import com.pelmebex.sanguo.rawdata.BadgeRawDataMgr;
import com.pelmebex.sanguo.rawdata.EquipmentRawDataMgr;
import com.pelmebex.sanguo.rawdata.GeneralRawDataMgr;
import com.pelmebex.sanguo.rawdata.ShowGirlRawDataMgr;
import com.pelmebex.sanguo.rawdata.common.ShowGirlRaw;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.VIP.VIPViewCreator;
import com.pelmebex.sanguo.view.boradcast.BoradCastView;
import com.pelmebex.sanguo.view.boradcast.Notice;
import com.pelmebex.sanguo.view.common.MsgDialog;
import com.pelmebex.sanguo.view.common.ToastMgr;

import org.json.JSONArray;
import org.json.JSONObject;

public class RechargeActivityViewController
	extends	GameViewControllerBase<IRechargeActivityView>
{
	/**
	 * Only a tag name; the handlers below log under their own literal tag.
	 */
	public static final String LOG = RechargeActivityViewController.class
			.getSimpleName();
	
	/**
	 * Receives the messages that _bindManager routes to it; as an inner class, its handlers share
	 * the controller's fields with the button listeners.
	 */
	private BindProcessor _bindProcessor = new BindProcessor();
	/**
	 * Built around _bindProcessor; binding happens on every attach and unbinding on every detach.
	 */
	private BindManager _bindManager = new BindManager(_bindProcessor);

	/**
	 * Holds the parsed 13800 reply and stays null until it arrives. Its reward list is indexed
	 * [tier][0][field]: field 0 is the reward type, field 1 an id or amount, and field 2 a level
	 * for type 10. Its price list is indexed by tier.
	 */
	private RechargeActivityModelData rechargeActivityModelData = null;
	/**
	 * Holds one flag per tier, copied from "cgga" in the 13801 reply. A 0 marks a tier not yet
	 * claimed, and a 1 in the last entry marks everything as claimed.
	 */
	private int[] chargeGiftGetArray = null;
	/**
	 * Charge points from "cp"; they are read only while this is still 0, so a later reply does not
	 * replace a nonzero value.
	 */
	private int chargePoint = 0;
	/**
	 * Holds the tier picked by the latest claim press; it is sent with 3802, and the 13802 handler
	 * uses it to mark that tier's image.
	 */
	private int rewardIndex = -1;
	/**
	 * Built for the confirmation dialog and reused in the 13802 success toast.
	 */
	private String rewardName = "";
	/**
	 * Set by the 13801 handler when the next unclaimed tier costs more than chargePoint or the
	 * last tier is claimed; while true, a claim press only shows a toast.
	 */
	private boolean isGotAllReward = false;
	public RechargeActivityViewController(IRechargeActivityView viewInterface)
	{
		super(viewInterface);
	}

	@Override
	public void onViewFirstAttachedToWindow()
	{
		super.onViewFirstAttachedToWindow();
	}

	@Override
	public void onViewAttachedToWindow()
	{
		super.onViewAttachedToWindow();
		// Both bindings are made before the two requests below go out, so the 13800 and 13801
		// handlers are in place for the replies.
		_bindManager.bindIBindableToData(_bindProcessor);
		_bindManager.bindIBindableToMessage(_bindProcessor);
		
		// The second argument is the reply id, which receive_charge_activity_info_resp handles.
		GameMain.getInstance().sendMsgToServer(
				ProtocolDefine.makeProtocolMsg(3800), 
				13800);
		// The handler for this reply reads the price list from rechargeActivityModelData, so it
		// relies on the 13800 reply having been handled first.
		GameMain.getInstance().sendMsgToServer(
				ProtocolDefine.makeProtocolMsg(3801), 
				13801);
		
		// 显示活动说明
		getViewInterface().setOnExplainClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// Posts -4601 to the main thread, where onShowRechargeActivityExplain builds the
				// explanation window.
				GameMain.getInstance().sendMsgToMainThread(
					MessageFactory.createMessage(-4601));
			}
		});
		// 跳转至充值界面
		getViewInterface().setOnRechargeClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// Clears the main window before VIPViewCreator.showPGcard(1) opens its screen,
				// then posts -2203.
				GameMain.getInstance().getGameStage().setMainWindow(null, false);
				VIPViewCreator.showPGcard(1);
				GameMain.getInstance().sendMsgToMainThread(
						MessageFactory.createMessage(-2203));
			}
		});
		// 领取奖励
		getViewInterface().setOnGetRewardClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// The checks run in order: the view's end-of-activity state first, then
				// isGotAllReward, then whether both replies have arrived.
				if(getViewInterface().isRechargeActivityEnd())
					ToastMgr.getInstance().showToast("充值活动已结束,无法领取奖励");
				else
				{
					if(isGotAllReward)
						ToastMgr.getInstance().showToast("您当前没有可领取的奖励");
					else
					{
						MsgDialog dialog;
						// Nothing is claimed before the 13800 reply has filled
						// rechargeActivityModelData and the 13801 reply chargeGiftGetArray.
						if(rechargeActivityModelData == null || chargeGiftGetArray == null)
							return;
						// The first entry still 0 in chargeGiftGetArray is treated as the next
						// claimable tier; if none is 0, rewardIndex keeps its previous value
						// (initially -1).
						for(int i = 0; i < chargeGiftGetArray.length; i++)
						{
							if(chargeGiftGetArray[i] == 0)
							{
								rewardIndex = i;
								break;
							}
						}
						dialog = MsgDialog.getInstance();
						// Example: with chargeGiftGetArray {1,1,0,0}, rewardIndex is 2, so the
						// type comes from entry [2][0][0] and the id or amount from [2][0][1].
						// Only the first reward entry of a tier is shown.
						int rewardId = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
						int rewardAmount;
						int rewardType = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][0];
						// Stays 0 for any type that no branch below matches.
						int color = 0;
						// Types 2, 1, 10 and 22 take their name from a raw-data table. The other
						// matched types join the amount with a unit word and use the fixed color
						// #f7cd09.
						if(rewardType == 2)
						{
							rewardName = EquipmentRawDataMgr.getInstance().getData(rewardId).getName();
							color = EquipmentRawDataMgr.getInstance().getData(rewardId).getEquipmentColor();
						}
						else if(rewardType == 1)
						{
							rewardName = GeneralRawDataMgr.getInstance().getData(rewardId).getName();
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 3)
						{
							// For these types, field 1 is an amount rather than an id, so 500 of
							// type 3 gives "500银币".
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "银币";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 4)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "金币";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 5)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "军功";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 6)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "军令";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 7)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "威望";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 8)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "魂石";
							color = Color.parseColor("#f7cd09");
							// Types 8 and 9 refuse the claim until the game step reaches 4000. The
							// return comes before any dialog is built, but after rewardName has
							// been set.
							if(GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGameStep() < 4000)
							{
								ToastMgr.getInstance().showToast("击败华佗之后才可领取魂石");
								return;
							}
						}
						else if(rewardType == 10)
						{
							// The level check comes before the raw-data lookup, so a player below
							// level 31 gets only the toast.
							if(GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getLevel() < 31)
							{
								ToastMgr.getInstance().showToast("31级后才可领取秀女奖励");
								return;
							}
							ShowGirlRaw girlRaw;
							String girlName;
							int girlQuality = 0;
							int girlLevel = 0;
							girlRaw = ShowGirlRawDataMgr.getInstance().getData(rewardId);
							girlLevel = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][2];
							girlQuality = girlRaw.getQuality();
							girlName = girlRaw.getName();
							color = girlRaw.getShowgirlColor();
							// Example: quality 3, level 5 and name N give "3星5级N".
							rewardName = String.format("%1$d星%2$d级%3$s", girlQuality, girlLevel, girlName);
						}
						else if(rewardType == 9)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "级战魂";
							color = Color.parseColor("#f7cd09");
							if(GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGameStep() < 4000)
							{
								ToastMgr.getInstance().showToast("击败华佗之后才可领取战魂");
								return;
							}
						}
						else if(rewardType == 11)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "个仕女图";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 13)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "战绩值";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 12)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "荣誉值";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 14)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "蓝命魂";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 15)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "紫命魂";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 16)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "兽羽";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 17)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "珠贝";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 20)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "赤铜";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 19)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "美玉";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 18)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "森木";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 21)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "神武点";
							color = Color.parseColor("#f7cd09");
						}
						// Starts a second if-chain. Its types, 22 to 36, do not overlap those of
						// the first chain, so at most one branch across both chains runs. An
						// unmatched type, such as 24, keeps rewardName from the previous press.
						if(rewardType == 22)
						{
							rewardName = BadgeRawDataMgr.getInstance().getData(rewardId).getName();
							color = BadgeRawDataMgr.getInstance().getData(rewardId).getColor();
						}
						else if(rewardType == 23)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "徽章碎片";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 25)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "个高级图";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 26)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "军团功勋";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 27)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "天下币";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 28)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "炼阵石";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 29)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "金券";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 30)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "青梅酒";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 31)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "杜康酒";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 32)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "九酝春";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 33)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "兵牌";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 34)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "帅印";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 35)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "玉玺";
							color = Color.parseColor("#f7cd09");
						}
						else if(rewardType == 36)
						{
							rewardAmount = rechargeActivityModelData.getActivityRewardList()[rewardIndex][0][1];
							rewardName = rewardAmount + "岱币";
							color = Color.parseColor("#f7cd09");
						}
						// The message is markup with the color and name inserted; the question
						// mark sits inside the colored span.
						dialog.setMessage(String.format("是否要领取<font color='%1$d'>%2$s?</font>", color, rewardName));
						
						// The listener reads rewardIndex when it is clicked, not when the dialog
						// is built.
						dialog.setConfirm("领取").setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								dialog.close();
								// Called before the claim request is sent; the 13801 handler later
								// branches on the view's isClickGetRewardBtn().
								getViewInterface().setGetRewardBtnClick();
								// The payload is the activity's edit time plus the tier index, and
								// 13802 is the reply id.
								GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(
										3802, 
										rechargeActivityModelData.getActivityEditTime(), rewardIndex), 
										13802);
							}
						});
						dialog.setCancel("返回");
						dialog.showAuto();
					}
				}
			}
		});
	}

	@Override
	public void onViewDetachedFromWindow()
	{
		super.onViewDetachedFromWindow();
		// After detaching, replies no longer reach these handlers; the next attach rebinds and
		// requests both replies again.
		_bindManager.unbindAll();
	}


	private class BindProcessor
		implements	IBindable
	{
		@Override
		public boolean isBindValid()
		{
			// The processor reports itself valid in every case, so only unbindAll ends its
			// binding.
			return true;
		}

		@BindToMessage(-4601)
		public void onShowRechargeActivityExplain(Message msg)
		{
			// Inflates the broadcast layout with a translucent black background. Making the view
			// clickable makes it consume touches, so they do not reach the views behind it.
			BoradCastView view = (BoradCastView)GameMain.getInstance().getActivity()
					.getLayoutInflater().inflate(R.layout.boradcast, null);
			view.setBackgroundColor(0xaf000000);
			view.setClickable(true);
			
			// The window is shown as a child window before its content is loaded.
			GameMain.getInstance().getGameStage().setChildWindow(view, false);
		
			// The model stays null until the 13800 reply has arrived; an address that already names
			// its scheme (https too) is kept as it is.
			String declarationAddress = rechargeActivityModelData == null ? null
					: rechargeActivityModelData.getActivityDeclaretionAdd();
			
			if(declarationAddress != null && !declarationAddress.contains("://"))
				declarationAddress = "http://" + declarationAddress;
			Notice notice = new Notice(declarationAddress, "活动说明");
			notice.setSize(new float[] { 0.7f, 0.8f });
			view.loadUrl(notice);
		}
		
		@BindToMessage(13800)
		public void receive_charge_activity_info_resp(Message msg)
		{
			if(Log.enable)
			{
				Log.e("PlayerInfoDataUpdateProcessor", "receive_charge_activity_info_resp");
			}
			
			JSONArray data = (JSONArray) msg.obj;
			// Element 0 is the result code. Any nonzero code leaves the model as it was and the
			// view uninitialized by this reply.
			int rc = data.optInt(0);
			if(Log.enable)
			{
				Log.d("PlayerInfoDataUpdateProcessor", "resultCode[" + rc + "]");
			}
			if(rc == 0)
			{
				JSONObject jo = data.optJSONObject(1);
				// Gson maps the object at index 1 onto the model, which then initializes the view.
				rechargeActivityModelData = GameModel.getGson().fromJson(
						jo.toString(), RechargeActivityModelData.class);
				getViewInterface().init(rechargeActivityModelData);
			}
		}
		
		@BindToMessage(13801)
		public void receive_charge_activity_player_info_resp(Message msg)
		{
			if(Log.enable)
			{
				Log.e("PlayerInfoDataUpdateProcessor", "receive_charge_activity_player_info_resp");
			}
			
			JSONArray data = (JSONArray) msg.obj;
			int rc = data.optInt(0);
			if(Log.enable)
			{
				Log.i("PlayerInfoDataUpdateProcessor", "resultCode[" + rc + "]");
			}
			if(rc == 0)
			{
				JSONObject jo = data.optJSONObject(1);
				JSONArray changeitemArray;
				// The per-tier claim flags.
				changeitemArray = jo.optJSONArray("cgga");
				for(int k = 0; k < changeitemArray.length(); k++)
				{
					// The array is allocated with the reply's length, anew whenever a reply carries
					// another count of tiers; otherwise it is overwritten in place.
					if(chargeGiftGetArray == null || chargeGiftGetArray.length != changeitemArray.length())
						chargeGiftGetArray = new int[changeitemArray.length()];
					chargeGiftGetArray[k] = changeitemArray.optInt(k);
				}
				// Read only once, while chargePoint is 0.
				if(chargePoint == 0)
					chargePoint = jo.optInt("cp");
				int i;
				// Finds the first unclaimed tier and checks its price. Example: prices
				// {100,300,600}, flags {1,0,0} and chargePoint 200 stop at i=1, and since 200<300
				// isGotAllReward becomes true. With chargePoint 350 it is left unchanged.
				for(i = 0; i < chargeGiftGetArray.length; i++)
				{
					if(chargeGiftGetArray[i] == 0)
					{
						if(chargePoint < rechargeActivityModelData.getActivityPriceList()[i])
							isGotAllReward = true;
						break;
					}
				}
				// A claimed last tier counts as all rewards claimed, whatever the earlier flags.
				if(chargeGiftGetArray[chargeGiftGetArray.length-1] == 1)
					isGotAllReward = true;
				if(isGotAllReward)
					getViewInterface().setGetRewardButtonFilter();
				// When the view reports a claim press, it gets an incremental update of the flags.
				// Otherwise it gets a full load that includes chargePoint.
				if(getViewInterface().isClickGetRewardBtn())
				{
					getViewInterface().changeFirstReward();
					getViewInterface().updateChargeActivityPlayInfo(chargeGiftGetArray);
				}
				else
					getViewInterface().loadChargeActivityPlayInfo(chargeGiftGetArray, chargePoint);
			}
			else
				return;
		}
		
		@BindToMessage(13802)
		public void receive_get_charge_activity_gift_resp(Message msg)
		{
			if(Log.enable)
			{
				Log.i("PlayerInfoDataUpdateProcessor", "receive_get_charge_activity_gift_resp");
			}
			
			JSONArray data = (JSONArray) msg.obj;
			int rc = data.optInt(0);
			if(Log.enable)
			{
				Log.i("PlayerInfoDataUpdateProcessor", "resultCode[" + rc + "]");
			}
			if(rc == 0)
			{
				// The toast reuses rewardName from the confirmation dialog, and the image of
				// rewardIndex is marked. If isGotAllReward is already true, -212 is posted with 8.
				ToastMgr.getInstance().showToast(String.format("恭喜您成功领取%1$s！！", rewardName));
				getViewInterface().setImageViewFilter(rewardIndex);
				if(isGotAllReward)
					GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessageInt(-212, 8));
			}
			else if(rc == 1)
				ToastMgr.getInstance().showToast("您当前没有可领取的奖励");
			else if(rc == 2)
			{
				// Code 2 means the reward list has changed. Confirming closes the dialog and
				// clears the main window, so the screen has to be opened again.
				final MsgDialog dialog = MsgDialog.getInstance();
				dialog.setMessage("奖励列表已发生改变,请重新打开界面");
				dialog.setConfirm("").setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						dialog.close();
						GameMain.getInstance().getGameStage().setMainWindow(null, true);
					}
				});
				dialog.show();
			}
			else if(rc == 3)
				ToastMgr.getInstance().showToast("不在活动时间,无法领取");
		}
	}
 }
