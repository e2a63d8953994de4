/*
 * Whether a games request targets signed-in or anonymous users, turned into the API's own enum.
 */
package com.norrivia.multiplatform.data.gaming.offer.domain.model

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiAudience

enum class Audience {
    AUTHENTICATED,
    ANONYMOUS;

    /**
     * The when is exhaustive, so a new constant will not compile until it is mapped here.
     */
    internal fun toApiAudience(): ApiAudience = when (this) {
        AUTHENTICATED -> ApiAudience.AUTHENTICATED
        ANONYMOUS -> ApiAudience.ANONYMOUS
    }
}
