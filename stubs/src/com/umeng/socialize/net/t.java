// Stand-in for the share SDK's profile request (obfuscated name kept as the app calls it).
package com.umeng.socialize.net;

import android.content.Context;

import com.umeng.socialize.bean.SocializeEntity;

public class t {

	public t(Context context, SocializeEntity entity) {
	}
}
