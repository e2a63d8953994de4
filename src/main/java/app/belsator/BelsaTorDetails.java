/*
 * Immutable value holding a total count with two flags, isTriple and isSupported; equals and
 * toString both cover all three fields, so two instances built from the same values compare equal.
 */
package app.belsator;

import com.google.crypto.tink.shaded.protobuf.U_2;

public final class BelsaTorDetails {
    public final boolean isSupported;
    public final boolean isTriple;
    public final int total;

    /**
     * Arguments come in a different order than the fields are declared: i sets total, z sets
     * isTriple and z2 sets isSupported.
     */
    public BelsaTorDetails(int i, boolean z, boolean z2) {
        this.isTriple = z;
        this.total = i;
        this.isSupported = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BelsaTorDetails)) {
            return false;
        }
        BelsaTorDetails belsaTorDetails = (BelsaTorDetails) obj;
        return this.isTriple == belsaTorDetails.isTriple && this.total == belsaTorDetails.total && this.isSupported == belsaTorDetails.isSupported;
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields that equals compares, so equal instances get equal hash
        // codes.
        return Boolean.hashCode(this.isSupported) + U_2.a(this.total, Boolean.hashCode(this.isTriple) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BelsaTorDetails(isTriple=");
        builder.append(this.isTriple);
        builder.append(", total=");
        builder.append(this.total);
        builder.append(", isSupported=");
        return U_2.s(builder, this.isSupported, ")");
    }
}
