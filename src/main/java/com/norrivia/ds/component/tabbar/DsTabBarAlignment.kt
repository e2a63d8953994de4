/*
 * Lists the two ways tabs in the tab bar can be aligned.
 */
package com.norrivia.ds.component.tabbar

enum class DsTabBarAlignment {
    CENTER,
    START
}
