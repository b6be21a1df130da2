/*
 * Renders general raw ids as list rows, each with a colored name and a recruited or not-recruited
 * label. The highlighted row follows the static WineGeneralDropView.adapostion_drop.
 * setAdapterData provides the ids and the General objects, and getView looks each id up among
 * those Generals. When no General matches, the name falls back to GeneralRawDataMgr.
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

public class MyAdapterDrop extends BaseAdapter {
    private Context context = null;
    private List<General> _listGen = null;
    private List<Integer> _listId = null;
    private LayoutInflater _inflater = null;

    public MyAdapterDrop(Context context) {
        this.context = context;
        this._inflater = LayoutInflater.from(this.context);
    }

    /**
     * Keeps both lists by reference. No redraw is requested here, and it must be called before
     * getCount is used.
     */
    public void setAdapterData(List<Integer> _listId, List<General> _listGen) {
        this._listId = _listId;
        this._listGen = _listGen;
    }

    @Override
    public int getCount() {
        // Rows follow _listId; _listGen is only consulted while a row is drawn.
        return _listId.size();
    }

    @Override
    public Object getItem(int i) {
        return _listId.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // Recycled rows reuse the ViewHolder kept in their tag; only a fresh row is inflated and
        // searched for its two TextViews.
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
        // Static state shared by every instance: with adapostion_drop at 0, only the first row
        // shows the pressed background.
        if (i == WineGeneralDropView.adapostion_drop) {
            selection = true;
        } else {
            selection = false;
        }
        // The background is reset in both cases so a recycled row cannot keep a stale highlight.
        view.setBackgroundResource(selection ? R.drawable.btn_1_down : R.drawable.btn_1);
        // A match means the row shows the recruited label with the General's own raw name.
        // Otherwise the bare id is resolved through GeneralRawDataMgr and shown as not recruited.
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
     * Returns the first General whose raw id equals Rid, or null; each lookup scans the whole list
     * in the worst case.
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
