/*
 * Turns Android layout resource ids into view binding objects, and turns tag strings and numeric
 * binding ids back into names. getDataBinder first maps a layout resource id through layoutIds to
 * a local number from 1 to 115, checks that the root view's tag matches that layout, and then
 * builds the matching binding class. Local numbers 101 and above are passed on to
 * internalGetDataBinder. A second getDataBinder overload takes a View array and covers the three
 * layouts whose bindings are built from one. getLayoutId and convertBrIdToString are plain table
 * lookups. All tables are static, are filled once in static initializers, and are only read by the
 * methods here.
 */
package com.solsazo.tygsmusic;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.LayoutTagRegistry;

import app.binding.AboutBinding;
import app.binding.AdItemBinding;
import app.binding.AlbumHeaderBinding;
import app.binding.AnimationBinding;
import app.binding.BannerBindingImpl;
import app.binding.BannerListBinding;
import app.binding.CommentSheetBinding;
import app.binding.CommonTitleBinding;
import app.binding.ContainerBinding;
import app.binding.ContainerBinding2;
import app.binding.CountdownBinding;
import app.binding.EditCommentDialogBinding;
import app.binding.EditContentBinding;
import app.binding.EditIntroBinding;
import app.binding.EditPlaylistNameDialogBinding;
import app.binding.EmptyLinearBinding;
import app.binding.EmptyNoCommentBinding;
import app.binding.EmptyNoNetBinding;
import app.binding.EmptyNoSongBinding;
import app.binding.EmptyNoSongBinding2;
import app.binding.EmptySearchBinding;
import app.binding.EmptySongBinding;
import app.binding.EmptySongBinding2;
import app.binding.EmptyStateBinding3;
import app.binding.EmptyStateBindingImpl;
import app.binding.EmptyStateLayoutBinding;
import app.binding.FragmentPlayCountdownChooseDialogBinding;
import app.binding.FragmentPlaylistDetailBinding;
import app.binding.FragmentSingerSubscribeBinding;
import app.binding.HeaderInfoBinding;
import app.binding.HorizontalListBinding;
import app.binding.HorizontalListBinding2;
import app.binding.HorizontalListBinding3;
import app.binding.HorizontalRecyclerBinding;
import app.binding.HotWordsBinding;
import app.binding.ImageItemBinding;
import app.binding.IncludeKaraokeSingBinding;
import app.binding.KaraokeBinding;
import app.binding.KaraokeRecordBinding;
import app.binding.ListScreenBinding;
import app.binding.ListWithTitleBinding;
import app.binding.LayoutMinePlaylistBinding;
import app.binding.LoginBinding;
import app.binding.LoginBindingImpl;
import app.binding.LottieAnimationBinding;
import app.binding.MainActivityBinding;
import app.binding.MinePlaylistBinding;
import app.binding.MultipleStatusBinding;
import app.binding.NestedScrollBinding;
import app.binding.PlaceholderFrameBindingImpl;
import app.binding.PlainLinearLayoutBinding;
import app.binding.PlayBarBindingImpl;
import app.binding.PlayControllerBinding;
import app.binding.PlayControlsLayoutBinding;
import app.binding.PlayDetailBinding;
import app.binding.PlayDetailBinding2;
import app.binding.PlayItemBinding;
import app.binding.PlayerControlsBinding;
import app.binding.PlayerLyricsBinding;
import app.binding.PlayerTabsBinding;
import app.binding.PlayerTitleBinding;
import app.binding.PlayingSongItemBinding;
import app.binding.PlaylistActionsBinding;
import app.binding.PlaylistActionsBinding2;
import app.binding.PlaylistCoverBinding;
import app.binding.PlaylistDetailBinding;
import app.binding.PlaylistDetailBinding2;
import app.binding.PlaylistDetailBinding3;
import app.binding.PlaylistDetailBinding4;
import app.binding.PlaylistDialogBinding;
import app.binding.PlaylistEditBindingImpl;
import app.binding.PlaylistItemBinding;
import app.binding.PlaylistItemBinding3;
import app.binding.PlaylistItemBinding4;
import app.binding.PlaylistItemBinding5;
import app.binding.PlaylistManageBindingImpl;
import app.binding.PlaylistMineBinding;
import app.binding.RecyclerListBinding;
import app.binding.SearchActivityBinding;
import app.binding.SearchBinding;
import app.binding.SearchHistoryBinding;
import app.binding.SearchHistoryBinding2;
import app.binding.SectionHeaderBinding;
import app.binding.SectionHeaderBinding2;
import app.binding.SectionRecyclerBinding;
import app.binding.SettingsBinding;
import app.binding.SingerDetailBinding2;
import app.binding.SingerItemBinding;
import app.binding.SingerItemBinding2;
import app.binding.SingerItemBinding3;
import app.binding.SingleLayoutBinding;
import app.binding.SingleTextBinding;
import app.binding.SongCommentItemBinding;
import app.binding.SongCoverHolderBindingImpl;
import app.binding.SongIntroBindingImpl;
import app.binding.SongItemBinding;
import app.binding.SongItemBinding2;
import app.binding.SongItemBinding4;
import app.binding.SongItemBindingImpl;
import app.binding.SongMenuBinding;
import app.binding.StatusListBinding;
import app.binding.TextBinding;
import app.binding.TextCardBinding;
import app.binding.TimeDialogBinding;
import app.binding.TipBinding;
import app.binding.TitleLayoutBinding;
import app.binding.TitleListSheetBinding;
import app.binding.TitleSubtitleBinding;
import app.binding.TitledStatusBindingImpl;
import app.binding.TitledStatusListBinding;
import app.binding.TwoTextBinding;
import app.binding.UserFragmentBinding;
import app.binding.UserHeadBinding;
import app.binding.WebPlayerBinding;
import app.binding.YtbSearchItemBinding2;

