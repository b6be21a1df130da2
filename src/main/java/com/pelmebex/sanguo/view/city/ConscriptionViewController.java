/*
 * Runs the conscription pop-up: when its view attaches, it binds an inner processor for server
 * replies and model-data changes, and wires the view's buttons and seek bar. Confirm sends a
 * conscription request with the chosen count. The reply handler and two data-change handlers
 * redraw the panel through showPanel. Both cancel controls clear the game stage's child window,
 * and detaching the view drops every binding.
 */
package com.pelmebex.sanguo.view.city;

import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import com.pelmebex.lib.bind.BindToData;
import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.mcSubsystem.Conscription;
import com.pelmebex.sanguo.view.GameViewControllerBase;

import org.json.JSONArray;

public class ConscriptionViewController extends GameViewControllerBase<IConscriptionView>
{
	/**
	 * One processor serves both kinds of binding; it is handed to the BindManager here and
	 * registered again on every attach.
	 */
	private BindProcessor	_bindProcessor	= new BindProcessor();
	private BindManager		_bindManager	= new BindManager(_bindProcessor);

	public ConscriptionViewController(IConscriptionView viewInterface)
	{
		super(viewInterface);

	}

	@Override
	public void onViewDetachedFromWindow()
	{
		// Counterpart to the bind calls in onViewAttachedToWindow; each attach binds afresh, so
		// bindings and attachment stay paired.
		_bindManager.unbindAll();
	}

	@Override
	public void onViewAttachedToWindow()
	{
		super.onViewAttachedToWindow();

		_bindManager.bindIBindableToData(_bindProcessor);
		_bindManager.bindIBindableToMessage(_bindProcessor);

		GameModel.getInstance().getModelDataRoot().getMcSubSystemModelData().getConscriptionData();
		super.onViewAttachedToWindow();

		getViewInterface().setCancelBTOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Passing null as the child window closes this pop-up; the close icon below does
				// the same.
				GameMain.getInstance().getGameStage().setChildWindow(null, true);

			}
		});
		getViewInterface().setConfirmBTOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				// Sends request 1301 with the count chosen in the view; the reply arrives as
				// message 11301 and is handled by receive_conscription_conscript.
				GameMain.getInstance().sendMsgToServerCheckWaiting(ProtocolDefine.makeProtocolMsg(1301, getViewInterface().conNumber()),
						11301);

			}
		});

		getViewInterface().setCancelIBClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				GameMain.getInstance().getGameStage().setChildWindow(null, true);

			}
		});

		getViewInterface().setSeekBarOnProgressChange(new SeekBar.OnSeekBarChangeListener()
		{

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{

				// The raw seek bar progress is shown as the soldier count, with no scaling.
				getViewInterface().showNumSoldierTV(progress);
			}
		});

	}

	private class BindProcessor implements IBindable
	{

		@Override
		public boolean isBindValid()
		{
			return true;
		}

		@BindToMessage(11301)
		public void receive_conscription_conscript(Message msg)
		{
			JSONArray ja = (JSONArray) msg.obj;
			// optInt returns 0 for a missing index, so an empty array reads as success with 0
			// soldiers added and still shows the tips.
			int result = ja.optInt(0);
			int added = ja.optInt(1);
			// Any non-zero result is ignored here, and the panel is not refreshed.
			if (result == 0)
			{
				getViewInterface().showConTips(added);
				getViewInterface().showPanel();
				if (Log.enable)
					Log.i("addActiveGenSolder", "addActiveGenSolder=" + added);

			}

		}

		@BindToData("ms.co")
		public void update_mcSubSystem_conscription(Conscription oldValue, Conscription newValue, Object[] locateKeys)
		{
			
			if (Log.enable)
				Log.e("ConscriptionViewController", "update_mcSubSystem_conscription ");
			// Old and new values are unused: any change to either bound key redraws the whole
			// panel.
			getViewInterface().showPanel();

		}

		@BindToData("sc.scl")
		public void update_general_scienceList(short[] oldValue, short[] newValue, Object[] locateKeys)
		{
			if (Log.enable)
				Log.e("ScienceController", "update_general_scienceList newValue.size() : " + newValue.length);
			getViewInterface().showPanel();

		}

	}
}
