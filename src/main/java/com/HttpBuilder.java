package com;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a base address, converter factories and an HTTP client, then builds a Formatter from
 * them. Fields left unset reach it as null or an empty list.
 */
public final class HttpBuilder {
    public String baseUrl;
    public final List<Object> factories = new ArrayList<>();
    public PoolHolder client;

    public final HttpBuilder baseUrl(String url) {
        // A trailing slash is added so relative paths resolve under the base path. For example,
        // "/v1" becomes "/v1/".
        this.baseUrl = url.endsWith("/") ? url : url + "/";
        return this;
    }

    public final Formatter build() {
        return new Formatter(baseUrl, factories, client);
    }
}
