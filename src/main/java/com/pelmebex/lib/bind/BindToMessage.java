package com.pelmebex.lib.bind;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method taking an android.os.Message as the handler of the message with this id: a
 * server reply id, or a negative main-thread message id.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BindToMessage {
    /**
     * Several methods may share one id; each of them is called, in no fixed order.
     */
    int value();
}
