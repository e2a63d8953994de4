package com.norrivia.user.data.promotions.data.model

import com.google.gson.annotations.SerializedName

/**
 * One static bonus or promotion from the promotions server's bonuses-promotions list; every
 * field may be missing.
 */
data class ApiStaticPromotion(
    @SerializedName("id")
    val id: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("image")
    val imageUrl: String?,

    @SerializedName("url")
    val url: String?,
)
