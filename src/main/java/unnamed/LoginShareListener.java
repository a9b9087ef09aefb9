/*
 * Reacts to the end of a login started for sharing. On success it either shows the controller's
 * popup at the bottom of the activity window or posts the share to the given platform. On failure
 * it shows a short toast built from a string resource.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.ResContainer;
import com.umeng.socialize.common.ResContainer.ResType;
import com.umeng.socialize.controller.listener.SocializeListeners.LoginListener;

public class LoginShareListener extends LoginListener {
    final Activity activity;
    final com.umeng.socialize.controller.impl.b controller;


    public LoginShareListener(com.umeng.socialize.controller.impl.b controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void loginSuccessed(SHARE_MEDIA platform, boolean isFreeDialog) {
        // With the free dialog flag, or with no platform, the popup is shown at the bottom of the
        // decor view; only a known platform posts directly.
        if (isFreeDialog) {
            com.umeng.socialize.controller.impl.b.a(controller).showAtLocation(this.activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else if (null != platform) {
            // Only this branch skips the popup; the share goes straight to the controller's
            // postShare, with a null third argument.
            controller.postShare(this.activity, platform, null);
        } else {
            com.umeng.socialize.controller.impl.b.a(controller).showAtLocation(this.activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }

    }

    @Override
    public void loginFailed(int status) {
        // The message is looked up by resource name through ResContainer each time a login fails;
        // the failure status passed in is not shown to the user.
        String str = this.activity.getResources().getString(ResContainer.getResourceId(this.activity, ResType.STRING, "umeng_socialize_tip_loginfailed"));
        Toast.makeText(this.activity, str, Toast.LENGTH_SHORT).show();
    }
}
