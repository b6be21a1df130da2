/*
 * Drives the legion warpath city screen. On attach it binds an inner processor to the military
 * order count ("pi.jl"), its cool-down ("cd.jl") and reply messages. It then fills the view from
 * the model's current values, wires the clear-cool-down button, and asks the server for the crops
 * with 1731, which 11731 answers. The bound handlers push model changes into the view and turn
 * reply codes into toasts; detaching unbinds them.
 */
package com.pelmebex.sanguo.view.warpath.legions;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelmebex.lib.bind.BindToData;
import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.cd.CdInfo;
import com.pelmebex.sanguo.view.GameViewControllerBase;
import com.pelmebex.sanguo.view.common.MsgDialog;
import com.pelmebex.sanguo.view.common.ToastMgr;

import org.json.JSONArray;

/**
 * 军团征战城: 军令、军令冷却、军团攻略
 */
public class WarpathCityController extends GameViewControllerBase<IWarpathCityView> {

	private BindProcessor _bindProcessor;
	private BindManager _bindManager;

	public WarpathCityController(IWarpathCityView viewInterface) {
		super(viewInterface);
		_bindProcessor = new BindProcessor();
		// The processor must exist before the manager that is built around it.
		_bindManager = new BindManager(_bindProcessor);
	}

	@Override
	public void onViewAttachedToWindow() {
		super.onViewAttachedToWindow();
		_bindManager.bindIBindableToData(_bindProcessor);
		_bindManager.bindIBindableToMessage(_bindProcessor);

		CdInfo cd = GameModel.getInstance().getModelDataRoot().getCdModelData().getJunlingCd();
		Bundle bundle = new Bundle();
		bundle.putInt("Junling", GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getJunling());
		bundle.putLong("cdFT", cd.getFinishTime());
		bundle.putBoolean("cdIL", cd.isLocked());
		// Seeds the view with the current values; later changes arrive through the pi.jl and cd.jl
		// bindings.
		getViewInterface().setPlayerDetail(bundle);

		getViewInterface().setClearButtonOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read at tap time, so the dialog quotes the cost as it stands then; final so the
				// confirm listener can use it.
				final int price = getViewInterface().getJunLingCD();
				final MsgDialog dialog = MsgDialog.getInstance();
				dialog.setMessage(String.format("主公，您确定花费%1$s金币清除军令冷却时间吗？", price));
				dialog.setConfirm("确定").setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Closed before the gold check, so the box goes away whether or not the
						// request is sent.
						dialog.close();
						// Gold is checked on the client first; the server can still answer 1 for
						// too little gold.
						if (price > GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getGold()) {
							ToastMgr.getInstance().showToast("金币不足");
							return;
						}
						// While a 10404 reply is still awaited this sends nothing, so a second
						// confirm before the answer does not ask twice.
						GameMain.getInstance().sendMsgToServerCheckWaiting(ProtocolDefine.makeProtocolMsg(404), 10404);
					}
				});
				dialog.setCancel("取消").setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.close();
					}
				});
				dialog.showAuto();
			}
		});

		// 军团攻略: 各征战地图已攻下的军团成员数
		GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(1731), 11731);
	}

	@Override
	public void onViewDetachedFromWindow() {
		super.onViewDetachedFromWindow();
		_bindManager.unbindAll();
	}

	private class BindProcessor implements IBindable {
		@Override
		public boolean isBindValid() {
			return true;
		}

		@BindToData("pi.jl")
		public void updateJunLing(int oldVal, int newVal, Object[] key) {
			getViewInterface().updateJunLing(newVal);
		}

		@BindToData("cd.jl")
		public void updateJunLingCd(CdInfo oldVal, CdInfo newVal, Object[] key) {
			getViewInterface().updateJunLingCd(newVal);
		}

		@BindToMessage(11731)
		public void receive_legion_warpath_crops_resp(Message msg) {
			JSONArray ja = (JSONArray) msg.obj;
			// Only code 0 hands the crops, element 1 of the reply, to the view.
			if (ja.optInt(0) == 0) {
				getViewInterface().setCropsData(ja.optJSONArray(1));
			}
		}

		/** 购买军令 */
		@BindToMessage(10401)
		public void receive_buy_junling_resp(Message msg) {
			JSONArray ja = (JSONArray) msg.obj;
			// Every code other than 0, 2 and 3, unknown ones included, shows the limit toast.
			switch (ja.optInt(0)) {
			case 0:
				ToastMgr.getInstance().showToast("购买军令成功");
				break;
			case 2:
				ToastMgr.getInstance().showToast("金币不足");
				break;
			case 3:
				ToastMgr.getInstance().showToast("可购买军令数量不足！");
				break;
			default:
				ToastMgr.getInstance().showToast("军令已达上限");
				break;
			}
		}

		/** 清除军令冷却 */
		@BindToMessage(10404)
		public void receive_clear_junling_cd_resp(Message msg) {
			JSONArray ja = (JSONArray) msg.obj;
			// Code 1 means too little gold; every code other than 0 and 1 reports that there was
			// no cool-down.
			switch (ja.optInt(0)) {
			case 0:
				ToastMgr.getInstance().showToast("军令冷却已清除");
				break;
			case 1:
				ToastMgr.getInstance().showToast("金币不足");
				break;
			default:
				ToastMgr.getInstance().showToast("军令没有冷却");
				break;
			}
		}
	}
}
