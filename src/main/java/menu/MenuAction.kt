package menu

/** The menu screen's actions (ClickHandler kind 21 sends CLOSE). */
enum class MenuAction {
    CLOSE,
}
