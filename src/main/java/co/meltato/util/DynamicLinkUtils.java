package co.meltato.util;

import android.text.TextUtils;

public class DynamicLinkUtils {

    public static final String TEAM_SHARE = "team-share";

    private static final String TOKEN_ARG = "token=";
    private static final String TEAM_ID_ARG = TEAM_SHARE + "/";

    public static String getToken(String path) {
        return getArgumentValue(path, TOKEN_ARG);
    }

    /**
     * Any value that is missing or not an integer gives -1, including parseInt(null).
     */
    public static int getTeamId(String path) {
        try {
            return Integer.parseInt(getArgumentValue(path, TEAM_ID_ARG));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String getArgumentValue(String path, String arg) {
        if (!TextUtils.isEmpty(path) && path.contains(arg)) {
            // The value is the text after the first occurrence of arg, up to the second occurrence
            // of arg or the next '?' or '&'. For example, "x/team-share/42" and
            // "team-share/42?token=a" both give "42".
            String[] splitToken = path.split(arg);
            if (splitToken.length > 1) {
                return splitToken[1].split("[?&]")[0];
            }
        }
        return null;
    }
}
