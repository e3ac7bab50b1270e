/*
 * Drives Manager through its private state: cards and views are read by reflection, and a tap is a
 * click on a card view. partner finds a card's matching place, turnAllPairs clears a board with no
 * misses, and finish also answers the end dialog. The tests cover the EASY deal through to the
 * score shown on the scores screen, scoring for matches and misses, sound off, each level's board
 * size, reload, and when a score replaces the level's best.
 */
package com.taltemex.narutomemorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ManagerTest extends AppTest
{
	private static int[] cards(Manager game)
	{
		// The field is read by name, so renaming cards in Manager breaks this helper.
		return ReflectionHelpers.getField(game, "cards");
	}

	private static ImageView[] views(Manager game)
	{
		return ReflectionHelpers.getField(game, "views");
	}

	private static void tap(Manager game, int place)
	{
		views(game)[place].performClick();
	}

	/**
	 * Returns the other place with the same face, or -1 if there is none; every dealt face appears
	 * exactly twice.
	 */
	private static int partner(int[] cards, int place)
	{
		for (int other = 0; other < cards.length; other++)
		{
			if (other != place && cards[other] == cards[place])
			{
				return other;
			}
		}
		return -1;
	}

	private static void turnAllPairs(Manager game)
	{
		int[] cards = cards(game);
		for (int place = 0; place < cards.length; place++)
		{
			// partner > place picks each pair once, from its lower place, so each pair costs
			// exactly one move and no miss ever happens.
			if (partner(cards, place) > place)
			{
				tap(game, place);
				tap(game, partner(cards, place));
			}
		}
	}

	/** Turns every pair up and answers the end dialog with the name. */
	private static void finish(Manager game, String name)
	{
		turnAllPairs(game);
		// The dialog opened by the final match.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.name)).setText(name);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work the button click posted before returning.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void playDealsEasyAndAFinishedBoardAsksANameAndStoresTheScore()
	{
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		home.findViewById(R.id.btn1).performClick();
		Manager game = Robolectric.buildActivity(Manager.class, shadowOf(home).getNextStartedActivity()).setup().get();

		int[] cards = cards(game);
		// EASY deals 6 pairs, which is 12 cards.
		assertEquals(12, cards.length);
		for (int place = 0; place < cards.length; place++)
		{
			assertTrue(partner(cards, place) >= 0);
			assertEquals(R.drawable.card21, drawableOf(views(game)[place]));
		}
		assertEquals("Points: 0", textOf(game, R.id.tv1));
		assertEquals("Moves: 0", textOf(game, R.id.tv2));

		turnAllPairs(game);
		// Six matches at 10 points each, with no misses.
		assertEquals("Points: 60", textOf(game, R.id.tv1));
		assertEquals("Moves: 6", textOf(game, R.id.tv2));
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(this.player(R.raw.end)).getState());

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Points: 60", ((TextView) dialog.findViewById(R.id.textPontos)).getText().toString());
		// Pressing OK with the name empty must show the toast and a new dialog instead of saving.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Type your name", ShadowToast.getTextOfLatestToast());
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(dialog, again);
		assertTrue(again.isShowing());

		((EditText) again.findViewById(R.id.name)).setText("Ana");
		again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The scores screen joins points and name as points, a dash, then the name.
		assertEquals("60 - Ana", textOf(Robolectric.setupActivity(ScoresActivity.class), R.id.textEasy));
	}

	@Test
	public void aMatchAddsTenAndPlaysPontoOnlyWhileSoundIsOn()
	{
		Manager game = Robolectric.setupActivity(Manager.class);
		int[] cards = cards(game);
		tap(game, 0);
		tap(game, partner(cards, 0));
		assertEquals("Points: 10", textOf(game, R.id.tv1));
		MediaPlayer ponto = this.player(R.raw.ponto);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(ponto).getState());

		// With sound off, the second match must create no new ponto player, so player() still
		// returns the first one.
		this.mp.setPreferences(this.app, "Off", "SOUND");
		// Picks a place that is neither 0 nor 0's partner: 1, or 2 when 1 is the partner.
		int other = partner(cards, 0) == 1 ? 2 : 1;
		tap(game, other);
		tap(game, partner(cards, other));
		assertEquals("Points: 20", textOf(game, R.id.tv1));
		assertEquals(ponto, this.player(R.raw.ponto));
	}

	@Test
	public void aMissTakesOneNeverBelowZeroAndTurnsBackAfterTheDelay()
	{
		Manager game = Robolectric.setupActivity(Manager.class);
		int[] cards = cards(game);
		// miss is 1 or 2 and never 0's partner, so tapping 0 and then miss is a miss. unlike
		// advances to a place that is neither pair nor miss and whose face differs from miss's.
		int pair = partner(cards, 0), miss = pair == 1 ? 2 : 1;
		int unlike = 1;
		while (unlike == pair || unlike == miss || cards[unlike] == cards[miss])
		{
			unlike++;
		}
		ImageView[] views = views(game);

		tap(game, 0);
		// Tapping a card that is already up is ignored, so no move counts.
		tap(game, 0);
		assertEquals("Moves: 0", textOf(game, R.id.tv2));
		tap(game, miss);
		// A miss from 0 points leaves the score at 0.
		assertEquals("Points: 0", textOf(game, R.id.tv1));
		assertEquals("Moves: 1", textOf(game, R.id.tv2));
		// Tapped while the miss waits to turn back, so it stays face down.
		tap(game, pair);
		assertEquals(R.drawable.card21, drawableOf(views[pair]));
		// After 1000 ms both missed cards are face down again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(R.drawable.card21, drawableOf(views[0]));
		assertEquals(R.drawable.card21, drawableOf(views[miss]));

		// A match (+10) then a miss (-1) gives 9.
		tap(game, 0);
		tap(game, pair);
		tap(game, miss);
		tap(game, unlike);
		assertEquals("Points: 9", textOf(game, R.id.tv1));
	}

	@Test
	public void eachLevelDealsItsCardsAndReloadDealsTheLevelAnew()
	{
		Manager game = Robolectric.setupActivity(Manager.class);
		Spinner levels = (Spinner) game.findViewById(R.id.Spinner01);
		int[] sizes = {12, 20, 30, 40};
		for (int level = 1; level < sizes.length; level++)
		{
			// Each selection after the first deals a new board at that level's size.
			levels.setSelection(level);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(sizes[level], cards(game).length);
		}

		tap(game, 0);
		tap(game, partner(cards(game), 0));
		// Reload after a match keeps SUPER's 40 cards, resets the points and turns every card face
		// down.
		game.findViewById(R.id.ReloadImg).performClick();
		assertEquals(40, cards(game).length);
		assertEquals("Points: 0", textOf(game, R.id.tv1));
		assertEquals(R.drawable.card21, drawableOf(views(game)[0]));
	}

	@Test
	public void aScoreIsStoredOnlyWhenItBeatsTheLevelsBest()
	{
		Robolectric.setupActivity(ScoresActivity.class);
		Manager game = Robolectric.setupActivity(Manager.class);
		((Spinner) game.findViewById(R.id.Spinner01)).setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		// HARD's 15 pairs with no misses score 150, which beats the empty best.
		finish(game, "First");
		assertEquals("150", this.mp.getPreferences(this.app, "HARD"));
		assertEquals("First", this.mp.getPreferences(this.app, "NAME_HARD"));

		// 151 is above 150, so the next finish must keep both the score and the name.
		this.mp.setPreferences(this.app, "151", "HARD");
		game.findViewById(R.id.ReloadImg).performClick();
		finish(game, "Lower");
		assertEquals("151", this.mp.getPreferences(this.app, "HARD"));
		assertEquals("First", this.mp.getPreferences(this.app, "NAME_HARD"));

		// 149 is below 150, so the next finish replaces both.
		this.mp.setPreferences(this.app, "149", "HARD");
		game.findViewById(R.id.ReloadImg).performClick();
		finish(game, "Higher");
		assertEquals("150", this.mp.getPreferences(this.app, "HARD"));
		assertEquals("Higher", this.mp.getPreferences(this.app, "NAME_HARD"));
	}
}
