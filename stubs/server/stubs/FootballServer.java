// Stands in for https://api.dongqiudi.com (match lists, feed pages) and
// http://goal.sports.163.com (ranking tables). Every answer is computed from
// stubs/data/football.json; days in the data are offsets from today.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * start loads the JSON data and the PKCS12 key once, then serves HTTPS and HTTP on daemon threads,
 * both routed to handle. handle picks a builder by path: matches groups a league's games by their
 * computed date and returns the first date on or after start, plus the following date; feed maps
 * stored articles to feed entries; table sorts rows descending by the TABLES sort keys and renders
 * an HTML table. An unmatched path, a null result or a RuntimeException in a builder gives a 404
 * with a plain-text body.
 */
public final class FootballServer {
    private static final char[] PASS = "changeit".toCharArray();
    private static final Pattern MATCHES = Pattern.compile("/data/tab/league/new/(\\d+)");
    private static final Pattern FEED = Pattern.compile("/app/tabs/android/(\\d+)\\.json");
    private static final Pattern RANK =
            Pattern.compile("/(\\d+)/stat/(standings/2019|(?:team|player)rank/2019/\\w+)_3\\.html");
    // Ranking tables: "rows|sort keys|header:key ..."; key "#" is the rank, "*pg" a per-game figure.
    private static final Map<String, String> TABLES = new HashMap<>();
    private static final String TEAM = "排名:# 球队:name 场次:played ";
    private static final String PLAYER = "排名:# 球员:name 球队:team 出场:played ";
    private static boolean started;
    private static JsonObject data;

    static {
        TABLES.put("standings/2019", "teams|pts,gd,goals|" + TEAM
                + "胜:won 平:drawn 负:lost 进球:goals 失球:ga 净胜球:gd 场均积分:ppg 积分:pts");
        TABLES.put("teamrank/2019/goals", "teams|goals|" + TEAM + "进球:goals 场均进球:gpg");
        TABLES.put("teamrank/2019/totalScoringAtt", "teams|shots|" + TEAM
                + "进球:goals 失球:ga 射门:shots 场均射门:spg");
        TABLES.put("teamrank/2019/fouls", "teams|fouls|" + TEAM
                + "胜:won 平:drawn 负:lost 进球:goals 失球:ga 犯规:fouls");
        TABLES.put("playerrank/2019/goals", "players|goals,assists|" + PLAYER + "助攻:assists 进球:goals 射门:shots");
        TABLES.put("playerrank/2019/goalAssist", "players|assists,goals|" + PLAYER + "进球:goals 助攻:assists");
        TABLES.put("playerrank/2019/totalScoringAtt", "players|shots|" + PLAYER + "进球:goals 射门:shots 场均射门:spg");
        TABLES.put("playerrank/2019/fouls", "players|fouls|" + PLAYER + "进球:goals 助攻:assists 射门:shots 犯规:fouls");
        TABLES.put("playerrank/2019/totalTackle", "players|tackles|" + PLAYER + "进球:goals 助攻:assists 抢断:tackles");
    }

    private FootballServer() {
    }

