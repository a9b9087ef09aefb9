/*
 * Shows the signed-in user's profile (head image, name, sex and phone) from values kept in shared
 * preferences, and lets the user change them. Name and phone open InfoActivity, while sex and head
 * open a two-option dialog whose listeners are given this activity. changeHead stores preference
 * flags and starts an album screen or the camera. The next onResume reads those flags, compresses
 * and optionally crops the picked image, then shows and uploads it through loadData. At the end
 * onResume clears the flags, so a picture is handled once.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.RoundImageView;
import android.plus.SM;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.PersonUpdateCallback;
import unnamed.PersonMaleOrAlbumClickListener;
import unnamed.PersonFemaleOrCameraClickListener;

public class PersonActivity extends Activity implements OnClickListener
{

	public Context context = PersonActivity.this;

	public TextView nameText, sexText, phoneText;
	RoundImageView headImage;

	String headPath = "";

	/**
	 * False until the first onResume. That resume follows onCreate, which has already filled the
	 * views.
	 */
	boolean hasResumed = false;

	ProgressDialog progressDialog;

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("个人资料页面");
		MobclickAgent.onResume(this);

		// Skipped on the first resume only; later resumes re-read preferences so edits made in
		// InfoActivity or the dialogs appear.
		if (hasResumed)
		{
			getUserInfo();
		}
		hasResumed = true;

		Utils.checkHalfPath(context);

		// Any "search_result" value other than the "no_value" sentinel is a picked image path. It
		// is re-saved through saveLowImage into pic_take_photo.jpg, so album and camera picks
		// share one file before the optional crop.
		if (!SM.spLoadString(context, "search_result").equals("no_value"))
		{
			SM.saveLowImage(SM.spLoadString(context, "search_result"), "/sdcard/ydb/images/pic_take_photo.jpg", 80);
			if (SM.spLoadBoolean(context, "need_crop"))
			{
				SM.useSystemCrop(context, "/sdcard/ydb/images/pic_take_photo.jpg", "/sdcard/ydb/images/pic_crop.jpg", 300, 1.0, 0);
			}
		}

		// changeHead sets this flag and deletes pic_take_photo.jpg before launching the camera. An
		// existing file therefore means a new capture, and a cancelled capture leaves nothing to
		// process.
		if (SM.spLoadBoolean(context, "take_photo_for_system"))
		{
			if (new File("/sdcard/ydb/images/pic_take_photo.jpg").exists())
			{
				SM.saveLowImage("/sdcard/ydb/images/pic_take_photo.jpg", "/sdcard/ydb/images/pic_take_photo.jpg", 80);
				if (SM.spLoadBoolean(context, "need_crop"))
				{
					SM.useSystemCrop(context, "/sdcard/ydb/images/pic_take_photo.jpg", "/sdcard/ydb/images/pic_crop.jpg", 300, 1.0, 0);
				}
			}
		}

		// The head changes only once pic_crop.jpg exists. changeHead deletes any older crop, so a
		// file found here belongs to this pick. need_crop is cleared only after the upload starts,
		// so a resume before the crop file appears keeps waiting for it.
		if (SM.spLoadBoolean(context, "need_crop"))
		{
			if (new File("/sdcard/ydb/images/pic_crop.jpg").exists())
			{
				ImageLoadUtil.show(context, "/sdcard/ydb/images/pic_crop.jpg", headImage);
				headPath = "/sdcard/ydb/images/pic_crop.jpg";
				SM.spSaveString(context, "user_head", headPath);

				loadData("set_head", headPath);

				SM.spSaveBoolean(context, "need_crop", false);
			}
		}

		// Both markers are reset on every resume, so the same picture is not re-saved or
		// re-cropped on a later resume.
		SM.spSaveString(context, "search_result", "no_value");
		SM.spSaveBoolean(context, "take_photo_for_system", false);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("个人资料页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person);

		headImage = (RoundImageView) findViewById(R.id.img_head);
		nameText = (TextView) findViewById(R.id.txt_name);
		sexText = (TextView) findViewById(R.id.txt_sex);
		phoneText = (TextView) findViewById(R.id.txt_phone);

		getUserInfo();
	}

	public void getUserInfo()
	{
		// The "no_value" sentinel marks an unset key. It leaves the matching text empty, or shows
		// the default head drawable for the image.
		String url = SM.spLoadString(context, "user_head");
		String name = SM.spLoadString(context, "user_name");
		String sex = SM.spLoadString(context, "user_sex");
		String phone = SM.spLoadString(context, "user_phone");

		if (url.equals("no_value"))
		{
			headImage.setImageResource(R.drawable.icon_defaut_head);
		}
		else
		{
			ImageLoadUtil.show(context, url, headImage, 100);
		}

		if (name.equals("no_value"))
		{
			nameText.setText("");
		}
		else
		{
			nameText.setText(name);
		}

		if (phone.equals("no_value"))
		{
			phoneText.setText("");
		}
		else
		{
			phoneText.setText(phone);
		}

		if (sex.equals("no_value"))
		{
			sexText.setText("");
		}
		else
		{
			// Code "0" shows unknown, "1" shows male, and any other stored value shows female.
			// dialogWithChoose places its check icons using the same codes.
			if (sex.equals("0"))
			{
				sexText.setText("未知");
			}
			else if (sex.equals("1"))
			{
				sexText.setText("男");
			}
			else
			{
				sexText.setText("女");
			}
		}
	}

	public void loadData(String actionString, String value)
	{
		// Without a stored user id nothing is sent.
		if (Utils.get_user_id(context).equals("no_value"))
		{
		}
		else
		{
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("user_id", Utils.get_user_id(context));
			map.put("pass_key", ApiSite.pass_key);
			map.put("act", actionString);

			// "set_sex" sends value as plain text. Every other action, such as "set_head" from
			// onResume, treats value as a file path and uploads that File as "photo".
			// PersonUpdateCallback receives the reply.
			if (actionString.equals("set_sex"))
			{
				map.put("text", value);
			}
			else
			{
				File file = new File(value);
				map.put("photo", file);
			}

			new JsonTask(context, Utils.get_url_root(context) + ApiSite.user_account_action, new PersonUpdateCallback(PersonActivity.this), 1, false).asyncJson(map, true);
		}
	}

	public void changeHead(String fromWhere, boolean needCrop)
	{
		// Stored before leaving the screen, because onResume reads need_crop after the picker or
		// camera returns.
		SM.spSaveBoolean(context, "need_crop", needCrop);
		// Removing the previous crop stops onResume from uploading a stale image.
		if (new File("/sdcard/ydb/images/pic_crop.jpg").exists())
		{
			new File("/sdcard/ydb/images/pic_crop.jpg").delete();
		}
		if (fromWhere.equals("pic"))
		{
			// 从相册获取
			Intent intent = new Intent(context, AlbumLoadActivity.class);
			startActivity(intent);
		}
		else
		{
			// 拍照
			SM.spSaveBoolean(context, "take_photo_for_system", true);
			if (new File("/sdcard/ydb/images/pic_take_photo.jpg").exists())
			{
				new File("/sdcard/ydb/images/pic_take_photo.jpg").delete();
			}
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera writes the full image to this fixed path through EXTRA_OUTPUT, and
			// onResume looks for it there after the camera returns.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File("/sdcard/ydb/images/pic_take_photo.jpg")));
			intent.putExtra("return-data", false);
			startActivityForResult(intent, 0);
		}

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.img_close:
			finish();
			break;
		case R.id.layout_head:
			// The last argument, "head" here and "sex" below, is passed to both option listeners
			// along with the dialog and icons.
			dialogWithChoose("头像", "相册", "拍照", "head");
			break;
		case R.id.layout_name:
			Intent intent = new Intent(context, InfoActivity.class);
			intent.putExtra("title", "昵称");
			intent.putExtra("type", "name");
			startActivity(intent);
			break;
		case R.id.layout_sex:
			dialogWithChoose("性别", "男", "女", "sex");
			break;
		case R.id.layout_phone:
			Intent intent1 = new Intent(context, InfoActivity.class);
			intent1.putExtra("title", "联系电话");
			intent1.putExtra("type", "phone");
			startActivity(intent1);
			break;
		default:
			break;
		}
	}

	public void dialogWithChoose(String title, String msg1, String msg2, final String param)
	{
		final Dialog dialog = new Dialog(context);
		Window window = dialog.getWindow();
		// requestFeature has to run before the window's content is set below, otherwise Android
		// throws.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setGravity(Gravity.CENTER);
		window.setBackgroundDrawable(new ColorDrawable());
		View container = LayoutInflater.from(context).inflate(R.layout.view_dialog_with_choose, null);

		final TextView titleText = (TextView) container.findViewById(R.id.txt_title);
		final TextView option1Text = (TextView) container.findViewById(R.id.txt_01);
		final TextView option2Text = (TextView) container.findViewById(R.id.txt_02);

		final ImageView icon01 = (ImageView) container.findViewById(R.id.img_01);
		final ImageView icon02 = (ImageView) container.findViewById(R.id.img_02);

		LinearLayout layout1 = (LinearLayout) container.findViewById(R.id.layout_01);
		LinearLayout layout2 = (LinearLayout) container.findViewById(R.id.layout_02);

		titleText.setText(title);
		option1Text.setText(msg1);
		option2Text.setText(msg2);

		// In the sex dialog the two icons mark the stored choice: "0" shows neither, "1" shows the
		// first (male) option, and anything else shows the second. The head dialog leaves the
		// icons as the layout defines them.
		if (param.equals("sex"))
		{
			if (SM.spLoadString(context, "user_sex").equals("0"))
			{
				icon01.setVisibility(View.GONE);
				icon02.setVisibility(View.GONE);
			}
			else if (SM.spLoadString(context, "user_sex").equals("1"))
			{
				icon01.setVisibility(View.VISIBLE);
				icon02.setVisibility(View.GONE);
			}
			else
			{
				icon01.setVisibility(View.GONE);
				icon02.setVisibility(View.VISIBLE);
			}
		}

		layout1.setOnClickListener(new PersonMaleOrAlbumClickListener(PersonActivity.this, dialog, param, icon01, icon02));

		layout2.setOnClickListener(new PersonFemaleOrCameraClickListener(PersonActivity.this, param, icon01, icon02, dialog));

		window.setContentView(container);
		dialog.setCancelable(true);

		// make the system title divider transparent
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			try
			{
				// The platform divider is looked up by name at runtime. If it is not found, the
				// null check skips it, and any exception is only logged, so the dialog is still
				// shown.
				int divierId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
				View divider = dialog.findViewById(divierId);
				if (divider != null)
				{
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			}
			catch (Exception e)
			{
				Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
			}
		}

		dialog.show();
	}
}
