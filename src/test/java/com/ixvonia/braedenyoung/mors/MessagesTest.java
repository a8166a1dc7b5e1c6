/*
 * Draws 300 words from Messages at each difficulty. It checks that each word is lowercase a to z
 * only and that the set of lengths seen matches the difficulty. With 300 draws, every length is
 * likely to appear but not certain to.
 */
package com.ixvonia.braedenyoung.mors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void wordLengthsFollowTheDifficulty() {
        assertEquals(Set.of(3, 4), lengths(1));
        assertEquals(Set.of(5, 6, 7, 8, 9), lengths(5));
        // A difficulty out of range gives the same lengths as difficulty 1.
        assertEquals(Set.of(3, 4), lengths(42));
    }

    private static Set<Integer> lengths(int difficulty) {
        Messages messages = new Messages(RuntimeEnvironment.getApplication());
        Set<Integer> lengths = new TreeSet<>();
        for (int pick = 0; pick < 300; pick++) {
            String word = messages.getMessage(difficulty);
            assertEquals(word, word.replaceAll("[^a-z]", ""));
            lengths.add(word.length());
        }
        return lengths;
    }
}
