/*
 * Posts one share to a single platform name and uid in the background, then reports the outcome
 * and resets shared state. onPreExecute notifies the optional listener and, when the fire-callback
 * flag on the controller's a field is set, every SnsPostListener registered on c. handleResult
 * reports that platform's code and then performs the reset steps.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SNSPair;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.impl.InitializeController;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.utils.SocializeUtils;

public class ShareSnsPostTask extends UMAsyncTask {
    final com.umeng.socialize.controller.impl.b controller;
    final String platformName;
    final String uid;
    final Context context;
    final UMShareMsg message;
    final SnsPostListener listener;
    final SHARE_MEDIA media;

    public ShareSnsPostTask(com.umeng.socialize.controller.impl.b controller, SnsPostListener listener, String platformName, String uid, Context context, UMShareMsg message, SHARE_MEDIA media) {
        super();
        this.controller = controller;
        this.listener = listener;
        this.platformName = platformName;
        this.uid = uid;
        this.context = context;
        this.message = message;
        this.media = media;
    }

    @Override
    protected Object doInBackground() {
        return postShare();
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

        if (controller.a.isFireCallback()) {
            controller.c.fireAllListenersOnStart(SnsPostListener.class);
        }

    }

    protected MultiStatus postShare() {
        SNSPair pair = new SNSPair(this.platformName, this.uid);
        MultiStatus status;
        if (com.umeng.socialize.controller.impl.b.a(controller, this.context)) {
            status = com.umeng.socialize.controller.impl.b.a(controller, this.context, new SNSPair[]{pair}, this.message);
            // A null from the post becomes -102, so handleResult never receives null from this
            // path.
            if (status == null) {
                status = new MultiStatus(-102);
            }
        } else {
            status = new MultiStatus(-104);
            // When the check fails and a media was given, the code the fresh -104 status reports
            // for that media replaces the overall code, unless that code is -102.
            if (this.media != null) {
                int mediaStatus = status.getPlatformStatus(this.media);
                if (-102 != mediaStatus) {
                    status.setStCode(mediaStatus);
                }
            }
        }

        return status;
    }

    protected void handleResult(MultiStatus status) {
        super.onPostExecute(status);
        // The reported platform comes from platformName, not from the media field, so the result
        // is keyed by name even when media is null.
        SHARE_MEDIA media = SHARE_MEDIA.convertToEmun(this.platformName);
        int platformStatus = status.getPlatformStatus(media);
        if (platformStatus != 200) {
            SocializeUtils.errorHanding(this.context, media, platformStatus);
        }

        if (this.listener != null) {
            this.listener.onComplete(media, platformStatus, controller.a);
        }

        if (controller.a.isFireCallback()) {
            controller.c.fireAllListenersOnComplete(SnsPostListener.class, media, platformStatus, controller.a);
        }

        // These resets run after both listener paths: static a with the controller's b field cast
        // to InitializeController, clearing c's listeners, static d, then turning the flag off.
        // Registered listeners and the flag therefore cover one post, and the next task starts
        // with none registered.
        com.umeng.socialize.controller.impl.b.a(controller, context, (InitializeController) controller.b);
        controller.c.cleanListeners();
        com.umeng.socialize.controller.impl.b.d(controller);
        controller.a.setFireCallback(false);
    }
}
