package stubs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Stand-in game server feature: badge levels and stars (徽章). The model's "pbimd" holds the
 * player's badges ("bl": eid, rid, lv, sn, ...) and badge pieces ("bpn"). Each request carries a
 * badge's ensure id; a change pushes pbimd (and pi for gold) before the reply.
 * <ul>
 * <li>7205 upgrade -> [17205, 0]; level 10 or an unknown badge [17205, 1]; too few pieces
 * [17205, 2]. It costs upgrade_need_pieces_number_array[quality - 1][level].</li>
 * <li>7206 degrade -> [17206, 0]; level 1 or unknown [17206, 1]; pieces past the int range
 * [17206, 2]. It returns degrade_return_pieces_number_array[quality - 1][level - 1].</li>
 * <li>7207 raise a star for 20 pieces a star held, 7214 quick raise for 100 gold a star held
 * -> [17207|17214, 0]; 5 stars or unknown [.., 1]; too few pieces or gold [.., 2].</li>
 * <li>7208 lower a star, returning the pieces of its raise -> [17208, 0]; 1 star or unknown
 * [17208, 1].</li>
 * </ul>
 * Quality and the pieces tables are read from the client's badge data under src/main/assets.
 */
class Badges {

    static final int MAX_LEVEL = 10;
    static final int MAX_STAR = 5;
    static final int STAR_PIECES = 20;
    static final int STAR_GOLD = 100;
    private static final String DATA = "common/badge_system_config/";

    static void register(final GameServer server) {
        server.on(7205, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                JSONObject info = server.model().getJSONObject("pbimd");
                JSONObject badge = find(info, args.getInt(0));
                if (badge == null || badge.getInt("lv") >= MAX_LEVEL) {
                    c.reply(17205, 1);
                    return;
                }
                int need = pieces("upgrade_need_pieces_number_array", badge)[badge.getInt("lv")];
                if (info.getInt("bpn") < need) {
                    c.reply(17205, 2);
                    return;
                }
                badge.put("lv", badge.getInt("lv") + 1);
                change(c, info, -need, null);
                c.reply(17205, 0);
            }
        });
        server.on(7206, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                JSONObject info = server.model().getJSONObject("pbimd");
                JSONObject badge = find(info, args.getInt(0));
                if (badge == null || badge.getInt("lv") <= 1) {
                    c.reply(17206, 1);
                    return;
                }
                int back = pieces("degrade_return_pieces_number_array", badge)[badge.getInt("lv") - 1];
                if ((long) info.getInt("bpn") + back > Integer.MAX_VALUE) {
                    c.reply(17206, 2);
                    return;
                }
                badge.put("lv", badge.getInt("lv") - 1);
                change(c, info, back, null);
                c.reply(17206, 0);
            }
        });
        star(server, 7207, false);
        star(server, 7214, true);
        server.on(7208, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                JSONObject info = server.model().getJSONObject("pbimd");
                JSONObject badge = find(info, args.getInt(0));
                if (badge == null || badge.getInt("sn") <= 1) {
                    c.reply(17208, 1);
                    return;
                }
                int sn = badge.getInt("sn") - 1;
                badge.put("sn", sn);
                change(c, info, STAR_PIECES * sn, null);
                c.reply(17208, 0);
            }
        });
    }

    /** Raise a star, paid in pieces, or in gold for the quick raise. */
    private static void star(final GameServer server, final int id, final boolean gold) {
        server.on(id, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                JSONObject info = server.model().getJSONObject("pbimd");
                JSONObject pi = server.model().getJSONObject("pi");
                JSONObject badge = find(info, args.getInt(0));
                if (badge == null || badge.getInt("sn") >= MAX_STAR) {
                    c.reply(id + 10000, 1);
                    return;
                }
                int sn = badge.getInt("sn");
                int cost = (gold ? STAR_GOLD : STAR_PIECES) * sn;
                if ((gold ? pi.getInt("gl") : info.getInt("bpn")) < cost) {
                    c.reply(id + 10000, 2);
                    return;
                }
                badge.put("sn", sn + 1);
                change(c, info, gold ? 0 : -cost, gold ? new JSONObject().put("gl", pi.getInt("gl") - cost) : null);
                c.reply(id + 10000, 0);
            }
        });
    }

    private static JSONObject find(JSONObject info, int ensureId) throws JSONException {
        JSONArray list = info.getJSONArray("bl");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getInt("eid") == ensureId) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** The table's row for the badge's quality. */
    private static int[] pieces(String table, JSONObject badge) throws JSONException {
        int quality = read("badge/Badge_" + badge.getInt("rid") + ".json").getInt("quality");
        JSONArray row = read("pieces_series/pieces_config.json").getJSONArray(table).getJSONArray(quality - 1);
        int[] r = new int[row.length()];
        for (int i = 0; i < r.length; i++) {
            r[i] = row.getInt(i);
        }
        return r;
    }

    private static JSONObject read(String file) throws JSONException {
        return new JSONObject(GameServer.clientFile(DATA + file));
    }

    /** Adds the pieces and pushes the badges (and the player's changed values). */
    private static void change(GameServer.Connection c, JSONObject info, int pieces, JSONObject pi)
            throws JSONException {
        info.put("bpn", info.getInt("bpn") + pieces);
        JSONObject delta = new JSONObject().put("pbimd",
                new JSONObject().put("bl", info.getJSONArray("bl")).put("bpn", info.getInt("bpn")));
        if (pi != null) {
            delta.put("pi", pi);
        }
        c.push(delta);
    }
}
