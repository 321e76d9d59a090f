// Stands in for the app's backend: the in-memory data (seeded from stubs/data/backend.txt) and the
// answers to the app's requests (api.example appi/*.jsp, the gallery JSON, the feedback posts, the
// user portal and the QR web login), computed from the data and the request.
package backend;

import backend.Backend.Fail;
import backend.Backend.Req;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Api {
	static final String[] TYPES = {"", "创作经历", "作品", "照片", "观展"}, STATES = {"待审核", "已通过", "未通过"},
			SEX = {"保密", "男", "女"}, VERBS = {"", "赞了", "收藏了", "分享了"}, GROUPS = {"艺术家", "作品", "微展览"};
	static final List<String> USER_FIELDS = Arrays.asList("name", "honour", "school", "teacher", "opus", "price", "note", "bio",
			"email", "mobile", "kindname", "workname", "artworktype", "artkindtype", "province", "provinceid", "sex"),
			CARD_FIELDS = Arrays.asList("name", "honour", "school", "teacher", "opus", "price", "note");
	final Map<String, List<JSONObject>> tables = new HashMap<>();
	final Map<String, Integer> sessions = new ConcurrentHashMap<>(), portal = new HashMap<>(), tems = new HashMap<>(),
			tagIds = new HashMap<>(), marks = new HashMap<>(), seq = new HashMap<>();
	final Map<String, String> codes = new HashMap<>();
	final SecureRandom rnd = new SecureRandom();

	Api(List<String> lines) {
		String[] cols = null;
		List<JSONObject> rows = null;
		for (String line : lines) {
			if (line.trim().isEmpty() || line.startsWith("#")) continue;
			if (line.startsWith("@")) {
				String[] h = line.substring(1).trim().split("\\s+", 2);
				rows = T(h[0]);
				cols = h[1].split("\\|");
				continue;
			}
			String[] v = line.split("\\|", -1);
			JSONObject r = new JSONObject();
			for (int i = 0; i < cols.length; i++) with(r, cols[i], value(cols[i], i < v.length ? v[i].trim() : ""));
			rows.add(r);
		}
	}

	/** Picture names become URLs, "-3d"/"-5h" times become dates before now, short digit strings become ints. */
	private static Object value(String col, String s) {
		if (col.matches("head|img|images|idcardimg1?")) {
			return Arrays.stream(s.split("\\s+")).filter(n -> !n.isEmpty()).map(n -> n.startsWith("http") ? n : Backend.PIC + n + ".png")
					.collect(Collectors.joining(";"));
		}
		if (col.equals("time") && s.matches("-\\d+[dh]")) {
			long n = Long.parseLong(s.substring(1, s.length() - 1)) * (s.endsWith("d") ? 86400000L : 3600000L);
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() - n));
		}
		return s.matches("-?(0|[1-9]\\d{0,8})") ? (Object) Integer.parseInt(s) : s;
	}

	// ---- small helpers: rows, JSON, lists ----

	static JSONObject o(Object... kv) {
		return with(new JSONObject(), kv);
	}

	static JSONObject with(JSONObject r, Object... kv) {
		try {
			for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
			return r;
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	static JSONObject copy(JSONObject r) {
		try {
			return new JSONObject(r.toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	static int I(JSONObject r, String k) {
		return r.optInt(k);
	}

	static String S(JSONObject r, String k) {
		return r.optString(k);
	}

	static JSONArray ja(Collection<?> c) {
		return new JSONArray(c);
	}

	static JSONArray arr(Object... items) {
		return ja(Arrays.asList(items));
	}

	List<JSONObject> T(String name) {
		return tables.computeIfAbsent(name, k -> new ArrayList<>());
	}

	List<JSONObject> copies(String name) {
		return T(name).stream().map(Api::copy).collect(Collectors.toList());
	}

	List<JSONObject> where(String tab, Predicate<JSONObject> p) {
		return T(tab).stream().filter(p).collect(Collectors.toList());
	}

	int count(String tab, Predicate<JSONObject> p) {
		return (int) T(tab).stream().filter(p).count();
	}

	JSONObject one(String tab, String col, int v) {
		for (JSONObject r : T(tab)) if (I(r, col) == v) return r;
		return null;
	}

	JSONObject add(String tab, Object... kv) {
		JSONObject r = o(kv);
		T(tab).add(r);
		return r;
	}

	int next(String tab) {
		int m = seq.getOrDefault(tab, 0);
		for (JSONObject r : T(tab)) m = Math.max(m, I(r, "id"));
		seq.put(tab, m + 1);
		return m + 1;
	}

	static List<JSONObject> desc(List<JSONObject> l, ToIntFunction<JSONObject> f) {
		l.sort(Comparator.comparingInt(f).reversed());
		return l;
	}

	static List<JSONObject> newest(List<JSONObject> l) {
		return desc(l, r -> I(r, "id"));
	}

	/** (P) paged object: {tot: rows, currentp, data: the rows of page op_p}. */
	static JSONObject page(Req q, List<JSONObject> all, int n, Function<JSONObject, JSONObject> f) {
		int p = Math.max(1, q.i("op_p", 1));
		return o("tot", all.size(), "currentp", p, "data", slice(all, p, q.i("op_rownum", n), f));
	}

	/** (A) plain array of page op_p. */
	static JSONArray pageA(Req q, List<JSONObject> all, int n, Function<JSONObject, JSONObject> f) {
		return slice(all, Math.max(1, q.i("op_p", 1)), q.i("op_rownum", n), f);
	}

	/** (S) the first few rows. */
	static JSONArray first(List<JSONObject> all, int n, Function<JSONObject, JSONObject> f) {
		return slice(all, 1, n, f);
	}

	static JSONArray slice(List<JSONObject> all, int p, int n, Function<JSONObject, JSONObject> f) {
		if (n <= 0) n = 10;
		JSONArray a = new JSONArray();
		for (int i = (p - 1) * n; i < Math.min(all.size(), p * n); i++) a.put(f.apply(all.get(i)));
		return a;
	}

	/** op_fromto=1 → (P), otherwise (S). */
	static Object fromto(Req q, List<JSONObject> all, int n, Function<JSONObject, JSONObject> f) {
		return q.i("op_fromto") == 1 ? page(q, all, 30, f) : first(all, n, f);
	}

	static List<String> tags(String s) {
		List<String> l = new ArrayList<>();
		for (String x : s.split("[,，;；\\s]+")) if (!x.isEmpty() && !l.contains(x)) l.add(x);
		return l;
	}

	static String tagStr(List<String> l) {
		return l.isEmpty() ? "" : String.join(",", l) + ",";
	}

	static List<String> imgs(JSONObject r) {
		return tags(S(r, "images").replace(',', ' '));
	}

	static boolean has(String text, String key) {
		return key.isEmpty() || text.contains(key);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	static int age(JSONObject r) {
		try {
			return (int) ((System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(S(r, "time")).getTime()) / 86400000L);
		} catch (Exception e) {
			return Integer.MAX_VALUE;
		}
	}

	static String plain(String html) {
		return html.replaceAll("<[^>]*>", "");
	}

	static String excerpt(String s) {
		s = plain(s);
		return s.length() > 40 ? s.substring(0, 40) + "…" : s;
	}

	static String gallery(String kind, int id, int index) {
		try {
			return URLEncoder.encode(Backend.API + "appi/gallery.jsp?op_kind=" + kind + "&op_id=" + id + "&op_index=" + index, "UTF-8");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	int tagId(String title) {
		return tagIds.computeIfAbsent(title, k -> tagIds.size() + 1);
	}

	JSONObject tag(String title) {
		return o("id", tagId(title), "title", title, "tag", title);
	}

	JSONArray tagArr(List<String> l) {
		return ja(l.stream().map(this::tag).collect(Collectors.toList()));
	}

	List<JSONObject> tagRows(Collection<String> l) {
		return l.stream().map(this::tag).collect(Collectors.toList());
	}

	String token() {
		return Long.toHexString(rnd.nextLong() & Long.MAX_VALUE) + Long.toHexString(rnd.nextLong() & Long.MAX_VALUE);
	}

	// ---- identity ----

	/** A write's user: op_uid, which must be the user of the session cookie. */
	int who(Req q) {
		int uid = q.i("op_uid");
		if (uid <= 0 || uid != q.sess) throw new Fail("请先登录");
		return uid;
	}

	/** The actor of a reaction: the user (uid > 0) or the guest (-temuid). */
	int actor(Req q) {
		if (q.i("op_uid") > 0) return who(q);
		int t = q.i("op_temuid");
		if (t > 0 && tems.containsValue(t)) return -t;
		throw new Fail("请先登录");
	}

	JSONObject U(int uid) {
		JSONObject u = one("user", "uid", uid);
		if (u == null) throw new Fail("用户不存在");
		return u;
	}

	JSONObject row(String tab, int id) {
		JSONObject r = one(tab, "id", id);
		if (r == null) throw new Fail("内容不存在");
		return r;
	}

	/** A post or exhibition that the public may see: approved, or the viewer's own. */
	JSONObject visible(String tab, int id, int me) {
		JSONObject r = row(tab, id);
		if (I(r, "state") != 1 && I(r, "uid") != me) throw new Fail("内容审核中");
		return r;
	}

	JSONObject own(String tab, int id, int uid) {
		JSONObject r = row(tab, id);
		if (I(r, "uid") != uid) throw new Fail("没有权限");
		return r;
	}

	/** A commenter or actor: the user (uid > 0), else a guest named 游客. */
	JSONObject by(int uid) {
		JSONObject a = uid > 0 ? one("user", "uid", uid) : null;
		return a != null ? a : o("name", "游客", "head", "");
	}

	static String layerimg(JSONObject u) {
		return u != null && I(u, "layer") > 0 ? Backend.PIC + "layer" + I(u, "layer") + ".png" : "";
	}

	JSONObject entity(String kind, int id) {
		return kind.equals("user") || kind.equals("card") ? U(id) : row(kind, id);
	}

	// ---- counters ----

	int fans(int uid) {
		return count("follow", r -> I(r, "fuid") == uid);
	}

	boolean follows(int a, int b) {
		return a > 0 && count("follow", r -> I(r, "uid") == a && I(r, "fuid") == b) > 0;
	}

	int rc(String kind, int id, int type) {
		return count("react", r -> S(r, "kind").equals(kind) && I(r, "target") == id && I(r, "type") == type);
	}

	int did(String kind, int id, int type, int actor) {
		return actor == 0 ? 0 : count("react", r -> S(r, "kind").equals(kind) && I(r, "target") == id && I(r, "type") == type && I(r, "actor") == actor);
	}

	int hot(String kind, int id) {
		return rc(kind, id, 1) + rc(kind, id, 2) + rc(kind, id, 3);
	}

	int pltot(int type, int id) {
		return count("pl", r -> I(r, "type") == type && I(r, "target") == id);
	}

	int visits(String kind, int id) {
		return count("visit", r -> S(r, "kind").equals(kind) && I(r, "target") == id);
	}

	void visit(String kind, int id, int viewer) {
		add("visit", "kind", kind, "target", id, "viewer", viewer, "time", now());
	}

	/** Distinct signed-in viewers, latest first. */
	List<JSONObject> viewers(String kind, int id) {
		Map<Integer, JSONObject> m = new LinkedHashMap<>();
		for (JSONObject v : newestVisits(kind, id)) m.putIfAbsent(I(v, "viewer"), v);
		return new ArrayList<>(m.values());
	}

	List<JSONObject> newestVisits(String kind, int id) {
		List<JSONObject> l = where("visit", r -> S(r, "kind").equals(kind) && I(r, "target") == id && I(r, "viewer") > 0 && one("user", "uid", I(r, "viewer")) != null);
		java.util.Collections.reverse(l);
		return l;
	}

	/** Targets that this actor collected (reaction type 2), latest first. */
	List<Integer> collected(String kind, int actor) {
		List<Integer> l = where("react", r -> S(r, "kind").equals(kind) && I(r, "type") == 2 && I(r, "actor") == actor)
				.stream().map(r -> I(r, "target")).collect(Collectors.toList());
		java.util.Collections.reverse(l);
		return l;
	}

	List<JSONObject> posts(Predicate<JSONObject> p) {
		return newest(where("post", r -> I(r, "state") == 1 && p.test(r)));
	}

	List<JSONObject> exhs(Predicate<JSONObject> p) {
		return newest(where("exh", r -> I(r, "state") == 1 && p.test(r)));
	}

	List<JSONObject> works(int exh) {
		return where("work", r -> I(r, "refid") == exh);
	}

	List<JSONObject> users(Collection<Integer> ids) {
		return ids.stream().map(i -> one("user", "uid", i)).filter(u -> u != null).collect(Collectors.toList());
	}

	/** Accepted card exchanges: the other side. */
	List<Integer> contacts(int uid) {
		List<Integer> l = new ArrayList<>();
		for (JSONObject x : T("exch")) if (I(x, "state") == 1 && (I(x, "from") == uid || I(x, "to") == uid)) l.add(I(x, "from") == uid ? I(x, "to") : I(x, "from"));
		return l;
	}

	int pending(int uid) {
		return count("exch", x -> I(x, "to") == uid && I(x, "state") == 0);
	}

	boolean cardcol(int uid, int cuid) {
		return count("cardcol", r -> I(r, "uid") == uid && I(r, "cuid") == cuid) > 0;
	}

	int userHot(JSONObject u) {
		int uid = I(u, "uid");
		return I(u, "hot") + fans(uid) + count("cardcol", r -> I(r, "cuid") == uid) + hot("user", uid);
	}

	boolean svc(JSONObject u, int i) {
		String s = S(u, "svc");
		return s.length() > i && s.charAt(i) == '1';
	}

	static String userText(JSONObject u) {
		return String.join(",", S(u, "name"), S(u, "tags"), S(u, "honour"), S(u, "school"), S(u, "teacher"), S(u, "artworktype"),
				S(u, "artkindtype"), S(u, "kindname"), S(u, "workname"), S(u, "province"));
	}

	String postText(JSONObject p) {
		JSONObject a = one("user", "uid", I(p, "uid"));
		return String.join(",", S(p, "title"), S(p, "tags"), S(p, "kindtags"), S(p, "caizhi"), a == null ? "" : S(a, "name"));
	}

	String exhText(JSONObject e) {
		JSONObject a = one("user", "uid", I(e, "uid"));
		return String.join(",", S(e, "title"), S(e, "tags"), S(e, "authors"), a == null ? "" : S(a, "name"));
	}

	// ---- row shapes (each row carries every field that any template of its kind reads) ----

	JSONObject user(JSONObject u, int me) {
		int uid = I(u, "uid");
		String name = S(u, "name"), head = S(u, "head"), bio = S(u, "bio");
		List<String> tg = tags(S(u, "tags"));
		List<JSONObject> works = posts(p -> I(p, "uid") == uid && I(p, "type") == 2);
		List<JSONObject> mine = posts(p -> I(p, "uid") == uid);
		int exhtot = exhs(e -> I(e, "uid") == uid).size(), fans = fans(uid), shares = rc("user", uid, 3), pend = pending(uid);
		JSONArray imgdata = new JSONArray();
		for (JSONObject p : works.isEmpty() ? mine : works) for (String i : imgs(p)) if (imgdata.length() < 3) imgdata.put(o("simg", i, "bimg", i));
		return o("uid", uid, "id", uid, "title", name, "name", name, "username", S(u, "username"), "simg", head, "head", head,
				"headimg", head, "img", head, "layer", I(u, "layer"), "layerimg", layerimg(u),
				"usertype", I(u, "usertype"), "type", I(u, "usertype") == 1 ? 1 : 0, "honour", S(u, "honour"), "teacher", S(u, "teacher"),
				"school", S(u, "school"), "opus", S(u, "opus"), "price", S(u, "price"), "note", S(u, "note"), "bio", bio, "subbio", excerpt(bio),
				"email", S(u, "email"), "mobile", S(u, "mobile"), "province", S(u, "province"), "provinceid", S(u, "provinceid"),
				"address", S(u, "province"), "sex", I(u, "sex"), "sexname", SEX[Math.max(0, Math.min(2, I(u, "sex")))],
				"kindname", S(u, "kindname"), "workname", S(u, "workname"), "artworktype", S(u, "artworktype"), "artkindtype", S(u, "artkindtype"),
				"tag", String.join(" ", tg), "tagstr", String.join(",", tg), "taglist", tagArr(tg),
				"zptot", works.size(), "imgtxttot", mine.size() - works.size(), "exhibitiontot", exhtot, "albumtot", exhtot,
				"saletot", count("lot", l -> S(l, "fauthor").equals(name)), "friendtot", count("follow", r -> I(r, "uid") == uid),
				"fanstot", fans, "fanstotbt", fans, "sharetotbt", shares, "pltot", pltot(1, uid), "viewtot", visits("user", uid),
				"liketot", collected("post", uid).size() + collected("exh", uid).size(), "hot", userHot(u), "tot", fans,
				"sctotme", follows(me, uid) ? 1 : 0, "isuid", follows(me, uid) ? 1 : 0, "imgdata", imgdata,
				"time", mine.isEmpty() ? S(u, "time") : S(mine.get(0), "time"),
				"fuidtot", contacts(uid).size(), "wangfuidtot", count("exch", x -> I(x, "to") == uid), "ybviewtot", visits("card", uid),
				"shareviewtot", rc("card", uid, 3), "kftot", count("feedback", f -> I(f, "card") == uid),
				"cardtot", count("cardcol", r -> I(r, "uid") == uid), "collectiontot", cardcol(me, uid) ? 1 : 0, "pending", pend,
				"wtype", I(u, "wtype"), "weixinaid", I(u, "weixinaid"), "has_guanwang", svc(u, 0) ? 1 : 0, "has_opus", svc(u, 1) ? 1 : 0,
				"king", svc(u, 2) ? 1 : 0, "famous", svc(u, 3) ? 1 : 0);
	}

	JSONObject post(JSONObject p, int me) {
		int id = I(p, "id"), type = I(p, "type");
		JSONObject a = one("user", "uid", I(p, "uid"));
		List<String> im = imgs(p), tg = tags(S(p, "tags"));
		String cover = im.isEmpty() ? "" : im.get(0), head = a == null ? "" : S(a, "head");
		JSONArray imgdata = new JSONArray();
		for (String i : im) imgdata.put(o("simg", i, "bimg", i, "oimg", i));
		int collects = rc("post", id, 2), pl = pltot(2, id);
		return o("id", id, "uid", I(p, "uid"), "type", type, "typename", TYPES[Math.max(0, Math.min(4, type))], "title", S(p, "title"),
				"author", a == null ? "" : S(a, "name"), "head", head, "headimg", head, "honour", a == null ? "" : S(a, "honour"),
				"layerimg", layerimg(a), "time", S(p, "time"),
				"note", type == 2 ? S(p, "note") : plain(S(p, "note")), "subnote", excerpt(S(p, "note")), "simg", cover, "bimg", cover, "oimg", cover,
				"bimgurl", gallery("post", id, 0), "imgdata", imgdata, "images", String.join(";", im), "caizhi", S(p, "caizhi"),
				"sizes", S(p, "size"), "opustime", S(p, "year"), "liketot", collects, "sctot", collects, "sharetot", rc("post", id, 3),
				"praisetot", rc("post", id, 1), "pltot", pl, "tot", pl, "viewtot", visits("post", id), "hot", hot("post", id),
				"taglist", tagArr(tg), "tag", tg.isEmpty() ? "" : tg.get(0), "tinyurl", Backend.API + "htmli/imgtxt.jsp?op_id=" + id,
				"sctotme", did("post", id, 2, me), "state", I(p, "state"), "statemark", STATES[Math.max(0, Math.min(2, I(p, "state")))]);
	}

	JSONObject exh(JSONObject e, int me) {
		int id = I(e, "id"), hot = hot("exh", id);
		JSONObject a = one("user", "uid", I(e, "uid"));
		List<String> im = imgs(e);
		List<JSONObject> ws = works(id);
		String cover = im.isEmpty() ? "" : im.get(0), head = a == null ? "" : S(a, "head");
		JSONArray zp = new JSONArray();
		for (JSONObject w : ws) for (String i : imgs(w)) if (zp.length() < 4) zp.put(o("simg", i, "bimg", i));
		return o("id", id, "uid", I(e, "uid"), "title", S(e, "title"), "author", a == null ? "" : S(a, "name"), "head", head, "headimg", head,
				"honour", a == null ? "" : S(a, "honour"), "layerimg", layerimg(a),
				"simg", cover, "bimg", cover, "images", String.join(";", im), "bimgurl", gallery("exh", id, 0),
				"hotimg", Backend.PIC + "hot" + Math.min(5, hot / 3 + 1) + ".png", "imgrehot", Backend.PIC + "rehot.png", "isrehot", I(e, "rehot"),
				"haszp", ws.isEmpty() ? 0 : 1, "hasnote", S(e, "note").isEmpty() ? 0 : 1, "note", S(e, "note"), "subnote", excerpt(S(e, "note")),
				"zlstate", Math.max(1, I(e, "zlstate")), "zltime", S(e, "zltime"), "authors", S(e, "authors"), "organizer", S(e, "organizer"),
				"unitname", S(e, "unitname"), "visitor", S(e, "visitor"), "time", S(e, "time"), "zptot", ws.size(), "sctot", rc("exh", id, 2),
				"sharetot", rc("exh", id, 3), "pltot", pltot(3, id), "hot", hot, "zpdata", zp, "imgdata", zp, "taglist", tagArr(tags(S(e, "tags"))),
				"sctotme", did("exh", id, 2, me), "state", I(e, "state"), "statemark", STATES[Math.max(0, Math.min(2, I(e, "state")))]);
	}

	JSONObject work(JSONObject w) {
		int id = I(w, "id");
		List<String> im = imgs(w);
		String cover = im.isEmpty() ? "" : im.get(0);
		return o("id", id, "refid", I(w, "refid"), "title", S(w, "title"), "simg", cover, "bimg", cover, "images", String.join(";", im),
				"bimgurl", gallery("work", id, 0), "parisetot", count("wpraise", r -> I(r, "work") == id), "tot", count("wpraise", r -> I(r, "work") == id));
	}

	JSONObject pl(JSONObject c) {
		JSONObject a = by(I(c, "uid"));
		String name = S(a, "name"), head = S(a, "head");
		return o("id", I(c, "id"), "uid", Math.max(0, I(c, "uid")), "title", name, "author", name, "simg", head, "head", head,
				"note", S(c, "note"), "time", S(c, "time"));
	}

	JSONObject topic(JSONObject r) {
		int id = I(r, "id");
		int y = count("vote", v -> I(v, "topic") == id && I(v, "side") == 1), n = count("vote", v -> I(v, "topic") == id && I(v, "side") == 2);
		return o("id", id, "title", S(r, "title"), "bimg", S(r, "img"), "simg", S(r, "img"), "subnote", S(r, "subnote"), "note", S(r, "note"),
				"time", S(r, "time"), "righttot", y, "wrongtot", n, "right", y + n == 0 ? 0 : y * 100 / (y + n), "wrong", y + n == 0 ? 0 : n * 100 / (y + n),
				"rightcommenttot", count("reply", v -> I(v, "topic") == id && I(v, "side") == 1),
				"wrongcommenttot", count("reply", v -> I(v, "topic") == id && I(v, "side") == 2), "hot", hot("topic", id));
	}

	/** Who praised, collected or shared this (heat log). */
	JSONArray activity(Req q, String kind, String noun) {
		int id = q.id("op_id");
		List<JSONObject> l = where("react", r -> S(r, "kind").equals(kind) && I(r, "target") == id);
		java.util.Collections.reverse(l);
		return pageA(q, l, 20, r -> {
			JSONObject a = by(I(r, "actor"));
			return o("author", S(a, "name"), "typename", VERBS[I(r, "type")], "imgtxttypename", noun,
					"simg", S(a, "head"), "typeimg", Backend.PIC + "act" + I(r, "type") + ".png", "time", S(r, "time"));
		});
	}

	JSONObject login(JSONObject u, String cookie) {
		return o("uid", I(u, "uid"), "username", S(u, "username"), "name", S(u, "name"), "head", S(u, "head"), "honour", S(u, "honour"),
				"usertype", I(u, "usertype"), "cookie", cookie);
	}

	// ---- tags, categories, lists ----

	List<String> hotTags(int type) {
		Map<String, Integer> n = new HashMap<>();
		List<String> src = new ArrayList<>();
		if (type == 1 || type == 5) for (JSONObject u : T("user")) if (type == 5 || I(u, "usertype") == 1) src.add(S(u, "tags"));
		if (type == 2 || type == 4) for (JSONObject p : posts(p -> (I(p, "type") == 2) == (type == 2))) src.add(S(p, "tags") + "," + S(p, "kindtags"));
		if (type == 3) for (JSONObject e : exhs(e -> true)) src.add(S(e, "tags"));
		for (String s : src) for (String x : tags(s)) n.merge(x, 1, Integer::sum);
		for (JSONObject s : T("sub")) if (I(s, "type") == type) n.merge(S(s, "title"), 1, Integer::sum);
		return n.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
				.map(Map.Entry::getKey).collect(Collectors.toList());
	}

	List<String> subs(int uid, int type) {
		return where("sub", s -> I(s, "uid") == uid && I(s, "type") == type).stream().map(s -> S(s, "title")).collect(Collectors.toList());
	}

	int subscribers(int type, String title) {
		return count("sub", s -> I(s, "type") == type && S(s, "title").equals(title));
	}

	List<JSONObject> children(int cat) {
		return where("cat", c -> I(c, "parent") == cat);
	}

	int top(int cat) {
		JSONObject c = one("cat", "id", cat);
		return c == null || I(c, "parent") == 0 ? cat : top(I(c, "parent"));
	}

	JSONArray groups(int kind) {
		JSONArray a = new JSONArray();
		for (JSONObject g : where("cat", c -> I(c, "kind") == kind && I(c, "parent") == 0)) {
			a.put(o("id", a.length(), "title", S(g, "title"), "data", ja(children(I(g, "id")).stream()
					.map(c -> o("id", I(c, "id"), "title", S(c, "title"), "img", S(c, "img"), "dtot", subscribers(kind, S(c, "title")))).collect(Collectors.toList()))));
		}
		List<String> hot = hotTags(kind);
		a.put(o("id", a.length(), "title", "热门", "data", ja(hot.subList(0, Math.min(12, hot.size())).stream()
				.map(x -> o("id", 100000 + tagId(x), "title", x, "img", "", "dtot", subscribers(kind, x))).collect(Collectors.toList()))));
		return a;
	}

	List<JSONObject> artists(String key, int hpt) {
		List<JSONObject> l = where("user", u -> I(u, "usertype") == 1 && has(userText(u), key) && (hpt != 8 || svc(u, 2)) && (hpt != 10 || svc(u, 3))
				&& (hpt != 9 || !exhs(e -> I(e, "uid") == I(u, "uid")).isEmpty()));
		switch (hpt) {
		case 2: case 5: return desc(l, this::userHot);
		case 3: return desc(l, u -> fans(I(u, "uid")));
		case 4: return desc(l, u -> rc("user", I(u, "uid"), 3));
		case 6: return desc(l, u -> count("history", h -> S(h, "key").equals(S(u, "name"))));
		default: return desc(l, u -> I(u, "uid"));
		}
	}

	List<JSONObject> opus(String key, int hpt) {
		JSONObject cat = hpt >= 6 && hpt <= 8 ? one("cat", "id", hpt - 5) : null;
		List<JSONObject> l = posts(p -> I(p, "type") == 2 && has(postText(p), key) && (hpt != 4 || age(p) <= 7) && (hpt != 5 || age(p) <= 30)
				&& (cat == null || postText(p).contains(S(cat, "title"))));
		switch (hpt) {
		case 1: return desc(l, p -> visits("post", I(p, "id")));
		case 2: case 4: case 5: return desc(l, p -> hot("post", I(p, "id")));
		case 3: return desc(l, p -> rc("post", I(p, "id"), 3));
		default: return l;
		}
	}

	List<JSONObject> exhibitions(String key, int hpt) {
		List<JSONObject> l = exhs(e -> has(exhText(e), key) && (hpt != 3 || I(e, "rehot") == 1) && (hpt != 5 || age(e) < 1)
				&& (hpt != 6 || age(e) <= 7) && (hpt != 9 || age(e) <= 30) && (hpt != 4 || svc(U(I(e, "uid")), 3)));
		switch (hpt) {
		case 1: return desc(l, e -> hot("exh", I(e, "id")));
		case 2: return desc(l, e -> rc("exh", I(e, "id"), 3));
		case 7: return desc(l, e -> rc("exh", I(e, "id"), 2));
		case 8: return desc(l, e -> visits("exh", I(e, "id")));
		default: return l;
		}
	}

	List<JSONObject> cards(String key, int hpt) {
		List<JSONObject> l = where("user", u -> has(userText(u), key));
		switch (hpt) {
		case 1: return desc(l, u -> rc("card", I(u, "uid"), 3));
		case 2: return desc(l, u -> count("cardcol", r -> I(r, "cuid") == I(u, "uid")));
		case 3: return desc(l, u -> count("feedback", f -> I(f, "card") == I(u, "uid")));
		case 4: return desc(l, this::userHot);
		default: return desc(l, u -> I(u, "uid"));
		}
	}

	/** People you may know: not yet in my card holder, busiest first. */
	List<JSONObject> suggested(int uid) {
		List<Integer> known = contacts(uid);
		return desc(where("user", u -> I(u, "uid") != uid && !known.contains(I(u, "uid")) && !cardcol(uid, I(u, "uid"))), this::userHot);
	}

	List<JSONObject> mine(int uid, int type) {
		return newest(type == 5 ? where("exh", e -> I(e, "uid") == uid) : where("post", p -> I(p, "uid") == uid && I(p, "type") == type));
	}

	JSONArray slides(String scope) {
		return ja(where("slide", s -> S(s, "scope").equals(scope)).stream().map(s -> o("bimg", S(s, "img"), "url", S(s, "url"))).collect(Collectors.toList()));
	}

	static List<String> images(Map<String, String> m) {
		return new TreeMap<>(m).entrySet().stream().filter(e -> e.getKey().matches("op_img_\\d+") && !e.getValue().trim().isEmpty())
				.sorted(Comparator.comparingInt(e -> Integer.parseInt(e.getKey().substring(7)))).map(e -> e.getValue().trim()).collect(Collectors.toList());
	}

	void drop(String kind, JSONObject r) {
		int id = I(r, "id");
		T(kind).remove(r);
		T("react").removeIf(x -> S(x, "kind").equals(kind) && I(x, "target") == id);
		T("visit").removeIf(x -> S(x, "kind").equals(kind) && I(x, "target") == id);
		T("pl").removeIf(x -> I(x, "type") == (kind.equals("post") ? 2 : 3) && I(x, "target") == id);
		if (kind.equals("exh")) for (JSONObject w : works(id)) dropWork(w);
	}

	void dropWork(JSONObject w) {
		T("work").remove(w);
		T("wpraise").removeIf(x -> I(x, "work") == I(w, "id"));
	}

	JSONObject toggle(String kind, Req q, boolean action2) {
		int id = q.id("op_id"), type = q.id("op_type"), a = actor(q);
		entity(kind, id);
		if (type > 3) throw new Fail("参数错误");
		int has = 1;
		if (type == 3) add("react", "kind", kind, "target", id, "actor", a, "type", 3, "time", now());
		else if (T("react").removeIf(r -> S(r, "kind").equals(kind) && I(r, "target") == id && I(r, "type") == type && I(r, "actor") == a)) has = 0;
		else add("react", "kind", kind, "target", id, "actor", a, "type", type, "time", now());
		return o("tot", action2 ? rc(kind, id, type) : hot(kind, id), "has", has);
	}

	JSONObject pls(String kind, int id, Req q) {
		int a = q.i("op_uid") > 0 ? q.i("op_uid") : -q.i("op_temuid");
		return o("id", id, "praise", did(kind, id, 1, a), "like", did(kind, id, 2, a), "share", did(kind, id, 3, a), "hot", hot(kind, id));
	}

	JSONArray plsAll(String kind, Req q) {
		JSONArray r = new JSONArray();
		for (String s : tags(q.s("op_ids"))) if (s.matches("\\d+")) r.put(pls(kind, Integer.parseInt(s), q));
		return r;
	}

	JSONObject comment(Req q, int type, int actor) {
		int id = q.id("op_id");
		entity(type == 1 ? "user" : type == 2 ? "post" : type == 3 ? "exh" : "zl", id);
		add("pl", "id", next("pl"), "type", type, "target", id, "uid", actor, "note", q.need("op_note"), "time", now());
		return o("tot", pltot(type, id), "has", 1);
	}

	static int plType(int t) {
		return t == 8 ? 1 : t == 4 ? 2 : t;
	}

	/** The package behind a version's apkurl (an empty zip archive), or null. */
	synchronized byte[] apk(String url) {
		return count("version", v -> S(v, "apkurl").equals(url)) == 0 ? null : new byte[] {'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	}

	// ---- the answers ----

	/** The whole answer for one request, or null (404) for a host or path the stand-in does not serve. */
	JSONObject answer(Req q) {
		try {
			Object data;
			if (q.host.equals("api.example")) data = api(q.path.replaceFirst("^/(appi/)?", "").replaceFirst("\\.jsp$", ""), q);
			else if (q.host.equals("user.art-portal.example")) data = portal(q.path, q);
			else if ((q.host.equals("artist.example") || q.host.equals("portal.example")) && q.path.equals("/user/usermobile.jsp")) data = webLogin(q);
			else return null;
			if (data == null) return null;
			return data instanceof Whole ? ((Whole) data).o : o("error", false, "message", "", "data", data);
		} catch (Fail f) {
			return o("error", true, "message", f.getMessage());
		}
	}

	/** An answer whose fields sit at the root (op_exhibition_detail_praise op_type=0 reads "tot" there). */
	static final class Whole {
		final JSONObject o;

		Whole(JSONObject o) {
			this.o = o;
		}
	}

	Object portal(String path, Req q) {
		JSONObject u;
		switch (path) {
		case "/mobile/user/login.jsp": {
			String name = q.need("username"), pw = q.need("password");
			u = T("user").stream().filter(r -> S(r, "username").equals(name) || S(r, "mobile").equals(name)).findFirst().orElse(null);
			if (u == null || !S(u, "password").equals(pw)) throw new Fail("用户名或密码错误");
			break;
		}
		case "/mobile/user/oauth_login.jsp": {
			String key = q.i("op_otherfromto") + ":" + q.need("access_token");
			u = T("user").stream().filter(r -> S(r, "oauth").equals(key)).findFirst().orElse(null);
			if (u == null) {
				int uid = T("user").stream().mapToInt(r -> I(r, "uid")).max().orElse(0) + 1;
				u = add("user", "uid", uid, "username", "oauth" + uid, "oauth", key, "layer", 1, "time", now());
			}
			break;
		}
		case "/mobile/user/authcode.jsp": {
			String mobile = q.need("mobile");
			if (!mobile.matches("1\\d{10}")) throw new Fail("手机号码不正确");
			String code = String.valueOf(100000 + rnd.nextInt(900000));
			codes.put(mobile, code);
			System.out.println("[backend] SMS to " + mobile + ": " + code);
			return o("mobile", mobile);
		}
		case "/mobile/user/register.jsp": {
			String name = q.need("username"), pw = q.need("password"), mobile = q.need("mobile"), code = q.need("authcode");
			if (!code.equals(codes.get(mobile))) throw new Fail("验证码错误");
			if (count("user", r -> S(r, "username").equals(name) || S(r, "mobile").equals(mobile)) > 0) throw new Fail("用户名或手机号已注册");
			codes.remove(mobile);
			int uid = T("user").stream().mapToInt(r -> I(r, "uid")).max().orElse(0) + 1;
			u = add("user", "uid", uid, "username", name, "password", pw, "name", name, "mobile", mobile, "layer", 1, "time", now());
			break;
		}
		default:
			return null;
		}
		String tok = token();
		portal.put(tok, I(u, "uid"));
		return o("uid", I(u, "uid"), "username", S(u, "username"), "token", tok);
	}

	/** QR web login: the app scans arts<N> (op=update) and then confirms or cancels it (loginok / cancelok). */
	Object webLogin(Req q) {
		String sckid = q.need("sckid"), op = q.need("op");
		if (q.sess <= 0) throw new Fail("请先登录");
		JSONObject r = T("weblogin").stream().filter(w -> S(w, "sckid").equals(sckid)).findFirst().orElse(null);
		if (op.equals("update")) {
			if (!sckid.matches("arts\\d+")) throw new Fail("二维码无效");
			if (r == null) r = add("weblogin", "sckid", sckid);
			with(r, "uid", q.sess, "state", 1);
			return o("state", 1, "sckid", sckid);
		}
		if (r == null || I(r, "uid") != q.sess || I(r, "state") != 1) throw new Fail("二维码已失效");
		with(r, "state", op.equals("loginok") ? 2 : 3);
		return o("tag", 1);
	}

	Object api(String k, Req q) {
		int me = q.sess > 0 ? q.sess : q.i("op_uid");
		int type = q.i("op_type");
		String key = q.s("op_key");
		Function<JSONObject, JSONObject> userRow = u -> user(u, me), postRow = p -> post(p, me), exhRow = e -> exh(e, me), same = r -> r;
		switch (k) {
		// ---- session, device, account ----
		case "action/op_tem_user":
			return tems.computeIfAbsent(q.need("op_misi"), m -> tems.size() + 1);
		case "action/op_location": {
			int uid = q.i("op_uid"), tem = q.i("op_temuid");
			T("loc").removeIf(r -> I(r, "uid") == uid && I(r, "temuid") == tem);
			add("loc", "uid", uid, "temuid", tem, "longitude", q.s("op_longitude"), "latitude", q.s("op_latitude"), "time", now());
			return o();
		}
		case "action/op_login_user": {
			int uid = q.id("op_uid");
			if (!Integer.valueOf(uid).equals(portal.get(q.need("op_token")))) throw new Fail("账号验证失败");
			JSONObject u = U(uid);
			with(u, "imsi", q.s("op_imsi"), "phone", q.s("op_phone"));
			if (S(u, "name").isEmpty()) with(u, "name", q.s("op_othername").isEmpty() ? S(u, "username") : q.s("op_othername"));
			String c = token();
			sessions.put(c, uid);
			return login(u, c);
		}
		case "show/updateuser":
			return login(U(who(q)), q.cookie);
		case "action/op_tipmessageall": {
			String a = me > 0 ? "u" + me : "t" + q.i("op_temuid");
			int seen = marks.getOrDefault("feed:" + me, 0);
			return o("a_index", count("msg", m -> (I(m, "uid") == 0 || I(m, "uid") == me) && I(m, "id") > marks.getOrDefault("msg" + I(m, "type") + ":" + a, 0)),
					"a_tagartist", me <= 0 ? 0 : posts(p -> I(p, "id") > seen && follows(me, I(p, "uid"))).size(), "a_showmenav", me <= 0 ? 0 : pending(me));
		}
		case "action/op_version": {
			JSONObject v = desc(where("version", r -> true), r -> I(r, "verCode")).get(0);
			return o("verCode", I(v, "verCode"), "note", S(v, "note"), "apkurl", S(v, "apkurl"));
		}
		case "show/me":
		case "show/author":
			return arr(user(U(q.id("op_id")), me));
		case "show/user":
			return arr(user(U(q.id("op_uid")), me));
		case "action/op_user":
		case "action/op_card": {
			JSONObject u = U(who(q));
			String img = q.f.get("op_head");
			if (img != null) {
				with(u, "head", img);
				return o("hasimg", 1, "simg", img);
			}
			boolean any = false;
			for (String f : k.equals("action/op_user") ? USER_FIELDS : CARD_FIELDS) {
				if (!q.p.containsKey("op_" + f)) continue;
				if (f.equals("name")) q.need("op_name");
				with(u, f, q.s("op_" + f));
				any = true;
			}
			if (k.equals("action/op_user") && q.p.containsKey("op_tags")) {
				List<String> l = tags(S(u, "tags"));
				l.addAll(tags(q.need("op_tags")));
				with(u, "tags", tagStr(new ArrayList<>(new LinkedHashSet<>(l))));
				any = true;
			}
			if (!any) throw new Fail("没有要保存的内容");
			return o("hasimg", 0, "simg", S(u, "head"));
		}
		case "action/showusertag": {
			List<String> mine = tags(S(U(q.id("op_uid")), "tags")), hot = hotTags(1);
			hot.removeAll(mine);
			return arr(o("taguiddata", tagArr(mine), "taghotdata", tagArr(hot.subList(0, Math.min(12, hot.size())))));
		}
		case "action/op_user_deltag": {
			JSONObject u = U(who(q));
			int id = q.id("op_id");
			List<String> l = tags(S(u, "tags"));
			if (!l.removeIf(x -> tagId(x) == id)) throw new Fail("标签不存在");
			with(u, "tags", tagStr(l));
			return o();
		}
		case "show/appartist": {
			JSONObject u = U(q.id("op_uid")), a = one("appartist", "uid", I(u, "uid"));
			return a != null ? copy(a) : o("state", -1, "remark", "", "idcardimg", "", "idcardimg1", "", "mobile", S(u, "mobile"),
					"artworktype", S(u, "artworktype"), "artkindtype", S(u, "artkindtype"));
		}
		case "action/op_appartist": {
			int uid = who(q);
			if (I(U(uid), "usertype") == 1) throw new Fail("您已经是艺术家了");
			String mobile = q.need("op_mobile");
			if (!mobile.matches("1\\d{10}")) throw new Fail("手机号码不正确");
			JSONObject a = one("appartist", "uid", uid);
			String i0 = q.f.getOrDefault("op_idcardimg", a == null ? "" : S(a, "idcardimg")), i1 = q.f.getOrDefault("op_idcardimg1", a == null ? "" : S(a, "idcardimg1"));
			if (i0.isEmpty() || i1.isEmpty()) throw new Fail("请上传身份证正反面照片");
			if (a == null) a = add("appartist", "uid", uid);
			with(a, "state", 0, "remark", "", "idcardimg", i0, "idcardimg1", i1, "mobile", mobile, "artworktype", q.s("op_artworktype"),
					"artkindtype", q.s("op_artkindtype"), "time", now());
			return o();
		}
		case "user/artistsel":
			return first(where("user", u -> I(u, "usertype") == 1 && has(S(u, "name"), q.need("op_key"))), 20,
					u -> o("uid", I(u, "uid"), "name", S(u, "name"), "img", S(u, "head"), "mobile", S(u, "mobile"), "artistid", I(u, "uid")));

		// ---- people and the social graph ----
		case "show2/people": {
			JSONObject u = U(q.id("op_id"));
			if (me != I(u, "uid")) visit("user", I(u, "uid"), me);
			return user(u, me);
		}
		case "show2/people_imgtxt":
			return fromto(q, posts(p -> I(p, "uid") == q.i("op_id") && I(p, "type") != 2), 6, postRow);
		case "show2/people_opus":
			return fromto(q, posts(p -> I(p, "uid") == q.i("op_id") && I(p, "type") == 2), 6, postRow);
		case "show2/people_exhibition":
			return fromto(q, exhs(e -> I(e, "uid") == q.i("op_id")), 4, exhRow);
		case "show2/people_viewuserdata":
			return fromto(q, users(viewers("user", q.id("op_id")).stream().map(v -> I(v, "viewer")).collect(Collectors.toList())), 8, userRow);
		case "show2/people_friend":
		case "show2/people_fans": {
			boolean fr = k.endsWith("friend");
			List<JSONObject> f = where("follow", r -> I(r, fr ? "uid" : "fuid") == q.i("op_id"));
			java.util.Collections.reverse(f);
			return fromto(q, users(f.stream().map(r -> I(r, fr ? "fuid" : "uid")).collect(Collectors.toList())), 8, userRow);
		}
		case "show2/people_cang": {
			int id = q.id("op_id");
			List<JSONObject> e = collected("exh", id).stream().map(i -> one("exh", "id", i)).filter(r -> r != null && I(r, "state") == 1).collect(Collectors.toList());
			List<JSONObject> ps = collected("post", id).stream().map(i -> one("post", "id", i)).filter(r -> r != null && I(r, "state") == 1).collect(Collectors.toList());
			List<JSONObject> zp = filter(ps, true), it = filter(ps, false);
			List<Integer> cc = where("cardcol", r -> I(r, "uid") == id).stream().map(r -> I(r, "cuid")).collect(Collectors.toList());
			java.util.Collections.reverse(cc);
			List<JSONObject> cards = users(cc);
			if (q.i("op_fromto") == 1) {
				int sub = q.i("op_subtype");
				return sub == 1 ? page(q, e, 30, exhRow) : sub == 2 ? page(q, zp, 30, postRow) : sub == 3 ? page(q, it, 30, postRow) : page(q, cards, 30, userRow);
			}
			JSONObject u = user(U(id), me);
			return o("uid", id, "name", S(u, "name"), "simg", S(u, "simg"), "layerimg", S(u, "layerimg"), "cardtot", cards.size(),
					"exhibition", e.size(), "imgtxttot", it.size(), "zptot", zp.size());
		}
		case "action2/op_friend": {
			int uid = who(q), id = q.id("op_id");
			U(id);
			if (uid == id) throw new Fail("不能关注自己");
			boolean has = !T("follow").removeIf(r -> I(r, "uid") == uid && I(r, "fuid") == id);
			if (has) add("follow", "uid", uid, "fuid", id, "time", now());
			return o("tot", fans(id), "has", has ? 1 : 0);
		}
		case "action/showfriendall": {
			JSONArray r = new JSONArray();
			for (String s : tags(q.s("op_fuids"))) if (s.matches("\\d+")) r.put(o("uid", Integer.parseInt(s), "has", follows(me, Integer.parseInt(s)) ? 1 : 0));
			return r;
		}
		case "action2/op_people_praiselikeshare":
			return toggle("user", q, true);
		case "nav/likepeople":
			return page(q, artists("", 2), 16, userRow);

		// ---- artist lists ----
		case "list1/artistlist":
			return page(q, artists(key, q.i("op_hpt")), 30, userRow);
		case "indexlist/indexartistlist_tag":
			return ja(subs(me, 1).stream().map(s -> o("id", tagId(s), "tag", s, "title", s)).collect(Collectors.toList()));
		case "indexlist/indexartistlist":
			return page(q, artists(key, 2), 5, userRow);
		case "tag2/artist/taglist":
			return page(q, artists(key, 2), 10, userRow);
		case "subindex/indexartist":
			return type == 1 ? slides("artist") : first(artists("", 2), 6, userRow);
		case "index/artist":
			return first(artists("", 2), 8, userRow);
		case "list/userlist":
			return pageA(q, where("user", u -> has(S(u, "name"), key)), 10, userRow);

		// ---- opus (imgtxt rows of type 2) ----
		case "show1/opus": {
			JSONObject p = visible("post", q.id("op_id"), me);
			if (I(p, "type") != 2) throw new Fail("作品不存在");
			visit("post", I(p, "id"), me);
			return post(p, me);
		}
		case "show1/opus_author":
			return first(posts(p -> I(p, "uid") == q.i("op_uid") && I(p, "type") == 2 && I(p, "id") != q.i("op_id")), 6, postRow);
		case "show1/opus_fans": {
			JSONObject p = row("post", q.id("op_id"));
			List<String> tg = tags(S(p, "tags") + "," + S(p, "kindtags"));
			return first(posts(r -> I(r, "type") == 2 && I(r, "id") != I(p, "id") && tags(S(r, "tags") + "," + S(r, "kindtags")).stream().anyMatch(tg::contains)), 6, postRow);
		}
		case "list1/opuslist":
			return page(q, opus(key, q.i("op_hpt")), 20, postRow);
		case "tag2/opus/taglist":
			return page(q, opus(key, q.i("op_type") == 1 ? 2 : 0), 21, postRow);
		case "tag2/opus/taglistauthor": {
			List<JSONObject> a = users(new LinkedHashSet<>(opus(key, 0).stream().map(p -> I(p, "uid")).collect(Collectors.toList())));
			return q.p.containsKey("op_rownum") ? page(q, a, 10, userRow) : first(a, 8, userRow);
		}
		case "subindex/indexopus":
			return type == 1 ? slides("opus") : first(desc(opus("", 0), p -> rc("post", I(p, "id"), 2)), 6, postRow);

		// ---- imgtxt ----
		case "show3/imgtxt": {
			JSONObject p = visible("post", q.id("op_id"), me);
			visit("post", I(p, "id"), me);
			return arr(post(p, me));
		}
		case "show3/imgtxt_viewuserdata":
			return first(users(viewers("post", q.id("op_id")).stream().map(v -> I(v, "viewer")).collect(Collectors.toList())), 8, userRow);
		case "list1/imgtxtlist":
			return page(q, posts(p -> I(p, "type") != 2), 30, postRow);
		case "indexlist/indeximgtxtlist": {
			if (me <= 0) throw new Fail("请先登录");
			List<JSONObject> l = posts(p -> I(p, "type") != 2 && (I(p, "uid") == me || follows(me, I(p, "uid"))));
			if (!l.isEmpty()) marks.merge("feed:" + me, I(l.get(0), "id"), Math::max);
			return page(q, l, 5, postRow);
		}
		case "list/imgtxtlist":
			return pageA(q, posts(p -> I(p, "type") != 2 && has(postText(p), key)), 10, p -> with(post(p, me), "tags", tagArr(tags(S(p, "tags")))));
		case "show/imgtxt_edit": {
			JSONObject p = own("post", q.id("op_id"), q.i("op_uid"));
			List<String> im = imgs(p);
			JSONArray il = new JSONArray();
			for (int j = 0; j < im.size(); j++) il.put(o("id", j, "simg", im.get(j), "oimg", im.get(j)));
			return arr(with(post(p, me), "tags", S(p, "tags"), "imglist", il, "year", S(p, "year"), "size", S(p, "size"),
					"kindtags", S(p, "kindtags"), "tot", im.size(), "note", plain(S(p, "note"))));
		}
		case "action/op_imgtxtall_add": {
			int uid = who(q), t = q.id("op_type");
			if (t > 4) throw new Fail("参数错误");
			String title = q.need("op_title");
			if (t == 2 && !q.need("op_size").matches("\\d+\\*\\d+cm")) throw new Fail("尺寸格式不正确");
			List<String> im = images(q.f);
			if (im.isEmpty()) throw new Fail("请选择图片");
			int id = next("post");
			add("post", "id", id, "uid", uid, "type", t, "title", title, "note", q.s("op_note"), "tags", tagStr(tags(q.s("op_tags"))),
					"images", String.join(";", im), "state", 1, "time", now(), "year", q.s("op_year"), "size", q.s("op_size"),
					"caizhi", q.s("op_caizhi"), "kindtags", tagStr(tags(q.s("op_kindtags"))));
			return o("id", id);
		}
		case "action/op_imgtxtall_edit": {
			JSONObject p = own("post", q.id("op_id"), who(q));
			List<String> im = images(q.p);
			im.addAll(images(q.f));
			if (im.isEmpty()) throw new Fail("请至少保留一张图片");
			if (q.p.containsKey("op_title")) q.need("op_title");
			if (I(p, "type") == 2 && q.p.containsKey("op_size") && !q.s("op_size").matches("\\d+\\*\\d+cm")) throw new Fail("尺寸格式不正确");
			for (String f : new String[] {"title", "note", "year", "size", "caizhi"}) if (q.p.containsKey("op_" + f)) with(p, f, q.s("op_" + f));
			for (String f : new String[] {"tags", "kindtags"}) if (q.p.containsKey("op_" + f)) with(p, f, tagStr(tags(q.s("op_" + f))));
			with(p, "images", String.join(";", im));
			return o("id", I(p, "id"));
		}
		case "action2/op_imgtxtall_delete":
		case "action2/op_exhibition_delete": {
			int uid = who(q);
			String tab = k.contains("imgtxt") ? "post" : "exh";
			JSONObject r = one(tab, "id", q.i("op_id"));
			if (r == null || I(r, "uid") != uid) return 1;
			drop(tab, r);
			return 0;
		}
		case "action/op_imgtxtall_delete":
		case "action/op_exhibition_delete": {
			String tab = k.contains("imgtxt") ? "post" : "exh";
			drop(tab, own(tab, q.id("op_id"), who(q)));
			return o();
		}
		case "action2/op_imgtxtall_praiselikeshare":
		case "action/op_imgtxtall_praiselikeshare":
			return toggle("post", q, k.startsWith("action2"));
		case "action/showimgtxtplsall":
			return plsAll("post", q);
		case "action/showimgtxtpls":
			return pls("post", q.id("op_id"), q);
		case "action/op_imgtxtall_pinglun":
			return comment(q, 2, actor(q));
		case "action/showimgtxttags":
			return tagArr(new ArrayList<>(new LinkedHashSet<>(where("post", p -> I(p, "uid") == q.i("op_uid") && I(p, "type") != 2)
					.stream().flatMap(p -> tags(S(p, "tags")).stream()).collect(Collectors.toList()))));

		// ---- exhibitions and their works ----
		case "show4/exhibition": {
			JSONObject e = visible("exh", q.id("op_id"), me);
			int id = I(e, "id");
			if (type == 2) return page(q, works(id), 30, this::work);
			visit("exh", id, me);
			return o("tot", works(id).size(), "uid", I(e, "uid"), "sctotme", did("exh", id, 2, me), "data", arr(exh(e, me)));
		}
		case "list1/exhibitionlist":
			return page(q, exhibitions(key, q.i("op_hpt")), 30, exhRow);
		case "tag2/exhibition/taglist":
			return page(q, exhibitions(key, 0), 10, exhRow);
		case "index/exhibition":
			return first(exhibitions("", 1), 6, exhRow);
		case "subindex/indexexhibition":
			return type == 1 ? slides("exhibition") : first(exhibitions("", 1), 6, exhRow);
		case "list/exhibitionlist":
			return pageA(q, exhibitions(key, 0), 10, exhRow);
		case "action/op_exhibition_add": {
			JSONObject u = U(who(q));
			if (I(u, "usertype") != 1) throw new Fail("请先申请成为艺术家");
			String title = q.need("op_title");
			List<String> im = images(q.f);
			if (im.isEmpty()) throw new Fail("请选择封面图片");
			int id = next("exh");
			add("exh", "id", id, "uid", I(u, "uid"), "title", title, "note", q.s("op_note"), "tags", tagStr(tags(q.s("op_tags"))),
					"images", String.join(";", im), "state", 1, "time", now(), "authors", S(u, "name"), "zlstate", 1, "rehot", 0);
			return o("id", id, "bimg", im.get(0));
		}
		case "action/op_exhibition_edit": {
			JSONObject e = own("exh", q.id("op_id"), who(q));
			List<String> im = images(q.p);
			im.addAll(images(q.f));
			if (im.isEmpty()) throw new Fail("请选择封面图片");
			if (q.p.containsKey("op_title")) with(e, "title", q.need("op_title"));
			if (q.p.containsKey("op_note")) with(e, "note", q.s("op_note"));
			if (q.p.containsKey("op_tags")) with(e, "tags", tagStr(tags(q.s("op_tags"))));
			with(e, "images", String.join(";", im));
			return o("bimg", im.get(0));
		}
		case "action/op_exhibition_detail_add": {
			JSONObject e = own("exh", q.id("op_refid"), who(q));
			String title = q.need("op_title");
			List<String> im = images(q.f);
			if (im.isEmpty()) throw new Fail("请选择作品图片");
			return arr(work(add("work", "id", next("work"), "refid", I(e, "id"), "title", title, "images", String.join(";", im), "time", now())));
		}
		case "action/op_exhibition_detail_edit": {
			int uid = who(q);
			JSONObject w = row("work", q.id("op_id"));
			own("exh", I(w, "refid"), uid);
			List<String> im = images(q.f);
			if (im.isEmpty()) im = images(q.p);
			if (im.isEmpty()) throw new Fail("请选择作品图片");
			if (q.p.containsKey("op_title")) with(w, "title", q.need("op_title"));
			with(w, "images", String.join(";", im));
			return arr(work(w));
		}
		case "action/op_exhibition_detail_delete": {
			int uid = who(q);
			JSONObject w = row("work", q.id("op_id"));
			own("exh", I(w, "refid"), uid);
			dropWork(w);
			return o();
		}
		case "show/exhibition_opusedit": {
			JSONObject w = row("work", q.id("op_id"));
			own("exh", I(w, "refid"), q.i("op_uid"));
			return arr(work(w));
		}
		case "show/exhibition_edit": {
			JSONObject e = own("exh", q.id("op_id"), q.i("op_uid"));
			return arr(o("data", arr(with(exh(e, me), "tags", S(e, "tags"), "note", plain(S(e, "note")))), "opusdata", ja(works(I(e, "id")).stream().map(this::work).collect(Collectors.toList()))));
		}
		case "action2/op_exhibition_detail_praise":
		case "action/op_exhibition_detail_praise": {
			int a = k.startsWith("action2") ? who(q) : actor(q);
			if (k.startsWith("action2") && type == 1) {
				JSONArray r = new JSONArray();
				for (JSONObject w : works(row("exh", q.id("op_id")).optInt("id"))) {
					int wid = I(w, "id");
					if (count("wpraise", x -> I(x, "work") == wid && I(x, "actor") == a) == 0) add("wpraise", "work", wid, "actor", a);
					r.put(o("id", wid, "tot", count("wpraise", x -> I(x, "work") == wid)));
				}
				return r;
			}
			int wid = I(row("work", q.id("op_id")), "id");
			if (count("wpraise", x -> I(x, "work") == wid && I(x, "actor") == a) > 0) throw new Fail("您已经点过了");
			add("wpraise", "work", wid, "actor", a);
			int tot = count("wpraise", x -> I(x, "work") == wid);
			return k.startsWith("action2") ? new Whole(o("error", false, "message", "", "tot", tot, "data", o("tot", tot))) : o("tot", tot);
		}
		case "action2/op_exhibition_praiselikeshare":
		case "action/op_exhibition_praiselikeshare":
			return toggle("exh", q, k.startsWith("action2"));
		case "action/showexhibitionplsall":
			return plsAll("exh", q);
		case "action/showexhibitionpls":
			return pls("exh", q.id("op_id"), q);
		case "action/op_exhibition_pinglun":
			return comment(q, 3, actor(q));

		// ---- cards (card id = uid) ----
		case "show/card": {
			JSONObject u = U(q.id("op_id"));
			int id = I(u, "uid");
			if (me != id) visit("card", id, me);
			return arr(with(user(u, me), "viewdata", first(viewers("card", id), 8, v -> o("uid", I(v, "viewer"), "simg", S(U(I(v, "viewer")), "head"))),
					"fuiddata", first(suggested(id), 8, userRow),
					"pricedata", ja(where("price", r -> I(r, "uid") == id).stream().map(r -> o("yeartime", S(r, "yeartime"), "kind", S(r, "kind"), "price", S(r, "price"))).collect(Collectors.toList()))));
		}
		case "show/cardme": {
			int id = q.id("op_id");
			if (type == 1) return pending(id);
			int uid = q.i("op_uid");
			JSONObject u = user(U(id), me);
			boolean exists = cardcol(uid, id) || contacts(uid).contains(id) || count("exch", x -> I(x, "from") == uid && I(x, "to") == id && I(x, "state") == 0) > 0;
			return o("hot", I(u, "hot"), "fuidtot", I(u, "fuidtot"), "wangfuidtot", I(u, "wangfuidtot"), "exists", exists ? 1 : 0);
		}
		case "list/cardmelist": {
			int id = q.id("op_id");
			if (type == 5) {
				return page(q, viewers("card", id), 30, v -> with(user(U(I(v, "viewer")), me), "time", S(v, "time"), "colltitle", cardcol(id, I(v, "viewer")) ? "已收藏" : ""));
			}
			List<Integer> ids = new ArrayList<>();
			if (type == 1) {
				ids.addAll(contacts(id));
				where("cardcol", r -> I(r, "uid") == id).forEach(r -> ids.add(I(r, "cuid")));
			} else if (type == 2) where("cardcol", r -> I(r, "cuid") == id).forEach(r -> ids.add(I(r, "uid")));
			else if (type == 4) where("exch", x -> I(x, "to") == id && I(x, "state") == 0).forEach(x -> ids.add(I(x, "from")));
			List<JSONObject> l = type == 3 ? suggested(id) : users(new LinkedHashSet<>(ids));
			return first(filter(l, key), 100, userRow);
		}
		case "list1/cardlist":
			return page(q, cards(key, q.i("op_hpt")), 20, userRow);
		case "subindex/indexcard":
			return type == 1 ? slides("card") : first(cards("", 4), 6, userRow);
		case "action/op_card_praiselikeshare":
			return toggle("card", q, false);
		case "action2/op_card": {
			int uid = who(q), id = q.id("op_id"), t = q.id("op_type");
			U(id);
			if (uid == id) throw new Fail("不能对自己的名片操作");
			if (t == 1) {
				if (count("exch", x -> I(x, "from") == uid && I(x, "to") == id || I(x, "from") == id && I(x, "to") == uid) > 0) throw new Fail("已经申请过了");
				add("exch", "from", uid, "to", id, "state", 0, "time", now());
			} else if (t == 2 || t == 3) {
				JSONObject x = T("exch").stream().filter(r -> I(r, "from") == id && I(r, "to") == uid && I(r, "state") == 0).findFirst().orElseThrow(() -> new Fail("没有待处理的申请"));
				if (t == 2) T("exch").remove(x);
				else with(x, "state", 1);
			} else if (t == 6) {
				boolean had = T("cardcol").removeIf(r -> I(r, "uid") == uid && I(r, "cuid") == id);
				if (!had) add("cardcol", "uid", uid, "cuid", id, "time", now());
				return o("has", had ? 5 : 4);
			} else throw new Fail("参数错误");
			return o("has", t);
		}

		// ---- comments ----
		case "pl/listpl":
			return fromto(q, newest(where("pl", c -> I(c, "type") == plType(type) && I(c, "target") == q.i("op_id"))), 5, this::pl);
		case "pl/plinfo":
			return page(q, where("phrase", r -> I(r, "type") == (type == 8 ? 1 : type) || I(r, "type") == 0), 15, r -> o("id", I(r, "id"), "title", S(r, "title")));
		case "action2/op_pl":
			return comment(q, plType(q.id("op_type")), who(q));

		// ---- viewpoint debates ----
		case "listnew/commentlist":
			return q.i("op_show") == 1 ? first(newest(where("topic", r -> I(r, "featured") == 1)), q.i("op_rownum", 1), this::topic)
					: page(q, newest(new ArrayList<>(T("topic"))), 20, this::topic);
		case "show/comment": {
			JSONObject r = row("topic", q.id("op_id"));
			if (type == 0) return arr(topic(r));
			return pageA(q, newest(where("reply", v -> I(v, "topic") == I(r, "id") && I(v, "side") == type)), 30, v -> {
				JSONObject a = by(I(v, "actor"));
				return o("author", S(a, "name"), "head", S(a, "head"), "note", S(v, "note"), "time", S(v, "time"));
			});
		}
		case "action/op_comment": {
			int a = actor(q), id = I(row("topic", q.id("op_id")), "id"), side = q.id("op_type");
			if (side > 2) throw new Fail("参数错误");
			if (q.i("op_show") == 1) {
				if (count("vote", v -> I(v, "topic") == id && I(v, "actor") == a) > 0) throw new Fail("您已经投过票了");
				add("vote", "topic", id, "side", side, "actor", a);
				return count("vote", v -> I(v, "topic") == id && I(v, "side") == side);
			}
			add("reply", "id", next("reply"), "topic", id, "side", side, "actor", a, "note", q.need("op_note"), "time", now());
			return count("reply", v -> I(v, "topic") == id && I(v, "side") == side);
		}
		case "action/op_comment_praiselikeshare":
			return toggle("topic", q, false);
		case "action/showcommentplsall":
			return plsAll("topic", q);
		case "action/showcommentpls":
			return pls("topic", q.id("op_id"), q);
		case "list/hot_commentlist":
			return activity(q, "topic", "观点");
		case "list/hot_imgtxtlist":
			return activity(q, "post", "图文");

		// ---- tags, subscriptions, discovery, search ----
		case "nav/discover_hot_tag_artist":
		case "nav/discover_hot_tag_opus":
		case "nav/discover_hot_tag_exhibition":
		case "nav/discover_hot_tag_card":
			return page(q, tagRows(hotTags(k.endsWith("artist") ? 1 : k.endsWith("opus") ? 2 : k.endsWith("exhibition") ? 3 : 5)), 10, same);
		case "index/opustag":
			return first(tagRows(hotTags(2)), 8, r -> {
				List<JSONObject> l = opus(S(r, "title"), 0);
				return with(r, "simg", l.isEmpty() ? "" : S(post(l.get(0), me), "simg"));
			});
		case "tag2/tagslist": {
			Set<String> s = new LinkedHashSet<>(hotTags(type));
			if (type == 1) artists("", 0).forEach(u -> s.add(S(u, "name")));
			if (type == 5) T("user").forEach(u -> s.add(S(u, "name")));
			if (type == 2 || type == 4) posts(p -> (I(p, "type") == 2) == (type == 2)).forEach(p -> s.add(S(p, "title")));
			if (type == 3) exhs(e -> true).forEach(e -> s.add(S(e, "title")));
			return page(q, tagRows(s.stream().filter(x -> !x.isEmpty() && has(x, key)).collect(Collectors.toList())), 10, same);
		}
		case "action2/op_historykey": {
			int uid = who(q);
			String kw = q.need("op_key");
			T("history").removeIf(h -> I(h, "uid") == uid && I(h, "type") == type && kw.startsWith(S(h, "key")));
			add("history", "id", next("history"), "uid", uid, "type", type, "key", kw, "time", now());
			return o();
		}
		case "history/keylist":
			if (q.i("op_h") == 1) T("history").removeIf(h -> I(h, "uid") == me && I(h, "type") == type);
			return first(newest(where("history", h -> me > 0 && I(h, "uid") == me && I(h, "type") == type)), q.i("op_rownum", 100),
					h -> o("id", I(h, "id"), "title", S(h, "key")));
		case "nav/mykeytag":
			return subs(me, type).contains(key) ? 1 : 0;
		case "action2/op_tag": {
			int uid = who(q), t = q.id("op_type");
			String tg = q.need("op_tag");
			int has = T("sub").removeIf(s -> I(s, "uid") == uid && I(s, "type") == t && S(s, "title").equals(tg)) ? 0 : 1;
			if (has == 1) add("sub", "uid", uid, "type", t, "title", tg);
			return o("has", has, "tot", subscribers(t, tg));
		}
		case "nav/mytag":
			return tagArr(subs(me, type));
		case "nav/artist":
		case "nav/opus":
		case "nav/exhibition":
			return groups(k.endsWith("artist") ? 1 : k.endsWith("opus") ? 2 : 3);
		case "nav/mytaglist": {
			JSONArray a = new JSONArray();
			for (int i = 0; i < 3; i++) a.put(o("id", i, "title", GROUPS[i], "data", tagArr(subs(me, i + 1))));
			return a;
		}
		case "nav/mydiscover": {
			if (me <= 0) throw new Fail("请先登录");
			List<String> s = subs(me, type);
			if (type == 1 && s.isEmpty()) throw new Fail("您还没有订阅艺术家标签");
			Predicate<String> any = text -> s.stream().anyMatch(text::contains);
			switch (type) {
			case 1: return page(q, filter(artists("", 2), any, Api::userText), 5, userRow);
			case 2: return page(q, posts(p -> I(p, "type") == 2 && any.test(postText(p))), 5, postRow);
			case 3: return page(q, exhs(e -> any.test(exhText(e))), 5, exhRow);
			default: {
				List<JSONObject> l = posts(p -> I(p, "type") != 2 && follows(me, I(p, "uid")));
				if (!l.isEmpty()) marks.merge("feed:" + me, I(l.get(0), "id"), Math::max);
				return page(q, l, 5, postRow);
			}
			}
		}
		case "nav/likeme": {
			List<JSONObject> l = where("cat", c -> I(c, "kind") == type && I(c, "parent") != 0);
			return l.isEmpty() ? first(tagRows(hotTags(type)), 30, r -> with(r, "img", "")) : first(l, 30, c -> o("id", I(c, "id"), "title", S(c, "title"), "img", S(c, "img")));
		}
		case "nav/nartist": {
			if (q.i("op_pos") == 0) { // ids 1..n, as IndexArtist's category tiles name them (FindTags?id=1&stable=artwork …)
				JSONArray a = new JSONArray();
				for (JSONObject c : where("cat", c -> I(c, "kind") == 1 && I(c, "parent") == 0)) a.put(o("id", a.length() + 1, "title", S(c, "title"), "stable", S(c, "stable")));
				return a;
			}
			String st = q.s("op_stable").isEmpty() ? "artwork" : q.s("op_stable");
			JSONObject d = T("cat").stream().filter(c -> I(c, "kind") == 1 && I(c, "parent") == 0 && S(c, "stable").equals(st)).findFirst().orElse(null);
			if (d != null) return ja(children(I(d, "id")).stream().map(c -> o("id", I(c, "id"), "title", S(c, "title"), "img", S(c, "img"))).collect(Collectors.toList()));
			List<String> l = st.equals("province") ? artists("", 0).stream().map(u -> S(u, "province")).filter(x -> !x.isEmpty()).distinct().collect(Collectors.toList()) : hotTags(1);
			return first(tagRows(l), 30, r -> with(r, "img", ""));
		}
		case "nav/nopus": {
			if (q.i("op_pos") == 0) return ja(where("cat", c -> I(c, "kind") == 2 && I(c, "parent") == 0).stream()
					.map(c -> o("id", I(c, "id"), "title", S(c, "title"))).collect(Collectors.toList()));
			int node = q.i("op_did") > 0 ? q.i("op_did") : q.i("op_id", 1);
			return ja(children(node).stream().map(c -> o("id", I(c, "id"), "title", S(c, "title"), "img", S(c, "img"),
					"isend", children(I(c, "id")).isEmpty() ? 0 : 1, "refid", top(node))).collect(Collectors.toList()));
		}
		case "nav/opusdetail":
			return ja(children(q.id("op_id")).stream().map(c -> o("id", I(c, "id"), "title", S(c, "title"))).collect(Collectors.toList()));
		case "actiontag/nopus":
			return ja(children(q.i("op_refid", 1)).stream().map(c -> o("id", I(c, "id"), "title", S(c, "title"), "isend", children(I(c, "id")).isEmpty() ? 0 : 1,
					"data", ja(children(I(c, "id")).stream().map(d -> o("id", I(d, "id"), "refid", I(c, "id"), "title", S(d, "title"))).collect(Collectors.toList()))))
					.collect(Collectors.toList()));
		case "actiontag/opus":
			return ja(children(q.id("op_refid")).stream().map(c -> o("id", I(c, "id"), "title", S(c, "title"), "isend", children(I(c, "id")).isEmpty() ? 0 : 1))
					.collect(Collectors.toList()));
		case "list/taglist": {
			Set<String> s = new LinkedHashSet<>();
			for (int i = 1; i <= 4; i++) s.addAll(hotTags(i));
			return pageA(q, tagRows(s.stream().filter(x -> has(x, key)).collect(Collectors.toList())), 10, r -> {
				JSONObject c = T("cat").stream().filter(x -> S(x, "title").equals(S(r, "title"))).findFirst().orElse(null);
				return with(r, "simg", c == null ? "" : S(c, "img"));
			});
		}
		case "action/op_taghistory":
			add("taglog", "uid", q.i("op_uid"), "temuid", q.i("op_temuid"), "title", q.need("op_title"), "img", q.s("op_img"), "time", now());
			return o();

		// ---- editorial ----
		case "index/slide":
			return slides("home");
		case "index/hot":
			return ja(T("hot").stream().map(r -> o("id", I(r, "id"), "title", S(r, "title"), "bimg", S(r, "img"), "simg", S(r, "img"), "url", S(r, "url"))).collect(Collectors.toList()));

		// ---- tools: price index, auctions, exhibition listings, museums ----
		case "list/tool_priceindex": {
			Map<String, JSONObject> last = new LinkedHashMap<>();
			for (JSONObject r : T("pstat")) last.merge(S(r, "author"), r, (a, c) -> S(c, "sping").compareTo(S(a, "sping")) > 0 ? c : a);
			JSONArray a = new JSONArray();
			String[][] ranks = {{"艺术家均价榜", "chevg"}, {"成交额榜", "chrmb"}};
			for (String[] rk : ranks) {
				List<JSONObject> l = desc(new ArrayList<>(last.values()), r -> I(r, rk[1]));
				JSONArray d = new JSONArray();
				for (JSONObject r : l) d.put(o("num", d.length() + 1, "author", S(r, "author"), "sping", S(r, "sping"), "zhi", S(r, "chevg"), "startid", I(r, "id")));
				a.put(o("name", rk[0], "data", d));
			}
			return a;
		}
		case "list/tool_pmindex": {
			Function<JSONObject, JSONObject> f = h -> o("pmgsid", I(h, "pmgsid"), "fpmgsshortname", S(row("pmgs", I(h, "pmgsid")), "fpmgsshortname"),
					"pmhid", I(h, "id"), "fpmhname", S(h, "fpmhname"));
			return arr(o("predata", first(where("pmh", h -> I(h, "ended") == 0), 20, f), "enddata", first(where("pmh", h -> I(h, "ended") == 1), 20, f)));
		}
		case "list/tool_zlindex": {
			List<JSONObject> l = desc(new ArrayList<>(T("zl")), z -> hot("zl", I(z, "id")));
			JSONArray d = new JSONArray();
			for (JSONObject z : l) d.put(o("id", I(z, "id"), "num", d.length() + 1, "title", S(z, "title")));
			return arr(o("data", d));
		}
		case "list/tool_jglist":
			return pageA(q, where("jg", j -> has(S(j, "area"), q.s("op_area")) && has(S(j, "title") + S(j, "address"), key)), 30, this::jg);
		case "show/tool_jg":
			return arr(jg(row("jg", q.id("op_id"))));
		case "list/tool_pmlist": {
			String zc = q.s("op_pmzcid").isEmpty() ? q.s("pmzcid") : q.s("op_pmzcid");
			return pageA(q, where("lot", l -> {
				JSONObject z = row("pmzc", I(l, "pmzcid")), h = row("pmh", I(z, "pmhid"));
				return has(S(l, "fpmpname") + S(l, "fauthor"), key) && (zc.isEmpty() || zc.equals(S(z, "id"))) && (q.i("op_pmhid") == 0 || q.i("op_pmhid") == I(h, "id"))
						&& (q.i("op_pmgsid") == 0 || q.i("op_pmgsid") == I(h, "pmgsid"));
			}), 30, this::lot);
		}
		case "show/tool_pm":
			return arr(lot(row("lot", q.id("op_id"))));
		case "list/tool_zllist":
			return pageA(q, where("zl", z -> has(S(z, "title") + S(z, "zlgname") + S(z, "city"), key)), 30, this::zl);
		case "show/tool_zl":
			return arr(zl(row("zl", q.id("op_id"))));
		case "show/tool_price":
			return ja(desc(where("pstat", r -> S(r, "author").equals(q.need("op_key"))), r -> I(r, "id")).stream()
					.map(r -> o("sping", S(r, "sping"), "chevg", S(r, "chevg"), "chrate", S(r, "chrate"), "chrmb", S(r, "chrmb"), "shangtot", S(r, "shangtot"), "chtot", S(r, "chtot")))
					.collect(Collectors.toList()));
		case "action/showzlplsall":
			return plsAll("zl", q);
		case "action/showzlpls":
			return pls("zl", q.id("op_id"), q);
		case "action/op_zl_praiselikeshare":
			return toggle("zl", q, false);
		case "list/hot_zllist":
			return activity(q, "zl", "展览");
		case "list/pl_zllist":
			return pageA(q, newest(where("pl", c -> I(c, "type") == 5 && I(c, "target") == q.i("op_id"))), 20, this::pl);
		case "action/op_zl_pinglun":
			return comment(q, 5, actor(q));

		// ---- messages ----
		case "listnew/messagelist": {
			List<JSONObject> l = newest(where("msg", m -> I(m, "type") == type && (I(m, "uid") == 0 || I(m, "uid") == me)));
			if (!l.isEmpty()) marks.merge("msg" + type + ":" + (me > 0 ? "u" + me : "t" + q.i("op_temuid")), I(l.get(0), "id"), Math::max);
			return page(q, l, 30, m -> with(msg(m), "note", excerpt(S(m, "note"))));
		}
		case "show/message":
			return arr(msg(row("msg", q.id("op_id"))));

		// ---- my content ----
		case "listme/listmecount": {
			if (me <= 0) throw new Fail("请先登录");
			List<JSONObject> l = mine(me, q.id("op_type"));
			return o("s0", countInState(l, 0), "s1", countInState(l, 1), "s2", countInState(l, 2));
		}
		case "listme/listme": {
			if (me <= 0) throw new Fail("请先登录");
			String mk = "state:" + me + ":" + type;
			if (!q.s("op_state").isEmpty()) marks.put(mk, q.i("op_state"));
			int st = marks.getOrDefault(mk, 1);
			return page(q, filter(mine(me, type), r -> I(r, "state") == st), 30, r -> {
				JSONObject x = type == 5 ? exh(r, me) : post(r, me);
				return o("id", I(x, "id"), "title", S(x, "title"), "note", S(x, "subnote"), "simg", S(x, "simg"), "statemark", S(x, "statemark"),
						"type", type, "typename", type == 5 ? "微展览" : S(x, "typename"), "state", st);
			});
		}

		// ---- recommended apps, gallery, feedback ----
		case "list/appsoft":
			return pageA(q, T("app"), 50, r -> o("id", I(r, "id"), "title", S(r, "title"), "note", S(r, "note"), "simg", S(r, "img"), "url", S(r, "url")));
		case "gallery": {
			String kind = q.need("op_kind");
			int id = q.id("op_id"), idx = q.i("op_index");
			List<String> pics = new ArrayList<>(), texts = new ArrayList<>();
			String title;
			if (kind.equals("post")) {
				JSONObject p = visible("post", id, me);
				pics = imgs(p);
				title = S(p, "title");
				for (String x : pics) texts.add(title);
			} else {
				JSONObject w = kind.equals("work") ? row("work", id) : null, e = row("exh", w == null ? id : I(w, "refid"));
				title = S(e, "title");
				for (JSONObject x : works(I(e, "id"))) {
					if (x == w) idx = pics.size();
					pics.add(imgs(x).isEmpty() ? "" : imgs(x).get(0));
					texts.add(S(x, "title"));
				}
				if (pics.isEmpty()) for (String x : imgs(e)) {
					pics.add(x);
					texts.add(title);
				}
			}
			if (pics.isEmpty()) throw new Fail("图片不存在");
			int a = q.i("op_uid") > 0 ? q.i("op_uid") : me;
			return o("pictures", String.join("|", pics), "texts", String.join("|", texts), "title", title, "index", Math.min(idx, pics.size() - 1),
					"show", kind.equals("post") ? 1 : 0, "sctotme", did("post", id, 2, a), "pltotme", count("pl", c -> I(c, "type") == 2 && I(c, "target") == id && I(c, "uid") == a && a > 0),
					"sharetotme", did("post", id, 3, a), "id", id);
		}
		case "recomment/op_feedbackall":
		case "recomment/op_feedbackyibao": {
			boolean card = k.endsWith("yibao");
			String note = q.need("op_note");
			if (card) {
				q.need("op_mobile");
				U(q.id("op_id"));
			}
			JSONObject f = add("feedback", "id", next("feedback"), "card", card ? q.i("op_id") : 0, "note", note, "uid", q.i("op_uid"), "temuid", q.i("op_temuid"),
					"images", String.join(";", images(q.f)), "time", now());
			for (Map.Entry<String, String> e : q.p.entrySet()) if (!f.has(e.getKey().replaceFirst("^op_", ""))) with(f, e.getKey().replaceFirst("^op_", ""), e.getValue());
			return o();
		}
		default:
			return null;
		}
	}

	List<JSONObject> filter(List<JSONObject> l, Predicate<JSONObject> p) {
		return l.stream().filter(p).collect(Collectors.toList());
	}

	List<JSONObject> filter(List<JSONObject> l, boolean opus) {
		return filter(l, p -> (I(p, "type") == 2) == opus);
	}

	List<JSONObject> filter(List<JSONObject> l, String key) {
		return filter(l, u -> has(S(u, "name"), key));
	}

	List<JSONObject> filter(List<JSONObject> l, Predicate<String> p, Function<JSONObject, String> text) {
		return filter(l, r -> p.test(text.apply(r)));
	}

	static int countInState(List<JSONObject> l, int state) {
		return (int) l.stream().filter(r -> I(r, "state") == state).count();
	}

	JSONObject jg(JSONObject j) {
		return with(copy(j), "name", S(j, "title"), "simg", S(j, "img"), "bimg", S(j, "img"));
	}

	JSONObject zl(JSONObject z) {
		int id = I(z, "id");
		List<String> im = imgs(z);
		String cover = im.isEmpty() ? "" : im.get(0);
		return with(copy(z), "simg", cover, "bimg", cover, "tot", im.size(), "hot", hot("zl", id), "pltot", pltot(5, id),
				"zpdata", ja(im.stream().map(i -> o("bimg", i, "simg", i)).collect(Collectors.toList())));
	}

	JSONObject lot(JSONObject l) {
		JSONObject z = row("pmzc", I(l, "pmzcid")), h = row("pmh", I(z, "pmhid")), g = row("pmgs", I(h, "pmgsid"));
		List<String> im = imgs(l);
		String cover = im.isEmpty() ? "" : im.get(0);
		return with(copy(l), "title", S(l, "fpmpname"), "simg", cover, "bimg", cover, "imgdata", ja(im.stream().map(i -> o("bimg", i)).collect(Collectors.toList())),
				"fpmgsname", S(g, "fpmgsname"), "fpmgsshortname", S(g, "fpmgsshortname"), "fpmgsbblid", I(g, "id"), "fpmhname", S(h, "fpmhname"),
				"fpmhbblid", I(h, "id"), "fpmzcname", S(z, "fpmzcname"), "fpmzcbblid", I(z, "id"));
	}

	JSONObject msg(JSONObject m) {
		return o("id", I(m, "id"), "title", S(m, "title"), "bimg", S(m, "img"), "subnote", S(m, "subnote"), "note", S(m, "note"), "time", S(m, "time"));
	}
}
