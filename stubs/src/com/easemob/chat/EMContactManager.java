// Stand-in for the chat SDK's EMContactManager: an in-memory blacklist.
package com.easemob.chat;

import android.text.TextUtils;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
	static final EMContactManager instance = new EMContactManager();
	final List<String> blackList = new ArrayList<String>();

	public static EMContactManager getInstance() {
		return instance;
	}

	// both: whether the other side is also kept from seeing my messages (no effect in memory)
	public void addUserToBlackList(String username, boolean both) throws EaseMobException {
		if (TextUtils.isEmpty(username))
			throw new EaseMobException("no user name");
		if (!blackList.contains(username))
			blackList.add(username);
	}
}
