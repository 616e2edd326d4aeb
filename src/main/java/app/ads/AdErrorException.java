package app.ads;

// Wraps a cause with reason code 2000.
public final class AdErrorException extends CodedException {
    /**
     * Every instance carries code 2000; only the cause tells failures apart.
     */
    public AdErrorException(Throwable cause) {
        super(cause, 2000);
    }
}
