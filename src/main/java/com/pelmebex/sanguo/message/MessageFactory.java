package com.pelmebex.sanguo.message;

import android.os.Bundle;
import android.os.Message;

/**
 * Builds the main-thread messages handed to GameMain.sendMsgToMainThread.
 */
public class MessageFactory {

    public static Message creatMessage(int what) {
        Message msg = Message.obtain();
        msg.what = what;
        return msg;
    }

    /** The value goes in obj (a primitive is boxed). */
    public static Message creatMessage(int what, Object obj) {
        Message msg = creatMessage(what);
        msg.obj = obj;
        return msg;
    }

    /** The bundle goes in the message's data. */
    public static Message creatMessage(int what, Bundle data) {
        Message msg = creatMessage(what);
        msg.setData(data);
        return msg;
    }

    public static Message creatMessage(int what, int arg1, Bundle data) {
        Message msg = creatMessage(what, data);
        msg.arg1 = arg1;
        return msg;
    }

    /** The value goes in arg1. */
    public static Message creatMessageInt(int what, int arg1) {
        Message msg = creatMessage(what);
        msg.arg1 = arg1;
        return msg;
    }
}
