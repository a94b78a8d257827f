/*
 * run posts the serialized request to the base URL plus path, decodes the body only for 2xx
 * statuses, and passes the outcome to the handler set by enqueue.
 */
package com;

import android.os.CancellationSignal;

import java.lang.reflect.Type;

// One HTTP request; enqueue runs it on the client's background threads and reports to the handler there.
public final class CallImpl implements RemoteCall, Runnable {
    public final Formatter api;
    public final String method;
    public final String path;
    public final Object request;
    public final Type type;
    public final CancellationSignal callState = new CancellationSignal();
    public CallbackHandler handler;

    public CallImpl(Formatter api, String method, String path, Object request, Type type) {
        this.api = api;
        this.method = method;
        this.path = path;
        this.request = request;
        this.type = type;
    }

    @Override
    public final void enqueue(CallbackHandler handler) {
        // The handler is set before the task is scheduled, because run calls it without a null
        // check.
        this.handler = handler;
        PoolHolder.executor.execute(this);
    }

    @Override
    public final void cancel() {
        callState.cancel();
    }

    @Override
    public final void run() {
        CallResponse response;
        try {
            HttpResponse raw = api.client.execute(method, api.resolveBaseUrl() + path, api.converter.write(request));
            // A non-2xx answer is not a failure here: it reaches onSuccess with a null body, so a
            // 404 keeps raw.code 404 for the handler to inspect.
            response = new CallResponse(raw, raw.code >= 200 && raw.code < 300 ? api.converter.read(raw.body, type) : null);
        } catch (Exception e) {
            handler.onFailure(this, e);
            return;
        }
        handler.onSuccess(this, response);
    }
}
