package app.localization

/**
 * The type FlowOperator's localization branch hands its transform as; PelvaLix is the one the
 * app builds.
 */
interface LocalizationContract
