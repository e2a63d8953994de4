package app.welmerix

/** What the welcome-bonus sheet hands its presenter as Koin parameter: the sheet it is built for. */
internal class WelmeRixScreenConfig(val fragment: WelmeRixFragment)
