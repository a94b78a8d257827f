/*
 * A map entry that is also a node of a height-tracked binary tree (parent, left, right) and a link
 * in a circular doubly linked list (prev, next). The no-argument constructor makes a list head
 * with a null key, linked to itself in both directions. Equality and hashing compare only key and
 * value, with null equal only to null, so a node can equal any other Map.Entry holding the same
 * pair.
 */
package com;

import java.util.Map;

public final class TreeNode implements Map.Entry {

    public final Object key;
    public TreeNode left;
    public TreeNode next;
    public TreeNode parent;
    public TreeNode prev;
    public TreeNode right;
    public Object value;
    /**
     * Each leaf starts at 1; the list head keeps 0.
     */
    public int height;

    public TreeNode() {
        this.key = null;
        this.prev = this;
        this.next = this;
    }

    /**
     * A new leaf of height 1, spliced into the list between prev (before it) and next
     * (after it).
     */
    public TreeNode(TreeNode parent, Object key, TreeNode next, TreeNode prev) {
        this.parent = parent;
        this.key = key;
        this.height = 1;
        this.next = next;
        this.prev = prev;
        // Both neighbours are relinked so that forward and backward traversal stay consistent.
        prev.next = this;
        next.prev = this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object obj2 = this.key;
        if (obj2 == null ? entry.getKey() != null : !obj2.equals(entry.getKey())) {
            return false;
        }
        Object obj3 = this.value;
        Object value = entry.getValue();
        return obj3 == null ? value == null : obj3.equals(value);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Object obj = this.key;
        int hashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.value;
        // For example, a key hash of 6 and a value hash of 3 give 5; a null value gives the key
        // hash alone.
        return (obj2 != null ? obj2.hashCode() : 0) ^ hashCode;
    }

    @Override
    public final Object setValue(Object obj) {
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        // Null keys and values print as null, so a list head prints null=null.
        return "" + this.key + "=" + this.value;
    }
}
