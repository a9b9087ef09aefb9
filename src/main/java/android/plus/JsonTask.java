package android.plus;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.androidquery.AQuery;
import com.androidquery.callback.AbstractAjaxCallback;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import unnamed.JsonRequestCallback;

/**
 * Wraps one AQuery request returning a String; the result or error goes to callBack, tagged with
 * mode so one callback can serve several requests.
 */
public class JsonTask {
    public Context context;
    AQuery aQuery;
    public JsonCallBack callBack;//回调
    String url;
    public boolean showProgress = false;// 是否显示读取进度条
    public ProgressDialog progressDialog;// 进度条控件
    public int mode = 0;
    public Map<String, Object> params;// 输入参数
    String progressMessage = "正在读取数据";// 读取状态文字
    public String fullUrl = "";// 完整链接

    /**
     * Json类的构造函数：不显示读取进度条
     */
    public JsonTask(Context context, String url, JsonCallBack callBack,
                    int mode) {
        this.aQuery = new AQuery(context);
        this.context = context;
        this.url = url;
        this.callBack = callBack;
        this.mode = mode;
    }

    /**
     * Json类的构造函数：显示读取进度条
     *
     * @param progressMessage 读取过程中提示文字
     */
    public JsonTask(Context context, String url, JsonCallBack callBack,
                    int mode, String progressMessage) {
        this.aQuery = new AQuery(context);
        this.context = context;
        this.url = url;
        this.callBack = callBack;
        this.mode = mode;
        showProgress = true;
        this.progressMessage = progressMessage;
    }

    /**
     * Json类的构造函数
     *
     * @param showProgress 是否显示读取进度条
     */
    public JsonTask(Context context, String url, JsonCallBack callBack,
                    int mode, boolean showProgress) {
        this.aQuery = new AQuery(context);
        this.context = context;
        this.url = url;
        this.callBack = callBack;
        this.mode = mode;
        this.showProgress = showProgress;
    }

    /**
     * @param params       输入参数，为null时视为无参数
     * @param isPostMethod 是否用POST方法连接：true=POST方法，false=GET方法
     */
    public void asyncJson(Map<String, Object> params, boolean isPostMethod) {
        if (params == null) {
            this.params = new HashMap<String, Object>();
        } else {
            this.params = params;
        }
        // The cast assumes context is an Activity; a finishing Activity is skipped because a
        // dialog cannot be shown on it. Failure to show the dialog is logged and the request still
        // runs.
        if (showProgress && context != null && !((Activity)context).isFinishing()) {
            try {
                progressDialog = ProgressDialog.show(context, null,
                        progressMessage, true, true);
            } catch (Exception e) {
                Log4Trace.show(e);
            }
        }
        fullUrl = url;
        // Builds "?k1=v1&k2=v2" with URL-encoded keys and values and drops the trailing "&"; a
        // null value is left out.
        if (this.params.size() > 0) {
            try {
                StringBuffer buffer = new StringBuffer();
                buffer.append("?");
                for (Map.Entry<String, Object> entry : this.params.entrySet()) {
                    if (entry.getValue() != null) {
                        buffer.append(URLEncoder.encode(entry.getKey(), "UTF-8") + "="
                                + URLEncoder.encode(entry.getValue().toString(), "UTF-8") + "&");
                    }
                }
                fullUrl = url + buffer.substring(0, buffer.length() - 1);
            } catch (Exception e) {
                Log4Trace.show(e);
            }
        }
        // GET方法时参数已拼接在链接中; the url field stays bare, so a second call builds it anew.
        String requestUrl = url;
        if (!isPostMethod) {
            requestUrl = fullUrl;
        }

        // The timeout is set globally for all AQuery callbacks, not only this request.
        AbstractAjaxCallback.setTimeout(10000);
        // POST sends params as the body; GET sends none because they are already in requestUrl.
        // The stored "Cookie" value is attached to every request.
        aQuery.ajax(requestUrl, isPostMethod ? this.params : null, String.class, new JsonRequestCallback(this, isPostMethod).header("Cookie", SM.spLoadString(context, "Cookie")));
    }

    public interface JsonCallBack {
        void getJsonCallBack(int mode, String result);
        void getError(int mode);
    }

}
