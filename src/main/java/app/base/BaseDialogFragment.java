/*
 * Dialog fragment base whose show adds itself with a plain add-and-commit transaction; if that
 * throws IllegalStateException, the dialog is not shown and the error is logged and reported to
 * Crashlytics.
 */
package app.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.player.DebugLog;

import com.crashlytics.android.Crashlytics;

public class BaseDialogFragment extends DialogFragment {
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException e) {
            DebugLog.info(getClass().getCanonicalName(), "Exception" + e.toString());
            Crashlytics.logException(e);
        }
    }
}
