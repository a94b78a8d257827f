/*
 * Handles list fields reached through raw memory offsets. One method freezes a field's list, and
 * the other merges a source object's list into a target's. Lazy string lists, primitive proto
 * lists and plain lists each get their own mutable or read-only form.
 */
package com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldMerger extends MemoryAccessor {
    /**
     * Runtime class of the JDK's unmodifiable list wrapper, used to spot lists that are already
     * wrapped.
     */
    public static final Class UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public final void clearField(long j, Object obj) {
        List list = (List) UnsafeAccess.getObject(j, obj);
        if (list instanceof LazyStrings) {
            list = ((LazyStrings) list).unmodifiableView();
        } else {
            Class<?> cls = list.getClass();
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(cls)) {
                return;
            }
            if ((list instanceof PrimitiveList) && (list instanceof MutableProtoList)) {
                AbstractProtoList base = (AbstractProtoList) ((MutableProtoList) list);
                boolean z = base.mutable;
                if (z && z) {
                    base.mutable = false;
                }
                return;
            }
            list = Collections.unmodifiableList(list);
        }
        UnsafeAccess.putObject(j, obj, list);
    }

    @Override
    public final void putObject(long j, Object obj, Object obj2) {
        List newList;
        List list = (List) UnsafeAccess.getObject(j, obj2);
        int size = list.size();
        List list2 = (List) UnsafeAccess.getObject(j, obj);
        // An empty target gets a new list of the matching kind, sized to the source.
        if (list2.isEmpty()) {
            if (list2 instanceof LazyStrings) {
                newList = new LazyStringArray(size);
            } else if ((list2 instanceof PrimitiveList) && (list2 instanceof MutableProtoList)) {
                newList = ((MutableProtoList) list2).withCapacity(size);
            } else {
                newList = new ArrayList(size);
            }
            UnsafeAccess.putObject(j, obj, newList);
            list2 = newList;
        } else {
            // A read-only target is first copied into a mutable list with room for both lists. A
            // mutable target is appended to in place.
            Class<?> cls = list2.getClass();
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(cls)) {
                ArrayList arrayList = new ArrayList(list2.size() + size);
                arrayList.addAll(list2);
                UnsafeAccess.putObject(j, obj, arrayList);
                list2 = arrayList;
            } else if (list2 instanceof UnmodifiableLazyStrings) {
                LazyStringArray copy = new LazyStringArray(list2.size() + size);
                copy.addAll((UnmodifiableLazyStrings) list2);
                UnsafeAccess.putObject(j, obj, copy);
                list2 = copy;
            } else if ((list2 instanceof PrimitiveList) && (list2 instanceof MutableProtoList)) {
                MutableProtoList protoList = (MutableProtoList) list2;
                if (!((AbstractProtoList) protoList).mutable) {
                    MutableProtoList grown = protoList.withCapacity(list2.size() + size);
                    UnsafeAccess.putObject(j, obj, grown);
                    list2 = grown;
                }
            }
        }
        // For example, target [1, 2] with source [3] becomes [1, 2, 3]. With an empty target,
        // size2 is 0, so the field ends up holding the source list object itself rather than the
        // new empty list.
        int size2 = list2.size();
        int size3 = list.size();
        if (size2 > 0 && size3 > 0) {
            list2.addAll(list);
        }
        if (size2 > 0) {
            list = list2;
        }
        UnsafeAccess.putObject(j, obj, list);
    }
}
