/*
 * Lets the user score an order on three five-star rows, write a review and optionally attach one
 * photo, then submits everything in one request. Star taps in onClick store a 1–5 value per row
 * and redraw that row through zhunshiScore, zhuanyeScore or tiyanScore. The photo path runs
 * through shared preferences. choosePicture records need_crop and opens the album screen or the
 * camera. onResume later reads search_result or take_photo_for_system and writes the image to a
 * fixed file. When need_crop is set, it then starts cropping and adopts the crop file as picPath
 * once that file exists. Submit checks all three scores and the text before loadData builds the
 * form and hands it to JsonTask.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.app.Dialog;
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
import android.plus.SM;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qh.ydb.model.OrderData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CourseCommentResultCallback;
import unnamed.CourseCommentCloseListener;
import unnamed.CourseCommentDismissListener;
import unnamed.CourseCommentAlbumListener;
import unnamed.CourseCommentCameraListener;

/**
 * 课程评分页面
 *
 */
public class CourseCommentActivity extends Activity implements View.OnClickListener{
	/**
	 * Kept as a field so the helper classes and listeners can reach the Activity through
	 * one reference; it is the Activity itself.
	 */
	public Context context = CourseCommentActivity.this;

	/**
	 * The five star views of each row; initView also collects them, in order, into the lists
	 * below.
	 */
	ImageView zhunshiStar1,zhunshiStar2,zhunshiStar3,zhunshiStar4,zhunshiStar5;
	ImageView zhuanyeStar1,zhuanyeStar2,zhuanyeStar3,zhuanyeStar4,zhuanyeStar5;
	ImageView tiyanStar1,tiyanStar2,tiyanStar3,tiyanStar4,tiyanStar5;
	EditText contentEdit;
	ImageView photoImage;
	
	/**
	 * Index 0 holds star 1, so a row's score always covers a prefix of its list; the score methods
	 * rely on this order.
	 */
	ArrayList<ImageView> zhunshiStars = new ArrayList<ImageView>();
	ArrayList<ImageView> zhuanyeStars = new ArrayList<ImageView>();
	ArrayList<ImageView> tiyanStars = new ArrayList<ImageView>();
	
	/**
	 * One score per row, where 0 means not yet rated; onClick sets a value from 1 to 5, and submit
	 * refuses any row still at 0.
	 */
	int zhunshiValue = 0;
	int zhuanyeValue = 0;
	int tiyanValue = 0;
	
	/**
	 * Trimmed review text, captured only when submit is tapped.
	 */
	String content = "";
	/**
	 * The order being rated, read from the "data" extra in onCreate; loadData reads its order id,
	 * so the extra must be present.
	 */
	OrderData orderData;
	
	/**
	 * Path of the photo to upload. It stays empty until onResume finds a finished crop file, and
	 * while it is empty no photo1 field is sent.
	 */
	String picPath = "";

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("课程评分页面");
		MobclickAgent.onResume(this);
		
		Utils.checkHalfPath(context);
		
		//选择图片返回的
		if(!SM.spLoadString(context, "search_result").equals("no_value")){
			// The picked image is written to the same fixed file the camera uses, so the crop step
			// below reads from one place.
			String path = "/sdcard/ydb/images/pic_take_photo.jpg";
			SM.saveLowImage(SM.spLoadString(context, "search_result"), path, 80);

			if(SM.spLoadBoolean(context, "need_crop")){
				String cropPath = "/sdcard/ydb/images/pic_crop.jpg";
				// Cropping starts only when the choice asked for it; the output goes to
				// pic_crop.jpg, which choosePicture deleted beforehand.
				SM.useSystemCrop(context, path, cropPath, 300, 1.0, 0);
			}
		}
		
