/*
 * Main-thread handler that, on a MSG_SET_USER_ID message, sends the message's string payload to
 * JPush as the alias, with no tags, using the activity's alias callback. Other message codes are
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.qh.ydb.normal.activity.TabHostActivity;

public class AliasHandler extends Handler{
	final TabHostActivity activity;
	
	public AliasHandler(TabHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case TabHostActivity.MSG_SET_USER_ID:
			JPushInterface.setAliasAndTags(activity.context
					.getApplicationContext(), (String) msg.obj, null,
					TabHostActivity.getTagAliasCallback(activity));
			break;
		}
	}
}
