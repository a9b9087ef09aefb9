/*
 * Runs a multi-platform share in the background and reports one combined MultiStatus. onPreExecute
 * signals start to the optional listener. doInBackground posts the message to all pairs through
 * the controller's static a overload when the static a(controller, context) check returns true,
 * and otherwise yields a MultiStatus built with -104. handleResult runs per-platform error
 * handling and then notifies the listener.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SNSPair;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.listener.SocializeListeners.MulStatusListener;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Iterator;
import java.util.Map;

public class MultiPlatformShareTask extends UMAsyncTask {
    final Context context;
    final MulStatusListener listener;
    final com.umeng.socialize.controller.impl.b controller;
    final SNSPair[] pairs;
    final UMShareMsg message;
    final Map extras;

    public MultiPlatformShareTask(com.umeng.socialize.controller.impl.b controller, MulStatusListener listener, Context context, SNSPair[] pairs, UMShareMsg msg, Map extras) {
        super();

        this.controller = controller;
        this.listener = listener;
        this.context = context;
        this.pairs = pairs;
        this.message = msg;
        this.extras = extras;
    }

    @Override
    protected Object doInBackground() {
        return shareToPlatforms();
    }

    @Override
    protected void onPostExecute(Object o) {
        handleResult((MultiStatus) o);
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (this.listener != null) {
            this.listener.onStart();
        }

    }

    protected MultiStatus shareToPlatforms() {
        return com.umeng.socialize.controller.impl.b.a(controller, this.context) ? com.umeng.socialize.controller.impl.b.a(controller, this.context, this.pairs, this.message) : new MultiStatus(-104);
    }

    protected void handleResult(MultiStatus status) {
        super.onPostExecute(status);
        // The extras map is merged into the per-platform codes before the loop, so its entries are
        // error-handled too. An extras key replaces a returned code for the same platform: a
        // platform returned with 200 and given -104 in extras ends at -104 and reaches
        // errorHanding.
        Map statusMap = status.getPlatformCode();
        statusMap.putAll(this.extras);
        Iterator iterator = statusMap.keySet().iterator();

        while (iterator.hasNext()) {
            // Keys and values are cast, so every key must be a SHARE_MEDIA and every value an
            // Integer. Otherwise the loop throws ClassCastException, and a null value throws on
            // unboxing.
            SHARE_MEDIA media = (SHARE_MEDIA) iterator.next();
            int mediaStatus = (Integer) statusMap.get(media);
            if (200 != mediaStatus) {
                SocializeUtils.errorHanding(this.context, media, mediaStatus);
            }
        }

        if (this.listener != null) {
            this.listener.onComplete(status, status.getStCode(), controller.a);
        }

    }
}
