package com.norrivia.designsystem.header

import app.designsystem.header.DsGlobalHeaderIconsScope
import app.designsystem.header.DsGlobalHeaderScope

/** The global header's start and middle slots' receiver. */
typealias HeaderScope = DsGlobalHeaderScope

/** The global header's end slot's receiver, whose icons sit in one row. */
typealias HeaderRowScope = DsGlobalHeaderIconsScope
