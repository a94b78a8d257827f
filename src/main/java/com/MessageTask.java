/*
 * Runs an action chosen by kind. Kind 1 casts target to SupportHelper and value to String, and
 * either cast throws if the types differ.
 */
package com;

// Kind 1 shows the message through the SupportHelper.
public final class MessageTask implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public MessageTask(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((SupportHelper) target).showError((String) value);
                break;
            // Every other kind does nothing when run.
            default:
                break;
        }
    }
}
