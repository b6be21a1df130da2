/*
 * Shows the counts of defence, attack and win boxes from the boxes model, and hands the controller
 * the box buttons, the gold checkboxes and the cool-down label. While attached, it ticks with the
 * game clock. Each tick compares the camp's box time with the server time: a running lock shows a
 * countdown, and a lock whose time has passed makes one camp request (5802). The next such request
 * can only come after a running cool-down has been seen again.
 */
package com.pelmebex.sanguo.view.castle.box;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.common.Common;
import com.pelmebex.sanguo.common.TimeTickTask;
import com.pelmebex.sanguo.message.ProtocolDefine;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.castle.BoxesModelData;
import com.pelmebex.sanguo.model.castle.CampModelData;
import com.pelmebex.sanguo.view.GameViewBase;

/**
 * 城堡宝箱: the root of castle_box. The defence, attack and win boxes with their counts, the gold
 * options of the first two, and the attack box's cool-down, which a tap clears for gold.
 */
public class BoxView extends GameViewBase<IBoxView> implements IBoxView, TimeTickTask.TimeTickListener
{
	private TextView defNum, atkNum, winNum, atkTime;
	private Button defBtn, atkBtn, winBtn;
	private CheckBox defGold, atkGold;
	/** Set once a cool-down seen running has run out and the camp has been asked for again. */
	private boolean reread = false;

	public BoxView(Context context)
	{
		super(context);
	}

	public BoxView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		defNum = (TextView) findViewById(R.id.box_def_num);
		atkNum = (TextView) findViewById(R.id.box_atk_num);
		winNum = (TextView) findViewById(R.id.box_win_num);
		atkTime = (TextView) findViewById(R.id.box_atk_time);
		defBtn = (Button) findViewById(R.id.box_def_btn);
		atkBtn = (Button) findViewById(R.id.box_atk_btn);
		winBtn = (Button) findViewById(R.id.box_win_btn);
		defGold = (CheckBox) findViewById(R.id.box_def_gold);
		atkGold = (CheckBox) findViewById(R.id.box_atk_gold);
		setController(new BoxViewController(this));
	}

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Ticks only reach the view while it is attached, and the detach handler removes the
		// listener, so a closed panel stops drawing and stops sending camp requests.
		GameMain.getInstance().addTimeTickListener(this);
	}

	@Override
	public void onDetachedFromWindow()
	{
		GameMain.getInstance().removeTimeTickListener(this);
		super.onDetachedFromWindow();
	}

	@Override
	public void setDefBoxOnClickListener(OnClickListener listener)
	{
		defBtn.setOnClickListener(listener);
	}

	@Override
	public int getDefBoxNum()
	{
		return boxes().getDefBoxNum();
	}

	@Override
	public int isUseGold()
	{
		return defGold.isChecked() ? 1 : 0;
	}

	@Override
	public void setAtkBoxOnClickListener(OnClickListener listener)
	{
		atkBtn.setOnClickListener(listener);
	}

	@Override
	public int getAtkBoxNum()
	{
		return boxes().getAtkBoxNum();
	}

	@Override
	public int isUseMobilizeGold()
	{
		return atkGold.isChecked() ? 1 : 0;
	}

	@Override
	public void setWinBoxOnClickListener(OnClickListener listener)
	{
		winBtn.setOnClickListener(listener);
	}

	@Override
	public int getWinBoxNum()
	{
		return boxes().getWinBoxNum();
	}

	@Override
	public void setAtkBoxTimeOnClickListener(OnClickListener listener)
	{
		atkTime.setOnClickListener(listener);
	}

	@Override
	public void updateAll()
	{
		defNum.setText("防守宝箱：" + getDefBoxNum());
		atkNum.setText("进攻宝箱：" + getAtkBoxNum());
		winNum.setText("胜利宝箱：" + getWinBoxNum());
		// Runs the tick at once with the model's server time, so the cool-down is drawn right away
		// rather than on the next tick.
		onTimeTick(GameModel.getInstance().getModelDataRoot().getGameInfoModelData().getCurrentServerTime());
	}

	/** The cool-down shows, and can be tapped, only while it runs. */
	@Override
	public void onTimeTick(long currentServerTime)
	{
		CampModelData camp = GameModel.getInstance().getModelDataRoot().getCastleCampModelData();
		// left is multiplied by 1000 before formatting; for example, a box time of 1060 at server
		// time 1000 gives left 60, passed on as 60000.
		long left = camp.getBoxesTime() - currentServerTime;
		if (camp.isBoxesLock() && left > 0)
		{
			atkTime.setText("冷却：" + Common.ReciprocalTime(left * 1000));
			atkTime.setVisibility(View.VISIBLE);
			// A running cool-down rearms the one-shot camp request for when it next runs out.
			reread = false;
			return;
		}
		atkTime.setVisibility(View.GONE);
		// The lock is still set though its time is up; the flag keeps this to one request until a
		// running cool-down is seen again, and an unlocked camp sends nothing.
		if (camp.isBoxesLock() && !reread)
		{
			// The cool-down ran out: the camp is read again for the lock to be lifted.
			reread = true;
			GameMain.getInstance().sendMsgToServer(ProtocolDefine.makeProtocolMsg(5802), 15802);
		}
	}

	private BoxesModelData boxes()
	{
		return GameModel.getInstance().getModelDataRoot().getCastleBoxesModelData();
	}
}
