/*
 * Lists the three categories an InfoGroup value can belong to.
 */
package com.norrivia.multiplatform.data.gaming.offer.domain.model

enum class InfoType {
    VERTICAL,
    LICENSE,
    GAME_TYPE,
}
