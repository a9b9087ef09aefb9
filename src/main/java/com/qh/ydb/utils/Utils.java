/*
 * Holds the app's shared string keys and fixed storage paths, along with static helpers that use
 * them. The helpers read the signed-in user's values through SM's preference store and build
 * intents that open the chat and order screens. They also send broadcasts under the action
 * constants, show custom toasts, format transit routes and dates, and render QR codes.
 * checkHalfPath creates the /sdcard/ydb/ directory tree and configures the image cache, and
 * loadBigLocResImg calls it before copying anything there. The chat helpers store the sender's and
 * recipient's name and head URL as message attributes, which huanxin_get_newest_nickname_and_head
 * later reads back.
 */
package com.qh.ydb.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.plus.ImageLoadUtil;
import android.plus.Log4Trace;
import android.plus.SM;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.util.AQUtility;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.qh.ydb.model.InfoCourseData;
import com.qh.ydb.normal.R;
import com.qh.ydb.normal.activity.HuanXinChatActivity;
import com.qh.ydb.normal.activity.OrderReserveCourseActivity;
import com.qh.ydb.normal.activity.OrderSelectCourseActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

/**
 * 自定义常量
 */
public class Utils {

	// 以下保证唯一性，不要随意更改；
	
	public final static String url_root = "url_root";
	/**
	 * Keys under which the user's profile and location are saved in SM's store. The get_user_*
	 * readers below look values up by these strings, so renaming one leaves data saved under the
	 * old key unreachable.
	 */
	public final static String user_id = "user_id";
	public final static String user_phone = "user_phone";
	public final static String user_name = "user_name";
	public final static String user_sex = "user_sex";
	public final static String user_name_anonymous = "user_name_anonymous";
	public final static String user_head = "user_head";
	public final static String user_head_anonymous = "user_head_anonymous";
	public final static String user_longitude = "user_longitude";
	public final static String user_latitude = "user_latitude";
	public final static String user_city_id = "user_city_id";
	public final static String user_city_name = "user_city_name";
	public final static String user_choose_city_name = "user_choose_city_name";
	
	public final static String is_open_city = "is_open_city";

	public final static String str_sort = "str_sort";
	public final static String str_type_id = "str_type_id";
	public final static String str_tranier_sex = "str_tranier_sex";
	public final static String take_photo_for_system = "take_photo_for_system";
	
	public final static String str_finsh_phoneregister = "str_finsh_phoneregister";
	public final static String str_finsh_login = "str_finsh_login";
	public final static String str_finsh_tabhost = "str_finsh_tabhost";
	
	public final static String country_phone_name = "country_phone_name";
	public final static String country_phone_code = "country_phone_code";
	public final static String city_id = "city_id";
	public final static String city_name = "city_name";
	
	public final static String action_type_select_course = "action_type_select_course";
	public final static int action_type_select_course_01 = 1;
	public final static int action_type_select_course_02 = 2;

	public final static String course_type_name_select = "course_type_name_select";
	public final static String search_result = "search_result";
	
	public final static String isAnonymous = "isAnonymous";
	public final static String anonymous = "anonymous";
	public final static String anonymous_name = "anonymous_name";
	public final static String anonymous_head = "anonymous_head";
	
	
	public final static String isShowDot_02 = "isShowDot_02";
	
	/**
	 * Fixed external-storage root. Every other path here is built by appending to it, and
	 * checkHalfPath creates the directories before files are written into them.
	 */
	public final static String filePath_root = "/sdcard/ydb/";
	public final static String filePath_pic = filePath_root + "images/";
	public final static String filePath_save = filePath_root + "myCollect/";
	public final static String filePath_temp = filePath_root + "temp/";
	public final static String filePath_face = filePath_root + "face/";

