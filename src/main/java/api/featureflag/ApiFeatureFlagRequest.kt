package api.featureflag

/**
 * A feature-flag request, as the account reopen screen's suspend steps hold one (their step only
 * checks it is there); no file gives its fields.
 */
class ApiFeatureFlagRequest
