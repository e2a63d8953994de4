package transform

import app.image.transform.CircleCropTransformation

/** The flag view's circular overlay: the circle crop with its border ring. */
typealias CircularOverlayTransformation = CircleCropTransformation
