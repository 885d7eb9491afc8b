/*
 * Sends one event through EventTracker and reads Robolectric's captured log output for three
 * analytics log tags. Each tag must show the sanitized event name and the properties, with the
 * empty city value reported as null.
 */
package app.support;

import app.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    /**
     * ShadowLog captures android.util.Log calls; this joins the messages of one tag, one per line.
     */
    static String log(String tag) {
        StringBuilder out = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) out.append(item.msg).append('\n');
        return out.toString();
    }

    @Test
    public void sendGivesSanitizedNameAndPropertiesToEveryAnalyticsStandIn() {
        // Per the expected logs, the name is trimmed and lowercased, and the inner space and the
        // "!" each become "_", giving "video_play_".
        EventTracker.create(" Video Play! ").addProperty("city", "").addProperty("count", 3).send();

        String firebase = log("FirebaseAnalytics"), cleverTap = log("CleverTap"), matomo = log("Matomo");
        // The log message text is the assertion message, so a failure shows what was actually
        // logged.
        assertTrue(firebase, firebase.contains("logEvent: video_play_ ") && firebase.contains("city=null") && firebase.contains("count=3"));
        assertTrue(cleverTap, cleverTap.contains("pushEvent: video_play_ ") && cleverTap.contains("city=null"));
        // The third tag gets the properties as JSON, where the empty city appears as the string
        // "null".
        assertTrue(matomo, matomo.contains("category=open action=video_play_ ") && matomo.contains("\"city\":\"null\""));
    }
}
