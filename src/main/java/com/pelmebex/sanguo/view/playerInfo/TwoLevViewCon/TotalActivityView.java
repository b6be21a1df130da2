/*
 * A floating panel that lists the running events in a grid. The adapter reads TotalEventData.list
 * for the order and looks each index up in noticeList for the EventNotice to draw. While attached,
 * the view is bound to the update messages, and each message only makes the grid re-read the data.
 * setXY places the panel, clamped in onLayout. A tap on the backdrop, or on an event that has a
 * screen, clears the team window.
 */
package com.pelmebex.sanguo.view.playerInfo.TwoLevViewCon;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.view.playerInfo.EventType;

/**
 * 全民活动界面: the running events of TotalEventData, in its order, each with its name ("A_B" on two
 * lines) and a mark while it flashes. It is refreshed whenever the events change (-223, -224,
 * -226). Tapping an event opens its screen where this client holds one.
 */
public class TotalActivityView extends FrameLayout implements IBindable {

	private View panel;
	private int x, y;
	private GridView grid;
	private final BindManager bindManager = new BindManager(this);
	private final BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return TotalEventData.list.size();
		}

		@Override
		public Object getItem(int position) {
			// The position picks an event index from list, which is then looked up in noticeList.
			return TotalEventData.noticeList.get(TotalEventData.list.get(position));
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Recycled rows are reused as they are, but every field below is set on each call
				// so no old value shows.
				convertView = inflate(getContext(), R.layout.player_total_activity_item, null);
			}
			EventNotice notice = (EventNotice) getItem(position);
			// "A_B" fills two lines and "A" leaves the second one empty. A null name hides both
			// lines, and anything after a second "_" is not shown.
			String[] name = (notice.name == null ? "" : notice.name).split("_");
			setText(convertView, R.id.totalactivity_item_part1_Name, R.id.totalactivity_item_prat1_NameBack, name[0]);
			setText(convertView, R.id.totalactivity_item_part2_Name, R.id.totalactivity_item_prat2_NameBack, name.length > 1 ? name[1] : "");
			convertView.findViewById(R.id.totalactivity_item_image).setBackgroundResource(R.drawable.user_define_gift_bag01);
			convertView.findViewById(R.id.totalactivity_item_flash).setVisibility(notice.isFlash ? View.VISIBLE : View.GONE);
			return convertView;
		}
	};

	public TotalActivityView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private static void setText(View item, int id, int backId, String text) {
		((TextView) item.findViewById(id)).setText(text);
		((TextView) item.findViewById(backId)).setText(text);
		// Each line is drawn twice, as text and as a backing copy, and both hide when the text is
		// empty.
		item.findViewById(id).setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
		item.findViewById(backId).setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		panel = findViewById(R.id.total_activity_panel);
		grid = (GridView) findViewById(R.id.total_activity_grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				open(TotalEventData.list.get(position));
			}
		});
		// A touch beside the panel closes it.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				GameMain.getInstance().getGameStage().setTeamWindow(null, true);
			}
		});
	}

	/** Places the panel at the entrance's position, as far as it stays inside the window. */
	public void setXY(int x, int y) {
		this.x = x;
		this.y = y;
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Clamping comes after super.onLayout because it needs the laid-out widths of both views.
		super.onLayout(changed, left, top, right, bottom);
		// With an 800-wide view and a 300-wide panel, x=600 becomes 500 and x=-20 becomes 0. A
		// panel wider than the view stays at 0.
		panel.setTranslationX(Math.max(0, Math.min(x, getWidth() - panel.getWidth())));
		panel.setTranslationY(Math.max(0, Math.min(y, getHeight() - panel.getHeight())));
	}

	/** The screens of the recharge activity (-4600), recharge ranking (-6700) and cross-server donation (-8500). */
	private void open(int index) {
		int what;
		switch (index) {
		case EventType.RECHARGE_ACTIVITY:
			what = -4600;
			break;
		case EventType.RECHARGE_RANKLIST:
			what = -6700;
			break;
		case EventType.SPAN_NET_DONATE:
			what = -8500;
			break;
		default:
			// Other event types have no screen here, so the tap does nothing and the panel stays
			// open.
			return;
		}
		GameMain.getInstance().getGameStage().setTeamWindow(null, true);
		GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(what));
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		bindManager.bindIBindableToMessage(this);
		// Refreshes once here, since events may have changed while the view was detached and no
		// message reached it.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops messages from refreshing a view that is no longer shown.
		bindManager.unbindAll();
	}

	@Override
	public boolean isBindValid() {
		// Always valid; the binding's life is bounded by attach and detach instead.
		return true;
	}

	@BindToMessage(-223)
	public void receive_total_activity_update(Message msg) {
		adapter.notifyDataSetChanged();
	}

	@BindToMessage(-224)
	public void receive_total_activity_event_update(Message msg) {
		adapter.notifyDataSetChanged();
	}

	@BindToMessage(-226)
	public void receive_total_activity_notice(Message msg) {
		adapter.notifyDataSetChanged();
	}
}
