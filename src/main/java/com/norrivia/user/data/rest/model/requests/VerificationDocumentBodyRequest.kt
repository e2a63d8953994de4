package com.norrivia.user.data.rest.model.requests

/** A verification document upload: the image, base64-encoded, and its file name. */
class VerificationDocumentBodyRequest(val image: String, val fileName: String)
