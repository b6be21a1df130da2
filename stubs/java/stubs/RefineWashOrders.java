package stubs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;

/**
 * Stand-in game server features: war-defend refine (炼魂), the freedom formation's deputy
 * attribute wash (副属性洗炼) and the legion warpath city's military orders (军令).
 * <ul>
 * <li>3707 -> pushes grmd, [13707, 0]; 1727 -> [11727, 0, {feat}] (legion merit, resouce.feat).</li>
 * <li>3709 [kind 1 merit | 2 gold, item 6..8, 0 once | 1 ten | 2 all] -> refines, up to the top
 * level, pushes grmd and the spent resource, [13709, 0, crit, kind, item, exp] (a merit refine
 * then the 11727 reply); merit short 1, gold short 2, no refine left or the item full 3.</li>
 * <li>8201 -> [18201, 0, freedp]; 8203 [type] activates an attribute (1 formation level too low,
 * 2 gold short, 3 the first one opened, 4 activated); 8204 [type, gold 0|1, ten 0|1] washes it
 * (1 not open, 2 stones short, 3 gold short, 4 at the cap, 5 failed; ten gives [status, value]
 * rows). Both push freedp and the spent resource, then 18201 again (the screen re-reads nothing).</li>
 * <li>403 [0 one | 1 ten] buys orders (VIP 4, the day's limit and prices of the VIP table),
 * pushes pi, [10401, code]; 400 refills empty orders each half hour; 404 clears the orders'
 * cool-down for a gold a minute; 1731 -> [11731, 0, the legion's crops].</li>
 * </ul>
 */
class RefineWashOrders {

    /** 高级炼魂 gold by tier of 10; 低级炼魂 legion merit. */
    static final int[] GOLD_PRICES = { 40, 70, 100, 130 };
    static final int MERIT_PRICE = 200;
    static final int GOLD_TIMES = 40, MERIT_TIMES = 30, EXP_PER_LEVEL = 100, MAX_LEVEL = 10;
    /** The order purchases allowed a day by VIP level, and their price by tier of 5. */
    static final int[] ORDER_LIMITS = { 0, 0, 0, 0, 20, 30, 40, 50, 60, 80, 100 };
    static final int[] ORDER_PRICES = { 2, 4, 6, 8, 10, 12, 16, 20, 25, 30, 40, 50, 60, 80, 100, 120, 150, 200, 250, 300 };
    static final int WASH_GOLD = 50, WASH_STONES = 5, WASH_CAP = 1000, ACTIVATE_GOLD = 100;
    private static final Random random = new Random();

