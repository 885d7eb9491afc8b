/*
 * Maps each VideoSource to a short code string; a null source and UNDEFINED both end up as "UN",
 * so toCode never returns null.
 */
package com.altenix.official;

public class Constants {

    public static String toCode(VideoSource videoSource) {
        if (videoSource == null) {
            return "UN";
        }
        // Example: CONTINUE_WATCHING gives "CW"; NOTIFICATION is the only source with a one-letter
        // code, "N".
        switch (videoSource) {
            case FOR_YOU:
                return "FU";
            case LATEST:
                return "LA";
            case MOST_VIEWED:
                return "MV";
            case RECOMMENDED:
                return "RE";
            case CONTINUE_WATCHING:
                return "CW";
            case NOTIFICATION:
                return "N";
            case DEEPLINK:
                return "DL";
            default:
                return "UN";
        }
    }

    public enum VideoSource {
        FOR_YOU,
        LATEST,
        MOST_VIEWED,
        RECOMMENDED,
        CONTINUE_WATCHING,
        DEEPLINK,
        NOTIFICATION,
        UNDEFINED
    }
}
