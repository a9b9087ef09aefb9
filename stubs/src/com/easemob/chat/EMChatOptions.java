// Stand-in for the chat SDK's EMChatOptions: keeps the users whose notifications are turned off.
package com.easemob.chat;

import java.util.List;

public class EMChatOptions {
	List<String> usersOfNotificationDisabled;

	public List<String> getUsersOfNotificationDisabled() {
		return usersOfNotificationDisabled;
	}

	public void setUsersOfNotificationDisabled(List<String> users) {
		usersOfNotificationDisabled = users;
	}
}
