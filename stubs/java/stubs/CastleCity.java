package stubs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.Random;

/**
 * Stand-in game server feature: the castle's boxes, conscription and the official rank. The model
 * keeps the boxes (cbmd: dn, an, wn), the attack box's cool-down (ccmd: bt, bl), the soldiers
 * (ms.co: sn, sm, pr), silver, gold, prestige and office level (pi: sv, gl, ww, ol, ds) and the
 * salary (kor: sa); the state's "castleCity" holds the war record won (zj) and the day the salary
 * was last drawn (salaryDay).
 * <ul>
 * <li>5816 -> pushes cbmd, [15816, 0]; 5802 -> pushes ccmd (unlocked once the time is past),
 * [15802, 0].</li>
 * <li>5817 [box 0 defence | 1 attack | 2 win, gold 0|1] -> takes one box: a defence box gives 1000
 * silver, an attack box 2000 silver, a win box 10 gold, doubled one time in ten; with gold, 30 gold
 * more buys 200 war record. An attack box starts a 10-minute cool-down. Pushes cbmd, ccmd and pi,
 * replies [15817, 0, {ty, nu, db}, box]. No box: [15817, 1]; gold short: 2; cooling down: 3.</li>
 * <li>5830 [box] -> takes them all, replies [15832, 0, [silver, 0, 0, gold, 0], box, crits]; no box
 * 1, cooling down 3.</li>
 * <li>5823 -> clears the cool-down for a gold a minute left, pushes ccmd and pi, replies [15823, 0]
 * and then [15802, 0] (the screen has no 15823 handler). Not cooling down: 1; gold short: 2.</li>
 * <li>1301 [n] -> n soldiers for n x pr silver, pushes pi and ms, [11301, 0, n]. n under 1: 1; over
 * the ceiling: 2; silver short: 3.</li>
 * <li>1600 -> one office level up, when the prestige reaches the next level's requireWeiWang in
 * the client's common/office/office.json; pushes pi and the new salary (1000 + 100 a level),
 * [11600, 0]. Prestige short: 1; top level (72): 2.</li>
 * <li>1601 -> adds the salary to the silver once a day, pushes pi, [11601, 0]; drawn: 1.</li>
 * </ul>
 */
class CastleCity {

    static final String OFFICE_FILE = "common/office/office.json";
    static final int TOP_OFFICE = 72;
    static final String[] BOX_KEYS = { "dn", "an", "wn" };
    private static final Random random = new Random();

