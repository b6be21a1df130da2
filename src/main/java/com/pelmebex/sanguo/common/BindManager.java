package com.pelmebex.sanguo.common;

import android.os.Message;

import com.pelmebex.lib.bind.BindToData;
import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds the @BindToMessage and @BindToData methods of an IBindable, and keeps what it bound so
 * that unbindAll can drop it again. The bindings of all managers live in two shared tables, read
 * by dispatchMessage (GameMain, on the main thread) and dispatchData (GameModel).
 */
public class BindManager {

    private static final Map<Integer, List<Binding>> messageBindings = new HashMap<Integer, List<Binding>>();
    private static final Map<String, List<Binding>> dataBindings = new HashMap<String, List<Binding>>();

    private static class Binding {
        final IBindable target;
        final Method method;

        Binding(IBindable target, Method method) {
            this.target = target;
            this.method = method;
            // The declaring class may be non-public, such as an anonymous class, where invoke
            // would otherwise throw IllegalAccessException.
            method.setAccessible(true);
        }

        void invoke(Object... args) {
            if (!target.isBindValid()) {
                return;
            }
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException e) {
                // The handler's own exception is rethrown as itself rather than wrapped.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Each binding made here, with the shared list it stands in. */
    private final List<Binding> bound = new ArrayList<Binding>();
    /**
     * Parallel to bound: entry i is the shared list that bound entry i was added to.
     */
    private final List<List<Binding>> boundIn = new ArrayList<List<Binding>>();

    /** The owner is the object whose methods the manager binds. */
    public BindManager(IBindable owner) {
    }

    public void bindIBindableToMessage(IBindable target) {
        // getMethods lists public methods only, inherited ones included; a non-public annotated
        // method is never bound.
        for (Method m : target.getClass().getMethods()) {
            BindToMessage a = m.getAnnotation(BindToMessage.class);
            if (a != null) {
                bind(messageBindings, a.value(), target, m);
            }
        }
    }

    public void bindIBindableToData(IBindable target) {
        for (Method m : target.getClass().getMethods()) {
            BindToData a = m.getAnnotation(BindToData.class);
            if (a != null) {
                bind(dataBindings, a.value(), target, m);
            }
        }
    }

    private <K> void bind(Map<K, List<Binding>> table, K key, IBindable target, Method m) {
        List<Binding> list = table.get(key);
        if (list == null) {
            list = new ArrayList<Binding>();
            table.put(key, list);
        }
        Binding b = new Binding(target, m);
        // Binding the same target twice adds a second entry, so its handlers then run twice.
        list.add(b);
        bound.add(b);
        boundIn.add(list);
    }

    public void unbindAll() {
        for (int i = 0; i < bound.size(); i++) {
            // Binding does not override equals, so this removes only this manager's own entry;
            // emptied lists stay in the table.
            boundIn.get(i).remove(bound.get(i));
        }
        bound.clear();
        boundIn.clear();
    }

    /** Hands the message to every bound handler of its id. */
    public static void dispatchMessage(Message msg) {
        List<Binding> list = messageBindings.get(msg.what);
        if (list == null) {
            return;
        }
        // Copied so a handler may bind or unbind during the dispatch.
        for (Binding b : new ArrayList<Binding>(list)) {
            b.invoke(msg);
        }
    }

    /** Hands a change of the model path to every bound handler of that path. */
    public static void dispatchData(String path, Object oldValue, Object newValue, Object[] locateKeys) {
        List<Binding> list = dataBindings.get(path);
        if (list == null) {
            return;
        }
        for (Binding b : new ArrayList<Binding>(list)) {
            b.invoke(oldValue, newValue, locateKeys);
        }
    }
}
