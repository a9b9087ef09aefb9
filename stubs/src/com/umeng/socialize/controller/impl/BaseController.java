// Stand-in for the share SDK's controller base: holds the service state and initialises it.
package com.umeng.socialize.controller.impl;

import android.content.Context;

import com.umeng.socialize.bean.SocializeEntity;

public class BaseController {
	protected SocializeEntity entity;

	public BaseController(SocializeEntity entity) {
		this.entity = entity;
	}

	public void a(Context context) {
		entity.mInitialized = true;
	}
}
