/*
 * Base class that keeps a reference to the command service.
 */
package com;

import com.selbenia.services.AndroidCmdService;

public class CoreCallback {
    public final AndroidCmdService service;

    public CoreCallback(AndroidCmdService service) {
        this.service = service;
    }
}