	public final static String absolute_filePath_pic_take_photo = filePath_pic + "pic_take_photo.jpg";
	public final static String absolute_filePath_pic_share_or_save = filePath_pic + "pic_share_or_save.jpg";
	public final static String absolute_filePath_pic_crop = filePath_pic + "pic_crop.jpg";
	public final static String absolute_filePath_pic_take_photo_04 = filePath_pic + "pic_take_photo_04.jpg";
	public final static String absolute_filePath_pic_take_photo_05 = filePath_pic + "pic_take_photo_05.jpg";
	public final static String absolute_filePath_pic_take_photo_06 = filePath_pic + "pic_take_photo_06.jpg";
	public final static String absolute_filePath_pic_take_photo_07 = filePath_pic + "pic_take_photo_07.jpg";
	public final static String absolute_filePath_pic_take_photo_08 = filePath_pic + "pic_take_photo_08.jpg";
	
	public final static String absolute_filePath_pic_assets_icon_loading_bg = filePath_pic + "dg4f51h6465rh1f65j489f5g1a";
	public final static String absolute_filePath_pic_assets_bg_about = filePath_pic + "15ga65gas4f8SDF12F1A8DFG4D";
    public final static String absolute_filePath_pic_assets_bg_user_info = filePath_pic + "5as3v78th63vd98ec25hhdjjdh";
    public final static String absolute_filePath_pic_assets_bg_cousre_01 = filePath_pic + "qwa56d1g68adh4b321d54S515W";
    public final static String absolute_filePath_pic_assets_bg_cousre_02 = filePath_pic + "omsgl5G4S89TH55DF1G8e7WE89";
    public final static String absolute_filePath_pic_assets_bg_physical = filePath_pic + "i9dhgnh646fga67s8r413a4a8s";
    public final static String absolute_filePath_pic_assets_bg_black = filePath_pic + "amsf4h8s75s65f48WE4F5S6G7A";
    public final static String absolute_filePath_pic_assets_bg_coupon = filePath_pic + "aoidfga45fdha8dg4ag5ag5agg";
	
    public final static String absolute_filePath_pic_head = filePath_pic + "pic_head.jpg";
    public final static String absolute_filePath_pic_final = filePath_pic + "pic_final.jpg";
    
    public final static String absolute_face_ymj = filePath_face + "ymj/";
    public final static String absolute_face_jj = filePath_face + "jj/";
    
    
	public final static String need_crop = "need_crop";
	public final static int img_width_user_head = 300;
	public final static int img_width_usercenter = 500;
	
	public final static int width_column_3 = 100;
	public final static int width_column_2 = 150;
	
	public final static String title_chat = "title_chat";
	public final static String chat_type = "chat_type";
	
	/**
	 * Message attribute and intent extra keys. huanxin_send_add_params writes them onto outgoing
	 * messages, and goToChatIntent puts the to_ ones into the chat intent, so both sides depend on
	 * these exact strings.
	 */
	public final static String from_userid = "from_userid";
	public final static String from_username = "from_username";
	public final static String from_headimgurl = "from_headimgurl";
	public final static String to_userid = "to_userid";
	public final static String to_username = "to_username";
	public final static String to_headimgurl = "to_headimgurl";
	
    public final static String push_type_chat = "push_type_chat";
    public final static String push_type_chat_no_name = "push_type_chat_no_name";
    public final static String push_type_chat_no_name_userid = "push_type_chat_no_name_userid";
    public final static String push_type_praise = "push_type_praise"; 
    
    public final static String is_show_help = "is_show_help"; 
    
    public final static String ChoosePicShapeActivity_close = "ChoosePicShapeActivity_close"; 
    
	public final static String faceImgUrl = "faceImgUrl";
	public final static String faceDownloadUrl = "faceDownloadUrl";
	public final static String isWantDownload = "isWantDownload";
	public final static String buildMarkSelectedData = "buildMarkSelectedData";
	
