/*
 * Receives a new position as boxed latitude and longitude values.
 */
package app.common.callback;

public interface LocationReceiver {
    void onLocationChanged(Double lat, Double lng);
}
