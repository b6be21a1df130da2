package com.pelmebex.sanguo.view.union;

import android.os.Message;

import com.pelmebex.lib.utils.Log;

/**
 * The platform (union) sign-in's side of the client. The platform's sign-in service is not part of
 * this code: the messages handed to it (105, a new office name for the role report) go no further.
 */
public class UnionLoginViewCreator {

    private static UnionLoginViewCreator _instance = null;

    /**
     * Built on the first call. Every later call returns that same instance.
     */
    public static UnionLoginViewCreator getInstance() {
        if (_instance == null) {
            _instance = new UnionLoginViewCreator();
        }
        return _instance;
    }

    /**
     * Only logs arg1 and obj, and only when logging is on. It changes no state.
     */
    public void receiveMsg(Message msg) {
        if (Log.enable)
            Log.i("UnionLoginViewCreator", "receiveMsg " + msg.arg1 + " " + msg.obj);
    }
}