	/**
	 * Broadcast action strings sent by sendBroadcast_unread and sendBroadcast_order_over. A
	 * receiver sees the broadcast only if it registers for the same value.
	 */
	public final static String broadcast_unread = "broadcast_unread";
	public final static String broadcast_order_over = "broadcast_order_over";
	
	
	/**
	 * Returns true unconditionally, so any check on it always passes.
	 */
	public static boolean isOpenBaiduMap(){
		
		return true;
	}
	
	
	public Utils() {}
	
	
	// 统计课程类型
	public static void countCourseType(Context ctx,int courseTypeId){
        // Maps a course type id to one analytics event: ids 1, 3, 4, 5, 6 and 7 each send their
        // own event name, and any other id, such as 2, sends nothing. An exception from the
        // analytics call is logged and not rethrown.
        try {
            switch (courseTypeId) {
            case 1:
                MobclickAgent.onEvent(ctx, "home_ZhengJi");
                break;
            case 3:
                MobclickAgent.onEvent(ctx, "home_ChanHou");
                break;
            case 7:
                MobclickAgent.onEvent(ctx, "home_YuJia");
                break;
            case 4:
                MobclickAgent.onEvent(ctx, "home_YaJianK");
                break;
            case 5:
                MobclickAgent.onEvent(ctx, "home_JianFei");
                break;
            case 6:
                MobclickAgent.onEvent(ctx, "home_ShuoXing");
                break;
            }
        } catch (Exception e) {
            Log4Trace.show(e);
        }
	}
	
