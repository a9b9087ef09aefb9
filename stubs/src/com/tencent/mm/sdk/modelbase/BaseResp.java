// Stand-in for the chat app SDK's pay response (billing): a new response answers "not paid"
// (errCode -2, cancelled); only a test's own setAnswerPaid(true) makes new ones answer paid (0).
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
	private static volatile boolean answerPaid;
	/**
	 * The code is fixed here. The SDK fills it from the response.
	 */
	public int errCode = answerPaid ? 0 : -2;

	/** 测试专用：设为 true 时回答已支付（默认未支付） */
	public static void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}
}
