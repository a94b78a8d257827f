/*
 * Holds a byte array and converts it to and from a 44-character base64 string ending in one '=',
 * and to a 64-character lowercase hex string. Characters are computed with arithmetic masks
 * instead of lookup tables or per-character branches. decode collects an invalid flag across all
 * groups and throws only once, at the end. The fixed output sizes fit 32 bytes, and decode always
 * produces exactly 32.
 */
package com;

import java.security.MessageDigest;
import java.util.Arrays;

public final class ByteArrayValue {
    public final byte[] bytes;

    public ByteArrayValue(byte[] bytes) {
        // The array is copied, so later changes to the caller's array do not change this value.
        this.bytes = Arrays.copyOf(bytes, bytes.length);
    }

    // Decodes four base64 characters into 24 bits without data-dependent branches; an invalid character sets the sign bit.
    public static int decodeQuad(char[] cArr, int i) {
        int i2 = 0;
        for (int i3 = 0; i3 < 4; i3++) {
            char c = cArr[i3 + i];
            // Each masked range term is nonzero only when c falls in its range: A–Z gives c-65,
            // a–z gives c-71, 0–9 gives c+4, '+' gives 62 and '/' gives 63. The sum minus one
            // therefore gives 0..63, or -1 when no range matched, and -1 shifted left keeps the
            // sign bit. For example, 'B' gives 2-1 = 1.
            i2 |= ((64 - c & c - 91) >>> 8 & c - 64) - 1 + ((96 - c & c - 123) >>> 8 & c - 70)
                    + ((47 - c & c - 58) >>> 8 & c + 5) + ((42 - c & c - 44) >>> 8 & 0x3f)
                    + ((c - 48 & 46 - c) >>> 8 & 0x40) << 18 - i3 * 6;
        }
        return i2;
    }

    // Encodes three bytes into four base64 characters without lookup tables.
    public static void encodeQuad(byte[] bArr, int i, char[] cArr, int i2) {
        byte[] bArr2 = new byte[4];
        bArr2[0] = (byte) (bArr[i] >>> 2 & 0x3f);
        int i3 = i + 1;
        // Masking the next byte with 0xff stops sign extension from filling the upper bits when
        // that byte is negative.
        bArr2[1] = (byte) ((bArr[i] << 4 | (bArr[i3] & 0xff) >>> 4) & 0x3f);
        int i4 = i + 2;
        bArr2[2] = (byte) ((bArr[i3] << 2 | (bArr[i4] & 0xff) >>> 6) & 0x3f);
        bArr2[3] = (byte) (bArr[i4] & 0x3f);
        for (int i5 = 0; i5 < 4; i5++) {
            byte b = bArr2[i5];
            // Starts from 'A'+b, adds 6 once b > 25, subtracts 75 once b > 51, subtracts 15 once b
            // > 61, and adds 3 once b > 62. Examples: 26 gives 'a', 52 gives '0', 62 gives '+' and
            // 63 gives '/'.
            cArr[i5 + i2] = (char) (b + 65 + (25 - b >>> 8 & 6) - (51 - b >>> 8 & 0x4b) - (61 - b >>> 8 & 0xf)
                    + (62 - b >>> 8 & 3));
        }
    }

    public static ByteArrayValue decode(String str) throws DecodeException {
        char[] chars = str.toCharArray();
        // 43 data characters carry 258 bits, which covers 32 bytes plus two spare bits.
        if (chars.length != 44 || chars[43] != '=') {
            throw new DecodeException();
        }
        byte[] bArr = new byte[32];
        int i = 0;
        int invalid = 0;
        // Ten full groups of four characters fill bytes 0 to 29.
        while (i < 10) {
            int quad = decodeQuad(chars, i * 4);
            // The sign bit of a quad marks an invalid character anywhere in that group.
            invalid |= quad >>> 31;
            int i2 = i * 3;
            bArr[i2] = (byte) ((quad >>> 16) & 255);
            bArr[i2 + 1] = (byte) ((quad >>> 8) & 255);
            bArr[i2 + 2] = (byte) (quad & 255);
            i++;
        }
        // The last group holds two bytes; the padding character is decoded as 'A' (zero bits).
        char[] cArr = new char[4];
        int i3 = i * 4;
        cArr[0] = chars[i3];
        cArr[1] = chars[i3 + 1];
        cArr[2] = chars[i3 + 2];
        cArr[3] = 'A';
        int lastQuad = decodeQuad(cArr, 0);
        // The low byte holds the third character's two lowest bits. A nonzero low byte means those
        // bits would belong to a 33rd byte, so the string is rejected.
        invalid |= lastQuad & 255;
        int i4 = i * 3;
        int i5 = i4 + 1;
        bArr[i4] = (byte) ((lastQuad >>> 16) & 255);
        bArr[i5] = (byte) ((lastQuad >>> 8) & 255);
        if (((lastQuad >>> 31) | invalid) == 0) {
            return new ByteArrayValue(bArr);
        }
        throw new DecodeException();
    }

    public final String toBase64() {
        char[] cArr = new char[44];
        int i = 0;
        while (true) {
            byte[] bArr = this.bytes;
            // 32 / 3 is 10, so this loop encodes bytes 0 to 29 and exits with i = 10.
            if (i >= bArr.length / 3) {
                break;
            }
            encodeQuad(bArr, i * 3, cArr, i * 4);
            i++;
        }
        byte[] bArr2 = this.bytes;
        int i2 = i * 3;
        // Bytes 30 and 31 are padded with a zero byte. encodeQuad writes characters 40 to 43, and
        // the last of these is then replaced by '='.
        byte[] bArr3 = {bArr2[i2], bArr2[i2 + 1], 0};
        encodeQuad(bArr3, 0, cArr, i * 4);
        cArr[43] = '=';
        return new String(cArr);
    }

    // Lowercase hex without lookup tables.
    public final String toHex() {
        char[] cArr = new char[64];
        for (int i = 0; i < this.bytes.length; i++) {
            int high = this.bytes[i] >> 4 & 0xf;
            int i2 = i * 2;
            // For values 10 to 15, high+87 gives 'a' to 'f'. Below 10, (high-10)>>8 is -1, and -1
            // & ~0x26 is -39, so the result lands on the digits. For example, 5 gives 5+87-39 =
            // 53, which is '5'.
            cArr[i2] = (char) (high + 87 + (high - 10 >> 8 & ~0x26));
            int low = this.bytes[i] & 0xf;
            cArr[i2 + 1] = (char) (low + 87 + (low - 10 >> 8 & ~0x26));
        }
        return new String(cArr);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || obj.getClass() != ByteArrayValue.class) {
            return false;
        }
        // MessageDigest.isEqual compares length and contents without returning at the first
        // differing byte.
        return MessageDigest.isEqual(this.bytes, ((ByteArrayValue) obj).bytes);
    }

    @Override
    public final int hashCode() {
        int i = 0;
        for (int i2 = 0; i2 < this.bytes.length / 4; i2++) {
            int i3 = i2 * 4;
            i ^= (this.bytes[i3 + 0] >> 0) + (this.bytes[i3 + 1] >> 8) + (this.bytes[i3 + 2] >> 16) + (this.bytes[i3 + 3] >> 24);
        }
        return i;
    }
}
