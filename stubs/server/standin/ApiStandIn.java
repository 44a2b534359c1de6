/*
 * start() builds a TLS context from the PKCS12 key file (path settable with the standin.keystore
 * property), binds the loopback socket and sends every path to handle. handle merges query and
 * form-body parameters into one map, where a body key replaces a query key of the same name. It
 * then answers by path: a PNG from the logos folder, JSON from apiRequest, or key=value lines from
 * airportList and timetable, with 404 for anything else and JSON faults rethrown as IOException.
 * Each lookup re-reads its file from the data folder (standin.data property), so edits apply to
 * the next request. A flight's days string holds weekday digits from 1 for Monday to 7 for Sunday,
 * found as (DAY_OF_WEEK + 5) % 7 + 1: Sunday, DAY_OF_WEEK 1, gives 7, and Monday, 2, gives 1.
 * cheapest keeps the lowest matching fare, with 0 meaning no flight; special then drops the route
 * and calendar reports the day as "0".
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the travel web API that the app's native screens call (its servers can't be had
 * here). It answers on https port 443 of the loopback address, for every host name in
 * stubs/server/hosts, computing each answer from the request and the data files in
 * stubs/server/data:
 * <ul>
 * <li>/api/api_request.php (JSON): getairport [airport_id], getmenu, getspecial, getinfo [limit],
 * getcalendar (route and departure_ym), getandroidappversion;</li>
 * <li>/api/get_airport_list.php and /api/get_timetable_data.php ("key=value" lines);</li>
 * <li>/logos/&lt;name&gt;.png, the airline logos the timetable names.</li>
 * </ul>
 * Start it with {@link #start()} (the tests do) or {@code main}; its TLS key is target/standin.p12.
 */
public final class ApiStandIn {
    private static final String LOGO_URL = "https://travel.example/logos/";
    private static final String SEARCH_URL = "https://travel.example/flights-in-japan/search_result.php";

    private static HttpsServer server;

    private final Path data;

    private ApiStandIn(Path data) {
        this.data = data;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("API stand-in listening on https port 443 of the loopback address");
    }

    /** Starts the server once per process; a server that another class loader started is kept. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin.p12"))) {
            keys.load(in, "standin".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "standin".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer https;
        try {
            https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        ApiStandIn api = new ApiStandIn(Paths.get(System.getProperty("standin.data", "stubs/server/data")));
        https.createContext("/", api::handle);
        https.start();
        server = https;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "text/plain; charset=utf-8";
        try {
            if (path.startsWith("/logos/") && Files.isRegularFile(data.resolve("logos").resolve(path.substring(7)))) {
                body = Files.readAllBytes(data.resolve("logos").resolve(path.substring(7)));
                type = "image/png";
            } else if (path.endsWith("/api_request.php")) {
                body = apiRequest(params).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            } else if (path.endsWith("/get_airport_list.php")) {
                body = airportList(params.get("airport_no")).getBytes(StandardCharsets.UTF_8);
            } else if (path.endsWith("/get_timetable_data.php")) {
                body = timetable(params).getBytes(StandardCharsets.UTF_8);
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private JSONArray read(String name) throws IOException, JSONException {
        return new JSONArray(Files.readString(data.resolve(name)));
    }

    // ---- api_request.php ----

    private String apiRequest(Map<String, String> p) throws IOException, JSONException {
        String method = String.valueOf(p.get("method"));
        switch (method) {
            case "getairport":
                return p.containsKey("airport_id") ? arrivals(p.get("airport_id")) : ok(airportGroups(null));
            case "getmenu":
                return ok(read("menu.json"));
            case "getspecial":
                return ok(special());
            case "getinfo":
                return ok(info(p.get("limit")));
            case "getcalendar":
                return calendar(p.get("departure_airport_id"), p.get("arrival_airport_id"), p.get("departure_ym"));
            case "getandroidappversion":
                return Files.readString(data.resolve("version.json"));
            default:
                return error(1, "unknown method: " + method);
        }
    }

    private static String ok(JSONArray data) throws JSONException {
        return new JSONObject().put("response", new JSONObject().put("data", data)).toString();
    }

    private static String error(int type, String message) throws JSONException {
        JSONObject info = new JSONObject().put("error_type", type).put("error_message", message);
        JSONObject error = new JSONObject().put("error_info", new JSONArray().put(info));
        return new JSONObject().put("response", new JSONObject().put("error", error)).toString();
    }

    /** The airport groups, keeping only the airports in {@code only} when it is given. */
    private JSONArray airportGroups(Set<Integer> only) throws IOException, JSONException {
        JSONArray groups = new JSONArray();
        JSONArray all = read("airports.json");
        for (int i = 0; i < all.length(); i++) {
            JSONArray airports = new JSONArray();
            JSONArray listed = all.getJSONObject(i).getJSONArray("airports");
            for (int k = 0; k < listed.length(); k++) {
                JSONObject a = listed.getJSONObject(k);
                if (only == null || only.contains(a.getInt("id"))) {
                    airports.put(new JSONObject().put("airport_id", a.getInt("id")).put("airport_name", a.getString("name")));
                }
            }
            if (airports.length() > 0) {
                groups.put(new JSONObject().put("airports_group_name", all.getJSONObject(i).getString("group")).put("airports", airports));
            }
        }
        return groups;
    }

