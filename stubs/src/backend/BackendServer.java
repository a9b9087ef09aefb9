// Stand-in for the app's backend server (the HTTP API behind ApiSite): a small in-memory server on
// loopback, seeded from stubs/backend-data.json (system property "backend.data" overrides the
// path), answering each endpoint from its data and the request.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Data.*;

public class BackendServer implements HttpHandler {
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private final HttpServer server;
	private final String root;
	private final Data data;
	private final Map<String, byte[]> uploads = new HashMap<>();// 上传的图片，按文件名
	private int seq = 1000;

	private BackendServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		String path = System.getProperty("backend.data", "stubs/backend-data.json");
		String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
		data = GSON.fromJson(text.replace("{root}", root), Data.class);
		for (Group g : data.groups)
			for (Pkg k : g.packages)
				k.package_type_id = g.trainer_type_id;
		for (Lesson l : data.lessons)
			if (l.time == 0)
				l.time = Util.dayStart(l.days) + Util.hourSecs(l.hour);
		server.createContext("/", this);
		server.start();
	}

	/** 在本机端口 port 启动（0 = 任一空闲端口） */
	public static BackendServer start(int port) throws IOException {
		return new BackendServer(port);
	}

	/** 存入偏好 url_root 的值（以 / 结尾，后接 ApiSite 路径） */
	public String root() {
		return root;
	}

	public synchronized List<Order> orders() {
		return new ArrayList<>(data.orders);
	}

	public synchronized List<User> users() {
		return new ArrayList<>(data.users);
	}

	public static void main(String[] args) throws IOException {
		System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8099).root());
	}

	@Override
	public synchronized void handle(HttpExchange ex) throws IOException {
		String name = ex.getRequestURI().getPath().substring(1);
		Map<String, String> p = new HashMap<>();
		Map<String, Util.Part> files = new HashMap<>();
		Util.form(ex.getRequestURI().getRawQuery(), p);
		byte[] body = ex.getRequestBody().readAllBytes();
		String ct = ex.getRequestHeaders().getFirst("Content-Type");
		if (ct != null && ct.startsWith("multipart/"))
			Util.multipart(body, ct.substring(ct.indexOf("boundary=") + 9), p, files);
		else
			Util.form(new String(body, StandardCharsets.UTF_8), p);
		String type = "application/json;charset=UTF-8";
		int code = 200;
		byte[] out;
		try {
			Object r;
			if (name.startsWith("img/")) {
				byte[] up = uploads.get(name.substring(4));
				out = up != null ? up : Util.png(name);
				type = up != null ? "image/jpeg" : "image/png";
			} else if (name.startsWith("files/")) {// 更新包下载
				out = ("package " + name).getBytes(StandardCharsets.UTF_8);
				type = "application/octet-stream";
			} else if (name.equals("update")) {
				out = GSON.toJson(data.app).getBytes(StandardCharsets.UTF_8);
			} else if (!data.pass_key.equals(p.get("pass_key"))) {
				out = GSON.toJson(fail("pass_key错误")).getBytes(StandardCharsets.UTF_8);
			} else if (name.equals("article_detail")) {
				out = articlePage(p.get("article_id")).getBytes(StandardCharsets.UTF_8);
				type = "text/html;charset=UTF-8";
			} else if ((r = api(name, p, files)) != null) {
				out = GSON.toJson(r).getBytes(StandardCharsets.UTF_8);
			} else {
				code = 404;
				out = "not found".getBytes(StandardCharsets.UTF_8);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			code = 500;
			out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	// ---- 接口 ----
	private Object api(String name, Map<String, String> p, Map<String, Util.Part> files) {
		User u = user(p.get("user_id"));
		Trainer t = trainer(p.get("trainer_id"));
		Order o = u == null ? null : order(u, p.get("order_id"));
		long now = Util.now();
		switch (name) {
		case "login_mobile": {
			User x = byMobile(p.get("mobile"));
			if (x == null || !x.password.equals(p.get("password")))
				return fail("手机号或密码错误");
			return ok(userData(x));
		}
		case "register_mobile": {
			String mobile = s(p.get("mobile")), pw = s(p.get("password"));
			if (mobile.isEmpty() || pw.isEmpty())
				return fail("请填写手机号和密码");
			if (!smsCodeOk(mobile, p))
				return fail("验证码错误");
			if (byMobile(mobile) != null)
				return fail("该手机号已注册");
			User x = new User();
			x.user_id = id();
			x.mobile = mobile;
			x.password = pw;
			x.nick_name = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
			x.hx_username = "hx" + x.user_id;
			x.hx_password = Util.token(16);
			x.promo = Util.token(6).toUpperCase();
			data.users.add(x);
			return ok(userData(x));
		}
		case "rpwd_mobile": {
			User x = byMobile(p.get("mobile"));
			if (x == null)
				return fail("该手机号未注册");
			if (!smsCodeOk(x.mobile, p))
				return fail("验证码错误");
			if (s(p.get("password")).isEmpty())
				return fail("请填写新密码");
			x.password = p.get("password");
			return m("result", "1", "msg", "密码修改成功");
		}
		case "user_info": {
			if (u == null)
				return fail("请先登录");
			int all = 0, end = 0, book = 0;
			for (Order x : ordersOf(u)) {
				String st = state(x);
				if (st.equals("1") || st.equals("3"))
					continue;
				all += x.course_num - x.refund_num;
				end += used(x);
				book += lessons(x).size() - used(x);
			}
			return ok(m("user_id", u.user_id, "head", u.head, "nick_name", u.nick_name, "sex", u.sex, "mobile", u.mobile,
					"course_book_num", "" + book, "course_last", "" + (all - end)));
		}
		case "user_account_action": {
			if (u == null)
				return fail("请先登录");
			String text = s(p.get("text")), act = s(p.get("act"));
			if (act.equals("set_nick_name") && !text.isEmpty())
				u.nick_name = text;
			else if (act.equals("set_mobile") && !text.isEmpty()) {
				User other = byMobile(text);
				if (other != null && other != u)
					return fail("该手机号已被使用");
				u.mobile = text;
			} else if (act.equals("set_sex") && text.matches("[012]"))
				u.sex = text;
			else if (act.equals("set_head") && files.containsKey("photo"))
				u.head = store(files.get("photo"));
			else
				return fail("修改失败");
			return ok("");
		}
		case "user_feedback": {
			if (u == null || s(p.get("content")).isEmpty())
				return fail("请填写反馈内容");
			List<String> pics = new ArrayList<>();
			for (int i = 1; i <= 5; i++)
				if (files.containsKey("photo" + i))
					pics.add(store(files.get("photo" + i)));
			data.feedbacks.add(m("user_id", u.user_id, "content", p.get("content"), "photos", pics, "time", Util.fmt("yyyy-MM-dd HH:mm", now)));
			return ok("");
		}
		case "user_promo_get":
			return u == null ? fail("请先登录") : ok(m("promo", u.promo, "promo_num", u.promo_num));
		case "user_promo_set": {
			String code = s(p.get("promo")).trim();
			User owner = null;
			for (User x : data.users)
				if (!code.isEmpty() && x.promo.equalsIgnoreCase(code))
					owner = x;
			if (u == null || owner == null || owner == u || !u.used_promo.isEmpty())
				return fail("优惠码已失效");
			u.used_promo = code;
			owner.promo_num = "" + Math.min(6, Util.num(owner.promo_num, 0) + 1);
			if (owner.promo_num.equals("6") && owner.group_state.equals("0"))
				owner.group_state = "1";// 邀满 6 人：获得免费团课
			return ok("");
		}
		case "home": {
			String q = s(p.get("q")), type = s(p.get("type_id")), sex = s(p.get("q_sex")), by = s(p.get("orderby"));
			List<Trainer> ts = new ArrayList<>();
			for (Trainer x : data.trainers) {
				String text = x.nick_name + x.signature + x.about + x.strong + x.tag;
				if (cityMatch(p.get("q_city_name"), x.city) && (type.isEmpty() || type.equals("0") || x.prices.containsKey(type))
						&& (sex.isEmpty() || sex.equals("0") || x.sex.equals(sex)) && text.contains(q))
					ts.add(x);
			}
			double lon = Util.dbl(p.get("user_longitude")), lat = Util.dbl(p.get("user_latitude"));
			if (by.equals("1"))
				ts.sort((a, b) -> students(b) - students(a));
			else if (by.equals("2"))
				ts.sort((a, b) -> Double.compare(score(b), score(a)));
			else if (by.equals("3") || by.equals("4"))
				ts.sort((a, b) -> (by.equals("3") ? 1 : -1) * (Util.num(price(a, "1", type), 0) - Util.num(price(b, "1", type), 0)));
			else if (!Double.isNaN(lon) && !Double.isNaN(lat))
				ts.sort((a, b) -> Double.compare(Util.dist(lon, lat, a.longitude, a.latitude), Util.dist(lon, lat, b.longitude, b.latitude)));
			List<Object> list = new ArrayList<>();
			for (Trainer x : ts)
				list.add(homeData(x, type, u));
			Map<String, Object> d = page(list, p);
			d.put("type", data.types);
			d.put("city", data.cities);
			return ok(d);
		}
		case "home2": {
			List<Category> cats = new ArrayList<>();
			for (Category c : data.categories)
				for (Group g : data.groups)
					if (g.category_id.equals(c.id) && cityMatch(p.get("q_city_name"), g.city) && !cats.contains(c))
						cats.add(c);
			return ok(m("list", cats, "city", data.cities));
		}
		case "packages": {
			List<Group> gs = new ArrayList<>();
			for (Group g : data.groups)
				if (g.category_id.equals(p.get("type_id")) && cityMatch(p.get("city"), g.city))
					gs.add(g);
			return ok(m("list", gs, "isnext", "0"));
		}
		case "packages_book": {
			Group g = group(p.get("pg_id"));
			if (u == null || g == null)
				return fail("预约失败");
			for (String[] b : data.group_books)
				if (b[0].equals(u.user_id) && b[1].equals(g.packages_group_id))
					return fail("已经预约过了");
			data.group_books.add(new String[] { u.user_id, g.packages_group_id });
			g.packages_group_book_num = "" + (Util.num(g.packages_group_book_num, 0) + 1);
			return ok("");
		}
		case "packages_detail": {
			Group g = group(p.get("pg_id"));
			if (g == null)
				return fail("套餐不存在");
			List<Object> list = new ArrayList<>();
			for (String id : g.trainers)
				if (trainer(id) != null)
					list.add(homeData(trainer(id), g.trainer_type_id, u));
			Map<String, Object> d = page(list, p);
			d.put("pg", g);
			return ok(d);
		}
		case "city_apply": {
			String city = s(p.get("user_city_name"));
			boolean open = false;
			for (String c : data.cities)
				open |= !city.isEmpty() && (city.startsWith(c) || c.startsWith(city));
			data.city_applies.add(Map.of("user_id", s(p.get("user_id")), "city", city, "longitude", s(p.get("user_longitude")), "latitude", s(p.get("user_latitude"))));
			return m("result", "1", "msg", GSON.toJson(m("is_open", open ? "1" : "0")), "data", "");
		}
		case "trainer_info": {
			if (t == null)
				return fail("教练不存在");
			String price2 = price(t, "2", "");
			Map<String, Object> account = m("trainer_id", t.trainer_id, "head", t.head, "nick_name", t.nick_name, "level", t.level,
					"rating", String.format("%.1f", score(t)), "trainee", "" + students(t), "price", price(t, "1", s(p.get("type_id"))),
					"is_free", free(t.is_free, u == null ? null : u.single_state), "is_group", price2.isEmpty() ? "0" : "1",
					"group_price", price2, "is_free_group", free(t.is_free_group, u == null ? null : u.group_state),
					"signature", t.signature, "about", t.about, "video", t.video, "video_cover", t.video_cover, "photo", t.photo);
			String create = u != null && !t.tag_users.contains(u.user_id) ? "1" : "0";
			return ok(m("account", account, "strong", t.strong, "tag", t.tag,
					"comment", t.comments.subList(0, Math.min(3, t.comments.size())), "is_create_tag", create));
		}
		case "trainer_info_comment":
			return t == null ? fail("教练不存在") : ok(page(new ArrayList<Object>(t.comments), p));
		case "trainer_tag_set": {
			String tag = s(p.get("name")).trim();
			if (t == null || u == null || tag.isEmpty() || t.tag_users.contains(u.user_id))
				return fail("添加失败");
			t.tag.add(tag);
			t.tag_users.add(u.user_id);
			return ok("");
		}
		case "trainer_info_free": {
			Trainer f = trainer(data.free_trainer_id);
			if (f == null)
				return fail("暂无免费教练");
			boolean show = u != null && (u.single_state.equals("1") || u.group_state.equals("0") || u.group_state.equals("1"));
			return ok(m("is_show", show ? "1" : "0", "trainer_id", f.trainer_id, "photo", f.photo.isEmpty() ? f.head : f.photo.get(0),
					"head", f.head, "nick_name", f.nick_name, "level", f.level,
					"single_state", u == null ? "0" : u.single_state, "group_state", u == null ? "2" : u.group_state));
		}
		case "trainer_type": {
			if (t == null)
				return fail("教练不存在");
			List<Object> list = new ArrayList<>();
			for (Map.Entry<String, String> e : t.prices.entrySet())
				if (type(e.getKey()) != null && type(e.getKey()).genre.equals(p.get("genre")))
					list.add(m("type_id", e.getKey(), "name", type(e.getKey()).name, "price", e.getValue()));
			return ok(list);
		}
		case "trainer_calendar": {
			if (t == null)
				return fail("教练不存在");
			String[] weeks = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
			List<Object> days = new ArrayList<>();
			for (int i = 0; i < 7; i++) {
				long day = Util.dayStart(i);
				List<Object> slots = new ArrayList<>();
				boolean any = false;
				for (String h : t.hours) {
					long time = day + Util.hourSecs(h);
					boolean can = time > now && !taken(t, time, null);
					any |= can;
					slots.add(m("hour", h, "place", "", "state", can ? "1" : "0", "time", "" + time));
				}
				days.add(m("date", Util.fmt("MM.dd", day), "week", weeks[Util.weekDay(day)], "is_click", any ? "1" : "0", "list", slots));
			}
			return ok(days);
		}
		case "store_site": {
			double lon = Util.dbl(p.get("user_longitude")), lat = Util.dbl(p.get("user_latitude"));
			List<Place> ps = new ArrayList<>();
			for (Place x : data.places)
				if (x.user_id.isEmpty() || x.user_id.equals(p.get("user_id")))
					ps.add(x);
			if (!Double.isNaN(lon) && !Double.isNaN(lat))
				ps.sort((a, b) -> Double.compare(Util.dist(lon, lat, a.longitude, a.latitude), Util.dist(lon, lat, b.longitude, b.latitude)));
			return ok(page(new ArrayList<Object>(ps), p));
		}
		case "store_set": {
			String store = s(p.get("store")), address = s(p.get("address"));
			if (u == null || store.isEmpty())
				return fail("场地不可选");
			for (Place x : data.places)
				if (x.store.equals(store) && x.address.equals(address))
					return ok(m("store_id", x.store_id));
			Place x = new Place();
			x.store_id = id();
			x.store = store;
			x.address = address;
			x.longitude = s(p.get("store_longitude"));
			x.latitude = s(p.get("store_latitude"));
			x.user_id = u.user_id;
			data.places.add(x);
			return ok(m("store_id", x.store_id));
		}
		case "order":
			return makeOrder(u, t, p, now);
		case "order_store": {
			if (o == null || !state(o).equals("2"))
				return fail("订单不可预约");
			List<Map<String, String>> book = GSON.fromJson(s(p.get("book")), new TypeToken<List<Map<String, String>>>() {}.getType());
			if (book == null || book.isEmpty())
				return fail("请选择时间");
			Trainer ot = trainer(o.trainer_id);
			Lesson moved = null;
			if (!s(p.get("course_id")).isEmpty()) {
				for (Lesson l : lessons(o))
					if (l.course_id.equals(p.get("course_id")))
						moved = l;
				if (moved == null || book.size() != 1)
					return fail("课程不存在");
			} else if (book.size() > noBook(o))
				return fail("可预约课数不足");
			List<Long> times = new ArrayList<>();
			for (Map<String, String> b : book) {
				long time = Util.num(b.get("time"), 0L);
				if (time <= now || taken(ot, time, moved) || times.contains(time) || place(b.get("store_id")) == null)
					return fail("该时段或场地不可预约");
				times.add(time);
			}
			for (Map<String, String> b : book) {
				Lesson l = moved != null ? moved : addLesson(o, b.get("store_id"), 0);
				l.time = Util.num(b.get("time"), 0L);
				l.store_id = b.get("store_id");
			}
			return ok("");
		}
		case "order_list": {
			if (u == null)
				return fail("请先登录");
			String act = s(p.get("act"));
			List<Object> list = new ArrayList<>();
			for (Order x : ordersOf(u)) {
				String st = state(x);
				if (act.equals("1") ? st.equals("1") : act.equals("2") ? st.matches("[26]") : st.matches("[35]"))
					list.add(orderData(x));
			}
			return ok(page(list, p));
		}
		case "order_action": {
			if (o == null)
				return fail("订单不存在");
			String act = s(p.get("act"));
			if (!state(o).equals("1") || !(act.equals("cancel") || act.equals("set_state")))
				return fail("操作失败");
			if (act.equals("cancel")) {
				o.state = "3";
				data.lessons.removeAll(lessons(o));
			} else
				o.state = "2";// 支付完成
			return ok("");
		}
		case "order_pay": {// 支付信息
			if (o == null || !state(o).equals("1"))
				return fail("订单不可支付");
			String info = "教练：" + trainerName(o) + "\n课程：" + o.name + "\n数量：" + o.course_num + "节\n单价：¥" + o.course_price;
			return ok(m("order_id", o.order_id, "info", info, "amount", "" + o.amount));
		}
		case "order_refund": {
			int n = Util.num(p.get("course_num"), 0);
			if (o == null || !state(o).equals("2") || n < 1 || n > noBook(o) || s(p.get("remark")).trim().isEmpty())
				return fail("申请失败");
			o.refund_num = n;
			o.state = "6";
			o.refund = "退款" + n + "节，¥" + n * o.course_price + "（" + p.get("remark").trim() + "）";
			return ok("");
		}
		case "order_score": {
			int a = Util.num(p.get("timeliness"), 0), b = Util.num(p.get("professional"), 0), c = Util.num(p.get("experience"), 0);
			if (o == null || !state(o).equals("5") || o.is_score.equals("1") || Math.min(a, Math.min(b, c)) < 1
					|| Math.max(a, Math.max(b, c)) > 5 || s(p.get("content")).trim().isEmpty())
				return fail("评分失败");
			Comment cm = new Comment();
			cm.head = u.head;
			cm.nick_name = u.nick_name;
			cm.time = Util.fmt("yyyy-MM-dd HH:mm", now);
			cm.score = "" + Math.round((a + b + c) / 3.0);
			cm.content = p.get("content").trim();
			if (files.containsKey("photo1"))
				cm.imgs.add(store(files.get("photo1")));
			trainer(o.trainer_id).comments.add(0, cm);
			o.is_score = "1";
			return ok("");
		}
		case "user_course_order": {
			if (u == null)
				return fail("请先登录");
			List<Object> list = new ArrayList<>();
			for (Order x : ordersOf(u))
				if (x.trainer_id.equals(p.get("trainer_id")) && state(x).equals("2") && noBook(x) > 0)
					list.add(m("order_id", x.order_id, "trainer_id", x.trainer_id, "trainer_type_name", x.name, "course_num", "" + x.course_num,
							"course_book_num", "" + lessons(x).size(), "can_book_num", "" + noBook(x)));
			return ok(list);
		}
		case "order_course": {
			if (o == null)
				return fail("订单不存在");
			List<Object> list = new ArrayList<>();
			for (Lesson l : lessons(o))
				list.add(m("course_id", l.course_id, "date", Util.fmt("M月d日", l.time), "time", Util.fmt("H:mm", l.time), "store_name", storeName(l)));
			return ok(m("can_book_num", "" + (state(o).equals("2") ? noBook(o) : 0), "list", list));
		}
		case "user_course_get": {
			if (u == null)
				return fail("请先登录");
			List<Object[]> rows = new ArrayList<>();
			for (Order x : ordersOf(u))
				if (x.trainer_id.equals(p.get("trainer_id")))
					for (Lesson l : lessons(x))
						if (l.time + 3600 <= now)
							rows.add(new Object[] { l.time, m("date", Util.fmt("M月d日", l.time), "time", Util.fmt("H:mm", l.time), "trainer_type_name", x.name,
									"train_record", l.train_record, "train_name", l.train_name.isEmpty() ? x.name : l.train_name) });
			rows.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
			List<Object> list = new ArrayList<>();
			for (Object[] r : rows)
				list.add(r[1]);
			return ok(page(list, p));
		}
		case "user_mytrainer": {
			List<Object> list = new ArrayList<>();
			for (Order x : u == null ? new ArrayList<Order>() : ordersOf(u)) {
				String st = state(x);
				if (!st.matches("[256]"))
					continue;
				Trainer xt = trainer(x.trainer_id);
				List<Object> book = new ArrayList<>();
				long first = 0;
				for (Lesson l : lessons(x))
					if (l.time + 3600 > now) {
						first = first == 0 ? l.time : first;
						Place pl = place(l.store_id);
						book.add(m("course_id", l.course_id, "date", Util.fmt("M月d日", l.time), "time", Util.fmt("H:mm", l.time), "store", storeName(l),
								"address", pl == null ? "" : pl.address, "longitude", pl == null ? "" : pl.longitude, "latitude", pl == null ? "" : pl.latitude));
					}
				// 0 预定课程 1 开始上课 2 上课中 3 退款中（无按钮） 4 购买课程
				int row = st.equals("6") ? 3 : st.equals("5") ? 4 : first != 0 ? (first <= now ? 2 : 1) : noBook(x) > 0 ? 0 : 4;
				list.add(m("order_id", x.order_id, "mobile", xt.mobile, "trainer_id", xt.trainer_id, "nick_name", xt.nick_name, "head", xt.head, "sex", xt.sex,
						"trainer_type_name", x.name, "course_num", "" + (x.course_num - x.refund_num),
						"course_used_num", "" + used(x), "no_book_num", "" + noBook(x), "state", "" + row, "book", book));
			}
			return ok(page(list, p));
		}
		case "article": {
			String date = s(p.get("date"));
			List<Article> as = new ArrayList<>();
			for (Article a : data.articles)
				if (date.isEmpty() || a.row_time.compareTo(date) < 0)
					as.add(a);
			as.sort((a, b) -> b.row_time.compareTo(a.row_time));
			List<Object> list = new ArrayList<>();
			String day = date.length() >= 10 ? date.substring(0, 10) : "";
			for (Article a : as.subList(0, Math.min(data.page_size, as.size()))) {
				if (!a.row_time.startsWith(day) || day.isEmpty()) {// 日期分隔行
					day = a.row_time.substring(0, Math.min(10, a.row_time.length()));
					list.add(m("type", "0", "row_time", day, "tag", new String[0]));
				}
				list.add(a);
			}
			return ok(m("list", list, "isnext", as.size() > data.page_size ? "1" : "0"));
		}
		case "user_sysmsg": {
			Map<String, Object> d = page(new ArrayList<Object>(sysmsgs(p.get("user_id"))), p);
			d.put("icon", data.sysmsg_icon);
			return ok(d);
		}
		case "user_sysmsg_last": {
			List<SysMsg> ms = sysmsgs(p.get("user_id"));
			SysMsg last = ms.isEmpty() ? null : ms.get(0);
			return ok(m("title", last == null ? "系统消息" : last.title, "content", last == null ? "暂无消息" : last.content, "icon", data.sysmsg_icon));
		}
		case "fitness_get": {
			if (u == null)
				return fail("请先登录");
			Map<String, Object> base = new LinkedHashMap<>();
			for (String k : FITNESS)
				base.put(k, s(u.fitness.get(k)));
			base.put("user_id", u.user_id);
			base.put("user_sex", u.sex);
			base.put("user_name", u.nick_name);
			List<Object> analysis = new ArrayList<>();
			double h = Util.dbl(u.fitness.get("f1_height")) / 100, w = Util.dbl(u.fitness.get("f1_weight"));
			double bmi = w / (h * h), whr = Util.dbl(u.fitness.get("f3_waistline")) / Util.dbl(u.fitness.get("f3_hips"));
			base.put("score", Double.isNaN(bmi) || Double.isInfinite(bmi) ? "0" : "" + Math.max(0, Math.round(100 - Math.abs(bmi - 22) * 6)));
			if (!Double.isNaN(bmi) && !Double.isInfinite(bmi))
				analysis.add(m("title", "BMI", "content", String.format("%.1f，%s", bmi, bmi < 18.5 ? "偏瘦，建议增肌" : bmi < 24 ? "正常，保持训练" : bmi < 28 ? "偏胖，建议减脂" : "肥胖，建议减脂")));
			if (!Double.isNaN(whr) && !Double.isInfinite(whr))
				analysis.add(m("title", "腰臀比", "content", String.format("%.2f，%s", whr, whr < 0.9 ? "正常" : "偏高，注意腹部脂肪")));
			return ok(m("base", base, "analysis", analysis));
		}
		case "fitness_set": {
			if (u == null)
				return fail("更新失败");
			for (String k : FITNESS)
				if (p.containsKey(k))
					u.fitness.put(k, p.get(k).trim());
			return ok("");
		}
		default:
			return null;
		}
	}

	static final String[] FITNESS = { "f1_age", "f1_height", "f1_weight", "f3_bust", "f3_waistline", "f3_hips", "f3_arm", "f3_leg" };

	/** 下单：免费体验课（type_id 0）、教练的免费课、套餐或按类型单价 */
	private Object makeOrder(User u, Trainer t, Map<String, String> p, long now) {
		if (u == null || t == null)
			return fail("下单失败");
		String typeId = s(p.get("type_id"));
		Pkg pk = null;
		Group pg = null;
		for (Group g : data.groups)
			for (Pkg k : g.packages)
				if (k.packages_id.equals(p.get("packages_id"))) {
					pk = k;
					pg = g;
				}
		Type ty = type(typeId);
		if (pk == null && !typeId.equals("0") && (ty == null || !t.prices.containsKey(typeId)))
			return fail("课程类型无效");
		int num = pk != null ? Util.num(pk.packages_course_num, 1) : Util.num(p.get("course_num"), 0);
		if (num < 1)
			return fail("课程数量无效");
		Order o = new Order();
		o.course_price = pk != null ? Util.num(pk.packages_course_price, 0) : typeId.equals("0") ? 0 : Util.num(t.prices.get(typeId), 0);
		o.amount = pk != null ? Util.num(pk.packages_amount, 0) : o.course_price * num;
		boolean group = pk == null && ty != null && ty.genre.equals("2");
		boolean free;
		if (typeId.equals("0") && pk == null) {// 免费体验课
			if (!u.single_state.equals("1"))
				return fail("免费课已领取");
			free = true;
		} else
			free = pk == null && (group ? u.group_state.equals("1") && (t.is_free_group.equals("1") || t.trainer_id.equals(data.free_trainer_id))
					: t.is_free.equals("1") && u.single_state.equals("1"));
		if (free) {
			num = 1;
			o.amount = 0;
			if (group)
				u.group_state = "2";
			else
				u.single_state = "2";
		}
		String storeId = s(p.get("store_id"));
		long time = Util.num(p.get("book_time"), 0L);
		if (!storeId.isEmpty() && time > 0 && (num != 1 || time <= now || taken(t, time, null) || place(storeId) == null))
			return fail("该时段或场地不可预约");
		o.order_id = id();
		o.user_id = u.user_id;
		o.trainer_id = t.trainer_id;
		o.type_id = pk != null ? pg.trainer_type_id : typeId;
		o.packages_id = pk != null ? pk.packages_id : "";
		o.name = pk != null ? pg.packages_group_name + pk.packages_name : ty != null ? ty.name : "免费体验课";
		o.contacts = s(p.get("contacts"));
		o.course_num = num;
		o.state = free || o.amount == 0 ? "2" : "1";
		o.time = Util.fmt("yyyy-MM-dd HH:mm", now);
		data.orders.add(o);
		if (!storeId.isEmpty() && time > 0)
			addLesson(o, storeId, time);
		return ok(free ? "" : o.order_id);
	}

	private String articlePage(String id) {
		for (Article a : data.articles)
			if (a.article_id.equals(id)) {
				a.view_num = "" + (Util.num(a.view_num, 0) + 1);
				return "<html><head><meta charset=\"utf-8\"><title>" + a.title + "</title></head><body><h3>" + a.title + "</h3><p>" + a.row_time
						+ " 阅读 " + a.view_num + "</p>" + (a.photo.isEmpty() ? "" : "<img src=\"" + a.photo + "\" width=\"100%\">") + a.content + "</body></html>";
			}
		return "<html><head><meta charset=\"utf-8\"></head><body>文章不存在</body></html>";
	}

	// ---- 查询与计算 ----
	private User user(String id) {
		for (User x : data.users)
			if (x.user_id.equals(id))
				return x;
		return null;
	}

	private User byMobile(String mobile) {
		for (User x : data.users)
			if (x.mobile.equals(mobile))
				return x;
		return null;
	}

	private Trainer trainer(String id) {
		for (Trainer x : data.trainers)
			if (x.trainer_id.equals(id))
				return x;
		return null;
	}

	private Type type(String id) {
		for (Type x : data.types)
			if (x.type_id.equals(id))
				return x;
		return null;
	}

	private Group group(String id) {
		for (Group x : data.groups)
			if (x.packages_group_id.equals(id))
				return x;
		return null;
	}

	private Place place(String id) {
		for (Place x : data.places)
			if (x.store_id.equals(id))
				return x;
		return null;
	}

	private Order order(User u, String id) {
		for (Order x : data.orders)
			if (x.order_id.equals(id) && x.user_id.equals(u.user_id))
				return x;
		return null;
	}

	/** 用户的订单，新的在前 */
	private List<Order> ordersOf(User u) {
		List<Order> list = new ArrayList<>();
		for (Order x : data.orders)
			if (x.user_id.equals(u.user_id))
				list.add(0, x);
		return list;
	}

	private List<Lesson> lessons(Order o) {
		List<Lesson> list = new ArrayList<>();
		for (Lesson l : data.lessons)
			if (l.order_id.equals(o.order_id))
				list.add(l);
		list.sort((a, b) -> Long.compare(a.time, b.time));
		return list;
	}

	private Lesson addLesson(Order o, String storeId, long time) {
		Lesson l = new Lesson();
		l.course_id = id();
		l.order_id = o.order_id;
		l.store_id = storeId;
		l.time = time;
		data.lessons.add(l);
		return l;
	}

	/** 已上完的课（开始后一小时） */
	private int used(Order o) {
		int n = 0;
		for (Lesson l : lessons(o))
			if (l.time + 3600 <= Util.now())
				n++;
		return n;
	}

	private int noBook(Order o) {
		return o.course_num - o.refund_num - lessons(o).size();
	}

	/** 1 待支付 2 已支付 3 已取消 5 已结束（课都上完了） 6 退款中 */
	/** 短信验证码由短信服务核对（此处为其替身） */
	private static boolean smsCodeOk(String mobile, Map<String, String> p) {
		return s(p.get("code")).equals(cn.smssdk.SMSSDK.getSentCode(mobile));
	}

	private String state(Order o) {
		if (o.state.equals("2") && noBook(o) == 0 && used(o) == lessons(o).size() && !lessons(o).isEmpty())
			return "5";
		return o.state;
	}

	/** 教练在该时间已有课（except 除外） */
	private boolean taken(Trainer t, long time, Lesson except) {
		for (Lesson l : data.lessons)
			if (l != except && l.time == time)
				for (Order o : data.orders)
					if (o.order_id.equals(l.order_id) && o.trainer_id.equals(t.trainer_id))
						return true;
		return false;
	}

	private String storeName(Lesson l) {
		Place pl = place(l.store_id);
		return pl == null ? "" : pl.store;
	}

	private String trainerName(Order o) {
		Trainer t = trainer(o.trainer_id);
		return t == null ? "" : t.nick_name;
	}

	private int students(Trainer t) {
		List<String> us = new ArrayList<>();
		for (Order o : data.orders)
			if (o.trainer_id.equals(t.trainer_id) && !o.state.matches("[13]") && !us.contains(o.user_id))
				us.add(o.user_id);
		return Util.num(t.student_num, 0) + us.size();
	}

	/** 评价的平均星数，无评价时用种子里的 rating */
	private double score(Trainer t) {
		if (t.comments.isEmpty())
			return Util.dbl(t.rating.isEmpty() ? "0" : t.rating);
		double sum = 0;
		for (Comment c : t.comments)
			sum += Util.num(c.score, 0);
		return sum / t.comments.size();
	}

	/** 教练某类课（genre）的单价：优先 typeId，否则第一个该类课 */
	private String price(Trainer t, String genre, String typeId) {
		if (t.prices.containsKey(typeId) && type(typeId) != null && type(typeId).genre.equals(genre))
			return t.prices.get(typeId);
		for (Map.Entry<String, String> e : t.prices.entrySet())
			if (type(e.getKey()) != null && type(e.getKey()).genre.equals(genre))
				return e.getValue();
		return "";
	}

	private static String free(String flag, String userState) {
		return flag.equals("1") && (userState == null || userState.equals("1")) ? "1" : "0";
	}

	private Map<String, Object> homeData(Trainer t, String typeId, User u) {
		String tid = t.prices.containsKey(typeId) ? typeId : "";
		for (String k : t.prices.keySet())
			if (tid.isEmpty() && type(k) != null && type(k).genre.equals("1"))
				tid = k;
		return m("trainer_id", t.trainer_id, "photo", t.photo.isEmpty() ? t.head : t.photo.get(0), "head", t.head,
				"signature", t.signature, "name", t.nick_name, "price", s(t.prices.get(tid)), "about", t.about, "type_id", tid,
				"score", String.format("%.1f", score(t)), "is_free", free(t.is_free, u == null ? null : u.single_state),
				"student_num", "" + students(t), "tag", t.tag);
	}

	private Map<String, Object> userData(User u) {
		return m("user_id", u.user_id, "nick_name", u.nick_name, "head", u.head, "sex", u.sex, "hx_username", u.hx_username, "hx_password", u.hx_password);
	}

	private Map<String, Object> orderData(Order o) {
		Trainer t = trainer(o.trainer_id);
		Type ty = type(o.type_id);
		return m("trainer_id", o.trainer_id, "head", t == null ? "" : t.head, "nick_name", trainerName(o), "type_icon", ty == null ? "" : ty.icon,
				"order_id", o.order_id, "type", o.name, "course_num", "" + o.course_num, "course_price", "" + o.course_price,
				"course_used_num", "" + used(o), "no_book_num", "" + noBook(o),
				"amount", "" + o.amount, "state", state(o), "is_score", o.is_score, "time", o.time, "refund", o.refund);
	}

	/** 给某用户（或所有人）的系统消息，新的在前 */
	private List<SysMsg> sysmsgs(String userId) {
		List<SysMsg> ms = new ArrayList<>();
		for (SysMsg x : data.sysmsgs)
			if (x.user_id.isEmpty() || x.user_id.equals(userId))
				ms.add(x);
		ms.sort((a, b) -> b.time.compareTo(a.time));
		return ms;
	}

	/** 城市名互为前缀即算匹配；未给城市时不过滤 */
	private static boolean cityMatch(String q, String city) {
		return q == null || q.isEmpty() || q.equals("no_value") || city.isEmpty() || q.startsWith(city) || city.startsWith(q);
	}

	private String store(Util.Part f) {
		String name = id() + "_" + f.filename.replaceAll("[^A-Za-z0-9._]", "");
		uploads.put(name, f.bytes);
		return root + "img/" + name;
	}

	private String id() {
		return "" + (++seq);
	}

	/** 一页列表：page 从 1 起，isnext = 1 表示还有下一页 */
	private Map<String, Object> page(List<Object> all, Map<String, String> p) {
		int from = (Math.max(1, Util.num(p.get("page"), 1)) - 1) * data.page_size;
		List<Object> list = new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + data.page_size, all.size())));
		return m("list", list, "isnext", all.size() > from + data.page_size ? "1" : "0");
	}

	private static Map<String, Object> ok(Object d) {
		return m("result", "1", "msg", "", "data", d);
	}

	private static Map<String, Object> fail(String msg) {
		return m("result", "0", "msg", msg);
	}

	static Map<String, Object> m(Object... kv) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2)
			map.put((String) kv[i], kv[i + 1]);
		return map;
	}

	private static String s(String v) {
		return v == null ? "" : v;
	}
}
