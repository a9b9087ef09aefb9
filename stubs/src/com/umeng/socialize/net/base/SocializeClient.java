// Stand-in for the share SDK's network client: answers each request locally with status 200.
package com.umeng.socialize.net.base;

import com.umeng.socialize.net.c;
import com.umeng.socialize.net.d;
import com.umeng.socialize.net.u_2;

import java.util.HashMap;

public class SocializeClient {

	public Object execute(Object request) {
		if (request instanceof c) {
			d response = new d();
			response.a = new HashMap();
			response.mStCode = 200;
			return response;
		}
		return new u_2();
	}
}
