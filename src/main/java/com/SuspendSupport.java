/*
 * Static accessor for the shared SuspendMarker.COROUTINE_SUSPENDED marker object.
 */
package com;

abstract class SuspendSupport extends CoroutineIntrinsicsBase
{
    public static Object getCoroutineSuspended() {
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
