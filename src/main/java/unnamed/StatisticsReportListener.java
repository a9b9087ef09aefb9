/*
 * Wraps a client listener so that a successful operation with a token also records a statistics
 * entry. On status 200 with a non-null token, it maps the token's mPaltform name to a SHARE_MEDIA
 * and calls addStatisticsData with code 13 on the entity before forwarding.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.UMToken;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;

public class StatisticsReportListener implements SocializeClientListener {
    final Context context;
    final SocializeClientListener listener;
    final UMToken token;
    final com.umeng.socialize.controller.impl.a controller;

    public StatisticsReportListener(com.umeng.socialize.controller.impl.a controller, SocializeClientListener listener, UMToken token, Context ctx) {
        this.controller = controller;
        this.listener = listener;
        this.token = token;
        this.context = ctx;
    }

    public void onStart() {
        if (this.listener != null) {
            this.listener.onStart();
        }

    }

    public void onComplete(int status, SocializeEntity entity) {
        if (status == 200 && this.token != null) {
            SHARE_MEDIA platform = SHARE_MEDIA.convertToEmun(this.token.mPaltform);
            // The entity must be non-null on a 200 status with a token; the record is added before
            // the wrapped listener receives the entity.
            entity.addStatisticsData(this.context, platform, 13);
        }

        if (this.listener != null) {
            this.listener.onComplete(status, entity);
        }

    }
}
