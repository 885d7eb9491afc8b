/*
 * Pairs an action name with its data and opens the screen that DeepLinkIntents resolves for it;
 * launch is launchWithSource with an empty source.
 */
package app.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.support.DeepLinkIntents;

import com.google.gson.annotations.SerializedName;

public class AppAction {
    @SerializedName("action")
    public String action;
    @SerializedName("action_data")
    public String actionData;

    public AppAction(String action, String actionData) {
        this.action=action;
        this.actionData=actionData;
    }

    public String getAction() {
        // Maps a null action to an empty string, so callers can compare it without a null check.
        return action==null?"":action;
    }

    public void launch(Context mContext) {
        launchWithSource(mContext,"");
    }

    // Starts the screen resolved for this action, passing the source as an extra
    public void launchWithSource(Context mContext,String source){
        // A null or empty action does nothing, and so does one that the resolver maps to no
        // intent.
        if (action != null && !action.isEmpty()) {
            Intent intent = DeepLinkIntents.resolveIntent(mContext, this);
            if (intent == null) return;
            intent.putExtra("source", source);
            // Starting an activity from a context that is not an Activity, such as the application
            // context, needs FLAG_ACTIVITY_NEW_TASK.
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }
    }
}
