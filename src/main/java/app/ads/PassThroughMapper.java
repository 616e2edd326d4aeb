package app.ads;

import com.google.android.gms.internal.ads.ef_2;

// Passes the incoming value through unchanged.
public final class PassThroughMapper implements ResultMapper
{

    public static final ResultMapper INSTANCE = new PassThroughMapper();

    @Override
    public final Object apply( final Object input)
    {
        // A non-ResultValue input fails here with a ClassCastException. The input is returned as
        // the same object.
        ResultValue result = (ResultValue) input;
        // Reading the field makes sure ef_2 is initialized.
        int unused = ef_2.v;
        return result;
    }
}
