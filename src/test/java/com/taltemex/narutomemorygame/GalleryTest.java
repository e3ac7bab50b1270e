/*
 * Checks the wallpaper gallery opened from home: its grid holds 30 thumbnails in order. Tapping
 * the first or last cell opens the full view with that index and the matching wallpaper. The set
 * button applies the shown image as wallpaper and confirms it with a toast.
 */
package com.taltemex.narutomemorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GalleryTest extends AppTest
{
	@Test
	public void galleryShowsThirtyThumbnailsAndATapOpensThatWallpaper()
	{
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		home.findViewById(R.id.btn4).performClick();
		WallpaperActivity gallery = Robolectric.buildActivity(WallpaperActivity.class,
			shadowOf(home).getNextStartedActivity()).setup().get();
		// Runs the gallery's posted work so that the airpush field is set before it is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(gallery.airpush);

		GridView grid = (GridView) gallery.findViewById(R.id.grid_view);
		assertEquals(30, grid.getAdapter().getCount());
		assertEquals(R.drawable.grid_1, drawableOf(grid.getAdapter().getView(0, null, grid)));
		assertEquals(R.drawable.grid_30, drawableOf(grid.getAdapter().getView(29, null, grid)));

		// Each entry pairs a grid position with its expected full-size drawable, checking both
		// ends of the list.
		int[][] walls = {{0, R.drawable.wall_1}, {29, R.drawable.wall_30}};
		for (int[] wall : walls)
		{
			shadowOf(grid).performItemClick(wall[0]);
			Intent open = shadowOf(gallery).getNextStartedActivity();
			assertEquals(FullWallpaperActivity.class.getName(), open.getComponent().getClassName());
			assertEquals(wall[0], open.getIntExtra("id", -1));
			FullWallpaperActivity full = Robolectric.buildActivity(FullWallpaperActivity.class, open).setup().get();
			assertEquals(wall[1], drawableOf(full.findViewById(R.id.full_image_view)));
		}
	}

	@Test
	public void setMakesTheShownImageTheWallpaperAndSaysSo()
	{
		// The extra id 4 is the fifth position, so wall_5 is the expected wallpaper.
		Intent open = new Intent(this.app, FullWallpaperActivity.class).putExtra("id", 4);
		FullWallpaperActivity full = Robolectric.buildActivity(FullWallpaperActivity.class, open).setup().get();
		full.findViewById(R.id.set).performClick();

		assertTrue(WallpaperManager.getInstance(this.app).hasResourceWallpaper(R.drawable.wall_5));
		assertEquals("Image set as wallpaper!", ShadowToast.getTextOfLatestToast());
	}
}
