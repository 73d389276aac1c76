/*
 * Routes lifecycle events to AppOpenManager. Only an ON_START event that does not arrive through
 * the onAny path calls its onStart. Every other event does nothing.
 */
package com.belnotix.counter.calculator.denomination.database;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.appOpenManager = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Calls made for the onAny pass return at once, so onStart is not run twice for one event.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // Calls onStart only once per event when a logger is present.
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        appOpenManager.onStart();
      }
      return;
    }
  }
}
