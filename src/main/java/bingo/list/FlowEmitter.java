/*
 * Combines FragmentCallbacks and PushState into one interface without adding members.
 */
package bingo.list;

import app.navigation4.FragmentCallbacks;

public interface FlowEmitter extends FragmentCallbacks, PushState {}
