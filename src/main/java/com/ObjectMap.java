package com;

// A map kept both as a binary search tree of TreeNodes (root) and as a circular list through header in insertion order.
public final class ObjectMap {
    public final TreeNode header = new TreeNode();
    public TreeNode root;
    public int size;
    public int modCount;

    // Takes node out of the tree (and out of the list when unlink is set). A node with two children is
    // replaced by its in-order successor. The tree is not rebalanced.
    public final void removeNode(TreeNode node, boolean unlink) {
        if (unlink) {
            node.prev.next = node.next;
            node.next.prev = node.prev;
        }
        TreeNode left = node.left;
        TreeNode right = node.right;
        if (left != null && right != null) {
            TreeNode successor = right;
            while (successor.left != null) {
                successor = successor.left;
            }
            removeNode(successor, false);
            left = node.left;
            right = node.right;
            successor.left = left;
            if (left != null) {
                left.parent = successor;
            }
            successor.right = right;
            if (right != null) {
                right.parent = successor;
            }
            successor.height = node.height;
            replaceInParent(node, successor);
            node.left = null;
            node.right = null;
            return;
        }
        replaceInParent(node, left != null ? left : right);
        node.left = null;
        node.right = null;
        size--;
        modCount++;
    }

    private void replaceInParent(TreeNode node, TreeNode replacement) {
        TreeNode parent = node.parent;
        node.parent = null;
        if (replacement != null) {
            replacement.parent = parent;
        }
        if (parent == null) {
            root = replacement;
        } else if (parent.left == node) {
            parent.left = replacement;
        } else {
            parent.right = replacement;
        }
    }
}
