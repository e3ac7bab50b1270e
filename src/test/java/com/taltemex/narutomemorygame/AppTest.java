package com.taltemex.narutomemorygame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Runs each test in the app under Robolectric and keeps the media players the app makes. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
	protected Application app;
	protected MyPreferences mp = new MyPreferences();
	private List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void setUpHost()
	{
		this.app = RuntimeEnvironment.getApplication();
		// The host's part: Robolectric's MediaPlayer.create gives null until media info is provided.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((player, shadow) -> this.players.add(player));
	}

	/** The last player made for the raw resource, or null. */
	protected MediaPlayer player(int sound)
	{
		MediaPlayer found = null;
		for (MediaPlayer player : this.players)
		{
			if (shadowOf(player).getSourceResId() == sound)
			{
				found = player;
			}
		}
		return found;
	}

	protected static int drawableOf(View view)
	{
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	protected static String textOf(Activity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
