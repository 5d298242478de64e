// Plumbing shared by the stand-ins for the app's servers (JDK HttpServer + Gson): request parsing, replies, routing.
package standin;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.*;

abstract class Http implements HttpHandler {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private HttpServer server;
    private final List<Object[]> routes = new ArrayList<>();

    interface Handler { Reply handle(Req r) throws Exception; }

    /** Thrown by handlers to answer with an HTTP error status and a body. */
    static class Fail extends RuntimeException {
        final Reply reply;
        Fail(int status, JsonElement body) { super(String.valueOf(body)); reply = new Reply(status, body.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8"); }
    }

    record Reply(int status, byte[] body, String type) {
        static Reply json(JsonElement e) { return text(e.toString(), "application/json; charset=utf-8"); }
        static Reply text(String s, String type) { return new Reply(200, s.getBytes(StandardCharsets.UTF_8), type); }
    }

    /** A parsed request: path (no leading slash, slashes collapsed), path variables, query, form and JSON body. */
    static class Req {
        final String method, path, body;
        final Headers headers;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, String> vars = new HashMap<>();
        JsonObject json;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            headers = ex.getRequestHeaders();
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parseForm(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(headers.getFirst("Content-Type")).toLowerCase(Locale.ROOT);
            if (type.contains("x-www-form-urlencoded")) parseForm(body);
            else if (type.startsWith("multipart/")) parseMultipart(type);
            else if (body.trim().startsWith("{")) json = JsonParser.parseString(body).getAsJsonObject();
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                params.computeIfAbsent(k.toLowerCase(Locale.ROOT), x -> new ArrayList<>()).add(v);
            }
        }

        private void parseMultipart(String type) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (!m.find()) return;
            for (String part : body.split("--" + Pattern.quote(m.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]+)\"").matcher(part);
                if (split < 0 || !name.find()) continue;
                String v = part.substring(split + 4).replaceAll("\r\n$", "");
                params.computeIfAbsent(name.group(1).toLowerCase(Locale.ROOT), x -> new ArrayList<>()).add(v);
            }
        }

        /** A value by name, case-insensitive: path variable, then query/form field, then JSON body key. */
        String get(String name) {
            if (vars.containsKey(name)) return vars.get(name);
            List<String> l = params.get(name.toLowerCase(Locale.ROOT));
            if (l != null && !l.isEmpty()) return l.get(0);
            if (json != null) for (Map.Entry<String, JsonElement> e : json.entrySet())
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isJsonNull())
                    return e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
            return null;
        }

        String get(String name, String def) { String v = get(name); return v == null ? def : v; }

        /** All values of a repeated field or JSON array. */
        List<String> all(String name) {
            List<String> out = new ArrayList<>(params.getOrDefault(name.toLowerCase(Locale.ROOT), List.of()));
            if (json != null) for (Map.Entry<String, JsonElement> e : json.entrySet())
                if (e.getKey().equalsIgnoreCase(name) && e.getValue().isJsonArray())
                    e.getValue().getAsJsonArray().forEach(x -> out.add(x.getAsString()));
            return out;
        }

        int getInt(String name, int def) {
            try { return (int) Double.parseDouble(get(name)); } catch (Exception e) { return def; }
        }
    }

    /** Declares a route; {name} segments become path variables. Paths match case-insensitively. */
    void on(String method, String template, Handler h) {
        String rx = Pattern.quote(template.replaceAll("^/|/$", "")).replaceAll("\\{(\\w+)\\}", "\\\\E(?<$1>[^/]*)\\\\Q");
        routes.add(new Object[]{method, Pattern.compile(rx, Pattern.CASE_INSENSITIVE), h});
    }

    synchronized void start(int port) throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, getClass().getSimpleName()); t.setDaemon(true); return t; }));
        server.start();
    }

    synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = new Req(ex);
            synchronized (this) { reply = dispatch(req); }
        } catch (Fail f) {
            reply = f.reply;
        } catch (Exception e) {
            reply = new Fail(500, error(String.valueOf(e))).reply;
        }
        byte[] out = reply.body();
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), out.length == 0 ? -1 : out.length);
        if (out.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        ex.close();
    }

    private Reply dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Object[] route : routes) {
            Matcher m = ((Pattern) route[1]).matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route[0].equals(r.method)) continue;
            Matcher names = Pattern.compile("\\(\\?<(\\w+)>").matcher(((Pattern) route[1]).pattern());
            while (names.find()) r.vars.put(names.group(1), URLDecoder.decode(m.group(names.group(1)), StandardCharsets.UTF_8));
            return ((Handler) route[2]).handle(r);
        }
        throw new Fail(pathKnown ? 405 : 404, error("No route for " + r.method + " /" + r.path));
    }

    /** The error body of this server; the backend uses {Errors, Succeeded}. */
    JsonObject error(String message) {
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        a.add(message);
        o.add("Errors", a);
        o.addProperty("Succeeded", false);
        return o;
    }

    /** A small one-colour PNG (pictures the seed points at). */
    static Reply png(int rgb) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return new Reply(200, out.toByteArray(), "image/png");
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }
}
