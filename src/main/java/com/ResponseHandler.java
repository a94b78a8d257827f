/*
 * Takes the same response shape as ResponseCallback, delivered through handleResponse instead.
 */
package com;

import java.util.Map;

public interface ResponseHandler {
    void handleResponse(String url, int code, Throwable error, byte[] body, Map headers);
}
