package stubs;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Stand-in for the device (a touchscreen and its display): the start command. It starts the game
 * server and file server stand-ins on free loopback ports, points the client at them (system
 * properties sanguo.port and sanguo.fileserver),
 * then runs the launcher Activity under Robolectric, driven by the typed commands of DeviceSession.
 */
public class Device {

    public static void main(String[] args) throws Exception {
        GameServer server = new GameServer(0);
        System.setProperty("sanguo.port", String.valueOf(server.getPort()));
        System.setProperty("sanguo.fileserver", new FileServer(0).getUrl());
        Result result = JUnitCore.runClasses(DeviceSession.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
