/*
 * Immutable pair of flags for showing the club spin and the daily spin; two instances are equal
 * when both flags match.
 */
package app.spin;

public final class SpinData {
    public final boolean shouldShowClubSpin;
    public final boolean shouldShowDailySpin;

    public SpinData(boolean z, boolean z2) {
        this.shouldShowClubSpin = z;
        this.shouldShowDailySpin = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpinData)) {
            return false;
        }
        SpinData spinData = (SpinData) obj;
        return this.shouldShowClubSpin == spinData.shouldShowClubSpin && this.shouldShowDailySpin == spinData.shouldShowDailySpin;
    }

    @Override
    public final int hashCode() {
        // Example: club true and daily false give 1231 * 31 + 1237 = 39398, while the swapped pair
        // gives 39578, so flag order matters.
        return Boolean.hashCode(this.shouldShowDailySpin) + (Boolean.hashCode(this.shouldShowClubSpin) * 31);
    }

    @Override
    public final String toString() {
        return "SpinData(shouldShowClubSpin=" + this.shouldShowClubSpin + ", shouldShowDailySpin=" + this.shouldShowDailySpin + ")";
    }
}
