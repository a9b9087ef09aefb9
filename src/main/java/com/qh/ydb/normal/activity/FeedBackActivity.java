/*
 * Collects feedback text plus pictures and posts them to the user_feedback endpoint. Pictures come
 * from the album screen or the camera through addPicture. onResume then reads the search_result
 * and take_photo_for_system preferences and writes the image to the slot path getPicPath(picIndex
 * + 1). It appends that path to both picPaths and the adapter's image list. On submit, trimmed
 * non-empty text triggers loadData, which sends up to five stored pictures as photo1 to photo5.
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
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.MyGridView;
import android.plus.SM;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qh.ydb.adapter.FeedBackAdapter;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.FeedBackPopCallback;
import unnamed.FeedBackResultCallback;
import unnamed.FeedBackAlbumListener;
import unnamed.FeedBackCameraListener;

/**
 * 意见反馈
 *
 */
public class FeedBackActivity extends Activity implements View.OnClickListener{
	public Context context = FeedBackActivity.this;

	EditText contentEdit;
	MyGridView picGrid;
	FeedBackAdapter adapter;
	LinearLayout rootLayout;
	
	/**
	 * Paths to upload, in the order they were added. They are kept in step with
	 * adapter.getImagePaths(), which drives the grid.
	 */
	ArrayList<String> picPaths = new ArrayList<String>();
	/**
	 * Slot counter: each new picture uses getPicPath(picIndex + 1), so with picIndex 0 the file is
	 * pic_take_photo_04.jpg.
	 */
	public int picIndex = 0;
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("意见反馈页面");
		MobclickAgent.onResume(this);
		
		
		Utils.checkHalfPath(context);
		
		//照片
		String path = getPicPath(picIndex + 1);
		// The slot path is computed once and used by both branches below, so an album pick and a
		// camera shot write the same file.
		System.err.println("str_file_path :" + path);

		//选择图片返回的
		if(!SM.spLoadString(context, "search_result").equals("no_value")){
			// A search_result other than "no_value" is read as the path of the picked image and
			// written into the slot file.
			SM.saveLowImage(SM.spLoadString(context, "search_result"), path, 80);
			picPaths.add(path);
			// Adding to both lists keeps the upload list and the grid identical; any change must
			// touch both.
			adapter.getImagePaths().add(path);
			adapter.notifyDataSetChanged();
		}
		
		//相机
		if(SM.spLoadBoolean(context, "take_photo_for_system")){	
			// Only added when the camera actually wrote the file; addPicture deletes it beforehand
			// so an old file cannot pass.
			if(new File(path).exists()){
				SM.saveLowImage(path, path, 80);
				picPaths.add(path);
				adapter.getImagePaths().add(path);
				adapter.notifyDataSetChanged();
			}
		}
		// Both flags are reset on every resume, so a returned picture is added only once.
		SM.spSaveString(context, "search_result", "no_value");
		SM.spSaveBoolean(context, "take_photo_for_system", false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("意见反馈页面");
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		
		contentEdit = (EditText)findViewById(R.id.edit_txt);
		picGrid = (MyGridView)findViewById(R.id.gridview);
		rootLayout = (LinearLayout)findViewById(R.id.layout_root);

		// The grid starts empty; pictures are added in onResume.
		adapter = new FeedBackAdapter(context, new ArrayList<String>());
		// The pop callback receives this Activity.
		adapter.setShowPopListener(new FeedBackPopCallback(this));
		picGrid.setAdapter(adapter);
	}
	
