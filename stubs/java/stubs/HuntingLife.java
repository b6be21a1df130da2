package stubs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;

/**
 * Stand-in game server feature: quick life hunting (快速猎命). The state's "huntingLife" holds
 * today's remaining military-merit and gold hunts (jctn, gctn; 10 gold hunts a day).
 * <ul>
 * <li>6100 -> [16100, 0, {jctn, gctn}]</li>
 * <li>6106 [currency 0 merit | 1 gold, mode 0 up to 5 | 1 all] -> spends, counts down, pushes
 * pi and resouce, replies [16106, 0, blue, purple], then pushes 16100 again (the screen re-reads
 * nothing). No hunt left gives [16106, 1]; too little merit or gold gives [16106, 2].</li>
 * </ul>
 * A merit hunt costs 30000 merit and yields 90 blue and 3-4 purple souls; a gold hunt costs the
 * day's next price in gold and 20000 merit and yields 90 blue and 4 purple.
 */
class HuntingLife {

    static final int[] GOLD_PRICES = { 50, 50, 100, 100, 100, 200, 200, 200, 200, 200 };
    private static final Random random = new Random();

    static void register(final GameServer server) {
        server.on(6100, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                c.reply(16100, 0, counts(server));
            }
        });
        server.on(6106, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                hunt(server, c, args.getInt(0) == 1, args.getInt(1) == 1);
            }
        });
    }

    private static JSONObject counts(GameServer server) throws JSONException {
        return new JSONObject(server.state().getJSONObject("huntingLife").toString());
    }

    private static void hunt(GameServer server, GameServer.Connection c, boolean gold, boolean all)
            throws JSONException {
        JSONObject hunting = server.state().getJSONObject("huntingLife");
        JSONObject pi = server.model().getJSONObject("pi");
        JSONObject res = server.model().getJSONObject("resouce");
        String countKey = gold ? "gctn" : "jctn";
        int left = hunting.getInt(countKey);
        int n = all ? left : Math.min(5, left);
        if (n <= 0) {
            c.reply(16106, 1);
            return;
        }
        int merit = (gold ? 20000 : 30000) * n;
        int goldCost = 0;
        if (gold) {
            for (int i = 0; i < n; i++) {
                goldCost += GOLD_PRICES[GOLD_PRICES.length - left + i];
            }
        }
        if (pi.getInt("jg") < merit || pi.getInt("gl") < goldCost) {
            c.reply(16106, 2);
            return;
        }
        int blue = 90 * n;
        int purple = 0;
        for (int i = 0; i < n; i++) {
            purple += gold ? 4 : 3 + random.nextInt(2);
        }
        hunting.put(countKey, left - n);
        JSONObject delta = new JSONObject();
        JSONObject piDelta = new JSONObject().put("jg", pi.getInt("jg") - merit);
        if (gold) {
            piDelta.put("gl", pi.getInt("gl") - goldCost);
        }
        delta.put("pi", piDelta);
        delta.put("resouce", new JSONObject().put("bs", res.getInt("bs") + blue).put("ps", res.getInt("ps") + purple));
        c.push(delta);
        c.reply(16106, 0, blue, purple);
        c.reply(16100, 0, counts(server));
    }
}
