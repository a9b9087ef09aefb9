/*
 * Lists venue markers found by a search, each row showing a name and a distance in metres, so the
 * user can switch venue. The constructor sorts the given list in place with
 * ComparatorSearchBuildMark before storing it, so the caller's list is reordered too. setDatas
 * stores a new list without sorting it. Row clicks go to a listener that receives the adapter and
 * the row position, and page is stored for callers but never read inside the adapter.
 */
package com.qh.ydb.adapter;

import android.content.Context;
import android.plus.Log4Trace;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qh.ydb.model.SearchBuildMarkData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ComparatorSearchBuildMark;

import java.util.Collections;
import java.util.List;

import unnamed.SelectBuildMarkClickListener;

/**
 * 建筑搜索切换场馆适配器
 */
public class SearchBuildMarkAdapter extends BaseAdapter {

    private Context context;
    private List<SearchBuildMarkData> datas;

    private int page = 1;

    public static Context getAdapterContext(SearchBuildMarkAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns the raw List type, so callers must cast the elements themselves.
     */
    public static List getAdapterDatas(SearchBuildMarkAdapter adapter) {
        return adapter.datas;
    }

    public SearchBuildMarkAdapter(Context context, List<SearchBuildMarkData> datas) {
        super();
        this.context = context;
        // 排序失败时保留原顺序
        try {
            // The sort changes the order of the passed list itself. A null list or a comparator
            // exception is caught and logged, and the list is then stored in whatever order it is
            // in.
            Collections.sort(datas, new ComparatorSearchBuildMark());
        } catch (Exception e) {
            Log4Trace.show(e);
        }
        this.datas = datas;
    }

    public List<SearchBuildMarkData> getDatas() {
        return datas;
    }

    public void setDatas(List<SearchBuildMarkData> datas) {
        this.datas = datas;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The holder fields are filled only when a row is first inflated; recycled rows get
            // them back from the tag.
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_build_mark, null);

            holder.txtName = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txtDistance = (TextView) convertView.findViewById(R.id.txt_distance);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtName.setText(datas.get(position).getName());
        // The distance is joined to the text as the data returns it, with no rounding or unit
        // change; for example, 350 shows as 距离350米.
        holder.txtDistance.setText("距离" + datas.get(position).getDistance() + "米");

        // 监听事件
        convertView.setOnClickListener(new SelectBuildMarkClickListener(this, position));

        return convertView;
    }

    static class ViewHolder {

        TextView txtName;
        TextView txtDistance;

    }

}
