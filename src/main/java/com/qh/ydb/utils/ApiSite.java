/*
 * Collects the server constants. Each path name is appended to the root that `Utils.get_url_root`
 * returns, as `loadData` does with `order_pay` and `order_course`. `update` is the exception: it
 * is a complete address used without the root. Unlike the other fields, `update` is not final and
 * can be reassigned at run time.
 */
package com.qh.ydb.utils;

/**
 * 接口地址：url_root + 路径（url_root 可由偏好 url_root 覆盖，见 Utils.get_url_root）。
 * 服务端为本机 stubs/ 中的 backend.BackendServer。
 */
public class ApiSite {
	public static final String url_root = "http://127.0.0.1:8099/";// 默认根地址（以 / 结尾）
	/**
	 * Every request built by the activities shown here puts this value in the `pass_key`
	 * parameter.
	 */
	public static final String pass_key = "ydb_local_pass_key";// 每个请求都带的接口密钥
	public static final String SMS_APPKEY = "local_sms_appkey";
	public static final String SMS_APPSECRET = "local_sms_appsecret";
	// 版本检查：完整地址，不加根地址
	public static String update = "http://127.0.0.1:8099/update";

	// 账号
	public static final String login_mobile = "login_mobile";
	public static final String register_mobile = "register_mobile";
	public static final String rpwd_mobile = "rpwd_mobile";
	public static final String user_info = "user_info";
	public static final String user_account_action = "user_account_action";
	public static final String user_feedback = "user_feedback";
	public static final String user_promo_get = "user_promo_get";
	public static final String user_promo_set = "user_promo_set";
	// 发现
	public static final String home = "home";
	public static final String home2 = "home2";
	public static final String packages = "packages";
	public static final String packages_book = "packages_book";
	public static final String packages_detail = "packages_detail";
	public static final String city_apply = "city_apply";
	// 教练
	public static final String trainer_info = "trainer_info";
	public static final String trainer_info_comment = "trainer_info_comment";
	public static final String trainer_tag_set = "trainer_tag_set";
	public static final String trainer_info_free = "trainer_info_free";
	public static final String trainer_type = "trainer_type";
	public static final String trainer_calendar = "trainer_calendar";
	// 场地
	public static final String store_site = "store_site";
	public static final String store_set = "store_set";
	// 订单与课程（order_action 的 act：cancel 取消，set_state 置为已支付）
	public static final String order = "order";
	public static final String order_store = "order_store";
	public static final String order_list = "order_list";
	/**
	 * `OrderPayActivity.setState` posts to this path with `act` set to `set_state`.
	 */
	public static final String order_action = "order_action";
	public static final String order_pay = "order_pay";// 待支付订单的支付信息
	public static final String order_refund = "order_refund";
	public static final String order_score = "order_score";
	/**
	 * Receives the order id from `OrderReserveCourseActivity.loadData`.
	 */
	public static final String order_course = "order_course";// 一个订单的已约课程
	public static final String user_course_order = "user_course_order";
	public static final String user_course_get = "user_course_get";
	public static final String user_mytrainer = "user_mytrainer";
	// 内容
	public static final String article = "article";
	public static final String article_detail = "article_detail";
	public static final String user_sysmsg = "user_sysmsg";
	public static final String user_sysmsg_last = "user_sysmsg_last";
	// 体测
	public static final String fitness_get = "fitness_get";
	public static final String fitness_set = "fitness_set";
}
