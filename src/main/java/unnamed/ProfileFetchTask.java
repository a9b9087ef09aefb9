/*
 * Runs a profile request in the background and reports only whether a response came back.
 * fetchData first checks the mInitialized flag on the controller's a_4 field. When the flag is
 * unset, it runs a new BaseController's a(context) on that field before building the request, so
 * this setup also happens in the background ahead of the request. The listener's onStart and
 * onComplete bracket the work.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.impl.BaseController;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.net.base.SocializeClient;

import java.util.Map;

public class ProfileFetchTask extends UMAsyncTask {
    final UMDataListener listener;
    final Map params;
    final Context context;
    final com.umeng.socialize.controller.impl.a controller;

    public ProfileFetchTask(com.umeng.socialize.controller.impl.a controller, Context context, UMDataListener listener, Map params) {
        super();

        this.controller = controller;
        this.context = context;
        this.listener = listener;
        this.params = params;
    }

    @Override
    protected Object doInBackground() {
        return fetchData();
    }

    @Override
    protected void onPreExecute() {
        this.listener.onStart();
    }

    @Override
    protected void onPostExecute(Object o) {
        handleResult((com.umeng.socialize.net.u_2) o);
    }

    protected com.umeng.socialize.net.u_2 fetchData() {
        if (!controller.a_4.mInitialized) {
            (new BaseController(controller.a_4)).a(this.context);
        }

        // The client's return value is cast to u_2; the request itself is built only from the
        // context and the controller's a_4 field.
        return (com.umeng.socialize.net.u_2) (new SocializeClient()).execute(new com.umeng.socialize.net.t(this.context, controller.a_4));

    }

    protected void handleResult(com.umeng.socialize.net.u_2 result) {
        super.onPostExecute(result);
        // With no response the listener gets -102, as for the platform data; otherwise 200 with
        // the constructor's params, since the profile response carries no status or data. A null
        // listener throws.
        this.listener.onComplete(result == null ? -102 : 200, this.params);
    }
}
