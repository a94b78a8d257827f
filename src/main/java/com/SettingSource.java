package com;

// Where a setting came from; code is its character in TaggedHolder's text form.
public enum SettingSource {
    UNSET('-'), API('1'), MANIFEST('2'), INITIALIZATION('3');

    public final char code;

    SettingSource(char code) {
        this.code = code;
    }
}
