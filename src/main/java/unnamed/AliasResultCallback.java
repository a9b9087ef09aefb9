/*
 * Receives JPush's alias result. On code 6002 it posts MSG_SET_USER_ID with the same alias to the
 * activity's handler after 5000 ms, so AliasHandler sets the alias again; other codes do nothing.
 */
package unnamed;

import cn.jpush.android.api.TagAliasCallback;

import com.qh.ydb.normal.activity.TabHostActivity;

import java.util.Set;

public class AliasResultCallback implements TagAliasCallback {
	final TabHostActivity activity;
	public AliasResultCallback(TabHostActivity activity){
		this.activity = activity;
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tag) {
		switch (code) {
		case 6002:
			// 设置失败时5秒后重试
			TabHostActivity.getHandler(activity).sendMessageDelayed(TabHostActivity.getHandler(activity).obtainMessage(
					TabHostActivity.MSG_SET_USER_ID, alias), 1000 * 5);
			break;
		}
	}
}
