/*
 * Shows a pull-to-refresh, auto-loading list of articles. onCreate wires the refresh and load-more
 * listeners, both handed this activity, attaches an empty KnowledgeAdapter and calls loadData.
 * loadData posts the current date value and routes the reply to KnowledgeCallBack. The fields are
 * public, so classes given this activity can reach the list, adapter, empty view and date.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.SM;
import android.view.View;
import android.widget.RelativeLayout;

import com.qh.ydb.adapter.KnowledgeAdapter;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.KnowledgeCallBack;
import unnamed.KnowledgeLoadMoreListener;
import unnamed.KnowledgeRefreshListener;

public class KnowledgeActivity extends Activity implements View.OnClickListener {
    public Context context = this;
    public HalfSwipeRefreshLayout refreshLayout;
    public ListViewWithAutoLoad listView;
    public KnowledgeAdapter adapter;
    public RelativeLayout emptyLayout;
    /**
     * Sent as the "date" parameter; it starts empty and nothing in this class changes it.
     */
    public String date = "";

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("知识页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("知识页面");
    }

    /**
     * Every close, including the back key, which calls finish by default, also opens
     * TabHostActivity through SM.goToIndex.
     */
    @Override
    public void finish() {
        super.finish();
        SM.goToIndex(context, TabHostActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge);

        refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
        listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);
        emptyLayout = (RelativeLayout) findViewById(R.id.layout_nodata);
        refreshLayout.setOnRefreshListener(new KnowledgeRefreshListener(this));
        listView.setFootViewListener(new KnowledgeLoadMoreListener(this));

        // The adapter starts with an empty list before the first request is sent.
        adapter = new KnowledgeAdapter(context, new ArrayList());
        listView.setAdapter(adapter);
        loadData();
    }

    public void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("date", date);
        params.put("pass_key", ApiSite.pass_key);
        // The article path is appended to the stored URL root, in the same way as the other
        // request-sending screens.
        JsonTask task = new JsonTask(context, Utils.get_url_root(context) + ApiSite.article, new KnowledgeCallBack(this), 1, false);
        task.asyncJson(params, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                this.finish();
                break;
        }
    }
}