    /**
     * Encodes str as a 400x400 UTF-8 QR code. Set modules become opaque black; the rest stay
     * transparent in the first bitmap and are filled white by drawing onto a white canvas. Text
     * that cannot be encoded (e.g. too long) gives null.
     */
    public static Bitmap Create2DCode(String str) {   
    	
    	Bitmap mBitmap;
        try {    
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();    
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");    
            // The UTF-8 hint makes ZXing encode non-ASCII text in that charset. The width and
            // height used below are read from the returned matrix.
            BitMatrix matrix = new MultiFormatWriter().encode(str,BarcodeFormat.QR_CODE, 400, 400, hints);    
            int width = matrix.getWidth();    
            int height = matrix.getHeight();    
            int[] pixels = new int[width * height];   
            for (int y = 0; y < height; y++) { 
                for (int x = 0; x < width; x++) {    
                    if (matrix.get(x, y)) {    
                        // The row-major index y * width + x matches the stride of width that is
                        // passed to setPixels below.
                        pixels[y * width + x] = Color.BLACK;    
                    }  
                }    
            }   
            Bitmap qr_bitmap = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);   
            qr_bitmap.setPixels(pixels, 0, width, 0, 0, width, height);   
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);  
            Canvas canvas = new Canvas(mBitmap);
            canvas.drawColor(Color.WHITE);   
            canvas.drawBitmap(qr_bitmap, 0, 0, null); 
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
            return mBitmap;
        } catch (WriterException e) {    
        	Log4Trace.show(e);
        	mBitmap = null;
        }
        return mBitmap;
    }
    
    
    /**
     * Picks the screen from the course's order id. A non-empty id other than "0" opens the reserve
     * screen with that order id, the trainer id and a fixed title. A null, "" or "0" id opens
     * course selection with only the trainer id. trainerCourse itself must not be null.
     */
    public static void bookCourse(Context ctx,InfoCourseData trainerCourse){
		if(trainerCourse.getOrder_id() != null && !trainerCourse.getOrder_id().equals("") && !trainerCourse.getOrder_id().equals("0")){
			// 有课程
			Intent intent = new Intent(ctx,OrderReserveCourseActivity.class);
			intent.putExtra("order_id", trainerCourse.getOrder_id());
			intent.putExtra("trainer_id", trainerCourse.getTrainer_id());
			intent.putExtra("title", "预定课程");
			ctx.startActivity(intent);
		}else{
			// 没有课程
			Intent intent = new Intent(ctx,OrderSelectCourseActivity.class);
			intent.putExtra("trainer_id", trainerCourse.getTrainer_id());
			ctx.startActivity(intent);
		}
    }

    
    /**
     * Joins the text of each step whose instruction starts with 乘坐, taking the part after those
     * two characters up to the first comma, so each such instruction must contain a comma. The
     * separator " - " is left off for the ride whose running count equals size/2 - 1. For example,
     * with 5 steps that limit is 1, so the first ride gets " - " and the second does not. Steps
     * without the prefix add nothing.
     */
    public static String baidu_route_title(TransitRouteLine transitRouteLine){
	    
	    StringBuffer sb = new StringBuffer();
	    int m = 0;
	    for(int i=0;i<transitRouteLine.getAllStep().size();i++){
	        
	        String title = transitRouteLine.getAllStep().get(i).getInstructions();
	        if(title.startsWith("乘坐") && m == (transitRouteLine.getAllStep().size()/2 -1)){
	            
	            sb.append(title.substring(2, title.indexOf(",")));
	            m++;
	            
	        }else if(title.startsWith("乘坐")){
	            sb.append(title.substring(2, title.indexOf(","))+" - ");
	            m++;
	        }
	    }
	    
	    return sb.toString();
	}
	
	/**
	 * Hands the route's duration and distance to SM.routeInfoFormat, which produces the display
	 * text.
	 */
	public static String baidu_route_time_and_distance(TransitRouteLine transitRouteLine){
        return SM.routeInfoFormat(transitRouteLine.getDuration(), transitRouteLine.getDistance());
	}
	
	public static void clearSp4Photo(Context context){
	}
	
	
	/**
	 * Removes every entry in the default SharedPreferences. commit writes synchronously, so the
	 * cleared state is saved by the time this returns.
	 */
	public static void clearCache(Context context){
	    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();

        editor.commit();
	}
	
	/**
	 * 加载本地大图
	 * @param context
	 * @param imageView
	 * @param targetWidth
	 * @param fromPath
	 * @param toPath
	 */
	public static void loadBigLocResImg(Context context,ImageView imageView,int targetWidth,String fromPath,String toPath){
        
		// The directories must exist before the asset is copied to toPath. The image loader then
		// shows the copy from storage at targetWidth.
		checkHalfPath(context);
		SM.copyAssetsToSdcard(context, fromPath, toPath);
		ImageLoadUtil.show(context,toPath, imageView, targetWidth);
	}
	
	public static void checkHalfPath(Context context) {
		
        // mkdirs also creates missing parents such as filePath_root and does nothing for a
        // directory that already exists, so this is safe to call repeatedly.
        new File(filePath_pic).mkdirs();
        new File(filePath_save).mkdirs();
        // filePath_update_apk is declared further down, but it is a compile-time constant
        // expression, so its value is already available here.
        new File(filePath_update_apk).mkdirs();
        new File(absolute_face_ymj).mkdirs();
        new File(absolute_face_jj).mkdirs();
        new File(filePath_temp).mkdirs();

        // AQuery's file cache is pointed at the temp directory, so the cleanup call below acts on
        // that directory.
        AQUtility.setCacheDir(new File(filePath_temp));
        // Cache limits in bytes: 62914560 is 60 MiB and 52428800 is 50 MiB.
        AQUtility.cleanCacheAsync(context, 62914560, 52428800);
	}
	public final static String filePath_update_apk = filePath_root + "apk/";

	
	/**
	 * 用户信息快捷调用
	 */
	public static String get_url_root(Context context) {
		// If the stored value equals "no_value", the built-in ApiSite.url_root is returned;
		// otherwise the stored root is returned. The store is read twice to do this.
		return SM.spLoadString(context, Utils.url_root).equals("no_value") ? ApiSite.url_root: SM.spLoadString(context, Utils.url_root);
	}

	public static String get_user_id(Context context) {
		// Like the readers that follow, returns whatever SM.spLoadString gives for its key, with
		// no fallback or check.
		return SM.spLoadString(context, Utils.user_id);
	}

	public static String get_user_phone(Context context) {
		return SM.spLoadString(context, Utils.user_phone);
	}

	public static String get_user_name(Context context) {
		return SM.spLoadString(context, Utils.user_name);
	}
	public static String get_user_sex(Context context) {
		return SM.spLoadString(context, Utils.user_sex);
	}

	public static String get_user_anonymous_name(Context context) {
		return SM.spLoadString(context, Utils.user_name_anonymous);
	}

	public static String get_user_head_url(Context context) {
		return SM.spLoadString(context, Utils.user_head);
	}
	public static String get_user_head_anonymous_url(Context context) {
		return SM.spLoadString(context, Utils.user_head_anonymous);
	}
	
	public static String get_user_longitude(Context context) {
		return SM.spLoadString(context, Utils.user_longitude);
	}
	public static String get_user_latitude(Context context) {
		return SM.spLoadString(context, Utils.user_latitude);
	}
	
	public static String get_user_city_id(Context context) {
		return SM.spLoadString(context, Utils.user_city_id);
	}
	
	public static String get_user_city_name(Context context) {
		return SM.spLoadString(context, Utils.user_city_name);
	}
	
	public static void huanxin_send_add_params(Context context,EMMessage message) {
		
		// Stamps the current user's id, name and head URL as sender attributes. It then copies the
		// recipient's name and head URL from the hosting Activity's intent extras. context must be
		// an Activity or the cast throws ClassCastException, and getStringExtra yields null for an
		// extra the intent lacks.
		message.setAttribute(Utils.from_userid, Utils.get_user_id(context));
		message.setAttribute(Utils.from_username, Utils.get_user_name(context));
		message.setAttribute(Utils.from_headimgurl, Utils.get_user_head_url(context));
		
		message.setAttribute(Utils.to_username, ((Activity) context).getIntent().getStringExtra(Utils.to_username));
		message.setAttribute(Utils.to_headimgurl, ((Activity) context).getIntent().getStringExtra(Utils.to_headimgurl));
	}
	
	public static void goToChat(Context context,String to_userid,String to_chat_name,String to_username,String to_headimgurl) {
		context.startActivity(goToChatIntent(context,to_userid,to_chat_name, to_username, to_headimgurl));
	}
	
	/**
	 * Builds the chat intent with chatType 1, userId, the title, and the recipient's name and head
	 * URL. These are stored under the same keys that huanxin_send_add_params later reads back from
	 * the intent.
	 */
	public static Intent goToChatIntent(Context context,String to_userid,String to_chat_name,String to_username,String to_headimgurl){
		
		Intent intent = new Intent(context, HuanXinChatActivity.class);
		intent.putExtra("chatType", 1);
		intent.putExtra("userId", to_userid);
		intent.putExtra(Utils.title_chat, to_chat_name);
		intent.putExtra(Utils.to_username, to_username);
		intent.putExtra(Utils.to_headimgurl, to_headimgurl);
		
		return intent;
	}
	
	
	/**
	 * Reads the name and head URL saved on the conversation's last message. For a received message
	 * it uses the sender attributes; for a sent one it uses the recipient attributes, defaulting
	 * to the conversation's user name and "". Index 0 holds the name and index 1 the head URL, and
	 * both stay null when there is no last message.
	 */
	public static String[] huanxin_get_newest_nickname_and_head(String mUserId) {
		
		String[] userinfo = new String[2];
		
		EMConversation conversation = EMChatManager.getInstance()
				.getConversation(mUserId);
		EMMessage message = conversation.getLastMessage();
		
		if(message!=null){
			if(message.direct==EMMessage.Direct.RECEIVE){
				userinfo[0] = message.getStringAttribute(Utils.from_username,conversation.getUserName());
				userinfo[1] = message.getStringAttribute(Utils.from_headimgurl,"");
			}else{
				userinfo[0] = message.getStringAttribute(Utils.to_username,conversation.getUserName());
				userinfo[1] = message.getStringAttribute(Utils.to_headimgurl,"");
			}
		}
		
		return userinfo;
	}
	
	/**
	 * Counts every message with its unread flag set across all conversations the chat manager
	 * returns. With no conversations or no messages the result is 0, boxed as an Integer.
	 */
	public static Integer get_huanxin_unread() {
		
		int unreadMsgCountTotal = 0;
		
		 for(EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()){
			
			 if(conversation.getAllMessages().size()!=0){
				 List<EMMessage> messages = conversation.getAllMessages();
				 
				  for(EMMessage message : messages){
					  if(message.isUnread()){
						  unreadMsgCountTotal = unreadMsgCountTotal + 1;
						  
					  }
				  }
			 }
		 }

		return unreadMsgCountTotal;
	}
	
	/**
	 * Both chat credentials are read from SM's store under literal keys, not under the constants
	 * above.
	 */
	public static String get_huanxin_name(Context context) {
		return SM.spLoadString(context, "huanxin_name");
	}

	public static String get_huanxin_password(Context context) {
		return SM.spLoadString(context, "huanxin_password");
	}
	
	/**
	 * Drops the first four characters, then keeps one character out of every three, starting with
	 * the first. Example: "abcdXYZPQR" becomes "XYZPQR" and then "XP". Input of four characters or
	 * fewer is returned unchanged, and null throws a NullPointerException.
	 */
	public static String decode_huanxin(String str_code) {
		if(str_code.length()>4){
			char [] char_str = str_code.substring(4).toCharArray();
			StringBuffer sb = new StringBuffer();
			int i = 0;
			for(char xx:char_str){
				i++;
				if(i==1){
					sb.append(xx);
				}
				
				if(i>=3){
					i = 0;
				}
			}
			str_code = String.valueOf(sb);
		}
		
		return str_code;
	}
	
	
	/**
	 * Parses text of the form yyyy-MM-dd HH:mm:ss and returns the month and day without leading
	 * zeros, followed by 月 and 日. Text that fails to parse is logged and yields the empty string.
	 */
	public static String changeDateFormat(String str) {
        
        String formattedDate = "";
        
        try {
            
            SimpleDateFormat format_in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat format_out = new SimpleDateFormat("M月d日");
            
            Date date = format_in.parse(str);
            formattedDate = format_out.format(date);
            
        } catch (ParseException e) {
            
            Log4Trace.show(e);
        }
            
        return formattedDate;
    }
	
	/**
	 * Sends an implicit broadcast with no extras. Only receivers registered for
	 * broadcast_order_over get it.
	 */
	public static void sendBroadcast_order_over(Context context){
		Intent intent = new Intent();
		intent.setAction(Utils.broadcast_order_over);
		context.sendBroadcast(intent);
		
	}
	
    public static void sendBroadcast_activity_close(Context context,String closeActivity){
        Intent intent = new Intent();
        // closeActivity is used directly as the action, for example ChoosePicShapeActivity_close,
        // so the target receiver must register for that exact string.
        intent.setAction(closeActivity);
        context.sendBroadcast(intent);
        
    }

	public static void sendBroadcast_unread(Context context){
		Intent intent = new Intent();
		intent.setAction(Utils.broadcast_unread);
		context.sendBroadcast(intent);
		
	}
	
	/**
	 * whichOne 1 shows icon_xiao and any other value shows icon_ku. The inflated view_toast layout
	 * replaces the toast's default view and is shown centred on screen for the short duration.
	 */
	public static void customToast(Context ctx,String text,int whichOne) {

		LayoutInflater inflater = LayoutInflater.from(ctx);
		View toastView = inflater.inflate(R.layout.view_toast, null);

		ImageView imgIcon = (ImageView) toastView.findViewById(R.id.img_icon);
		TextView txtTest = (TextView) toastView.findViewById(R.id.txt_test);

		if (whichOne == 1) {
			imgIcon.setImageResource(R.drawable.icon_xiao);
		} else {
			imgIcon.setImageResource(R.drawable.icon_ku);
		}
		txtTest.setText(text);

		Toast toast = new Toast(ctx);

		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(toastView);
		toast.show();
	}
	
	/**
	 * Shows the same centred, short toast as customToast, using the text-only view_toast2 layout
	 * with no icon.
	 */
	public static void customTextToast(Context ctx,String text) {

		LayoutInflater inflater = LayoutInflater.from(ctx);
		View toastView = inflater.inflate(R.layout.view_toast2, null);

		TextView txtTest = (TextView) toastView.findViewById(R.id.txt_test);

		txtTest.setText(text);

		Toast toast = new Toast(ctx);

		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(toastView);
		toast.show();
	}
}
