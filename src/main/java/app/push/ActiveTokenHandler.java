/*
 * Listener for the token-update POST; it only hands the reply to the base listener.
 */
package app.push;

import api.request.BaseListener;

public final class ActiveTokenHandler extends BaseListener {
    @Override
    public void onResponse(String response, boolean isCachedResponse) {
        super.onResponse(response, isCachedResponse);
    }
}
