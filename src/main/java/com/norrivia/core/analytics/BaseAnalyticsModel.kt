package com.norrivia.core.analytics

/**
 * An analytics event's parameters as one model: BaseRegistrationPresenter.createBundle flattens such a
 * model into the event's bundle through its JSON fields.
 */
interface BaseAnalyticsModel
