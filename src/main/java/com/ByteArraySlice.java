/*
 * Byte sequence over a window of a shared array, where index i maps to offset plus i.
 */
package com;

public final class ByteArraySlice extends LiteralBytes {
    public final int bytesOffset;
    public final int bytesLength;

    public ByteArraySlice(byte[] bytes, int offset, int length) {
        super(bytes);
        // The range is checked before any field is set, so an offset or length outside the array
        // fails construction.
        ByteSequence.checkRange(offset, offset + length, bytes.length);
        this.bytesOffset = offset;
        this.bytesLength = length;
    }

    @Override
    public final int getLength() {
        return this.bytesLength;
    }

    @Override
    public final int getOffset() {
        return this.bytesOffset;
    }

    @Override
    public final byte unsafeByteAt(int i) {
        return this.bytes[this.bytesOffset + i];
    }

    @Override
    public final byte byteAt(int i) {
        // i2 is the number of bytes left after index i. OR-ing i with i2 is negative exactly when
        // either is negative, so one test rejects both i < 0 and i >= length. With length 4, i = 4
        // gives i2 = -1.
        int i2 = this.bytesLength - (i + 1);
        if ((i | i2) < 0) {
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(Texts.concat("Index < 0: ", i));
            }
            throw new ArrayIndexOutOfBoundsException(Texts.concat("Index > length: ", i, ", ", this.bytesLength));
        }
        return this.bytes[this.bytesOffset + i];
    }
}
