/*
 * Links authorization to sharing. Once the platform reports authorization complete, it calls
 * ShareComment.share with the platform, service and post listener it was built with. An
 * authorization error shows a 分享失败 toast, while start and cancel do nothing.
 */
package unnamed;

import android.os.Bundle;
import android.widget.Toast;

import com.qh.ydb.share.ShareComment;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

public class ShareAuthListener implements SocializeListeners.UMAuthListener {
    final ShareComment comment;
    private final UMSocialService service;
    private final SocializeListeners.SnsPostListener listener;

    public ShareAuthListener(ShareComment comment, UMSocialService service, SocializeListeners.SnsPostListener snsPostListener) {
        this.comment = comment;
        this.service = service;
        this.listener = snsPostListener;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA platform) {
        // The toast's context comes from the ShareComment's activity through its static accessor.
        Toast.makeText(ShareComment.getActivity(this.comment), "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        this.comment.share(platform, this.service, this.listener);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
}
