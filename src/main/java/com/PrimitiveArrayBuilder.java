/*
 * Collects four kinds of paired values in parallel primitive arrays, each kind with its own count.
 * Arrays double when full, so appends take amortized constant time.
 */
package com;

import java.util.Arrays;

public final class PrimitiveArrayBuilder {
    /**
     * Each pair of arrays shares one count: firstInts and secondInts use firstCount, times and
     * values use timeCount, codes and labels use labelCount, and ids and states use stateCount.
     */
    public int[] firstInts = new int[10];
    public int[] secondInts = new int[10];
    public int firstCount = 0;
    public int[] times = new int[10];
    public float[] values = new float[10];
    public int timeCount = 0;
    public int[] codes = new int[5];
    public String[] labels = new String[5];
    public int labelCount = 0;
    public int[] ids = new int[4];
    public boolean[] states = new boolean[4];
    public int stateCount = 0;

    /**
     * Both arrays of a kind must grow together because one index addresses both. With 4 ids
     * stored, the fifth call doubles ids and states to 8 and writes at index 4.
     */
    public final void addFlag(int i, boolean z) {
        int i2 = this.stateCount;
        int[] iArr = this.ids;
        if (i2 >= iArr.length) {
            this.ids = Arrays.copyOf(iArr, iArr.length * 2);
            boolean[] zArr0 = this.states;
            this.states = Arrays.copyOf(zArr0, zArr0.length * 2);
        }
        int[] iArr2 = this.ids;
        int i3 = this.stateCount;
        iArr2[i3] = i;
        boolean[] zArr = this.states;
        // The count is bumped only after the index i3 is captured, so the second value lands in
        // the same slot as the first.
        this.stateCount = i3 + 1;
        zArr[i3] = z;
    }

    /**
     * Same grow-then-write pattern. The arrays start at 10, so the 11th pair doubles them to 20.
     */
    public final void addIntPair(int i, int i2) {
        int i3 = this.firstCount;
        int[] iArr = this.firstInts;
        if (i3 >= iArr.length) {
            this.firstInts = Arrays.copyOf(iArr, iArr.length * 2);
            int[] iArr0 = this.secondInts;
            this.secondInts = Arrays.copyOf(iArr0, iArr0.length * 2);
        }
        int[] iArr2 = this.firstInts;
        int i4 = this.firstCount;
        iArr2[i4] = i;
        int[] iArr3 = this.secondInts;
        this.firstCount = i4 + 1;
        iArr3[i4] = i2;
    }

    /**
     * Starts at 5 slots, so the sixth label doubles codes and labels to 10. A null label is stored
     * as given.
     */
    public final void addLabel(int i, String str) {
        int i2 = this.labelCount;
        int[] iArr = this.codes;
        if (i2 >= iArr.length) {
            this.codes = Arrays.copyOf(iArr, iArr.length * 2);
            String[] strArr0 = this.labels;
            this.labels = Arrays.copyOf(strArr0, strArr0.length * 2);
        }
        int[] iArr2 = this.codes;
        int i3 = this.labelCount;
        iArr2[i3] = i;
        String[] strArr = this.labels;
        this.labelCount = i3 + 1;
        strArr[i3] = str;
    }

    /**
     * Times and values grow as a pair, from 10 to 20 on the 11th entry.
     */
    public final void addTimedValue(int i, float f) {
        int i2 = this.timeCount;
        int[] iArr = this.times;
        if (i2 >= iArr.length) {
            this.times = Arrays.copyOf(iArr, iArr.length * 2);
            float[] fArr0 = this.values;
            this.values = Arrays.copyOf(fArr0, fArr0.length * 2);
        }
        int[] iArr2 = this.times;
        int i3 = this.timeCount;
        iArr2[i3] = i;
        float[] fArr = this.values;
        this.timeCount = i3 + 1;
        fArr[i3] = f;
    }
}
