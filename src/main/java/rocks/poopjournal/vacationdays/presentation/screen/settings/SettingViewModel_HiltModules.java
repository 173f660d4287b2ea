/*
 * Registers SettingViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * puts the SettingViewModel binding into the ViewModel map under its class key. KeyModule adds a
 * marker entry under the same key to the key set that Hilt reads to list injectable view models.
 */
package rocks.poopjournal.vacationdays.presentation.screen.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SettingViewModel_HiltModules {
  /**
   * The private constructor keeps the outer holder from being instantiated.
   */
  private SettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker; the class key is what counts.
      return true;
    }
  }
}
