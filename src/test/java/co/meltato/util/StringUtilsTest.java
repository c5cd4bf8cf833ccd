/*
 * Checks the e-mail and password rules used by the login form and the hex form of a category
 * colour.
 */
package co.meltato.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void theLoginFormTakesAnEmailAndSixCharacterPassword() {
        assertTrue(StringUtils.isValidEmail("ana@example.com"));
        assertFalse(StringUtils.isValidEmail("ana@"));
        assertFalse(StringUtils.isValidEmail(""));
        assertTrue(StringUtils.isPasswordValid("secret"));
        // "secret" passes with six characters and "short" fails with five, so six is the minimum;
        // null is refused rather than throwing.
        assertFalse(StringUtils.isPasswordValid("short"));
        assertFalse(StringUtils.isPasswordValid(null));
    }

    @Test
    public void categoryColoursAreSentAsSixDigitHex() {
        // The alpha byte FF is dropped, leaving six lower-case digits: 0xFF00FF80 gives #00ff80.
        assertEquals("#00ff80", StringUtils.getHexColor(0xFF00FF80));
    }
}
