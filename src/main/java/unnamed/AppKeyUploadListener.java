/*
 * Forwards the result of an upload to the callback held in the shared state's b field: a 200
 * status reaches its onComplete, and any other status is wrapped in a SocializeException carrying
 * that status and passed to onError.
 */
package unnamed;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.socialize.exception.SocializeException;

public class AppKeyUploadListener implements SocializeClientListener {
    final com.umeng.socialize.controller.impl.a.a_2 shareState;

    public AppKeyUploadListener(com.umeng.socialize.controller.impl.a.a_2 state) {
        this.shareState = state;
    }

    public void onStart() {
    }

    public void onComplete(int status, SocializeEntity entity) {
        // When b is null the result is dropped without any callback.
        if (this.shareState.b != null) {
            if (status == 200) {
                this.shareState.b.onComplete(this.shareState.e, this.shareState.a_4);
            } else {
                SocializeException e = new SocializeException(status, "upload platform appkey failed.");
                this.shareState.b.onError(e, this.shareState.a_4);
            }
        }

    }
}
