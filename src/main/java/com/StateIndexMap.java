/*
 * Lookup table from positions in StateTypes.ALL to case numbers 1 to 7, sized to the length of
 * that array; positions not assigned here stay 0.
 */
package com;

public abstract class StateIndexMap
{
    public static final int[] ordinalMap;
    
    static {
        // ALL must have at least seven entries, or class initialization fails with an
        // out-of-bounds index.
        ordinalMap = new int[((int[])StateTypes.ALL.clone()).length];
        try {
            StateIndexMap.ordinalMap[3] = 1;
        }
        catch (NoSuchFieldError ignored) {}
        try {
            StateIndexMap.ordinalMap[4] = 2;
        }
        catch (NoSuchFieldError ignored) {}
        try {
            StateIndexMap.ordinalMap[2] = 3;
        }
        catch (NoSuchFieldError ignored) {}
        try {
            StateIndexMap.ordinalMap[5] = 4;
        }
        catch (NoSuchFieldError ignored) {}
        try {
            StateIndexMap.ordinalMap[6] = 5;
        }
        catch (NoSuchFieldError ignored) {}
        try {
            StateIndexMap.ordinalMap[0] = 6;
        }
        catch (NoSuchFieldError ignored) {}
        try {
            StateIndexMap.ordinalMap[1] = 7;
        }
        catch (NoSuchFieldError ignored) {}
    }
}
