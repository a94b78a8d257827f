package com;

// A client bound to a remote service; progressCallbacks hear how the binding went.
public class GmsClientBase {
    public final BindingCallbacks progressCallbacks;

    public GmsClientBase(BindingCallbacks progressCallbacks) {
        this.progressCallbacks = progressCallbacks;
    }

    public interface BindingCallbacks {
        void onServiceBinding(ConnectionOutcome outcome);
    }
}
