package com;

// The settings TaggedHolder keeps a source for, in the order its text form lists them.
public enum SettingType {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA
}
