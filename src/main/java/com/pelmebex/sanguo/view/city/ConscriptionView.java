/*
 * Redraws the soldier count on each attach and sets the seek bar to the largest count the player
 * can raise. It hands its buttons and seek bar to the controller and shows the chosen count with
 * its silver cost. All numbers come from the model's conscription data and the player's silver.
 * With no conscription data, the panel keeps what it showed before.
 */
package com.pelmebex.sanguo.view.city;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.mcSubsystem.Conscription;
import com.pelmebex.sanguo.view.GameViewBase;
import com.pelmebex.sanguo.view.common.ToastMgr;

/**
 * 征兵: a child window. The seek bar picks how many soldiers to raise, up to the room under the
 * ceiling and the silver at hand; it starts at the most.
 */
public class ConscriptionView extends GameViewBase<IConscriptionView> implements IConscriptionView
{
	private TextView soldiers, num;
	private SeekBar seekBar;
	private Button confirm, cancel, close;

	public ConscriptionView(Context context)
	{
		super(context);
	}

	public ConscriptionView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		soldiers = (TextView) findViewById(R.id.conscription_soldiers);
		num = (TextView) findViewById(R.id.conscription_num);
		seekBar = (SeekBar) findViewById(R.id.conscription_seek);
		confirm = (Button) findViewById(R.id.conscription_confirm);
		cancel = (Button) findViewById(R.id.conscription_cancel);
		close = (Button) findViewById(R.id.conscription_close);
		setController(new ConscriptionViewController(this));
	}

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Called after super, so the controller's attach hooks have already run when the panel is
		// redrawn.
		showPanel();
	}

	@Override
	public void setCancelBTOnClickListener(OnClickListener listener)
	{
		cancel.setOnClickListener(listener);
	}

	@Override
	public void setConfirmBTOnClickListener(OnClickListener listener)
	{
		confirm.setOnClickListener(listener);
	}

	@Override
	public int conNumber()
	{
		return seekBar.getProgress();
	}

	@Override
	public void setCancelIBClickListener(OnClickListener listener)
	{
		close.setOnClickListener(listener);
	}

	@Override
	public void setSeekBarOnProgressChange(SeekBar.OnSeekBarChangeListener listener)
	{
		seekBar.setOnSeekBarChangeListener(listener);
	}

	@Override
	public void showNumSoldierTV(int n)
	{
		Conscription co = conscription();
		// Cost is n times the unit price; for example, 50 soldiers at price 3 show 150 silver, and
		// with no conscription data the cost shows 0.
		num.setText(String.format("征兵数量：%1$s  消耗银币：%2$s", n, co == null ? 0 : n * co.getPrice()));
	}

	@Override
	public void showConTips(int addNum)
	{
		ToastMgr.getInstance().showToast(String.format("征兵成功，兵力增加%1$s", addNum));
	}

	@Override
	public void showPanel()
	{
		Conscription co = conscription();
		if (co == null)
		{
			return;
		}
		soldiers.setText(String.format("兵力：%1$s/%2$s", co.getSoldierNum(), co.getSoldierMax()));
		// Room under the ceiling, clamped to 0 when soldiers exceed it; for example, 800 of 1000
		// gives 200.
		int most = Math.max(0, co.getSoldierMax() - co.getSoldierNum());
		// A price of zero or less leaves silver out of the bound and avoids dividing by zero. With
		// price 3 and 500 silver, integer division gives 166, so most becomes min(200, 166) = 166.
		if (co.getPrice() > 0)
		{
			most = Math.min(most, GameModel.getInstance().getModelDataRoot().getPlayerInfoData().getSilver() / co.getPrice());
		}
		seekBar.setMax(most);
		seekBar.setProgress(most);
		// A range of zero disables confirm.
		confirm.setEnabled(most > 0);
		showNumSoldierTV(seekBar.getProgress());
	}

	private Conscription conscription()
	{
		return GameModel.getInstance().getModelDataRoot().getMcSubSystemModelData().getConscriptionData();
	}
}
