// Stand-in for the share SDK's service factory: a new in-memory share service per descriptor.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.impl.InitializeController;

public class UMServiceFactory {

	public static UMSocialService getUMSocialService(String descriptor) {
		return new InitializeController(new SocializeEntity());
	}
}
