// Stands in for the app's own backend (the ApiService paths) during tests: a small in-memory
// HTTP server on 127.0.0.1:18089 whose state is seeded from stubs/data/backend.json.
package stubs;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.math.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.*;
import java.util.regex.*;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.*;

public class BackendServer {
    private static final int PORT = 18089;
    private static final String SEED = "stubs/data/backend.json";
    private static final int PAGE = 10;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    // Request parameters: query string plus form or multipart body.
    @SuppressWarnings("serial")
    static class P extends HashMap<String, String> {}
    private static final Map<String, Function<P, Object>> ROUTES = new HashMap<>();
    private static HttpServer server;
    private static State st;

    // State shapes; field names follow backend.json.
    static class User { int id; String phone, password, name, idCard; }
    static class Supplier { int id; String name, avatar; }
    static class Goods { int id, supplier_id; String name, price, big_image, image_list; }
    static class Module { int modularType; String content, image; }
    static class Circle { int id, supplier_id; String picUrl, title, content; long add_time; List<Module> moduleData = new ArrayList<>(); }
    static class Group { int id; String name, banner; }
    static class Post { int id, group_id; String name, avatar, title, content, picList; long add_time; }
    static class Link { int userId, supplierId, goodsId; }
    static class Line { int goods_id, num; Line(int g, int n) { goods_id = g; num = n; } }
    static class Order { String order_num; int userId, state; List<Line> items = new ArrayList<>(); }
    static class CartRow { int userId, goods_id, supplier_id, num, is_select; }
    static class Published { int id, userId, state; String name, price, big_image; Map<String, String> parts = new LinkedHashMap<>(); }
    static class Feedback { int userId; String content; }
    static class State {
        List<User> users = new ArrayList<>(); List<Supplier> suppliers = new ArrayList<>(); List<Goods> goods = new ArrayList<>();
        List<Link> cares = new ArrayList<>(), loves = new ArrayList<>(); List<CartRow> cart = new ArrayList<>();
        List<Circle> circles = new ArrayList<>(); List<Group> groups = new ArrayList<>(); List<Post> posts = new ArrayList<>();
        List<Published> published = new ArrayList<>(); List<Order> orders = new ArrayList<>(); List<Feedback> feedbacks = new ArrayList<>();
    }

    // A rule failure: answered as status 0 with this message.
    @SuppressWarnings("serial")
    static class Fail extends RuntimeException { Fail(String m) { super(m, null, false, false); } }

