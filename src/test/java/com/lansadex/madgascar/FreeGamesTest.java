/*
 * Reaches FreeGames from Game's menu, the way a user would, and checks two things: each of its
 * three buttons starts a view intent for a store details URI, and the done button finishes the
 * screen.
 */
package com.lansadex.madgascar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreeGamesTest {

    /**
     * Goes launcher, Play, Game, then the Free Games item, so the screen is built from the intent
     * Game really sends.
     */
    static FreeGames open() {
        return GameTest.openFromMenu(GameTest.startGame().get(), "Free Games", FreeGames.class);
    }

    @Test
    public void eachButtonOpensItsStorePage() {
        FreeGames free = open();
        int[] buttons = {R.id.hangButton, R.id.iceyButton, R.id.movieButton};
        String[] apps = {"com.lansadex.hangman", "com.lansadex.superslot", "com.lansadex.muveee"};
        // The two arrays are index-aligned, and getNextStartedActivity removes each intent from
        // the queue, so every click is checked against its own intent.
        for (int i = 0; i < buttons.length; i++) {
            free.findViewById(buttons[i]).performClick();
            Intent view = shadowOf(free).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("market://details?id=" + apps[i], view.getDataString());
        }
    }

    @Test
    public void doneFinishes() {
        FreeGames free = open();
        free.findViewById(R.id.okButtonWeb).performClick();
        assertTrue(free.isFinishing());
    }
}
