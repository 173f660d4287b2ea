/*
 * Declares the Dagger component tree that Hilt builds for the app: one @Singleton root,
 * SingletonC, and six subcomponents nested beneath it. Each nested XCBuilderModule names one
 * subcomponent and binds that subcomponent's Builder to the matching Hilt builder interface.
 * Installing such a module in a parent is what makes the child a subcomponent of that parent. The
 * chain runs from SingletonC to ActivityRetainedC and ServiceC, from ActivityRetainedC to
 * ActivityC and ViewModelC, from ActivityC to FragmentC and ViewC, and from FragmentC to
 * ViewWithFragmentC. The interfaces each component implements decide which classes it injects and
 * which entry points it exposes.
 */
package rocks.poopjournal.vacationdays;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import rocks.poopjournal.vacationdays.di.AppModule;
import rocks.poopjournal.vacationdays.di.CoroutinesScopesModule;
import rocks.poopjournal.vacationdays.di.SettingModule;
import rocks.poopjournal.vacationdays.di.UseCaseModule;
import rocks.poopjournal.vacationdays.domain.service.VacationNotificationService_GeneratedInjector;
import rocks.poopjournal.vacationdays.domain.service.VacationNotificationWorker_HiltModule;
import rocks.poopjournal.vacationdays.presentation.screen.add.AddViewModel_HiltModules;
import rocks.poopjournal.vacationdays.presentation.screen.edit.EditViewModel_HiltModules;
import rocks.poopjournal.vacationdays.presentation.screen.home.HomeViewModel_HiltModules;
import rocks.poopjournal.vacationdays.presentation.screen.settings.SettingViewModel_HiltModules;
import rocks.poopjournal.vacationdays.presentation.widgets.takenAndAvailable.TakenAndAvailableProvider;
import rocks.poopjournal.vacationdays.presentation.widgets.takenPlannedUntilVacation.TakenPlannedUntilVacationProvider;
import rocks.poopjournal.vacationdays.presentation.widgets.takenPlannedVacationSick.TakenPlannedVacationSickProvider;
import rocks.poopjournal.vacationdays.presentation.widgets.vacationDaysInfoWithWork.VacationDaysInfoWithWorkProvider;
import rocks.poopjournal.vacationdays.presentation.widgets.vacationInfo.VacationInfoProvider;

public final class VacationApplication_HiltComponents {
  /**
   * The private constructor stops outside code from creating an instance, because the class only
   * groups the nested modules and components.
   */
  private VacationApplication_HiltComponents() {
  }

  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so activity components are created from the retained
   * component and can use its bindings.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module too, which makes ViewModelC a sibling of ActivityC
   * rather than its child, so view models cannot see activity-level bindings.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * SingletonC installs this module, so service components hang directly off the root and skip the
   * activity levels.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * ActivityC installs this module, so fragment components can see activity bindings.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, which gives views their own component under the activity.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Only FragmentC installs this module, so a ViewWithFragmentC can exist only beneath a fragment
   * component.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Every component below the root can see the bindings from these modules. Of the builder
   * modules, only ActivityRetainedCBuilderModule and ServiceCBuilderModule appear here, and that
   * choice fixes the root's two direct children.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          CoroutinesScopesModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          SettingModule.class,
          UseCaseModule.class,
          VacationNotificationWorker_HiltModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements VacationApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      TakenAndAvailableProvider.AppWidgetEntryPoint,
      TakenPlannedUntilVacationProvider.AppWidgetEntryPoint,
      TakenPlannedVacationSickProvider.AppWidgetEntryPoint,
      VacationDaysInfoWithWorkProvider.AppWidgetEntryPoint,
      VacationInfoProvider.AppWidgetEntryPoint,
      GeneratedComponent {
  }

  /**
   * ViewModelC holds the BindsModule of each of the four view models plus the view-model factory
   * module. The matching KeyModules sit one level up in ActivityRetainedC, so a view model added
   * later needs both placements.
   */
  @Subcomponent(
      modules = {
          AddViewModel_HiltModules.BindsModule.class,
          EditViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent,
      GeneratedComponent {
    // Extends ViewModelComponentBuilder so the @Binds in ViewModelCBuilderModule can return it
    // under that type.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          AddViewModel_HiltModules.KeyModule.class,
          EditViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      ActivityRetainedComponent,
      GeneratedComponent {
    // Extends ActivityRetainedComponentBuilder so the @Binds in ActivityRetainedCBuilderModule can
    // hand it out under that interface.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * ActivityC implements MainActivity2_GeneratedInjector, so MainActivity2 is injected here.
   * ActivityC also serves as the entry point for fragment and view builders and for the activity's
   * default view-model factories.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      MainActivity2_GeneratedInjector,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extends ActivityComponentBuilder so the @Binds in ActivityCBuilderModule can hand it out
    // under that interface.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * FragmentC installs only the builder module for ViewWithFragmentC and exposes the fragment's
   * default view-model factory entry point.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ViewC lists no modules of its own, so it resolves everything from ActivityC and the components
   * above it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * ViewWithFragmentC also lists no modules and draws on FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * ServiceC implements VacationNotificationService_GeneratedInjector, so that service is injected
   * here. Because its parent is SingletonC, it can reach only singleton-level bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      VacationNotificationService_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
