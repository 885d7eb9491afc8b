/*
 * Builds a view holder by calling, through reflection, a public static
 * onCreateViewHolder(ViewGroup) on the card class registered for a view type. Every failure is
 * logged and reported, then rethrown as an IllegalStateException, so a card class without that
 * method fails when its row is created.
 */
package app.listings.adapter;

import android.view.ViewGroup;

import app.common.player.DebugLog;

import com.crashlytics.android.Crashlytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CardViewHolderFactory {
    public static final String TAG = "b.f.a.i.e.b.b";

    public static CardViewHolder createViewHolder(ViewGroup parent, CardTypeRegistry.CardTypeInfo cardType) {
        String message;
        try {
            Method creator = cardType.type.getMethod("onCreateViewHolder", ViewGroup.class);
            // The null receiver requires the method to be static; exceptions it throws arrive
            // wrapped in InvocationTargetException, whose cause supplies the message.
            return (CardViewHolder) creator.invoke(null, parent);
        } catch (NoSuchMethodException e) {
            DebugLog.error("Exception", e.toString());
            Crashlytics.logException(e);
            message = e.toString();
        } catch (IllegalAccessException e) {
            DebugLog.error("Exception", e.toString());
            Crashlytics.logException(e);
            message = e.toString();
        } catch (InvocationTargetException e) {
            Crashlytics.logException(e);
            DebugLog.error(TAG, "alex: "+cardType.toString());
            message = e.getCause().toString();
        }
        throw new IllegalStateException(message + "CardType: " + cardType + "\n" + message);
    }
}
