// Stand-in for the XtremePush push SDK (not served): the event-bus registrar ExtremePushManager's companion keeps;
// no caller reads a member of it.
package app.attribution

class PushRegistrar
