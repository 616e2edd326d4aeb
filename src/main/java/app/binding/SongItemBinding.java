/*
 * Concrete binding for a song row with one variable, the song. setSong(), or setVariable with id
 * 10, stores the song, sets bit 0x1 and asks for a rebind, while invalidateAll() sets bit 0x2. On
 * the next pass executeBindings() snapshots and clears the flags under the lock, reads the title
 * and thumbnail when a song is present, and pushes them into the image loader and the text
 * binders.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.SongInfo;

import app.adapter.TextBindingAdapter;
import imageload.BindingAdaptersKt;
import app.song.SongInfoTextBinder;

public class SongItemBinding extends SongItemBaseBinding {

    public static final SparseIntArray SPARSE_ID_MAP = new SparseIntArray();

    static {
        // Only the line view and the delete text are found by id; slots 0 to 3 come from the views
        // whose tags the constructor clears, and every slot stays below the size 6.
        SPARSE_ID_MAP.put(R.id.view_line, 4);
        SPARSE_ID_MAP.put(R.id.tv_delete, 5);
    }

    public long dirtyFlags = 0xffffffffffffffffL;


    public SongItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, SPARSE_ID_MAP));
    }

    private SongItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 feeds titleTextParam and slot 2 feeds artistTextParam.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[4]
            , (CardView) bindings[0]
        );
        // These four views are the ones mapped without an id; their tags are cleared once they are
        // placed in fields.
        this.thumbnailImage.setTag(null);
        this.titleText.setTag(null);
        this.artistText.setTag(null);
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Rebinds the thumbnail and the texts if the song is marked dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setSong() that lands during the
        // bind sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // reset
            this.dirtyFlags = 0;
        }

        java.lang.String songThumbnail = null;
        java.lang.String songTitle = null;
        SongInfo song = this.song;

        // Mask 0x3 covers setSong's 0x1 and invalidateAll()'s 0x2. With flags 0x2, 0x2 & 0x3 = 2, so the row
        // binds with a null song and passes a null thumbnail and texts.
        if ((dirtyFlags & 0x3L) != 0) {
    
                // With no song, the title and thumbnail stay null and are still passed on below.
                if (song != null) {
                    // read song.title
                    songTitle = song.getTitle();
                    // read song.thumbnail
                    songThumbnail = song.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // artistText receives the song's title string, while titleText is filled by
            // SongInfoTextBinder from the whole song object, which may be null.
            BindingAdaptersKt.loadImageWithColor(this.thumbnailImage, songThumbnail, "#14000000");
            SongInfoTextBinder.bind(this.titleText, song);
            TextBindingAdapter.setText(this.artistText, songTitle);
        }
    }
    /*
     * Returns whether any bindings are dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setSong(SongInfo Song) {
        this.song = Song;
        synchronized(this) {
            // OR keeps any pending 0x2 from invalidateAll(); for example, 0x2 | 0x1 = 0x3, and the
            // next executeBindings() clears both bits.
            dirtyFlags |= 0x1L;
        }
        // 10 is the same id that setVariable checks for the song.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setSong((SongInfo) variable);
        }
        else {
            // Any other id returns false without touching the song.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
