/*
 * Tests the options and scores screens and MyPreferences itself. Turning sound and vibration off
 * stores "Off", shows it again on a new options screen, and stops home from playing the theme or
 * vibrating. The scores screen shows "none" for each level until a score and name are stored. The
 * preference store can list, read and remove keys.
 */
package com.taltemex.narutomemorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.widget.ToggleButton;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends AppTest
{
	/**
	 * The keys and text fields are parallel by level, in the same order as Manager's keys.
	 */
	private static final String[] LEVELS = {"EASY", "MEDIUM", "HARD", "SUPER"};
	private static final int[] FIELDS = {R.id.textEasy, R.id.textNormal, R.id.textHard, R.id.textSuper};

	@Test
	public void optionsOffIsStoredShownAgainAndSilencesHome()
	{
		Option_Activity options = Robolectric.setupActivity(Option_Activity.class);
		ToggleButton sound = (ToggleButton) options.findViewById(R.id.tbSound);
		ToggleButton vibration = (ToggleButton) options.findViewById(R.id.tbVibration);
		assertTrue(sound.isChecked());
		assertTrue(vibration.isChecked());
		sound.performClick();
		vibration.performClick();
		assertEquals("Off", this.mp.getPreferences(this.app, "SOUND"));
		assertEquals("Off", this.mp.getPreferences(this.app, "VIBRATION"));

		Option_Activity again = Robolectric.setupActivity(Option_Activity.class);
		// A ToggleButton shows its off label as its text, so reading the text checks the restored
		// state.
		assertEquals("Off", textOf(again, R.id.tbSound));
		assertEquals("Off", textOf(again, R.id.tbVibration));

		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		assertFalse(this.player(R.raw.theme).isPlaying());
		home.findViewById(R.id.btn2).performClick();
		assertFalse(shadowOf((Vibrator) this.app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
	}

	@Test
	public void scoresShowNoneFirstThenEachLevelsPointsAndName()
	{
		ScoresActivity first = Robolectric.setupActivity(ScoresActivity.class);
		for (int field : FIELDS)
		{
			assertEquals("none", textOf(first, field));
		}

		for (int i = 0; i < LEVELS.length; i++)
		{
			// Scores 120 to 123 and names P0 to P3 differ by level, so a field showing the wrong
			// level would fail.
			this.mp.setPreferences(this.app, String.valueOf(120 + i), LEVELS[i]);
			this.mp.setPreferences(this.app, "P" + i, "NAME_" + LEVELS[i]);
		}
		ScoresActivity scores = Robolectric.setupActivity(ScoresActivity.class);
		for (int i = 0; i < LEVELS.length; i++)
		{
			assertEquals((120 + i) + " - P" + i, textOf(scores, FIELDS[i]));
		}
	}

	@Test
	public void preferencesListReadAndRemoveWhatWasStored()
	{
		assertTrue(this.mp.setPreferences(this.app, "On", "SOUND"));
		assertTrue(this.mp.setPreferences(this.app, "120", "EASY"));
		assertEquals("120", this.mp.getPreferences(this.app, "EASY"));

		List<String> keys = Arrays.asList(this.mp.getAllKeys(this.app));
		// Three entries: a leading header plus the two stored keys.
		assertEquals(3, keys.size());
		assertEquals("Keys", keys.get(0));
		assertTrue(keys.containsAll(Arrays.asList("SOUND", "EASY")));
		List<String> values = Arrays.asList(this.mp.getAllPreferences(this.app));
		assertEquals(3, values.size());
		assertEquals("Preferences", values.get(0));
		assertTrue(values.containsAll(Arrays.asList("On", "120")));

		assertTrue(this.mp.removePreferences(this.app, "EASY"));
		// A removed key reads back as the empty string.
		assertEquals("", this.mp.getPreferences(this.app, "EASY"));
		assertEquals(Arrays.asList("Keys", "SOUND"), Arrays.asList(this.mp.getAllKeys(this.app)));
	}
}
