/*
 * Rebuilds BundleParcelable objects from a parcel and makes arrays of them; the tag is stored, but
 * neither method reads it.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

public final class TaggedCreator implements Parcelable.Creator {
    public final int tag;

    public TaggedCreator(int tag) {
        this.tag = tag;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return new BundleParcelable(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleParcelable[size];
    }
}
