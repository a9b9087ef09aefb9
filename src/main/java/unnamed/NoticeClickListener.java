/*
 * Opens WebViewActivity with a fixed title and a fixed page address as extras, showing the
 * pre-class notice. No row data is used, so every click opens the same page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.ydb.adapter.TrainerAdapter;
import com.qh.ydb.normal.activity.WebViewActivity;

public class NoticeClickListener implements View.OnClickListener{
	final TrainerAdapter adapter ;
	
	public NoticeClickListener(TrainerAdapter adapter) {
	this.adapter = adapter ;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, WebViewActivity.class);
		intent.putExtra("title", "课前须知");
		intent.putExtra("url", "http://www.fitness-app.example/v1/user/notice.htm");
		adapter.context.startActivity(intent);
	}
}