    private String arrivals(String airportId) throws IOException, JSONException {
        Integer from = airportId(airportId);
        if (from == null) {
            return error(2, "指定された空港は見つかりません。");
        }
        return ok(airportGroups(destinations(from)));
    }

    private Set<Integer> destinations(int from) throws IOException, JSONException {
        Set<Integer> to = new LinkedHashSet<>();
        JSONArray flights = read("flights.json");
        for (int i = 0; i < flights.length(); i++) {
            if (flights.getJSONObject(i).getInt("from") == from) {
                to.add(flights.getJSONObject(i).getInt("to"));
            }
        }
        return to;
    }

    /** The airport id, or null when no airport has it. */
    private Integer airportId(String value) throws IOException, JSONException {
        JSONArray all = read("airports.json");
        for (int i = 0; i < all.length(); i++) {
            JSONArray airports = all.getJSONObject(i).getJSONArray("airports");
            for (int k = 0; k < airports.length(); k++) {
                if (String.valueOf(airports.getJSONObject(k).getInt("id")).equals(value)) {
                    return airports.getJSONObject(k).getInt("id");
                }
            }
        }
        return null;
    }

    private String airportName(int id) throws IOException, JSONException {
        JSONArray all = read("airports.json");
        for (int i = 0; i < all.length(); i++) {
            JSONArray airports = all.getJSONObject(i).getJSONArray("airports");
            for (int k = 0; k < airports.length(); k++) {
                if (airports.getJSONObject(k).getInt("id") == id) {
                    return airports.getJSONObject(k).getString("name");
                }
            }
        }
        return null;
    }

    /** The cheapest fare of the route on that day (weekday 1 = Monday), 0 when nothing flies. */
    private int cheapest(int from, int to, Integer weekday) throws IOException, JSONException {
        int best = 0;
        JSONArray flights = read("flights.json");
        for (int i = 0; i < flights.length(); i++) {
            JSONObject f = flights.getJSONObject(i);
            if (f.getInt("from") == from && f.getInt("to") == to
                && (weekday == null || f.getString("days").contains(String.valueOf(weekday)))
                && (best == 0 || f.getInt("fare") < best)) {
                best = f.getInt("fare");
            }
        }
        return best;
    }

    /** The special-fare groups with each route's cheapest fare; routes nothing flies are left out. */
    private JSONArray special() throws IOException, JSONException {
        JSONArray out = new JSONArray();
        JSONArray groups = read("special.json");
        for (int i = 0; i < groups.length(); i++) {
            JSONArray flights = new JSONArray();
            JSONArray routes = groups.getJSONObject(i).getJSONArray("routes");
            for (int k = 0; k < routes.length(); k++) {
                int from = routes.getJSONArray(k).getInt(0);
                int to = routes.getJSONArray(k).getInt(1);
                int fare = cheapest(from, to, null);
                if (fare > 0) {
                    flights.put(new JSONObject().put("flight_title", airportName(from) + "→" + airportName(to))
                        .put("price", fare)
                        .put("link_url", SEARCH_URL + "?departure_airport_id=" + from + "&arrival_airport_id=" + to));
                }
            }
            out.put(new JSONObject().put("special_title", groups.getJSONObject(i).getString("special_title"))
                .put("special_flights", flights));
        }
        return out;
    }

