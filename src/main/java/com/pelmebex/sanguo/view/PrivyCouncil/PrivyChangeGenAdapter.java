/*
 * Feeds the general-picker grid, where each item is a general raw id and each cell shows that
 * general's head image, a frame that marks the cell at PrivyChangeGeneralView.selectedPosition,
 * and the short name of the general's department when the jobs object has an entry for the id.
 * Call setData and setProvydepartmentModel before the grid asks for views, because getCount reads
 * the list and getView reads jobs directly.
 */
package com.pelmebex.sanguo.view.PrivyCouncil;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.model.provyCouncil.ProvyDepartmentModel;
import com.pelmebex.sanguo.rawdata.GeneralHeadImageMgr;
import com.pelmebex.sanguo.rawdata.GeneralRawDataMgr;

import java.util.List;

import org.json.JSONObject;

public class PrivyChangeGenAdapter extends BaseAdapter{
	private Context context = null;
	private LayoutInflater inflater = null;
	private ViewHolder viewHolder = null;
	private List<Integer> arrayList = null;
	private ProvyDepartmentModel provydepartmentModel = null;
	/**
	 * Maps a general raw id, used as a string key, to that general's job index.
	 */
	private JSONObject jobs = null;
	public void setProvydepartmentModel(ProvyDepartmentModel provydepartmentModel,JSONObject jobs){
		this.jobs = jobs;
		this.provydepartmentModel = provydepartmentModel;
	}
	public PrivyChangeGenAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Only the reference is kept, so changes to the list show up on the next notifyDataSetChanged.
	 */
	public void setData(List<Integer> arrayList) {
		this.arrayList = arrayList;
	}
	
	@Override
	public int getCount() {
		return arrayList.size();
	}
	
	@Override
	public Object getItem(int position) {
		return arrayList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}


	/**
	 * Standard holder pattern: a new cell is inflated and its child views are cached in its tag,
	 * and a recycled cell reuses the cached holder, so both paths end with viewHolder pointing at
	 * this cell's views.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.privycouncil_chegen_item, null);
			viewHolder = new ViewHolder();
			viewHolder.itemImage = (ImageView) convertView.findViewById(R.id.privy_changen_item_iv);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.privy_changen_item_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.itemImage.setBackgroundDrawable(new BitmapDrawable(GeneralHeadImageMgr.getInstance().getData(GeneralRawDataMgr.getInstance().getData(arrayList.get(position)).getHeadId())));
		// The frame is set as the image source, which draws over the head image set as background,
		// so only the frame changes with selection.
		int frameRes = R.drawable.general_none;
		if (position == PrivyChangeGeneralView.selectedPosition) {
			frameRes = R.drawable.general_kuan;
		}
		viewHolder.itemImage.setImageResource(frameRes);
		// job index of the general, -1 if not stationed; 7 slots per department
		Integer jobIndex = jobs.optInt(String.valueOf(arrayList.get(position)), -1);
		// Example: job index 15 gives 15 / 7 = 2, so the label is the third name in
		// getDepartmentName.
		if(jobIndex>=0){
			viewHolder.tvName.setText(getDepartmentName(jobIndex/7));
			viewHolder.tvName.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE keeps the label's space in the layout, unlike GONE.
			viewHolder.tvName.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
	
	 /**
	  * Maps department tags 0 to 6 to their short names; any other tag gives an empty string.
	  */
	 public String getDepartmentName(int tag ){
			String name = "";
			switch (tag) {
			case 0:
				name = "摇光";
				break;
			case 1:
				name = "开阳";
				break;
			case 2:
				name = "玉衡";
				break;
			case 3:
				name = "天机";
				break;
			case 4:
				name = "天旋";
				break;
			case 5:
				name = "天权";
				break;
			case 6:
				name = "天枢";
			default:
				break;
			}
			return name;
		}
	
	class ViewHolder{
		ImageView itemImage;
		TextView tvName;
	}
}
