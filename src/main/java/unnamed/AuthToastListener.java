/*
 * Wraps an optional auth listener and adds a long toast on failure, while every event is still
 * passed on unchanged. onError always shows the toast, and onComplete shows it only when the
 * bundle lacks a non-empty "uid". onStart and onCancel only forward.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

public class AuthToastListener implements UMAuthListener {
    final UMAuthListener listener;
    final Activity activity;
    final com.umeng.socialize.controller.impl.a controller;
    Context context;

    public AuthToastListener(com.umeng.socialize.controller.impl.a controller, Activity activity, UMAuthListener listener) {
        this.controller = controller;
        this.activity = activity;
        this.listener = listener;
        // The application context is taken once here, so the toasts are built with it rather than
        // with the activity; a null activity makes the constructor throw.
        this.context = activity.getApplicationContext();
    }

    public void onStart(SHARE_MEDIA platform) {
        if (this.listener != null) {
            this.listener.onStart(platform);
        }

    }

    public void onError(SocializeException e, SHARE_MEDIA platform) {
        Toast.makeText(this.context, "授权失败,请重试！", Toast.LENGTH_LONG).show();
        if (this.listener != null) {
            this.listener.onError(e, platform);
        }

    }

    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        // The bundle must be non-null. TextUtils.isEmpty treats a missing "uid" key (null) and an
        // empty string alike, so both show the toast.
        if (TextUtils.isEmpty(value.getString("uid"))) {
            Toast.makeText(this.context, "授权失败,请重试！", Toast.LENGTH_LONG).show();
        }

        if (this.listener != null) {
            this.listener.onComplete(value, platform);
        }

    }

    public void onCancel(SHARE_MEDIA platform) {
        if (this.listener != null) {
            this.listener.onCancel(platform);
        }

    }
}
