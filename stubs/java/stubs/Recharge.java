package stubs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in game server feature: the recharge activity (充值活动) and the recharge ranking
 * (充值排行). The state's "rechargeActivity" holds the tiers (prices apl, rewards arl, edit time
 * aet), the player's charge points cp and claimed tiers cgga; "rechargeRank" holds the awards by
 * rank (arl, surprise erl), the other players' charge points, the player's own and whether the
 * player has claimed. Times are kept as offsets from the first request (open, close, seconds);
 * notices are pages of the file server stand-in (system property sanguo.fileserver).
 * <ul>
 * <li>3800 -> [13800, 0, {arl, apl, aet, aot, act, ada}]; 3801 -> [13801, 0, {cgga, cp}]</li>
 * <li>3802 [aet, tier] -> outside the activity's time [13802, 3]; another aet [13802, 2]; a tier
 * claimed already, past the list or above the charge points [13802, 1]; else the tier is claimed,
 * its rewards pushed, then 13801 again (the page re-reads nothing) and [13802, 0].</li>
 * <li>6700 -> [16700, 0, {arl, erl, aet, aot, act, ada}]; 6701 -> [16701, 0, [{rk, pn, cp}...]]
 * by charge points; 6702 -> [16702, 0, [rank or 0, name, cp, claimed 0|1]]</li>
 * <li>6703 [aet] -> before the close, unranked past the awards or claimed already [16703, -1];
 * another aet [16703, 1]; else the rewards are pushed and [16703, 0, {rk, ex}].</li>
 * </ul>
 */
class Recharge {

    /** Reward types kept in the model: type -> [model key, field]. */
    private static final String[][] MODEL_REWARDS = { {}, {}, {}, { "pi", "sv" }, { "pi", "gl" },
            { "pi", "jg" }, { "pi", "jl" }, { "pi", "ww" }, {}, {}, {}, {}, { "pi", "ho" }, {},
            { "resouce", "bs" }, { "resouce", "ps" } };

