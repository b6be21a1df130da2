package com.pelmebex.lib.bind;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method (oldValue, newValue, Object[] locateKeys) as the handler of a change of the
 * model path, given as the JSON keys joined by dots ("pi.gl"). A path ending in "._E" names the
 * change of one element of a list; its index is in locateKeys.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BindToData {
    /**
     * Compared whole with the path given to dispatchData: no prefix or wildcard matching, and case
     * must agree.
     */
    String value();
}
