package app.promorewards

/**
 * The source whose promo reward bonuses are mapped to the rewards list.
 */
class TalvoDorCollector
