package progress

/**
 * A promotion's qualification progress: single-condition or multi-condition (promotion.model).
 */
abstract class EligibilityChecker
