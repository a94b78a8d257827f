package com;

import java.lang.reflect.Type;

// Converts request objects to JSON and response bodies to the type a call answers with; String
// keeps the raw body.
public final class ResponseWrapper {
    public final AdapterProvider provider;

    public ResponseWrapper(AdapterProvider provider) {
        this.provider = provider;
    }

    public final String write(Object request) {
        return request == null ? null : provider.toJson(request);
    }

    public final Object read(String body, Type type) {
        if (body == null || body.isEmpty() || type == Void.class) {
            return null;
        }
        return type == String.class ? body : provider.fromJson(body, type);
    }
}
