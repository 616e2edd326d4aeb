/*
 * Handles the buttons on the playlist edit screen: back, picking a cover image, editing the intro,
 * clearing the name, and saving. Saving combines the trimmed name, the intro from the fragment's
 * playlist details, and either the uploaded cover or the existing thumbnail. These go to an edit
 * call launched as a coroutine in the view model's scope, with success and error handlers attached
 * to the returned request.
 */
package app.playlist.callback;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.RequestHolder;
import androidx.lifecycle.ViewModelKt;

import app.apicall.EditPlaylistCall;
import app.binding.PlaylistEditBinding;
import navigation.CollectionUtils;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.PlaylistDetailInfo;
import com.solsazo.tygsmusic.logic.bean.UploadFileInfo;
import com.solsazo.tygsmusic.logic.vm.NetViewModel;
import com.solsazo.tygsmusic.ui.base.BaseFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailEditFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import listeners.ToastUtil;

public final class PlaylistDetailEditClickListener implements View.OnClickListener {

    /**
     * 0 goes back, 1 picks an image, 2 edits the intro, 3 clears the name, and any other value
     * saves.
     */
    public final int index;
    public final PlaylistDetailEditFragment fragment;

    public PlaylistDetailEditClickListener(PlaylistDetailEditFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                BaseFragment fragment = this.fragment;
                fragment.navigateUp();
                break;
            }
            case 1: {
                PlaylistDetailEditFragment fragment = this.fragment;
                // Asks for an image from external media storage through the launcher the fragment
                // registered.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                ActivityResultLauncher<Intent> launcher = fragment.intentLauncher;
                // If the fragment has no launcher, the tap does nothing.
                if (launcher != null) {
                    launcher.launch(intent, null);
                    break;
                }
                break;
            }
            case 2: {
                PlaylistDetailEditFragment fragment = this.fragment;
                FragmentActivity activity = fragment.requireActivity();
                PlaylistDetailInfo playlistDetailInfo = fragment.playlistDetailInfo;
                // When the details are not loaded, a null intro is put into the bundle.
                String intro = playlistDetailInfo != null ? playlistDetailInfo.getIntro() : null;
                Bundle bundle = new Bundle();
                bundle.putString("intro", intro);
                CollectionUtils.navigate(activity, R.id.action_to_playlistDetailIntroEditFragment, bundle);
                break;
            }
            case 3: {
                PlaylistDetailEditFragment fragment = this.fragment;
                ((PlaylistEditBinding) fragment.getBinding()).etPlaylistName.setText("");
                break;
            }
            default: {
                PlaylistDetailEditFragment fragment = this.fragment;
                // Trimmed, so a name made only of spaces fails the empty check below.
                String title = StringsKt.trim((CharSequence) ((PlaylistEditBinding) fragment.getBinding()).etPlaylistName.getText().toString()).toString();
                PlaylistDetailInfo playlistDetailInfo = fragment.playlistDetailInfo;
                // The intro comes from the details, which take the intro edited on its own screen.
                String intro = playlistDetailInfo == null ? null : playlistDetailInfo.getIntro();
                UploadFileInfo uploadFileInfo = fragment.uploadFileInfo;
                String thumbnail;
                // An uploaded cover's thumbnail takes priority over the thumbnail already saved in
                // the details.
                if (uploadFileInfo != null) {
                    thumbnail = uploadFileInfo.getThumbnail();
                } else {
                    PlaylistDetailInfo currentInfo = fragment.playlistDetailInfo;
                    thumbnail = currentInfo == null ? null : currentInfo.getThumbnail();
                }
                // The empty-name check runs after the values are gathered, and no request is made
                // when it fails.
                if (title.length() == 0) {
                    String message = fragment.getString(R.string.title_not_empty);
                    ToastUtil.show(message);
                    break;
                }
                // Shows the fragment's dialog before the request starts.
                fragment.showDialog(false);
                NetViewModel netViewModel = fragment.getNetViewModel();
                UploadFileInfo uploadFileInfo2 = fragment.uploadFileInfo;
                // No upload means no file. Null file and thumbnail values are sent as empty
                // strings, while intro and playlistId may stay null.
                String file = uploadFileInfo2 != null ? uploadFileInfo2.getFile() : null;
                PlaylistDetailInfo savedInfo = fragment.playlistDetailInfo;
                Integer playlistId = savedInfo != null ? Integer.valueOf(savedInfo.getPlaylistId()) : null;
                RequestHolder playlistSave = new RequestHolder(11);
                playlistSave.job = BuildersKt.launch(ViewModelKt.getViewModelScope(netViewModel),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new EditPlaylistCall(playlistSave, null, netViewModel, file == null ? "" : file, intro,
                                thumbnail == null ? "" : thumbnail, title, playlistId));
                // Both handlers receive the fragment so that they can act on it when the save
                // finishes.
                playlistSave.onSuccess = new PlaylistSaveSuccessAction(fragment);
                playlistSave.onError = new PlaylistEditErrorHandler(fragment);
                break;
            }
        }
    }
}
