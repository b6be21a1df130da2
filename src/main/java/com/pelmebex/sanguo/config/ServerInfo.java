package com.pelmebex.sanguo.config;

import com.pelmebex.sanguo.rawdata.resourceManagerBase.AssetsFileLoader;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The game server and file server the client uses, read from the settings file in the assets
 * (config/settings.json). The system properties sanguo.host, sanguo.port and sanguo.fileserver,
 * where set, take the place of the game server's host and port and of the file server's address.
 */
public class ServerInfo {

    public static final String SETTINGS_FILE = "config/settings.json";

    public static class Server {
        private final int id;
        private final String name;
        private final String host;
        private final int port;

        Server(int id, String name, String host, int port) {
            this.id = id;
            this.name = name;
            this.host = host;
            this.port = port;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHost() {
            return host;
        }

        public int getPort() {
            return port;
        }
    }

    public static class LoginInfo {
        private final String userId;

        LoginInfo(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static class Setting {
        /** The file server's address, ending in "/". */
        public String fileServer;
        /** The customer-service address on the file server. */
        public String customUrl;
        public Other other;
    }

    /** The channel's switches: payPoints[i] 0 hides paid feature i (6: the daily prayer wheel). */
    public static class Other {
        private final JSONArray payPoints;

        Other(JSONArray payPoints) {
            this.payPoints = payPoints;
        }

        public int getPayPoint(int i) {
            // An index past the end of the array reads 0, which hides that feature.
            return payPoints.optInt(i);
        }
    }

    public static Server connectedServerInfo;
    public static LoginInfo loginInfo;
    public static Setting setting;

    static {
        // Runs once, on the class's first use. The file needs a gameServer object and a numeric
        // port, or the class can't be initialized.
        JSONObject s = AssetsFileLoader.getInstance().loadJSONFile(SETTINGS_FILE);
        JSONObject gs = s.optJSONObject("gameServer");
        connectedServerInfo = new Server(gs.optInt("id"), gs.optString("name"),
                System.getProperty("sanguo.host", gs.optString("host")),
                Integer.parseInt(System.getProperty("sanguo.port", gs.optString("port"))));
        loginInfo = new LoginInfo(s.optString("userId"));
        setting = new Setting();
        setting.fileServer = System.getProperty("sanguo.fileserver", s.optString("fileServer"));
        // Joined with nothing between, so customPath carries no leading "/": "files/" plus "cs"
        // gives "files/cs".
        setting.customUrl = setting.fileServer + s.optString("customPath");
        setting.other = new Other(s.optJSONArray("payPoints"));
    }
}
