/*
 * Declares the dependency-injection component tree: SingletonC is the root component, and each
 * nested builder module attaches one subcomponent to a parent by listing it in subcomponents and
 * binding its Builder to the matching Hilt builder interface. The chain runs SingletonC to
 * ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to
 * FragmentC and ViewC, and FragmentC to ViewWithFragmentC. Screens are injected through the
 * injector interfaces that each level implements. A parent instance must exist before any of its
 * children can be built.
 */
package com.garvanix.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.garvanix.networkManager.RetrofitBuilder;
import com.garvanix.view.activities.ForgotPasswordActivity_GeneratedInjector;
import com.garvanix.view.activities.MainActivity_GeneratedInjector;
import com.garvanix.view.activities.OnboardingActivity_GeneratedInjector;
import com.garvanix.view.activities.OtpVerifyActivity_GeneratedInjector;
import com.garvanix.view.activities.ResetPasswordActivity_GeneratedInjector;
import com.garvanix.view.activities.SeekerMainActivity_GeneratedInjector;
import com.garvanix.view.activities.SignInActivity_GeneratedInjector;
import com.garvanix.view.activities.SignupActivity_GeneratedInjector;
import com.garvanix.view.activities.chat.ChatDetailFragment_GeneratedInjector;
import com.garvanix.view.activities.chat.ChatListSFragment_GeneratedInjector;
import com.garvanix.view.fragments.AnalyticsFragment_GeneratedInjector;
import com.garvanix.view.fragments.BlockedListFragment_GeneratedInjector;
import com.garvanix.view.fragments.BookedEventDetailFragment_GeneratedInjector;
import com.garvanix.view.fragments.CategoriesFragment_GeneratedInjector;
import com.garvanix.view.fragments.ChangePasswordFragment_GeneratedInjector;
import com.garvanix.view.fragments.CreateEventFragment_GeneratedInjector;
import com.garvanix.view.fragments.CurrentEvent_GeneratedInjector;
import com.garvanix.view.fragments.DigitalStoreActivity_GeneratedInjector;
import com.garvanix.view.fragments.EditProfileFragment_GeneratedInjector;
import com.garvanix.view.fragments.NotificationNewPagination_GeneratedInjector;
import com.garvanix.view.fragments.ProviderJobsFragment_GeneratedInjector;
import com.garvanix.view.fragments.QuotesFragment_GeneratedInjector;
import com.garvanix.view.fragments.SearchFragment_GeneratedInjector;
import com.garvanix.view.fragments.SelectOptionFragment_GeneratedInjector;
import com.garvanix.view.fragments.SettingFragment_GeneratedInjector;
import com.garvanix.view.fragments.StripeWebFragment_GeneratedInjector;
import com.garvanix.view.fragments.VendorRegistration_GeneratedInjector;
import com.garvanix.view.fragments.VendorStoreDetailFragment_GeneratedInjector;
import com.garvanix.view.fragments.VenuesFragment_GeneratedInjector;
import com.garvanix.view.fragments.WorkerHomeFragment_GeneratedInjector;
import com.garvanix.view.subscraption.SubscriptionFragment_GeneratedInjector;
import com.garvanix.viewModel.AuthViewModel_HiltModules;
import com.garvanix.viewModel.ChatVM_HiltModules;
import com.garvanix.viewModel.HomeViewModel_HiltModules;
import com.garvanix.viewModel.SeekerViewModel_HiltModules;
import com.garvanix.viewModel.SharedViewModel_HiltModules;
import com.garvanix.viewModel.SubscriptionViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Nests every component and builder module under one outer name; the builder module interfaces are
 * package-private, so they are visible only within this package.
 */
public final class MyApp_HiltComponents {

  /**
   * Private so the outer class is never instantiated and serves only as a namespace.
   */
  private MyApp_HiltComponents() {
  }

