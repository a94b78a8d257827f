/*
 * Success listener that replaces one of the command service's string lists with a result list:
 * type 0 fills localAddresses, and any other type fills excludedPackages.
 */
package com;

import com.selbenia.services.AndroidCmdService;

import java.util.List;

public class ServiceCallback extends CoreCallback implements SuccessListener {
    public final int type;
    public final Object extra;

    public ServiceCallback(Object target, int type) {
        this(target, type, null);
    }

    public ServiceCallback(Object target, int type, Object extra) {
        // A target that is not the command service leaves service null.
        super(target instanceof AndroidCmdService ? (AndroidCmdService) target : null);
        this.type = type;
        this.extra = extra;
    }

    @Override
    public void onSuccess(Object result) {
        List<String> items = (List<String>) result;
        List<String> dest = type == 0 ? service.localAddresses : service.excludedPackages;
        // The list is cleared first, so a null result leaves it empty.
        dest.clear();
        if (items != null) {
            dest.addAll(items);
        }
    }

    public void emitValue(ConnectionOutcome outcome) {
    }

    public boolean isReady() {
        return false;
    }
}
