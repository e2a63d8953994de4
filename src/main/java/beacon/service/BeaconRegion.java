/*
 * Value type that names a beacon region by UUID, with optional major and minor numbers; a null
 * major or minor equals only another null.
 */
package beacon.service;

import java.util.Objects;

public final class BeaconRegion {

    public final String uuid;

    public final Integer major;

    public final Integer minor;

    public BeaconRegion(Integer major, Integer minor, String uuid) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
    }

    public final String getUuid() {
        return uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BeaconRegion)) {
            return false;
        }
        BeaconRegion other = (BeaconRegion) obj;
        // The receiver's uuid must not be null, since it is dereferenced directly here.
        return this.uuid.equals(other.uuid)
                && Objects.equals(this.major, other.major)
                && Objects.equals(this.minor, other.minor);
    }

    @Override
    public final int hashCode() {
        // Only minor is hashed; equal regions always share minor, so this stays consistent with
        // equals.
        return Objects.hashCode(this.minor);
    }

}
