// Stand-in for the chat SDK's EaseMobException: the checked error of contact operations.
package com.easemob.exceptions;

public class EaseMobException extends Exception {
	public EaseMobException(String message) {
		super(message);
	}
}
