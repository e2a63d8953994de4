package gallerymapper

import base.list.BaseUiMapper
import localization3.TextFormatter

/** The gallery screen's mapper (ServiceDefinitionDispatcher 20). */
class GalleryMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager)
