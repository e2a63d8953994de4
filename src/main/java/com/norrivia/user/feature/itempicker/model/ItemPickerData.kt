package com.norrivia.user.feature.itempicker.model

import com.google.gson.annotations.SerializedName

/**
 * A Gson model whose fields map to the short JSON keys i, n, nc and c.
 */
internal data class ItemPickerData(@field:SerializedName("i") val id: Long?, @field:SerializedName("n") val name: String, @field:SerializedName("nc") val nameClean: String?, @field:SerializedName("c") val iso3Code: String?)
