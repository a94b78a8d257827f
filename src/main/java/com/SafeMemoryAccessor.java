package com;

// The list-field accessor for lite messages, whose list fields are all MutableProtoLists.
public final class SafeMemoryAccessor extends MemoryAccessor {
    @Override
    public final void clearField(long offset, Object target) {
        ((AbstractProtoList) UnsafeAccess.getObject(offset, target)).mutable = false;
    }

    // Appends the list at offset in source onto the one in target; a frozen target is copied first. An empty target takes the source list.
    @Override
    public final void putObject(long offset, Object target, Object source) {
        MutableProtoList list = (MutableProtoList) UnsafeAccess.getObject(offset, target);
        MutableProtoList other = (MutableProtoList) UnsafeAccess.getObject(offset, source);
        int size = list.size();
        int otherSize = other.size();
        if (size > 0 && otherSize > 0) {
            if (!((AbstractProtoList) list).mutable) {
                list = list.withCapacity(size + otherSize);
            }
            list.addAll(other);
        }
        UnsafeAccess.putObject(offset, target, size > 0 ? list : other);
    }
}
