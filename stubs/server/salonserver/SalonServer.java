// Stand-in for the beauty salon's HTTP server, which can't be had here. It answers the same
// request paths as the real server, but every reply is computed from the request and from the
// data in stubs/server/salon-data.json (state such as suggestions, pick-ups, lottery plays,
// claims and changed passwords is kept in memory per instance). Nothing is canned except texts.
package salonserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONObject;

public class SalonServer {
    static { System.setProperty("java.awt.headless", "true"); }

    private static final String[] STAFF_KEYS = {"staff_id", "name", "designation", "image", "description",
        "product1_name", "product1", "product2_name", "product2", "product3_name", "product3", "product4_name",
        "product4", "staff_order", "email", "password", "phone", "status", "gallery_url", "url", "hours",
        "service", "show_staff_request_appt", "request_appt_type"};
    private static final Set<String> URL_KEYS = Set.of("image", "product1", "product2", "product3", "product4");

    private final HttpServer server;
    private final ExecutorService executor;
    private final JSONObject salon;
    private final JSONArray staff;
    private final Map<String, JSONObject> clients = new LinkedHashMap<>();   // slc_id -> client
    private final Map<String, String> passwords = new HashMap<>();          // slc_id -> current password
    private final List<String> giftNames = new ArrayList<>();
    private final List<Integer> giftLeft = new ArrayList<>();
    private final Map<String, LocalDate> lastPlay = new HashMap<>();        // device -> day of last check
    private final Map<String, Boolean> draws = new HashMap<>();             // random_number -> claimed
    private final List<Map<String, String>> suggestions = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> pickups = Collections.synchronizedList(new ArrayList<>());
    private final Random random = new Random();

