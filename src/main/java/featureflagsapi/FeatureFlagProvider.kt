package featureflagsapi

/** The type app.functions.CaseFunction's Koin module registers a definition under; no caller reads it yet. */
class FeatureFlagProvider
