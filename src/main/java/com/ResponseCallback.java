/*
 * Receives a request's url, status code, error, raw body bytes and headers.
 */
package com;

import java.util.Map;

public interface ResponseCallback {
    void delegateLog(String url, int code, Throwable error, byte[] body, Map headers);
}
