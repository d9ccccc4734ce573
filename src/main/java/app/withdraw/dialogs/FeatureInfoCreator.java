/*
 * Rebuilds a FeatureInfo from a SafeParcelable-style parcel. It reads the object header to find
 * where the object ends, then loops over field headers up to that position, keeping ids 1 to 3 and
 * skipping any other id. Fields absent from the parcel keep their defaults: name null, fallback
 * version 0, version -1.
 */
package app.withdraw.dialogs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back the fields FeatureInfo.writeToParcel writes: 1 name, 2 fallback version, 3 version.
 */
public final class FeatureInfoCreator implements Parcelable.Creator<FeatureInfo> {

    @Override
    public FeatureInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        int fallbackVersion = 0;
        long version = -1;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: name = SafeParcelReader.createString(parcel, header); break;
                case 2: fallbackVersion = SafeParcelReader.readInt(parcel, header); break;
                case 3: version = SafeParcelReader.readLong(parcel, header); break;
                // Skipping unknown ids lets a parcel that carries extra fields still be read; a
                // repeated id overwrites the earlier value.
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        // Throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor's order differs from the field ids: fallback version, then version, then
        // name.
        return new FeatureInfo(fallbackVersion, version, name);
    }

    @Override
    public FeatureInfo[] newArray(int size) {
        return new FeatureInfo[size];
    }
}