		//相机
		if(SM.spLoadBoolean(context, "take_photo_for_system")){
			String photoPath = "/sdcard/ydb/images/pic_take_photo.jpg";	
			
			// The file exists only if the camera wrote a new one, because choosePicture deleted
			// the previous photo before launching it.
			if(new File(photoPath).exists()){
				SM.saveLowImage(photoPath, photoPath, 80);
				
				if(SM.spLoadBoolean(context, "need_crop")){
					String cropPath = "/sdcard/ydb/images/pic_crop.jpg";
					SM.useSystemCrop(context, photoPath, cropPath, 300, 1.0, 0);
				}
			}
		}
		
		// Runs on every resume while need_crop is set. Because the old crop file was deleted, this
		// passes only after a new crop has been written. need_crop is then cleared, so the photo
		// is adopted only once.
		if(SM.spLoadBoolean(context, "need_crop")){
			String cropPath = "/sdcard/ydb/images/pic_crop.jpg";	
			if(new File(cropPath).exists()){
				ImageLoadUtil.show(context, cropPath, photoImage);
				
				picPath = cropPath;
				// The adopted path is also stored under user_head in shared preferences.
				SM.spSaveString(context, "user_head", picPath);
				
				SM.spSaveBoolean(context, "need_crop", false);
			}
		}
		
		// Both flags are reset on every resume so a returned image is handled only once; a
		// search_result of "no_value" means nothing is pending.
		SM.spSaveString(context, "search_result", "no_value");
		SM.spSaveBoolean(context, "take_photo_for_system", false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("课程评分页面");
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_comment);
		
		orderData = (OrderData)getIntent().getSerializableExtra("data");
		
