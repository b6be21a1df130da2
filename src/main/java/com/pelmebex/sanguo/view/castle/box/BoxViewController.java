/*
 * Runs the castle box screen with its def, atk and win boxes, and lets the player pay to clear the
 * atk box cooldown. On every attach it binds the inner BindProcessor's message handlers, asks the
 * server for box and camp state, and installs click listeners on the view. It unbinds those
 * handlers on detach. A click checks box counts and gold against the model, may show a confirm or
 * three-choice dialog, and then sends a claim request. The server's reply is routed by id to a
 * BindProcessor method. Reward replies show a toast and request fresh camp data, and that reply
 * calls updateAll on the view.
 */
package com.pelmebex.sanguo.view.castle.box;

import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.MsgDialog;
import com.pelmebex.sanguo.view.common.ToastMgr;

import org.json.JSONArray;

public class BoxViewController extends GameViewControllerBase<IBoxView>
{
    private static final String TAG = BoxViewController.class.getSimpleName();

    /**
     * Holds the annotated reply handlers; this one instance goes to BindManager's constructor and
     * to both bind calls in onViewAttachedToWindow.
     */
    private BindProcessor _bindProcessor = new BindProcessor();
    
    private BindManager _bindManager = new BindManager(_bindProcessor);

	public BoxViewController(IBoxView viewInterface)
	{
		super(viewInterface);
	}

