/*
 * Records an analytics event for every tap. For articles whose type is not "0", it then opens the
 * detail screen with the article title and a built page URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.ydb.adapter.KnowledgeAdapter;
import com.qh.ydb.model.KnowledgeData;
import com.qh.ydb.normal.activity.KnowledgeDetailActivity;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

public class KnowledgeClickListener implements View.OnClickListener {

    final KnowledgeAdapter adapter;
    private final KnowledgeData data;

    public KnowledgeClickListener(KnowledgeAdapter adapter, KnowledgeData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.context, "Know_Detail");
        // 打开网页
        if (data != null && !data.getType().equals("0")) {
            StringBuilder urlBuilder = new StringBuilder();
            // The URL is the root, then the article_detail path, then the query, for example
            // root+path?article_id=12&pass_key=<key>. The values are appended without escaping.
            urlBuilder.append(Utils.get_url_root(adapter.context));
            urlBuilder.append(ApiSite.article_detail);
            urlBuilder.append("?article_id=");
            urlBuilder.append(data.getArticle_id());
            urlBuilder.append("&pass_key=");
            urlBuilder.append(ApiSite.pass_key);
            Intent intent = new Intent(adapter.context, KnowledgeDetailActivity.class);
            intent.putExtra("title", data.getTitle());
            intent.putExtra("url", urlBuilder.toString());
            adapter.context.startActivity(intent);
        }
    }
}
