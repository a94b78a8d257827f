/*
 * Provides a shared range check and the two accessors that every byte sequence implements.
 */
package com;

// An immutable sequence of bytes.
public abstract class ByteSequence {
    public static void checkRange(int start, int end, int length) {
        // One OR of the four values is negative exactly when start<0, end<start or end>length. For
        // example, start 2, end 5, length 4 fails the last case and throws "End index".
        if ((start | end | (end - start) | (length - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + length);
        }
    }

    public abstract byte byteAt(int index);

    public abstract int getLength();
}
