package com.ixvonia.braedenyoung.mors;

public class MorseHelper {
    private static final char DOT = '\u2022';
    private static final char DASH = '\u2212';
    private static final String NOT_A_LETTER = "?";
    // The international code of A to Z, in order
    private static final String[] CODES = {
            ".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....", "..", ".---", "-.-", ".-..", "--",
            "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-", "...-", ".--", "-..-", "-.--", "--.."
    };

    /** The upper-case letter that a dot/dash sequence spells, or a mark that is no letter */
    public String getString(String morse) {
        String code = morse.replace(DOT, '.').replace(DASH, '-');
        for (int index = 0; index < CODES.length; index++) {
            if (CODES[index].equals(code)) {
                return String.valueOf((char) ('A' + index));
            }
        }
        return NOT_A_LETTER;
    }

    /** The dot/dash sequence of an upper-case letter */
    public String getMorse(char letter) {
        return CODES[letter - 'A'].replace('.', DOT).replace('-', DASH);
    }
}
