// Stand-in for the share SDK's message of a post (only passed along).
package com.umeng.socialize.bean;

public class UMShareMsg {
}