    /** Starts https on 127.0.0.1:443 and http on 127.0.0.1:80 once; later calls do nothing. */
    public static synchronized void start() {
        if (started) {
            return;
        }
        try (InputStreamReader json = new InputStreamReader(new FileInputStream("stubs/data/football.json"), UTF_8);
             InputStream p12 = new FileInputStream("target/server.p12")) {
            data = JsonParser.parseReader(json).getAsJsonObject();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(p12, PASS);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASS);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            // Sets up the TLS engine classes now, before Robolectric puts Conscrypt first among
            // the providers (their static setup fails on Conscrypt's EC parameters).
            ssl.createSSLEngine();
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            // Started from a daemon thread so the dispatcher threads inherit daemon status too.
            Thread boot = new Thread(() -> {
                for (HttpServer s : new HttpServer[] {https, http}) {
                    s.createContext("/", FootballServer::handle);
                    s.setExecutor(Executors.newCachedThreadPool(r -> {
                        Thread t = new Thread(r, "football-stub");
                        t.setDaemon(true);
                        return t;
                    }));
                    s.start();
                }
            });
            boot.setDaemon(true);
            boot.start();
            boot.join();
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("football stub failed to start", e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getPath();
        String type = "application/json; charset=UTF-8";
        String body = null;
        try {
            Matcher m;
            if ((m = MATCHES.matcher(path)).matches()) {
                body = matches(m.group(1), param(ex.getRequestURI().getRawQuery(), "start"));
            } else if ((m = FEED.matcher(path)).matches()) {
                body = feed(m.group(1));
            } else if ((m = RANK.matcher(path)).matches()) {
                body = table(m.group(1), m.group(2));
                type = "text/html; charset=UTF-8";
            }
        } catch (RuntimeException e) {
            body = null;
        }
        byte[] out = (body == null ? "not found" : body).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", body == null ? "text/plain; charset=UTF-8" : type);
        ex.sendResponseHeaders(body == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String param(String query, String name) {
        for (String kv : query == null ? new String[0] : query.split("&")) {
            if (kv.startsWith(name + "=")) {
                return kv.substring(name.length() + 1);
            }
        }
        return null;
    }

    /** One page: the league's matches on the first match date >= start. */
    private static String matches(String league, String start) {
        JsonArray all = data.getAsJsonObject("matches").getAsJsonArray(league);
        if (all == null) {
            return null;
        }
        LocalDate today = LocalDate.now();
        LocalDate from = start == null ? today : LocalDate.parse(start);
        TreeMap<LocalDate, JsonArray> byDay = new TreeMap<>();
        for (JsonElement e : all) {
            JsonObject m = e.getAsJsonObject();
            LocalDate day = today.plusDays(m.get("day").getAsInt());
            JsonObject o = new JsonObject();
            o.addProperty("match_id", m.get("id").getAsLong());
            o.addProperty("team_A_name", m.get("a").getAsString());
            o.addProperty("team_B_name", m.get("b").getAsString());
            o.addProperty("team_A_logo", logo(m.get("a").getAsString()));
            o.addProperty("team_B_logo", logo(m.get("b").getAsString()));
            o.addProperty("date_utc", day.toString());
            o.addProperty("time_utc", m.get("time").getAsString());
            byDay.computeIfAbsent(day, k -> new JsonArray()).add(o);
        }
        Map.Entry<LocalDate, JsonArray> page = byDay.ceilingEntry(from);
        LocalDate day = page == null ? from : page.getKey();
        LocalDate next = byDay.higherKey(day);
        JsonObject r = new JsonObject();
        r.add("list", page == null ? new JsonArray() : page.getValue());
        r.addProperty("nextDate", (next == null ? day.plusDays(1) : next).toString());
        r.addProperty("finishFlag", next != null);
        return r.toString();
    }

    private static String logo(String team) {
        return "http://cdn.example/logo/" + URLEncoder.encode(team, UTF_8) + ".png";
    }

    private static String feed(String id) {
        JsonObject f = data.getAsJsonObject("feeds").getAsJsonObject(id);
        if (f == null) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            int aid = a.get("id").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("title", a.get("title").getAsString());
            o.addProperty("description", a.get("desc").getAsString());
            o.addProperty("thumb", "http://cdn.example/thumb/" + aid + ".jpg");
            o.addProperty("published_at",
                    LocalDate.now().plusDays(a.get("day").getAsInt()) + " " + a.get("time").getAsString());
            o.addProperty("channel", "article");
            o.addProperty("id", aid);
            o.addProperty("api", "https://api.dongqiudi.com/article/" + aid + ".html");
            list.add(o);
        }
        JsonObject r = new JsonObject();
        r.addProperty("label", f.get("label").getAsString());
        r.addProperty("id", Integer.parseInt(id));
        r.addProperty("next", "");
        r.addProperty("prev", "");
        r.add("articles", list);
        return r.toString();
    }

    /** Builds any ranking page from its column list: header row, ranked rows, source row. */
    private static String table(String league, String kind) {
        JsonObject lg = data.getAsJsonObject("leagues").getAsJsonObject(league);
        String spec = TABLES.get(kind);
        if (lg == null || spec == null) {
            return null;
        }
        String[] parts = spec.split("\\|");
        String[] cols = parts[2].split(" ");
        List<JsonObject> rows = new ArrayList<>();
        lg.getAsJsonArray(parts[0]).forEach(e -> rows.add(e.getAsJsonObject()));
        Comparator<JsonObject> order = null;
        for (String key : parts[1].split(",")) {
            Comparator<JsonObject> c = Comparator.comparingDouble((JsonObject r) -> num(r, key)).reversed();
            order = order == null ? c : order.thenComparing(c);
        }
        rows.sort(order);
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(lg.get("name").getAsString()).append("</title></head><body>\n<table class=\"daTb01\"><tbody>\n<tr>");
        for (String c : cols) {
            h.append("<th>").append(c.split(":")[0]).append("</th>");
        }
        h.append("</tr>\n");
        for (int i = 0; i < rows.size(); i++) {
            h.append("<tr>");
            for (String c : cols) {
                h.append("<td>").append(cell(rows.get(i), c.split(":")[1], i + 1)).append("</td>");
            }
            h.append("</tr>\n");
        }
        return h.append("<tr><td colspan=\"").append(cols.length)
                .append("\">数据来源：演示数据</td></tr>\n</tbody></table></body></html>\n").toString();
    }

    private static String cell(JsonObject r, String key, int rank) {
        if (key.equals("#")) {
            return String.valueOf(rank);
        }
        if (key.equals("name") || key.equals("team")) {
            return r.get(key).getAsString().replace("&", "&amp;").replace("<", "&lt;");
        }
        double v = num(r, key);
        return key.endsWith("pg") ? String.format(Locale.ROOT, "%.2f", v) : String.valueOf((long) v);
    }

    // Stored figures, plus points, goal difference and per-game averages derived from them.
    private static double num(JsonObject r, String key) {
        switch (key) {
            case "pts": return 3 * num(r, "won") + num(r, "drawn");
            case "gd": return num(r, "goals") - num(r, "ga");
            case "ppg": return num(r, "pts") / num(r, "played");
            case "gpg": return num(r, "goals") / num(r, "played");
            case "spg": return num(r, "shots") / num(r, "played");
            default: return r.get(key).getAsDouble();
        }
    }
}
