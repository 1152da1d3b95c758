/*
 * Wraps an SDK failure as a checked exception, with description and cause stored by Exception and
 * origin, details and payload kept for callers to read.
 */
package sdk.pendo.io.error;

import sdk.pendo.io.failure.Details;
import sdk.pendo.io.failure.Origin;
import sdk.pendo.io.failure.Payload;

/**
 * Exception carrying the origin, details and payload of an SDK failure.
 */
public class SdkFailureException extends Exception {

    private Origin origin;
    private Details details;
    private Payload payload;

    public SdkFailureException(final Origin origin, final Details details, final Exception cause, final String description, final Payload payload) {
        super(description, cause);
        this.origin = origin;
        this.details = details;
        this.payload = payload;
    }

    /**
     * The cast is unchecked, so a mismatched type surfaces as ClassCastException where the caller
     * assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <C extends Payload> C getPayload() {
        return (C) this.payload;
    }

    public Details getDetails() {
        return this.details;
    }

    public Origin getOrigin() {
        return this.origin;
    }

}
