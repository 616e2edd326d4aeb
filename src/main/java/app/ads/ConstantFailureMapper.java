/*
 * Maps every input to the same string, whatever the error. A non-null input that is not a
 * Throwable fails the cast first.
 */
package app.ads;

public final class ConstantFailureMapper implements ResultMapper
{

    public static final ResultMapper INSTANCE = new ConstantFailureMapper();

    @Override
    public final Object apply( Object input)
    {
        Throwable error = (Throwable) input;
        return "failure_click_attok";
    }
}
