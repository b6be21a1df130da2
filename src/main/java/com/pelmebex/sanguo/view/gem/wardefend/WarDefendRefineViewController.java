/*
 * Runs the refine screen for three defensive items, ids 6 to 8. On attach it registers an inner
 * message handler, asks the server for refine data and legion merit, and wires the item clicks and
 * the refine button. The refine button opens a chooser for one, ten or all refines, paid in gold
 * or in legion merit. It checks the daily caps and the local balance, then sends a 3709 request.
 * The replies 13707, 11727 and 13709 reach BindProcessor, which refreshes the view, caches the
 * merit and reports results, sharing _itemId, _oldLevel, juntuangongxun, clickedHighAll and
 * allCountAndGold with the click handlers.
 */
package com.pelmebex.sanguo.view.gem.wardefend;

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
import org.json.JSONObject;

/**
 * Every view call goes through getViewInterface(), so the refine data shown and the costs read all
 * come from IWarDefendRefineView.
 */
public class WarDefendRefineViewController extends
		GameViewControllerBase<IWarDefendRefineView> {
	private final static String TAG = WarDefendRefineViewController.class
			.getSimpleName();
	/**
	 * The same instance is given to the BindManager constructor and then bound to data and
	 * messages, so one object receives all three replies.
	 */
	private BindProcessor _bindProcessor;
	private BindManager _bindManager;
	/** 宝石id */
	private int _itemId;
	/** 升级前等级 */
	private int _oldLevel = -1;
	/** 军团功勋 */
	private int juntuangongxun = -1;
	/** 是否点击了高级炼魂的“全部” */
	private boolean clickedHighAll = false;
	/** 点击“全部”时一次性的次数和消耗 */
	private int[] allCountAndGold = null;

	/**
	 * _itemId starts at -1, meaning no item chosen yet; the first successful 13707 reply then
	 * selects item 7.
	 */
	public WarDefendRefineViewController(IWarDefendRefineView viewInterface) {
		super(viewInterface);
		_bindProcessor = new BindProcessor();
		_bindManager = new BindManager(_bindProcessor);
		_itemId = -1;
	}

	@Override
	public void onViewFirstAttachedToWindow() {
		super.onViewFirstAttachedToWindow();
	}

	@Override
	public void onViewAttachedToWindow() {
		super.onViewAttachedToWindow();
		// 绑定
		_bindManager.bindIBindableToData(_bindProcessor);
		// Message binding routes the 13707, 11727 and 13709 replies to the @BindToMessage methods.
		// It is done before the two requests below are sent and is undone on detach, so each
		// attach binds again.
		_bindManager.bindIBindableToMessage(_bindProcessor);

		// 向服务器请求炼魂信息
		GameMain.getInstance().sendMsgToServer(
				ProtocolDefine.makeProtocolMsg(3707), 13707);
		// 向服务器请求军团功勋
		GameMain.getInstance().sendMsgToServer(
				ProtocolDefine.makeProtocolMsg(1727), 11727);
		// 点击物品时显示其炼魂信息
		getViewInterface().setItemOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The clicked view's tag holds the item id as text; storing it makes later refine
				// requests and level checks use the item last shown.
				_itemId = Integer.parseInt(v.getTag().toString());
				getViewInterface()
						.show(Integer.parseInt(v.getTag().toString()));
			}
		});
		// 为炼魂按钮设置监听事件
		getViewInterface().setRefineButtonOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// 取得升级前等级
						if (_itemId != -1) {
							// The level is captured at click time so the 13709 handler can compare
							// against it; with no item chosen, _oldLevel keeps its earlier value.
							_oldLevel = GameModel.getInstance()
									.getModelDataRoot().getGemRefineModelData()
									.getSc()[_itemId].getLv();
						}

						// 炼魂等级已满时，不再进行升级操作
						if (_oldLevel == 10) {
							// Ids 6, 7 and 8 map to indexes 0 to 2, e.g. id 7 gives names[1];
							// level 10 is treated as full.
							String names[] = { "拒马", "法阵", "橹盾" };
							ToastMgr.getInstance().showToast(
									String.format("%1$s炼魂层数已满",
											names[_itemId - 6]));
						} else {
							// The button tag picks the currency: 2 means gold refining and any
							// other value means merit refining, sent as 2 or 1 in the second 3709
							// argument.
							int refineKind = Integer
									.parseInt(v.getTag().toString());
							if (refineKind == 2) {
								// payNum is read once while the chooser is built, so the
								// one-refine prompt and its gold check use the cost shown at that
								// moment.
								final int payNum = getViewInterface()
										.getGoldCost();// 消耗金币
								final int goldRefineCount = GameModel
										.getInstance().getModelDataRoot()
										.getGemRefineModelData().getzsun();

								// Gold refines are capped at 40 a day; getzsun() gives the number
								// already used.
								if (goldRefineCount >= 40) {
									ToastMgr.getInstance().showToast(
											String.format("今日高级炼魂次数已用完"));
									return;
								}

								final MsgDialog msgDialog = MsgDialog
										.getInstance();
								msgDialog.setMessage("请选择高级炼魂次数！");
								msgDialog.openDefineBtnParent();
								// Each of the three options sends 3709 with the item id and a
								// final mode argument: 0 for one refine, 1 for ten, 2 for all.
								msgDialog
										.setDefine1("1次")
										.setOnClickListener(
												new OnClickListener() {

													@Override
													public void onClick(View v) {
														msgDialog.close();
														final MsgDialog dialog = MsgDialog
																.getInstance();
														dialog.setMessage(String
																.format("高级练魂%1$s次，需花费%2$s金币。您确认进行高级炼魂吗？",
																		1, payNum));
														dialog.setConfirm(
																"确定")
																.setOnClickListener(
																		new OnClickListener() {

																			@Override
																			public void onClick(
																					View arg0) {

																				// The balance is checked against the model's gold
																				// before sending; the 13709 handler also reports a
																				// result of 2 as insufficient gold.
																				if (payNum > GameModel
																						.getInstance()
																						.getModelDataRoot()
																						.getPlayerInfoData()
																						.getGold()) {
																					ToastMgr.getInstance()
																							.showToast(
																									"金币不足");
																				} else {
																					dialog.close();
																					// 高级炼魂处理
																					clickedHighAll = false;
																					// clickedHighAll is reset so the reply appears as a
																					// toast and not as the "all" summary dialog.
																					GameMain.getInstance()
																							.sendMsgToServer(
																									ProtocolDefine
																											.makeProtocolMsg(
																													3709,
																													2,
																													_itemId,
																													0),
																									13709);
																				}

																			}
																		});
														dialog.showAuto();
													}
												});
								msgDialog.setDefine2("10次").setOnClickListener(
										new OnClickListener() {

											@Override
											public void onClick(View v) {

												// With a cap of 40, e.g. 35 used leaves 5, which is
												// below 10, so the toast shows and the chooser stays
												// open.
												if ((40 - goldRefineCount) < 10) {
													ToastMgr.getInstance()
															.showToast(
																	"剩余炼魂次数不足！");
													return;
												}
												msgDialog.close();
												final MsgDialog dialog = MsgDialog
														.getInstance();
												dialog.setMessage(String
														.format("高级练魂%1$s次，需花费%2$s金币。您确认进行高级炼魂吗？",
																10,
																getViewInterface()
																		.getGold_10()));
												dialog.setConfirm("确定")
														.setOnClickListener(
																new OnClickListener() {

																	@Override
																	public void onClick(
																			View arg0) {

																		// Unlike payNum, the ten-refine cost is read from
																		// getGold_10() again at confirm time.
																		if (getViewInterface()
																				.getGold_10() > GameModel
																				.getInstance()
																				.getModelDataRoot()
																				.getPlayerInfoData()
																				.getGold()) {
																			ToastMgr.getInstance()
																					.showToast(
																							"金币不足");
																			return;
																		}
																		dialog.close();
																		// 高级炼魂处理
																		clickedHighAll = false;
																		GameMain.getInstance()
																				.sendMsgToServer(
																						ProtocolDefine
																								.makeProtocolMsg(
																										3709,
																										2,
																										_itemId,
																										1),
																						13709);

																	}
																});
												dialog.showAuto();
											}
										});
								msgDialog.setDefine3("全部").setOnClickListener(
										new OnClickListener() {

											@Override
											public void onClick(View v) {
												msgDialog.close();
												final MsgDialog dialog = MsgDialog
														.getInstance();
												dialog.setMessage("    在剩余高级炼魂次数范围内,完成所有满足金币消耗的炼魂次数！您确定要高级炼魂全部次数吗？\n   <font color=\"#ff0000\">(请注意，高级炼魂每10次增加金币消耗量，最高共需要消耗3400金币！)</font>");
												dialog.setConfirm("确定")
														.setOnClickListener(
																new OnClickListener() {

																	@Override
																	public void onClick(
																			View arg0) {
																		dialog.close();
																		// 高级炼魂处理
																		clickedHighAll = true;
																		// This is set together with clickedHighAll = true;
																		// the 13709 handler reads index 0 as the count and
																		// index 1 as the gold.
																		allCountAndGold = getViewInterface()
																				.getGold_all();
																		GameMain.getInstance()
																				.sendMsgToServer(
																						ProtocolDefine
																								.makeProtocolMsg(
																										3709,
																										2,
																										_itemId,
																										2),
																						13709);

																	}
																});
												dialog.showAuto();
											}
										});
								// The chooser is shown only after all three options are wired;
								// each option closes it before going on.
								msgDialog.show();
							} else {
								int legionRefineCount = GameModel
										.getInstance().getModelDataRoot()
										.getGemRefineModelData().getzlun();

								// Merit refines are capped at 30 a day, counted by getzlun().
								if (legionRefineCount >= 30) {
									ToastMgr.getInstance().showToast(
											String.format("今日低级炼魂次数已用完"));
									return;
								}
								final MsgDialog msgDialog = MsgDialog
										.getInstance();
								msgDialog.setMessage("请选择低级炼魂次数！");
								msgDialog.openDefineBtnParent();
								msgDialog
										.setDefine1("1次")
										.setOnClickListener(
												new OnClickListener() {

													@Override
													public void onClick(View v) {
														// 军团功勋是否充足
														int standCost = getViewInterface()
																.getLegionMoneyCost();
														// juntuangongxun stays -1 until the 11727 reply
														// arrives, so before then any cost of zero or more
														// is refused here.
														if (juntuangongxun < standCost) {
															ToastMgr.getInstance()
																	.showToast(
																			String.format("军团功勋不足"));
														} else {
															// 低级炼魂处理
															clickedHighAll = false;
															GameMain.getInstance()
																	.sendMsgToServer(
																			ProtocolDefine
																					.makeProtocolMsg(
																							3709,
																							1,
																							_itemId,
																							0),
																			13709);
															msgDialog.close();
														}
													}
												});
								msgDialog.setDefine2("10次").setOnClickListener(
										new OnClickListener() {

											@Override
											public void onClick(View v) {
												// With a cap of 30, e.g. 25 used leaves 5, so ten
												// refines are refused before any merit check.
												if ((30 - legionRefineCount) < 10) {
													ToastMgr.getInstance()
															.showToast(
																	"剩余炼魂次数不足！");
													return;
												}
												// 军团功勋是否充足
												int standCost = getViewInterface()
														.getLegionMoneyCost();
												// Ten refines need ten times the unit cost, e.g. a
												// cost of 20 needs 200 merit.
												if (juntuangongxun < standCost * 10) {
													ToastMgr.getInstance()
															.showToast(
																	String.format("军团功勋不足"));
												} else {
													// 低级炼魂处理
													clickedHighAll = false;
													GameMain.getInstance()
															.sendMsgToServer(
																	ProtocolDefine
																			.makeProtocolMsg(
																					3709,
																					1,
																					_itemId,
																					1),
																	13709);
													msgDialog.close();
												}
											}
										});
								msgDialog.setDefine3("全部").setOnClickListener(
										new OnClickListener() {

											@Override
											public void onClick(View v) {
												// 低级炼魂处理
												clickedHighAll = false;
												// This sends at once with mode 2, with no confirm
												// step; a result of 1 in the 13709 handler becomes
												// the merit-shortage toast.
												GameMain.getInstance()
														.sendMsgToServer(
																ProtocolDefine
																		.makeProtocolMsg(
																				3709,
																				1,
																				_itemId,
																				2),
																13709);
												msgDialog.close();
											}
										});

								msgDialog.show();
							}
						}
					}
				});
	}

	@Override
	public void onViewDetachedFromWindow() {
		super.onViewDetachedFromWindow();
		// This undoes both binds made in onViewAttachedToWindow, so replies no longer reach
		// BindProcessor while the view is detached.
		_bindManager.unbindAll();
	}

	// 绑定
	private class BindProcessor implements IBindable {
		/**
		 * Returns true unconditionally, so binding validity never depends on view state.
		 */
		@Override
		public boolean isBindValid() {
			return true;
		}

		/** 更新炼魂属性 */
		@BindToMessage(13707)
		public void receive_gem_refineUpdate_resp(Message msg) {
			if (Log.enable) {
				Log.e(TAG, "receive_gem_refineUpdate_resp");
			}
			// Element 0 is the status; only 0 refreshes prices and the shown item.
			int result = ((JSONArray) msg.obj).optInt(0);
			if (result == 0) {
				getViewInterface().updatePrice();
				if (_itemId != -1) {
					getViewInterface().show(_itemId);
				} else {
					// When no item has been chosen, item 7 is shown and also selected, so later
					// refines and level checks target it.
					getViewInterface().show(7);
					_itemId = 7;
				}
			}
		}

		/** 获取军团功勋信息 */
		@BindToMessage(11727)
		public void receiver_legion_shop_update_req(Message msg) {

			JSONArray ja = (JSONArray) msg.obj;
			// A missing status defaults to -1, so such a reply is ignored. Element 1 holds "feat",
			// the merit cached for the one-refine and ten-refine checks.
			if (ja.optInt(0, -1) == 0) {
				JSONObject jo = ja.optJSONObject(1);
				juntuangongxun = jo.optInt("feat");
				getViewInterface().updateJunTuanGongXun(juntuangongxun);
			}
		}

		/** 炼魂结果 */
		@BindToMessage(13709)
		public void receive_gem_upgrade_zhanshouqixie_refining_resp(Message msg) {
			if (Log.enable) {
				Log.e(TAG, "gem_upgrade_zhanshouqixie_refining_resp");
			}
			// <0:炼魂成功
			// 1:军团功勋不足
			// 2:金币不足
			// 其他:非法操作>

			// <circle:暴击级别
			// 0:无暴击
			// 1:小暴击
			// 2:大暴击>
			// <type:类型
			// 1:低级炼魂
			// 其他:高级炼魂>
			// <item:物品id
			// 6:拒马
			// 7:法阵
			// 8:橹盾>
			// <exp:炼魂经验>

			JSONArray ja = (JSONArray) msg.obj;
			// The reply array is read as [result, circle, type, item, exp], matching the notes
			// above.
			int result = ja.optInt(0);
			if (result == 0) {
				String names[] = { "拒马", "法阵", "橹盾" };
				int circle = ja.optInt(1);
				int type = ja.optInt(2);
				int item = ja.optInt(3);
				int exp = ja.optInt(4);

				String typeStr;
				if (type == 1) {
					typeStr = "低级炼魂";
				} else {
					typeStr = "高级炼魂";
				}

				// 是否点击了高级炼魂的“全部”
				if (clickedHighAll) {
					String msgStr = "";
					switch (circle) {
					case 0:
						// item is expected to be 6, 7 or 8; names[item - 6] maps it onto the three
						// names, so any other id throws an index exception.
						msgStr = String.format("%1$s成功，%2$s获得%3$s炼魂经验",
								typeStr, names[item - 6], exp);
						break;
					case 1:
						msgStr = String.format("%1$s小暴击，%2$s获得%3$s炼魂经验",
								typeStr, names[item - 6], exp);
						break;
					case 2:
						msgStr = String.format("%1$s大暴击，%2$s获得%3$s炼魂经验",
								typeStr, names[item - 6], exp);
						break;
					}

					// allCountAndGold is captured from the view when the "全部" request is sent, so the
					// count and gold shown are the client's estimate at that moment, not figures
					// from the reply; only the last reply's crit and experience are appended.
					String summary = String.format(
							"已完成%1$s次高级炼魂，共消耗%2$s金币", allCountAndGold[0],
							allCountAndGold[1]);
					MsgDialog.getInstance().OpenMessage(summary + "," + msgStr);
				} else {
					switch (circle) {
					case 0:
						ToastMgr.getInstance().showToast(
								String.format("%1$s成功，%2$s获得%3$s炼魂经验",
										typeStr, names[item - 6], exp));
						break;
					case 1:
						ToastMgr.getInstance().showToast(
								String.format("%1$s小暴击，%2$s获得%3$s炼魂经验",
										typeStr, names[item - 6], exp));
						break;
					case 2:
						ToastMgr.getInstance().showToast(
								String.format("%1$s大暴击，%2$s获得%3$s炼魂经验",
										typeStr, names[item - 6], exp));
						break;
					}
				}

				// 更新价格
				getViewInterface().updatePrice();
				// The model's level is read after the reply and compared with _oldLevel from click
				// time. The comparison uses _itemId, not the reply's item, and any difference
				// triggers levelUp().
				if (GameModel.getInstance().getModelDataRoot()
						.getGemRefineModelData().getSc()[_itemId].getLv() != _oldLevel) {
					getViewInterface().levelUp();// 升级
				}
			} else if (result == 1) {
				ToastMgr.getInstance()
						.showToast(String.format("军团功勋不足"));
			} else if (result == 2) {
				ToastMgr.getInstance().showToast(String.format("金币不足"));
			} else {
				ToastMgr.getInstance().showToast(String.format("非法操作"));
			}
		}
	}
}