    static void register(final GameServer server) {
        server.on(3800, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                JSONObject a = record(server, "rechargeActivity");
                c.reply(13800, 0, event(a).put("apl", a.get("apl")));
            }
        });
        server.on(3801, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                c.reply(13801, 0, progress(record(server, "rechargeActivity")));
            }
        });
        server.on(3802, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                JSONObject a = record(server, "rechargeActivity");
                long now = GameServer.now();
                int tier = args.getInt(1);
                JSONArray got = a.getJSONArray("cgga");
                if (now < a.getLong("aot") || now > a.getLong("act")) {
                    c.reply(13802, 3);
                } else if (args.getInt(0) != a.getInt("aet")) {
                    c.reply(13802, 2);
                } else if (tier < 0 || tier >= got.length() || got.getInt(tier) == 1
                        || a.getInt("cp") < a.getJSONArray("apl").getInt(tier)) {
                    c.reply(13802, 1);
                } else {
                    got.put(tier, 1);
                    give(server, c, a.getJSONArray("arl").getJSONArray(tier));
                    c.reply(13801, 0, progress(a));
                    c.reply(13802, 0);
                }
            }
        });
        server.on(6700, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                JSONObject r = record(server, "rechargeRank");
                c.reply(16700, 0, event(r).put("erl", r.get("erl")));
            }
        });
        server.on(6701, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                JSONArray ranking = ranking(record(server, "rechargeRank"));
                JSONArray lines = new JSONArray();
                for (int i = 0; i < ranking.length(); i++) {
                    JSONArray p = ranking.getJSONArray(i);
                    lines.put(new JSONObject().put("rk", i + 1).put("pn", p.get(0)).put("cp", p.get(1)));
                }
                c.reply(16701, 0, lines);
            }
        });
        server.on(6702, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                JSONObject r = record(server, "rechargeRank");
                c.reply(16702, 0, new JSONArray().put(rank(r)).put(r.get("name")).put(r.get("cp"))
                        .put(r.getBoolean("claimed") ? 1 : 0));
            }
        });
        server.on(6703, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                JSONObject r = record(server, "rechargeRank");
                int rank = rank(r);
                if (GameServer.now() < r.getLong("act")) {
                    c.reply(16703, -1);
                } else if (args.getInt(0) != r.getInt("aet")) {
                    c.reply(16703, 1);
                } else if (rank == 0 || rank > r.getJSONArray("arl").length() || r.getBoolean("claimed")) {
                    c.reply(16703, -1);
                } else {
                    r.put("claimed", true);
                    JSONArray base = r.getJSONArray("arl").getJSONArray(rank - 1);
                    JSONArray extra = r.getJSONArray("erl").getJSONArray(rank - 1);
                    give(server, c, base);
                    give(server, c, extra);
                    c.reply(16703, 0, new JSONObject().put("rk", base).put("ex", extra));
                }
            }
        });
    }


    /** The feature's record, its open and close times fixed on first use. */
    private static JSONObject record(GameServer server, String key) throws JSONException {
        JSONObject rec = server.state().getJSONObject(key);
        if (!rec.has("aot")) {
            rec.put("aot", GameServer.now() + rec.getLong("open")).put("act", GameServer.now() + rec.getLong("close"));
        }
        return rec;
    }

    private static JSONObject event(JSONObject rec) throws JSONException {
        String files = System.getProperty("sanguo.fileserver", "");
        return new JSONObject().put("arl", rec.get("arl")).put("aet", rec.get("aet"))
                .put("aot", rec.get("aot")).put("act", rec.get("act")).put("ada", files + rec.getString("ada"));
    }

    private static JSONObject progress(JSONObject a) throws JSONException {
        return new JSONObject().put("cgga", a.get("cgga")).put("cp", a.get("cp"));
    }

    /** The other players and the player, [name, cp], by charge points. */
    private static JSONArray ranking(JSONObject r) throws JSONException {
        JSONArray others = r.getJSONArray("ranking");
        JSONArray all = new JSONArray();
        boolean placed = false;
        for (int i = 0; i < others.length(); i++) {
            if (!placed && r.getInt("cp") > others.getJSONArray(i).getInt(1)) {
                all.put(new JSONArray().put(r.get("name")).put(r.get("cp")));
                placed = true;
            }
            all.put(others.get(i));
        }
        if (!placed) {
            all.put(new JSONArray().put(r.get("name")).put(r.get("cp")));
        }
        return all;
    }

    /** The player's rank, 1 the first; 0 without charge points. */
    private static int rank(JSONObject r) throws JSONException {
        if (r.getInt("cp") <= 0) {
            return 0;
        }
        int rank = 1;
        JSONArray others = r.getJSONArray("ranking");
        for (int i = 0; i < others.length(); i++) {
            if (others.getJSONArray(i).getInt(1) >= r.getInt("cp")) {
                rank++;
            }
        }
        return rank;
    }

    /** Adds the rewards the model keeps and pushes them. */
    private static void give(GameServer server, GameServer.Connection c, JSONArray rewards) throws JSONException {
        JSONObject delta = new JSONObject();
        for (int i = 0; i < rewards.length(); i++) {
            JSONArray reward = rewards.getJSONArray(i);
            int type = reward.getInt(0);
            if (type >= MODEL_REWARDS.length || MODEL_REWARDS[type].length == 0) {
                continue;
            }
            String key = MODEL_REWARDS[type][0];
            String field = MODEL_REWARDS[type][1];
            JSONObject part = delta.optJSONObject(key);
            if (part == null) {
                part = new JSONObject();
                delta.put(key, part);
            }
            int had = part.has(field) ? part.getInt(field) : server.model().getJSONObject(key).getInt(field);
            part.put(field, had + reward.getInt(1));
        }
        if (delta.length() > 0) {
            c.push(delta);
        }
    }
}
