// Stand-in for the share SDK's platform data response (obfuscated name kept as the app calls it).
package com.umeng.socialize.net;

import java.util.Map;

public class d {
	public Map a;
	public int mStCode;
}
