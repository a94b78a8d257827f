/*
 * Fail-fast iterator over a map's circular linked node list, where the header node marks both the
 * start and the end.
 */
package com;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LinkedListIterator implements Iterator {
    public final ObjectMap map;
    public TreeNode next;
    public TreeNode lastReturned;
    public int expectedModCount;

    /**
     * Starts at the node after the header and records the map's modification count so outside
     * changes can be detected.
     */
    public LinkedListIterator(ObjectMap map) {
        this.map = map;
        this.next = map.header.next;
        this.lastReturned = null;
        this.expectedModCount = map.modCount;
    }

    /**
     * Reaching the header means the list is exhausted. That check comes before the modification
     * check, so an exhausted iterator throws NoSuchElementException even after outside changes.
     */
    public final TreeNode nextNode() {
        TreeNode treeNode = this.next;
        ObjectMap map = this.map;
        if (treeNode == map.header) {
            throw new NoSuchElementException();
        }
        if (map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        this.next = treeNode.next;
        this.lastReturned = treeNode;
        return treeNode;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.next != this.map.header;
    }

    @Override // java.util.Iterator
    public final void remove() {
        TreeNode treeNode = this.lastReturned;
        if (treeNode == null) {
            throw new IllegalStateException();
        }
        ObjectMap map = this.map;
        map.removeNode(treeNode, true);
        this.lastReturned = null;
        this.expectedModCount = map.modCount;
    }
}