/**
 * The mapper the data binding runtime asks for bindings of this module's layouts. A layout is
 * supported only if it appears in three places that must agree: layoutIds gives it a local number,
 * the switch for that number builds its binding, and InnerLayoutIdLookup maps its tag back to the
 * resource id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id, a large int from R.layout, to a dense local number used as a
   * switch key. SparseIntArray avoids boxing those keys. The capacity of 115 equals the number of
   * entries below. Local numbers start at 1 because a lookup of an unmapped id returns 0, and 0
   * therefore means "not ours".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(115);

  static {
    // The entries run in alphabetical order of layout name and are numbered 1 to 115 with no gaps.
    // The number for each layout must match its case label in the getDataBinder switch, or the
    // wrong binding class is built and rejected by the tag check. Inserting a layout in the middle
    // shifts every later number.
    layoutIds.put(R.layout.activity_karaoke, 1);
    layoutIds.put(R.layout.activity_karaoke_explain, 2);
    layoutIds.put(R.layout.activity_login, 3);
    layoutIds.put(R.layout.activity_main, 4);
    layoutIds.put(R.layout.activity_splash, 5);
    // Numbers are assigned by name alone. Layouts from an ad-related prefix sit among the app's
    // own layouts and are handled the same way.
    layoutIds.put(R.layout.adcore_dialog_ad_show_hint, 6);
    layoutIds.put(R.layout.banner_ad_container, 7);
    layoutIds.put(R.layout.dialog_loading, 8);
    layoutIds.put(R.layout.dialog_music_alert, 9);
    layoutIds.put(R.layout.empty_loading, 10);
    layoutIds.put(R.layout.empty_no_artist_intro, 11);
    layoutIds.put(R.layout.empty_no_comment, 12);
    layoutIds.put(R.layout.empty_no_karaoke, 13);
    layoutIds.put(R.layout.empty_no_lyric, 14);
    layoutIds.put(R.layout.empty_no_message, 15);
    layoutIds.put(R.layout.empty_no_net, 16);
    layoutIds.put(R.layout.empty_no_search, 17);
    layoutIds.put(R.layout.empty_no_song, 18);
    layoutIds.put(R.layout.empty_no_song_intro, 19);
    layoutIds.put(R.layout.empty_no_song_user_playlist, 20);
    layoutIds.put(R.layout.empty_no_subscribe, 21);
    layoutIds.put(R.layout.empty_playlist_self, 22);
    layoutIds.put(R.layout.fragment_empty, 23);
    layoutIds.put(R.layout.fragment_feedback, 24);
    layoutIds.put(R.layout.fragment_home, 25);
    layoutIds.put(R.layout.fragment_karaoke_play, 26);
    layoutIds.put(R.layout.fragment_karaoke_save, 27);
    layoutIds.put(R.layout.fragment_plate_playlist, 28);
    layoutIds.put(R.layout.fragment_play_comment_dialog, 29);
    layoutIds.put(R.layout.fragment_play_comment_edit_dialog, 30);
    layoutIds.put(R.layout.fragment_play_countdown_choose_dialog, 31);
    layoutIds.put(R.layout.fragment_play_detail, 32);
    layoutIds.put(R.layout.fragment_play_detail_lyrics, 33);
    layoutIds.put(R.layout.fragment_play_detail_menu_dialog, 34);
    layoutIds.put(R.layout.fragment_play_detail_song, 35);
    layoutIds.put(R.layout.fragment_play_intro, 36);
    layoutIds.put(R.layout.fragment_play_item_menu_dialog, 37);
    layoutIds.put(R.layout.fragment_play_lyrics_bg_dialog, 38);
    layoutIds.put(R.layout.fragment_play_queue_dialog, 39);
    layoutIds.put(R.layout.fragment_playlist, 40);
    layoutIds.put(R.layout.fragment_playlist_add_dialog, 41);
    layoutIds.put(R.layout.fragment_playlist_add_song, 42);
    layoutIds.put(R.layout.fragment_playlist_create_dialog, 43);
    layoutIds.put(R.layout.fragment_playlist_detail, 44);
    layoutIds.put(R.layout.fragment_playlist_detail_by_user_create, 45);
    layoutIds.put(R.layout.fragment_playlist_detail_by_user_like, 46);
    layoutIds.put(R.layout.fragment_playlist_detail_edit, 47);
    layoutIds.put(R.layout.fragment_playlist_detail_intro_edit, 48);
    layoutIds.put(R.layout.fragment_playlist_menu_dialog, 49);
    layoutIds.put(R.layout.fragment_search_ytb, 50);
    layoutIds.put(R.layout.fragment_setting, 51);
    layoutIds.put(R.layout.fragment_singer, 52);
    layoutIds.put(R.layout.fragment_singer_detail, 53);
    layoutIds.put(R.layout.fragment_singer_detail_about, 54);
    layoutIds.put(R.layout.fragment_singer_detail_song, 55);
    layoutIds.put(R.layout.fragment_singer_search, 56);
    layoutIds.put(R.layout.fragment_singer_subscribe, 57);
    layoutIds.put(R.layout.fragment_user, 58);
    layoutIds.put(R.layout.fragment_user_message, 59);
    layoutIds.put(R.layout.fragment_user_recently_play, 60);
    layoutIds.put(R.layout.fragment_web, 61);
    layoutIds.put(R.layout.head_playlist, 62);
    layoutIds.put(R.layout.head_playlist_add_song, 63);
    layoutIds.put(R.layout.head_singer_filter, 64);
    layoutIds.put(R.layout.head_singer_subscribe, 65);
    layoutIds.put(R.layout.include_common_title, 66);
    layoutIds.put(R.layout.include_karaoke_anim, 67);
    layoutIds.put(R.layout.include_karaoke_model_choose, 68);
    layoutIds.put(R.layout.include_karaoke_player_control, 69);
    layoutIds.put(R.layout.include_karaoke_sing, 70);
    layoutIds.put(R.layout.include_karaoke_tips, 71);
    layoutIds.put(R.layout.item_home_banner, 72);
    layoutIds.put(R.layout.item_karaoke_record, 73);
    layoutIds.put(R.layout.item_karaoke_save, 74);
    layoutIds.put(R.layout.item_lyrics_bg, 75);
    layoutIds.put(R.layout.item_mine_playlist, 76);
    layoutIds.put(R.layout.item_mine_playlist_no_binding, 77);
    layoutIds.put(R.layout.item_plate_1_child, 78);
    layoutIds.put(R.layout.item_plate_1_dynamic, 79);
    layoutIds.put(R.layout.item_plate_1_provider, 80);
    layoutIds.put(R.layout.item_plate_2_child, 81);
    layoutIds.put(R.layout.item_plate_2_dynamic, 82);
    layoutIds.put(R.layout.item_plate_2_provider, 83);
    layoutIds.put(R.layout.item_plate_3_child, 84);
    layoutIds.put(R.layout.item_plate_3_dynamic, 85);
    layoutIds.put(R.layout.item_plate_3_provider, 86);
    layoutIds.put(R.layout.item_plate_child_song, 87);
    layoutIds.put(R.layout.item_plate_playlist, 88);
    layoutIds.put(R.layout.item_search_history, 89);
    layoutIds.put(R.layout.item_search_hot_words, 90);
    layoutIds.put(R.layout.item_singer_filter, 91);
    layoutIds.put(R.layout.item_singer_list, 92);
    layoutIds.put(R.layout.item_singer_provider, 93);
    layoutIds.put(R.layout.item_singer_user_subscribe, 94);
    layoutIds.put(R.layout.item_song_add, 95);
    layoutIds.put(R.layout.item_song_add_title, 96);
    layoutIds.put(R.layout.item_song_comment, 97);
    layoutIds.put(R.layout.item_song_list, 98);
    layoutIds.put(R.layout.item_ytb_search, 99);
    // Number 100 is the last one that the single-view switch in getDataBinder handles directly. It
    // is also one of three numbers the View-array overload accepts.
    layoutIds.put(R.layout.layout_mine_playlist, 100);
    // Number 101 starts the group that getDataBinder sends on to internalGetDataBinder, because
    // (101 - 1) / 50 equals 2.
    layoutIds.put(R.layout.layout_music_countdown, 101);
    layoutIds.put(R.layout.layout_play_bottom_bar, 102);
    layoutIds.put(R.layout.layout_play_detail_controller, 103);
    layoutIds.put(R.layout.layout_play_detail_info, 104);
    layoutIds.put(R.layout.layout_play_detail_title, 105);
    layoutIds.put(R.layout.layout_playlist_detail_function, 106);
    layoutIds.put(R.layout.layout_playlist_detail_function_by_user_create, 107);
    layoutIds.put(R.layout.layout_playlist_detail_function_by_user_like, 108);
    layoutIds.put(R.layout.layout_search_ytb_default, 109);
    layoutIds.put(R.layout.layout_user_detail, 110);
    // Numbers 111 and 112 are built from a View array. The single-view path wraps the one view
    // into an array for them, and the View-array overload accepts them directly.
    layoutIds.put(R.layout.layout_user_detail_subscribe_button, 111);
    layoutIds.put(R.layout.layout_user_item, 112);
    layoutIds.put(R.layout.layout_user_logged, 113);
    layoutIds.put(R.layout.layout_user_un_login, 114);
    // Number 115 is the highest local number. It is still below 151, so the group check in
    // getDataBinder sends it to internalGetDataBinder.
    layoutIds.put(R.layout.view_ytb_floting_remove, 115);
  }

  /**
   * Returns the other mappers the runtime should also consult, for layouts and binding ids this
   * class does not know. The list holds one mapper, the base-adapters mapper from the androidx
   * data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 only presizes the list and does not limit it. The list ends up with a
    // single element.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Referred to by its fully qualified name because it shares the simple name
    // DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // the BRVAH and adcore mappers held no layouts of this build: neither is generated here
    return result;
  }

  /**
   * Builds the binding for a single root view. It returns null for layouts this class does not
   * number, and for local numbers past 100 that internalGetDataBinder does not handle. It throws
   * if the view has no tag, or if the tag is not the one expected for the resolved layout. For
   * example, layoutId R.layout.fragment_home resolves to 25, the tag "layout/fragment_home_0"
   * matches, and a BannerListBinding is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that was never put. An unknown layout
    // therefore falls through to the final return null and is never treated as local number 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only numbered layouts reach the tag check. An unnumbered layout returns null even when its
    // view has no tag.
    if(localizedLayoutId > 0) {
      // The root view's tag records which layout the view was inflated from. It is compared
      // against the layout the caller claims, so a view paired with the wrong layoutId fails
      // loudly instead of being bound to the wrong fields.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view of a numbered layout must carry a tag. A missing tag is reported here before any
        // case runs, separately from a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Cases 1 to 100 live here. Each case either returns a new binding or throws, so no case
      // falls through to the group check after the switch. Only numbers without a case here, 101
      // to 115, reach that check.
      switch(localizedLayoutId) {
        case  1: {
          // The constant goes first in equals, so a tag that is not a String, or does not match,
          // simply compares false. Only the tag ending in _0 is accepted, so a view tagged with
          // any other suffix of the same layout name is rejected.
          if ("layout/activity_karaoke_0".equals(tag)) {
            return new KaraokeBinding(component, view);
          }
          // The message names the layout that was expected and includes the tag that was actually
          // found. A mismatch therefore shows both sides, for example an activity_karaoke view
          // tagged "layout/activity_main_0".
          throw new IllegalArgumentException("The tag for activity_karaoke is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_karaoke_explain_0".equals(tag)) {
            // The binding class name does not follow the layout name here, or in many cases below.
            // The pairing in each case is the only place that connects a layout to its class, so
            // it has to be read from the switch rather than guessed from either name.
            return new TitleLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_karaoke_explain is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new CountdownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/adcore_dialog_ad_show_hint_0".equals(tag)) {
            return new AnimationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adcore_dialog_ad_show_hint is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/banner_ad_container_0".equals(tag)) {
            return new AdItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_ad_container is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new LottieAnimationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dialog_music_alert_0".equals(tag)) {
            return new TextCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_music_alert is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/empty_loading_0".equals(tag)) {
            return new ContainerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_loading is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/empty_no_artist_intro_0".equals(tag)) {
            // The same holds for similar class names. EmptyNoSongBinding, EmptyNoSongBinding2,
            // EmptySongBinding and EmptySongBinding2 each belong to a different layout.
            return new EmptyNoSongBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_no_artist_intro is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/empty_no_comment_0".equals(tag)) {
            return new EmptyNoCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_no_comment is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/empty_no_karaoke_0".equals(tag)) {
            return new EmptyNoSongBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_no_karaoke is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/empty_no_lyric_0".equals(tag)) {
            return new EmptyStateLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_no_lyric is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/empty_no_message_0".equals(tag)) {
            return new EmptyStateBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_no_message is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/empty_no_net_0".equals(tag)) {
            return new EmptyNoNetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_no_net is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/empty_no_search_0".equals(tag)) {
            return new EmptySearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_no_search is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/empty_no_song_0".equals(tag)) {
            return new EmptySongBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_no_song is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/empty_no_song_intro_0".equals(tag)) {
            return new EmptySongBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_no_song_intro is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/empty_no_song_user_playlist_0".equals(tag)) {
            return new NestedScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_no_song_user_playlist is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/empty_no_subscribe_0".equals(tag)) {
            return new EmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_no_subscribe is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/empty_playlist_self_0".equals(tag)) {
            // ContainerBinding is built for a different layout than ContainerBinding2 in case 10.
            // The numeric suffixes separate classes and do not mark variants of one layout.
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_playlist_self is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_empty_0".equals(tag)) {
            return new SingleLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new EditContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new BannerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_karaoke_play_0".equals(tag)) {
            return new PlayerControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_karaoke_play is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_karaoke_save_0".equals(tag)) {
            return new TitledStatusListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_karaoke_save is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_plate_playlist_0".equals(tag)) {
            return new StatusListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plate_playlist is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_play_comment_dialog_0".equals(tag)) {
            return new CommentSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_comment_dialog is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_play_comment_edit_dialog_0".equals(tag)) {
            return new EditCommentDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_comment_edit_dialog is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_play_countdown_choose_dialog_0".equals(tag)) {
            // A few classes carry a name derived from their layout, as this one does. Most do not,
            // so the case label and tag string are the reliable keys.
            return new FragmentPlayCountdownChooseDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_countdown_choose_dialog is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_play_detail_0".equals(tag)) {
            return new PlayDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_detail is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_play_detail_lyrics_0".equals(tag)) {
            return new PlayerLyricsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_detail_lyrics is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_play_detail_menu_dialog_0".equals(tag)) {
            return new SongIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_detail_menu_dialog is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/fragment_play_detail_song_0".equals(tag)) {
            return new PlayDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_detail_song is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_play_intro_0".equals(tag)) {
            return new MultipleStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_intro is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_play_item_menu_dialog_0".equals(tag)) {
            return new SongMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_item_menu_dialog is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/fragment_play_lyrics_bg_dialog_0".equals(tag)) {
            return new HorizontalListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_lyrics_bg_dialog is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_play_queue_dialog_0".equals(tag)) {
            return new PlaylistDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_queue_dialog is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/fragment_playlist_0".equals(tag)) {
            return new PlaylistMineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/fragment_playlist_add_dialog_0".equals(tag)) {
            return new TitleListSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_add_dialog is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/fragment_playlist_add_song_0".equals(tag)) {
            return new ListWithTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_add_song is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/fragment_playlist_create_dialog_0".equals(tag)) {
            return new EditPlaylistNameDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_create_dialog is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/fragment_playlist_detail_0".equals(tag)) {
            return new FragmentPlaylistDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_detail is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/fragment_playlist_detail_by_user_create_0".equals(tag)) {
            return new PlaylistDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_detail_by_user_create is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/fragment_playlist_detail_by_user_like_0".equals(tag)) {
            return new PlaylistDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_detail_by_user_like is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/fragment_playlist_detail_edit_0".equals(tag)) {
            return new PlaylistEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_detail_edit is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/fragment_playlist_detail_intro_edit_0".equals(tag)) {
            return new EditIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_detail_intro_edit is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/fragment_playlist_menu_dialog_0".equals(tag)) {
            return new PlaylistActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_menu_dialog is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/fragment_search_ytb_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_ytb is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/fragment_singer_0".equals(tag)) {
            return new ListScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_singer is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/fragment_singer_detail_0".equals(tag)) {
            return new SingerDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_singer_detail is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/fragment_singer_detail_about_0".equals(tag)) {
            return new AboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_singer_detail_about is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/fragment_singer_detail_song_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_singer_detail_song is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/fragment_singer_search_0".equals(tag)) {
            return new SearchActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_singer_search is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/fragment_singer_subscribe_0".equals(tag)) {
            return new FragmentSingerSubscribeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_singer_subscribe is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new UserFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/fragment_user_message_0".equals(tag)) {
            return new TitledStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_message is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/fragment_user_recently_play_0".equals(tag)) {
            // Classes ending in Impl are constructed exactly like the others. This switch treats
            // the suffix as part of the class name and nothing more.
            return new PlaylistManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_recently_play is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new WebPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/head_playlist_0".equals(tag)) {
            return new AlbumHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for head_playlist is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/head_playlist_add_song_0".equals(tag)) {
            return new MinePlaylistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for head_playlist_add_song is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/head_singer_filter_0".equals(tag)) {
            return new HorizontalRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for head_singer_filter is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/head_singer_subscribe_0".equals(tag)) {
            return new SectionHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for head_singer_subscribe is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/include_common_title_0".equals(tag)) {
            return new CommonTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_common_title is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/include_karaoke_anim_0".equals(tag)) {
            return new KaraokeRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_karaoke_anim is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/include_karaoke_model_choose_0".equals(tag)) {
            return new TipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_karaoke_model_choose is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/include_karaoke_player_control_0".equals(tag)) {
            return new PlayControlsLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_karaoke_player_control is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/include_karaoke_sing_0".equals(tag)) {
            return new IncludeKaraokeSingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_karaoke_sing is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/include_karaoke_tips_0".equals(tag)) {
            return new EmptyLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_karaoke_tips is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/item_home_banner_0".equals(tag)) {
            return new BannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/item_karaoke_record_0".equals(tag)) {
            return new SongCoverHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_karaoke_record is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/item_karaoke_save_0".equals(tag)) {
            return new SongItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_karaoke_save is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/item_lyrics_bg_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lyrics_bg is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/item_mine_playlist_0".equals(tag)) {
            return new PlaylistCoverBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_playlist is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/item_mine_playlist_no_binding_0".equals(tag)) {
            return new PlaylistItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_playlist_no_binding is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/item_plate_1_child_0".equals(tag)) {
            return new PlainLinearLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plate_1_child is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/item_plate_1_dynamic_0".equals(tag)) {
            return new HorizontalListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plate_1_dynamic is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/item_plate_1_provider_0".equals(tag)) {
            return new PlayItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plate_1_provider is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/item_plate_2_child_0".equals(tag)) {
            return new PlaylistItemBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plate_2_child is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/item_plate_2_dynamic_0".equals(tag)) {
            return new HorizontalListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plate_2_dynamic is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/item_plate_2_provider_0".equals(tag)) {
            return new SectionHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plate_2_provider is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/item_plate_3_child_0".equals(tag)) {
            return new SongItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plate_3_child is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/item_plate_3_dynamic_0".equals(tag)) {
            return new PlaylistItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plate_3_dynamic is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/item_plate_3_provider_0".equals(tag)) {
            return new TitleSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plate_3_provider is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/item_plate_child_song_0".equals(tag)) {
            return new SongItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plate_child_song is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/item_plate_playlist_0".equals(tag)) {
            return new PlaylistItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plate_playlist is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new SearchHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/item_search_hot_words_0".equals(tag)) {
            return new HotWordsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_hot_words is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/item_singer_filter_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_singer_filter is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/item_singer_list_0".equals(tag)) {
            return new SingerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_singer_list is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/item_singer_provider_0".equals(tag)) {
            return new SectionRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_singer_provider is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/item_singer_user_subscribe_0".equals(tag)) {
            return new SingerItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_singer_user_subscribe is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/item_song_add_0".equals(tag)) {
            return new SongItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_song_add is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/item_song_add_title_0".equals(tag)) {
            return new TextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_song_add_title is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/item_song_comment_0".equals(tag)) {
            return new SongCommentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_song_comment is invalid. Received: " + tag);
        }
        case  98: {
          if ("layout/item_song_list_0".equals(tag)) {
            return new PlayingSongItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_song_list is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/item_ytb_search_0".equals(tag)) {
            return new YtbSearchItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ytb_search is invalid. Received: " + tag);
        }
        case  100: {
          if ("layout/layout_mine_playlist_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single root view is wrapped
            // into a one-element array. The View-array overload builds the same class from the
            // caller's array.
            return new LayoutMinePlaylistBinding(component, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for layout_mine_playlist is invalid. Received: " + tag);
        }
      }
      // ids 101..150 form the third group of fifty and are resolved separately
      if((localizedLayoutId - 1) / 50 == 2) {
        // Numbers 101 to 150 form the third group of fifty, because integer division of (n - 1) by
        // 50 gives 2 for them. For example, 101 gives 100 / 50 = 2, 115 gives 114 / 50 = 2, and
        // 100 gives 99 / 50 = 1 and is handled by the switch above. The tag already read and
        // null-checked is passed along, so internalGetDataBinder does not read it again.
        return internalGetDataBinder(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unnumbered layouts, and for numbers of 151 or more. No layout currently has a
    // number above 115.
    return null;
  }

  /**
   * Builds a binding from several root views, using the tag of the first view. Only local numbers
   * 100, 111 and 112 are handled. Every other number, and every unnumbered layout, returns null
   * instead of throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The views after it are passed to the binding
      // constructor unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Unlike the single-view overload, this switch has no group check and no default. Any number
      // other than the three cases skips to the final return null.
      switch(localizedLayoutId) {
        case  100: {
          if ("layout/layout_mine_playlist_0".equals(tag)) {
            return new LayoutMinePlaylistBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_mine_playlist is invalid. Received: " + tag);
        }
        case  111: {
          if ("layout/layout_user_detail_subscribe_button_0".equals(tag)) {
            // The same class and tag as case 111 in internalGetDataBinder. Here the caller's whole
            // array is passed instead of a wrapped single view.
            return new TwoTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_user_detail_subscribe_button is invalid. Received: " + tag);
        }
        case  112: {
          if ("layout/layout_user_item_0".equals(tag)) {
            return new HeaderInfoBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_user_item is invalid. Received: " + tag);
        }
      }
    }
    // Returned for an unnumbered layout, and for a numbered layout that has no View-array case
    // here.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its layout resource id. It returns 0 for a null tag
   * or an unknown tag, so 0 means "not found" to callers. For example, "layout/fragment_user_0"
   * returns R.layout.fragment_user, provided that pair was registered in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this guard a null tag would still be looked up. The
    // guard returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The result is read into an Integer first, because HashMap.get returns null for a missing
    // key. Unboxing that null straight into the int return value would throw a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing tag becomes 0, the same sentinel that layoutIds uses for unmapped resource ids.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles local numbers 101 to 115 for getDataBinder. The caller has already checked that the
   * tag is not null, and it must pass the tag read from the same view. Any other number hits the
   * default and returns null, so a number forwarded without a case here is silently unsupported
   * rather than rejected.
   */
  public final ViewDataBinding internalGetDataBinder(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Each case follows the same rule as the main switch. It returns the binding when the tag
      // matches and throws IllegalArgumentException otherwise.
      case  101: {
        if ("layout/layout_music_countdown_0".equals(tag)) {
          return new TimeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_music_countdown is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/layout_play_bottom_bar_0".equals(tag)) {
          return new PlayBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_play_bottom_bar is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/layout_play_detail_controller_0".equals(tag)) {
          return new PlayControllerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_play_detail_controller is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/layout_play_detail_info_0".equals(tag)) {
          return new PlayerTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_play_detail_info is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/layout_play_detail_title_0".equals(tag)) {
          return new PlayerTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_play_detail_title is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/layout_playlist_detail_function_0".equals(tag)) {
          return new PlaylistDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_playlist_detail_function is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/layout_playlist_detail_function_by_user_create_0".equals(tag)) {
          return new PlaylistActionsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_playlist_detail_function_by_user_create is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/layout_playlist_detail_function_by_user_like_0".equals(tag)) {
          return new PlaylistDetailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_playlist_detail_function_by_user_like is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/layout_search_ytb_default_0".equals(tag)) {
          return new SearchHistoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_ytb_default is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/layout_user_detail_0".equals(tag)) {
          return new SingerItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_detail is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/layout_user_detail_subscribe_button_0".equals(tag)) {
          // This binding takes a View array, so the single view is wrapped. The View-array
          // overload of getDataBinder builds the same class from the caller's array.
          return new TwoTextBinding(component, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for layout_user_detail_subscribe_button is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/layout_user_item_0".equals(tag)) {
          // Same wrapping as case 111. The single-view and array paths must stay in step for this
          // layout, because both build HeaderInfoBinding.
          return new HeaderInfoBinding(component, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for layout_user_item is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/layout_user_logged_0".equals(tag)) {
          return new UserHeadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_logged is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/layout_user_un_login_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_un_login is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/view_ytb_floting_remove_0".equals(tag)) {
          return new PlaceholderFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ytb_floting_remove is invalid. Received: " + tag);
      }
      default:
        // Reached for numbers in the 101 to 150 range that have no case, which today means 116 to
        // 150. The caller returns this null unchanged.
        return null;
    }
  }

  /**
   * Converts a numeric binding-variable id into its name through InnerBrLookup. An id with no
   * entry gives null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, 4 gives "playlist". The ids 1, 2 and 13 and any id above 14 are not in the
    // table, so they return null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Table from numeric binding-variable ids to their names. convertBrIdToString is its only reader
   * here.
   */
  public static class InnerBrLookup {
    /**
     * Holds twelve entries. The keys are not contiguous, which is why a SparseArray is used
     * instead of an array indexed by id.
     */
    public static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(13);

    static {
      // Id 0 is bound to the name "_all".
      sKeys.put(0, "_all");
      sKeys.put(3, "description");
      sKeys.put(4, "playlist");
      sKeys.put(5, "playlistDetail");
      sKeys.put(6, "playlistInfo");
      sKeys.put(7, "singerInfo");
      sKeys.put(8, "singer");
      sKeys.put(9, "comment");
      sKeys.put(10, "songInfo");
      sKeys.put(11, "songs");
      sKeys.put(12, "userInfo");
      // There is no entry for 13. Lookups of 13 return null, like any other id that is not
      // present.
      sKeys.put(14, "searchInfo");
    }
  }

  /**
   * Reverse table from a tag string like "layout/fragment_home_0" to its layout resource id, read
   * by getLayoutId. Every layout in layoutIds needs its tag here too, or getLayoutId returns 0 for
   * views of that layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 115 matches the number of layouts in layoutIds. The pairs come in through
     * LayoutTagRegistry.putEntries calls and three direct puts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(115);

    static {
      // Each call passes four layout ids, each followed by its tag string, with the target map
      // sKeys placed after the first id. The pairs follow the same alphabetical order as
      // layoutIds, so a layout added there can be matched with its pair here in the same position.
      LayoutTagRegistry.putEntries(R.layout.activity_karaoke, sKeys, "layout/activity_karaoke_0",
          R.layout.activity_karaoke_explain, "layout/activity_karaoke_explain_0",
          R.layout.activity_login, "layout/activity_login_0",
          R.layout.activity_main, "layout/activity_main_0");
      LayoutTagRegistry.putEntries(R.layout.activity_splash, sKeys, "layout/activity_splash_0",
          R.layout.adcore_dialog_ad_show_hint, "layout/adcore_dialog_ad_show_hint_0",
          R.layout.banner_ad_container, "layout/banner_ad_container_0",
          R.layout.dialog_loading, "layout/dialog_loading_0");
      LayoutTagRegistry.putEntries(R.layout.dialog_music_alert, sKeys, "layout/dialog_music_alert_0",
          R.layout.empty_loading, "layout/empty_loading_0",
          R.layout.empty_no_artist_intro, "layout/empty_no_artist_intro_0",
          R.layout.empty_no_comment, "layout/empty_no_comment_0");
      LayoutTagRegistry.putEntries(R.layout.empty_no_karaoke, sKeys, "layout/empty_no_karaoke_0",
          R.layout.empty_no_lyric, "layout/empty_no_lyric_0",
          R.layout.empty_no_message, "layout/empty_no_message_0",
          R.layout.empty_no_net, "layout/empty_no_net_0");
      LayoutTagRegistry.putEntries(R.layout.empty_no_search, sKeys, "layout/empty_no_search_0",
          R.layout.empty_no_song, "layout/empty_no_song_0",
          R.layout.empty_no_song_intro, "layout/empty_no_song_intro_0",
          R.layout.empty_no_song_user_playlist, "layout/empty_no_song_user_playlist_0");
      LayoutTagRegistry.putEntries(R.layout.empty_no_subscribe, sKeys, "layout/empty_no_subscribe_0",
          R.layout.empty_playlist_self, "layout/empty_playlist_self_0",
          R.layout.fragment_empty, "layout/fragment_empty_0",
          R.layout.fragment_feedback, "layout/fragment_feedback_0");
      LayoutTagRegistry.putEntries(R.layout.fragment_home, sKeys, "layout/fragment_home_0",
          R.layout.fragment_karaoke_play, "layout/fragment_karaoke_play_0",
          R.layout.fragment_karaoke_save, "layout/fragment_karaoke_save_0",
          R.layout.fragment_plate_playlist, "layout/fragment_plate_playlist_0");
      LayoutTagRegistry.putEntries(R.layout.fragment_play_comment_dialog, sKeys, "layout/fragment_play_comment_dialog_0",
          R.layout.fragment_play_comment_edit_dialog, "layout/fragment_play_comment_edit_dialog_0",
          R.layout.fragment_play_countdown_choose_dialog, "layout/fragment_play_countdown_choose_dialog_0",
          R.layout.fragment_play_detail, "layout/fragment_play_detail_0");
      LayoutTagRegistry.putEntries(R.layout.fragment_play_detail_lyrics, sKeys, "layout/fragment_play_detail_lyrics_0",
          R.layout.fragment_play_detail_menu_dialog, "layout/fragment_play_detail_menu_dialog_0",
          R.layout.fragment_play_detail_song, "layout/fragment_play_detail_song_0",
          R.layout.fragment_play_intro, "layout/fragment_play_intro_0");
      LayoutTagRegistry.putEntries(R.layout.fragment_play_item_menu_dialog, sKeys, "layout/fragment_play_item_menu_dialog_0",
          R.layout.fragment_play_lyrics_bg_dialog, "layout/fragment_play_lyrics_bg_dialog_0",
          R.layout.fragment_play_queue_dialog, "layout/fragment_play_queue_dialog_0",
          R.layout.fragment_playlist, "layout/fragment_playlist_0");
      LayoutTagRegistry.putEntries(R.layout.fragment_playlist_add_dialog, sKeys, "layout/fragment_playlist_add_dialog_0",
          R.layout.fragment_playlist_add_song, "layout/fragment_playlist_add_song_0",
          R.layout.fragment_playlist_create_dialog, "layout/fragment_playlist_create_dialog_0",
          R.layout.fragment_playlist_detail, "layout/fragment_playlist_detail_0");
      // The long tag string is split onto its own line for width only. It is still the tag paired
      // with fragment_playlist_detail_by_user_create.
      LayoutTagRegistry.putEntries(R.layout.fragment_playlist_detail_by_user_create, sKeys,
          "layout/fragment_playlist_detail_by_user_create_0",
          R.layout.fragment_playlist_detail_by_user_like, "layout/fragment_playlist_detail_by_user_like_0",
          R.layout.fragment_playlist_detail_edit, "layout/fragment_playlist_detail_edit_0",
          R.layout.fragment_playlist_detail_intro_edit, "layout/fragment_playlist_detail_intro_edit_0");
      LayoutTagRegistry.putEntries(R.layout.fragment_playlist_menu_dialog, sKeys, "layout/fragment_playlist_menu_dialog_0",
          R.layout.fragment_search_ytb, "layout/fragment_search_ytb_0",
          R.layout.fragment_setting, "layout/fragment_setting_0",
          R.layout.fragment_singer, "layout/fragment_singer_0");
      LayoutTagRegistry.putEntries(R.layout.fragment_singer_detail, sKeys, "layout/fragment_singer_detail_0",
          R.layout.fragment_singer_detail_about, "layout/fragment_singer_detail_about_0",
          R.layout.fragment_singer_detail_song, "layout/fragment_singer_detail_song_0",
          R.layout.fragment_singer_search, "layout/fragment_singer_search_0");
      LayoutTagRegistry.putEntries(R.layout.fragment_singer_subscribe, sKeys, "layout/fragment_singer_subscribe_0",
          R.layout.fragment_user, "layout/fragment_user_0",
          R.layout.fragment_user_message, "layout/fragment_user_message_0",
          R.layout.fragment_user_recently_play, "layout/fragment_user_recently_play_0");
      LayoutTagRegistry.putEntries(R.layout.fragment_web, sKeys, "layout/fragment_web_0",
          R.layout.head_playlist, "layout/head_playlist_0",
          R.layout.head_playlist_add_song, "layout/head_playlist_add_song_0",
          R.layout.head_singer_filter, "layout/head_singer_filter_0");
      LayoutTagRegistry.putEntries(R.layout.head_singer_subscribe, sKeys, "layout/head_singer_subscribe_0",
          R.layout.include_common_title, "layout/include_common_title_0",
          R.layout.include_karaoke_anim, "layout/include_karaoke_anim_0",
          R.layout.include_karaoke_model_choose, "layout/include_karaoke_model_choose_0");
      LayoutTagRegistry.putEntries(R.layout.include_karaoke_player_control, sKeys, "layout/include_karaoke_player_control_0",
          R.layout.include_karaoke_sing, "layout/include_karaoke_sing_0",
          R.layout.include_karaoke_tips, "layout/include_karaoke_tips_0",
          R.layout.item_home_banner, "layout/item_home_banner_0");
      LayoutTagRegistry.putEntries(R.layout.item_karaoke_record, sKeys, "layout/item_karaoke_record_0",
          R.layout.item_karaoke_save, "layout/item_karaoke_save_0",
          R.layout.item_lyrics_bg, "layout/item_lyrics_bg_0",
          R.layout.item_mine_playlist, "layout/item_mine_playlist_0");
      LayoutTagRegistry.putEntries(R.layout.item_mine_playlist_no_binding, sKeys, "layout/item_mine_playlist_no_binding_0",
          R.layout.item_plate_1_child, "layout/item_plate_1_child_0",
          R.layout.item_plate_1_dynamic, "layout/item_plate_1_dynamic_0",
          R.layout.item_plate_1_provider, "layout/item_plate_1_provider_0");
      LayoutTagRegistry.putEntries(R.layout.item_plate_2_child, sKeys, "layout/item_plate_2_child_0",
          R.layout.item_plate_2_dynamic, "layout/item_plate_2_dynamic_0",
          R.layout.item_plate_2_provider, "layout/item_plate_2_provider_0",
          R.layout.item_plate_3_child, "layout/item_plate_3_child_0");
      LayoutTagRegistry.putEntries(R.layout.item_plate_3_dynamic, sKeys, "layout/item_plate_3_dynamic_0",
          R.layout.item_plate_3_provider, "layout/item_plate_3_provider_0",
          R.layout.item_plate_child_song, "layout/item_plate_child_song_0",
          R.layout.item_plate_playlist, "layout/item_plate_playlist_0");
      LayoutTagRegistry.putEntries(R.layout.item_search_history, sKeys, "layout/item_search_history_0",
          R.layout.item_search_hot_words, "layout/item_search_hot_words_0",
          R.layout.item_singer_filter, "layout/item_singer_filter_0",
          R.layout.item_singer_list, "layout/item_singer_list_0");
      LayoutTagRegistry.putEntries(R.layout.item_singer_provider, sKeys, "layout/item_singer_provider_0",
          R.layout.item_singer_user_subscribe, "layout/item_singer_user_subscribe_0",
          R.layout.item_song_add, "layout/item_song_add_0",
          R.layout.item_song_add_title, "layout/item_song_add_title_0");
      LayoutTagRegistry.putEntries(R.layout.item_song_comment, sKeys, "layout/item_song_comment_0",
          R.layout.item_song_list, "layout/item_song_list_0",
          R.layout.item_ytb_search, "layout/item_ytb_search_0",
          R.layout.layout_mine_playlist, "layout/layout_mine_playlist_0");
      LayoutTagRegistry.putEntries(R.layout.layout_music_countdown, sKeys, "layout/layout_music_countdown_0",
          R.layout.layout_play_bottom_bar, "layout/layout_play_bottom_bar_0",
          R.layout.layout_play_detail_controller, "layout/layout_play_detail_controller_0",
          R.layout.layout_play_detail_info, "layout/layout_play_detail_info_0");
      // The last two tag strings are also written on their own lines. Each one still directly
      // follows its layout id.
      LayoutTagRegistry.putEntries(R.layout.layout_play_detail_title, sKeys, "layout/layout_play_detail_title_0",
          R.layout.layout_playlist_detail_function, "layout/layout_playlist_detail_function_0",
          R.layout.layout_playlist_detail_function_by_user_create,
          "layout/layout_playlist_detail_function_by_user_create_0",
          R.layout.layout_playlist_detail_function_by_user_like,
          "layout/layout_playlist_detail_function_by_user_like_0");
      // This call covers layouts 109 to 112. The three remaining layouts, 113 to 115, do not fill
      // a call of four pairs and are put directly below.
      LayoutTagRegistry.putEntries(R.layout.layout_search_ytb_default, sKeys, "layout/layout_search_ytb_default_0",
          R.layout.layout_user_detail, "layout/layout_user_detail_0",
          R.layout.layout_user_detail_subscribe_button, "layout/layout_user_detail_subscribe_button_0",
          R.layout.layout_user_item, "layout/layout_user_item_0");
      // The key is the tag and the value is the layout resource id, the direction getLayoutId
      // reads. These three direct puts finish the 115 tags.
      sKeys.put("layout/layout_user_logged_0", R.layout.layout_user_logged);
      sKeys.put("layout/layout_user_un_login_0", R.layout.layout_user_un_login);
      sKeys.put("layout/view_ytb_floting_remove_0", R.layout.view_ytb_floting_remove);
    }
  }
}
