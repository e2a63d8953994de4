/*
 * Describes one shop marker on the map. Equality and hashCode rest on marketingId alone, so
 * markers that differ only in selection or location still match.
 */
package app.obnetia

import com.google.android.gms.maps.model.LatLng

internal class ObnetiaMarker(
    val marketingId: String,
    val name: String?,
    val subtitle: CharSequence?,
    val address: CharSequence?,
    val distanceText: CharSequence?,
    val isSelected: Boolean,
    val location: LatLng
) {
    val subtitleText: String?
        get() = subtitle?.toString()

    override fun equals(other: Any?): Boolean {
        return this === other || marketingId == (other as? ObnetiaMarker)?.marketingId
    }

    override fun hashCode(): Int {
        return marketingId.hashCode()
    }

}
