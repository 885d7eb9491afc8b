/*
 * Hands out view ids: the platform generator on API 17 and later, and a shared atomic counter
 * before that.
 */
package indicator.util;

import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIdGenerator {

    public static final AtomicInteger nextGeneratedId = new AtomicInteger(1);

    public static int generateId() {
        for (; ; ) {
            final int result = nextGeneratedId.get();
            int newValue = result + 1;
            // Values run from 1 to 0x00ffffff and wrap to 1, so 0 is never returned; at 0x00ffffff
            // the caller gets 0x00ffffff and the counter becomes 1.
            if (newValue > 0x00ffffff) {
                newValue = 1;
            }
            // If another thread moved the counter since get(), the swap fails and the loop retries
            // with the new value, so each successful return advances the counter exactly once.
            if (nextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    public static int generateViewId() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return generateId();
        } else {
            return View.generateViewId();
        }
    }
}