		initView();
	}
	
	//加载数据
	public void loadData(){
		// 发送json请求并且处理回调
		HashMap<String, Object> hash_map = new HashMap<String, Object>();
		
		hash_map.put("user_id", Utils.get_user_id(context));
		hash_map.put("pass_key", ApiSite.pass_key);
		hash_map.put("order_id", orderData.getOrder_id());
		// Scores are sent as decimal strings; for example, a row set to 4 is sent as "4".
		hash_map.put("timeliness", String.valueOf(zhunshiValue));
		hash_map.put("professional", String.valueOf(zhuanyeValue));
		hash_map.put("experience", String.valueOf(tiyanValue));
		hash_map.put("content", content);

		// 图片不选择就不上传了，避免产生空文件	
		// 上传图片
		if (picPath.equals("") || picPath == null || picPath.length() <=0) {
		}else{
			// The photo travels as a File value under photo1, and only when a crop was adopted.
			hash_map.put("photo1" , new File(picPath));		
		}		
		
		// 发送json请求并且处理回调
		JsonTask task = new JsonTask(context, Utils.get_url_root(context)
				+ ApiSite.order_score, new CourseCommentResultCallback(this),
				1, "正在提交");
		// The response is handled by CourseCommentResultCallback, which is built with this
		// Activity.
		task.asyncJson(hash_map, true);
	}
	
	//修改评分个数
	public void zhunshiScore(int count){
		// Lights the first count stars and dims the rest. For count 3, indices 0–2 get
		// icon_star_press and 3–4 get icon_star_nor; count 0 dims all five.
		for (int i = 0; i < zhunshiStars.size(); i++) {
			if(i+1 <= count){
				zhunshiStars.get(i).setImageResource(R.drawable.icon_star_press);
			}else{
				zhunshiStars.get(i).setImageResource(R.drawable.icon_star_nor);
			}
		}
	}
	
	//修改评分个数
	public void zhuanyeScore(int count){
		// Same prefix rule as zhunshiScore, applied to the zhuanye row.
		for (int i = 0; i < zhuanyeStars.size(); i++) {
			if(i+1 <= count){
				zhuanyeStars.get(i).setImageResource(R.drawable.icon_star_press);
			}else{
				zhuanyeStars.get(i).setImageResource(R.drawable.icon_star_nor);
			}
		}
	}
	
	//修改评分个数
	public void tiyanScore(int count){
		// Same prefix rule, applied to the tiyan row.
		for (int i = 0; i < tiyanStars.size(); i++) {
			if(i+1 <= count){
				tiyanStars.get(i).setImageResource(R.drawable.icon_star_press);
			}else{
				tiyanStars.get(i).setImageResource(R.drawable.icon_star_nor);
			}
		}
	}
	
	/**
	 * 初始化View
	 */
	public void initView(){
		// These ids must exist in activity_course_comment; the star lists are filled only after
		// every view has been found.
		zhunshiStar1 = (ImageView)findViewById(R.id.img_zhunshi_01);
		zhunshiStar2 = (ImageView)findViewById(R.id.img_zhunshi_02);
		zhunshiStar3 = (ImageView)findViewById(R.id.img_zhunshi_03);
		zhunshiStar4 = (ImageView)findViewById(R.id.img_zhunshi_04);
		zhunshiStar5 = (ImageView)findViewById(R.id.img_zhunshi_05);
		
		zhuanyeStar1 = (ImageView)findViewById(R.id.img_zhuanye_01);
		zhuanyeStar2 = (ImageView)findViewById(R.id.img_zhuanye_02);
		zhuanyeStar3 = (ImageView)findViewById(R.id.img_zhuanye_03);
		zhuanyeStar4 = (ImageView)findViewById(R.id.img_zhuanye_04);
		zhuanyeStar5 = (ImageView)findViewById(R.id.img_zhuanye_05);
		
		tiyanStar1 = (ImageView)findViewById(R.id.img_tiyan_01);
		tiyanStar2 = (ImageView)findViewById(R.id.img_tiyan_02);
		tiyanStar3 = (ImageView)findViewById(R.id.img_tiyan_03);
		tiyanStar4 = (ImageView)findViewById(R.id.img_tiyan_04);
		tiyanStar5 = (ImageView)findViewById(R.id.img_tiyan_05);
		
		contentEdit=(EditText)findViewById(R.id.edit_content);
		photoImage = (ImageView)findViewById(R.id.img_pic);

		// Added in star order, so list index i is star i+1.
		zhunshiStars.add(zhunshiStar1);
		zhunshiStars.add(zhunshiStar2);
		zhunshiStars.add(zhunshiStar3);
		zhunshiStars.add(zhunshiStar4);
		zhunshiStars.add(zhunshiStar5);
		
		zhuanyeStars.add(zhuanyeStar1);
		zhuanyeStars.add(zhuanyeStar2);
		zhuanyeStars.add(zhuanyeStar3);
		zhuanyeStars.add(zhuanyeStar4);
		zhuanyeStars.add(zhuanyeStar5);
		
		tiyanStars.add(tiyanStar1);
		tiyanStars.add(tiyanStar2);
		tiyanStars.add(tiyanStar3);
		tiyanStars.add(tiyanStar4);
		tiyanStars.add(tiyanStar5);
	}
	
	@Override
	public void onBackPressed() {
		// Back asks for confirmation through the same dialog as the close icon, instead of
		// finishing at once.
		dialogWithTip("取消评分","确定要取消评分？");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_close:
			dialogWithTip("取消评分","确定要取消评分？");
			break;
		case R.id.img_zhunshi_01:
			// Tapping the star that is already selected changes nothing. A score can be changed
			// but never cleared back to 0.
			if(zhunshiValue != 1){
				zhunshiScore(1);
				zhunshiValue = 1;
			}
			break;
		case R.id.img_zhunshi_02:
			if(zhunshiValue != 2){
				zhunshiScore(2);
				zhunshiValue = 2;
			}
			break;
		case R.id.img_zhunshi_03:
			if(zhunshiValue != 3){
				zhunshiScore(3);
				zhunshiValue = 3;
			}
			break;
		case R.id.img_zhunshi_04:
			if(zhunshiValue != 4){
				zhunshiScore(4);
				zhunshiValue = 4;
			}
			break;
		case R.id.img_zhunshi_05:
			if(zhunshiValue != 5){
				zhunshiScore(5);
				zhunshiValue = 5;
			}
			break;
			
		case R.id.img_zhuanye_01:
			if(zhuanyeValue != 1){
				zhuanyeScore(1);
				zhuanyeValue = 1;
			}
			break;
		case R.id.img_zhuanye_02:
			if(zhuanyeValue != 2){
				zhuanyeScore(2);
				zhuanyeValue = 2;
			}
			break;
		case R.id.img_zhuanye_03:
			if(zhuanyeValue != 3){
				zhuanyeScore(3);
				zhuanyeValue = 3;
			}
			break;
		case R.id.img_zhuanye_04:
			if(zhuanyeValue != 4){
				zhuanyeScore(4);
				zhuanyeValue = 4;
			}
			break;
		case R.id.img_zhuanye_05:
			if(zhuanyeValue != 5){
				zhuanyeScore(5);
				zhuanyeValue = 5;
			}
			break;
			
		case R.id.img_tiyan_01:
			if(tiyanValue != 1){
				tiyanScore(1);
				tiyanValue = 1;
			}
			break;
		case R.id.img_tiyan_02:
			if(tiyanValue != 2){
				tiyanScore(2);
				tiyanValue = 2;
			}
			break;
		case R.id.img_tiyan_03:
			if(tiyanValue != 3){
				tiyanScore(3);
				tiyanValue = 3;
			}
			break;
		case R.id.img_tiyan_04:
			if(tiyanValue != 4){
				tiyanScore(4);
				tiyanValue = 4;
			}
			break;
		case R.id.img_tiyan_05:
			if(tiyanValue != 5){
				tiyanScore(5);
				tiyanValue = 5;
			}
			break;
			
		case R.id.layout_pic:
			// Opens the two-option chooser whose rows lead to the album and camera listeners.
			dialogWithChoose("头像", "相册", "上传图片", "head");
			break;		
		case R.id.txt_submit:
			content = contentEdit.getText().toString().trim();
			
			// Scores are checked before the text, so an unrated row is reported even when the text
			// is also empty.
			if(!(zhunshiValue > 0 && tiyanValue > 0 && zhuanyeValue > 0)){
				SM.toast(context, "尚有未评分项");
				return;
			}
			
			if (content != null && content.length() > 0) {
				// A request is sent only when all three scores are set and the trimmed text is
				// non-empty.
				loadData();
			} else {
				SM.toast(context, "请输入评价内容");
				return;
			}
			break;
		}
	}
	

	/**
	 * 选择评分图片(照相功能相关)
	 */
	public void choosePicture(String source, boolean isNeedCrop){
		// 保存状态
		SM.spSaveBoolean(context, "need_crop", isNeedCrop);
		
		// 删除旧的裁剪图片
		String cropPath = "/sdcard/ydb/images/pic_crop.jpg";	
		// Deleting the previous crop gives onResume's existence check meaning: only a crop made
		// after this choice can be adopted.
		if(new File(cropPath).exists()){
			new File(cropPath).delete();
		}
		
		
		// Any source other than "pic" opens the camera.
		if (source.equals("pic")) {
			startActivity(new Intent(context, AlbumLoadActivity.class));//跳转到相册
		}else{
			// onResume reads this flag after the camera returns, to look for the photo file.
			SM.spSaveBoolean(context, "take_photo_for_system", true);
			
			String path = "/sdcard/ydb/images/pic_take_photo.jpg";
			// The old photo is removed so onResume's check cannot pick up a stale file.
			if(new File(path).exists()){
				new File(path).delete();
			}
			
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 原生拍照的方法
			// The camera writes the full image straight to the fixed path; onResume picks it up
			// through the flag rather than from returned data.
			intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(path)));
			intent.putExtra("return-data",false);
			startActivityForResult(intent, 0);// 跳转到拍照界面
		}
	}
	
	/**
	 * 提示框
	 * @param title 标题
	 * @param msg 提示内容
	 */
	public  void dialogWithTip(String title,String msg){
		final  Dialog dialog=new Dialog(context);
		Window win = dialog.getWindow();
        // requestFeature must run before setContentView, which happens further down, or Android
        // throws.
        win.requestFeature(Window.FEATURE_NO_TITLE);
        win.setGravity(Gravity.CENTER);
        // A plain ColorDrawable replaces the default dialog background, so only the inflated
        // layout is drawn.
        win.setBackgroundDrawable(new ColorDrawable());
		View view=LayoutInflater.from(context).inflate(R.layout.view_dialog_with_ok_and_cancel, null);
		TextView txt_title=(TextView)view.findViewById(R.id.txt_title);
		TextView txt_msg=(TextView)view.findViewById(R.id.txt_msg);
		Button btn_cancel=(Button)view.findViewById(R.id.btn_cancel);
		Button btn_enter=(Button)view.findViewById(R.id.btn_enter);
		
		txt_title.setText(title);
		txt_msg.setText(msg);

		// Both buttons get listener objects built with this Activity and the dialog.
		btn_enter.setOnClickListener(new CourseCommentCloseListener(this, dialog));
		
		btn_cancel.setOnClickListener(new CourseCommentDismissListener(this, dialog));

		//显示对话框
		win.setContentView(view);
		// The back key closes the dialog without using either button.
		dialog.setCancelable(true);
		// On API 14 and later, looks up the platform titleDivider by name and paints it fully
		// transparent if it is found. Any failure is logged, and the dialog is still shown.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {  
            try {    
                int divierId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
                View divider = dialog.findViewById(divierId);
                if (divider != null)
                {  
                    divider.setBackgroundColor(Color.parseColor("#00000000"));  
                }  
            } catch (Exception e) {
            	Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
            }  
		}
        dialog.show();
	}
	
	//常用功能的弹出框提示方式
	public  void dialogWithChoose(String title,String op1,String op2,final String tag){
		// Built the same way as dialogWithTip, but with two option rows. layout_01 gets
		// CourseCommentAlbumListener and layout_02 gets CourseCommentCameraListener, each built
		// with this Activity and the dialog.
		final Dialog dialog=new Dialog(context);
		Window win = dialog.getWindow();
        win.requestFeature(Window.FEATURE_NO_TITLE);
        win.setGravity(Gravity.CENTER);
        win.setBackgroundDrawable(new ColorDrawable());
		View view=LayoutInflater.from(context).inflate(R.layout.view_dialog_with_choose, null);
		TextView txt_title=(TextView)view.findViewById(R.id.txt_title);
		TextView txt_01=(TextView)view.findViewById(R.id.txt_01);
		TextView txt_02=(TextView)view.findViewById(R.id.txt_02);
		LinearLayout layout_01 = (LinearLayout)view.findViewById(R.id.layout_01);
		LinearLayout layout_02 = (LinearLayout)view.findViewById(R.id.layout_02);
		
		txt_title.setText(title);
		txt_01.setText(op1);
		txt_02.setText(op2);

		layout_01.setOnClickListener(new CourseCommentAlbumListener(this, dialog));
		
		layout_02.setOnClickListener(new CourseCommentCameraListener(this, dialog));

		//显示对话框
		win.setContentView(view);
		dialog.setCancelable(true);
		// Same divider handling as in dialogWithTip.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {  
            try {    
                int divierId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
                View divider = dialog.findViewById(divierId);  
                if (divider != null)
                {  
                    divider.setBackgroundColor(Color.parseColor("#00000000"));  
                }  
            } catch (Exception e) {
            	Log4Trace.show(Log4Trace.getExceptionAllInformation(e));

            }  
		}
        dialog.show();
	}
}
