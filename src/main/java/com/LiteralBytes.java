/*
 * Backs a ByteSequence with a whole byte array starting at index 0, so lengths and offsets match
 * the array's.
 */
package com;

// Bytes held in an array.
public class LiteralBytes extends ByteSequence {
    public final byte[] bytes;

    public LiteralBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        // An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException from the array.
        return bytes[index];
    }

    @Override
    public int getLength() {
        return bytes.length;
    }

    public int getOffset() {
        return 0;
    }

    public byte unsafeByteAt(int index) {
        return bytes[index];
    }
}
