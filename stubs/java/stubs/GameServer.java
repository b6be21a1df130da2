package stubs;

import android.os.SystemClock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;

/**
 * Stand-in for the game server (a host program, not rebuilt here). It keeps one player's state,
 * loaded from stubs/player.json, and speaks the client's protocol on loopback: one JSON array a
 * line, [id, args...] in and [replyId, payload...] out, the model push being [2, {model keys}].
 * Login pushes the whole "model" part of the state; the features (one class each, registered
 * below) answer their requests from the state and change it where the request implies it.
 */
public class GameServer {

    public static final int MODEL_UPDATE = 2;

    /** A request's handler. It runs with the server locked, so the state is its own. */
    public interface Request {
        void handle(Connection c, JSONArray args) throws JSONException;
    }

    private final Map<Integer, Request> requests = new HashMap<Integer, Request>();
    private final ServerSocket serverSocket;
    private JSONObject state;

    /** @param port 0 for a free one */
    public GameServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        reset();
        on(1, new Request() { // login: [1, userId]
            @Override
            public void handle(Connection c, JSONArray args) throws JSONException {
                JSONObject model = model();
                model.getJSONObject("gi").put("st", now());
                c.send(new JSONArray().put(MODEL_UPDATE).put(model));
                c.reply(10001, 0);
            }
        });
        on(8001, new Request() { // the player's resources: pushes them, then [18001, 0]
            @Override
            public void handle(Connection c, JSONArray args) throws JSONException {
                c.push(new JSONObject(new JSONObject().put("pi", model().getJSONObject("pi"))
                        .put("resouce", model().getJSONObject("resouce")).toString()));
                c.reply(18001, 0);
            }
        });
        on(6906, new Request() { // the brilliant house's science levels (state "science"): pushes them, then [16907, 0]
            @Override
            public void handle(Connection c, JSONArray args) throws JSONException {
                c.send(new JSONArray().put(MODEL_UPDATE).put(new JSONObject().put("bhsmd", state.getJSONObject("science"))));
                c.reply(16907, 0);
            }
        });
        HuntingLife.register(this);
        RefineWashOrders.register(this);
        SpanNetDonate.register(this);
        Badges.register(this);
        Activities.register(this);
        PrivyCouncil.register(this);
        WineShop.register(this);
        RedPacket.register(this);
        DailyWelfare.register(this);
        Recharge.register(this);
        CastleCity.register(this);
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "game-server");
        accept.setDaemon(true);
        accept.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Starts the player over from stubs/player.json. */
    public synchronized void reset() {
        InputStream in = GameServer.class.getResourceAsStream("/stubs/player.json");
        Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
        try {
            state = new JSONObject(s.next());
        } catch (JSONException e) {
            throw new IllegalStateException("bad stubs/player.json", e);
        } finally {
            s.close();
        }
    }

    /** The player's whole state: "model" holds the client's model keys, the rest is the server's. */
    public synchronized JSONObject state() {
        return state;
    }

    public JSONObject model() throws JSONException {
        return state.getJSONObject("model");
    }

    public void on(int id, Request request) {
        requests.put(id, request);
    }

    /** The machine's time (s) when the device's clock stood at 0. */
    private static final long CLOCK_START = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000;

    /** The server's time, in seconds: it turns with the device clock's seconds, so that a wait moves it as it moves the client. */
    static long now() {
        return CLOCK_START + SystemClock.elapsedRealtime() / 1000;
    }

    /** A data file of the client's (the server reads the same tables), path under src/main/assets. */
    static String clientFile(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get("src/main/assets/" + path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the client's " + path, e);
        }
    }

    public Request request(int id) {
        return requests.get(id);
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                }, "game-server-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            Connection c = new Connection(socket.getOutputStream());
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                JSONArray req = new JSONArray(line);
                Request r = requests.get(req.getInt(0));
                if (r == null) {
                    System.err.println("game server: no stand-in for request " + line);
                    continue;
                }
                JSONArray args = new JSONArray();
                for (int i = 1; i < req.length(); i++) {
                    args.put(req.get(i));
                }
                synchronized (this) {
                    r.handle(c, args);
                }
            }
        } catch (IOException e) {
            // the client went away
        } catch (JSONException e) {
            System.err.println("game server: " + e);
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                // closed anyway
            }
        }
    }

    /** One client's connection. */
    public class Connection {
        private final OutputStream out;

        Connection(OutputStream out) {
            this.out = out;
        }

        void send(JSONArray line) {
            try {
                out.write((line.toString() + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                System.err.println("game server: send failed: " + e);
            }
        }

        /** Sends [id, payload...]. */
        public void reply(int id, Object... payload) {
            JSONArray line = new JSONArray().put(id);
            for (Object p : payload) {
                line.put(p);
            }
            send(line);
        }

        /**
         * Writes the changed model values into the state and pushes them: delta holds, for each
         * model key, the object of its changed fields.
         */
        public void push(JSONObject delta) throws JSONException {
            JSONObject model = model();
            Iterator<String> keys = delta.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject part = delta.getJSONObject(key);
                Iterator<String> fields = part.keys();
                while (fields.hasNext()) {
                    String f = fields.next();
                    model.getJSONObject(key).put(f, part.get(f));
                }
            }
            send(new JSONArray().put(MODEL_UPDATE).put(delta));
        }
    }
}
