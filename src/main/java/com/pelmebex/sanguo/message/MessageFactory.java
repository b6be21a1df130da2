package com.pelmebex.sanguo.message;

import android.os.Bundle;
import android.os.Message;

/**
 * Builds the main-thread messages handed to GameMain.sendMsgToMainThread.
 */
public class MessageFactory {

    public static Message createMessage(int what) {
        // Taken from the system's message pool, so a message is not reused once sent.
        Message msg = Message.obtain();
        msg.what = what;
        return msg;
    }

    /** The value goes in obj (a primitive is boxed). */
    public static Message createMessage(int what, Object obj) {
        Message msg = createMessage(what);
        msg.obj = obj;
        return msg;
    }

    /** The bundle goes in the message's data. */
    public static Message createMessage(int what, Bundle data) {
        Message msg = createMessage(what);
        msg.setData(data);
        return msg;
    }

    public static Message createMessage(int what, int arg1, Bundle data) {
        // Data is set first, then arg1; the two travel together.
        Message msg = createMessage(what, data);
        msg.arg1 = arg1;
        return msg;
    }

    /** The value goes in arg1. */
    public static Message createMessageInt(int what, int arg1) {
        Message msg = createMessage(what);
        msg.arg1 = arg1;
        return msg;
    }
}
