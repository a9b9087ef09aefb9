/*
 * Gson type token for ArrayList<SystemMsgListData>, used to parse the system message list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.SystemMsgListData;
import com.qh.ydb.normal.activity.SystemMessageActivity;

import java.util.ArrayList;

public class SystemMessageListType extends TypeToken<ArrayList<SystemMsgListData>> {
	final SystemMessageActivity activity;
	
	public SystemMessageListType(SystemMessageActivity activity) {
		this.activity = activity;
	}
}
