package stubs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Stand-in game server feature: the tavern (名将酒肆). The state's "wineShop" holds the wines
 * (wa: 青梅酒, 杜康酒, 九酝春), today's searches left and made (rta, tfta: normal, advanced), the
 * refresh time and the player id; prestige and gold are the model's pi.ww and pi.gl, the generals
 * the model's ge (crl: owned, agl: recruited). Evolutions and demotions are read from the client's
 * tables under src/main/assets/common.
 * <ul>
 * <li>8601 -> [18601, 0, {pi, nrt, wa, rta, tfta}]</li>
 * <li>8602 [0 normal | 1 advanced] -> spends 1500 prestige or the day's gold price, pushes pi,
 * replies [18602, 0, doubled, wine, amount] and then 18601: a normal search finds 100 青梅酒, an
 * advanced one 20 杜康酒, every fifth search of a kind twice that. No search left: [18602, 1];
 * prestige or gold short: [18602, 2].</li>
 * <li>8603 [1 | 2] -> 1000 青梅酒 for 20 杜康酒, or 10000 杜康酒 for 1 九酝春: [18603, 0, wine,
 * amount] and 18601; too few: [18603, 1].</li>
 * <li>837 [rawId] -> an owned, unrecruited general becomes its evolution target for the wines of
 * evolution_<rawId>.json: pushes ge.crl, replies [10843, 0] and 18601. Target owned: 2; general
 * recruited or not owned: 3; game step short: 4; wines short: 5.</li>
 * <li>838 [rawId] -> an owned, unrecruited general goes back to the lower general of
 * degeneration_<rawId>.json, giving back 80% (rounded up) of that general's evolution wines:
 * pushes ge.crl, replies [10844, 0] and 18601. Lower general owned: 2; recruited or not owned: 3.</li>
 * </ul>
 */
class WineShop {

    static final int NORMAL_PRESTIGE = 1500;

