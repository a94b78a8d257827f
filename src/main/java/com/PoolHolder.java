/*
 * execute opens the url and applies the configured timeouts. It sends an optional UTF-8 JSON body.
 * It returns the status code together with the whole response body as a UTF-8 string. The
 * connection is disconnected in finally once it has been opened. The static cached thread pool is
 * shared by all instances.
 */
package com;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The HTTP client: runs requests over HttpURLConnection on its background threads.
public final class PoolHolder {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public final PoolConfig config;

    public PoolHolder(PoolConfig config) {
        this.config = config;
    }

    public final HttpResponse execute(String method, String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.readTimeout);
            connection.setRequestMethod(method);
            connection.setRequestProperty("Accept", "application/json");
            // A null body sends no output and no Content-Type; only a non-null body turns on
            // doOutput.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Error statuses come back as the code rather than as an exception, but a network
            // failure still throws IOException.
            int code = connection.getResponseCode();
            // Codes of 400 and above are read from the error stream, which can be null. For
            // example, a 404 with no body returns an empty string.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(bytes);
                }
            }
            return new HttpResponse(code, bytes.toString(StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }
}
