package unnamed;

import android.content.Context;

import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.impl.BaseController;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.net.base.SocializeClient;

import java.util.Map;

/**
 * Runs the profile request off the main thread and reports to the listener once it finishes.
 */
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
    protected void onPostExecute(Object o) {
        handleResult((com.umeng.socialize.net.u_2) o);
    }

    protected com.umeng.socialize.net.u_2 fetchData() {
        // Initializes the controller's entity first if that has not happened yet, so the request
        // is built from initialized state.
        if (!controller.a_4.mInitialized) {
            (new BaseController(controller.a_4)).a(this.context);
        }

        return (com.umeng.socialize.net.u_2) (new SocializeClient()).execute(new com.umeng.socialize.net.t(this.context, controller.a_4));

    }

    protected void handleResult(com.umeng.socialize.net.u_2 result) {
        super.onPostExecute(result);
        // The listener gets onStart only here, after the work is done, and always gets status 200
        // with the constructor's params; the fetched result is not passed on. A null listener
        // throws.
        this.listener.onStart();
        this.listener.onComplete(200, this.params);
    }
}
