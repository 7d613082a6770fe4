package com.elbebex.mastersim.injection.component;
import android.content.SharedPreferences;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.SplashActivity;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.injection.module.ApiModule;
import com.elbebex.mastersim.injection.module.AppModule_MessageCenterActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_SplashActivityInjector;
import com.elbebex.mastersim.injection.module.ConfigModule;
import com.elbebex.mastersim.injection.module.DatabaseModule;
import com.elbebex.mastersim.injection.module.ModelModule;
import com.elbebex.mastersim.injection.module.ToolsModule;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.view.messagecenter.MessageCenterActivity;
import com.elbebex.mastersim.view.messagecenter.MessageCenterActivityModule_MessageCenterFragmentInjector;
import com.elbebex.mastersim.view.messagecenter.MessageCenterFragment;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Application-wide component; the inner subcomponent classes are non-static so they read the same
 * providers held here.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<OnlineConfigModel> provideOnlineConfigModelProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private final MainApplication seedInstance;

    /**
     * Per-screen subcomponent for SplashActivity; it has no bindings of its own and draws both
     * fields from the outer providers.
     */
    private final class SplashActivitySubcomponentImpl implements AppModule_SplashActivityInjector.SplashActivitySubcomponent {
        private SplashActivitySubcomponentImpl(SplashActivity arg) {

        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        /**
         * Fills fields declared on the base activity. Each provider is queried on every injection,
         * so whether screens share one instance depends on that provider's scoping.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
            BaseActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
            return instance;
        }
    }

    private final class SplashActivitySubcomponentBuilder extends AppModule_SplashActivityInjector.SplashActivitySubcomponent.Builder {
        private SplashActivity seedInstance;

        @Override
        public AppModule_SplashActivityInjector.SplashActivitySubcomponent build() {
            // Throws IllegalStateException if seedInstance() was never called, so the activity
            // must be seeded before build().
            Preconditions.checkBuilderRequirement(seedInstance, SplashActivity.class);
            return new SplashActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(SplashActivity instance) {
            // Null is rejected here, so a builder that has been seeded always holds a non-null
            // activity.
            Preconditions.checkNotNull(instance);
            seedInstance = instance;
        }
    }

    /**
     * Static because it runs before any component exists. The application is the only required
     * input; any module left unset gets a fresh no-arg instance.
     */
    private static final class Builder extends AppComponent.Builder {
        private MainApplication seedInstance;

        private ToolsModule toolsModule;

        private ModelModule modelModule;

        private ApiModule apiModule;

        private DatabaseModule databaseModule;

        private ConfigModule configModule;

        @Override
        public AppComponent build() {
            if (toolsModule == null) {
                this.toolsModule = new ToolsModule();
            }
            if (modelModule == null) {
                this.modelModule = new ModelModule();
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            if (configModule == null) {
                this.configModule = new ConfigModule();
            }
            // Modules are defaulted first, so only a missing application can make build() fail.
            Preconditions.checkBuilderRequirement(seedInstance, MainApplication.class);
            return new DaggerAppComponent(
                toolsModule,
                modelModule,
                apiModule,
                databaseModule,
                configModule,
                seedInstance);
        }

        @Override
        public void seedInstance(MainApplication instance) {
            Preconditions.checkNotNull(instance);
            seedInstance = instance;
        }
    }

    private final class MessageCenterActivitySubcomponentImpl implements AppModule_MessageCenterActivityInjector.MessageCenterActivitySubcomponent {

        /**
         * Nested inside the activity subcomponent so each fragment subcomponent is created from,
         * and tied to, its host activity's subcomponent.
         */
        private final class MessageCenterFragmentSubcomponentBuilder extends MessageCenterActivityModule_MessageCenterFragmentInjector.MessageCenterFragmentSubcomponent.Builder {
            private MessageCenterFragment seedInstance;

            @Override
            public MessageCenterActivityModule_MessageCenterFragmentInjector.MessageCenterFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, MessageCenterFragment.class);
                return new MessageCenterFragmentSubcomponentImpl(seedInstance);
            }

            @Override
            public void seedInstance(MessageCenterFragment instance) {
                // Null is rejected up front, so build() fails only when nothing was seeded.
                Preconditions.checkNotNull(instance);
                seedInstance = instance;
            }
        }
    }

    private final class MessageCenterActivitySubcomponentBuilder extends AppModule_MessageCenterActivityInjector.MessageCenterActivitySubcomponent.Builder {
        private MessageCenterActivity seedInstance;

        @Override
        public AppModule_MessageCenterActivityInjector.MessageCenterActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, MessageCenterActivity.class);
            return new MessageCenterActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(MessageCenterActivity instance) {
            Preconditions.checkNotNull(instance);
            seedInstance = instance;
        }
    }
}
