package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the file server and customer service, over HTTP on loopback. It serves any file
 * under stubs/fileserver/ (the help pages, the link lists) by its path, and takes the question
 * posts (POST .../question/post/<server id>, form fields question, type, userid, qd, vip, nag),
 * answering from its own record of each user's posts: "3" past 10 posts a day, "4" within a minute
 * of the last post, else "0" with the post kept.
 */
public class FileServer {

    private static final String ROOT = "/stubs/fileserver";
    private static final String POST = "/question/post/";

    /** A question as customer service received it. */
    public static class Post {
        public final long time;
        public final Map<String, String> fields;

        Post(long time, Map<String, String> fields) {
            this.time = time;
            this.fields = fields;
        }
    }

    private final HttpServer server;
    private final Map<String, List<Post>> posts = new HashMap<String, List<Post>>();

    /** @param port 0 for a free one */
    public FileServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange x) throws IOException {
                String path = x.getRequestURI().normalize().getPath();
                if ("POST".equals(x.getRequestMethod()) && path.contains(POST)) {
                    answer(x, 200, "text/plain; charset=utf-8", post(form(x)).getBytes(StandardCharsets.UTF_8));
                } else {
                    file(x, path);
                }
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The address the client takes as its file server, ending in "/". */
    public String getUrl() {
        return "http://localhost:" + getPort() + "/";
    }

    /** Forgets every post. */
    public synchronized void reset() {
        posts.clear();
    }

    public synchronized List<Post> posts(String userId) {
        List<Post> list = posts.get(userId);
        return list == null ? new ArrayList<Post>() : new ArrayList<Post>(list);
    }

    private synchronized String post(Map<String, String> fields) {
        long now = GameServer.now() * 1000;
        String user = fields.get("userid");
        List<Post> list = posts.get(user);
        if (list == null) {
            list = new ArrayList<Post>();
            posts.put(user, list);
        }
        int today = 0;
        for (Post p : list) {
            if (day(p.time).equals(day(now))) {
                today++;
            }
        }
        if (today >= 10) {
            return "3";
        }
        if (!list.isEmpty() && now - list.get(list.size() - 1).time < 60000) {
            return "4";
        }
        list.add(new Post(now, fields));
        return "0";
    }

    private static LocalDate day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static void file(HttpExchange x, String path) throws IOException {
        InputStream in = path.contains("..") ? null : FileServer.class.getResourceAsStream(ROOT + path);
        if (in == null) {
            answer(x, 404, "text/plain", new byte[0]);
            return;
        }
        byte[] body = read(in);
        String type = path.endsWith(".html") ? "text/html; charset=utf-8"
                : path.endsWith(".json") ? "application/json; charset=utf-8" : "text/plain; charset=utf-8";
        answer(x, 200, type, body);
    }

    private static Map<String, String> form(HttpExchange x) throws IOException {
        Map<String, String> fields = new HashMap<String, String>();
        for (String pair : new String(read(x.getRequestBody()), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            bytes.write(buf, 0, n);
        }
        in.close();
        return bytes.toByteArray();
    }

    private static void answer(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = x.getResponseBody();
        out.write(body);
        out.close();
    }
}
