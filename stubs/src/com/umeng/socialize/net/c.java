// Stand-in for the share SDK's platform data request (obfuscated name kept as the app calls it).
package com.umeng.socialize.net;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class c {

	public c(Context context, SocializeEntity entity, SHARE_MEDIA[] medias) {
	}
}