	//加载数据
	public void loadData(String content){
		// 发送json请求并且处理回调
		HashMap<String, Object> hash_map = new HashMap<String, Object>();
		
		hash_map.put("user_id", Utils.get_user_id(context));
		hash_map.put("content", content);
		
		// Indices 0 to 4 map to photo1 to photo5, and later paths match no case and are not sent.
		// For example, three paths give photo1, photo2 and photo3.
		for (int i = 0; i < picPaths.size(); i++) {
			switch (i) {
			case 0:
				hash_map.put("photo1" , new File(picPaths.get(i)));
				break;
			case 1:
				hash_map.put("photo2" , new File(picPaths.get(i)));
				break;
			case 2:
				hash_map.put("photo3" , new File(picPaths.get(i)));
				break;
			case 3:
				hash_map.put("photo4" , new File(picPaths.get(i)));
				break;
			case 4:
				hash_map.put("photo5" , new File(picPaths.get(i)));
				break;
			}
		}
		hash_map.put("pass_key", ApiSite.pass_key);
		
		// 发送json请求并且处理回调
		JsonTask task = new JsonTask(context, Utils.get_url_root(context) + ApiSite.user_feedback, 
			new FeedBackResultCallback(this), 1, "正在提交");
		// The response goes to FeedBackResultCallback, which is built with this Activity.
		task.asyncJson(hash_map, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_close:
			// The keyboard is hidden before leaving or submitting.
			SM.goneKeyboard(contentEdit);
			finish();
			break;
		case R.id.txt_submit:
			SM.goneKeyboard(contentEdit);
			String content = contentEdit.getText().toString().trim();
			// Empty trimmed text shows a toast and sends nothing.
			if(content != null && content.length()>0){
				loadData(content);
			}else{
				SM.toast(context, "请填写反馈内容");
				return;				
			}
			break;
		}
	}
	
	//常用功能的弹出框提示方式
	public  void dialogWithChoose(String title,String op1,String op2){
		// Option chooser: layout_01 gets FeedBackAlbumListener and layout_02 gets
		// FeedBackCameraListener, both built with this Activity and the dialog.
		final Dialog dialog=new Dialog(context);
		Window win = dialog.getWindow();
        // requestFeature has to come before setContentView, which is called further down.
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

		layout_01.setOnClickListener(new FeedBackAlbumListener(this, dialog));
		
		layout_02.setOnClickListener(new FeedBackCameraListener(this, dialog));

		//显示对话框
		win.setContentView(view);
		dialog.setCancelable(true);
		// On API 14 and later, paints the platform titleDivider fully transparent when it is
		// found. Errors are logged, and the dialog still shows.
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
	
	/** 添加反馈图片(照相功能相关) **/
	public void addPicture(String source){
		
		// "pic" opens the album screen; any other source opens the camera.
		if (source.equals("pic")) {
			startActivity(new Intent(context, AlbumLoadActivity.class));
		}else{
			// onResume reads this flag to look for the camera file at the slot path.
			SM.spSaveBoolean(context, "take_photo_for_system", true);
			
			if(new File(getPicPath(picIndex + 1)).exists()){
				new File(getPicPath(picIndex + 1)).delete();
			}
			
			System.err.println("str_file_path :" + getPicPath(picIndex + 1));
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 原生拍照的方法
			// The camera writes straight to the slot file for picIndex + 1, the same path onResume
			// checks.
			intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(getPicPath(picIndex + 1))));
			intent.putExtra("return-data",false);
			startActivityForResult(intent, 0);// 跳转到拍照界面
		}
	}
	
	/**
	 * 获取存储图片的路径
	 * @param i 第几张图片
	 * @return 图片路径，超出范围时为空字符串
	 */
	String getPicPath(int i){
		// Slots 1 to 5 map to files _04 to _08; for example, getPicPath(3) returns
		// pic_take_photo_06.jpg.
		String path = "";
		switch (i) {
		case 1:
			path = "/sdcard/ydb/images/pic_take_photo_04.jpg";
			break;
		case 2:
			path = "/sdcard/ydb/images/pic_take_photo_05.jpg";
			break;
		case 3:
			path = "/sdcard/ydb/images/pic_take_photo_06.jpg";
			break;
		case 4:
			path = "/sdcard/ydb/images/pic_take_photo_07.jpg";
			break;
		case 5:
			path = "/sdcard/ydb/images/pic_take_photo_08.jpg";
			break;
		}
		return path;
	}

}
