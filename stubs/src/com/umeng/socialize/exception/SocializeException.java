// Stand-in for the share SDK's error: a message (the status code is not kept).
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {

	public SocializeException(int code, String message) {
		super(message);
	}
}
