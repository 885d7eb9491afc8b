/*
 * Turns an action's name into an Intent to launch. With no profile token, or a null or expired
 * one, every action resolves to the launcher screen. Otherwise only open_homescreen and
 * open_playstore produce an Intent. The video, comment, profile and search actions and any unknown
 * name give null, so callers must handle a null result.
 */
package app.support;

import com.altenix.official.ui.activities.LauncherActivity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.model.AppAction;

import com.altenix.official.BaseApplication;
import com.altenix.official.extras.models.Profile;

public class DeepLinkIntents {

    public static Intent resolveIntent(Context context, AppAction action){
        // The checks run in order: hasToken first, then the null test, so isExpired is only called
        // on a token that exists.
        if(!Profile.getInstance().hasToken() || Profile.getInstance().getToken() == null || Profile.getInstance().getToken().isExpired()){
            return new Intent(BaseApplication.getAppContext(), LauncherActivity.class);
        }
        switch (action.getAction()){
            case "open_video":
            case "create-video":
            case "create_video":
                return null;
            case "open_comment":
                return null;
            case "open_profile":
                return null;
            case "open_search":
                return null;
            case "open_homescreen":
                return new Intent(BaseApplication.getAppContext(),LauncherActivity.class);
            case "open_playstore":
                try {
                    // The market: scheme points the Play Store app at this app's own package id.
                    return new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + BaseApplication.getAppContext().getPackageName()));
                } catch (ActivityNotFoundException anfe) {
                    return  new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + BaseApplication.getAppContext().getPackageName()));
                }
        }
        return null;
    }
}
