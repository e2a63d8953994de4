package details

import android.content.Intent
import android.net.Uri
import android.view.View
import app.obnetia.ObnetiaMarker
import app.obnetia.map.ObnetiaMapFragment

/**
 * The selected betshop's buttons: kind 0 is the route button, which opens a maps app at the shop;
 * any other kind is the select button, which closes the map with the shop chosen.
 */
internal class DetailsClickListener(
    private val fragment: ObnetiaMapFragment,
    private val shop: ObnetiaMarker,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val location = shop.location
                val uri = Uri.parse("geo:0,0?q=${location.latitude},${location.longitude}(${Uri.encode(shop.name.orEmpty())})")
                fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            else -> fragment.dismiss()
        }
    }
}
