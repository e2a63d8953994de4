// Stand-in for the XtremePush push SDK's app callback (the SDK is not served): the listener ExtremePushManager keeps;
// no caller reads a member of it.
package app.callbacks

interface PushCallback
