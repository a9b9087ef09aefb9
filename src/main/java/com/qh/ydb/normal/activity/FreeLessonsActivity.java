/*
 * A promotion page with six icons and a share button. In onCreate it sets the bold, coloured offer
 * text, collects the six icon views in order and calls loadData. loadData posts the user id and
 * pass_key to the promo endpoint, and FreeLessonsCallback handles the reply. showLitIcons draws
 * the icons lit or dim from a count, and discountCodeText is public so other objects can fill it.
 * The share button builds WeChat content on shareService and hands that service to ShareComment.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.plus.JsonTask;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.ydb.normal.R;
import com.qh.ydb.share.ShareComment;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.FreeLessonsCallback;

/**
 *
 * 免费上课页面
 *
 */
public class FreeLessonsActivity extends Activity implements View.OnClickListener{
    Context context = this;
    ShareComment shareComment;
    /**
     * One social service per activity, keyed by the "com.umeng.share" descriptor; shareMedia puts
     * content on it and passes it to ShareComment.
     */
    final UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
    public TextView discountCodeText;
    ImageView starImage1;
    ImageView starImage2;
    ImageView starImage3;
    ImageView starImage4;
    ImageView starImage5;
    ImageView starImage6;
    TextView offerText;
    /**
     * Holds img_1 to img_6 in that order; showLitIcons relies on index i being icon i+1.
     */
    ArrayList<ImageView> starImages = new ArrayList<ImageView>();

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("免费上课页面"); // 统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("免费上课页面");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freelessons);

        discountCodeText = (TextView)findViewById(R.id.txt_discount_code);
        offerText = (TextView)findViewById(R.id.txt_1);

        starImage1 = (ImageView)findViewById(R.id.img_1);
        starImage2 = (ImageView)findViewById(R.id.img_2);
        starImage3 = (ImageView)findViewById(R.id.img_3);
        starImage4 = (ImageView)findViewById(R.id.img_4);
        starImage5 = (ImageView)findViewById(R.id.img_5);
        starImage6 = (ImageView)findViewById(R.id.img_6);

        // Four bold, coloured HTML segments with a line break inside the third, rendered through
        // Html.fromHtml.
        offerText.setText(Html.fromHtml(  "<b><font color='"+Color.parseColor("#666666")+"'>点亮6个图标</font></b>"+"<b><font color='"+Color.parseColor("#FF8519")+"'>马上就能获得</font></b>"+"<b><font color='"+Color.parseColor("#007EFF")+"'>免费 <br />健身团体课(2-6人)</font></b>"+"<b><font color='"+Color.parseColor("#666666")+"'>，价值¥500</font></b>"));

        shareComment = new ShareComment(this);

        // The list is filled before loadData runs, so any later showLitIcons call finds all six
        // views.
        starImages.add(starImage1);
        starImages.add(starImage2);
        starImages.add(starImage3);
        starImages.add(starImage4);
        starImages.add(starImage5);
        starImages.add(starImage6);

        loadData();
    }

    public void loadData(){
        HashMap<String, Object> pData = new HashMap<String, Object>();
        pData.put("user_id", Utils.get_user_id(context));
        pData.put("pass_key", ApiSite.pass_key);
        JsonTask getData = new JsonTask(context,
                Utils.get_url_root(context) + ApiSite.user_promo_get,
                new FreeLessonsCallback(this), 1, false);
        getData.asyncJson(pData, true);
    }

    /**
     * Icons with an index below litCount get their icon_dl drawable, the rest their icon_de
     * drawable. For example, litCount 2 lights icons 1 and 2 and dims 3 to 6. A count of 0 or less
     * dims all six, and 6 or more lights all six. The loop always runs six times, so starImages
     * must hold six views.
     */
    public void showLitIcons(int litCount){
        for (int i = 0; i<6; i++){
            if (i<litCount){
                if (i==0){starImages.get(i).setImageResource(R.drawable.icon_dl_01);}
                if (i==1){starImages.get(i).setImageResource(R.drawable.icon_dl_02);}
                if (i==2){starImages.get(i).setImageResource(R.drawable.icon_dl_03);}
                if (i==3){starImages.get(i).setImageResource(R.drawable.icon_dl_04);}
                if (i==4){starImages.get(i).setImageResource(R.drawable.icon_dl_05);}
                if (i==5){starImages.get(i).setImageResource(R.drawable.icon_dl_06);}
            }else {
                if (i==0){starImages.get(i).setImageResource(R.drawable.icon_de_01);}
                if (i==1){starImages.get(i).setImageResource(R.drawable.icon_de_02);}
                if (i==2){starImages.get(i).setImageResource(R.drawable.icon_de_03);}
                if (i==3){starImages.get(i).setImageResource(R.drawable.icon_de_04);}
                if (i==4){starImages.get(i).setImageResource(R.drawable.icon_de_05);}
                if (i==5){starImages.get(i).setImageResource(R.drawable.icon_de_06);}
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.txt_share:
                // Shares first, then records the analytics event for the WeChat share.
                shareMedia(SHARE_MEDIA.WEIXIN);
                MobclickAgent.onEvent(this, "ShareToWEIXIN_android");
                break;
        }
    }

    private void shareMedia(SHARE_MEDIA type) {
        // Only the WeChat type gets content set here; any other type shares whatever shareService
        // already holds.
        if (type == SHARE_MEDIA.WEIXIN) {
            WeiXinShareContent weixinContent = new WeiXinShareContent();
            weixinContent.setShareContent("来下载这个App：http://www.app-download.example" +
                    "  下完把你的优惠码给我，我们就有一节 ￥500元 的私人健身课哦！!");
            shareService.setShareMedia(weixinContent);
        }
        // ShareComment carries out the share with the service and the media type.
        shareComment.share(type, shareService);
    }
}
