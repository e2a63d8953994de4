package com.sdk.getidlib.app.common.objects

/**
 * Keys of the SDK's translated texts; [value] is the text shown when the loaded translations lack the key.
 */
enum class TranslationKey(val value: String) {
    DOCUMENT_SOURCECHOICE_DESCRIPTION("Choose how to add a photo of your document"),
    DOCUMENT_SOURCECHOICE_GALLERYOPTION_MOBILE("Choose from gallery"),
    GLOBAL_SHARED_MAKEPHOTO("Take a photo"),
    WELCOME_DOCUMENT_TITLE("Your identity document"),
    WELCOME_DOCUMENT_DESCRIPTION("Add a photo of your ID card or passport"),
    WELCOME_SELFIE_TITLE("Your photo"),
    WELCOME_SELFIE_DESCRIPTION("Take a photo of your face to match the document"),
    WELCOME_AGREE("Agree and continue"),
}
