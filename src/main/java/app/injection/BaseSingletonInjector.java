/*
 * Gathers the injection contracts for the fragment side into one abstract type that
 * SingletonComponent.ActivityComponent.FragmentComponent extends. The imported interfaces declare
 * the methods that FragmentComponent overrides, each taking one fragment class under a name such
 * as inject, visit, accept, apply, attach or on...Ready. Every override either does nothing or
 * assigns the root's shared UserSessionManager. Hilt's FragmentComponent and the fragment
 * view-model entry point are mixed in, so the same object also serves as the fragment-level
 * component and supplies the view-model factory.
 */
package app.injection;

import app.home.EmptyFragmentMembersInjector;
import app.home.HomeFragmentMembersInjector;
import app.home.PlatePlaylistMembersInjector;
import app.karaoke.callbacks.KaraokePlayMembersInjector;
import app.karaoke.callbacks.KaraokeSaveMembersInjector;
import app.playlist.callback.PlaylistAddSongVisitor;
import app.playlist.callback.PlaylistAddVisitor;
import app.playlist.callback.PlaylistCreateVisitor;
import app.playlist.callback.PlaylistDetailByUserCreateVisitor;
import app.playlist.callback.PlaylistDetailByUserLikeVisitor;
import app.playlist.callback.PlaylistDetailEditCallback;
import app.playlist.callback.PlaylistDetailIntroEditVisitor;
import app.playlist.callback.PlaylistDetailVisitor;
import app.playlist.callback.PlaylistMenuVisitor;
import app.playlist.callback.PlaylistVisitor;
import app.singer.SingerDetailAboutVisitor;
import app.singer.SingerDetailSongVisitor;
import app.singer.SingerDetailVisitor;
import app.singer.SingerSearchVisitor;
import app.singer.SingerSubscribeVisitor;
import app.singer.SingerVisitor;
import dagger.hilt.internal.GeneratedComponent;
import app.ui.handlers.UserFragmentConsumer;
import app.ui.handlers.UserMessageFragmentConsumer;
import app.ui.handlers.UserRecentlyPlayConsumer;
import searchlisteners.FragmentBinder;
import settings.FeedbackFragmentCallback;
import settings.SettingFragmentCallback;
import settings.WebFragmentCallback;
import ui.play.handlers.LyricsCallback;
import ui.play.handlers.MenuCallback;
import ui.play.handlers.PlayCommentDialogVisitor;
import ui.play.handlers.PlayCommentEditVisitor;
import ui.play.handlers.PlayDetailVisitor;
import ui.play.handlers.PlayIntroVisitor;
import ui.play.handlers.PlayItemMenuVisitor;
import ui.play.handlers.PlayQueueVisitor;
import ui.play.handlers.PlaySongVisitor;

/**
 * Because one class implements all of these at once, supporting another fragment means listing its
 * interface here and overriding its method in FragmentComponent. The compiler rejects
 * FragmentComponent until every abstract method has a body.
 */
public abstract class BaseSingletonInjector implements
        EmptyFragmentMembersInjector, HomeFragmentMembersInjector, PlatePlaylistMembersInjector,
        KaraokePlayMembersInjector,
        KaraokeSaveMembersInjector,
        PlayCommentDialogVisitor,
        PlayCommentEditVisitor,
        PlayDetailVisitor,
        LyricsCallback,
        MenuCallback,
        PlaySongVisitor, PlayIntroVisitor,
        PlayItemMenuVisitor,
        PlayQueueVisitor, PlaylistAddVisitor, PlaylistAddSongVisitor,
        PlaylistCreateVisitor,
        PlaylistDetailByUserCreateVisitor,
        PlaylistDetailByUserLikeVisitor, PlaylistDetailVisitor,
        PlaylistDetailIntroEditVisitor,
        PlaylistVisitor, PlaylistDetailEditCallback,
        PlaylistMenuVisitor, FragmentBinder,
        FeedbackFragmentCallback,
        SettingFragmentCallback,
        WebFragmentCallback,
        SingerDetailAboutVisitor, SingerDetailVisitor, SingerDetailSongVisitor,
        SingerVisitor, SingerSearchVisitor, SingerSubscribeVisitor,
        UserFragmentConsumer, UserMessageFragmentConsumer, UserRecentlyPlayConsumer,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
}
