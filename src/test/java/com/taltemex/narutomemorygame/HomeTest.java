/*
 * Tests the home screen. The launcher intent opens it, and its theme player loops and follows
 * pause and resume. Each of the four buttons swaps to its pressed image, vibrates for 100 ms and
 * starts its screen. The bottom row opens store pages, and destroy releases the theme player.
 * After leaving, the airpush field is set only while a network is active.
 */
package com.taltemex.narutomemorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

public class HomeTest extends AppTest
{
	@Test
	public void launcherOpensHomeWhoseThemeLoopsPausesAndGoesOn() throws Exception
	{
		// Reads the launcher entry from the manifest instead of naming the activity directly.
		Intent launch = this.app.getPackageManager().getLaunchIntentForPackage(this.app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, launch).setup();

		// The last player created for the theme resource, recorded by the create listener that
		// AppTest installs.
		MediaPlayer theme = this.player(R.raw.theme);
		assertTrue(theme.isPlaying());
		assertTrue(theme.isLooping());
		home.pause();
		assertFalse(theme.isPlaying());
		home.resume();
		assertTrue(theme.isPlaying());
	}

	@Test
	public void eachButtonShowsItsPressedImageVibratesAndOpensItsScreen()
	{
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity home = controller.get();
		Vibrator vibrator = (Vibrator) this.app.getSystemService(Context.VIBRATOR_SERVICE);
		int[] buttons = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4};
		// The arrays are parallel: index i gives a button, its plain and pressed images, and the
		// screen it starts.
		int[] plain = {R.drawable.play, R.drawable.scores, R.drawable.option, R.drawable.gallery};
		int[] pressed = {R.drawable.play_press, R.drawable.scores_press, R.drawable.option_press, R.drawable.gallery_press};
		Class<?>[] screens = {Manager.class, ScoresActivity.class, Option_Activity.class, WallpaperActivity.class};

		for (int i = 0; i < buttons.length; i++)
		{
			assertEquals(plain[i], drawableOf(home.findViewById(buttons[i])));
			// The vibrator must be idle here; on later passes, the 200 ms idle at the end of the
			// previous pass outlasts its 100 ms vibration.
			assertFalse(shadowOf(vibrator).isVibrating());
			home.findViewById(buttons[i]).performClick();

			assertEquals(pressed[i], drawableOf(home.findViewById(buttons[i])));
			assertTrue(shadowOf(vibrator).isVibrating());
			assertEquals(100, shadowOf(vibrator).getMilliseconds());
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

			// Pause and resume bring back the plain image, which the next pass checks before its
			// own click.
			controller.pause().resume();
			assertEquals(plain[i], drawableOf(home.findViewById(buttons[i])));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		}
	}

	@Test
	public void rateAndMoreAppsOpenTheStorePages()
	{
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		// The fifth child of tableRow4's parent is the row that holds the two store buttons.
		ViewGroup row = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tableRow4).getParent()).getChildAt(4);

		row.getChildAt(0).performClick();
		Intent rate = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.taltemex.narutomemorygame", rate.getDataString());

		row.getChildAt(1).performClick();
		Intent more = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		// Only the path of the link is checked, not the developer id.
		assertTrue(more.getDataString().contains("/store/apps/developer?id="));
	}

	@Test
	public void leavingHomeReleasesTheThemeAndStartsTheSmartWallAdOnlyWithANetwork()
	{
		ActivityController<MainActivity> online = Robolectric.buildActivity(MainActivity.class).setup();
		online.pause().stop().destroy();
		// END is the state a Robolectric player reaches after release().
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(this.player(R.raw.theme)).getState());
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(online.get().airpush);

		// With no active network, the next home screen counts as offline.
		shadowOf((ConnectivityManager) this.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ActivityController<MainActivity> offline = Robolectric.buildActivity(MainActivity.class).setup();
		offline.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(offline.get().airpush);
	}

	@Test
	public void memoryGameActivityIsRegisteredWithItsTitle() throws Exception
	{
		ComponentName name = new ComponentName(this.app, MemoryGameActivity.class);
		// Checks the manifest's label resource for the activity, then that the activity starts.
		assertEquals(R.string.title_activity_memory_main, this.app.getPackageManager().getActivityInfo(name, 0).labelRes);
		assertNotNull(Robolectric.setupActivity(MemoryGameActivity.class));
	}
}
