/*
 * Holds app, OS and device data in final fields. Equality, hashing and the string form are all
 * built from these three fields.
 */
package com;

public final class StaticSessionData {
    public final AppData appData;
    public final OsData osData;
    public final DeviceData deviceData;

    public StaticSessionData(AppData appData, OsData osData, DeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StaticSessionData) {
            StaticSessionData other = (StaticSessionData) o;
            // Every field must be non-null, since equals and hashCode call its methods directly.
            return appData.equals(other.appData)
                    && osData.equals(other.osData)
                    && deviceData.equals(other.deviceData);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the 1000003 multiply-and-xor scheme over the same three fields that equals
        // compares, so equal instances hash alike.
        return ((appData.hashCode() ^ 1000003) * 1000003 ^ osData.hashCode()) * 1000003 ^ deviceData.hashCode();
    }

    @Override
    public final String toString() {
        return "StaticSessionData{appData=" + appData + ", osData=" + osData + ", deviceData=" + deviceData + "}";
    }
}
