package com.sdk.getidlib.model.app.metadata

/** What the app attaches to a verification: the id it knows the user by. */
data class Metadata(val externalId: String? = null)
