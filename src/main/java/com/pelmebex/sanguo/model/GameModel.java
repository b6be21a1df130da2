package com.pelmebex.sanguo.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;
import com.pelmebex.sanguo.common.BindManager;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The player's model. A push from the server (a JSON object of ModelDataRoot keys) is merged into
 * the root: a key whose field is a ModelDataSimple is merged into it key by key (into a new one when
 * the field is empty), any other value is read with Gson and replaces the old one. Each path whose value changed fires the @BindToData
 * methods bound to it with the old and the new value ("pi.gl"); the paths above a changed value
 * fire with the merged object, and a changed list element fires "path._E" with its index.
 */
public class GameModel {

    private static final Gson gson = new Gson();
    private static GameModel _instance = null;

    private ModelDataRoot modelDataRoot = new ModelDataRoot();

    public static GameModel getInstance() {
        if (_instance == null) {
            _instance = new GameModel();
        }
        return _instance;
    }

    public static Gson getGson() {
        return gson;
    }

    public ModelDataRoot getModelDataRoot() {
        return modelDataRoot;
    }

    /** Starts over with an empty model (a new login). */
    public void reset() {
        // Every field starts again from its default, so the next push fires each key it brings
        // against that default.
        modelDataRoot = new ModelDataRoot();
    }

    /** Merges a model push given as JSON text. */
    public void update(String json) {
        JsonObject push = JsonParser.parseString(json).getAsJsonObject();
        // Noted before the merge, so bindings the merge fires run after it.
        if (push.has(ModelDataRoot.GAME_INFO)) {
            modelDataRoot.getGameInfoModelData().serverTimeArrived();
        }
        merge(modelDataRoot, push, "");
    }

    /** @return whether anything under target changed */
    private boolean merge(Object target, JsonObject push, String prefix) {
        boolean changed = false;
        for (Map.Entry<String, JsonElement> e : push.entrySet()) {
            // Keys without a matching field are skipped, as are static and transient fields.
            Field f = findField(target.getClass(), e.getKey());
            if (f == null) {
                continue;
            }
            String path = prefix + e.getKey();
            try {
                Object old = f.get(target);
                JsonElement value = e.getValue();
                // Merged in place, so keys the push leaves out keep their values.
                if (value.isJsonObject() && ModelDataSimple.class.isAssignableFrom(f.getType())) {
                    // An empty field gets a new object built by Gson from "{}". Its inner paths
                    // fire before it is set in the field.
                    Object into = old != null ? old : gson.fromJson("{}", f.getType());
                    boolean inner = merge(into, value.getAsJsonObject(), path + ".");
                    // A new object fires its own path with old null even when no inner key
                    // changed.
                    if (old == null) {
                        f.set(target, into);
                        BindManager.dispatchData(path, null, into, new Object[0]);
                        changed = true;
                    } else if (inner) {
                        // Changed in place, so old and new are the same object.
                        BindManager.dispatchData(path, old, old, new Object[0]);
                        changed = true;
                    }
                    continue;
                }
                // Read whole with the field's generic type: a list or map is replaced, not merged.
                Object now = gson.fromJson(value, f.getGenericType());
                // A JSON null for a primitive field is ignored and the field keeps its value.
                if (now == null && f.getType().isPrimitive()) {
                    continue;
                }
                if (same(old, now)) {
                    continue;
                }
                f.set(target, now);
                changed = true;
                BindManager.dispatchData(path, old, now, new Object[0]);
                // The whole value fires before its elements.
                fireElements(path, old, now);
            } catch (IllegalAccessException ex) {
                throw new RuntimeException(ex);
            }
        }
        return changed;
    }

    /**
     * Only indexes of the new value fire: old [1,2,3] and new [1,5] fire index 1 (2 to 5), while
     * the dropped index 2 fires nothing. A value that is neither list nor array fires nothing.
     */
    private static void fireElements(String path, Object old, Object now) {
        int oldSize = sizeOf(old);
        int newSize = sizeOf(now);
        if (newSize < 0) {
            return;
        }
        for (int i = 0; i < newSize; i++) {
            // Past the old size, or when the old value was no list, an element fires with old
            // null.
            Object o = i < oldSize ? elementAt(old, i) : null;
            Object n = elementAt(now, i);
            if (!same(o, n)) {
                BindManager.dispatchData(path + "._E", o, n, new Object[] { i });
            }
        }
    }

    private static int sizeOf(Object v) {
        if (v instanceof List) {
            return ((List<?>) v).size();
        }
        if (v != null && v.getClass().isArray()) {
            return Array.getLength(v);
        }
        return -1;
    }

    private static Object elementAt(Object v, int i) {
        return v instanceof List ? ((List<?>) v).get(i) : Array.get(v, i);
    }

    private static boolean same(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (a.getClass().isArray() || b.getClass().isArray()) {
            // Wrapping both in one-element arrays lets deepEquals compare arrays by content,
            // primitive arrays too.
            return Arrays.deepEquals(new Object[] { a }, new Object[] { b });
        }
        if (a instanceof Number || a instanceof String || a instanceof Boolean || a instanceof Character) {
            return a.equals(b);
        }
        // Model objects have no equals of their own: compare what Gson writes of them.
        return gson.toJson(a).equals(gson.toJson(b));
    }

    private static Field findField(Class<?> type, String key) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod)) {
                    continue;
                }
                SerializedName sn = f.getAnnotation(SerializedName.class);
                if (sn != null ? sn.value().equals(key) : f.getName().equals(key)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }
}