    public static synchronized void start() {
        if (server != null) return;
        if (st == null) reset();
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            s.createContext("/", BackendServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; }));
            s.start();
            server = s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized void reset() {
        try {
            st = GSON.fromJson(Files.readString(Paths.get(SEED), UTF_8), State.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized List<String> feedbacks() {
        return st.feedbacks.stream().map(f -> f.content).toList();
    }

    // ---- HTTP plumbing ----
    private static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject env;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Function<P, Object> h = ROUTES.get(path);
            if (h == null) { code = 404; throw new Fail("接口不存在: " + path); }
            P p = new P();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) parseMultipart(body, ct, p);
            else parseForm(new String(body, UTF_8), p);
            Object data;
            synchronized (BackendServer.class) { data = h.apply(p); }
            env = obj("status", 1, "message", "ok", "data", data);
        } catch (Fail f) {
            env = obj("status", 0, "message", f.getMessage(), "data", null);
        } catch (RuntimeException e) {
            code = 500;
            env = obj("status", 0, "message", "服务器错误: " + e, "data", null);
        }
        byte[] out = GSON.toJson(env).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static void parseForm(String s, P p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            p.put(dec(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : dec(kv.substring(e + 1)));
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, UTF_8); }

    // Multipart: name -> text value; file parts keep only their file name.
    private static void parseMultipart(byte[] body, String ct, P p) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!bm.find()) return;
        String all = new String(body, ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + bm.group(1)))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep), val = part.substring(sep + 4);
            Matcher nm = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"").matcher(head);
            if (!nm.find()) continue;
            if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            p.put(nm.group(1), fm.find() ? fm.group(1) : new String(val.getBytes(ISO_8859_1), UTF_8));
        }
    }

    private static String s(P p, String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

    private static int i(P p, String k) {
        no(s(p, k).isEmpty(), "缺少参数" + k);
        try { return Integer.parseInt(s(p, k)); } catch (NumberFormatException e) { throw new Fail("参数错误" + k); }
    }

    private static int i(P p, String k, int def) { return s(p, k).isEmpty() ? def : i(p, k); }

    // ---- lookups and JSON builders ----
    private static void no(boolean bad, String msg) { if (bad) throw new Fail(msg); }
    private static <T> T need(T v, String msg) { no(v == null, msg); return v; }
    private static <T> T find(List<T> l, Predicate<T> f) { return l.stream().filter(f).findFirst().orElse(null); }

    private static User user(int id) { return need(find(st.users, x -> x.id == id), "用户不存在"); }
    private static Goods goods(int id) { return need(find(st.goods, x -> x.id == id), "商品不存在"); }
    private static CartRow row(int userId, int goodsId) { return find(st.cart, r -> r.userId == userId && r.goods_id == goodsId); }
    private static Link love(int userId, int goodsId) { return find(st.loves, l -> l.userId == userId && l.goodsId == goodsId); }
    private static <T> List<T> page(List<T> l, int page) {
        int from = Math.min(l.size(), (Math.max(page, 1) - 1) * PAGE);
        return l.subList(from, Math.min(l.size(), from + PAGE));
    }

    // A JsonObject from key, value pairs; make() turns one into a state object.
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    private static <T> T make(Class<T> c, Object... kv) { return GSON.fromJson(obj(kv), c); }

    private static JsonObject goodsJson(Goods g, int userId, int num, int sel) {
        return obj("id", g.id, "goods_id", g.id, "name", g.name, "price", g.price, "big_image", g.big_image,
                "image_list", g.image_list, "is_love", love(userId, g.id) != null ? 10 : 0,
                "supplier_id", g.supplier_id, "num", num, "is_select", sel);
    }

    // CreateOrder shape: goods with num, total quantity and money.
    private static JsonObject lines(int userId, List<Line> lines) {
        JsonArray arr = new JsonArray();
        int n = 0;
        BigDecimal m = BigDecimal.ZERO;
        for (Line l : lines) {
            Goods g = goods(l.goods_id);
            arr.add(goodsJson(g, userId, l.num, 10));
            n += l.num;
            m = m.add(new BigDecimal(g.price).multiply(BigDecimal.valueOf(l.num)));
        }
        return obj("goods", arr, "num", n, "money", m.setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    private static JsonObject orderJson(Order o) {
        JsonObject j = lines(o.userId, o.items);
        j.addProperty("order_num", o.order_num);
        j.addProperty("state", o.state);
        return j;
    }

    private static JsonObject circleJson(Circle c, int userId) {
        Supplier s = find(st.suppliers, x -> x.id == c.supplier_id);
        JsonObject o = GSON.toJsonTree(c).getAsJsonObject();
        o.addProperty("name", s == null ? "" : s.name);
        o.addProperty("storeUrl", s == null ? "" : s.avatar);
        o.addProperty("is_care", find(st.cares, l -> l.userId == userId && l.supplierId == c.supplier_id) != null ? 10 : 0);
        return o;
    }

    private static JsonObject publishedJson(Published r) {
        String num = r.parts.getOrDefault("num", "");
        JsonObject o = obj("id", r.id, "goods_id", r.id, "userId", r.userId, "name", r.name, "price", r.price,
                "big_image", r.big_image, "image_list", r.big_image, "state", r.state, "is_love", 0, "is_select", 0,
                "num", num.matches("\\d{1,9}") ? Integer.parseInt(num) : 0);
        r.parts.forEach((k, v) -> { if (!o.has(k)) o.addProperty(k, v); }); // keep the other parts
        return o;
    }

    private static List<CartRow> selected(int userId) {
        return st.cart.stream().filter(r -> r.userId == userId && r.is_select == 10).toList();
    }

    private static String newOrder(int userId, List<Line> items) {
        int max = st.orders.stream().mapToInt(o -> Integer.parseInt(o.order_num.replaceAll("\\D", ""))).max().orElse(1000);
        st.orders.add(make(Order.class, "order_num", "WN" + (max + 1), "userId", userId, "state", 10, "items", items));
        return "下单成功";
    }

    // Moves the user's order from one state to the next.
    private static String move(P p, int from, int to, String bad, String ok) {
        int userId = i(p, "userId");
        Order o = need(find(st.orders, x -> x.order_num.equals(s(p, "orderNum")) && x.userId == userId), "订单不存在");
        no(o.state != from, bad);
        o.state = to;
        return ok;
    }

    // ---- routes ----
    static {
        ROUTES.put("Shop/doLogin", p -> {
            User u = need(find(st.users, x -> x.phone.equals(s(p, "phone"))), "该手机号未注册");
            no(!u.password.equals(p.get("password")), "密码错误");
            return obj("id", u.id, "phone", u.phone, "name", u.name);
        });
        ROUTES.put("Xunqin/doRegist", p -> {
            no(s(p, "phone").isEmpty(), "请输入手机号");
            no(s(p, "password").isEmpty(), "请输入密码");
            no(find(st.users, x -> x.phone.equals(s(p, "phone"))) != null, "该手机号已注册");
            int id = st.users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            st.users.add(make(User.class, "id", id, "phone", s(p, "phone"), "password", p.get("password"),
                    "name", s(p, "name"), "idCard", s(p, "idCard")));
            return "注册成功";
        });
        ROUTES.put("Shipper/doFeedBack", p -> {
            no(s(p, "content").isEmpty(), "反馈内容不能为空");
            st.feedbacks.add(make(Feedback.class, "userId", i(p, "driverId", 0), "content", s(p, "content")));
            return "反馈成功";
        });
        ROUTES.put("Api/getTuijianSupplierCircle", p -> circles(i(p, "userId", 0), c -> true));
        ROUTES.put("Api/getSupplierCircleList", p -> { int sid = i(p, "supplierId"); return circles(i(p, "userId", 0), c -> c.supplier_id == sid); });
        ROUTES.put("Api/getGroupCircleList", p -> {
            int gid = i(p, "groupId");
            need(find(st.groups, g -> g.id == gid), "微圈不存在");
            return st.posts.stream().filter(x -> x.group_id == gid)
                    .sorted(Comparator.comparingLong((Post x) -> x.add_time).reversed()).toList();
        });
        ROUTES.put("Shop/doPush", p -> {
            no(s(p, "userId").isEmpty(), "请先登录");
            int userId = user(i(p, "userId")).id;
            int id = st.published.stream().mapToInt(x -> x.id).max().orElse(100) + 1;
            st.published.add(make(Published.class, "id", id, "userId", userId, "state", -10, "name", s(p, "title"),
                    "price", s(p, "price"), "big_image", "http://cdn.example/push" + id + ".jpg", "parts", p));
            return "发布成功";
        });
        ROUTES.put("Shop/getMyGoods", p -> {
            int userId = i(p, "userId"), state = i(p, "state");
            return st.published.stream().filter(r -> r.userId == userId && r.state == state)
                    .map(BackendServer::publishedJson).toList();
        });
        ROUTES.put("Shop/getGoodsInfo", p -> goodsJson(goods(i(p, "goodsId")), i(p, "userId", 0), 0, 0));
        ROUTES.put("Shop/doAddOrRemoveLove", p -> {
            int goodsId = goods(i(p, "goodsId")).id, userId = user(i(p, "userId")).id;
            Link l = love(userId, goodsId);
            if (l != null) { st.loves.remove(l); return "已取消收藏"; }
            st.loves.add(make(Link.class, "userId", userId, "goodsId", goodsId));
            return "收藏成功";
        });
        ROUTES.put("Shop/doAddOne", p -> {
            Goods g = goods(i(p, "goodsId"));
            int userId = user(i(p, "userId")).id;
            CartRow r = row(userId, g.id);
            if (r == null) st.cart.add(r = make(CartRow.class, "userId", userId, "goods_id", g.id, "supplier_id", g.supplier_id, "is_select", 10));
            r.num++;
            return "添加成功";
        });
        ROUTES.put("Shop/doCutOne", p -> {
            CartRow r = need(row(i(p, "userId"), i(p, "goodsId")), "购物车中没有该商品");
            if (--r.num <= 0) st.cart.remove(r);
            return "删除成功";
        });
        ROUTES.put("Shop/doCheckCarGoods", p -> {
            CartRow r = need(row(i(p, "userId"), i(p, "goodsId")), "购物车中没有该商品");
            r.is_select = r.is_select == 10 ? 0 : 10;
            return "操作成功";
        });
        ROUTES.put("Shop/getCarGoodsList", p -> {
            int userId = i(p, "userId"), sid = i(p, "supplierId", 0);
            return st.cart.stream().filter(r -> r.userId == userId && (sid == 0 || r.supplier_id == sid))
                    .map(r -> goodsJson(goods(r.goods_id), userId, r.num, r.is_select)).toList();
        });
        ROUTES.put("Shop/getBuyNowData", p -> lines(i(p, "userId", 0), List.of(new Line(goods(i(p, "goodsId")).id, 1))));
        ROUTES.put("Shop/getCarOrderData", p -> {
            List<CartRow> sel = selected(i(p, "userId"));
            no(sel.isEmpty(), "购物车没有选中的商品");
            return lines(i(p, "userId"), sel.stream().map(r -> new Line(r.goods_id, r.num)).toList());
        });
        ROUTES.put("Shop/doOrderOne", p -> {
            Goods g = goods(i(p, "goodsId"));
            int userId = user(i(p, "userId")).id, num = i(p, "num", 1);
            no(num < 1, "购买数量必须大于0");
            return newOrder(userId, List.of(new Line(g.id, num)));
        });
        ROUTES.put("Shop/doOrderCar", p -> {
            int userId = user(i(p, "userId")).id;
            List<CartRow> sel = selected(userId);
            no(sel.isEmpty(), "购物车没有选中的商品");
            st.cart.removeAll(sel);
            return newOrder(userId, sel.stream().map(r -> new Line(r.goods_id, r.num)).toList());
        });
        ROUTES.put("Shop/getSupplierGoodsList", p -> {
            int sid = i(p, "supplierId");
            List<Goods> l = st.goods.stream().filter(g -> g.supplier_id == sid)
                    .sorted(Comparator.comparingInt((Goods g) -> g.id)).toList();
            return page(l, i(p, "page", 1)).stream().map(g -> goodsJson(g, 0, 0, 0)).toList();
        });
        ROUTES.put("Shop/getOrderList", p -> {
            int userId = i(p, "userId"), type = i(p, "type", 0);
            List<Order> l = st.orders.stream().filter(o -> o.userId == userId && (type == 0 || o.state == type)).collect(Collectors.toList());
            Collections.reverse(l); // newest (last added) first
            return page(l, i(p, "page", 1)).stream().map(BackendServer::orderJson).toList();
        });
        ROUTES.put("Shop/cancelOrder", p -> move(p, 10, -10, "订单状态不可取消", "取消成功"));
        ROUTES.put("Shop/ensureOrder", p -> move(p, 20, 30, "订单状态不可确认收货", "确认收货成功"));
    }

    private static List<JsonObject> circles(int userId, Predicate<Circle> f) {
        return st.circles.stream().filter(f).sorted(Comparator.comparingLong((Circle c) -> c.add_time).reversed())
                .map(c -> circleJson(c, userId)).toList();
    }
}
