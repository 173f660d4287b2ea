/*
 * Registers AddViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * puts the AddViewModel binding into the ViewModel map under its class key. KeyModule adds an
 * entry under the same key to the key set, so the class is listed as injectable.
 */
package rocks.poopjournal.vacationdays.presentation.screen.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class AddViewModel_HiltModules {
  /**
   * The private constructor stops the holder class from being instantiated.
   */
  private AddViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the entry's key is what registers the class.
      return true;
    }
  }
}
