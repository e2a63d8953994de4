package holders

import models.ItemModel

/** Keeps the item model last handed to it (MultiTypeHolder kind 11). */
class ModelHolder {
    var latest: ItemModel? = null
}
