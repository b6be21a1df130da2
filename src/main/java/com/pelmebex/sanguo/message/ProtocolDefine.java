package com.pelmebex.sanguo.message;

import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the requests sent to the game server. A request goes on the wire as the JSON array
 * [id, args...], one a line; a reply comes back as [replyId, payload...].
 */
public class ProtocolDefine {

    /** Login request: [LOGIN, userId]. The server pushes the player's whole model, then LOGIN_RESP. */
    public static final int LOGIN = 1;
    public static final int LOGIN_RESP = 10001;
    /** Server push [MODEL_UPDATE, {ModelDataRoot keys}]: merged into the model by GameModel. */
    public static final int MODEL_UPDATE = 2;

    /**
     * @return a Message whose what is the request id and whose obj is the JSONArray sent
     */
    public static Message makeProtocolMsg(int id, Object... args) {
        JSONArray ja = new JSONArray();
        ja.put(id);
        for (Object arg : args) {
            // wrap turns arrays, collections and maps into nested JSON, so makeProtocolMsg(LOGIN,
            // "u1") sends [1,"u1"].
            ja.put(JSONObject.wrap(arg));
        }
        Message msg = Message.obtain();
        msg.what = id;
        msg.obj = ja;
        return msg;
    }
}