    static void register(final GameServer server) {
        final GameServer.Request login = server.request(1);
        server.on(1, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                int cdLeft = server.state().getJSONObject("orders").getInt("cdAtLogin");
                if (cdLeft > 0) {
                    server.model().getJSONObject("cd").put("jl", new JSONObject().put("ft", GameServer.now() + cdLeft).put("il", true));
                }
                login.handle(c, args);
            }
        });
        server.on(3707, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                c.push(new JSONObject().put("grmd", server.model().getJSONObject("grmd")));
                c.reply(13707, 0);
            }
        });
        server.on(1727, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                c.reply(11727, 0, new JSONObject().put("feat", server.model().getJSONObject("resouce").getInt("feat")));
            }
        });
        server.on(3709, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                refine(server, c, args.getInt(0), args.getInt(1), args.getInt(2));
            }
        });
        server.on(8201, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                c.reply(18201, 0, server.model().getJSONObject("freedp"));
            }
        });
        server.on(8203, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                activate(server, c, args.getInt(0));
            }
        });
        server.on(8204, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                wash(server, c, args.getInt(0), args.getInt(1) == 1, args.getInt(2) == 1);
            }
        });
        server.on(403, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                c.reply(10401, buyOrders(server, c, args.getInt(0) == 1 ? 10 : 1));
            }
        });
        server.on(400, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                refillOrders(server, c);
            }
        });
        server.on(404, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                c.reply(10404, clearOrdersCd(server, c));
            }
        });
        server.on(1731, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                c.reply(11731, 0, server.state().getJSONObject("orders").getJSONArray("legionCrops"));
            }
        });
    }


    private static int goldPrice(int used) {
        return GOLD_PRICES[Math.min(used / 10, GOLD_PRICES.length - 1)];
    }

    private static void refine(GameServer server, GameServer.Connection c, int kind, int itemId, int mode)
            throws JSONException {
        JSONObject grmd = server.model().getJSONObject("grmd");
        JSONObject pi = server.model().getJSONObject("pi");
        JSONObject res = server.model().getJSONObject("resouce");
        boolean gold = kind == 2;
        String usedKey = gold ? "zsun" : "zlun";
        int used = grmd.getInt(usedKey);
        int left = (gold ? GOLD_TIMES : MERIT_TIMES) - used;
        JSONArray sc = grmd.getJSONArray("sc");
        JSONObject item = sc.getJSONObject(itemId);
        int have = gold ? pi.getInt("gl") : res.getInt("feat");
        if (left <= 0 || item.getInt("lv") >= MAX_LEVEL || (mode == 1 && left < 10)) {
            c.reply(13709, 3);
            return;
        }
        int n = 0;
        int cost = 0;
        int wanted = mode == 0 ? 1 : mode == 1 ? 10 : left;
        int crit = 0;
        int exp = 0;
        int lv = item.getInt("lv");
        int ex = item.getInt("ex");
        // each refine is paid and rolled in turn, none past the top level
        while (n < wanted && lv < MAX_LEVEL) {
            int price = gold ? goldPrice(used + n) : MERIT_PRICE;
            if (cost + price > have) {
                break;
            }
            cost += price;
            n++;
            int roll = random.nextInt(20);
            crit = roll == 0 ? 2 : roll < 4 ? 1 : 0;
            int got = (gold ? 30 : 10) * (crit == 2 ? 5 : crit == 1 ? 2 : 1);
            exp += got;
            ex += got;
            while (ex >= EXP_PER_LEVEL && lv < MAX_LEVEL) {
                ex -= EXP_PER_LEVEL;
                lv++;
            }
        }
        if (n == 0 || (mode != 2 && n < wanted && lv < MAX_LEVEL)) {
            c.reply(13709, gold ? 2 : 1);
            return;
        }
        sc.put(itemId, new JSONObject().put("lv", lv).put("ex", lv == MAX_LEVEL ? 0 : ex));
        JSONObject delta = new JSONObject().put("grmd", new JSONObject().put("sc", sc).put(usedKey, used + n));
        if (gold) {
            delta.put("pi", new JSONObject().put("gl", have - cost));
        } else {
            delta.put("resouce", new JSONObject().put("feat", have - cost));
        }
        c.push(delta);
        c.reply(13709, 0, crit, kind, itemId, exp);
        if (!gold) {
            c.reply(11727, 0, new JSONObject().put("feat", have - cost));
        }
    }

    private static boolean isOpen(JSONObject freedp, int type) throws JSONException {
        JSONArray open = freedp.getJSONArray("aal");
        for (int i = 0; i < open.length(); i++) {
            if (open.getInt(i) == type) {
                return true;
            }
        }
        return false;
    }

    private static void activate(GameServer server, GameServer.Connection c, int type) throws JSONException {
        JSONObject freedp = server.model().getJSONObject("freedp");
        JSONObject record = server.state().getJSONObject("freedom");
        JSONObject pi = server.model().getJSONObject("pi");
        JSONObject delta = new JSONObject();
        int result = 4;
        if (!isOpen(freedp, type)) {
            if (record.getInt("formationLevel") < record.getJSONArray("openLevels").getInt(type)) {
                c.reply(18203, 1);
                return;
            }
            if (pi.getInt("gl") < ACTIVATE_GOLD) {
                c.reply(18203, 2);
                return;
            }
            result = freedp.getJSONArray("aal").length() == 0 ? 3 : 4;
            JSONArray open = freedp.getJSONArray("aal");
            open.put(type);
            delta.put("freedp", new JSONObject().put("aal", open));
            delta.put("pi", new JSONObject().put("gl", pi.getInt("gl") - ACTIVATE_GOLD));
            c.push(delta);
        }
        c.reply(18203, result);
        c.reply(18201, 0, freedp);
    }

    private static void wash(GameServer server, GameServer.Connection c, int type, boolean gold, boolean ten)
            throws JSONException {
        JSONObject freedp = server.model().getJSONObject("freedp");
        JSONObject pi = server.model().getJSONObject("pi");
        JSONObject res = server.model().getJSONObject("resouce");
        if (!isOpen(freedp, type)) {
            c.reply(18204, 1);
            return;
        }
        JSONArray values = freedp.getJSONArray("aaa");
        int value = values.getInt(type);
        int have = gold ? pi.getInt("gl") : res.getInt("lnm");
        int price = gold ? WASH_GOLD : WASH_STONES;
        if (value >= WASH_CAP) {
            c.reply(18204, 4);
            return;
        }
        if (have < price) {
            c.reply(18204, gold ? 3 : 2);
            return;
        }
        JSONArray rows = new JSONArray();
        boolean succeeded = false;
        for (int i = 0; i < (ten ? 10 : 1); i++) {
            if (value >= WASH_CAP) {
                rows.put(new JSONArray().put(2).put(value));
                break;
            }
            if (have < price) {
                rows.put(new JSONArray().put(gold ? 4 : 3).put(value));
                break;
            }
            have -= price;
            boolean success = random.nextBoolean();
            if (success) {
                value = Math.min(WASH_CAP, value + 10 + random.nextInt(41));
                succeeded = true;
            }
            rows.put(new JSONArray().put(success ? 1 : 0).put(value));
        }
        values.put(type, value);
        JSONObject delta = new JSONObject().put("freedp", new JSONObject().put("aaa", values));
        if (gold) {
            delta.put("pi", new JSONObject().put("gl", have));
        } else {
            delta.put("resouce", new JSONObject().put("lnm", have));
        }
        c.push(delta);
        if (ten) {
            c.reply(18204, 0, rows);
        } else {
            c.reply(18204, succeeded ? 0 : 5);
        }
        c.reply(18201, 0, freedp);
    }

    private static int buyOrders(GameServer server, GameServer.Connection c, int n) throws JSONException {
        JSONObject pi = server.model().getJSONObject("pi");
        int vip = pi.getInt("vl");
        int bought = pi.getInt("tbj");
        int orders = pi.getInt("jl");
        if (vip < 4 || vip >= ORDER_LIMITS.length || ORDER_LIMITS[vip] - bought < n) {
            return 3;
        }
        if (orders >= (n == 10 ? 40 : 50)) {
            return 4;
        }
        int cost = 0;
        for (int i = 0; i < n; i++) {
            cost += ORDER_PRICES[Math.min((bought + i) / 5, ORDER_PRICES.length - 1)];
        }
        if (pi.getInt("gl") < cost) {
            return 2;
        }
        c.push(new JSONObject().put("pi", new JSONObject().put("jl", orders + n).put("tbj", bought + n)
                .put("gl", pi.getInt("gl") - cost)));
        return 0;
    }

    /** Empty orders come back 5 at each half hour passed since they ran out. */
    private static void refillOrders(GameServer server, GameServer.Connection c) throws JSONException {
        JSONObject pi = server.model().getJSONObject("pi");
        JSONObject record = server.state().getJSONObject("orders");
        if (pi.getInt("jl") > 0) {
            return;
        }
        long emptySince = record.optLong("emptySince", 0);
        if (emptySince == 0) {
            record.put("emptySince", GameServer.now());
            return;
        }
        long halfHours = (GameServer.now() - emptySince) / 1800;
        if (halfHours > 0) {
            record.remove("emptySince");
            c.push(new JSONObject().put("pi", new JSONObject().put("jl", (int) (5 * halfHours))));
        }
    }

    private static int clearOrdersCd(GameServer server, GameServer.Connection c) throws JSONException {
        JSONObject cd = server.model().getJSONObject("cd").getJSONObject("jl");
        JSONObject pi = server.model().getJSONObject("pi");
        long left = cd.getLong("ft") - GameServer.now();
        if (!cd.getBoolean("il") || left <= 0) {
            return 2;
        }
        int price = (int) (left / 60 + 1);
        if (pi.getInt("gl") < price) {
            return 1;
        }
        c.push(new JSONObject().put("pi", new JSONObject().put("gl", pi.getInt("gl") - price))
                .put("cd", new JSONObject().put("jl", new JSONObject().put("ft", 0).put("il", false))));
        return 0;
    }
}
