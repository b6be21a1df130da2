package com.pelmebex.sanguo.common;

import android.os.Handler;
import android.os.Looper;

import com.pelmebex.sanguo.model.GameModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticks once a second on the main thread while it has listeners, handing each listener the server
 * time of GameInfoModelData. Every second is handed on once, in order, even when the main thread
 * was late.
 */
public class TimeTickTask implements Runnable {

    public interface TimeTickListener {
        void onTimeTick(long currentServerTime);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TimeTickListener> listeners = new ArrayList<TimeTickListener>();
    /**
     * The last server second handed on; -1 until a first listener arrives.
     */
    private long lastTick = -1;

    public void addListener(TimeTickListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        // The first listener starts counting from the current server time, so earlier seconds are
        // not replayed.
        if (listeners.size() == 1) {
            lastTick = serverTime();
            handler.postDelayed(this, 1000);
        }
    }

    public void removeListener(TimeTickListener listener) {
        listeners.remove(listener);
        // With no listener left the clock stops; the next first listener restarts it from then.
        if (listeners.isEmpty()) {
            handler.removeCallbacks(this);
        }
    }

    @Override
    public void run() {
        long now = serverTime();
        if (now < lastTick) {
            lastTick = now - 1; // the server time was set back: go on from there
        }
        // Catches up one second at a time: lastTick 100 and now 103 hand on 101, 102 and 103. The
        // loop stops once the last listener has been removed.
        while (lastTick < now && !listeners.isEmpty()) {
            lastTick++;
            // A copy, so a listener may add or remove listeners from inside its callback.
            for (TimeTickListener l : new ArrayList<TimeTickListener>(listeners)) {
                l.onTimeTick(lastTick);
            }
        }
        if (!listeners.isEmpty()) {
            handler.postDelayed(this, 1000);
        }
    }

    private static long serverTime() {
        return GameModel.getInstance().getModelDataRoot().getGameInfoModelData().getCurrentServerTime();
    }
}
