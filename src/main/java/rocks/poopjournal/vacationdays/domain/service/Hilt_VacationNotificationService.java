/*
 * Injects VacationNotificationService at the start of onCreate, before the platform's onCreate
 * runs, so its fields are set once the subclass's super call returns. The service component
 * manager is created lazily under a lock and then reused, and both inject and generatedComponent
 * go through it.
 */
package rocks.poopjournal.vacationdays.domain.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * VacationNotificationService's base, in the style of Hilt's generated code: the service component
 * injects the service when it is created.
 */
public abstract class Hilt_VacationNotificationService extends Service implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first check in componentManager sees a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so any later call to inject does nothing.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((VacationNotificationService_GeneratedInjector) this.generatedComponent()).injectVacationNotificationService(UnsafeCasts.<VacationNotificationService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
