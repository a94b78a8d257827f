package com;

// The list-field accessor for lite messages, whose list fields are all MutableProtoLists.
public final class SafeMemoryAccessor extends MemoryAccessor {
    @Override
    public final void clearField(long j, Object obj) {
        ((AbstractProtoList) UnsafeAccess.getObject(j, obj)).mutable = false;
    }

    // Appends the list at j in obj2 onto the one in obj; a frozen target is copied first. An empty target takes the source list.
    @Override
    public final void putObject(long j, Object obj, Object obj2) {
        MutableProtoList list = (MutableProtoList) UnsafeAccess.getObject(j, obj);
        MutableProtoList other = (MutableProtoList) UnsafeAccess.getObject(j, obj2);
        int size = list.size();
        int otherSize = other.size();
        if (size > 0 && otherSize > 0) {
            if (!((AbstractProtoList) list).mutable) {
                list = list.withCapacity(size + otherSize);
            }
            list.addAll(other);
        }
        UnsafeAccess.putObject(j, obj, size > 0 ? list : other);
    }
}
