/*
 * Enumerates client operating systems, each with a fixed numeric code returned by getNumber.
 */
package com;

public enum OsType implements NumberedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int code;

    OsType(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        return this.code;
    }

}
