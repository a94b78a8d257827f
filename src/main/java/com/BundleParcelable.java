/*
 * Carries an int version and a Bundle of extras through a Parcel. The Parcel constructor reads
 * them in the same order writeToParcel writes them, and the no-argument constructor starts extras
 * as Bundle.EMPTY.
 */
package com;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable implements Parcelable {
    public int version;
    public Bundle extras;

    public BundleParcelable(Parcel in) {
        this.version = in.readInt();
        this.extras = in.readBundle(ParcelHost.class.getClassLoader());
    }
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new TaggedCreator(19);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: version first, then extras.
        dest.writeInt(this.version);
        dest.writeBundle(this.extras);
    }

    public BundleParcelable() {
        this.extras = Bundle.EMPTY;
    }
}
