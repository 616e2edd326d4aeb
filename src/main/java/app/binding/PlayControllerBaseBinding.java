/*
 * Abstract binding base for the playback controller. It exposes six ImageViews, four action
 * LinearLayouts, the audio SeekBar and the start and end time texts as public final fields. The
 * constructor only copies each argument into its field; all view lookup happens in the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlayControllerBaseBinding extends ViewDataBinding {

    public final ImageView playButton;
    public final ImageView playLastButton;
    public final ImageView playModeButton;
    public final ImageView playNextButton;
    public final ImageView playlistButton;
    public final ImageView saveButton;
    public final LinearLayout addPlaylistLayout;
    public final LinearLayout commentLayout;
    public final LinearLayout karaokeLayout;
    public final LinearLayout saveLayout;
    public final SeekBar audioSeekBar;
    public final TextView endTimeText;
    public final TextView startTimeText;

    /**
     * Thirteen views of four types are passed by position. Arguments of the same type, such as the
     * six ImageViews, are told apart only by their order, so the subclass call must match this
     * list exactly.
     */
    public PlayControllerBaseBinding(Object Object, View view, int index, ImageView playButtonParam, ImageView playLastButtonParam, ImageView playModeButtonParam, ImageView playNextButtonParam, ImageView playlistButtonParam, ImageView saveButtonParam, LinearLayout addPlaylistLayoutParam, LinearLayout commentLayoutParam, LinearLayout karaokeLayoutParam, LinearLayout saveLayoutParam, SeekBar audioSeekBarParam, TextView endTimeTextParam, TextView startTimeTextParam) {
        super(Object, view, index);
        this.playButton = playButtonParam;
        this.playLastButton = playLastButtonParam;
        this.playModeButton = playModeButtonParam;
        this.playNextButton = playNextButtonParam;
        this.playlistButton = playlistButtonParam;
        this.saveButton = saveButtonParam;
        this.addPlaylistLayout = addPlaylistLayoutParam;
        this.commentLayout = commentLayoutParam;
        this.karaokeLayout = karaokeLayoutParam;
        this.saveLayout = saveLayoutParam;
        this.audioSeekBar = audioSeekBarParam;
        this.endTimeText = endTimeTextParam;
        this.startTimeText = startTimeTextParam;
    }

}
