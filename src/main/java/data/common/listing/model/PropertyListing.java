package data.common.listing.model;

/**
 * A property listing, identified by its property DID.
 */
public interface PropertyListing {

    String getPDID();
}
