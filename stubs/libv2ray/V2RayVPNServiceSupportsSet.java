// Stand-in for the V2Ray core's callback interface (gomobile libv2ray).
package libv2ray;

public interface V2RayVPNServiceSupportsSet {
    long onEmitStatus(long code, String message);

    long prepare();

    boolean protect(long fd);

    long setup(String config);

    long shutdown();
}
