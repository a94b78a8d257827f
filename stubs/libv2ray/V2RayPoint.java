// Stand-in for the V2Ray core's point (gomobile libv2ray): its run loop calls the registered setup/shutdown callbacks.
package libv2ray;

public final class V2RayPoint {
    public final V2RayVPNServiceSupportsSet callbacks;
    private volatile boolean running;
    private String config = "";

    public V2RayPoint(V2RayVPNServiceSupportsSet callbacks) {
        this.callbacks = callbacks;
    }

    public boolean getIsRunning() {
        return running;
    }

    public void setConfigureFileContent(String content) {
        config = content;
    }

    /**
     * No proxy core runs in this stub: runLoop only calls prepare, setup and onEmitStatus in order
     * and marks the point running, and it ignores preferIPv6.
     */
    public synchronized void runLoop(boolean preferIPv6) throws Exception {
        if (running) {
            return;
        }
        if (config == null || config.isEmpty()) {
            throw new Exception("empty config");
        }
        callbacks.prepare();
        running = true;
        callbacks.setup(config);
        callbacks.onEmitStatus(0, "Running");
    }

    public synchronized void stopLoop() {
        if (!running) {
            return;
        }
        running = false;
        callbacks.shutdown();
        callbacks.onEmitStatus(0, "Closed");
    }
}
