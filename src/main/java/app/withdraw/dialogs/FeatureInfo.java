/*
 * Parcelable value pairing a feature name with a version, where a version of -1 defers to the
 * fallback. Equality, hashing, text output and parceling all use the effective version from
 * getVersion. So two objects that differ only in how that version is stored compare equal.
 */
package app.withdraw.dialogs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;

import com.google.android.gms.common.internal.Objects.ToStringHelper;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class FeatureInfo extends AbstractSafeParcelable {

    public final String featureName;
    public final int fallbackVersion;
    public final long featureVersion;

    /**
     * Default: name CLIENT_TELEMETRY, version 1; the -1 fallback is never consulted, since the
     * version isn't -1.
     */
    public FeatureInfo() {
        this.featureName = "CLIENT_TELEMETRY";
        this.featureVersion = 1;
        this.fallbackVersion = -1;
    }

    public FeatureInfo(int fallbackVer, long version, String name) {
        this.featureName = name;
        this.fallbackVersion = fallbackVer;
        this.featureVersion = version;
    }

    public static final Parcelable.Creator<FeatureInfo> CREATOR = new FeatureInfoCreator();

    // A version of -1 means the fallback version is used instead.
    public long getVersion() {
        long j = this.featureVersion;
        if (j == -1) {
            return (long) this.fallbackVersion;
        }
        return j;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FeatureInfo) {
            FeatureInfo featureInfo = (FeatureInfo) o;
            // Names must both be null or be equal. For example, version -1 with fallback 5 then
            // equals version 5.
            if ((this.featureName == null || !this.featureName.equals(featureInfo.featureName)) && (this.featureName != null || featureInfo.featureName != null) ) return false;
            return getVersion() == featureInfo.getVersion();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash also uses the effective version, so objects that are equal hash alike.
        return Arrays.hashCode(new Object[]{featureName, getVersion()});
    }

    @Override
    public String toString() {
        ToStringHelper px = Objects.toStringHelper(this);

        px.add("name", this.featureName);
        px.add("version", Long.valueOf(getVersion()));
        return px.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.featureName, false);
        // Header for field 2: size 4 bytes in the high 16 bits, field id in the low 16.
        parcel.writeInt((4 << 16) | 2);
        parcel.writeInt(this.fallbackVersion);
        long version = this.getVersion();
        // Field 3 gets an 8-byte header, and the effective version is written, so a -1 version
        // goes out as the fallback value.
        parcel.writeInt((8 << 16) | 3);
        parcel.writeLong(version);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
