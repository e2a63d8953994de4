// Stand-in for the Maps SDK's map delegate (play-services-maps is not served): the map's side of the binder
// calls, which the stand-in answers with empty replies.
package mapdelegates

import remote.CameraApi

class MapDelegate : CameraApi
