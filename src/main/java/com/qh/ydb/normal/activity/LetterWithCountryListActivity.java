/*
 * Lists the countries passed in by the caller, sorted by pinyin, indexed by a letter side bar and
 * narrowed by a search box. onCreate reads the "datas" extra and shows the full list. The search
 * watcher and side bar listener both get this activity, and the static applyFilter and
 * getCountryAdapter let other classes reach the private filter method and adapter. Each filter
 * builds a new adapter, so the adapter must be fetched again after every filter call.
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
import com.gzmob.sortlistview.CountrySortAdapter;
import com.gzmob.sortlistview.PinyinComparator;
import com.gzmob.sortlistview.SideBar;
import com.gzmob.sortlistview.SortModel;
import com.qh.ydb.model.WheelData;
import com.qh.ydb.normal.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.CountryLetterChangedListener;
import unnamed.CountrySearchWatcher;

public class LetterWithCountryListActivity extends Activity implements View.OnClickListener {
    Context context = this;
    EditText searchEdit;
    public ListView listView;
    private SideBar sideBar;
    private TextView sideBarHint;
    private CountrySortAdapter adapter;
    private CharacterParser characterParser;
    private ArrayList<SortModel> sortModels = new ArrayList<>();
    private PinyinComparator pinyinComparator;
    ArrayList<WheelData> countries;

    /**
     * Returns whichever adapter the latest filter call installed; an adapter taken earlier no
     * longer backs the list.
     */
    public static CountrySortAdapter getCountryAdapter(LetterWithCountryListActivity act){
        return act.adapter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("手机注册-国家区号页面");
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("手机注册-国家区号页面");
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_with_country_list);

        searchEdit = (EditText) findViewById(R.id.edit_search_key);
        listView = (ListView) findViewById(R.id.listView);
        sideBar = (SideBar) findViewById(R.id.sidebar);
        sideBarHint = (TextView) findViewById(R.id.textview_sidebar);

        searchEdit.addTextChangedListener(new CountrySearchWatcher(this));

        characterParser = CharacterParser.getInstance();// 实例化汉字转拼音类
        pinyinComparator = new PinyinComparator();

        sideBar.setTextView(sideBarHint);
        sideBar.setOnTouchingLetterChangedListener(new CountryLetterChangedListener(this));

        //加载国家列表
        countries = (ArrayList<WheelData>) getIntent().getSerializableExtra("datas");
        // An empty key keeps every entry, so the screen opens with the whole list. The "datas"
        // extra must be present, because the loop reads it without a null check.
        filterCountries("");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_top_left: // 返回
                this.finish();
                break;
        }
    }

    public static void applyFilter(LetterWithCountryListActivity act, String key){
        act.filterCountries(key);
    }

    /**
     * Rebuilds the list from countries, keeping names that contain key, grouped under the first
     * pinyin letter.
     */
    private void filterCountries(String key) {
        // Empties the shared list in place; the same list object is handed to each new adapter.
        sortModels.removeAll(sortModels);
        for (WheelData data : countries) {
            // Matching is a plain, case-sensitive substring test on the name: key "an" keeps
            // "Japan" but drops "Chile".
            if (data.getName().indexOf(key) != -1 || key.equals("")) {
                SortModel sortModel = new SortModel();

                sortModel.setId(data.getId());
                sortModel.setName(data.getName());

                String pinyin = characterParser.getSpelling(data.getName());
                // Only the first pinyin character is used: a spelling starting with "z" gives
                // section "Z", while one starting with a digit gives "#".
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

        // Sorting happens before the adapter is built, so the adapter receives the list already in
        // order.
        Collections.sort(sortModels, pinyinComparator);
        adapter = new CountrySortAdapter(context, sortModels);
        listView.setAdapter(adapter);
    }
}
