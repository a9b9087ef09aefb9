// Stand-in for the app's backend database: the records the backend replacement keeps in memory,
// read from stubs/backend-data.json (field names = the data file's keys and, where a record is
// sent as is, the JSON keys the app reads).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Data {
	public String pass_key = "";
	public int page_size = 10;
	public List<String> cities = new ArrayList<>();// 已开通城市
	public Map<String, String> app = new LinkedHashMap<>();// version, title, context, url
	public String free_trainer_id = "";// 免费体验课教练
	public String sysmsg_icon = "";
	public List<Type> types = new ArrayList<>();
	public List<Category> categories = new ArrayList<>();
	public List<User> users = new ArrayList<>();
	public List<Trainer> trainers = new ArrayList<>();
	public List<Group> groups = new ArrayList<>();
	public List<Place> places = new ArrayList<>();
	public List<Article> articles = new ArrayList<>();
	public List<SysMsg> sysmsgs = new ArrayList<>();
	public List<Order> orders = new ArrayList<>();
	public List<Lesson> lessons = new ArrayList<>();
	// 运行中产生的记录
	public List<Map<String, Object>> feedbacks = new ArrayList<>();
	public List<Map<String, String>> city_applies = new ArrayList<>();
	public List<String[]> group_books = new ArrayList<>();// {user_id, packages_group_id}

	public static class Type {// 课程类型，genre 1 一对一 2 团课
		public String type_id = "", name = "", icon = "", icon_g = "", about = "", genre = "1";
	}

	public static class Category {// 课程页的分类（type = packages）
		public String id = "", name = "", type = "packages";
	}

	public static class User {
		public String user_id = "", mobile = "", password = "", nick_name = "", head = "", sex = "0";
		public String hx_username = "", hx_password = "", promo = "", promo_num = "0";
		public String single_state = "1", group_state = "0", used_promo = "";
		public Map<String, String> fitness = new LinkedHashMap<>();// f1_age ... f3_leg
	}

	public static class Trainer {
		public String trainer_id = "", nick_name = "", sex = "1", city = "", head = "", video = "", video_cover = "";
		public String signature = "", about = "", level = "", rating = "", student_num = "0", mobile = "";
		public String is_free = "0", is_free_group = "0", longitude = "", latitude = "";
		public List<String> photo = new ArrayList<>(), strong = new ArrayList<>(), tag = new ArrayList<>();
		public List<String> tag_users = new ArrayList<>();// 已添加过标签的用户
		public Map<String, String> prices = new LinkedHashMap<>();// type_id -> 单价
		public List<String> hours = new ArrayList<>();// 每天可约的时段
		public List<Comment> comments = new ArrayList<>();
	}

	public static class Comment {
		public String head = "", nick_name = "", time = "", score = "5", content = "";
		public List<String> imgs = new ArrayList<>();
	}

	public static class Group {// 课程套餐组
		public String packages_group_id = "", packages_group_name = "", packages_group_about = "";
		public String packages_group_content = "", packages_group_photo = "", packages_group_book_num = "0";
		public String trainer_type_id = "", category_id = "", city = "";
		public List<String> trainers = new ArrayList<>();
		public List<Pkg> packages = new ArrayList<>();
	}

	public static class Pkg {
		public String packages_id = "", packages_name = "", packages_amount = "", packages_course_num = "";
		public String packages_course_price = "", package_type_id = "", packages_about = "", packages_course_photo = "";
	}

	public static class Place {
		public String store_id = "", store = "", address = "", latitude = "", longitude = "", user_id = "";
	}

	public static class Article {
		public String article_id = "", type = "3", row_time = "", title = "", photo = "", photo_m = "", view_num = "0", content = "";
		public List<String> tag = new ArrayList<>();
	}

	public static class SysMsg {
		public String user_id = "", title = "", content = "", time = "", link_key = "", link = "";
	}

	public static class Order {
		public String order_id = "", user_id = "", trainer_id = "", type_id = "", packages_id = "", name = "";
		public String contacts = "", state = "1", is_score = "0", time = "", refund = "";
		public int course_num, course_price, amount, refund_num;
	}

	public static class Lesson {// 已约的一节课；种子数据可用 days（距今天数）+ hour 给出时间
		public String course_id = "", order_id = "", store_id = "", train_name = "", train_record = "", hour = "";
		public long time;
		public int days;
	}
}
