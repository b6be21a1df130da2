/*
 * Lists general evolutions, one row per general raw id. Each row shows the source general's name,
 * the name of the evolution target from WineGenEvolutionRawMgr, a map name from GameStepDefine for
 * the entry's gs value, and an underlined compare link. Tapping the link posts message -8201 with
 * the row's id to the main thread, where WineEvolutionController hands it to its view.
 */
package com.pelmebex.sanguo.view.wineShops;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.message.MessageFactory;
import com.pelmebex.sanguo.model.general.WineGenEvolutionData;
import com.pelmebex.sanguo.model.general.WineGenEvolutionRawMgr;
import com.pelmebex.sanguo.model.playerInfo.GameStepDefine;
import com.pelmebex.sanguo.rawdata.GeneralRawDataMgr;

import java.util.List;

public class WineEvolutionListAdapter extends BaseAdapter {
    private LayoutInflater _inflater = null;
    private Context context = null;
    private List<Integer> list = null;

    public WineEvolutionListAdapter(Context context) {
        this.context = context;
        this._inflater = LayoutInflater.from(this.context);
    }

    /**
     * Only keeps the reference and does not notify the list view. It must be set before getCount
     * is called.
     */
    public void setData(List<Integer> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position is used as the item id.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // New rows are inflated once and keep their four TextViews in a ViewHolder tag for reuse.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = _inflater.inflate(R.layout.wine_evolution_item, null);
            viewHolder.wine_evolution_item_one = (TextView) view.findViewById(R.id.wine_evolution_item_one);
            viewHolder.wine_evolution_item_two = (TextView) view.findViewById(R.id.wine_evolution_item_two);
            viewHolder.wine_evolution_item_three = (TextView) view.findViewById(R.id.wine_evolution_item_three);
            viewHolder.wine_evolution_item_four = (TextView) view.findViewById(R.id.wine_evolution_item_four);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Each id is looked up in both raw managers. For example, id 12 whose evolution data has
        // target 34 shows general 12's name in column one and general 34's name in column two.
        WineGenEvolutionData _WineGenEvolutionData = WineGenEvolutionRawMgr.getInstance().getData(list.get(i));
        viewHolder.wine_evolution_item_one.setText(Html.fromHtml(GeneralRawDataMgr.getInstance().getData(list.get(i)).getName()));
        viewHolder.wine_evolution_item_two.setText(Html.fromHtml(GeneralRawDataMgr.getInstance().getData(WineGenEvolutionRawMgr.getInstance().getData(list.get(i)).getTarget()).getName()));
        // Plain text, unlike the two HTML-parsed name columns.
        viewHolder.wine_evolution_item_three.setText(GameStepDefine.getCompletedMapName(_WineGenEvolutionData.getGs()));
        viewHolder.wine_evolution_item_four.setText(Html.fromHtml("<u>对比查看</u>"));
        // A new listener is set on every bind, replacing the one a recycled row held, so the tap
        // belongs to the row's current position i.
        viewHolder.wine_evolution_item_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // list is read at click time, so if setData swapped the list meanwhile, the id at
                // position i of the new list is sent.
                GameMain.getInstance().sendMsgToMainThread(MessageFactory.createMessage(-8201, list.get(i)));
            }
        });
        return view;
    }

    class ViewHolder {
        public TextView wine_evolution_item_one = null;
        public TextView wine_evolution_item_two = null;
        public TextView wine_evolution_item_three = null;
        public TextView wine_evolution_item_four = null;
    }
}
