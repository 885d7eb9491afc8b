/*
 * Declares no methods, so it only tags the implementing types.
 */
package app.common.callback;

public interface ListingMarker{

}