    static void register(final GameServer server) {
        server.on(8601, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                c.reply(18601, 0, info(server));
            }
        });
        server.on(8602, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                search(server, c, args.getInt(0));
            }
        });
        server.on(8603, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                exchange(server, c, args.getInt(0));
            }
        });
        server.on(837, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                advance(server, c, args.getInt(0));
            }
        });
        server.on(838, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                demote(server, c, args.getInt(0));
            }
        });
    }

    private static JSONObject shop(GameServer server) throws JSONException {
        return server.state().getJSONObject("wineShop");
    }

    private static JSONObject info(GameServer server) throws JSONException {
        return new JSONObject(shop(server).toString());
    }

    /** The gold an advanced search costs as the day's n-th. */
    static int advancedPrice(int n) {
        return n <= 5 ? 20 : n <= 10 ? 50 : n <= 15 ? 100 : n <= 20 ? 150 : n <= 25 ? 200 : 300;
    }

    private static void search(GameServer server, GameServer.Connection c, int kind) throws JSONException {
        JSONArray left = shop(server).getJSONArray("rta");
        JSONArray made = shop(server).getJSONArray("tfta");
        JSONObject pi = server.model().getJSONObject("pi");
        if (left.getInt(kind) < 1) {
            c.reply(18602, 1);
            return;
        }
        String key = kind == 0 ? "ww" : "gl";
        int cost = kind == 0 ? NORMAL_PRESTIGE : advancedPrice(made.getInt(kind) + 1);
        if (pi.getInt(key) < cost) {
            c.reply(18602, 2);
            return;
        }
        left.put(kind, left.getInt(kind) - 1);
        made.put(kind, made.getInt(kind) + 1);
        boolean doubled = made.getInt(kind) % 5 == 0;
        int wine = kind == 0 ? 0 : 1;
        int amount = (kind == 0 ? 100 : 20) * (doubled ? 2 : 1);
        addWine(server, wine, amount);
        c.push(new JSONObject().put("pi", new JSONObject().put(key, pi.getInt(key) - cost)));
        c.reply(18602, 0, doubled, wine, amount);
        c.reply(18601, 0, info(server));
    }

    private static void exchange(GameServer server, GameServer.Connection c, int kind) throws JSONException {
        int from = kind - 1;
        int price = kind == 1 ? 1000 : 10000;
        int amount = kind == 1 ? 20 : 1;
        if (kind < 1 || kind > 2 || wines(server).getInt(from) < price) {
            c.reply(18603, 1);
            return;
        }
        addWine(server, from, -price);
        addWine(server, kind, amount);
        c.reply(18603, 0, kind, amount);
        c.reply(18601, 0, info(server));
    }

    private static void advance(GameServer server, GameServer.Connection c, int rawId) throws JSONException {
        JSONObject evolution = table("general_evolution/evolution_" + rawId);
        int code = evolution == null ? 3 : check(server, rawId, evolution.getInt("target"));
        if (code == 0 && server.model().getJSONObject("pi").optInt("gs") < evolution.getInt("gs")) {
            code = 4;
        }
        JSONArray wine = evolution == null ? null : evolution.getJSONArray("wine");
        for (int i = 0; code == 0 && i < 3; i++) {
            if (wines(server).getInt(i) < wine.getInt(i)) {
                code = 5;
            }
        }
        if (code != 0) {
            c.reply(10843, code);
            return;
        }
        for (int i = 0; i < 3; i++) {
            addWine(server, i, -wine.getInt(i));
        }
        swap(server, c, rawId, evolution.getInt("target"));
        c.reply(10843, 0);
        c.reply(18601, 0, info(server));
    }

    private static void demote(GameServer server, GameServer.Connection c, int rawId) throws JSONException {
        JSONObject drop = table("general_evolution_down/degeneration_" + rawId);
        JSONObject evolution = drop == null ? null : table("general_evolution/evolution_" + drop.getInt("id"));
        int code = evolution == null ? 3 : check(server, rawId, drop.getInt("id"));
        if (code != 0) {
            c.reply(10844, code);
            return;
        }
        JSONArray wine = evolution.getJSONArray("wine");
        for (int i = 0; i < 3; i++) {
            addWine(server, i, (int) Math.ceil(wine.getInt(i) * 0.8f));
        }
        swap(server, c, rawId, drop.getInt("id"));
        c.reply(10844, 0);
        c.reply(18601, 0, info(server));
    }

    /** 0 when rawId is owned and unrecruited and into is not owned yet. */
    private static int check(GameServer server, int rawId, int into) throws JSONException {
        JSONObject ge = server.model().getJSONObject("ge");
        if (indexOf(ge.getJSONArray("crl"), into) >= 0) {
            return 2;
        }
        JSONArray active = ge.getJSONArray("agl");
        for (int i = 0; i < active.length(); i++) {
            if (active.getJSONObject(i).getInt("rid") == rawId) {
                return 3;
            }
        }
        return indexOf(ge.getJSONArray("crl"), rawId) < 0 ? 3 : 0;
    }

    /** Replaces the owned general rawId by into and pushes the new owned list. */
    private static void swap(GameServer server, GameServer.Connection c, int rawId, int into) throws JSONException {
        JSONArray owned = new JSONArray(server.model().getJSONObject("ge").getJSONArray("crl").toString());
        owned.remove(indexOf(owned, rawId));
        owned.put(into);
        c.push(new JSONObject().put("ge", new JSONObject().put("crl", owned)));
    }

    private static int indexOf(JSONArray a, int value) throws JSONException {
        for (int i = 0; i < a.length(); i++) {
            if (a.getInt(i) == value) {
                return i;
            }
        }
        return -1;
    }

    private static JSONArray wines(GameServer server) throws JSONException {
        return shop(server).getJSONArray("wa");
    }

    private static void addWine(GameServer server, int wine, int amount) throws JSONException {
        wines(server).put(wine, wines(server).getInt(wine) + amount);
    }

    /** A table of the client's raw data, or null when there is none for this id. */
    private static JSONObject table(String name) throws JSONException {
        File f = new File("src/main/assets/common/" + name + ".json");
        if (!f.isFile()) {
            return null;
        }
        return new JSONObject(GameServer.clientFile("common/" + name + ".json"));
    }
}
