/*
 * Drives Game along a user's path: launcher, then Play, then Game. It pins down bets, spin
 * locking, payouts, credit checks, reset, high-score storage and menu navigation. Spins are made
 * repeatable by swapping Game's randomGenerator for a Random that returns scripted reel stops,
 * then advancing the main looper so the queued spin ticks run. The other test classes reuse
 * startGame, openFromMenu and finishSpin to reach their screens.
 */
package com.lansadex.madgascar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /** Opens Game the way the app does: Play on the launcher's main screen. */
    static ActivityController<Game> startGame() {
        Madgascar main = MadgascarTest.launch();
        main.findViewById(R.id.playButton).performClick();
        // Game is built from the intent Play actually fired, not from a bare intent.
        Intent play = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(Game.class, play).setup();
    }

    /**
     * A spin draws 483 numbers while all three reels turn, 320 while the right two do and 160
     * while only the third does; the last draw of each phase is where that reel stops.
     */
    static Random reels(final int one, final int two, final int three) {
        return new Random() {
            int draws;

            @Override
            public int nextInt(int bound) {
                draws++;
                // The thresholds are 483 and 803 = 483 + 320. Draws 1 to 483 return one, 484 to
                // 803 return two, and every later draw returns three; bound is ignored, so the
                // values must already be valid reel stops.
                return draws <= 483 ? one : draws <= 803 ? two : three;
            }
        };
    }

    /** Clicks SPIN with the reels set to stop at one, two and three, and lets the spin end. */
    static void spin(Game game, int one, int two, int three) {
        // The draws counter never resets, so each spin needs a fresh generator or its draws would
        // all fall in the third phase.
        game.randomGenerator = reels(one, two, three);
        game.findViewById(R.id.spinButton).performClick();
        finishSpin();
    }

    /** Runs the spin's 240 queued ticks of 10 ms. */
    static void finishSpin() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int banner(Game game) {
        // getCreatedFromResId gives the resource id the banner drawable was made from, so it can
        // be compared with R.drawable constants.
        return shadowOf(((ImageView) game.findViewById(R.id.jackdisp)).getDrawable())
                .getCreatedFromResId();
    }

    /** Builds Game's own options menu and selects the item with this title. */
    static void selectMenuItem(Game game, String title) {
        RoboMenu menu = new RoboMenu(game);
        // Calling Game's own onCreateOptionsMenu fills the fake menu with Game's items.
        // contentEquals then compares each title's characters, since a title is a CharSequence.
        game.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.contentEquals(item.getTitle())) {
                assertTrue(game.onOptionsItemSelected(item));
                return;
            }
        }
        // Reached only when no title matches, so a renamed menu item fails loudly.
        throw new AssertionError("no menu item " + title);
    }

    /** Selects a menu item of Game and starts the screen that it asks for. */
    static <T extends Activity> T openFromMenu(Game game, String title, Class<T> screen) {
        selectMenuItem(game, title);
        Intent started = shadowOf(game).getNextStartedActivity();
        // The started intent must target the expected screen before that screen is built from it.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    static void assertButtonsClickable(Game game, boolean clickable) {
        // These six controls are the ones a running spin locks and a finished spin unlocks.
        for (int id : new int[] {R.id.bannerimagebutton, R.id.betMaxButton, R.id.betMinButton,
                R.id.betFiveButton, R.id.resetButton, R.id.spinButton}) {
            assertEquals(clickable, game.findViewById(id).isClickable());
        }
    }

    @Test
    public void betButtonsChooseTheBet() {
        Game game = startGame().get();
        game.findViewById(R.id.betMaxButton).performClick();
        // Max sets a 30 bet, Five sets 50 and Min sets 10, each shown with a dollar sign.
        assertEquals("30$", text(game, R.id.coinsPlayedView));
        game.findViewById(R.id.betFiveButton).performClick();
        assertEquals("50$", text(game, R.id.coinsPlayedView));
        game.findViewById(R.id.betMinButton).performClick();
        assertEquals("10$", text(game, R.id.coinsPlayedView));
    }

    @Test
    public void spinLocksButtonsThenPaysOut() {
        Game game = startGame().get();
        game.randomGenerator = reels(0, 0, 0);
        // finishSpin is held back here so the buttons are checked while the reels still turn.
        game.findViewById(R.id.spinButton).performClick();
        assertButtonsClickable(game, false);
        finishSpin();
        assertButtonsClickable(game, true);
        // Three 0s at the default bet of 10 pay 40 bets, so 200 + 400 = 600, which also becomes
        // the high score.
        assertEquals("600$", text(game, R.id.scoreTextView));
        assertEquals("400$", text(game, R.id.pointsWonView));
        assertEquals("600$", text(game, R.id.highScoreView));
        assertEquals(R.drawable.superjackpot, banner(game));
    }

    @Test
    public void spinIsRefusedWithoutEnoughCredit() {
        Game game = startGame().get();
        game.findViewById(R.id.betFiveButton).performClick();
        spin(game, 4, 4, 7); // a pair of 4s at 50 costs 250: the balance stops at 0
        assertEquals("0$", text(game, R.id.scoreTextView));
        // With a balance of 0 the spin is refused: the nocredit banner shows, the balance stays 0
        // and the buttons stay clickable.
        spin(game, 0, 0, 0);
        assertEquals(R.drawable.nocredit, banner(game));
        assertEquals("0$", text(game, R.id.scoreTextView));
        assertButtonsClickable(game, true);

        game.findViewById(R.id.resetButton).performClick();
        game.findViewById(R.id.betMaxButton).performClick();
        spin(game, 4, 4, 7); // 200 - 150 = 50
        game.findViewById(R.id.betMinButton).performClick();
        spin(game, 6, 7, 8); // 50 - 10 = 40
        game.findViewById(R.id.betFiveButton).performClick();
        // A balance of 40 is above 0 but below the 50 bet, which shows lessercredit instead, again
        // without spinning.
        spin(game, 0, 0, 0);
        assertEquals(R.drawable.lessercredit, banner(game));
        assertEquals("40$", text(game, R.id.scoreTextView));
        assertButtonsClickable(game, true);
    }

    @Test
    public void resetFromButtonAndMenuKeepsHighScore() {
        Game game = startGame().get();
        spin(game, 0, 0, 0);
        game.findViewById(R.id.betFiveButton).performClick();
        // Reset restores the 200 start, the 10 bet, 0 won and the jackpotnormal banner, but keeps
        // the 600 high score.
        game.findViewById(R.id.resetButton).performClick();
        assertEquals("200$", text(game, R.id.scoreTextView));
        assertEquals("10$", text(game, R.id.coinsPlayedView));
        assertEquals("0$", text(game, R.id.pointsWonView));
        assertEquals("600$", text(game, R.id.highScoreView));
        assertEquals(R.drawable.jackpotnormal, banner(game));

        game.findViewById(R.id.betFiveButton).performClick();
        spin(game, 6, 6, 7);
        // The menu's Reset Game gives the same result as the button.
        selectMenuItem(game, "Reset Game");
        assertEquals("200$", text(game, R.id.scoreTextView));
        assertEquals("10$", text(game, R.id.coinsPlayedView));
        assertEquals("0$", text(game, R.id.pointsWonView));
        assertEquals("600$", text(game, R.id.highScoreView));
    }

    @Test
    public void highScoreIsStoredAndShownOnNextStart() {
        ActivityController<Game> controller = startGame();
        Game game = controller.get();
        spin(game, 0, 0, 0);
        // Pausing is what writes the high score to preferences under highScorer.
        controller.pause();
        assertEquals(600, game.getSharedPreferences(Game.MYPREFS, Activity.MODE_PRIVATE)
                .getLong("highScorer", 0));
        controller.stop().destroy();
        assertEquals("600$", text(startGame().get(), R.id.highScoreView));

        game.getSharedPreferences(Game.MYPREFS, Activity.MODE_PRIVATE).edit()
                .putLong("highScorer", 300).commit();
        // A stored 300 is shown as 500$, so the displayed high score is not simply the stored
        // number.
        assertEquals("500$", text(startGame().get(), R.id.highScoreView));
    }

    @Test
    public void menuOpensSoundsAndFreeGames() {
        Game game = startGame().get();
        openFromMenu(game, "Sounds", SoundCheck.class);
        // Both screens open from the same Game instance one after another.
        openFromMenu(game, "Free Games", FreeGames.class);
    }

    @Test
    public void bannerStartsMainScreen() {
        Game game = startGame().get();
        game.findViewById(R.id.bannerimagebutton).performClick();
        assertEquals(Madgascar.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payoutRules() {
        Game game = startGame().get();
        spin(game, 1, 1, 1); // three 1s pay 20 bets
        assertEquals("200$", text(game, R.id.pointsWonView));
        assertEquals(R.drawable.jackpot, banner(game));
        spin(game, 2, 2, 2); // three 2s, 3s or 5s pay 15 bets
        assertEquals("150$", text(game, R.id.pointsWonView));
        spin(game, 9, 9, 9); // other three of a kind pay 10 bets
        assertEquals("100$", text(game, R.id.pointsWonView));
        // At bet 10: 200 + 200 + 150 + 100 = 650.
        assertEquals("650$", text(game, R.id.scoreTextView));

        spin(game, 0, 7, 9); // all different with a 0, 1, 2, 3 or 5 pays one bet
        assertEquals("10$", text(game, R.id.pointsWonView));
        spin(game, 6, 7, 9); // all different without them loses one bet
        assertEquals("0$", text(game, R.id.pointsWonView));
        assertEquals(R.drawable.busted, banner(game));
        // A one-bet win of 10 and a one-bet loss of 10 leave the balance at 650.
        assertEquals("650$", text(game, R.id.scoreTextView));

        spin(game, 7, 9, 7); // other pairs pay two bets
        assertEquals("20$", text(game, R.id.pointsWonView));
        assertEquals("670$", text(game, R.id.scoreTextView));
        spin(game, 8, 4, 4); // a pair of 4s loses five bets
        assertEquals("0$", text(game, R.id.pointsWonView));
        assertEquals(R.drawable.busted, banner(game));
        // 670 - 50 = 620; the high score stays at the earlier 670.
        assertEquals("620$", text(game, R.id.scoreTextView));
        assertEquals("670$", text(game, R.id.highScoreView));
        spin(game, 5, 9, 5); // a pair of 0s, 1s, 2s, 3s or 5s pays five bets
        assertEquals("50$", text(game, R.id.pointsWonView));
        // 620 + 50 = 670.
        assertEquals("670$", text(game, R.id.scoreTextView));
        spin(game, 4, 4, 4); // three 4s lose 15 bets, not the last spin's win again
        assertEquals("0$", text(game, R.id.pointsWonView));
        assertEquals(R.drawable.superbusted, banner(game));
        // 670 - 150 = 520, and pointsWon shows 0 rather than the previous win.
        assertEquals("520$", text(game, R.id.scoreTextView));
    }
}
