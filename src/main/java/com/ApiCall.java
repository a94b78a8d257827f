/*
 * Each endpoint method only picks a path and a response type. call builds a POST CallImpl for them
 * and passes it through the adapter made for that type, returning that adapter's result as a
 * RemoteCall.
 */
package com;

import java.lang.reflect.Type;
import java.util.Collections;

// The API: each method makes one call to the base address; its answer is delivered on the main thread.
public final class ApiCall {
    public final Formatter api;
    /**
     * The adapters of every endpoint share one MainThreadExecutor created here.
     */
    public final AdapterFactory adapters = new AdapterFactory(new MainThreadExecutor(1, null));

    public ApiCall(Formatter api) {
        this.api = api;
    }

    /**
     * The path is relative: CallImpl appends it to the base URL resolved at run time, so
     * fetchMessage posts to that base plus api/message.
     */
    public final RemoteCall call(String path, Object request, Type type) {
        return (RemoteCall) adapters.get(type).adapt(new CallImpl(api, "POST", path, request, type));
    }

    public final RemoteCall fetchMessage(ServerMessageRequest request) {
        return call("api/message", request, ServerMessage.class);
    }

    public final RemoteCall sendCode(CodeRequest request) {
        return call("api/code/send", request, JsonNode.class);
    }

    public final RemoteCall confirmCode(CodeRequest request) {
        return call("api/code/confirm", request, TokenResponse.class);
    }

    public final RemoteCall fetchConfig(ConfigFetchRequest request) {
        return call("api/register", request, RegisterResponse.class);
    }

    public final RemoteCall connectDevice(ConnectRequest request) {
        return call("api/connect", request, RegisterResponse.class);
    }

    public final RemoteCall fetchStatus(String deviceId) {
        // A singleton map serializes as a JSON object with one field, here {"deviceId": id},
        // without a dedicated request class.
        return call("api/status", Collections.singletonMap("deviceId", deviceId), RegisterResponse.class);
    }

    public final RemoteCall registerDevice(RegisterRequest request) {
        return call("api/device", request, String.class);
    }

    public final RemoteCall sendPublicKey(PublicKeyRequest request) {
        // Unlike the other paths, this one has no api/ prefix, so it resolves directly under the
        // base URL.
        return call("key", request, String.class);
    }

    public final RemoteCall sendReport(ReportRequest request) {
        return call("api/report", request, JsonNode.class);
    }

    public final RemoteCall sendTraffic(StatsRequest request) {
        return call("api/traffic", request, JsonNode.class);
    }

    public final RemoteCall sendReview(ReviewRequest request) {
        return call("api/review", request, JsonNode.class);
    }

    public final RemoteCall deletePersonalData(String deviceId) {
        return call("api/delete", Collections.singletonMap("deviceId", deviceId), JsonNode.class);
    }
}
