/*
 * Stand-in replacement for the app's server, used for local runs and tests.
 * One parsed request: path relative to the base URL, query + form (url-encoded, JSON or multipart)
 * parameters in one map, uploaded file parts, and the headers.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses one HTTP exchange entirely in the constructor, which reads the whole body at once. The
 * path has repeated slashes collapsed, a leading slash and "api/" prefix removed, and is then
 * URL-decoded. Query pairs go into params first, and body fields later overwrite the same keys.
 * Multipart parts that have a filename or their own Content-Type go to files and the other parts
 * go to params. p, i and header give "" or the default for missing or non-numeric values, and i
 * truncates, so "2.9" gives 2.
 */
final class Req {
    record Part(String name, String filename, String contentType, byte[] data) {}

    final HttpExchange ex;
    /** Path relative to the base URL, without a leading slash or "api/" prefix, e.g. "user/api/user/getUserInfo". */
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final List<Part> files = new ArrayList<>();

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        String p = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        p = p.startsWith("/") ? p.substring(1) : p;
        if (p.startsWith("api/")) p = p.substring(4);
        path = URLDecoder.decode(p, StandardCharsets.UTF_8);
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("").toLowerCase(Locale.ROOT);
        if (body.length == 0) return;
        if (ct.startsWith("multipart/")) parseMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
        else if (ct.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x ->
                    params.put(x.getKey(), x.getValue().isJsonPrimitive() ? x.getValue().getAsString() : x.getValue().toString()));
        } else parseForm(new String(body, StandardCharsets.UTF_8));
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            params.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private void parseMultipart(byte[] body, String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) return;
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher n = NAME.matcher(head), f = FILENAME.matcher(head);
            String name = n.find() ? n.group(1) : "";
            String ctype = "";
            for (String line : head.split("\r\n"))
                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) ctype = line.substring(13).trim();
            if (f.find() || !ctype.isEmpty()) files.add(new Part(name, f.find(0) ? f.group(1) : "", ctype, data));
            else params.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The parameter's value, trimmed; "" if there is none. */
    String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    int i(int def, String name) {
        try { String v = p(name); return v.isEmpty() ? def : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
    }

    String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v.trim();
    }
}