  /**
   * Leaf of the tree, reached only from FragmentC through ViewWithFragmentCBuilderModule; it
   * installs no modules and implements no injectors, so it sees just what its ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {

    /**
     * ViewWithFragmentCBuilderModule binds this to ViewWithFragmentComponentBuilder, and FragmentC
     * exposes it through ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-fragment component built from ActivityC, so code here can use activity, retained and
   * singleton bindings. It implements one injector for each of the 23 listed screens, and a new
   * screen needs its injector added to this list before it can be injected.
   * DefaultViewModelFactories.FragmentEntryPoint supplies the fragment's default view model
   * factory, and its single module makes ViewWithFragmentC buildable from here.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements ChatDetailFragment_GeneratedInjector, ChatListSFragment_GeneratedInjector, AnalyticsFragment_GeneratedInjector, BlockedListFragment_GeneratedInjector, BookedEventDetailFragment_GeneratedInjector, CategoriesFragment_GeneratedInjector, ChangePasswordFragment_GeneratedInjector, CreateEventFragment_GeneratedInjector, CurrentEvent_GeneratedInjector, DigitalStoreActivity_GeneratedInjector, EditProfileFragment_GeneratedInjector, NotificationNewPagination_GeneratedInjector, ProviderJobsFragment_GeneratedInjector, QuotesFragment_GeneratedInjector, SearchFragment_GeneratedInjector, SelectOptionFragment_GeneratedInjector, SettingFragment_GeneratedInjector, StripeWebFragment_GeneratedInjector, VendorRegistration_GeneratedInjector, VendorStoreDetailFragment_GeneratedInjector, VenuesFragment_GeneratedInjector, WorkerHomeFragment_GeneratedInjector, SubscriptionFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {

    /**
     * FragmentCBuilderModule, installed only in ActivityC, binds this to FragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Per-view child of ActivityC with no modules or injectors of its own; unlike ViewWithFragmentC
   * it hangs off the activity, so it sees activity-level bindings but nothing from FragmentC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {

    /**
     * ActivityC exposes this through ViewComponentManager.ViewComponentBuilderEntryPoint after
     * ViewCBuilderModule binds it to ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC in which view models are created. Each BindsModule contributes one
   * view model's binding, and ViewModelFactoriesEntryPoint lets the Hilt view model factory read
   * them. The six BindsModules here match one-to-one with the six KeyModules in ActivityRetainedC,
   * so adding or removing a view model means editing both lists.
   */
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.BindsModule.class,
          ChatVM_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          SeekerViewModel_HiltModules.BindsModule.class,
          SharedViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    // ViewModelCBuilderModule is installed only in ActivityRetainedC, so builders of this type
    // come only from a live retained component.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity child of ActivityRetainedC. It implements the injectors for the 8 listed
   * activities, the default view model factory and creator entry points, and the builder entry
   * points that let fragments and views obtain FragmentC and ViewC; the two builder modules in its
   * list are what make those children reachable.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ForgotPasswordActivity_GeneratedInjector, MainActivity_GeneratedInjector, OnboardingActivity_GeneratedInjector, OtpVerifyActivity_GeneratedInjector, ResetPasswordActivity_GeneratedInjector, SeekerMainActivity_GeneratedInjector, SignInActivity_GeneratedInjector, SignupActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {

    // ActivityCBuilderModule in ActivityRetainedC binds this to ActivityComponentBuilder, which
    // ActivityComponentBuilderEntryPoint then hands out.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.KeyModule.class,
          ChatVM_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SeekerViewModel_HiltModules.KeyModule.class,
          SharedViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

    // Bound to ActivityRetainedComponentBuilder in SingletonC and fetched there through the
    // retained-component builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level child of SingletonC with no modules or injectors, so services see only singleton
   * bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {

    /**
     * SingletonC hands this out via ServiceComponentManager.ServiceComponentBuilderEntryPoint once
     * ServiceCBuilderModule binds it.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          RetrofitBuilder.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Declares ViewWithFragmentC as a child of whichever component installs this module, which here
   * is FragmentC only.
   */
  @dagger.Module(subcomponents = MyApp_HiltComponents.ViewWithFragmentC.class)
  abstract interface ViewWithFragmentCBuilderModule {

    /**
     * Lets the parent return the concrete ViewWithFragmentC.Builder when the Hilt builder
     * interface is requested; without it the entry point has no binding to supply.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Registers FragmentC as a subcomponent; ActivityC lists this module, which is what places
   * fragments under activities.
   */
  @dagger.Module(subcomponents = MyApp_HiltComponents.FragmentC.class)
  abstract interface FragmentCBuilderModule {

    /**
     * Maps the FragmentC builder onto FragmentComponentBuilder, the type
     * FragmentComponentBuilderEntryPoint returns.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Registers ViewC under ActivityC, the only component that installs this module.
   */
  @dagger.Module(subcomponents = MyApp_HiltComponents.ViewC.class)
  abstract interface ViewCBuilderModule {

    /**
     * Maps the ViewC builder onto ViewComponentBuilder for ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Registers ViewModelC as a child of ActivityRetainedC rather than ActivityC, so view models are
   * built from the retained level.
   */
  @dagger.Module(subcomponents = MyApp_HiltComponents.ViewModelC.class)
  abstract interface ViewModelCBuilderModule {

    /**
     * Maps the ViewModelC builder onto ViewModelComponentBuilder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Registers ActivityC under ActivityRetainedC, so each activity component is built from a
   * retained parent.
   */
  @dagger.Module(subcomponents = MyApp_HiltComponents.ActivityC.class)
  abstract interface ActivityCBuilderModule {

    /**
     * Maps the ActivityC builder onto ActivityComponentBuilder for
     * ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Registers ActivityRetainedC directly under SingletonC.
   */
  @dagger.Module(subcomponents = MyApp_HiltComponents.ActivityRetainedC.class)
  abstract interface ActivityRetainedCBuilderModule {

    /**
     * Maps the ActivityRetainedC builder onto ActivityRetainedComponentBuilder, the type the
     * retained-component builder entry point on SingletonC returns.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Registers ServiceC directly under SingletonC.
   */
  @dagger.Module(subcomponents = MyApp_HiltComponents.ServiceC.class)
  abstract interface ServiceCBuilderModule {

    /**
     * Maps the ServiceC builder onto ServiceComponentBuilder for
     * ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
