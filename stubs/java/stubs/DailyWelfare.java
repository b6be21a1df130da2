package stubs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;

/**
 * Stand-in game server feature: the daily login welfare and the prayer wheel (祈福). The state's
 * "dailyWelfare" is the client's model "dwmd" (ln login days, og old gift got, np and cy the got
 * lists of the new-player and cycle tables: an empty item is unclaimed); "wheel" holds today's
 * prayers left (ct), the conversion (ic) and the upgrade (iu). The reward tables are the client's
 * own, read from src/main/assets (common/login_gift, common/wheel).
 * <ul>
 * <li>5700 -> pushes dwmd, [15700, 0]</li>
 * <li>5701 [day] -> claims that day of the shown table (the cycle one once og is set or the
 * new-player one is all claimed): counts are per level, so given times the level; the given items
 * go to the got list and silver, gold, merit, orders and prestige to pi; pushes both, then
 * [15701, 0, items]. Claimed already: [15701, 1]; day not reached: [15701, 2]. When the whole
 * cycle is claimed and its days reached, the next round starts.</li>
 * <li>3400 -> [13400, 0, {ct, ic, iu}]</li>
 * <li>3401 -> a prayer: a random slot of the wheel, a critical one (1 in 5) doubled, credited to
 * pi: [13401, 0, slot, amount, critical], then 13400. No prayer left: [13401, 1].</li>
 * <li>3402 -> upgrades the wheel once: [13402, 0]; again: [13402, 1].</li>
 * <li>3403 -> switches the reward kind, from level 106 and game step 16000: [13403, 0]; else
 * [13403, 1].</li>
 * </ul>
 */
class DailyWelfare {

    /** pi's key of each counted reward type 3..7: silver, gold, merit, orders, prestige. */
    private static final String[] PI_KEYS = { "sv", "gl", "jg", "jl", "ww" };
    private static final Random random = new Random();

    static void register(final GameServer server) {
        server.on(5700, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                pushWelfare(server, c);
                c.reply(15700, 0);
            }
        });
        server.on(5701, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                claim(server, c, args.getInt(0));
            }
        });
        server.on(3400, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                c.reply(13400, 0, wheel(server));
            }
        });
        server.on(3401, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                pray(server, c);
            }
        });
        server.on(3402, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                JSONObject wheel = server.state().getJSONObject("wheel");
                boolean done = wheel.getInt("iu") != 0;
                wheel.put("iu", 1);
                c.reply(13402, done ? 1 : 0);
            }
        });
        server.on(3403, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                JSONObject pi = server.model().getJSONObject("pi");
                JSONObject wheel = server.state().getJSONObject("wheel");
                if (pi.getInt("lv") < 106 || pi.optInt("gs") < 16000) {
                    c.reply(13403, 1);
                    return;
                }
                wheel.put("ic", 1 - wheel.getInt("ic"));
                c.reply(13403, 0);
            }
        });
    }

    private static String asset(String path) {
        return GameServer.clientFile(path);
    }

    private static JSONObject wheel(GameServer server) throws JSONException {
        return new JSONObject(server.state().getJSONObject("wheel").toString());
    }

    private static void pushWelfare(GameServer server, GameServer.Connection c) throws JSONException {
        JSONObject dwmd = new JSONObject(server.state().getJSONObject("dailyWelfare").toString());
        c.send(new JSONArray().put(GameServer.MODEL_UPDATE).put(new JSONObject().put("dwmd", dwmd)));
    }

    private static boolean allClaimed(JSONArray got) throws JSONException {
        for (int i = 0; i < got.length(); i++) {
            for (int j = 0; j < got.getJSONArray(i).length(); j++) {
                if (got.getJSONArray(i).getJSONArray(j).length() == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Adds amount to the pi field of a counted type; other types are not kept here. */
    private static void credit(JSONObject pi, JSONObject piDelta, int type, int amount) throws JSONException {
        if (type >= 3 && type <= 7) {
            String key = PI_KEYS[type - 3];
            int now = piDelta.has(key) ? piDelta.getInt(key) : pi.getInt(key);
            piDelta.put(key, now + amount);
        }
    }

    private static void claim(GameServer server, GameServer.Connection c, int day) throws JSONException {
        JSONObject welfare = server.state().getJSONObject("dailyWelfare");
        boolean cycle = welfare.getBoolean("og") || allClaimed(welfare.getJSONArray("np"));
        JSONArray got = welfare.getJSONArray(cycle ? "cy" : "np");
        JSONObject table = new JSONObject(asset(cycle ? "common/login_gift/login_gift_cycle_reward.json"
                : "common/login_gift/login_gift_new_player_reward.json"));
        JSONArray loginNumber = table.getJSONArray("loginNumber");
        if (day < 0 || day >= got.length() || welfare.getInt("ln") < loginNumber.getInt(day)) {
            c.reply(15701, 2);
            return;
        }
        if (got.getJSONArray(day).getJSONArray(0).length() != 0) {
            c.reply(15701, 1);
            return;
        }
        JSONObject pi = server.model().getJSONObject("pi");
        JSONObject piDelta = new JSONObject();
        JSONArray given = new JSONArray();
        JSONArray items = table.getJSONArray("rewards").getJSONArray(day);
        for (int i = 0; i < items.length(); i++) {
            JSONArray item = new JSONArray(items.getJSONArray(i).toString());
            int type = item.getInt(0);
            if (type != 1 && type != 2 && type != 9 && type != 10) {
                item.put(1, item.getInt(1) * pi.getInt("lv"));
                credit(pi, piDelta, type, item.getInt(1));
            }
            given.put(item);
        }
        got.put(day, given);
        int last = loginNumber.getInt(loginNumber.length() - 1);
        if (cycle && allClaimed(got) && welfare.getInt("ln") >= last) {
            for (int i = 0; i < got.length(); i++) {
                JSONArray empty = new JSONArray();
                for (int j = 0; j < got.getJSONArray(i).length(); j++) {
                    empty.put(new JSONArray());
                }
                got.put(i, empty);
            }
            welfare.put("ln", welfare.getInt("ln") - last);
        }
        if (piDelta.length() > 0) {
            c.push(new JSONObject().put("pi", piDelta));
        }
        pushWelfare(server, c);
        c.reply(15701, 0, given);
    }

    private static void pray(GameServer server, GameServer.Connection c) throws JSONException {
        JSONObject wheel = server.state().getJSONObject("wheel");
        int left = wheel.getInt("ct");
        if (left <= 0) {
            c.reply(13401, 1);
            return;
        }
        JSONArray slots = new JSONArray(asset("common/wheel/wheel_reward_list.json"))
                .getJSONArray(wheel.getInt("ic")).getJSONArray(wheel.getInt("iu"));
        int index = random.nextInt(slots.length());
        boolean critical = random.nextInt(5) == 0;
        int type = slots.getJSONArray(index).getInt(0);
        int amount = slots.getJSONArray(index).getInt(1) * (critical ? 2 : 1);
        wheel.put("ct", left - 1);
        JSONObject pi = server.model().getJSONObject("pi");
        JSONObject piDelta = new JSONObject();
        credit(pi, piDelta, type, amount);
        c.push(new JSONObject().put("pi", piDelta));
        c.reply(13401, 0, index, amount, critical);
        c.reply(13400, 0, wheel(server));
    }
}
