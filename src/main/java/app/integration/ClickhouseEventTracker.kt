package app.integration

import analytics.session.SessionTracker

/**
 * Only holds the SessionTracker and adds no behaviour of its own.
 */
class ClickhouseEventTracker(
    val clickhouseAnalyticsManager: SessionTracker
)
