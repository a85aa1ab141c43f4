/*
 * Checks that the launcher intent for the package resolves to Madgascar, that its screen shows
 * Play and Rules, and that each button does its job: Play starts Game, and Rules shows the rules
 * dialog. GameTest reuses launch to start the app as a user would.
 */
package com.lansadex.madgascar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MadgascarTest {

    /** Starts the activity that the manifest names for the launcher's MAIN intent. */
    static Madgascar launch() {
        // The launch intent comes from the package manager, so a manifest whose launcher entry
        // names another activity fails the assertion below.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lansadex.madgascar");
        assertEquals(Madgascar.class.getName(), launcher.getComponent().getClassName());
        // setup runs the activity through create, start and resume, so its buttons are laid out
        // and wired before clicks.
        return Robolectric.buildActivity(Madgascar.class, launcher).setup().get();
    }

    @Test
    public void startsFromLauncherWithPlayAndRules() {
        Madgascar main = launch();
        assertEquals("Play", ((Button) main.findViewById(R.id.playButton)).getText().toString());
        assertEquals("Rules", ((Button) main.findViewById(R.id.rulesButton)).getText().toString());
    }

    @Test
    public void playStartsGame() {
        Madgascar main = launch();
        main.findViewById(R.id.playButton).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Game.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void rulesOpensRulesDialog() {
        Madgascar main = launch();
        main.findViewById(R.id.rulesButton).performClick();
        // getLatestDialog returns the dialog most recently created, which is the one the Rules
        // click built.
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        // Views from the rules layout must be inside the dialog, showing that layout was set as
        // its content.
        assertNotNull(rules.findViewById(R.id.rulesBanner));
        assertNotNull(rules.findViewById(R.id.ScrollView01));
    }
}
