/*
 * Lets the user pick a city from the region data returned by AreaWheel, sorted by pinyin, indexed
 * by a letter side bar and narrowed by a search box. onCreate loads the data and shows every city.
 * The region search watcher and letter listener both get this activity, while the static
 * applyFilter and getRegionAdapter let other classes run the private filter and read the private
 * adapter.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gzmob.sortlistview.CharacterParser;
import com.gzmob.sortlistview.PinyinComparator;
import com.gzmob.sortlistview.RegionSortAdapter;
import com.gzmob.sortlistview.SideBar;
import com.gzmob.sortlistview.SortModel;
import com.qh.ydb.model.WheelData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.AreaWheel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.RegionLetterChangedListener;
import unnamed.RegionSearchWatcher;

public class LetterWithRegionListActivity extends Activity implements View.OnClickListener {
    Context context = this;
    EditText searchEdit;
    public ListView listView;
    private SideBar sideBar;
    private TextView sideBarHint;
    private RegionSortAdapter adapter;
    private CharacterParser characterParser;
    private ArrayList<SortModel> sortModels = new ArrayList<>();
    private PinyinComparator pinyinComparator;
    ArrayList<WheelData> regionDatas;

    /**
     * A fresh RegionSortAdapter replaces the old one on each filter, so callers read it after
     * filtering rather than keeping an earlier one.
     */
    public static RegionSortAdapter getRegionAdapter(LetterWithRegionListActivity act){
        return act.adapter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("地方标签-城市选择页面");
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("地方标签-城市选择页面");
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_with_region_list);

        searchEdit = (EditText) findViewById(R.id.edit_search_key);
        listView = (ListView) findViewById(R.id.listView);
        sideBar = (SideBar) findViewById(R.id.sidebar);
        sideBarHint = (TextView) findViewById(R.id.textview_sidebar);

        searchEdit.addTextChangedListener(new RegionSearchWatcher(this));

        characterParser = CharacterParser.getInstance();// 实例化汉字转拼音类
        pinyinComparator = new PinyinComparator();

        sideBar.setTextView(sideBarHint);
        sideBar.setOnTouchingLetterChangedListener(new RegionLetterChangedListener(this));

        // 加载地区列表
        regionDatas = AreaWheel.getRegionDatas(context);
        // Starting with an empty key fills the list with every city before the user types
        // anything.
        filterRegions("");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_top_left: // 返回
                this.finish();
                break;
        }
    }

    public static void applyFilter(LetterWithRegionListActivity act, String key){
        act.filterRegions(key);
    }

    private void filterRegions(String key) {
        // Clearing in place keeps a single list object, which is shared with every adapter this
        // method builds.
        sortModels.removeAll(sortModels);
        // Only the entries under each province's getSub list become rows. The province entries
        // themselves are never listed, so the search also matches only those sub-entries.
        for (WheelData province : regionDatas) {
            for (WheelData data : province.getSub()) {
                // A name is kept when it contains key anywhere. Typing one more character can only
                // shrink the list, since each kept name must contain the longer key.
                if (data.getName().indexOf(key) != -1 || key.equals("")) {
                    SortModel sortModel = new SortModel();

                    sortModel.setId(data.getId());
                    sortModel.setName(data.getName());

                    String pinyin = characterParser.getSpelling(data.getName());
                    // Names whose spelling begins outside A to Z, such as with a digit, are
                    // grouped under "#".
                    String sortString = pinyin.substring(0, 1).toUpperCase();

                    if (sortString.matches("[A-Z]")) {
                        // 正则表达式，判断首字母是否是英文字母
                        sortModel.setSortLetters(sortString.toUpperCase());
                    } else {
                        sortModel.setSortLetters("#");
                    }
                    sortModels.add(sortModel);
                }
            }
        }

        // The comparator runs on the finished list, so the new adapter gets its rows already
        // sorted.
        Collections.sort(sortModels, pinyinComparator);
        adapter = new RegionSortAdapter(context, sortModels);
        listView.setAdapter(adapter);
    }
}
