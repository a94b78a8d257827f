// Stand-in for Firebase Cloud Messaging: no push service here; it hands out this install's push token.
package com.google.firebase.messaging;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * This makes a random token locally, once per instance and never stored, where the library fetches
 * one from the push service.
 */
public final class FirebaseMessaging {
    private static final Map<Object, FirebaseMessaging> INSTANCES = new HashMap<>();
    public final Executor initExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "push-init");
        t.setDaemon(true);
        return t;
    });
    private String token;

    public static synchronized FirebaseMessaging getInstance(Object app) {
        return INSTANCES.computeIfAbsent(app, k -> new FirebaseMessaging());
    }

    public synchronized String blockingGetToken() {
        if (token == null) {
            byte[] id = new byte[16];
            byte[] secret = new byte[32];
            SecureRandom random = new SecureRandom();
            random.nextBytes(id);
            random.nextBytes(secret);
            Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
            token = enc.encodeToString(id) + ":" + enc.encodeToString(secret);
        }
        return token;
    }
}
