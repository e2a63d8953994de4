/*
 * Enumerates four alert types: success, warning, danger and info.
 */
package com.norrivia.ds.component.alert

enum class DsAlertType {
    SUCCESS,
    WARNING,
    DANGER,
    INFO,
}
