/*
 * Checks a UMToken in the background through the controller's a(context, token) and reports the
 * resulting status code to a required listener. The listener's onStart runs before the work, and
 * its onComplete receives the code together with the controller's a_4 field.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.bean.UMToken;
import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.socialize.utils.SocializeUtils;

public class OauthTokenTask extends UMAsyncTask {
    final com.umeng.socialize.controller.impl.a controller;
    final UMToken token;
    final Context context;
    final SocializeClientListener listener;

    public OauthTokenTask(com.umeng.socialize.controller.impl.a controller, SocializeClientListener listener, Context context, UMToken token) {
        super();

        this.controller = controller;
        this.listener = listener;
        this.context = context;
        this.token = token;
    }

    @Override
    protected Object doInBackground() {
        return verifyToken();
    }

    @Override
    protected void onPostExecute(Object o) {
        handleResult((Integer) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.listener.onStart();
    }

    protected Integer verifyToken() {
        return controller.a(context, token);
    }

    protected void handleResult(Integer result) {
        super.onPostExecute(result);
        // Any code other than 200 goes to SocializeUtils.errorHanding with a null platform; the
        // listener still gets onComplete afterward with the same code.
        if (200 != result) {
            SocializeUtils.errorHanding(this.context, null, result);
        }

        this.listener.onComplete(result, this.controller.a_4);
    }
}
