package com.pelmebex.sanguo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.common.TimeTickTask;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.message.ProtocolDefine;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The running game: its Activity and stage, the connection to the game server and the main
 * thread's message loop.
 * <p>
 * Requests go to the server as one JSON array a line. Each line the server sends, [id,
 * payload...], is posted to the main thread: a model push (ProtocolDefine.MODEL_UPDATE) is merged
 * into GameModel, any other id is handed as a Message (what = id, obj = the JSONArray of the
 * payload) to the methods bound to that id.
 */
public class GameMain {

    private static GameMain _instance = null;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TimeTickTask timeTickTask = new TimeTickTask();
    /** Reply id -> number of requests still waiting for it. Main thread only. */
    private final Map<Integer, Integer> waitingReplies = new HashMap<Integer, Integer>();

    private Activity activity;
    private GameStage gameStage;
    private Socket socket;
    private OutputStream out;
    private ExecutorService writer;

    public static GameMain getInstance() {
        if (_instance == null) {
            _instance = new GameMain();
        }
        return _instance;
    }

    public void init(Activity activity, GameStage gameStage) {
        this.activity = activity;
        this.gameStage = gameStage;
    }

    public Activity getActivity() {
        return activity;
    }

    public GameStage getGameStage() {
        return gameStage;
    }

    /** Hands the message to its bound handlers on the main thread, after what is queued there. */
    public void sendMsgToMainThread(final Message msg) {
        // Posted, not called inline, so handlers run after the current main-thread work even when
        // the caller is on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BindManager.dispatchMessage(msg);
            }
        });
    }

    /**
     * Sends a request built by ProtocolDefine.makeProtocolMsg.
     *
     * @param replyId the reply awaited, 0 for none
     */
    public void sendMsgToServer(Message msg, int replyId) {
        if (replyId != 0) {
            Integer n = waitingReplies.get(replyId);
            waitingReplies.put(replyId, n == null ? 1 : n + 1);
        }
        // A JSONArray's toString holds no raw newline (those inside strings are escaped), so the
        // newline frames exactly one request, as the server's lines are read here with readLine.
        final String line = msg.obj.toString() + "\n";
        if (writer == null) {
            Log.e("GameMain", "not connected, request dropped: " + line.trim());
            return;
        }
        // The single writer thread keeps requests in call order and behind the connect task.
        writer.execute(new Runnable() {
            @Override
            public void run() {
                // out is still null when the connect failed.
                if (out == null) {
                    Log.e("GameMain", "not connected, request dropped: " + line.trim());
                    return;
                }
                try {
                    out.write(line.getBytes(StandardCharsets.UTF_8));
                    out.flush();
                } catch (IOException e) {
                    Log.e("GameMain", "send failed: " + e);
                }
            }
        });
    }

    /**
     * Sends the request unless the same reply is still awaited.
     *
     * @return false when nothing was sent
     */
    public boolean sendMsgToServerCheckWaiting(Message msg, int replyId) {
        // Refuses while even one request for this reply is still counted.
        if (waitingReplies.containsKey(replyId)) {
            return false;
        }
        sendMsgToServer(msg, replyId);
        return true;
    }

    public void addTimeTickListener(TimeTickTask.TimeTickListener listener) {
        timeTickTask.addListener(listener);
    }

    public void removeTimeTickListener(TimeTickTask.TimeTickListener listener) {
        timeTickTask.removeListener(listener);
    }

    /** Connects to the game server and logs the user in; the replies arrive on the main thread. */
    public void connect(final String host, final int port, String userId) {
        // Drops the old connection and its waits; the model is reset so the new session's pushes
        // are not merged into the old state.
        disconnect();
        GameModel.getInstance().reset();
        // A fresh executor, since disconnect shut the old one down.
        writer = Executors.newSingleThreadExecutor();
        writer.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Socket s = new Socket();
                    // Gives up after 5000 ms.
                    s.connect(new InetSocketAddress(host, port), 5000);
                    socket = s;
                    out = s.getOutputStream();
                    // The reader starts only after out is set.
                    startReader(s);
                } catch (IOException e) {
                    Log.e("GameMain", "connect to " + host + ":" + port + " failed: " + e);
                }
            }
        });
        // Queued behind the connect task on the same thread, so the login goes out once the socket
        // is up, or is dropped if the connect failed.
        sendMsgToServer(ProtocolDefine.makeProtocolMsg(ProtocolDefine.LOGIN, userId), ProtocolDefine.LOGIN_RESP);
    }

    public void disconnect() {
        if (writer != null) {
            // shutdownNow discards requests still queued.
            writer.shutdownNow();
            writer = null;
        }
        if (socket != null) {
            try {
                // Closing makes the reader's readLine throw; the reader sees the socket closed and
                // logs nothing.
                socket.close();
            } catch (IOException e) {
                // closing anyway
            }
            socket = null;
        }
        // So sendMsgToServerCheckWaiting does not refuse on the next connection.
        waitingReplies.clear();
    }

    private void startReader(final Socket s) throws IOException {
        final BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String line;
                    while ((line = in.readLine()) != null) {
                        // Blank lines are skipped.
                        if (!line.isEmpty()) {
                            receive(line);
                        }
                    }
                } catch (IOException e) {
                    if (!s.isClosed()) {
                        Log.e("GameMain", "connection lost: " + e);
                    }
                }
            }
        }, "game-server-reader");
        // Daemon, so it never keeps the process alive.
        reader.setDaemon(true);
        reader.start();
    }

    private void receive(String line) {
        final JSONArray payload;
        final int id;
        try {
            // Parsed on the reader thread; only the dispatch is posted to the main thread.
            JSONArray ja = new JSONArray(line);
            // A non-number id throws JSONException, and the line is logged and dropped.
            id = ja.getInt(0);
            payload = new JSONArray();
            for (int i = 1; i < ja.length(); i++) {
                payload.put(ja.get(i));
            }
        } catch (JSONException e) {
            Log.e("GameMain", "bad line from server: " + line);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A model push touches neither the waiting counts nor the message handlers.
                if (id == ProtocolDefine.MODEL_UPDATE) {
                    GameModel.getInstance().update(payload.optJSONObject(0).toString());
                    return;
                }
                Integer n = waitingReplies.get(id);
                if (n != null) {
                    // One reply ends one wait: with 2 waiting, the first reply leaves 1 and the
                    // second removes the id.
                    if (n > 1) {
                        waitingReplies.put(id, n - 1);
                    } else {
                        waitingReplies.remove(id);
                    }
                }
                Message msg = Message.obtain();
                msg.what = id;
                msg.obj = payload;
                // A main-thread notice (negative id) names its one item in arg1 as well (-211: the event).
                if (id < 0) {
                    msg.arg1 = payload.optInt(0);
                }
                BindManager.dispatchMessage(msg);
            }
        });
    }
}
