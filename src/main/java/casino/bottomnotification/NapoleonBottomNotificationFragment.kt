package casino.bottomnotification

/**
 * The casino bottom notification dialog; CasinoNavigator hands it NapoleonBottomNotificationArgsData through withArgs.
 * It is the gallery screen (gallery.GalleryFragment), whose view model's definition (ServiceDefinitionDispatcher 19)
 * reads those args.
 */
typealias NapoleonBottomNotificationFragment = gallery.GalleryFragment
