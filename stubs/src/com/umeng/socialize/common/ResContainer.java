// Stand-in for the share SDK's resource lookup: finds an app resource id by type and name.
package com.umeng.socialize.common;

import android.content.Context;

public class ResContainer {

	public enum ResType {
		STRING
	}

	public static int getResourceId(Context context, ResType type, String name) {
		return context.getResources().getIdentifier(name, type.name().toLowerCase(), context.getPackageName());
	}
}
