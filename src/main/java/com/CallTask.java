package com;

import com.selbenia.services.AndroidCmdService;

// Kind 0: the service's public-key exchange with a server (extra = host). Kind 1: the answer of
// a call (target) handed to the main thread for its ExecutorCall (extra). Kind 2: run as a listener.
public final class CallTask implements CallbackHandler, Runnable {
    public final Object target;
    public final int kind;
    public final Object extra;

    public CallTask(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final void onSuccess(RemoteCall call, CallResponse response) {
        if (kind == 1) {
            ExecutorCall outer = (ExecutorCall) extra;
            outer.executor.execute(new DispatchTask(7, this, outer.handler, response));
            return;
        }
        AndroidCmdService service = (AndroidCmdService) target;
        if (response.isSuccessful() && response.body != null) {
            service.applyConfig((String) extra, (String) response.body);
        } else {
            service.onConnectionError();
            service.reportEvent("key exchange " + response.raw.code);
        }
    }

    @Override
    public final void onFailure(RemoteCall call, Throwable th) {
        if (kind == 1) {
            ExecutorCall outer = (ExecutorCall) extra;
            outer.executor.execute(new DispatchTask(8, this, outer.handler, th));
            return;
        }
        AndroidCmdService service = (AndroidCmdService) target;
        service.onConnectionError();
        service.reportEvent(th.getMessage());
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // MultiAdapter.awaitTask: the completer was cancelled, so its future is too.
                ((CompleterFuture) extra).cancel(false);
                break;
            default:
                break;
        }
    }
}
