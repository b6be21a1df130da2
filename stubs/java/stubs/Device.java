package stubs;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Stand-in for the device (a touchscreen and its display): the start command. It runs DeviceSession
 * under Robolectric: the game server and file server stand-ins on free loopback ports, and the
 * launcher Activity, driven by typed commands.
 */
public class Device {

    public static void main(String[] args) throws Exception {
        Result result = JUnitCore.runClasses(DeviceSession.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
