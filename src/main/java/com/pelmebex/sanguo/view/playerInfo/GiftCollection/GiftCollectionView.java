/*
 * Shows a grid of time-limited gift entries and keeps a list of Notice entries that are live by
 * server time. setUserFirstData may store one notice, which is kept at the head of the list.
 * setGiftCollectionModelData rebuilds the list from that notice plus each model entry whose window
 * contains the current server time, then gives the list and the raw array to the adapter. The
 * removal methods drop one entry by index and refresh the adapter, and hasEntries reports whether
 * any entry remains. A touch-down outside the inner layout closes the window.
 */
package com.pelmebex.sanguo.view.playerInfo.GiftCollection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.common.TimeTickTask;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.usrDefineGiftBag.UserDefineGiftCollectionModelData;
import com.pelmebex.sanguo.view.GameViewBase;

import java.util.ArrayList;
import java.util.List;

public class GiftCollectionView extends GameViewBase<IGiftCollection> implements IGiftCollection, TimeTickTask.TimeTickListener
{
	private GridView 				giftcollGV = null;
	private RelativeLayout 			parentlayout = null;
	private GiftCollAdapter 		_adapter = null;
	private boolean					show = false;
	/**
	 * Entry kept across rebuilds: it is set only when its window contains the server time, and
	 * setUserDefineIconGone clears it.
	 */
	private Notice					notice;
	/**
	 * Rebuilt by setGiftCollectionModelData; the remove methods edit it in place and pass it to
	 * the adapter again.
	 */
	private List<Notice> 			list = new ArrayList<Notice>();
	
	private UserDefineGiftCollectionModelData[]	giftCollectionModelData = null;
	
	public GiftCollectionView(Context context)
	{
		super(context);
	}

	public GiftCollectionView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public GiftCollectionView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
	}
	
	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
	}
	
	public void setUserFirstData(Notice notice){
			// Both bounds are inclusive. With server time 100, a notice spanning 100 to 200 is
			// kept; one starting at 101 is ignored, and any earlier notice and list stay as they
			// were.
			if(notice!=null&&GameModel.getInstance().getModelDataRoot().getGameInfoModelData().getCurrentServerTime()>= notice.startStamp&&GameModel.getInstance().getModelDataRoot().getGameInfoModelData().getCurrentServerTime()<=notice.stopStamp){
				this.notice = notice;
				list.clear();
				list.add(notice);
			}
	}

	
	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		giftcollGV=(GridView) findViewById(R.id.gift_collection_gridview);
		parentlayout=(RelativeLayout) findViewById(R.id.gift_collection_layout);
		// The adapter is created here but only attached to the grid on the first
		// setGiftCollectionModelData call.
		_adapter = new GiftCollAdapter(GameMain.getInstance().getActivity());
		this.setController(new GiftCollectionController(this));
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		// Only ACTION_DOWN is checked, by comparing the event's coordinates with the layout's
		// left, right, top and bottom. A down event outside that box passes null to setTeamWindow.
		if(ev.getAction() ==MotionEvent.ACTION_DOWN&&
				(ev.getX()< parentlayout.getLeft()||ev.getX() > parentlayout.getRight()||ev.getY()< parentlayout.getTop()||ev.getY() > parentlayout.getBottom()))
		{
			GameMain.getInstance().getGameStage().setTeamWindow(null, true);	
		}
		return super.onTouchEvent(ev);
	}


	@Override
	public void onTimeTick(long currentServerTime)
	{
	}
	
	@Override
	public void setGiftCollectionModelData(
			UserDefineGiftCollectionModelData[] giftCollectionModelData)
	{
		this.giftCollectionModelData = giftCollectionModelData;
		// The stored notice, if any, goes first, so it comes ahead of model entries.
		if(notice==null){
			list.clear();
		}
		else{	
			list.clear();
			list.add(0, notice);
		}
		// Throws if the array is null. Only entries whose getAot to getAct range contains the
		// current server time (inclusive) become Notices. For example, at time 50 a range of 50 to
		// 60 is kept and a range of 51 to 60 is skipped.
		for(int i=0;i<giftCollectionModelData.length;i++){
			if(GameModel.getInstance().getModelDataRoot().getGameInfoModelData().getCurrentServerTime()>=giftCollectionModelData[i].getAot()&&GameModel.getInstance().getModelDataRoot().getGameInfoModelData().
					getCurrentServerTime()<=giftCollectionModelData[i].getAct()){
				   list.add(new Notice(giftCollectionModelData[i].getAti(),giftCollectionModelData[i].getAot(),giftCollectionModelData[i].getAct(), giftCollectionModelData[i].getAgn()));
			}	 
		}
		 
		_adapter.setNotices(false, list);
		_adapter.setGiftCollectionModelData(giftCollectionModelData);
		// Reattaches the adapter on every call, so the grid reads the new data.
		giftcollGV.setAdapter(_adapter);
		
	}

	@Override
	public void setUserDefineIconGone() {
		for(int i=0;i<list.size();i++){
				   // Removes only the first entry with index 13. It also clears the stored notice,
				   // so later rebuilds no longer put it at the head.
				   if(list.get(i).index==13){
					      list.remove(i);
					      notice = null;
					      break;
				   }
		}
		_adapter.setNotices(false, list);
		_adapter.notifyDataSetChanged();
	}

	@Override
	public void setUserGone(int actionId) {// 移除限时图标
		// Removes only the first entry whose index equals actionId. The stored notice is kept, so
		// a later rebuild adds it again if it was that entry.
		for(int i=0;i<list.size();i++){
			   if(list.get(i).index == actionId){
				      list.remove(i);
				      break;
			   }
		}
		_adapter.setNotices(false, list);
		_adapter.notifyDataSetChanged();
		
	}

	@Override
	public boolean hasEntries() {
		// True when the list holds at least one entry, counting a stored notice.
		boolean b = false;
		if(list.size() > 0){
			b = true;
		}
		return b;
	}
	
}
