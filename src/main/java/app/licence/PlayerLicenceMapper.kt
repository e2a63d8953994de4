package app.licence

import app.napoleon.JalteTia
import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import com.norrivia.user.data.rest.model.ApiPlayerLicence

object PlayerLicenceMapper {

    /**
     * Null lock or protection flags from the API map to false.
     */
    fun toJalteTia(licence: ApiPlayerLicence, type: JalteTiaType) = JalteTia(
        type = type,
        isLocked = licence.isLocked == true,
        isProtected = licence.isProtected == true
    )
}
