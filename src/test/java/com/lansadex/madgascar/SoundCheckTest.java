/*
 * Reaches SoundCheck from Game's menu and checks three things. The sound button toggles a
 * musicStatus int in shared preferences between 0 and 1 and swaps the speaker image. A reopened
 * SoundCheck shows the stored state. Game's spin sound starts only while the setting is on.
 */
package com.lansadex.madgascar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SoundCheckTest {

    static int musicStatus(Activity activity) {
        // An absent key reads as -1, so 0 and 1 can only come from a stored value.
        return activity.getSharedPreferences(SoundCheck.MYPREFS, Activity.MODE_PRIVATE)
                .getInt("musicStatus", -1);
    }

    static int image(SoundCheck sound) {
        return shadowOf(((ImageButton) sound.findViewById(R.id.soundButton)).getDrawable())
                .getCreatedFromResId();
    }

    @Test
    public void soundButtonFlipsAndStoresMusicStatus() {
        Game game = GameTest.startGame().get();
        SoundCheck sound = GameTest.openFromMenu(game, "Sounds", SoundCheck.class);
        // Sound starts on, shown by the speakeron image.
        assertEquals(R.drawable.speakeron, image(sound));
        sound.findViewById(R.id.soundButton).performClick();
        assertEquals(0, musicStatus(sound));
        assertEquals(R.drawable.speakeroff, image(sound));
        assertEquals(R.drawable.speakeroff,
                image(GameTest.openFromMenu(game, "Sounds", SoundCheck.class)));
        sound.findViewById(R.id.soundButton).performClick();
        assertEquals(1, musicStatus(sound));
        assertEquals(R.drawable.speakeron, image(sound));
    }

    @Test
    public void closeFinishes() {
        SoundCheck sound = GameTest.openFromMenu(GameTest.startGame().get(), "Sounds",
                SoundCheck.class);
        sound.findViewById(R.id.closeButton).performClick();
        assertTrue(sound.isFinishing());
    }

    @Test
    public void spinSoundPlaysOnlyWhileSoundIsOn() {
        // Registers a 1000 ms clip for the spin sound's resource URI so the shadow media player
        // can load that data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                "android.resource://com.lansadex.madgascar/" + R.raw.soundforwheel),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        Game game = GameTest.startGame().get();
        game.findViewById(R.id.spinButton).performClick();
        // The spin sound is playing while the reels turn.
        assertEquals(State.STARTED, shadowOf(game.mp1).getState());
        // The spin is run to its end before the setting is changed.
        GameTest.finishSpin();

        SoundCheck sound = GameTest.openFromMenu(game, "Sounds", SoundCheck.class);
        sound.findViewById(R.id.soundButton).performClick();
        game.findViewById(R.id.spinButton).performClick();
        // After the click stores 0, a new spin leaves the player not started.
        assertNotEquals(State.STARTED, shadowOf(game.mp1).getState());
    }
}
