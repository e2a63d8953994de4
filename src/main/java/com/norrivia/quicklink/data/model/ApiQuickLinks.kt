package com.norrivia.quicklink.data.model

/** Quick-links response for one location. */
class ApiQuickLinks
