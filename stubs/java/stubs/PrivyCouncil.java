package stubs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in game server feature: the council (枢密院). Its seven departments, each with a level and
 * seven garrison slots, are the model's "provydep.dprt" (slot gid: -2 locked, -1 to be opened
 * with gold, 0 free, else the stationed general's raw id; gsc its score); the state's
 * "privyCouncil" holds the seals (兵牌), helms (帅印), jades (玉玺), today's donations left (rdt) and
 * the next refresh (nrt). Costs, effects, attribute factors, slot prices and donations are the
 * client's own tables under src/main/assets.
 * <ul>
 * <li>8801 -> [18801, 0, {pi, seal, helm, jade, dprt:[{lv, gn}], rdt, nrt}]</li>
 * <li>8804 -> [18804, 0, {dprt, gh:{rawId: dept*7+slot}}]</li>
 * <li>8802 [dept, n]: n levels up -> [18802, 0]; past level 100 [18802, 1], too few seals, helms
 * or jades [18802, 2].</li>
 * <li>8803 [reward type]: spends that day's amount of the resource, gains seals, helms or jades
 * -> pushes the resource, [18803, 0, seals, helms, jades]; too little of it
 * [18803, 1], no donation left today [18803, 2], a type not on the list [18803, 3].</li>
 * <li>8808 [dept, slot]: opens a slot for gold -> [18808, 0]; 8805 [dept, slot, rawId]: stations
 * a general there (moving it from another slot) -> [18805, 0]; 8807 [dept]: fills the free slots
 * with the best unstationed generals -> [18807, 0]; 8806 [dept]: withdraws all -> [18806, 0].
 * Each then pushes provydep and 18804; a refusal gives the reply with 1 (or 2 for too little gold,
 * a general the player lacks).</li>
 * <li>806 [rawId] -> [10806, 0, the general]</li>
 * </ul>
 */
class PrivyCouncil {

    /** The department level that unlocks each slot. */
    static final int[] UNLOCK_LEVELS = { 0, 0, 0, 10, 15, 20, 25 };
    static final int MAX_LEVEL = 100;

