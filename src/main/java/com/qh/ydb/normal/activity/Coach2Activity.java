/*
 * Shows one coach's profile screen. onCreate reads the trainer and type ids from the launching
 * intent, binds every view in initview, then loadData posts them with the user's id and location
 * to the trainer info endpoint through CoachInfoCallback. showInfo, showTag and initViewPager are
 * public render steps that take the loaded account, tags, comments and photos. The public fields
 * (coachData, accountData, canAddTag, currentPage, videoPlayer) are state shared with the callback
 * and listener objects, each of which is handed this activity. onClick routes the close, chat,
 * show-all, tag-send and package-booking taps, and the video player is resumed in onResume and
 * closed in onPause and finish.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.RoundImageView;
import android.plus.SM;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.ydb.HalfApplication;
import com.qh.ydb.adapter.CoachViewPagerAdapter;
import com.qh.ydb.model.CoachAccountData;
import com.qh.ydb.model.CoachCommentData;
import com.qh.ydb.model.CoachData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.FlowLayout;
import com.qh.ydb.utils.InitVideo;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CoachInfoCallback;
import unnamed.CoachTagInputToggleListener;
import unnamed.CoachTagAddCallback;
import unnamed.CoachPageChangeListener;
import unnamed.OneOnOneBookClickListener;
import unnamed.GroupBookClickListener;

public class Coach2Activity extends Activity implements View.OnClickListener {
	public Context context = this;
	/**
	 * Empty until onCreate copies the intent extra; sent with every info and tag request and
	 * passed on to the comment list screen.
	 */
	String trainerId = "";// 教练id
	public String typeId = "";// 类型id
	/**
	 * Read by showTag: the dashed add chip is appended only when this is true and a user id is
	 * stored. Nothing in this class sets it.
	 */
	public boolean canAddTag = false;//是否可以添加标签
	public LinearLayout sendLayout;
	public EditText tagContent;
	public TextView sendButton;
	/**
	 * Null until set from outside the shown methods; the chat tap checks it before reading the
	 * trainer id, nick name and head.
	 */
	public CoachData coachData;
	/**
	 * Read by the package-booking tap, which checks it for null first, and written by
	 * onActivityResult, which does not.
	 */
	public CoachAccountData accountData;
	LinearLayout extraLayout;
	/**
	 * Created in initViewPager, so it stays null before the first render; onResume, onPause and
	 * finish all check it first.
	 */
	public InitVideo videoPlayer;
	ViewPager viewPager;
	RelativeLayout topLayout, videoLayout;
	/**
	 * Index of the pager page on screen; showPointTips draws the dot at this index as the active
	 * dot.
	 */
	public int currentPage = 0;// 当前页面
	LinearLayout indicatorLayout;
	RoundImageView headImage;
	TextView nameText, levelText, ratingText, traineeText;
	RelativeLayout appointmentLayout;
	TextView priceText, freeLine, freeText, nextText;
	RelativeLayout freeGroupLayout;
	TextView groupPriceText, groupFreeLine, groupFreeText;
	TextView signatureText, aboutText;
	LinearLayout strongTagLayout;

	FlowLayout tagLayout;
	TextView noTagText;
	RelativeLayout commentLayout;
	LinearLayout commentListLayout;
	boolean isLoaded = false;
	/**
	 * Set once in initview when the application holds package data; showInfo then hides both
	 * booking rows and shows the next button instead.
	 */
	boolean hasPackageData = false;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("教练个人中心页面");
		MobclickAgent.onResume(this);
		// onPause closes the player, so here it is resumed through resumeWithActivity rather than
		// recreated.
		if (videoPlayer != null) {
			videoPlayer.resumeWithActivity();
		}
		// Data is requested on every resume; on first launch loadData therefore runs twice, once
		// from onCreate and once here.
		loadData();
		// Attaches fresh listener objects to both booking rows each time the screen returns.
		setBookListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("教练个人中心页面");
		MobclickAgent.onPause(this);
		if (videoPlayer != null) {
			// The player is closed, not paused, when the screen leaves the foreground.
			videoPlayer.close();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_coach2);
		// Both extras are trimmed, so the caller must put both the trainer_id and type_id keys.
		trainerId = getIntent().getStringExtra("trainer_id").trim();
		typeId = getIntent().getStringExtra("type_id").trim();
		initview();
		loadData();
	}

	/**
	 * 加载教练信息
	 */
	public void loadData() {
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("trainer_id", trainerId);
		// Utils returns "no_value" when nothing is stored; each such value is sent as an empty
		// string. Example: a logged-out user with no saved location sends user_id "",
		// user_longitude "" and user_latitude "".
		if (!Utils.get_user_id(context).equals("no_value")) {
			maps.put("user_id", Utils.get_user_id(context));
		} else {
			maps.put("user_id", "");
		}

		if (!Utils.get_user_longitude(context).equals("no_value")) {
			maps.put("user_longitude", Utils.get_user_longitude(context));
		} else {
			maps.put("user_longitude", "");
		}
		if (!Utils.get_user_latitude(context).equals("no_value")) {
			maps.put("user_latitude", Utils.get_user_latitude(context));
		} else {
			maps.put("user_latitude", "");
		}
		maps.put("type_id", typeId);
		maps.put("pass_key", ApiSite.pass_key);

		JsonTask task = new JsonTask(context, Utils.get_url_root(context)
				+ ApiSite.trainer_info, new CoachInfoCallback(this),
				1, false);
		task.asyncJson(maps, true);
	}

	/**
	 * 显示教练信息
	 * 
	 * @param account
	 * @param strongTags
	 * @param tags
	 * @param comments
	 */
	public void showInfo(CoachAccountData account, String[] strongTags,
			String[] tags, ArrayList<CoachCommentData> comments) {

		// Prices get the 元/课 suffix; the single-class free markers show only when is_free is "1".
		ImageLoadUtil.show(context, account.getHead(), headImage, 100);
		nameText.setText(account.getNick_name());
		levelText.setText(account.getLevel());
		ratingText.setText(account.getRating());
		traineeText.setText(account.getTrainee());
		priceText.setText(account.getPrice() + "元/课");

		if (account.getIs_free().equals("1")) {
			freeLine.setVisibility(View.VISIBLE);
			freeText.setVisibility(View.VISIBLE);
		} else {
			freeLine.setVisibility(View.GONE);
			freeText.setVisibility(View.GONE);
		}

		// The group row shows only when is_group is "1", and within it the free markers show only
		// when is_free_group is also "1".
		if (account.getIs_group().equals("1")) {
			freeGroupLayout.setVisibility(View.VISIBLE);
			groupPriceText.setText(account.getGroup_price() + "元/课");
			if (account.getIs_free_group().equals("1")) {
				groupFreeLine.setVisibility(View.VISIBLE);
				groupFreeText.setVisibility(View.VISIBLE);
			} else {
				groupFreeLine.setVisibility(View.GONE);
				groupFreeText.setVisibility(View.GONE);
			}
		} else {
			freeGroupLayout.setVisibility(View.GONE);
		}
		// Must stay after the is_group block: with package data it overrides whatever group
		// visibility was just chosen and swaps both booking rows for the next button.
		if (hasPackageData) {
			appointmentLayout.setVisibility(View.GONE);
			freeGroupLayout.setVisibility(View.GONE);
			nextText.setVisibility(View.VISIBLE);
		}
		signatureText.setText(account.getSignature());
		aboutText.setText(account.getAbout());
		// Strong tags never get the add chip; ordinary tags may.
		showTag(strongTags, "strong",false);
		showTag(tags, "tag",true);
		// 设置评论
		if (comments != null && comments.size() > 0) {
			// The list is cleared before rebuilding, so reloading on each resume does not
			// duplicate comment rows.
			commentLayout.setVisibility(View.VISIBLE);
			commentListLayout.setVisibility(View.VISIBLE);
			commentListLayout.removeAllViews();
			for (int i = 0; i < comments.size(); i++) {

				CoachCommentData comment = comments.get(i);

				View commentView = LayoutInflater.from(context).inflate(
						R.layout.item_comment_list, null);
				RoundImageView headImage = (RoundImageView) commentView
						.findViewById(R.id.img_head);
				TextView nameText = (TextView) commentView
						.findViewById(R.id.txt_name);
				LinearLayout normalScoreLayout = (LinearLayout) commentView
						.findViewById(R.id.layout_viewgroud_root);
				TextView timeText = (TextView) commentView
						.findViewById(R.id.txt_time);
				TextView contentText = (TextView) commentView
						.findViewById(R.id.txt_comment);
				ImageView picImage = (ImageView) commentView
						.findViewById(R.id.img_pic);

				ImageLoadUtil.show(context, comment.getHead(), headImage);
				nameText.setText(comment.getNick_name());
				timeText.setText(comment.getTime());
				// The score string is parsed as an integer and one star icon is inflated per
				// point; for example "4" gives four stars and "0" gives none.
				int starCount=Integer.parseInt(comment.getScore());
				normalScoreLayout.removeAllViews();
				for(int j=0;j<starCount;j++){
					View scoreView = LayoutInflater.from(context).inflate(
							R.layout.view_img2, null);
					ImageView img = (ImageView) scoreView
							.findViewById(R.id.img_pic);
					img.setImageResource(R.drawable.icon_xingxing);
					normalScoreLayout.addView(scoreView);
				}

				contentText.setText(comment.getContent());

				// Only the first comment image is shown; with an empty array the picture view is
				// left untouched.
				if (comment.getImgs().length > 0) {
					ImageLoadUtil.show(context, comment.getImgs()[0], picImage);
				}

				commentListLayout.addView(commentView);
			}
		} else {
			commentLayout.setVisibility(View.GONE);
			commentListLayout.setVisibility(View.GONE);
		}
	}


	/**
	 * A type of "strong" fills strongTagLayout with orange view_text2 chips; any other type fills
	 * tagLayout with blue view_text chips. Example: an empty array with type "tag" shows noTagText
	 * and hides tagLayout, but if isAdd holds, a user id is stored and canAddTag is true,
	 * noTagText is hidden again and tagLayout shows holding just the add chip.
	 */
	public void showTag(String[] tag, String type,boolean isAdd) {
		if(type.equals("strong")){
			strongTagLayout.removeAllViews();
		}else{
			tagLayout.removeAllViews();
		}
		for (int i = 0; i < tag.length; i++) {
			View view = null;
			if(type.equals("strong")){
				view = LayoutInflater.from(context).inflate(R.layout.view_text2, null);
			}else{
				view = LayoutInflater.from(context).inflate(R.layout.view_text, null);
			}
			TextView tagName = (TextView) view.findViewById(R.id.txt_tag_name);
			if(type.equals("strong")){
				tagName.setBackgroundColor(Color.parseColor("#FF8A00"));
			}else{
				tagName.setBackgroundColor(Color.parseColor("#0084FF"));
			}
			tagName.setText(tag[i]);
			tagName.setTextSize(14);
			tagName.setSingleLine();
			tagName.setTextColor(Color.WHITE);
			if(type.equals("strong")){
				strongTagLayout.addView(view);
			}else{
				tagLayout.addView(view);
			}
			
		}
		// The empty-state text is only toggled for type "tag"; strong tags have no empty state.
		if(type.equals("tag")&&tag.length==0){
			noTagText.setVisibility(View.VISIBLE);
			tagLayout.setVisibility(View.GONE);
			tagLayout.removeAllViews();
		}else if(type.equals("tag")){
			noTagText.setVisibility(View.GONE);
			tagLayout.setVisibility(View.VISIBLE);
		}
		if(isAdd){//添加标签
			if(!Utils.get_user_id(context).equals("no_value")){
				if(canAddTag){
					noTagText.setVisibility(View.GONE);
					tagLayout.setVisibility(View.VISIBLE);
					View view = LayoutInflater.from(context).inflate(R.layout.view_text, null);
					TextView tagName = (TextView) view.findViewById(R.id.txt_tag_name);
					tagName.setBackgroundResource(R.drawable.shape_broken_line);
					tagName.setText("添加");
					tagName.setTextSize(14);
					tagName.setSingleLine();
					tagName.setTextColor(0xff9f9f9f);
					// The chip's click goes to CoachTagInputToggleListener, which is handed this
					// activity.
					tagName.setOnClickListener(new CoachTagInputToggleListener(this));
					tagLayout.addView(view);
				}
			}
		}
	}

	/**
	 * 上传标签
	 */
	public void loadDataUpTag(String tagname) {
		// The stored user id is sent as is; the only shown caller is the send tap, and only with
		// non-empty trimmed text.
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("trainer_id", trainerId);
		maps.put("user_id", Utils.get_user_id(context));
		maps.put("name", tagname);
		maps.put("pass_key", ApiSite.pass_key);

		JsonTask task = new JsonTask(context, Utils.get_url_root(context)
				+ ApiSite.trainer_tag_set, new CoachTagAddCallback(
				this), 1, false);
		task.asyncJson(maps, true);
	}

	public void initview() {

		// Must run before showInfo, showTag or setBookListeners, which all use these fields.
		indicatorLayout = (LinearLayout) this
				.findViewById(R.id.layout_viewgroud);
		viewPager = (ViewPager) this.findViewById(R.id.viewpager);
		topLayout = (RelativeLayout) this.findViewById(R.id.layout_top);
		videoLayout = (RelativeLayout) this.findViewById(R.id.layout_video);

		headImage = (RoundImageView) this.findViewById(R.id.img_head);
		nameText = (TextView) this.findViewById(R.id.txt_name);
		levelText = (TextView) this.findViewById(R.id.txt_level);
		ratingText = (TextView) this.findViewById(R.id.txt_praise);
		traineeText = (TextView) this.findViewById(R.id.txt_student);

		appointmentLayout = (RelativeLayout) this
				.findViewById(R.id.layout_appointment);
		priceText = (TextView) this.findViewById(R.id.txt_price);
		freeLine = (TextView) this.findViewById(R.id.txt_line);
		freeText = (TextView) this.findViewById(R.id.txt_free);
		nextText = (TextView) this.findViewById(R.id.txt_next);

		freeGroupLayout = (RelativeLayout) this.findViewById(R.id.layout_free);
		groupPriceText = (TextView) this.findViewById(R.id.txt_price2);
		groupFreeLine = (TextView) this.findViewById(R.id.txt_line2);
		groupFreeText = (TextView) this.findViewById(R.id.txt_free2);

		signatureText = (TextView) this.findViewById(R.id.txt_saying);
		aboutText = (TextView) this.findViewById(R.id.txt_about);
		strongTagLayout = (LinearLayout) this.findViewById(R.id.flowlayout);
		tagLayout = (FlowLayout) this.findViewById(R.id.flowlayout2);

		commentListLayout = (LinearLayout) this
				.findViewById(R.id.layout_commnet_root);
		noTagText = (TextView) this.findViewById(R.id.txt_no_tab);
		commentLayout = (RelativeLayout) this.findViewById(R.id.layout_comment);
		sendLayout = (LinearLayout) this.findViewById(R.id.layout_send);
		tagContent = (EditText) this.findViewById(R.id.edit_tag_content);
		sendButton = (TextView) this.findViewById(R.id.txt_send);
		// Package data is checked only here, once per creation, not on each reload.
		if (HalfApplication.getInstance().getPackageData() != null) {
			hasPackageData = true;
		}
		// Needs appointmentLayout and freeGroupLayout bound above.
		setBookListeners();
		// The pager and the video area are made square, their height set to the screen width.
		viewPager.getLayoutParams().height = SM
				.getScreenWidth((Activity) context);
		videoLayout.getLayoutParams().height = SM
				.getScreenWidth((Activity) context);
	}

	public void initViewPager(CoachAccountData account) {
		// Page 0 is always the video layout, followed by one page per photo; for example three
		// photos give four pages and four indicator dots.
		ArrayList<View> views = new ArrayList<View>();

		LinearLayout layout = new LinearLayout(context);
		// A new player is made on each call and becomes the one the lifecycle methods resume and
		// close.
		videoPlayer = new InitVideo(context);
		videoPlayer.show(layout, account.getVideo(),
				account.getVideo_cover());
		views.add(layout);
		if (account.getPhoto().length > 0) {
			for (int i = 0; i < account.getPhoto().length; i++) {
				View view = LayoutInflater.from(context).inflate(
						R.layout.view_img, null);
				ImageView picImage = (ImageView) view
						.findViewById(R.id.img_pic);
				// Each photo is also sized to a screen-width square.
				picImage.getLayoutParams().width = SM
						.getScreenWidth((Activity) context);
				picImage.getLayoutParams().height = SM
						.getScreenWidth((Activity) context);
				ImageLoadUtil.show(context, account.getPhoto()[i], picImage,500);
				views.add(view);
			}

		}

		showPointTips(views);
		viewPager.setAdapter(new CoachViewPagerAdapter(context, views));
		// The page-change listener receives this activity and the same page list.
		viewPager.setOnPageChangeListener(new CoachPageChangeListener(this,
				views));
	}

	/**
	 * 设置指示点
	 */
	public void showPointTips(ArrayList<View> views) {
		// A null or empty list leaves the old dots in place; otherwise the dots are rebuilt from
		// scratch, one per page.
		if (views != null && views.size() > 0) {
			indicatorLayout.removeAllViews();
			for (int i = 0; i < views.size(); i++) {
				View tipView = LayoutInflater.from(context).inflate(
						R.layout.view_indicate2, null);
				ImageView indicate = (ImageView) tipView
						.findViewById(R.id.img_indicate);
				if (currentPage == i) {
					indicate.setImageResource(R.drawable.dot_on);
				} else {
					indicate.setImageResource(R.drawable.dot);
				}
				indicatorLayout.addView(tipView);
			}

		}
	}

	/*
	 * 当此activity销毁时关闭
	 */
	@Override
	public void finish() {
		// The player is closed after super.finish.
		super.finish();
		if (videoPlayer != null) {
			videoPlayer.close();
		}
	}

	public void setBookListeners() {
		// New listener objects, each handed this activity, replace any earlier ones on each call.
		appointmentLayout
				.setOnClickListener(new OneOnOneBookClickListener(this));
		freeGroupLayout.setOnClickListener(new GroupBookClickListener(this));

 
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0 is handled: it sets is_free_group to "0" on the loaded account and
		// hides the group free markers without reloading. accountData must already be set.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:
				accountData.setIs_free_group("0");
				groupFreeLine.setVisibility(View.GONE);
				groupFreeText.setVisibility(View.GONE);
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Most branches first hide the tag input bar and keyboard if the bar is open.
		switch (v.getId()) {
		case R.id.img_close:
			if (sendLayout.getVisibility() == View.VISIBLE) {
				sendLayout.setVisibility(View.GONE);
				SM.goneKeyboard(sendButton);
			}
			finish();
			break;
		case R.id.layout_Root:
			if (sendLayout.getVisibility() == View.VISIBLE) {
				sendLayout.setVisibility(View.GONE);
				SM.goneKeyboard(sendButton);
			}

			break;
		case R.id.layout_specialty:

			if (sendLayout.getVisibility() == View.VISIBLE) {
				sendLayout.setVisibility(View.GONE);
				SM.goneKeyboard(sendButton);
			}
			break;
		case R.id.txt_show_all:
			if (sendLayout.getVisibility() == View.VISIBLE) {
				sendLayout.setVisibility(View.GONE);
				SM.goneKeyboard(sendButton);
			}
			Intent intent = new Intent(context,
					AllCommentActivity.class);
			intent.putExtra("trainer_id", trainerId);
			startActivity(intent);
			break;
		case R.id.txt_chat:
			// 与教练聊天
			if (sendLayout.getVisibility() == View.VISIBLE) {
				sendLayout.setVisibility(View.GONE);
				SM.goneKeyboard(sendButton);
			}
			if (!Utils.get_user_id(context).equals("no_value")) {
				if (coachData != null) {
					// The chat id is "hxt" plus the trainer id, and the nick name is passed twice.
					// A logged-out user is sent to LoginActivity instead.
					Utils.goToChat(context, "hxt"
							+ coachData.getAccount().getTrainer_id(), coachData
							.getAccount().getNick_name(),
							coachData.getAccount().getNick_name(),
							coachData.getAccount().getHead());
				}
			} else {
				startActivity(new Intent(context, LoginActivity.class));
			}

			break;
	
		case R.id.txt_send:
			SM.goneKeyboard(sendButton);
			sendLayout.setVisibility(View.GONE);
			// The bar is hidden even when the trimmed text is empty, but then no request is sent.
			String text = tagContent.getText().toString().trim();
			if(text!=null&&text.length()>0){
				loadDataUpTag(text);
			}
			
			break;
		case R.id.txt_next:
			MobclickAgent.onEvent(context, "Book_package");
			if (sendLayout.getVisibility() == View.VISIBLE) {
				sendLayout.setVisibility(View.GONE);
				SM.goneKeyboard(sendButton);
			}
			if (!Utils.get_user_id(context).equals("no_value")) {
				// is_free "1" sets both isOneOrderFree and isOneOrder to true, otherwise both are
				// false; isFree is always false.
				if (accountData != null&& accountData.getTrainer_id() != null) {
					Intent intentOne = new Intent(context,OrderWriteActivity.class);
					if (accountData.getIs_free().equals("1")) {
						intentOne.putExtra("isOneOrderFree", true);
						intentOne.putExtra("isOneOrder", true);
					} else {
						intentOne.putExtra("isOneOrderFree", false);
						intentOne.putExtra("isOneOrder", false);
					}
					intentOne.putExtra("type_id", typeId);
					intentOne.putExtra("trainer_id",accountData.getTrainer_id());
					intentOne.putExtra("nick_name",accountData.getNick_name());
					intentOne.putExtra("isFree", false);
					startActivity(intentOne);
				}
			} else {
				startActivity(new Intent(context, LoginActivity.class));
			}
			break;
		default:
			break;
		}

	}
}
