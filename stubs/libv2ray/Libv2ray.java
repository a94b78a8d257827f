// Stand-in for the V2Ray core's entry points (gomobile libv2ray): env init and point creation.
package libv2ray;

public final class Libv2ray {
    public static String envPath;

    public static void initV2Env(String path) {
        envPath = path;
    }

    public static V2RayPoint newV2RayPoint(V2RayVPNServiceSupportsSet callbacks, boolean notifyOnStart) {
        return new V2RayPoint(callbacks);
    }
}
