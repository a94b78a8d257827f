/*
 * Records a callback result and hands this call back to its resolver: onResult stores the value,
 * sets the sign bit of flags, and returns whatever parentLayout.invoke(null, this) returns.
 */
package com;

public final class DeferredCall extends AbstractCall {

    public final CallResolver parentLayout;
    public CallResolver resolver;
    public CallSource source;
    public CallOwner owner;
    public CallResult result;
    public Object argument;
    public Object payload;
    public int flags;

    public DeferredCall(CallResolver callResolver, CallParams callParams) {
        super(callParams);
        this.parentLayout = callResolver;
    }

    @Override
    public final Object onResult(Object obj) {
        this.argument = obj;
        // OR-ing with Integer.MIN_VALUE sets only the top bit and leaves the other bits unchanged.
        this.flags |= Integer.MIN_VALUE;
        return this.parentLayout.invoke(null, this);
    }
}
