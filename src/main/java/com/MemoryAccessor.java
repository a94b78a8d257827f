/*
 * Abstract base for writers that put an object into, or clear, a field of a target object
 * addressed by a long, with two shared static instances.
 */
package com;

public abstract class MemoryAccessor {

    public static final ListFieldMerger FAST_ACCESSOR = new ListFieldMerger();
    public static final SafeMemoryAccessor SAFE_ACCESSOR = new SafeMemoryAccessor();

    public abstract void putObject(long j, Object obj, Object obj2);

    public abstract void clearField(long j, Object obj);
}
