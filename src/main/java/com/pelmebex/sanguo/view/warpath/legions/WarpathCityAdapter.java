/*
 * Fills a grid of plain text cells, one for each WarpathCropNameModel in the list. Each cell shows
 * the map's name over the number of legion members who took it. That number comes from the
 * peopleNum array, matched on id. The list and the array are set through separate setters.
 */
package com.pelmebex.sanguo.view.warpath.legions;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.sanguo.R;

import java.util.HashMap;
import java.util.List;

/**
 * The crops grid: one cell a warpath map the player has passed, with the legion members who took it.
 */
public class WarpathCityAdapter extends BaseAdapter {

	private final Context context;
	private List<WarpathCropNameModel> list;
	private WarpathCropModel[] peopleNum;
	/** The view's crop rows (it clears them when the crops change). */
	private List<HashMap<String, String>> cropsList;

	public WarpathCityAdapter(Context context) {
		this.context = context;
	}

	public void setList(List<WarpathCropNameModel> list) {
		this.list = list;
	}

	public void setPeopleNum(WarpathCropModel[] peopleNum) {
		this.peopleNum = peopleNum;
	}

	public void setCropsList(List<HashMap<String, String>> cropsList) {
		this.cropsList = cropsList;
	}

	@Override
	public int getCount() {
		// A null list gives an empty grid.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled TextView is reused; anything else is replaced by a new cell.
		TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		cell.setGravity(Gravity.CENTER);
		cell.setTextColor(context.getResources().getColor(R.color.panel_text));
		WarpathCropNameModel crop = list.get(position);
		// E.g. a map named A with id 7 and a peopleNum entry of id 7, num 3 shows A, a new line,
		// then 3人.
		cell.setText(crop.getName() + "\n" + people(crop.getId()) + "人");
		return cell;
	}

	/**
	 * Linear search: the first entry with a matching id wins; a null array or no match counts as
	 * 0.
	 */
	private int people(int id) {
		if (peopleNum != null) {
			for (WarpathCropModel m : peopleNum) {
				if (m.getId() == id) {
					return m.getNum();
				}
			}
		}
		return 0;
	}
}
