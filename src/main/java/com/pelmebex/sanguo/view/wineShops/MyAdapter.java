/*
 * Feeds a list view with one row per general raw id, showing the general's colored name and a
 * recruited or not-recruited label. setAdapterData supplies the ids to show and a list of General
 * objects. getView searches that list for each id: a match marks the row recruited, and otherwise
 * the name is taken from GeneralRawDataMgr. The row whose index equals
 * WineGeneralAdvancedView.adapostion gets the pressed background.
 */
package com.pelmebex.sanguo.view.wineShops;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.model.general.General;
import com.pelmebex.sanguo.rawdata.GeneralRawDataMgr;
import com.pelmebex.sanguo.rawdata.common.GeneralRaw;

import java.util.List;

public class MyAdapter extends BaseAdapter {
    private Context context = null;
    private List<General> _listGen = null;
    private List<Integer> _listId = null;
    private LayoutInflater _inflater = null;

    public MyAdapter(Context context) {
        this.context = context;
        this._inflater = LayoutInflater.from(this.context);
    }

    /**
     * Both lists are stored by reference, not copied, and nothing here calls notifyDataSetChanged,
     * so a caller that swaps data on a shown list has to trigger the redraw. This must run before
     * the list view asks for getCount.
     */
    public void setAdapterData(List<Integer> _listId, List<General> _listGen) {
        this._listId = _listId;
        this._listGen = _listGen;
    }

    @Override
    public int getCount() {
        // The row count comes from the id list alone; the General list is only searched per row,
        // so it may be shorter.
        return _listId.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed raw id, not a General.
        return _listId.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids change if the id list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // A row is inflated only when no recycled view is passed in; recycled rows carry their
        // ViewHolder in the tag, which spares the findViewById calls.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = _inflater.inflate(R.layout.wine_genlist_item, null);
            viewHolder.winegen_tvName = (TextView) view.findViewById(R.id.winegen_tvName);
            viewHolder.winegen_tvstate = (TextView) view.findViewById(R.id.winegen_tvstate);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        boolean selection = false;
        // The selection comes from a static field, so every instance of this adapter shares it;
        // when adapostion is 2, only row 2 is highlighted.
        if (i == WineGeneralAdvancedView.adapostion) {
            selection = true;
        } else {
            selection = false;
        }
        // The background is set on every call, because a recycled row may still carry the pressed
        // state of its previous position.
        view.setBackgroundResource(selection ? R.drawable.btn_1_down : R.drawable.btn_1);
        General gen = getGeneralByRawId(_listId.get(i));
        if (gen != null) {
            viewHolder.winegen_tvName.setText(Html.fromHtml(gen.getGeneralRaw().getColorName()));
            viewHolder.winegen_tvstate.setText(Html.fromHtml("<font color='#ce3f2c'>（已招募）</font>"));
        } else {
            GeneralRaw genRaw = GeneralRawDataMgr.getInstance().getData(_listId.get(i));
            viewHolder.winegen_tvName.setText(Html.fromHtml(genRaw.getColorName()));
            viewHolder.winegen_tvstate.setText(Html.fromHtml("<font color='#60b83a'>（未招募）</font>"));
        }
        return view;
    }

    class ViewHolder {
        public TextView winegen_tvName = null;
        public TextView winegen_tvstate = null;
    }


    /**
     * Linear search where the first match wins, so duplicate raw ids resolve to the earliest
     * General. Returns null when no General has raw id Rid.
     */
    private General getGeneralByRawId(int Rid) {
        General genModel = null;
        for (General gen : _listGen) {
            if (gen.getRawId() == Rid) {
                genModel = gen;
                break;
            }
        }
        return genModel;
    }
}