	@Override
	public void onViewFirstAttachedToWindow()
	{
		super.onViewFirstAttachedToWindow();
	}
	/**
	 * Static, so the choice outlives this controller and applies to every BoxViewController in the
	 * process; it is set only from the checkbox when the gold prompt is confirmed, and once true
	 * the def box claims with gold without asking.
	 */
	static boolean skipDefBoxDialog = false;
	/**
	 * Same rule as skipDefBoxDialog, but only for the attack box.
	 */
	static boolean skipAtkBoxDialog = false;
	@Override
	public void onViewAttachedToWindow()
	{
		super.onViewAttachedToWindow();
		// Handlers are bound before the two requests below go out, so their replies under 15816
		// and 15802 find a receiver.
		_bindManager.bindIBindableToData(_bindProcessor);
		_bindManager.bindIBindableToMessage(_bindProcessor);
		
		// The second argument is the id the reply arrives under; it matches the @BindToMessage
		// value of one BindProcessor method.
		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5816), 15816);
		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5802), 15802);
		
		getViewInterface().setDefBoxOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Checks run in order: no boxes, then gold below the 30 the prompt charges while
				// the gold option is on, and only then the claim flow.
				if (getViewInterface().getDefBoxNum() == 0)
				{
					// 当前没有宝箱可领
					ToastMgr.getInstance().showToast("当前没有宝箱可领");
				}
				else if (getViewInterface().isUseGold() == 1 && GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGold() < 30)
				{
					// 金币不足
					ToastMgr.getInstance().showToast("金币不足");
				}
				else
				{
					if (getViewInterface().isUseGold() == 1)
					{
						final MsgDialog dialog = MsgDialog.getInstance();
						// With the gold option on and the skip flag unset, the prompt is the whole
						// click: the return stops the code below from also sending a claim, so the
						// claim goes out only from Confirm.
						if(!skipDefBoxDialog){
    						dialog.setMessage("主公，确定每次领取宝箱时花费30金币额外获得战绩奖励吗？");
    						dialog.showCheckBox();
    						dialog.setIsSelected(false);
    						dialog.setConfirm("确定").setOnClickListener(new OnClickListener()
    						{
    
    							@Override
    							public void onClick(View v)
    							{
    								dialog.close();
    								// The second argument picks the box: 0 here, 1 for atk, 2 for
    								// win; the reward handler reads the same value back at index 2
    								// of the reply.
    								GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5817, 0, getViewInterface().isUseGold()), 15817);
    								skipDefBoxDialog = dialog.isCheck();
    								dialog.hideCheckBox();
    							}
    						});
    						dialog.setCancel("取消").setOnClickListener(new OnClickListener()
    						{
    
    							@Override
    							public void onClick(View v)
    							{
    								dialog.close();
    								dialog.hideCheckBox();
    							}
    						});
    						dialog.showAuto();
    						return;
						}else{
							// Skip path: the checkbox is turned off and control falls through;
							// since isUseGold is 1, the check below fails and the else sends the
							// claim at once.
							dialog.hideCheckBox();
						}
					}
					// Without gold the player picks one claim (5817, reply 15817) or all (5830,
					// reply 15832); with gold only a single claim is sent.
					if (getViewInterface().isUseGold() == 0)
					{
						final MsgDialog dialog_three = MsgDialog.getInstance();
						dialog_three.setThreeButtons();
						dialog_three.setDefine4("领取1次").setOnClickListener(new OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								dialog_three.close();
								GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5817, 0, getViewInterface().isUseGold()), 15817);
							}
						});
						dialog_three.setDefine5("领取全部").setOnClickListener(new OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								dialog_three.close();
								GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5830, 0), 15832);
							}
						});
						dialog_three.setDefine6("取消").setOnClickListener(new OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								dialog_three.close();
							}
						});
						dialog_three.show();
					}
					else
					{
						GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5817, 0, getViewInterface().isUseGold()), 15817);
					}
				}

			}
		});

		getViewInterface().setAtkBoxOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (getViewInterface().getAtkBoxNum() == 0)
				{
					// 当前没有宝箱可领
					ToastMgr.getInstance().showToast("当前没有宝箱可领");
				}
				else if (getViewInterface().isUseMobilizeGold() == 1 && GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGold() < 30)
				{
					ToastMgr.getInstance().showToast("金币不足");
				}
				else
				{

					GameModel.getInstance().getModelDataRoot().getCastleCampModelData().getBoxesTime();
					GameModel.getInstance().getModelDataRoot().getGameInfoModelData().getCurrentServerTime();
					// The lock is read once per click; when locked, the gold prompt is bypassed
					// and the toast below reports the cooldown instead of sending anything.
					boolean boxesLocked = GameModel.getInstance().getModelDataRoot().getCastleCampModelData().isBoxesLock();
					if (getViewInterface().isUseMobilizeGold() == 1)
					{
						final MsgDialog dialog = MsgDialog.getInstance();
						// Unlike the def box, this prompt also needs the boxes unlocked; a skipped
						// or locked prompt falls through to the lock check.
						if(!boxesLocked && !skipAtkBoxDialog){
    						dialog.setMessage("主公，确定每次领取宝箱时花费30金币额外获得战绩奖励吗？");
    						dialog.showCheckBox();
    						dialog.setIsSelected(false);
    						dialog.setConfirm("确定").setOnClickListener(new OnClickListener()
    						{
    
    							@Override
    							public void onClick(View v)
    							{
    								dialog.close();
    								GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5817, 1, getViewInterface().isUseMobilizeGold()), 15817);
    								skipAtkBoxDialog = dialog.isCheck();
    								dialog.hideCheckBox();
    							}
    						});
    						dialog.setCancel("取消").setOnClickListener(new OnClickListener()
    						{
    
    							@Override
    							public void onClick(View v)
    							{
    								dialog.close();
    								dialog.hideCheckBox();
    							}
    						});
    						dialog.showAuto();
    						return;
						}else{
							dialog.hideCheckBox();
						}

					}
					if (boxesLocked)
					{
						ToastMgr.getInstance().showToast("领取冷却中，请稍后再试");
					}
					else
					{
						
						Log.i("boxdebug",boxesLocked + "————————没花金币领取");
						// Same split as the def box: without gold the three-choice dialog sends
						// selector 1, with gold a single claim is sent directly.
						if (getViewInterface().isUseMobilizeGold() == 0)
						{
							final MsgDialog dialog_three = MsgDialog.getInstance();
							dialog_three.setThreeButtons();
							dialog_three.setDefine4("领取1次").setOnClickListener(new OnClickListener()
							{

								@Override
								public void onClick(View v)
								{
									dialog_three.close();
									GameMain.getInstance().sendMsgToServer(
											ProtocolDefine.makeProtocolMsg(5817, 1, getViewInterface().isUseMobilizeGold()),
											15817);
								}
							});
							dialog_three.setDefine5("领取全部").setOnClickListener(new OnClickListener()
							{

								@Override
								public void onClick(View v)
								{
									dialog_three.close();
									GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5830, 1),
											15832);

								}
							});
							dialog_three.setDefine6("取消").setOnClickListener(new OnClickListener()
							{

								@Override
								public void onClick(View v)
								{
									dialog_three.close();
								}
							});
							dialog_three.show();
						}
						else
						{
							GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5817, 1, getViewInterface().isUseMobilizeGold()),15817);
							Log.i("boxdebug",boxesLocked + "————————金币领取");

						}
					}

				}

			}
		});
		getViewInterface().setWinBoxOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (getViewInterface().getWinBoxNum() == 0)
				{
					// 当前没有宝箱可领
					ToastMgr.getInstance().showToast("当前没有宝箱可领");
				}
				else
				{
					// The win box has no gold option: it always offers one, all or cancel and
					// sends 0 as the third argument.
					final MsgDialog dialog_three = MsgDialog.getInstance();
					dialog_three.setThreeButtons();
					dialog_three.setDefine4("领取1次").setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							dialog_three.close();
							// 领取宝箱
							GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5817, 2, 0), 15817);
						}
					});
					dialog_three.setDefine5("领取全部").setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							dialog_three.close();
							GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5830, 2), 15832);
						}
					});
					dialog_three.setDefine6("取消").setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							dialog_three.close();
						}
					});
					dialog_three.show();

				}
			}
		});
		getViewInterface().setAtkBoxTimeOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				long boxTime = GameModel.getInstance().getModelDataRoot().getCastleCampModelData().getBoxesTime();
				long now = GameModel.getInstance().getModelDataRoot().getGameInfoModelData().getCurrentServerTime();
				// The remaining cooldown is charged one gold per started 60 units. For example,
				// deltaTime 125 gives 125 % 60 = 5, so price = 2 + 1 = 3; deltaTime 120 gives
				// exactly 2.
				long deltaTime = boxTime - now;
				long price;
				// 剩余冷却按分钟向上取整，每分钟1金币
				if (deltaTime % 60L == 0)
				{
					price = deltaTime / 60L;
				}
				else
				{
					price = deltaTime / 60L + 1;
				}

				final MsgDialog msgDialog = MsgDialog.getInstance();
				msgDialog.setMessage(String.format("主公，您确定花费%1$s金币清除领取宝箱的冷却时间吗？", price));
				msgDialog.setConfirm("确定").setOnClickListener(new OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						msgDialog.close();
						// Gold is checked at confirm time against the price fixed when the dialog
						// opened; the request itself carries no price.
						if (GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGold() < price)
						{
							ToastMgr.getInstance().showToast("金币不足");
						}
						else
						{
							GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5823), 15823);
						}
					}
				});
				msgDialog.setCancel("取消");
				msgDialog.showAuto();
			}
		});
	}

	@Override
	public void onViewDetachedFromWindow()
	{
		super.onViewDetachedFromWindow();
		// Pairs with the binding done on every attach, so no reply handler stays registered while
		// the view is off the window.
		_bindManager.unbindAll();
	}
	
	private class BindProcessor implements IBindable
	{

		@Override
		public boolean isBindValid()
		{
			// Always valid, so the handlers' lifetime is governed only by unbindAll in
			// onViewDetachedFromWindow.
			return true;
		}

		@BindToMessage(15816)
		public void receiver_castle_boxes_update_resp(Message msg)
		{
			if (Log.enable)
			{
				Log.e(TAG, "receiver_castle_boxes_update_resp");
			}
			// Replies carry a JSONArray in msg.obj; index 0 is the result code, and only 0
			// refreshes the view, so any other code is ignored silently.
			JSONArray ja = (JSONArray) msg.obj;
			int result = ja.optInt(0);
			if (result == 0)
			{
				getViewInterface().updateAll();
			}
		}

		@BindToMessage(15817)
		public void receiver_castle_boxes_reward_resp(Message msg)
		{
			if (Log.enable)
			{
				Log.e(TAG, "receiver_castle_boxes_reward_resp");
			}
			JSONArray ja = (JSONArray) msg.obj;
			int result = ja.optInt(0);
			if (result == 0)
			{
				// The reward object sits at index 1: ty indexes the five labels below, so it must
				// lie in 0–4; nu is the amount, and db adds the double-crit prefix. For example,
				// ty 2, nu 50 and db false give "获得50战绩值".
				int ty = ja.optJSONObject(1).optInt("ty");
				int nu = ja.optJSONObject(1).optInt("nu");
				boolean db = ja.optJSONObject(1).optBoolean("db");
				String dbStr = "";
				if (db)
				{
					dbStr = "人品大爆发，双倍暴击";
				}
				String[] types = new String[]
				{ "银币", "魂石", "战绩值", "金币","天下币,2金币" };
				
				String str = String.format("%1$s获得%2$s%3$s",dbStr, nu, types[ty]);
				// boxType is matched against the box selector sent in the request; the extra 200
				// line is added only when that box's gold option is still on in the view when the
				// reply arrives.
				int boxType = ja.optInt(2);
				if (getViewInterface().isUseGold() == 1 && boxType == 0)
				{
					str +="，200战绩值";
				}
				else if (getViewInterface().isUseMobilizeGold() == 1 && boxType == 1)
				{
					str +="，200战绩值";
				}
				ToastMgr.getInstance().showToast(str);
				// 领取成功后刷新宝箱信息
				GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5802), 15802);
			}
		}
		
		@BindToMessage(15832)
		public void receiver_castle_boxes_batch_reward_resp(Message msg)
		{
		    if (Log.enable)
		    {
		        Log.e(TAG, "receiver_castle_boxes_reward_resp");
		    }
		    JSONArray ja = (JSONArray) msg.obj;
		    int result = ja.optInt(0);
		    if (result == 0)
		    {
		        // Index 3 holds the crit count and index 1 an int array of amounts, which Gson
		        // parses through its string form.
		        int crits = ja.optInt(3);
		        // Each position in amounts lines up with the same position in types, so the array can
		        // hold at most five entries.
		        int[] amounts = GameModel.getGson().fromJson(ja.optJSONArray(1).toString(), int[].class);

		        String dbStr = crits > 0 ? String.format("暴击%1s次！获得", crits) : "获得";
		        String[] types = new String[]
                                { "银币", "魂石", "战绩值", "金币","天下币"};
		        String rewards = "";
		        // Zero amounts are skipped and the rest joined with commas; for example, amounts
		        // [100, 0, 5] with no crits give "获得100银币,5战绩值".
		        for (int i = 0;i<amounts.length;i++)
		        {
		            if(amounts[i] != 0){
		               rewards += rewards.equals("") ?amounts[i]+types[i] : ","+amounts[i]+types[i];  
		            }
		        }
		        ToastMgr.getInstance().showToast(dbStr+rewards);
		        // 领取成功后刷新宝箱信息
		        GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5802), 15802);
		    }
		}
		
		@BindToMessage(15802)
		public void receiver_castle_camp_update_resp(Message msg)
		{
			if (Log.enable)
			{
				Log.e(TAG, "receiver_castle_camp_update_resp");
			}
			JSONArray ja = (JSONArray) msg.obj;
			int result = ja.optInt(0);
			if (result == 0)
			{
				// Handled the same way as the box update reply: a zero result redraws the whole
				// view from the model.
				getViewInterface().updateAll();
			}
		}
	}
}
