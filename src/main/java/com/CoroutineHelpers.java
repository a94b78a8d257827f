package com;

public final class CoroutineHelpers {
    // Runs the handler on an element that was never delivered; its failure is returned (added to an earlier one).
    public static UndeliveredException callUndeliveredElement(ElementHandler handler, Object element, UndeliveredException earlier) {
        try {
            handler.onUndelivered(element);
        } catch (Throwable t) {
            if (earlier != null && earlier.getCause() != t) {
                earlier.addSuppressed(t);
                return earlier;
            }
            return new UndeliveredException("Exception in undelivered element handler for " + element, t);
        }
        return earlier;
    }
}
