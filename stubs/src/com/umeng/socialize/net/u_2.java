// Stand-in for the share SDK's profile response (obfuscated name kept as the app calls it).
package com.umeng.socialize.net;

public class u_2 {
}
