/*
 * Checks MorseHelper against the international code in both directions. It also checks that five
 * dots, which no letter uses, give one character that is not a letter.
 */
package com.ixvonia.braedenyoung.mors;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MorseHelperTest {
    /**
     * Each entry is a letter followed by its code in ASCII dots and dashes, which the test turns
     * into the bullet and minus signs the helper uses.
     */
    private static final String[] INTERNATIONAL_CODE = ("A.- B-... C-.-. D-.. E. F..-. G--. H.... I.. J.--- K-.- L.-.. M-- "
            + "N-. O--- P.--. Q--.- R.-. S... T- U..- V...- W.-- X-..- Y-.-- Z--..").split(" ");

    private final MorseHelper mMorseHelper = new MorseHelper();

    @Test
    public void eachLetterAndItsCodeMatchTheInternationalCode() {
        for (String entry : INTERNATIONAL_CODE) {
            String code = entry.substring(1).replace('.', '\u2022').replace('-', '\u2212');
            // The entry is the failure message, so a mismatch names its letter.
            assertEquals(entry, code, mMorseHelper.getMorse(entry.charAt(0)));
            assertEquals(entry, entry.substring(0, 1), mMorseHelper.getString(code));
        }
    }

    @Test
    public void aCodeOfNoLetterGivesOneMarkThatIsNoLetter() {
        String mark = mMorseHelper.getString("\u2022\u2022\u2022\u2022\u2022");
        assertEquals(1, mark.length());
        assertFalse(Character.isLetter(mark.charAt(0)));
    }
}
