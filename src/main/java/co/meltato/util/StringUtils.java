/*
 * Small static string checks and conversions: null-safe equality, email and password checks, RGB
 * to hex text, and a filter that reduces API error messages to printable ASCII.
 */
package co.meltato.util;

import android.text.TextUtils;
import android.util.Patterns;

import okio.Buffer;

public class StringUtils {
    public static boolean compare(String str1, String str2) {
        if (str1 == null) {
            return str2 == null;
        } else {
            return str1.equals(str2);
        }
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isPasswordValid(String password) {
        return !TextUtils.isEmpty(password) && password.length() >= 6;
    }

    /**
     * The mask drops the alpha byte and the digits are padded to six, so 0x80ABCDEF gives
     * "#abcdef" and 0xFF gives "#0000ff".
     */
    public static String getHexColor(int rgbColor) {
        return String.format("#%06X", 0xFFFFFF & rgbColor).toLowerCase();
    }

    public static String toHumanReadableAscii(String apiErrorMessage) {
        for (int i = 0, length = apiErrorMessage.length(); i < length; ) {
            int c = apiErrorMessage.codePointAt(i);

            // Only code points 0x20 through 0x7e pass; the first other one switches to a buffer
            // holding the prefix, and each later non-printable code point becomes one '?', so
            // "a\nb" gives "a?b" and a surrogate pair gives a single '?'.
            if (c <= 0x1f || c >= 0x7f) {
                Buffer newMessage = new Buffer();
                newMessage.writeUtf8(apiErrorMessage, 0, i);

                for (int j = i; j < length; ) {
                    c = apiErrorMessage.codePointAt(j);
                    newMessage.writeUtf8CodePoint(c > 0x1f && c < 0x7f ? c : '?');
                    j += Character.charCount(c);
                }

                return newMessage.readUtf8();
            }

            i += Character.charCount(c);
        }

        return apiErrorMessage;
    }
}
