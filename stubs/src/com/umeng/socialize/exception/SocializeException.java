// Stand-in for the share SDK's error: a status code and a message.
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {
	private final int code;

	public SocializeException(int code, String message) {
		super(message);
		this.code = code;
	}
}
