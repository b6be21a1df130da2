package stubs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in game server feature: cross-server donation (岱宗封禅). The state's "spanNetDonate" holds
 * the activity's times in seconds from the login (start, donateEnd, end), the 封禅台 level and
 * building value (ftl, cbv), the player's donation points and 岱币 (pdv, pdcn), today's donations
 * by resource type (hdl, of the day "day"), whether the rank reward was taken (claimed), the
 * player's id, name and server, and the other servers' players [id, name, server, points]. The
 * tables are the client's common/net_donate_system files.
 * <ul>
 * <li>8902 -> [18902, 0, [{pdv, player_id, hdl}, {ftl, cbv, sbv}, {pdcn}, {drp}]]; drp -1 unranked</li>
 * <li>8901 [type, tier 1|2|3 (x1, x10, x100), server name] -> spends the resource, adds points, 岱币
 * and building value (the level rises past each level's exp), [18901, 0], then pushes the 18902
 * reply. Refusals: 4 war progress below 17000 (山越), 1 outside the donation time, 3 the day's
 * VIP count used up, 2 too little of the resource.</li>
 * <li>8903 [first] -> [18903, 0, rows around the player]; 8904 -> [18904, 0, top 10 rows]; a row is
 * {player_id, pdv, drp, dsn, dpn}</li>
 * <li>8905 -> the rank's rewards times the level's effect: [18905, 0, [[type, amount],..]]; 1 before
 * the donation time is over, 2 unranked or after the end, 3 taken already; a claim pushes the 18902
 * reply</li>
 * <li>8906 [shop id] -> [18906, 0, {pdcn}] and the goods pushed; -1 for an unknown id or too few
 * 岱币</li>
 * </ul>
 */
class SpanNetDonate {

    static void register(final GameServer server) {
        server.on(8902, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                c.reply(18902, 0, info(server));
            }
        });
        server.on(8901, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                donate(server, c, args.getInt(0), args.getInt(1), args.optString(2));
            }
        });
        server.on(8903, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                JSONArray rows = ranking(server);
                int me = Math.max(0, drp(server) == -1 ? rows.length() - 1 : drp(server) - 1);
                JSONArray near = new JSONArray();
                for (int i = Math.max(0, me - 5); i < Math.min(rows.length(), me + 6); i++) {
                    near.put(rows.get(i));
                }
                c.reply(18903, 0, near);
            }
        });
        server.on(8904, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                JSONArray rows = ranking(server);
                JSONArray top = new JSONArray();
                for (int i = 0; i < Math.min(10, rows.length()); i++) {
                    top.put(rows.get(i));
                }
                c.reply(18904, 0, top);
            }
        });
        server.on(8905, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                claim(server, c);
            }
        });
        server.on(8906, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                exchange(server, c, args.getInt(0));
            }
        });
    }

    private static JSONObject record(GameServer server) throws JSONException {
        JSONObject d = server.state().getJSONObject("spanNetDonate");
        long day = GameServer.now() / 86400;
        if (d.getLong("day") != day) {
            d.put("day", day);
            d.put("hdl", new JSONObject());
        }
        return d;
    }

    /** The activity's time in server seconds: "start", "donateEnd" or "end". */
    static long time(GameServer server, String which) throws JSONException {
        return server.model().getJSONObject("gi").getLong("st") + record(server).getLong(which);
    }


    static JSONArray table(String name) throws JSONException {
        return new JSONArray(GameServer.clientFile("common/net_donate_system/" + name + ".json"));
    }

    private static JSONArray info(GameServer server) throws JSONException {
        JSONObject d = record(server);
        JSONArray hdl = new JSONArray();
        JSONObject used = d.getJSONObject("hdl");
        for (Iterator<String> types = used.keys(); types.hasNext();) {
            String type = types.next();
            hdl.put(new JSONArray().put(Integer.parseInt(type)).put(used.getInt(type)));
        }
        return new JSONArray()
                .put(new JSONObject().put("pdv", d.getInt("pdv")).put("player_id", d.getInt("playerId")).put("hdl", hdl))
                .put(new JSONObject().put("ftl", d.getInt("ftl")).put("cbv", d.getLong("cbv"))
                        .put("sbv", table("donate_exp").getJSONObject(d.getInt("ftl")).getLong("exp")))
                .put(new JSONObject().put("pdcn", d.getInt("pdcn")))
                .put(new JSONObject().put("drp", drp(server)));
    }

    /** Every player with points, best first, as the client's rows. */
    private static JSONArray ranking(GameServer server) throws JSONException {
        JSONObject d = record(server);
        List<JSONObject> all = new ArrayList<JSONObject>();
        JSONArray others = d.getJSONArray("others");
        for (int i = 0; i < others.length(); i++) {
            JSONArray o = others.getJSONArray(i);
            all.add(row(o.getInt(0), o.getString(1), o.getString(2), o.getInt(3)));
        }
        if (d.getInt("pdv") > 0) {
            all.add(row(d.getInt("playerId"), d.getString("name"), d.getString("server"), d.getInt("pdv")));
        }
        Collections.sort(all, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.optInt("pdv") - a.optInt("pdv");
            }
        });
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.size(); i++) {
            rows.put(all.get(i).put("drp", i + 1));
        }
        return rows;
    }

    private static JSONObject row(int id, String name, String serverName, int pdv) throws JSONException {
        return new JSONObject().put("player_id", id).put("pdv", pdv).put("dsn", serverName).put("dpn", name);
    }

    private static int drp(GameServer server) throws JSONException {
        JSONArray rows = ranking(server);
        int me = record(server).getInt("playerId");
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getInt("player_id") == me) {
                return i + 1;
            }
        }
        return -1;
    }

    private static void donate(GameServer server, GameServer.Connection c, int type, int tier, String serverName)
            throws JSONException {
        JSONObject d = record(server);
        JSONObject pi = server.model().getJSONObject("pi");
        int times = tier == 3 ? 100 : tier == 2 ? 10 : 1;
        JSONArray res = null;
        JSONArray resources = table("donate_resource");
        for (int i = 0; i < resources.length(); i++) {
            if (resources.getJSONArray(i).getInt(0) == type && resources.getJSONArray(i).getInt(1) > 0) {
                res = resources.getJSONArray(i);
            }
        }
        String[] field = field(type);
        if (res == null || field == null || tier < 1 || tier > 3) {
            c.reply(18901, -1);
            return;
        }
        int used = d.getJSONObject("hdl").optInt(String.valueOf(type));
        int owned = server.model().getJSONObject(field[0]).getInt(field[1]);
        if (pi.getInt("wpr") < 17000) {
            c.reply(18901, 4);
        } else if (GameServer.now() < time(server, "start") || GameServer.now() >= time(server, "donateEnd")) {
            c.reply(18901, 1);
        } else if (used + times > table("donate_resource_vip_limit").getJSONArray(type).getInt(pi.getInt("vl"))) {
            c.reply(18901, 3);
        } else if (owned < res.getInt(1) * times) {
            c.reply(18901, 2);
        } else {
            int points = res.getInt(2) * times;
            d.getJSONObject("hdl").put(String.valueOf(type), used + times);
            d.put("pdv", d.getInt("pdv") + points).put("pdcn", d.getInt("pdcn") + points)
                    .put("cbv", d.getLong("cbv") + points).put("server", serverName);
            JSONArray exp = table("donate_exp");
            while (d.getInt("ftl") < exp.length() - 1 && d.getLong("cbv") >= exp.getJSONObject(d.getInt("ftl")).getLong("exp")) {
                d.put("ftl", d.getInt("ftl") + 1);
            }
            c.push(new JSONObject().put(field[0], new JSONObject().put(field[1], owned - res.getInt(1) * times)));
            c.reply(18901, 0);
            c.reply(18902, 0, info(server));
        }
    }

    /** The model key and field that hold a resource type, or null where the player has none. */
    private static String[] field(int type) {
        switch (type) {
            case 3: return new String[] { "pi", "sv" };
            case 4: return new String[] { "pi", "gl" };
            case 5: return new String[] { "pi", "jg" };
            case 7: return new String[] { "pi", "ww" };
            case 14: return new String[] { "resouce", "bs" };
            case 15: return new String[] { "resouce", "ps" };
            default: return null;
        }
    }

    /** Gives the goods: 岱币 to the record, the rest pushed into the model. */
    private static void give(GameServer server, GameServer.Connection c, int type, int amount) throws JSONException {
        String[] field = field(type);
        if (type == 36) {
            JSONObject d = record(server);
            d.put("pdcn", d.getInt("pdcn") + amount);
        } else if (field != null) {
            int owned = server.model().getJSONObject(field[0]).getInt(field[1]);
            c.push(new JSONObject().put(field[0], new JSONObject().put(field[1], owned + amount)));
        }
    }

    private static void claim(GameServer server, GameServer.Connection c) throws JSONException {
        JSONObject d = record(server);
        int rank = drp(server);
        if (GameServer.now() < time(server, "donateEnd")) {
            c.reply(18905, 1);
        } else if (d.getBoolean("claimed")) {
            c.reply(18905, 3);
        } else if (rank == -1 || GameServer.now() >= time(server, "end")) {
            c.reply(18905, 2);
        } else {
            JSONArray ranks = table("donate_rank");
            JSONArray slots = ranks.getJSONArray(Math.min(rank, ranks.length()) - 1);
            double effect = table("donate_exp").getJSONObject(d.getInt("ftl")).getDouble("effect");
            JSONArray got = new JSONArray();
            for (int i = 0; i < slots.length(); i++) {
                int type = slots.getJSONArray(i).getInt(0);
                int amount = (int) (slots.getJSONArray(i).getInt(1) * effect);
                give(server, c, type, amount);
                got.put(new JSONArray().put(type).put(amount));
            }
            d.put("claimed", true);
            c.reply(18905, 0, got);
            c.reply(18902, 0, info(server));
        }
    }

    private static void exchange(GameServer server, GameServer.Connection c, int id) throws JSONException {
        JSONObject d = record(server);
        JSONArray shop = table("donate_shoplist");
        for (int i = 0; i < shop.length(); i++) {
            JSONObject item = shop.getJSONObject(i);
            if (item.getInt("id") == id && d.getInt("pdcn") >= item.getInt("exploit_number")) {
                d.put("pdcn", d.getInt("pdcn") - item.getInt("exploit_number"));
                give(server, c, item.getJSONArray("rewardType").getInt(0), item.getJSONArray("rewardType").getInt(1));
                c.reply(18906, 0, new JSONObject().put("pdcn", d.getInt("pdcn")));
                return;
            }
        }
        c.reply(18906, -1);
    }
}
