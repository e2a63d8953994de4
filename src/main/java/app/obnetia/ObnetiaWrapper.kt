/*
 * Pairs a shop record with its map position and an optional distance, and gives the three fields
 * value equality together.
 */
package app.obnetia

import com.google.android.gms.maps.model.LatLng
import com.norrivia.user.data.model.ObneTia

class ObnetiaWrapper(
    val obnetia: ObneTia,
    val location: LatLng,
    val distance: Double?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObnetiaWrapper) return false

        if (obnetia != other.obnetia) return false
        if (location != other.location) return false
        if (distance != other.distance) return false

        return true
    }

    override fun hashCode(): Int {
        var result = obnetia.hashCode()
        result = 31 * result + location.hashCode()
        // A missing distance hashes as 0, while equals still tells null apart from any number.
        result = 31 * result + (distance?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ObnetiaWrapper(obnetia=$obnetia, location=$location, distance=$distance)"
    }
}
