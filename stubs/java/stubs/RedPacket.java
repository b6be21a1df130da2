package stubs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in game server feature: red packets (欢乐红包). The model keys rpaimd (the event: packet
 * kinds, prices, rewards, times), rppimd (the player's charge points rcrp, 财神点 rgtp, sends,
 * gift stocks) and rpemd (the 财神宝 gifts' names and prices) are pushed before the replies that
 * only carry a result (18701, 18707, 18708). The state's "redPacket" holds the player's name, the
 * packets on the send list (the player's own among them), the grab feed, the other players'
 * spending for the ranking and the gifts' rewards.
 * <ul>
 * <li>8701 -> rpaimd, [18701, 0]; 8708 -> rppimd, [18708, 0]; 8707 -> rpemd, [18707, 0]</li>
 * <li>8702 [packet id, channel 1 legion | 2 country | 3 world, 1 for 20 | 2 for 50]: spends
 * price x count (country 90%, world 80%) of rcrp, earns a tenth of it as 财神点, puts the packet
 * on the list; [18702, 0], then 18708, 18703 (the new send), 18705 and 18709 again. Refusals:
 * 1 ended or unknown, 2 too few points, 3 no country, 4 no legion, 5 level under 60 (world).</li>
 * <li>8703 -> [18703, 0, my packets]; 8704 -> [18704, 0, feed]; 8705 [page] -> [18705, 0, five
 * packets of that page, newest first]; 8709 -> [18709, 0, ranking by points spent]</li>
 * <li>8706 [sender, list id]: takes one packet and its reward, [18706, 0, reward], then 18704
 * with the new feed line. 1 unknown or no country, 2 none left, 3 taken before.</li>
 * <li>8710 [gift]: pays the gift's price in 财神点, [18710, 0, reward], then 18708. 2 too few
 * points, 3 none left (a negative stock is unlimited).</li>
 * <li>8711 [sender, list id] -> [18711, 0, packet] or [18711, 1].</li>
 * <li>407 [name] (a name link) -> [10403, 0, {pid, pnn}] for a sender or grabber of the list or
 * the feed; [10403, 1] for a name the server does not know.</li>
 * </ul>
 */
class RedPacket {

    private static final int PAGE_SIZE = 5;
    /** Reward type -> model key and field: silver, gold, merit, orders, prestige, honour, souls. */
    private static final Object[][] REWARD_FIELDS = { { 3, "pi", "sv" }, { 4, "pi", "gl" }, { 5, "pi", "jg" },
            { 6, "pi", "jl" }, { 7, "pi", "ww" }, { 12, "pi", "ho" }, { 14, "resouce", "bs" },
            { 15, "resouce", "ps" } };

    static void register(final GameServer server) {
        server.on(8701, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                c.push(new JSONObject().put("rpaimd", event(server)));
                c.reply(18701, 0);
            }
        });
        server.on(8702, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                send(server, c, args.getInt(0), args.getInt(1), args.getInt(2));
            }
        });
        server.on(8703, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                c.reply(18703, 0, mine(server));
            }
        });
        server.on(8704, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                c.reply(18704, 0, record(server).getJSONArray("feed"));
            }
        });
        server.on(8705, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                record(server).put("page", args.getInt(0));
                c.reply(18705, 0, page(server));
            }
        });
        server.on(8706, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                grab(server, c, args.getInt(1));
            }
        });
        server.on(8707, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                c.push(new JSONObject().put("rpemd", server.model().getJSONObject("rpemd")));
                c.reply(18707, 0);
            }
        });
        server.on(8708, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                pushPlayer(server, c);
                c.reply(18708, 0);
            }
        });
        server.on(8709, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                c.reply(18709, 0, ranking(server));
            }
        });
        server.on(8710, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                exchange(server, c, args.getInt(0));
            }
        });
        server.on(8711, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                JSONObject p = packet(server, args.getInt(1));
                if (p == null) {
                    c.reply(18711, 1);
                } else {
                    c.reply(18711, 0, p);
                }
            }
        });
        server.on(407, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                JSONObject p = known(server, args.getString(0));
                if (p == null) {
                    c.reply(10403, 1);
                } else {
                    c.reply(10403, 0, p);
                }
            }
        });
    }

    /** The player of that name among the packets' senders and the feed's grabbers, or null. */
    private static JSONObject known(GameServer server, String name) throws JSONException {
        JSONArray packets = record(server).getJSONArray("packets");
        for (int i = 0; i < packets.length(); i++) {
            if (packets.getJSONObject(i).getString("resn").equals(name)) {
                return new JSONObject().put("pid", packets.getJSONObject(i).getInt("resi")).put("pnn", name);
            }
        }
        JSONArray feed = record(server).getJSONArray("feed");
        for (int i = 0; i < feed.length(); i++) {
            if (feed.getJSONObject(i).getString("rernn").equals(name)) {
                return new JSONObject().put("pid", feed.getJSONObject(i).getInt("reri")).put("pnn", name);
            }
        }
        return null;
    }

    private static JSONObject record(GameServer server) throws JSONException {
        return server.state().getJSONObject("redPacket");
    }

    private static JSONObject player(GameServer server) throws JSONException {
        return server.model().getJSONObject("rppimd");
    }


    /** The event, its week starting yesterday the first time it is asked for. */
    private static JSONObject event(GameServer server) throws JSONException {
        JSONObject e = server.model().getJSONObject("rpaimd");
        if (e.getLong("act") == 0) {
            long open = GameServer.now() - 86400;
            e.put("aet", open).put("aot", open).put("act", open + 7 * 86400);
        }
        return e;
    }

    private static void send(GameServer server, GameServer.Connection c, int id, int channel, int kind)
            throws JSONException {
        JSONObject e = event(server);
        JSONObject me = player(server);
        JSONObject simple = server.model().getJSONObject("pi").getJSONObject("spi");
        int index = indexOf(e.getJSONArray("areitl"), id);
        if (index < 0 || GameServer.now() > e.getLong("act") || channel < 1 || channel > 3 || kind < 1 || kind > 2) {
            c.reply(18702, 1);
            return;
        }
        int count = kind == 1 ? 20 : 50;
        int price = e.getJSONArray("arepl").getInt(index) * count;
        price = channel == 2 ? (int) (price * 0.9) : channel == 3 ? (int) (price * 0.8) : price;
        if (price > me.getInt("rcrp")) {
            c.reply(18702, 2);
        } else if ((channel == 2 || kind == 2) && simple.getInt("kid") == -1) {
            c.reply(18702, 3);
        } else if (channel == 1 && simple.optString("ln").isEmpty()) {
            c.reply(18702, 4);
        } else if (channel == 3 && server.model().getJSONObject("pi").getInt("lv") < 60) {
            c.reply(18702, 5);
        } else {
            JSONObject r = record(server);
            int listId = r.getInt("nextId");
            r.put("nextId", listId + 1);
            JSONObject p = new JSONObject().put("resi", me.getInt("player_id")).put("resn", r.getString("name"))
                    .put("rest", kind).put("resct", channel).put("reit", id).put("sret", GameServer.now())
                    .put("reli", listId).put("rert", e.getJSONArray("arel").getJSONArray(index))
                    .put("rern", count).put("hrf", false).put("hgcf", false).put("icere", false).put("ewre", 0);
            r.getJSONArray("packets").put(p);
            int points = price / 10;
            me.put("rcrp", me.getInt("rcrp") - price).put("ccrp", me.getInt("ccrp") + price)
                    .put("ggtp", me.getInt("ggtp") + points).put("rgtp", me.getInt("rgtp") + points)
                    .put("sren", me.getInt("sren") + count);
            pushPlayer(server, c);
            c.reply(18702, 0);
            c.reply(18708, 0);
            c.reply(18703, 0, new JSONArray().put(p));
            c.reply(18705, 0, page(server));
            c.reply(18709, 0, ranking(server));
        }
    }

    private static void grab(GameServer server, GameServer.Connection c, int listId) throws JSONException {
        JSONObject p = packet(server, listId);
        JSONObject me = player(server);
        if (p == null || server.model().getJSONObject("pi").getJSONObject("spi").getInt("kid") == -1) {
            c.reply(18706, 1);
        } else if (p.getInt("rern") <= 0) {
            c.reply(18706, 2);
        } else if (p.getBoolean("hrf")) {
            c.reply(18706, 3);
        } else {
            JSONObject r = record(server);
            JSONArray reward = p.getJSONArray("rert");
            p.put("rern", p.getInt("rern") - 1).put("hrf", true);
            JSONObject delta = reward(server, reward);
            JSONObject meDelta = new JSONObject().put("rrel",
                    me.getJSONArray("rrel").put(new JSONArray().put(p.getInt("resi")).put(listId)));
            if (p.getInt("resi") == me.getInt("player_id")) {
                meDelta.put("hrpn", me.getInt("hrpn") + 1);
            }
            delta.put("rppimd", meDelta);
            c.push(delta);
            JSONObject line = new JSONObject().put("resn", p.getString("resn")).put("resct", p.getInt("resct"))
                    .put("reri", me.getInt("player_id")).put("rernn", r.getString("name")).put("rert", reward)
                    .put("resi", p.getInt("resi")).put("gret", GameServer.now()).put("hgcf", false).put("reit", p.getInt("reit"));
            r.getJSONArray("feed").put(line);
            c.reply(18706, 0, reward);
            c.reply(18704, 0, new JSONArray().put(line));
        }
    }

    private static void exchange(GameServer server, GameServer.Connection c, int gift) throws JSONException {
        JSONObject me = player(server);
        JSONArray prices = server.model().getJSONObject("rpemd").getJSONArray("tgpl");
        JSONArray stock = me.getJSONArray("tgrgl");
        if (gift < 0 || gift >= prices.length()) {
            c.reply(18710, 1);
        } else if (prices.getInt(gift) > me.getInt("rgtp")) {
            c.reply(18710, 2);
        } else if (stock.getInt(gift) == 0) {
            c.reply(18710, 3);
        } else {
            if (stock.getInt(gift) > 0) {
                stock.put(gift, stock.getInt(gift) - 1);
            }
            JSONArray reward = record(server).getJSONArray("gifts").getJSONArray(gift);
            JSONObject delta = reward(server, reward);
            delta.put("rppimd", new JSONObject().put("rgtp", me.getInt("rgtp") - prices.getInt(gift)).put("tgrgl", stock));
            c.push(delta);
            c.reply(18710, 0, reward);
            c.reply(18708, 0);
        }
    }

    /** The model change a reward [type, amount] makes; rewards of other types are only kept. */
    private static JSONObject reward(GameServer server, JSONArray reward) throws JSONException {
        JSONObject delta = new JSONObject();
        for (Object[] f : REWARD_FIELDS) {
            if ((Integer) f[0] == reward.getInt(0)) {
                String key = (String) f[1];
                String field = (String) f[2];
                int had = server.model().getJSONObject(key).optInt(field);
                delta.put(key, new JSONObject().put(field, had + reward.getInt(1)));
            }
        }
        return delta;
    }

    private static void pushPlayer(GameServer server, GameServer.Connection c) throws JSONException {
        JSONObject me = player(server);
        me.put("srel", mine(server));
        JSONArray ranking = ranking(server);
        me.put("gtrp", 0);
        for (int i = 0; i < ranking.length(); i++) {
            if (ranking.getJSONObject(i).getString("pnn").equals(record(server).getString("name"))) {
                me.put("gtrp", i + 1);
            }
        }
        c.push(new JSONObject().put("rppimd", new JSONObject(me.toString())));
    }

    private static JSONArray mine(GameServer server) throws JSONException {
        int id = player(server).getInt("player_id");
        JSONArray all = record(server).getJSONArray("packets");
        JSONArray mine = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("resi") == id) {
                mine.put(all.getJSONObject(i));
            }
        }
        return mine;
    }

    private static JSONObject packet(GameServer server, int listId) throws JSONException {
        JSONArray all = record(server).getJSONArray("packets");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("reli") == listId) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    /** The page last asked for, newest packets first. */
    private static JSONArray page(GameServer server) throws JSONException {
        JSONArray all = record(server).getJSONArray("packets");
        int from = all.length() - 1 - record(server).optInt("page") * PAGE_SIZE;
        JSONArray page = new JSONArray();
        for (int i = from; i >= 0 && i > from - PAGE_SIZE; i--) {
            page.put(all.getJSONObject(i));
        }
        return page;
    }

    /** Everyone who spent points, the most first, ranked from 1. */
    private static JSONArray ranking(GameServer server) throws JSONException {
        JSONObject r = record(server);
        List<JSONObject> rows = new ArrayList<JSONObject>();
        JSONArray others = r.getJSONArray("others");
        for (int i = 0; i < others.length(); i++) {
            rows.add(new JSONObject(others.getJSONObject(i).toString()));
        }
        int spent = player(server).getInt("ccrp");
        if (spent > 0) {
            rows.add(new JSONObject().put("pnn", r.getString("name")).put("ccrp", spent));
        }
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.optInt("ccrp") - a.optInt("ccrp");
            }
        });
        JSONArray ranking = new JSONArray();
        for (int i = 0; i < rows.size(); i++) {
            ranking.put(rows.get(i).put("prp", i + 1));
        }
        return ranking;
    }

    private static int indexOf(JSONArray a, int value) throws JSONException {
        for (int i = 0; i < a.length(); i++) {
            if (a.getInt(i) == value) {
                return i;
            }
        }
        return -1;
    }
}
