package com;

public final class TaskCompletionSource {
    public final UpdateInfo a = new UpdateInfo();

    public final void setResult(Object value) {
        this.a.setResult(value);
    }

    public final void setException(Exception e) {
        this.a.setException(e);
    }
}
