/*
 * Abstract base for a song row binding. It keeps the playing frame, thumbnail, title, subtitle and
 * root of the row and declares setSongInfo. PlayingSongItemBinding implements that setter by
 * storing the song in mSongInfo and scheduling a rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.logic.bean.SongInfo;

public abstract class SongItemBinding3 extends ViewDataBinding {
    public final android.widget.FrameLayout playingFrame;
    public final com.google.android.material.imageview.ShapeableImageView thumbnail;
    public final android.widget.TextView title;
    public final android.widget.TextView subtitle;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * Null until set; PlayingSongItemBinding writes it in setSongInfo and reads it in
     * executeBindings.
     */
    public SongInfo mSongInfo;

    public SongItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout playingFrame, com.google.android.material.imageview.ShapeableImageView thumbnail, android.widget.ImageView ivMenu, android.widget.ImageView ivPlay, android.widget.ImageView ivPlaying, android.widget.TextView title, android.widget.TextView subtitle, androidx.constraintlayout.widget.ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playingFrame = playingFrame;
        this.thumbnail = thumbnail;
        this.title = title;
        this.subtitle = subtitle;
        this.root = root;
    }
    public abstract void setSongInfo(SongInfo songInfo);
}
