/*
 * Parses AuthToken from JSON with parse2 and checks the token fields, an expiry read as local time
 * with the fractional seconds dropped, and isExpired for a future and a past expiry.
 */
package app.model.auth;

import app.TestBackend;

import backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AuthTokenTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    /**
     * Only expires_at varies between the tokens built here.
     */
    static AuthToken token(String expiresAt) {
        return AuthToken.parse2("{\"access_token\":\"a1\",\"refresh_token\":\"r1\",\"expires_at\":\"" + expiresAt + "\"}");
    }

    @Test
    public void parsesExpiryDroppingFraction() {
        AuthToken fraction = token("2030-01-02T03:04:05.123456");
        assertEquals("a1", fraction.getAccessToken());
        assertEquals("r1", fraction.getRefreshToken());
        // GregorianCalendar months are 0-based and use the default time zone, so matching millis
        // show expires_at is read as local time and the .123456 fraction adds nothing.
        long expected = new GregorianCalendar(2030, 0, 2, 3, 4, 5).getTimeInMillis();
        assertEquals(expected, fraction.getExpiryMillis());
        // Backend.expiresAt() gives a time that has not yet passed.
        assertFalse(token(Backend.expiresAt()).isExpired());
        assertTrue(token("2001-01-01T00:00:00.000000").isExpired());
    }
}
