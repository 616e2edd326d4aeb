/*
 * Builds the app's dependency graph as nested root, activity-retained, activity, fragment and
 * view-model components. The root holds two cached providers, one for a UserSessionManager and one
 * for a UserRepository, and every child reaches them through the singletonComponent reference it
 * receives when built. Control flows down through builders: retainedComponentBuilder yields a
 * retained component, its activityComponentBuilder yields activity components, and their
 * fragmentComponentBuilder yields fragment components. View models come from a
 * ServiceComponentBuilder that getHiltInternalFactoryFactory passes to Hilt's factory. The inject
 * methods either do nothing or assign the one shared session manager.
 */
package app.injection;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.repository.UserRepository;
import app.session.UserSessionManager;

import com.solsazo.tygsmusic.MusicApp;
import com.solsazo.tygsmusic.logic.vm.NetViewModel;
import com.solsazo.tygsmusic.logic.vm.PlayViewModel;
import com.solsazo.tygsmusic.ui.MainActivity;
import com.solsazo.tygsmusic.ui.home.EmptyFragment;
import com.solsazo.tygsmusic.ui.home.HomeFragment;
import com.solsazo.tygsmusic.ui.home.PlatePlaylistFragment;
import com.solsazo.tygsmusic.ui.karaoke.KaraokeActivity;
import com.solsazo.tygsmusic.ui.karaoke.KaraokeExplainActivity;
import com.solsazo.tygsmusic.ui.karaoke.KaraokePlayFragment;
import com.solsazo.tygsmusic.ui.karaoke.KaraokeSaveFragment;
import com.solsazo.tygsmusic.ui.login.LoginActivity;
import com.solsazo.tygsmusic.ui.play.PlayCommentDialogFragment;
import com.solsazo.tygsmusic.ui.play.PlayCommentEditDialogFragment;
import com.solsazo.tygsmusic.ui.play.PlayDetailFragment;
import com.solsazo.tygsmusic.ui.play.PlayDetailLyricsFragment;
import com.solsazo.tygsmusic.ui.play.PlayDetailMenuDialogFragment;
import com.solsazo.tygsmusic.ui.play.PlayDetailSongFragment;
import com.solsazo.tygsmusic.ui.play.PlayIntroFragment;
import com.solsazo.tygsmusic.ui.play.PlayItemMenuDialogFragment;
import com.solsazo.tygsmusic.ui.play.PlayQueueDialogFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistAddDialogFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistAddSongFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistCreateDialogFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailByUserCreateFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailByUserLikeFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailEditFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailIntroEditFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistMenuDialogFragment;
import com.solsazo.tygsmusic.ui.search.SearchByYtbFragment;
import com.solsazo.tygsmusic.ui.setting.FeedbackFragment;
import com.solsazo.tygsmusic.ui.setting.SettingFragment;
import com.solsazo.tygsmusic.ui.setting.WebFragment;
import com.solsazo.tygsmusic.ui.singer.SingerDetailAboutFragment;
import com.solsazo.tygsmusic.ui.singer.SingerDetailFragment;
import com.solsazo.tygsmusic.ui.singer.SingerDetailSongFragment;
import com.solsazo.tygsmusic.ui.singer.SingerFragment;
import com.solsazo.tygsmusic.ui.singer.SingerSearchFragment;
import com.solsazo.tygsmusic.ui.singer.SingerSubscribeFragment;
import com.solsazo.tygsmusic.ui.splash.SplashActivity;
import com.solsazo.tygsmusic.ui.user.UserFragment;
import com.solsazo.tygsmusic.ui.user.UserMessageFragment;
import com.solsazo.tygsmusic.ui.user.UserRecentlyPlayFragment;

import java.util.Map;
import java.util.Objects;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;

import javax.inject.Provider;

