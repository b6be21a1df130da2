package com.pelmebex.sanguo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.playerInfo.PlayerInfoData;
import com.pelmebex.sanguo.view.common.MsgDialog;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubs.DeviceSession;
import stubs.FileServer;
import stubs.GameServer;

/**
 * Starts the game as its launcher does, against the game server stand-in (one a test run, its
 * player started over for each launch).
 */
public final class TestGame {

    private static GameServer server;
    private static FileServer fileServer;

    /**
     * Both servers start once per run, on free ports. Their addresses reach the game through
     * system properties, set before any launch reads them.
     */
    public static GameServer server() throws Exception {
        if (server == null) {
            server = new GameServer(0);
            System.setProperty("sanguo.port", String.valueOf(server.getPort()));
            fileServer = new FileServer(0);
            System.setProperty("sanguo.fileserver", fileServer.getUrl());
        }
        return server;
    }

    public static FileServer fileServer() throws Exception {
        // Makes sure both servers exist before returning the file server.
        server();
        return fileServer;
    }

    public static ActivityController<GameActivity> launch() throws Exception {
        // Each launch starts from fresh server state, so one test's changes never reach another.
        server().reset();
        fileServer.reset();
        // The message box is the one of the process's Activity: a new Activity needs a new box.
        Field dialog = MsgDialog.class.getDeclaredField("_instance");
        dialog.setAccessible(true);
        dialog.set(null, null);
        // setup() runs the Activity up to resumed. settle then waits for the start-up replies.
        ActivityController<GameActivity> c = Robolectric.buildActivity(GameActivity.class).setup();
        settle();
        return c;
    }

    public static void settle() throws InterruptedException {
        DeviceSession.settle();
    }

    /** Clicks the view, in the showing dialog if there is one, and waits for the replies. */
    public static void click(GameActivity a, int id) throws InterruptedException {
        Dialog d = ShadowDialog.getLatestDialog();
        // Looks in a showing dialog first, so an id that also exists on the screen below hits the
        // dialog's view.
        View v = d != null && d.isShowing() ? d.findViewById(id) : null;
        (v != null ? v : a.findViewById(id)).performClick();
        settle();
    }

    /** Opens a screen and taps a view on it while the server holds its replies, then waits for them. */
    public static void tapBeforeReplies(GameActivity a, int openId, int tapId) throws Exception {
        // Both taps and their main-looper work finish while the server's lock is held, so the
        // second tap lands before any reply to the first. The replies follow once settle runs
        // outside the lock.
        synchronized (server()) {
            a.findViewById(openId).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            a.findViewById(tapId).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
    }

    /** The text of the last toast. */
    public static String toast() {
        // Needs a toast to have been shown. With none, the text is null and this throws.
        return ShadowToast.getTextOfLatestToast().toString();
    }

    /** The message of the latest message box. */
    public static String dialogText() {
        // Needs a dialog to have been shown, with the dialog_tv_speak view in it.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_speak)).getText().toString();
    }

    /** The player as the client's model holds it. */
    public static PlayerInfoData player() {
        return GameModel.getInstance().getModelDataRoot().getPlayerInfoData();
    }
}