    private SalonServer(int port, Path data) throws IOException {
        try {
            JSONObject root = new JSONObject(Files.readString(data, StandardCharsets.UTF_8));
            salon = root.getJSONObject("salon");
            staff = root.getJSONArray("staff");
            JSONArray cl = root.getJSONArray("clients");
            for (int i = 0; i < cl.length(); i++) {
                JSONObject c = cl.getJSONObject(i);
                clients.put(c.getString("slc_id"), c);
                passwords.put(c.getString("slc_id"), c.getString("password"));
            }
            JSONArray gifts = root.getJSONArray("gifts");
            for (int i = 0; i < gifts.length(); i++) {
                giftNames.add(gifts.getJSONObject(i).getString("name"));
                giftLeft.add(gifts.getJSONObject(i).getInt("quantity"));
            }
        } catch (org.json.JSONException e) {
            throw new IOException("Bad salon data in " + data + ": " + e.getMessage(), e);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "salon-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public static SalonServer start(int port) throws IOException {
        return start(port, Path.of("stubs/server/salon-data.json"));
    }

    public static SalonServer start(int port, Path data) throws IOException {
        SalonServer s = new SalonServer(port, data);
        s.server.start();
        return s;
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public List<Map<String, String>> suggestions() { synchronized (suggestions) { return List.copyOf(suggestions); } }

    public List<Map<String, String>> pickups() { synchronized (pickups) { return List.copyOf(pickups); } }

    public static void main(String[] args) throws Exception {
        SalonServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            List<String> seg = new ArrayList<>();
            for (String s : ex.getRequestURI().getPath().split("/")) if (!s.isEmpty()) seg.add(s);
            boolean post = ex.getRequestMethod().equalsIgnoreCase("POST");
            if (seg.size() == 2 && seg.get(0).equals("images") && seg.get(1).endsWith(".png") && !post) {
                send(ex, 200, "image/png", png(seg.get(1).substring(0, seg.get(1).length() - 4)));
                return;
            }
            if (seg.size() == 3 && seg.get(0).equals("pages") && !post) {
                if (!checkSalon(ex, seg.get(1))) return;
                send(ex, 200, "text/html; charset=utf-8", page(seg.get(2), ex.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (seg.size() < 3) { notFound(ex); return; }
            String route = seg.get(0) + "/" + seg.get(1) + "/" + (seg.size() - 3) + (post ? " POST" : " GET");
            if (!ROUTES.contains(route) || (route.startsWith("wssaloninfo/staff2/4")
                    && !(seg.get(4).equals("sort") && seg.get(5).equals("asc") && seg.get(6).equals("1")))) {
                notFound(ex);
                return;
            }
            if (!checkSalon(ex, seg.get(2))) return;
            Map<String, String> f = post ? parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)) : Map.of();
            Object reply;
            synchronized (this) { reply = answer(seg, f); }
            if (reply instanceof String text) send(ex, 200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            else json(ex, 200, reply);
        } catch (Exception e) {
            e.printStackTrace();
            json(ex, 500, obj("status", false, "message", "Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private static final Set<String> ROUTES = Set.of("wssaloninfo/contactus/0 GET", "API/terms/0 GET",
        "wssaloninfo/suggestion/0 POST", "wssaloninfo/staff2/1 GET", "wssaloninfo/staff2/4 GET",
        "integration/mystylists/0 POST", "wsuserlogin/login/0 POST", "wsuserlogin/appointments/0 POST",
        "wsuserlogin/change_password/0 POST", "wssaloninfo/insert_staff2_products/1 POST",
        "lottery/trial/0 POST", "lottery/check/0 POST", "lottery/submit_winner/0 POST");

    private Object answer(List<String> seg, Map<String, String> f) throws Exception {
        String salonId = seg.get(2);
        switch (seg.get(1)) {
            case "contactus":
                return obj("config_contactus", salon.getString("contactus"), "config_emailid", salon.getString("email"));
            case "terms":
                return obj("terms", salon.getString("terms"));
            case "suggestion": {
                Map<String, String> s = new LinkedHashMap<>();
                for (String k : List.of("name", "email", "phone", "subject", "message")) {
                    if (f.getOrDefault(k, "").isBlank()) return obj("status", false, "message", "All fields are required");
                    s.put(k, f.get(k).trim());
                }
                suggestions.add(Collections.unmodifiableMap(s));
                System.out.println("Suggestion stored: " + s);
                return obj("status", true, "message", "Thank you");
            }
            case "staff2": {
                List<JSONObject> list = new ArrayList<>();
                for (int i = 0; i < staff.length(); i++)
                    if (staff.getJSONObject(i).optString("module_id").equals(seg.get(3))) list.add(staff.getJSONObject(i));
                if (seg.size() > 4) list.sort(Comparator.comparingDouble(s -> toNumber(s.optString("staff_order"))));
                JSONArray out = new JSONArray();
                for (JSONObject s : list) out.put(staffRecord(s));
                return out;
            }
            case "mystylists": {
                JSONArray out = new JSONArray();
                JSONObject c = clients.get(f.getOrDefault("slc_id", ""));
                JSONArray ids = c == null ? new JSONArray() : c.getJSONArray("stylists");
                for (int i = 0; i < ids.length(); i++) {
                    JSONObject s = staffById(ids.getString(i));
                    if (s != null) out.put(staffRecord(s));
                }
                return obj("stylists", out);
            }
            case "login":
                for (JSONObject c : clients.values())
                    if (c.getString("email").equalsIgnoreCase(f.getOrDefault("email", "").trim())
                            && passwords.get(c.getString("slc_id")).equals(f.getOrDefault("password", "")))
                        return obj("status", true, "slc_id", c.getString("slc_id"));
                return obj("status", false, "message", "Invalid email or password");
            case "appointments": {
                JSONObject c = clients.get(f.getOrDefault("slc_id", ""));
                if (c == null) return obj("status", false, "message", "No appointments found");
                return obj("status", true, "appt_type", c.getString("appt_type"), "appointments", c.getJSONArray("appointments"));
            }
            case "change_password": {
                String id = f.getOrDefault("slc_id", "");
                if (!salonId.equals(f.getOrDefault("salon_id", ""))) return obj("status", false, "message", "Invalid salon");
                if (!clients.containsKey(id)) return obj("status", false, "message", "User not found");
                if (!passwords.get(id).equals(f.getOrDefault("old_password", "")))
                    return obj("status", false, "message", "Old password is incorrect");
                if (f.getOrDefault("new_password", "").isEmpty()) return obj("status", false, "message", "New password is required");
                passwords.put(id, f.get("new_password"));
                return obj("status", true, "message", "Password changed successfully");
            }
            case "insert_staff2_products": {
                String slot = f.getOrDefault("product_id", ""), slcId = f.getOrDefault("slc_id", "");
                JSONObject s = staffById(f.getOrDefault("staff_id", ""));
                if (!clients.containsKey(slcId)) return obj("status", false, "message", "Unknown client");
                if (s == null || !s.optString("module_id").equals(seg.get(3)))
                    return obj("status", false, "message", "Unknown staff member");
                if (!List.of("1", "2", "3", "4").contains(slot) || s.optString("product" + slot).isEmpty())
                    return obj("status", false, "message", "No such product");
                Map<String, String> p = new LinkedHashMap<>();
                p.put("slc_id", slcId);
                p.put("staff_id", s.getString("staff_id"));
                p.put("module_id", seg.get(3));
                p.put("product_id", slot);
                p.put("product_name", s.optString("product" + slot + "_name"));
                pickups.add(Collections.unmodifiableMap(p));
                System.out.println("Pick-up requested: " + p);
                return obj("status", true, "message", "Request sent");
            }
            case "trial":
            case "check": {
                String device = f.getOrDefault("unique_device_id", "").trim();
                if (device.isEmpty()) return obj("status", false, "message", "unique_device_id is required");
                if (LocalDate.now().equals(lastPlay.get(device)))
                    return obj("status", false, "message", "You have already played today. Please come back tomorrow.");
                if (seg.get(1).equals("trial")) return obj("status", true);
                lastPlay.put(device, LocalDate.now());
                int total = giftLeft.stream().mapToInt(Integer::intValue).sum();
                if (total <= 0) return obj("status", false, "message", "Sorry, all the gifts have been won. Better luck next time!");
                int pick = random.nextInt(total), g = 0;
                while (pick >= giftLeft.get(g)) pick -= giftLeft.get(g++);
                giftLeft.set(g, giftLeft.get(g) - 1);
                String number;
                do number = String.valueOf(10_000_000 + random.nextInt(90_000_000)); while (draws.containsKey(number));
                draws.put(number, false);
                return obj("status", true, "random_number", number, "gift", giftNames.get(g));
            }
            case "submit_winner": {
                String number = f.getOrDefault("random_number", "").trim();
                boolean ok = Boolean.FALSE.equals(draws.get(number))
                    && !f.getOrDefault("name", "").isBlank() && !f.getOrDefault("email", "").isBlank();
                if (ok) draws.put(number, true);
                return ok ? "1" : "0";
            }
            default:
                throw new IllegalStateException("unrouted " + seg);
        }
    }

    // ---------------------------------------------------------------- helpers

    private JSONObject staffRecord(JSONObject s) throws Exception {
        JSONObject r = new JSONObject();
        for (String k : STAFF_KEYS) {
            String v = k.equals("password") || k.equals("service") ? "" : s.optString(k, "");
            if (URL_KEYS.contains(k) && v.startsWith("/")) v = baseUrl() + v;
            if (k.equals("gallery_url") && !v.isEmpty()) {
                StringJoiner j = new StringJoiner(",");
                for (String u : v.split(",")) j.add(u.trim().startsWith("/") ? baseUrl() + u.trim() : u.trim());
                v = j.toString();
            }
            if (k.equals("service")) r.put(k, s.optJSONArray("service") == null ? new JSONArray() : s.getJSONArray("service"));
            else r.put(k, v);
        }
        return r;
    }

    private JSONObject staffById(String id) throws Exception {
        for (int i = 0; i < staff.length(); i++)
            if (staff.getJSONObject(i).optString("staff_id").equals(id)) return staff.getJSONObject(i);
        return null;
    }

    private static double toNumber(String s) {
        try { return Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return Double.MAX_VALUE; }
    }

    private String page(String name, String rawQuery) {
        StringBuilder b = new StringBuilder("<html><head><title>").append(esc(salon.optString("name"))).append(" - ")
            .append(esc(name)).append("</title></head><body><h1>").append(esc(name)).append("</h1>");
        for (String v : parseForm(rawQuery == null ? "" : rawQuery).values()) b.append("<p>").append(esc(v)).append("</p>");
        return b.append("</body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int h = name.hashCode() * 0x9E3779B9, rgb = (h ^ (h >>> 15)) & 0xFFFFFF;
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    private boolean checkSalon(HttpExchange ex, String id) throws IOException {
        if (salon.optString("id").equals(id)) return true;
        json(ex, 404, obj("status", false, "message", "Unknown salon"));
        return false;
    }

    private static void notFound(HttpExchange ex) throws IOException {
        json(ex, 404, obj("status", false, "message", "Not found"));
    }

    private static void json(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }
}
