package gallery

import androidx.fragment.app.Fragment

/** The gallery screen; its view model's definition (ServiceDefinitionDispatcher 19) reads its arguments. */
class GalleryFragment : Fragment()