    static void register(final GameServer server) {
        server.on(5816, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                c.push(part("cbmd", server.model().getJSONObject("cbmd")));
                c.reply(15816, 0);
            }
        });
        server.on(5802, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                c.push(part("ccmd", camp(server)));
                c.reply(15802, 0);
            }
        });
        server.on(5817, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                takeBoxes(server, c, args.getInt(0), false, args.optInt(1) == 1);
            }
        });
        server.on(5830, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                takeBoxes(server, c, args.getInt(0), true, false);
            }
        });
        server.on(5823, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                clearCoolDown(server, c);
            }
        });
        server.on(1301, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                conscript(server, c, args.getInt(0));
            }
        });
        server.on(1600, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                promote(server, c);
            }
        });
        server.on(1601, new GameServer.Request() {
            @Override
            public void handle(GameServer.Connection c, JSONArray args) throws JSONException {
                drawSalary(server, c);
            }
        });
    }

    private static JSONObject part(String key, JSONObject value) throws JSONException {
        return new JSONObject().put(key, new JSONObject(value.toString()));
    }


    /** The camp with its lock lifted once the cool-down is over. */
    private static JSONObject camp(GameServer server) throws JSONException {
        JSONObject camp = server.model().getJSONObject("ccmd");
        camp.put("bl", camp.getBoolean("bl") && camp.getLong("bt") > GameServer.now());
        return camp;
    }

    private static void takeBoxes(GameServer server, GameServer.Connection c, int box, boolean all, boolean gold)
            throws JSONException {
        int reply = all ? 15832 : 15817;
        JSONObject boxes = server.model().getJSONObject("cbmd");
        JSONObject pi = server.model().getJSONObject("pi");
        JSONObject camp = camp(server);
        int have = boxes.getInt(BOX_KEYS[box]);
        int n = all ? have : 1;
        if (have <= 0) {
            c.reply(reply, 1);
            return;
        }
        if (gold && pi.getInt("gl") < 30) {
            c.reply(reply, 2);
            return;
        }
        if (box == 1 && camp.getBoolean("bl")) {
            c.reply(reply, 3);
            return;
        }
        int crits = 0;
        int amount = 0;
        for (int i = 0; i < n; i++) {
            boolean crit = random.nextInt(10) == 0;
            crits += crit ? 1 : 0;
            amount += (box == 0 ? 1000 : box == 1 ? 2000 : 10) * (crit ? 2 : 1);
        }
        boxes.put(BOX_KEYS[box], have - n);
        int silver = pi.getInt("sv") + (box == 2 ? 0 : amount);
        int goldLeft = pi.getInt("gl") + (box == 2 ? amount : 0) - (gold ? 30 : 0);
        if (gold) {
            JSONObject record = server.state().getJSONObject("castleCity");
            record.put("zj", record.getInt("zj") + 200);
        }
        if (box == 1) {
            camp.put("bt", GameServer.now() + 600).put("bl", true);
        }
        JSONObject delta = part("cbmd", boxes);
        delta.put("ccmd", new JSONObject(camp.toString()));
        delta.put("pi", new JSONObject().put("sv", silver).put("gl", goldLeft));
        c.push(delta);
        if (all) {
            JSONArray amounts = new JSONArray().put(box == 2 ? 0 : amount).put(0).put(0).put(box == 2 ? amount : 0).put(0);
            c.reply(15832, 0, amounts, box, crits);
        } else {
            JSONObject got = new JSONObject().put("ty", box == 2 ? 3 : 0).put("nu", amount).put("db", crits > 0);
            c.reply(15817, 0, got, box);
        }
    }

    private static void clearCoolDown(GameServer server, GameServer.Connection c) throws JSONException {
        JSONObject camp = camp(server);
        JSONObject pi = server.model().getJSONObject("pi");
        long left = camp.getLong("bt") - GameServer.now();
        if (!camp.getBoolean("bl")) {
            c.reply(15823, 1);
            return;
        }
        long price = (left + 59) / 60;
        if (pi.getInt("gl") < price) {
            c.reply(15823, 2);
            return;
        }
        camp.put("bt", GameServer.now()).put("bl", false);
        JSONObject delta = part("ccmd", camp);
        delta.put("pi", new JSONObject().put("gl", pi.getInt("gl") - price));
        c.push(delta);
        c.reply(15823, 0);
        c.reply(15802, 0);
    }

    private static void conscript(GameServer server, GameServer.Connection c, int n) throws JSONException {
        JSONObject co = server.model().getJSONObject("ms").getJSONObject("co");
        JSONObject pi = server.model().getJSONObject("pi");
        int cost = n * co.getInt("pr");
        if (n < 1) {
            c.reply(11301, 1);
            return;
        }
        if (co.getInt("sn") + n > co.getInt("sm")) {
            c.reply(11301, 2);
            return;
        }
        if (pi.getInt("sv") < cost) {
            c.reply(11301, 3);
            return;
        }
        co.put("sn", co.getInt("sn") + n);
        JSONObject delta = new JSONObject();
        delta.put("pi", new JSONObject().put("sv", pi.getInt("sv") - cost));
        delta.put("ms", new JSONObject().put("co", new JSONObject(co.toString())));
        c.push(delta);
        c.reply(11301, 0, n);
    }

    private static void promote(GameServer server, GameServer.Connection c) throws JSONException {
        JSONObject pi = server.model().getJSONObject("pi");
        int level = pi.getInt("ol");
        if (level >= TOP_OFFICE) {
            c.reply(11600, 2);
            return;
        }
        if (pi.getInt("ww") < offices().getJSONObject(level + 1).getInt("requireWeiWang")) {
            c.reply(11600, 1);
            return;
        }
        JSONObject delta = new JSONObject();
        delta.put("pi", new JSONObject().put("ol", level + 1));
        delta.put("kor", new JSONObject().put("sa", 1000 + 100 * (level + 1)));
        c.push(delta);
        c.reply(11600, 0);
    }

    private static void drawSalary(GameServer server, GameServer.Connection c) throws JSONException {
        JSONObject record = server.state().getJSONObject("castleCity");
        JSONObject pi = server.model().getJSONObject("pi");
        String today = LocalDate.ofEpochDay(GameServer.now() / 86400).toString();
        if (today.equals(record.optString("salaryDay"))) {
            c.reply(11601, 1);
            return;
        }
        record.put("salaryDay", today);
        int salary = server.model().getJSONObject("kor").getInt("sa");
        c.push(new JSONObject().put("pi", new JSONObject().put("sv", pi.getInt("sv") + salary).put("ds", true)));
        c.reply(11601, 0);
    }

    /** The client's office table: the server reads the same ranks. */
    private static JSONArray offices() throws JSONException {
        return new JSONArray(GameServer.clientFile(OFFICE_FILE));
    }
}
