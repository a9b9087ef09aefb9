/*
 * Fetches data for a set of platforms in the background and hands a status code and data map to an
 * optional listener. The request is built from the context, the controller's a_4 field and the
 * media array, then run through a new SocializeClient. Neither onPreExecute nor handleResult calls
 * the superclass method.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.net.base.SocializeClient;

import java.util.Map;

public class PlatformDataFetchTask extends UMAsyncTask {
    final Context context;
    final com.umeng.socialize.controller.impl.a controller;
    final UMDataListener listener;
    final SHARE_MEDIA[] medias;

    public PlatformDataFetchTask(com.umeng.socialize.controller.impl.a controller, UMDataListener listener, Context context, SHARE_MEDIA[] medias) {
        super();
        this.controller = controller;
        this.listener = listener;
        this.context = context;
        this.medias = medias;
    }

    @Override
    protected Object doInBackground() {
        return fetchPlatformData();
    }

    @Override
    protected void onPostExecute(Object o) {
        handleResult((com.umeng.socialize.net.d) o);
    }

    @Override
    protected void onPreExecute() {
        if (this.listener != null) {
            this.listener.onStart();
        }

    }

    protected com.umeng.socialize.net.d fetchPlatformData() {
        return (com.umeng.socialize.net.d) (new SocializeClient()).execute(new com.umeng.socialize.net.c(this.context, controller.a_4, this.medias));
    }

    protected void handleResult(com.umeng.socialize.net.d result) {
        Map data = null;
        // With a null response the listener gets -102 and a null map; otherwise the status and map
        // are copied from the response's mStCode and a fields.
        int status = -102;
        if (result != null) {
            data = result.a;
            status = result.mStCode;
        }

        if (this.listener != null) {
            this.listener.onComplete(status, data);
        }

    }
}
