/*
 * Fans each authorization event out to one optional listener and then to an optional array of
 * listeners, in that order. Before any listener is told, the outcome is recorded through
 * addOauthData on the controller's a_4 field. Errors and cancellations pass 0 and clear the stored
 * OAuth data and token expiry for the platform through OauthHelper. A non-null completion bundle
 * passes 1 and is handed to the controller's static a method first. Start events are only
 * forwarded.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.utils.OauthHelper;

public class AuthCallbackDispatcher implements UMAuthListener {
    final UMAuthListener listener;
    final com.umeng.socialize.controller.impl.a controller;
    final UMAuthListener[] listeners;
    final Context context;

    public AuthCallbackDispatcher(com.umeng.socialize.controller.impl.a controller, Context ctx, UMAuthListener listener, UMAuthListener[] listeners) {
        this.controller = controller;
        this.context = ctx;
        this.listener = listener;
        this.listeners = listeners;
    }

    public void onError(SocializeException e, SHARE_MEDIA platform) {
        // The 0 passed here is the same value used on cancel and on a null completion bundle; 1 is
        // passed only when a non-null bundle arrives.
        controller.a_4.addOauthData(this.context, platform, 0);
        OauthHelper.remove(this.context, platform);
        OauthHelper.removeTokenExpiresIn(this.context, platform);

        if (this.listener != null) {
            this.listener.onError(e, platform);
        }

        if (this.listeners != null) {
            UMAuthListener[] all = this.listeners;
            int length = all.length;

            // Elements are called without a null check, so the array must hold no null entries; an
            // empty array calls nothing.
            for (int i = 0; i < length; ++i) {
                UMAuthListener item = all[i];
                item.onError(e, platform);
            }
        }

    }

    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        // A null bundle is recorded as 0 like a failure, but unlike onError it leaves stored OAuth
        // data in place and still reaches every listener as onComplete with null.
        if (value != null) {
            controller.a_4.addOauthData(this.context, platform, 1);
            com.umeng.socialize.controller.impl.a.a(controller, this.context, platform, value);
        } else {
            controller.a_4.addOauthData(this.context, platform, 0);
        }

        if (this.listener != null) {
            this.listener.onComplete(value, platform);
        }

        if (this.listeners != null) {
            UMAuthListener[] all = this.listeners;
            int length = all.length;

            for (int i = 0; i < length; ++i) {
                UMAuthListener item = all[i];
                item.onComplete(value, platform);
            }
        }

    }

    public void onCancel(SHARE_MEDIA platform) {
        controller.a_4.addOauthData(this.context, platform, 0);
        OauthHelper.remove(this.context, platform);
        OauthHelper.removeTokenExpiresIn(this.context, platform);

        if (this.listener != null) {
            this.listener.onCancel(platform);
        }

        if (this.listeners != null) {
            UMAuthListener[] all = this.listeners;
            int length = all.length;

            for (int i = 0; i < length; ++i) {
                UMAuthListener item = all[i];
                item.onCancel(platform);
            }
        }

    }

    public void onStart(SHARE_MEDIA platform) {
        if (this.listener != null) {
            this.listener.onStart(platform);
        }

        if (this.listeners != null) {
            UMAuthListener[] all = this.listeners;
            int length = all.length;

            for (int i = 0; i < length; ++i) {
                UMAuthListener item = all[i];
                item.onStart(platform);
            }
        }

    }

}
