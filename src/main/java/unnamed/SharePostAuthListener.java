/*
 * Closes the progress dialog on every auth event, and acts further only when authorization
 * completes with a non-empty "uid" in the bundle. It then stores the uid for the platform, logs
 * under the tag from the controller's static b, and either posts the share at once or opens the
 * intent. The choice rests on the flag read through static c: when it is set, a(controller, false)
 * clears it before postShare, so a later completion opens the intent unless the flag is set again.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.utils.SocializeUtils;

public class SharePostAuthListener implements UMAuthListener {
    final Intent intent;
    final ProgressDialog dialog;
    final Context context;
    final com.umeng.socialize.controller.impl.b controller;
    final SnsPostListener listener;


    public SharePostAuthListener(com.umeng.socialize.controller.impl.b controller, ProgressDialog progress, Context context, SnsPostListener listener, Intent intent) {
        this.controller = controller;
        this.dialog = progress;
        this.context = context;
        this.listener = listener;
        this.intent = intent;
    }

    public void onError(SocializeException e, SHARE_MEDIA platform) {
        SocializeUtils.safeCloseDialog(this.dialog);
    }

    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        SocializeUtils.safeCloseDialog(this.dialog);
        String uid = value.getString("uid");
        // onComplete needs a non-null bundle; an empty or missing uid ends the flow here with only
        // the dialog closed.
        if (!TextUtils.isEmpty(uid)) {
            OauthHelper.setUsid(this.context, platform, uid);
            Log.d(com.umeng.socialize.controller.impl.b.b(controller), "do oauth successed " + platform);
            if (com.umeng.socialize.controller.impl.b.c(controller)) {
                com.umeng.socialize.controller.impl.b.a(controller, false);
                controller.postShare(this.context, uid, platform, this.listener);
            } else {
                if (this.listener != null) {
                    // The post listener is registered on the controller's c field before
                    // startActivity, rather than passed along as in the postShare branch.
                    controller.c.registerListener(this.listener);
                }

                this.context.startActivity(this.intent);
            }
        }

    }

    public void onCancel(SHARE_MEDIA platform) {
        SocializeUtils.safeCloseDialog(this.dialog);
    }

    public void onStart(SHARE_MEDIA platform) {
        SocializeUtils.safeCloseDialog(this.dialog);
    }
}
