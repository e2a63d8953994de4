package betshopui

import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.user.data.model.ObneTia
import com.norrivia.user.feature.obnetia.model.ObnetiaMapState

/** What the betshop list is mapped from: the shops, the account config and the map screen's state. */
data class ObnetiaListMapperInput(
    val shops: List<ObneTia>,
    val config: UserFeatureAccountConfig,
    val state: ObnetiaMapState,
)
