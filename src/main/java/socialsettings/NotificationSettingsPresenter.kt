package socialsettings

/** The social notification settings presenter (SwitchingHandler kind 4 logs its toggles through it). */
typealias NotificationSettingsPresenter = app.menu3.NotificationSettingsSocialPresenter
