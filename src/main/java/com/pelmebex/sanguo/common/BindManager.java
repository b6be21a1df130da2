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
            method.setAccessible(true);
        }

        void invoke(Object... args) {
            if (!target.isBindValid()) {
                return;
            }
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException e) {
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

    private final IBindable owner;
    private final List<Binding> boundMessages = new ArrayList<Binding>();
    private final List<Binding> boundData = new ArrayList<Binding>();
    private final List<Integer> boundMessageIds = new ArrayList<Integer>();
    private final List<String> boundDataPaths = new ArrayList<String>();

    public BindManager(IBindable owner) {
        this.owner = owner;
    }

    public void bindIBindableToMessage(IBindable target) {
        for (Method m : target.getClass().getMethods()) {
            BindToMessage a = m.getAnnotation(BindToMessage.class);
            if (a == null) {
                continue;
            }
            Binding b = new Binding(target, m);
            List<Binding> list = messageBindings.get(a.value());
            if (list == null) {
                list = new ArrayList<Binding>();
                messageBindings.put(a.value(), list);
            }
            list.add(b);
            boundMessages.add(b);
            boundMessageIds.add(a.value());
        }
    }

    public void bindIBindableToData(IBindable target) {
        for (Method m : target.getClass().getMethods()) {
            BindToData a = m.getAnnotation(BindToData.class);
            if (a == null) {
                continue;
            }
            Binding b = new Binding(target, m);
            List<Binding> list = dataBindings.get(a.value());
            if (list == null) {
                list = new ArrayList<Binding>();
                dataBindings.put(a.value(), list);
            }
            list.add(b);
            boundData.add(b);
            boundDataPaths.add(a.value());
        }
    }

    public void unbindAll() {
        for (int i = 0; i < boundMessages.size(); i++) {
            List<Binding> list = messageBindings.get(boundMessageIds.get(i));
            if (list != null) {
                list.remove(boundMessages.get(i));
            }
        }
        for (int i = 0; i < boundData.size(); i++) {
            List<Binding> list = dataBindings.get(boundDataPaths.get(i));
            if (list != null) {
                list.remove(boundData.get(i));
            }
        }
        boundMessages.clear();
        boundMessageIds.clear();
        boundData.clear();
        boundDataPaths.clear();
    }

    /** Hands the message to every bound handler of its id. */
    public static void dispatchMessage(Message msg) {
        List<Binding> list = messageBindings.get(msg.what);
        if (list == null) {
            return;
        }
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
