package com.norrivia.user.data.rest.model

import com.norrivia.user.data.model.ObneTia

/**
 * Response data of the user server.
 */
class BetShopsResponseData(
    val betShops: List<ObneTia>? = null,
)
