package db

/** The bottom notification's view model, under the name TaggedDispatcher 8 uses: which notification it shows, its labels and the casino config last read. */
typealias GalleryViewModel = gallery.GalleryViewModel
