package app.ads;

import com.google.android.gms.internal.ads.a3_2;

import java.util.AbstractList;
import java.util.List;

// Maps each integer code of the source list to its ad format type, unspecified when unknown.
public final class TransformedList<F, T> extends AbstractList<T> {
    /**
     * A live view: each get reads the source list, so later source changes show through. Source
     * elements must be Integers.
     */
    public final List<F> source;

    public TransformedList(List<F> source, ElementConverter<F, T> function) {
        this.source = source;
    }

    @Override
    public final T get(int index) {
        Integer raw = (Integer) source.get(index);
        a3_2 format = a3_2.a(raw);
        // Codes that a3_2.a does not recognise become AD_FORMAT_TYPE_UNSPECIFIED, never null.
        return (T) (format == null ? a3_2.AD_FORMAT_TYPE_UNSPECIFIED : format);
    }

    @Override
    public final int size() {
        return source.size();
    }
}
