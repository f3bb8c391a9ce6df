/*
 * Stand-in replacement for the app's server, used for local runs and tests.
 * A small HTTP server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1. It answers the
 * endpoints of com.cl.library.network.api.ApiService (see Api) in the {code, msg, data} envelope,
 * and serves the images, pages, uploads and image codes that its data points at.
 *
 *   AppServer s = AppServer.start(0);   // any free port
 *   s.baseUrl();                        // "http://127.0.0.1:<port>/api/"
 *   s.state().check = 0;                // tweak the answers (see State)
 *   s.stop();
 *
 * Alone: java -cp <classes>:gson-2.8.6.jar stub.server.AppServer [port]   (default 8765)
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class AppServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path seedFile;
    private volatile State state;
    private volatile Api api;
    private final Map<String, byte[]> imageCache = new ConcurrentHashMap<>();

    private AppServer(int port, Path seedFile) throws IOException {
        System.setProperty("java.awt.headless", "true");
        this.seedFile = seedFile;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        reset();
    }

    /** Starts on this port (0 = any free port) with the seed found by State.findSeed(). */
    public static AppServer start(int port) throws IOException {
        AppServer s = new AppServer(port, State.findSeed());
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/"; }

    /** The live state; tests may change it (check, version, failNext, users, seed lists ...). */
    public State state() { return state; }

    /** Drops all run-time changes and reloads the seed. */
    public synchronized void reset() throws IOException {
        if (state != null) deleteUploads(state);
        state = new State(baseUrl(), seedFile);
        api = new Api(state);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        deleteUploads(state);
    }

    private static void deleteUploads(State s) {
        try (var files = Files.list(s.uploadDir)) {
            files.forEach(f -> f.toFile().delete());
        } catch (IOException ignored) {
            // best effort: it is a temp dir
        }
        s.uploadDir.toFile().delete();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        AppServer s = start(port);
        System.out.println("stub server listening on " + s.baseUrl());
    }

    // ---------- request handling ----------
    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            String p = r.path;
            if (p.equals("content/api/getVerifyCode")) captcha(ex, r.p("key"));
            else if (p.startsWith("img/")) send(ex, 200, "image/png", image(p.substring(4)));
            else if (p.startsWith("files/")) file(ex, p.substring(6));
            else if (p.startsWith("download/")) send(ex, 200, "application/octet-stream", ("placeholder download " + p).getBytes(StandardCharsets.UTF_8));
            else if (p.startsWith("page/") || p.startsWith("v5/")) send(ex, 200, "text/html;charset=UTF-8", page(p).getBytes(StandardCharsets.UTF_8));
            else {
                Object[] reply;
                State st = state;
                synchronized (st) { reply = api.call(r); }
                if (reply == null) { json(ex, 404, new Object[]{404, "no such path: " + p, null}); return; }
                json(ex, 200, reply);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, new Object[]{500, "server error: " + e, null});
        } finally {
            ex.close();
        }
    }

    private static void json(HttpExchange ex, int status, Object[] reply) throws IOException {
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty("code", (Integer) reply[0]);
        o.addProperty("msg", (String) reply[1]);
        o.add("data", GSON.toJsonTree(reply[2]));
        send(ex, status, "application/json;charset=UTF-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private void file(HttpExchange ex, String name) throws IOException {
        Path f = state.uploadDir.resolve(name).normalize();
        if (!f.startsWith(state.uploadDir) || !Files.isRegularFile(f)) { send(ex, 404, "text/plain", "not found".getBytes()); return; }
        String type = Files.probeContentType(f);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
    }

    private String page(String p) {
        String title = p;
        String[] seg = p.split("/");
        if (seg.length >= 3 && seg[2].matches("\\d+")) {
            String list = Map.of("product", "products", "article", "articles", "course", "courses", "video", "shortVideos").get(seg[1]);
            com.google.gson.JsonObject x = list == null ? null : state.byId(list, Integer.parseInt(seg[2]));
            if (x != null) for (String k : new String[]{"productName", "title", "courseName", "name"})
                if (!State.s(x, k).isEmpty()) title = State.s(x, k);
        }
        String t = title.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t
                + "</h1><p>Placeholder page of the local stub server.</p></body></html>";
    }

    // ---------- images ----------
    /** A solid-colour 300x200 PNG whose colour follows from its name. */
    private byte[] image(String name) {
        int W = 300, H = 200;
        return imageCache.computeIfAbsent(name, k -> {
            BufferedImage img = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f);
            for (int y = 0; y < H; y++) for (int x = 0; x < W; x++) img.setRGB(x, y, rgb);
            return png(img);
        });
    }

    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001010010010", "111101111101111", "111101111001111"};

    /** The image code for this key, drawn with a 3x5 block font (no system fonts needed). */
    private void captcha(HttpExchange ex, String key) throws IOException {
        String text;
        State st = state;
        synchronized (st) { text = st.captcha(key.isEmpty() ? "default" : key); }
        int cell = 6, W = 120, H = 48;
        BufferedImage img = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < H; y++) for (int x = 0; x < W; x++) img.setRGB(x, y, ((x * 7 + y * 13) % 23 == 0) ? 0xB0B8C8 : 0xEEF2FA);
        for (int c = 0; c < text.length(); c++) {
            String g = DIGITS[text.charAt(c) - '0'];
            int ox = 10 + c * 27, oy = 9 + (c % 2) * 3;
            for (int i = 0; i < 15; i++) if (g.charAt(i) == '1')
                for (int y = 0; y < cell; y++) for (int x = 0; x < cell; x++) img.setRGB(ox + (i % 3) * cell + x, oy + (i / 3) * cell + y, 0x2953FF);
        }
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        send(ex, 200, "image/png", png(img));
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
