package com.pelmebex.sanguo.rawdata.resourceManagerBase;

import com.google.gson.Gson;
import com.pelmebex.sanguo.GameMain;
import com.pelmebex.sanguo.model.GameModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the game's data files from the assets ("common/...", "c_common/...").
 */
public class AssetsFileLoader {

    private static AssetsFileLoader _instance = null;

    public static AssetsFileLoader getInstance() {
        if (_instance == null) {
            _instance = new AssetsFileLoader();
        }
        return _instance;
    }

    public String loadFileToString(String path) {
        try {
            InputStream in = GameMain.getInstance().getActivity().getAssets().open(path);
            try {
                return readAll(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read asset " + path, e);
        }
    }

    public JSONObject loadJSONFile(String path) {
        try {
            return new JSONObject(loadFileToString(path));
        } catch (JSONException e) {
            throw new IllegalStateException("bad JSON in asset " + path, e);
        }
    }

    public JSONArray loadJSONArray(String path) {
        try {
            return new JSONArray(loadFileToString(path));
        } catch (JSONException e) {
            throw new IllegalStateException("bad JSON in asset " + path, e);
        }
    }

    public Gson getGson() {
        return GameModel.getGson();
    }

    public <T> T loadFromJsonFile(Class<T> type, String path) {
        return GameModel.getGson().fromJson(loadFileToString(path), type);
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
