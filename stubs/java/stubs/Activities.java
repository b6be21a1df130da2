package stubs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

/**
 * Stand-in game server feature: the activity list and the gift requests. The state's "activities"
 * holds the events ({index, name, from, to, extra}), the limited-time gifts (gift models with from
 * and to) and the player's claims; from and to are seconds from the login, when they become
 * server times.
 * <ul>
 * <li>Login: after the model push, -208 [rows of the running events: index, start, stop, name or
 * extra...] and -209 [indexes that flash]; later -221 [[row]] when an event starts and -211
 * [index] when one ends.</li>
 * <li>8501 -> [18501, 0, [gift models]]; 8502 [ati] -> [18502, 0, {rgn}]; 8503 [ati, aet] ->
 * [18503, rc], then the 18502 reply again.</li>
 * <li>5200 -> [15200, 0, {pid, grn, lgt, mlu}] for the custom gift bag ("ud" of the model);
 * 5202 / 5203 [aet] -> [15202 / 15203, rc].</li>
 * </ul>
 * A claim's rc: 0 given (its silver, gold, merit, orders and prestige added to pi), -1 no such gift,
 * 1 level below the gift's, 2 out of its time, 3 claimed today already, 4 all claims used.
 */
class Activities {

    private static Timer timer;

    static void register(final GameServer server) {
        final GameServer.Request login = server.request(1);
        server.on(1, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                JSONObject a = activities(server);
                long now = GameServer.now();
                a.put("base", now);
                a.put("pid", args.optInt(0));
                JSONObject ud = server.model().getJSONObject("ud");
                ud.put("aot", now + a.getLong("udFrom")).put("act", now + a.getLong("udTo"));
                login.handle(c, args);
                sendEvents(server, c, a, now);
            }
        });
        server.on(8501, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                JSONArray gifts = new JSONArray();
                for (int i = 0; i < activities(server).getJSONArray("gifts").length(); i++) {
                    gifts.put(gift(server, i));
                }
                c.reply(18501, 0, gifts);
            }
        });
        server.on(8502, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                replyClaims(server, c, args.getInt(0));
            }
        });
        server.on(8503, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                JSONObject gift = null;
                for (int i = 0; i < activities(server).getJSONArray("gifts").length(); i++) {
                    if (gift(server, i).getInt("ati") == args.getInt(0)) {
                        gift = gift(server, i);
                    }
                }
                if (gift == null || gift.getLong("aet") != args.getLong(1)) {
                    c.reply(18503, -1);
                    return;
                }
                int vip = server.model().getJSONObject("pi").optInt("vl");
                c.reply(18503, claim(server, c, gift, claims(server, "gift" + gift.getInt("ati")),
                        gift.getJSONArray("arl").getJSONArray(vip), gift.getJSONArray("arfl").getJSONArray(vip)));
                replyClaims(server, c, gift.getInt("ati"));
            }
        });
        server.on(5200, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                JSONObject claims = claims(server, "ud");
                c.reply(15200, 0, new JSONObject().put("pid", activities(server).getInt("pid"))
                        .put("grn", claims.getInt("n")).put("lgt", claims.getLong("last")).put("mlu", 0));
            }
        });
        server.on(5202, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                claimBag(server, c, args.getLong(0), false);
            }
        });
        server.on(5203, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                claimBag(server, c, args.getLong(0), true);
            }
        });
    }

    /** 5202: the custom bag of the player's VIP level; 5203: its comeback bag. */
    private static void claimBag(GameServer server, GameServer.Connection c, long aet, boolean comeback)
            throws JSONException {
        JSONObject ud = server.model().getJSONObject("ud");
        int reply = comeback ? 15203 : 15202;
        if (ud.getLong("aet") != aet) {
            c.reply(reply, -1);
            return;
        }
        int row = comeback ? 0 : server.model().getJSONObject("pi").optInt("vl");
        c.reply(reply, claim(server, c, ud, claims(server, "ud"), ud.getJSONArray(comeback ? "cbr" : "arl")
                .getJSONArray(row), ud.getJSONArray(comeback ? "cbrfl" : "arfl").getJSONArray(row)));
    }


    private static JSONObject activities(GameServer server) throws JSONException {
        return server.state().getJSONObject("activities");
    }

    /** The player's claims of a gift: {n, last}. */
    private static JSONObject claims(GameServer server, String key) throws JSONException {
        JSONObject all = activities(server).getJSONObject("claims");
        if (!all.has(key)) {
            all.put(key, new JSONObject().put("n", 0).put("last", 0));
        }
        return all.getJSONObject(key);
    }

    /** Gift i as the client reads it: its times made server times. */
    private static JSONObject gift(GameServer server, int i) throws JSONException {
        JSONObject a = activities(server);
        JSONObject g = new JSONObject(a.getJSONArray("gifts").getJSONObject(i).toString());
        g.put("aot", a.getLong("base") + g.getLong("from")).put("act", a.getLong("base") + g.getLong("to"));
        g.remove("from");
        g.remove("to");
        return g;
    }

    private static void replyClaims(GameServer server, GameServer.Connection c, int ati) throws JSONException {
        c.reply(18502, 0, new JSONObject().put("rgn", claims(server, "gift" + ati).getInt("n")));
    }

    private static long day(long time) {
        return (time * 1000 + TimeZone.getDefault().getOffset(time * 1000)) / (24 * 3600 * 1000L);
    }

    /** Checks and gives one claim of a gift (aot, act, rll, grnm) with the reward row. */
    private static int claim(GameServer server, GameServer.Connection c, JSONObject gift, JSONObject claims,
            JSONArray rewards, JSONArray multiply) throws JSONException {
        JSONObject pi = server.model().getJSONObject("pi");
        long now = GameServer.now();
        if (pi.getInt("lv") < gift.getInt("rll")) {
            return 1;
        }
        if (now < gift.getLong("aot") || now > gift.getLong("act")) {
            return 2;
        }
        if (claims.getInt("n") >= gift.getInt("grnm")) {
            return 4;
        }
        if (day(claims.getLong("last")) == day(now)) {
            return 3;
        }
        claims.put("n", claims.getInt("n") + 1).put("last", now);
        String[] keys = { null, null, null, "sv", "gl", "jg", "jl", "ww" };
        JSONObject delta = new JSONObject();
        for (int i = 0; i < rewards.length(); i++) {
            JSONArray r = rewards.getJSONArray(i);
            if (r.getInt(0) < keys.length && keys[r.getInt(0)] != null) {
                String key = keys[r.getInt(0)];
                int amount = r.getInt(1) * (multiply.getBoolean(i) ? pi.getInt("lv") : 1);
                delta.put(key, delta.optInt(key, pi.optInt(key)) + amount);
            }
        }
        c.push(new JSONObject().put("pi", delta));
        return 0;
    }

    /** The running events, which flash, and a timer for those that start or end later. */
    private static void sendEvents(final GameServer server, final GameServer.Connection c, JSONObject a, long now)
            throws JSONException {
        JSONArray events = a.getJSONArray("events");
        JSONArray rows = new JSONArray();
        JSONArray flash = new JSONArray();
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer("activities", true);
        for (int i = 0; i < events.length(); i++) {
            JSONObject e = events.getJSONObject(i);
            final int index = e.getInt("index");
            final JSONArray row = new JSONArray().put(index).put(now + e.getLong("from")).put(now + e.getLong("to"));
            JSONArray extra = e.optJSONArray("extra");
            if (extra != null) {
                for (int k = 0; k < extra.length(); k++) {
                    row.put(now + extra.getLong(k));
                }
            } else {
                row.put(e.getString("name"));
            }
            if (e.getLong("from") <= 0 && e.getLong("to") > 0) {
                rows.put(row);
                if (e.optBoolean("flash")) {
                    flash.put(index);
                }
            } else if (e.getLong("from") > 0) {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (server) {
                            c.reply(-221, new JSONArray().put(row));
                        }
                    }
                }, e.getLong("from") * 1000);
            }
            if (e.getLong("to") > 0) {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (server) {
                            c.reply(-211, index);
                        }
                    }
                }, e.getLong("to") * 1000);
            }
        }
        c.send(prepend(-208, rows));
        c.send(prepend(-209, flash));
    }

    private static JSONArray prepend(int id, JSONArray items) throws JSONException {
        JSONArray line = new JSONArray().put(id);
        for (int i = 0; i < items.length(); i++) {
            line.put(items.get(i));
        }
        return line;
    }
}