    static void register(final GameServer server) {
        server.on(8801, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                c.reply(18801, 0, council(server));
            }
        });
        server.on(8804, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                c.reply(18804, 0, departments(server));
            }
        });
        server.on(8802, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                upgrade(server, c, args.getInt(0), args.getInt(1));
            }
        });
        server.on(8803, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                donate(server, c, args.getInt(0));
            }
        });
        server.on(8808, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                open(server, c, args.getInt(0), args.getInt(1));
            }
        });
        server.on(8805, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                station(server, c, args.getInt(0), args.getInt(1), args.getInt(2));
            }
        });
        server.on(8807, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                stationAll(server, c, args.getInt(0));
            }
        });
        server.on(8806, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                withdraw(server, c, args.getInt(0));
            }
        });
        server.on(806, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                int rid = args.getInt(0);
                JSONObject g = activeGeneral(server, rid);
                c.reply(10806, 0, g != null ? g : new JSONObject().put("rid", rid).put("slv", 1));
            }
        });
    }

    private static JSONObject record(GameServer server) throws JSONException {
        return server.state().getJSONObject("privyCouncil");
    }

    private static JSONArray dprt(GameServer server) throws JSONException {
        return server.model().getJSONObject("provydep").getJSONArray("dprt");
    }

    private static JSONArray slots(GameServer server, int dept) throws JSONException {
        return dprt(server).getJSONObject(dept).getJSONArray("gl");
    }

    private static JSONObject council(GameServer server) throws JSONException {
        JSONObject r = record(server);
        JSONArray levels = new JSONArray();
        JSONArray all = dprt(server);
        for (int i = 0; i < all.length(); i++) {
            JSONObject d = all.getJSONObject(i);
            levels.put(new JSONObject().put("lv", d.getInt("lv")).put("gn", d.getInt("gn")));
        }
        return new JSONObject().put("pi", server.model().getJSONObject("pi").getInt("kid"))
                .put("seal", r.getInt("seal")).put("helm", r.getInt("helm")).put("jade", r.getInt("jade"))
                .put("dprt", levels).put("rdt", r.getInt("rdt")).put("nrt", r.getInt("nrt"));
    }

    private static JSONObject departments(GameServer server) throws JSONException {
        JSONObject gh = new JSONObject();
        JSONArray all = dprt(server);
        for (int d = 0; d < all.length(); d++) {
            JSONArray gl = slots(server, d);
            for (int k = 0; k < gl.length(); k++) {
                int gid = gl.getJSONObject(k).getInt("gid");
                if (gid > 0) {
                    gh.put(String.valueOf(gid), d * 7 + k);
                }
            }
        }
        return new JSONObject().put("dprt", new JSONArray(all.toString())).put("gh", gh);
    }

    /** Pushes the changed departments into the model, then the reply the garrison page reads. */
    private static void departmentsChanged(GameServer server, GameServer.Connection c) throws JSONException {
        c.push(new JSONObject().put("provydep", new JSONObject().put("dprt", dprt(server))));
        c.reply(18804, 0, departments(server));
    }

    /** Recounts a department's generals and score and its attribute additions [type, value]. */
    private static void refresh(GameServer server, int dept) throws JSONException {
        JSONObject d = dprt(server).getJSONObject(dept);
        JSONArray gl = d.getJSONArray("gl");
        int gn = 0;
        int ts = 0;
        for (int k = 0; k < gl.length(); k++) {
            if (gl.getJSONObject(k).getInt("gid") > 0) {
                gn++;
                ts += gl.getJSONObject(k).getInt("gsc");
            }
        }
        double effect = asset("common/department/department_effect.json").getDouble(d.getInt("lv"));
        JSONArray rows = asset("common/department/department_coefficient.json").getJSONArray(dept);
        JSONArray das = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            double factor = rows.getJSONArray(i).getDouble(1);
            das.put(new JSONArray().put(rows.getJSONArray(i).getInt(0))
                    .put((int) (ts * factor) + (int) (ts * factor * effect)));
        }
        d.put("gn", gn).put("ts", ts).put("das", das);
    }

    private static void upgrade(GameServer server, GameServer.Connection c, int dept, int n) throws JSONException {
        JSONObject d = dprt(server).getJSONObject(dept);
        int lv = d.getInt("lv");
        if (n < 1 || lv + n > MAX_LEVEL) {
            c.reply(18802, 1);
            return;
        }
        JSONArray costs = asset("common/department/department_cost.json").getJSONArray(dept);
        int[] cost = new int[3];
        for (int l = lv; l < lv + n; l++) {
            for (int j = 0; j < 3; j++) {
                cost[j] += costs.getJSONArray(l).getInt(j);
            }
        }
        JSONObject r = record(server);
        if (r.getInt("seal") < cost[0] || r.getInt("helm") < cost[1] || r.getInt("jade") < cost[2]) {
            c.reply(18802, 2);
            return;
        }
        r.put("seal", r.getInt("seal") - cost[0]).put("helm", r.getInt("helm") - cost[1])
                .put("jade", r.getInt("jade") - cost[2]);
        d.put("lv", lv + n);
        JSONArray open = asset("common/department/department_open.json");
        JSONArray gl = d.getJSONArray("gl");
        for (int k = 0; k < gl.length(); k++) {
            JSONObject slot = gl.getJSONObject(k);
            if (slot.getInt("gid") == -2 && lv + n >= UNLOCK_LEVELS[k]) {
                slot.put("gid", open.getInt(k) > 0 ? -1 : 0);
            }
        }
        refresh(server, dept);
        c.reply(18802, 0);
        c.push(new JSONObject().put("provydep", new JSONObject().put("dprt", dprt(server))));
    }

    /** Where each donated reward type is held in the model, and the seals, helms, jades it gives. */
    private static final Object[][] DONATIONS = {
            { 3, "pi", "sv", new int[] { 50, 0, 0 } },
            { 5, "pi", "jg", new int[] { 0, 30, 0 } },
            { 7, "pi", "ww", new int[] { 0, 0, 5 } },
            { 12, "pi", "ho", new int[] { 20, 0, 0 } } };

    private static void donate(GameServer server, GameServer.Connection c, int type) throws JSONException {
        JSONObject r = record(server);
        if (r.getInt("rdt") <= 0) {
            c.reply(18803, 2);
            return;
        }
        int amount = -1;
        JSONArray daily = asset("common/donate/donate_daily.json");
        for (int i = 0; i < daily.length(); i++) {
            if (daily.getJSONArray(i).getInt(0) == type) {
                amount = daily.getJSONArray(i).getInt(1);
            }
        }
        Object[] donation = null;
        for (Object[] row : DONATIONS) {
            if ((Integer) row[0] == type) {
                donation = row;
            }
        }
        if (amount < 0 || donation == null) {
            c.reply(18803, 3);
            return;
        }
        String key = (String) donation[1];
        String field = (String) donation[2];
        int held = server.model().getJSONObject(key).getInt(field);
        if (held < amount) {
            c.reply(18803, 1);
            return;
        }
        int[] gain = (int[]) donation[3];
        r.put("rdt", r.getInt("rdt") - 1).put("seal", r.getInt("seal") + gain[0])
                .put("helm", r.getInt("helm") + gain[1]).put("jade", r.getInt("jade") + gain[2]);
        c.push(new JSONObject().put(key, new JSONObject().put(field, held - amount)));
        c.reply(18803, 0, gain[0], gain[1], gain[2]);
    }

    private static void open(GameServer server, GameServer.Connection c, int dept, int k) throws JSONException {
        JSONObject slot = slots(server, dept).getJSONObject(k);
        int price = asset("common/department/department_open.json").getInt(k);
        JSONObject pi = server.model().getJSONObject("pi");
        if (slot.getInt("gid") != -1) {
            c.reply(18808, 1);
            return;
        }
        if (pi.getInt("gl") < price) {
            c.reply(18808, 2);
            return;
        }
        slot.put("gid", 0);
        c.push(new JSONObject().put("pi", new JSONObject().put("gl", pi.getInt("gl") - price)));
        c.reply(18808, 0);
        departmentsChanged(server, c);
    }

    private static void station(GameServer server, GameServer.Connection c, int dept, int k, int rid)
            throws JSONException {
        JSONObject slot = slots(server, dept).getJSONObject(k);
        if (slot.getInt("gid") < 0) {
            c.reply(18805, 1);
            return;
        }
        if (!generals(server).contains(rid)) {
            c.reply(18805, 2);
            return;
        }
        JSONArray all = dprt(server);
        for (int d = 0; d < all.length(); d++) {
            JSONArray gl = slots(server, d);
            for (int j = 0; j < gl.length(); j++) {
                if (gl.getJSONObject(j).getInt("gid") == rid) {
                    gl.getJSONObject(j).put("gid", 0).put("gsc", 0);
                    refresh(server, d);
                }
            }
        }
        slot.put("gid", rid).put("gsc", score(server, rid));
        refresh(server, dept);
        c.reply(18805, 0);
        departmentsChanged(server, c);
    }

    private static void stationAll(GameServer server, GameServer.Connection c, int dept) throws JSONException {
        List<Integer> free = new ArrayList<Integer>();
        JSONArray gl = slots(server, dept);
        for (int k = 0; k < gl.length(); k++) {
            if (gl.getJSONObject(k).getInt("gid") == 0) {
                free.add(k);
            }
        }
        List<int[]> idle = new ArrayList<int[]>();
        List<Integer> busy = stationed(server);
        for (int rid : generals(server)) {
            if (!busy.contains(rid)) {
                idle.add(new int[] { rid, score(server, rid) });
            }
        }
        Collections.sort(idle, new Comparator<int[]>() {
            @Override
            public int compare(int[] a, int[] b) {
                return b[1] - a[1];
            }
        });
        if (free.isEmpty() || idle.isEmpty()) {
            c.reply(18807, 1);
            return;
        }
        for (int i = 0; i < free.size() && i < idle.size(); i++) {
            gl.getJSONObject(free.get(i)).put("gid", idle.get(i)[0]).put("gsc", idle.get(i)[1]);
        }
        refresh(server, dept);
        c.reply(18807, 0);
        departmentsChanged(server, c);
    }

    private static void withdraw(GameServer server, GameServer.Connection c, int dept) throws JSONException {
        JSONArray gl = slots(server, dept);
        boolean any = false;
        for (int k = 0; k < gl.length(); k++) {
            if (gl.getJSONObject(k).getInt("gid") > 0) {
                gl.getJSONObject(k).put("gid", 0).put("gsc", 0);
                any = true;
            }
        }
        if (!any) {
            c.reply(18806, 1);
            return;
        }
        refresh(server, dept);
        c.reply(18806, 0);
        departmentsChanged(server, c);
    }

    /** The generals the council may station: the roster's "crl". */
    private static List<Integer> generals(GameServer server) throws JSONException {
        JSONArray crl = server.model().getJSONObject("ge").getJSONArray("crl");
        List<Integer> ids = new ArrayList<Integer>();
        for (int i = 0; i < crl.length(); i++) {
            ids.add(crl.getInt(i));
        }
        return ids;
    }

    private static List<Integer> stationed(GameServer server) throws JSONException {
        List<Integer> ids = new ArrayList<Integer>();
        JSONArray all = dprt(server);
        for (int d = 0; d < all.length(); d++) {
            JSONArray gl = slots(server, d);
            for (int k = 0; k < gl.length(); k++) {
                if (gl.getJSONObject(k).getInt("gid") > 0) {
                    ids.add(gl.getJSONObject(k).getInt("gid"));
                }
            }
        }
        return ids;
    }

    private static JSONObject activeGeneral(GameServer server, int rid) throws JSONException {
        JSONArray agl = server.model().getJSONObject("ge").getJSONArray("agl");
        for (int i = 0; i < agl.length(); i++) {
            if (agl.getJSONObject(i).getInt("rid") == rid) {
                return agl.getJSONObject(i);
            }
        }
        return null;
    }

    /** A general's score, as the client's choice popup works it out. */
    private static int score(GameServer server, int rid) throws JSONException {
        JSONObject raw = new JSONObject(read("common/general/gen_" + rid + ".json"));
        int base = raw.getInt("leadership") + raw.getInt("courage") + raw.getInt("intelligence");
        JSONObject g = activeGeneral(server, rid);
        int adds = 0;
        int slv = 1;
        if (g != null) {
            slv = g.getInt("slv");
            JSONArray aa = g.getJSONArray("aa");
            adds = aa.getInt(0) + aa.getInt(1) + aa.getInt(2);
        }
        return (int) (((base + adds) * 0.0675 + base * 0.0375 + slv * 0.15) * 10);
    }

    private static JSONArray asset(String path) throws JSONException {
        return new JSONArray(read(path));
    }

    private static String read(String path) {
        return GameServer.clientFile(path);
    }
}
