package app.base;

import a.m.a.A;
import a.m.a.m;

import app.common.player.DebugLog;

import com.crashlytics.android.Crashlytics;

public class BaseFragment extends a.m.a.c_2 {
    @Override
    public void a(m manager, String tag) {
        try {
            A ft = manager.a();
            ft.a(this, tag);
            ft.a();
        } catch (IllegalStateException e) {
            DebugLog.info(getClass().getCanonicalName(), "Exception" + e.toString());
            Crashlytics.logException(e);
        }
    }
}
