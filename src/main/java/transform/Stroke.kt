package transform

import app.image.transform.CircleCropBorder

/** The ring drawn over a circular image: its colour and its width in pixels. */
typealias Stroke = CircleCropBorder
