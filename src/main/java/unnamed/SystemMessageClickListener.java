/*
 * Holds the adapter and message for one system message row. The click handler has an empty body,
 * so tapping a row has no effect.
 */
package unnamed;

import android.view.View;

import com.qh.ydb.adapter.SystemMessageAdapter;
import com.qh.ydb.model.SystemMsgListData;

/*
 * 系统消息的点击事件
 */
public class SystemMessageClickListener implements View.OnClickListener{
	final SystemMessageAdapter adapter ;
	
	private final SystemMsgListData messageData ;
	public SystemMessageClickListener(SystemMessageAdapter adapter,SystemMsgListData messageData) {
		this.adapter = adapter ;
		this.messageData = messageData ;
	}

	@Override
	public void onClick(View v) {
	}
}
