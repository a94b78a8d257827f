/*
 * Pairs a raw HTTP response with its decoded body, which CallImpl leaves null when the status is
 * not 2xx.
 */
package com;

public final class CallResponse {
    public final HttpResponse raw;
    public final Object body;

    public CallResponse(HttpResponse raw, Object body) {
        this.raw = raw;
        this.body = body;
    }

    public final boolean isSuccessful() {
        return raw.code >= 200 && raw.code < 300;
    }
}
