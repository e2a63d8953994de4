package kyc

/**
 * Supplies the common config built from the remote config; CommonConfigProvider is the one the app builds.
 */
interface KycDocumentMapper
