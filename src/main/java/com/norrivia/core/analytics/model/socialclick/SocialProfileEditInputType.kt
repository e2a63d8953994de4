/*
 * Three plain constants, USERNAME, TAG and DESCRIPTION, with no @SerialName mappings.
 */
package com.norrivia.core.analytics.model.socialclick

enum class SocialProfileEditInputType {

    USERNAME,

    TAG,

    DESCRIPTION,
}