/**
 * Root component created by BaseMusicApplication's ComponentSupplier. The suppressions cover the
 * raw Provider locals and the unchecked casts to T in the nested providers.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SingletonComponent extends BaseServiceInjector {
    // The Application, wrapped in Hilt's ApplicationContextModule.
    public final ApplicationContextModule applicationModule;

    // Alias of this handed to the providers and builders so they can reach the root's provider
    // fields.
    public final SingletonComponent self = this;

    // After initialize it hands out one UserSessionManager for the component's lifetime.
    // newSession, the karaoke and login activities and several fragments all read it, so each gets
    // the same object.
    public Provider<UserSessionManager> clientProvider;

    // Caches one UserRepository. Both view-model cases in ViewModelComponent.SwitchingProvider
    // read it, so every NetViewModel and PlayViewModel receives the same repository.
    public Provider<UserRepository> playerProvider;

    // The provider fields are assigned inside the constructor, so they are non-null for anyone
    // holding a constructed component.
    public SingletonComponent(ApplicationContextModule applicationModuleParam) {

        this.applicationModule = applicationModuleParam;

        initialize(applicationModuleParam);

    }

    private void initialize(final ApplicationContextModule applicationModuleParam) {

        // Id 0 selects the UserSessionManager case in SwitchingProvider.get. An id with no
        // matching case would only fail later, at the first get.
        Provider sessionProvider = new SwitchingProvider<>(self, 0);
        // DoubleCheck.provider keeps a DoubleCheck from being wrapped in another.
        this.clientProvider = DoubleCheck.provider(sessionProvider);

        Provider repositoryProvider = new SwitchingProvider<>(self, 1);
        // Id 1 selects the UserRepository case. The DoubleCheck wrapper creates the repository on
        // the first get and returns it afterwards; for example, a NetViewModel built first and a
        // PlayViewModel built second both receive that first repository.
        this.playerProvider = DoubleCheck.provider(repositoryProvider);

    }

    // Maps a numeric id to a constructor call, so one class serves both root bindings. The
    // component argument is not stored because neither constructor takes dependencies.
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final int id;

        public SwitchingProvider(SingletonComponent singletonComponent, int id) {
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Each call builds a new object; the one-instance behaviour comes only from the
            // DoubleCheck wrappers in initialize.
            switch (id) {
                case 0:

                    return (T) new UserSessionManager(
                    );

                case 1:

                    return (T) new UserRepository(
                    );

                default:
                    // An id such as 2 reaches this line and fails at the first get, not when the
                    // provider is constructed.
                    throw new AssertionError(id);
            }
        }
    }

    @Override
    public UserSessionManager newSession(
    ) {
        // Returns the cached manager, so repeated calls give the same object rather than a new
        // session each time.
        return clientProvider.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder, and each build from it gives a separate
        // ActivityRetainedComponent sharing this root.
        return new ViewWithFragmentComponentBuilder(self);
    }

    // Has no body, so the onCreate call through MusicAppInjector assigns no MusicApp fields.
    @Override
    public void injectApp(MusicApp musicApp) {
    }


    // Returned by retainedComponentBuilder. The setter returns the builder itself so that a call
    // can chain straight into build.
    public static final class ViewWithFragmentComponentBuilder implements ActivityRetainedComponentBuilder {
        public final SingletonComponent singletonComponent;

        public SavedStateHandleHolder savedStateHandleHolder;

        public ViewWithFragmentComponentBuilder(SingletonComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ViewWithFragmentComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            this.savedStateHandleHolder = holder;
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Each build creates a new retained component with its own cached lifecycle, linked to
            // the same root.
            return new ActivityRetainedComponent(singletonComponent);
        }

    }


    // Child of the root component that owns a single provider, whose result is returned by
    // getActivityRetainedLifecycle.
    public static final class ActivityRetainedComponent extends BaseFragmentInjector {
        public final SingletonComponent singletonComponent;

        public final ActivityRetainedComponent self = this;

        /**
         * Raw Provider wrapping ActivityRetainedProvider in DoubleCheck. That provider builds a
         * new RetainedLifecycleImpl on every get, but this wrapper makes each retained component
         * hand out only one lifecycle object.
         */
        public Provider retainedProvider;

        public ActivityRetainedComponent(SingletonComponent singletonComponent) {

            this.singletonComponent = singletonComponent;
            // The root is stored first; the provider that initialize creates receives that root.
            initialize();

        }

        @SuppressWarnings("unchecked")
        private void initialize() {

            Provider provider = new ActivityRetainedProvider<>(singletonComponent, self, 0);
            // Wrapped in DoubleCheck, matching the root providers.
            this.retainedProvider = DoubleCheck.provider(provider);
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {

            // Each call returns a fresh builder. Every activity component built from it shares
            // this retained component and, through it, the cached lifecycle.
            return new ActivityComponentBuilder(singletonComponent, self);

        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The cast requires ActivityRetainedProvider.get to return an ActivityRetainedLifecycle. Otherwise
            // ClassCastException is thrown here, not at wiring time.
            return (ActivityRetainedLifecycle) retainedProvider.get();
        }

        /**
         * Returned by activityComponentBuilder. activity(...) stores the Activity and returns the
         * builder so the call chains into build.
         */
        public static final class ActivityComponentBuilder
                implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            public final SingletonComponent singletonComponent;

            public final ActivityRetainedComponent activityRetainedComponent;

            public Activity activity;

            public ActivityComponentBuilder(SingletonComponent singletonComponent,
                                            ActivityRetainedComponent activityRetainedComponent) {
                this.singletonComponent = singletonComponent;
                this.activityRetainedComponent = activityRetainedComponent;
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                // The new component keeps the root and retained references, so fragments built
                // under it reach the same root providers.
                return new ActivityComponent(singletonComponent, activityRetainedComponent, activity);
            }
        }

        /**
         * Holds the providers for the two view models keyed in getHiltViewModelMap.
         */
        public static final class ViewModelComponent extends BaseViewModelInjector {
            public final SingletonComponent singletonComponent;

            public final ActivityRetainedComponent activityRetainedComponent;

            public final ViewModelComponent self = this;

            /**
             * Typed as Provider<NetViewModel>, but it enters the view-model map only through a raw
             * local in getHiltViewModelMap.
             */
            public Provider<NetViewModel> netViewModelProvider;

            public Provider<PlayViewModel> playViewModelProvider;

            public ViewModelComponent(SingletonComponent singletonComponent,
                                      ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandleParam) {

                this.singletonComponent = singletonComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                // get reads viewModelComponent.singletonComponent only when a view model is
                // requested, so that field must be set before any request; here it is set before
                // initialize.
                initialize(savedStateHandleParam);

            }

            @SuppressWarnings("unchecked")
            private void initialize(final SavedStateHandle savedStateHandleParam) {

                // These providers are not wrapped in DoubleCheck, so every get builds a new view model.
                this.netViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 0);
                // Id 1 maps to PlayViewModel. These ids belong to the nested SwitchingProvider
                // below and are separate from the root provider's ids 0 and 1.
                this.playViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1);
            }

            @Override
            public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
                // Raw locals let a Provider<NetViewModel> and a Provider<PlayViewModel> go into a
                // map typed Provider<ViewModel>, which the generic types alone would reject.
                Provider netProvider = netViewModelProvider;
                Provider playProvider = playViewModelProvider;
                // Keyed by class name; LazyClassKeyMap looks a class up by its name.
                return LazyClassKeyMap.of(ImmutableMap.<String, Provider<ViewModel>>of(
                        "com.solsazo.tygsmusic.logic.vm.NetViewModel", netProvider,
                        "com.solsazo.tygsmusic.logic.vm.PlayViewModel", playProvider));
            }

            @Override
            public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
                // Empty map: neither view model is registered for assisted creation.
                return ImmutableMap.of();
            }

            /**
             * Dispatches by id to a view-model constructor. It keeps only the ViewModelComponent
             * reference and reaches the root through it when get runs.
             */
            public static final class SwitchingProvider<T> implements Provider<T> {
                public final ViewModelComponent viewModelComponent;

                public final int id;

                public SwitchingProvider(
                        SingletonComponent singletonComponent,
                        ActivityRetainedComponent activityRetainedComponent,
                        ViewModelComponent viewModelComponent, int id) {
                    this.viewModelComponent = viewModelComponent;
                    this.id = id;
                }

                @SuppressWarnings("unchecked")
                @Override
                public T get() {
                    switch (id) {
                        case 0:

                            // Each new NetViewModel gets the root's cached UserRepository, so
                            // NetViewModel and PlayViewModel instances from any view-model
                            // component share one repository object.
                            return (T) new NetViewModel(
                                    viewModelComponent.singletonComponent.playerProvider.get()
                            );

                        case 1:

                            // Same repository as case 0, read through the same DoubleCheck
                            // provider.
                            return (T) new PlayViewModel(
                                    viewModelComponent.singletonComponent.playerProvider.get()
                            );

                        default:
                            // Ids other than 0 and 1 end here. A third view model needs a case, a
                            // provider field and its class name in both key maps.
                            throw new AssertionError(id);
                    }
                }
            }

        }

        /**
         * Every get returns a new RetainedLifecycleImpl. The constructor arguments are not kept.
         */
        public static final class ActivityRetainedProvider<T> implements Provider<T> {

            public ActivityRetainedProvider(
                    SingletonComponent singletonComponent,
                    ActivityRetainedComponent activityRetainedComponent, int id) {
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Called once per retained component, because the DoubleCheck in
                // ActivityRetainedComponent.initialize caches the first result.
                return (T) new RetainedLifecycleImpl();
            }
        }

    }

    // Passed by getHiltInternalFactoryFactory into InternalFactoryFactory. savedStateHandle is null
    // until assigned.
    public static final class ServiceComponentBuilder
            implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

        public final SingletonComponent singletonComponent;

        public final ActivityRetainedComponent activityRetainedComponent;

        public SavedStateHandle savedStateHandle;

        public ViewModelLifecycle viewModelLifecycle;

        public ServiceComponentBuilder(SingletonComponent singletonComponent,
                                       ActivityRetainedComponent activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ServiceComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // Returns this so the setters can be chained ahead of build.
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ServiceComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = lifecycle;
            return this;
        }

        @Override
        public ActivityRetainedComponent.ViewModelComponent build() {
            // Each build yields a new ViewModelComponent tied to the retained component this
            // builder was created with, and passes the saved-state handle to its constructor.
            return new ActivityRetainedComponent.ViewModelComponent(singletonComponent, activityRetainedComponent, savedStateHandle);
        }

    }

    // Component for each activity. Its inject methods either leave the activity untouched or
    // assign the root's cached UserSessionManager to the activity's userManager field.
    public static final class ActivityComponent extends BaseActivityInjector {
        public final SingletonComponent singletonComponent;

        public final ActivityRetainedComponent activityRetainedComponent;

        public final ActivityComponent self = this;

        public ActivityComponent(SingletonComponent singletonComponent,
                                 ActivityRetainedComponent activityRetainedComponent, Activity activityParam) {

            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;

        }

        /**
         * Empty: MainActivity receives nothing from the graph through this method, and neither do
         * KaraokeExplainActivity and SplashActivity below.
         */
        @Override
        public void injectMainActivity(MainActivity mainActivity) {

        }

        @Override
        public void injectKaraokeActivity(KaraokeActivity karaokeActivity) {

            // Reads the cached session manager, so this activity holds the same instance as
            // LoginActivity and the fragments that take one.
            karaokeActivity.userManager = singletonComponent.clientProvider.get();
        }

        @Override
        public void injectKaraokeExplainActivity(KaraokeExplainActivity karaokeExplainActivity) {

        }

        @Override
        public void injectLoginActivity(LoginActivity loginActivity) {

            // Same shared instance as KaraokeActivity, so changes made through it are seen by
            // every other holder of that object.
            loginActivity.userManager = singletonComponent.clientProvider.get();
        }

        @Override
        public void injectSplashActivity(SplashActivity splashActivity) {

        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Each call returns a new builder carrying this activity component, so that fragment
            // components can delegate the view-model factory lookup back to it.
            return new FragmentComponentBuilder(singletonComponent, activityRetainedComponent, self);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Must list exactly the class names used as keys in ViewModelComponent.getHiltViewModelMap.
            Map<Class<?>, Boolean> viewModelKeys = LazyClassKeyMap.of(ImmutableMap.of(
                    "com.solsazo.tygsmusic.logic.vm.NetViewModel", true,
                    "com.solsazo.tygsmusic.logic.vm.PlayViewModel", true));
            // Each call builds a new builder, so view models created through it hang off this
            // activity's retained component and reach the same root repository.
            ServiceComponentBuilder viewModelComponentBuilder =
                    new ServiceComponentBuilder(singletonComponent, activityRetainedComponent);
            // Hilt's factory receives the set of keyed class names together with the builder; the
            // classes it names are created through ViewModelComponent.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentBuilder);
        }

        /**
         * Returned by fragmentComponentBuilder. fragment(...) stores the Fragment and returns the
         * builder so the call chains into build.
         */
        public static final class FragmentComponentBuilder
                implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
            public final SingletonComponent singletonComponent;

            public final ActivityRetainedComponent activityRetainedComponent;

            public final ActivityComponent activityComponent;

            public Fragment fragment;

            public FragmentComponentBuilder(SingletonComponent singletonComponent,
                                            ActivityRetainedComponent activityRetainedComponent,
                                            ActivityComponent activityComponent) {
                this.singletonComponent = singletonComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.activityComponent = activityComponent;
            }

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Each build makes a new fragment component tied to this activity component and to
                // the shared root.
                return new FragmentComponent(singletonComponent, activityRetainedComponent, activityComponent, fragment);
            }
        }

        /**
         * Component for each fragment. Each override takes one fragment type and either does
         * nothing or assigns the root's cached UserSessionManager.
         */
        public static final class FragmentComponent extends BaseSingletonInjector {
            public final SingletonComponent singletonComponent;

            public final ActivityComponent activityComponent;

            public FragmentComponent(SingletonComponent singletonComponent,
                                     ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent,
                                     Fragment fragmentParam) {

                // Only two references are kept: the root for the session manager and the activity
                // component for the view-model factory.
                this.singletonComponent = singletonComponent;
                this.activityComponent = activityComponent;

            }

            @Override
            public void injectHomeFragment(HomeFragment homeFragment) {

            }

            @Override
            public void injectEmptyFragment(EmptyFragment emptyFragment) {

            }

            @Override
            public void injectKaraokePlayFragment(KaraokePlayFragment karaokePlayFragment) {

            }

            @Override
            public void injectKaraokeSaveFragment(KaraokeSaveFragment karaokeSaveFragment) {

                // Of the two karaoke fragments, only the save fragment receives the session
                // manager.
                karaokeSaveFragment.userManager = singletonComponent.clientProvider.get();
            }

            /**
             * Among the play-screen fragments, the song, comment-dialog, lyrics and item-menu
             * fragments receive the session manager; the detail, intro, comment-edit, menu and
             * queue fragments get nothing.
             */
            @Override
            public void visitPlayDetail(PlayDetailFragment playDetailFragment) {

            }

            @Override
            public void visitPlayIntro(PlayIntroFragment playIntroFragment) {

            }

            @Override
            public void visitPlaySong(PlayDetailSongFragment playDetailSongFragment) {

                playDetailSongFragment.userManager = singletonComponent.clientProvider.get();
            }

            @Override
            public void visitCommentDialog(PlayCommentDialogFragment playCommentDialogFragment) {

                playCommentDialogFragment.userManager = singletonComponent.clientProvider.get();
            }

            @Override
            public void visitPlayCommentEdit(PlayCommentEditDialogFragment playCommentEditDialogFragment) {

            }

            @Override
            public void onLyricsReady(PlayDetailLyricsFragment playDetailLyricsFragment) {

                playDetailLyricsFragment.userManager = singletonComponent.clientProvider.get();
            }

            @Override
            public void onMenuReady(PlayDetailMenuDialogFragment playDetailMenuDialogFragment) {

            }

            @Override
            public void visitPlayItemMenu(PlayItemMenuDialogFragment playItemMenuDialogFragment) {

                playItemMenuDialogFragment.userManager = singletonComponent.clientProvider.get();
            }

            @Override
            public void visitPlayQueue(PlayQueueDialogFragment playQueueDialogFragment) {

            }

            @Override
            public void visit(PlaylistMenuDialogFragment playlistMenuDialogFragment) {

            }

            @Override
            public void visit(PlaylistFragment playlistFragment) {

                // The playlist list fragment and the playlist detail fragment below both receive
                // the one session manager; the other playlist fragments get nothing.
                playlistFragment.userManager = singletonComponent.clientProvider.get();
            }

            @Override
            public void visit(PlaylistDetailFragment playlistDetailFragment) {

                // PlaylistDetailFragment takes the shared session manager through a field named
                // navigationHelper, so that field's type must accept a UserSessionManager.
                playlistDetailFragment.navigationHelper = singletonComponent.clientProvider.get();
            }

            @Override
            public void visit(PlaylistDetailByUserLikeFragment playlistDetailByUserLikeFragment) {

            }

            @Override
            public void visit(PlaylistDetailByUserCreateFragment playlistDetailByUserCreateFragment) {

            }

            @Override
            public void onPlaylistDetailEdit(PlaylistDetailEditFragment playlistDetailEditFragment) {

            }

            @Override
            public void visit(PlaylistDetailIntroEditFragment playlistDetailIntroEditFragment) {

            }

            @Override
            public void visit(PlaylistAddDialogFragment playlistAddDialogFragment) {

            }

            @Override
            public void visit(PlaylistAddSongFragment playlistAddSongFragment) {

            }

            @Override
            public void visit(PlaylistCreateDialogFragment playlistCreateDialogFragment) {

            }

            @Override
            public void attach(SearchByYtbFragment searchByYtbFragment) {

                // SearchByYtbFragment is wired through attach from FragmentBinder, yet it receives
                // the same cached instance as the visit methods.
                searchByYtbFragment.userManager = singletonComponent.clientProvider.get();
            }

            @Override
            public void injectPlatePlaylistFragment(PlatePlaylistFragment platePlaylistFragment) {

            }

            @Override
            public void accept(UserRecentlyPlayFragment userRecentlyPlayFragment) {

            }

            @Override
            public void apply(SettingFragment settingFragment) {

            }

            @Override
            public void apply(WebFragment webFragment) {

            }

            @Override
            public void apply(FeedbackFragment feedbackFragment) {

            }

            @Override
            public void accept(UserFragment userFragment) {

                // Of the three user screens, only UserFragment gets the session manager; the
                // recently-played and message fragments are left unset.
                userFragment.userManager = singletonComponent.clientProvider.get();
            }

            @Override
            public void accept(UserMessageFragment userMessageFragment) {

            }

            @Override
            public void visit(SingerDetailFragment singerDetailFragment) {

                // The singer detail, list and search fragments receive the session manager; the
                // about, song and subscribe fragments get nothing.
                singerDetailFragment.userManager = singletonComponent.clientProvider.get();
            }

            @Override
            public void visit(SingerDetailAboutFragment singerDetailAboutFragment) {

            }

            @Override
            public void visit(SingerDetailSongFragment singerDetailSongFragment) {

            }

            @Override
            public void visit(SingerFragment singerFragment) {

                singerFragment.userManager = singletonComponent.clientProvider.get();
            }

            @Override
            public void visit(SingerSearchFragment singerSearchFragment) {

                singerSearchFragment.userManager = singletonComponent.clientProvider.get();
            }

            @Override
            public void visit(SingerSubscribeFragment singerSubscribeFragment) {

            }

            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                // Delegates to the host activity, so view models scoped to a fragment use the same
                // key set and retained component as that activity.
                return activityComponent.getHiltInternalFactoryFactory();
            }

        }

    }

}
