// Stand-in for the Maps SDK's camera-update factory holder (play-services-maps is not served): the service that
// builds camera updates, answering with empty replies.
package cameraupdates

import remote.CameraApi

object CameraUpdateFactoryHolder {

    val factoryDelegate: CameraApi = object : CameraApi {}
}
