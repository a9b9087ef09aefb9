// Stand-in for the payment SDK's PayTask (billing): answers "not paid" (user cancelled) and no
// account; only a test's own setAnswerPaid(true) makes it answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static volatile boolean answerPaid;

	public PayTask(Activity activity) {
	}

	/** 测试专用：设为 true 时回答已支付（默认未支付） */
	public static void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}

	/**
	 * Returns at once and shows no payment screen; the real call blocks while the user pays.
	 */
	public String pay(String orderInfo) {
		if (answerPaid) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "}";
		}
		return "resultStatus={6001};memo={用户取消};result={}";
	}

	public boolean checkAccountIfExist() {
		return answerPaid;
	}
}