    /** The notice groups, each cut to {@code limit} notices. */
    private JSONArray info(String limit) throws IOException, JSONException {
        int max = limit == null ? Integer.MAX_VALUE : Integer.parseInt(limit);
        JSONArray groups = read("info.json");
        for (int i = 0; i < groups.length(); i++) {
            JSONArray notices = groups.getJSONObject(i).getJSONArray("info");
            while (notices.length() > max) {
                notices.remove(notices.length() - 1);
            }
        }
        return groups;
    }

    /** One entry per day of the month: that day's cheapest fare ("0" when nothing flies). */
    private String calendar(String dep, String arv, String ym) throws IOException, JSONException {
        Integer from = airportId(dep);
        Integer to = airportId(arv);
        if (from == null || to == null || ym == null || !ym.matches("\\d{6}")) {
            return error(2, "カレンダーの条件が正しくありません。");
        }
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(Integer.parseInt(ym.substring(0, 4)), Integer.parseInt(ym.substring(4)) - 1, 1);
        JSONArray days = new JSONArray();
        int month = day.get(Calendar.MONTH);
        while (day.get(Calendar.MONTH) == month) {
            int weekday = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            days.put(new JSONObject().put("date", String.format("%s%02d", ym, day.get(Calendar.DAY_OF_MONTH)))
                .put("price", String.valueOf(cheapest(from, to, weekday))));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return ok(days);
    }

    // ---- get_airport_list.php / get_timetable_data.php ----

    /** airport_no 0: every airport; otherwise the airports that one flies to. */
    private String airportList(String airportNo) throws IOException, JSONException {
        Set<Integer> only = null;
        if (!"0".equals(airportNo)) {
            Integer from = airportId(airportNo);
            if (from == null) {
                return "res_code=NG\nerror_message=airport not found\n";
            }
            only = destinations(from);
        }
        StringBuilder out = new StringBuilder("res_code=OK\n");
        JSONArray groups = airportGroups(only);
        int n = 0;
        for (int i = 0; i < groups.length(); i++) {
            JSONArray airports = groups.getJSONObject(i).getJSONArray("airports");
            for (int k = 0; k < airports.length(); k++, n++) {
                out.append("data[").append(n).append("][airport_no]=").append(airports.getJSONObject(k).getInt("airport_id")).append('\n');
                out.append("data[").append(n).append("][airport_name]=").append(airports.getJSONObject(k).getString("airport_name")).append('\n');
            }
        }
        return out.toString();
    }

    /** The flights of the route that operate on the date (yyyy-MM-dd). */
    private String timetable(Map<String, String> p) throws IOException, JSONException {
        Integer from = airportId(p.get("from_airport_no"));
        Integer to = airportId(p.get("to_airport_no"));
        String date = p.get("date");
        if (from == null || to == null || date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return "res_code=NG\nerror_message=bad route or date\n";
        }
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)) - 1, Integer.parseInt(date.substring(8)));
        String weekday = String.valueOf((day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1);
        JSONObject airlines = new JSONObject(Files.readString(data.resolve("airlines.json")));
        StringBuilder out = new StringBuilder("res_code=OK\n");
        JSONArray flights = read("flights.json");
        int n = 0;
        for (int i = 0; i < flights.length(); i++) {
            JSONObject f = flights.getJSONObject(i);
            if (f.getInt("from") != from || f.getInt("to") != to || !f.getString("days").contains(weekday)) {
                continue;
            }
            String code = f.getString("airline");
            String prefix = "data[" + n++ + "]";
            out.append(prefix).append("[airlines_no]=").append(code).append('\n')
                .append(prefix).append("[airlines_name]=").append(airlines.getString(code)).append('\n')
                .append(prefix).append("[airlines_image]=").append(LOGO_URL).append(code).append(".png\n")
                .append(prefix).append("[flight_no]=").append(f.getString("flight_no")).append('\n')
                .append(prefix).append("[departure_time]=").append(f.getString("departure_time")).append('\n')
                .append(prefix).append("[arrival_time]=").append(f.getString("arrival_time")).append('\n')
                .append(prefix).append("[url]=").append(SEARCH_URL).append("?departure_airport_id=").append(from)
                .append("&arrival_airport_id=").append(to).append("&departure_date[y]=").append(date, 0, 4)
                .append("&departure_date[m]=").append(date, 5, 7).append("&departure_date[d]=").append(date.substring(8))
                .append("&flight_no=").append(f.getString("flight_no")).append('\n');
        }
        return out.toString();
    }
}
