/*
 * Home screen with four image buttons. Each handler swaps in a pressed image, vibrates for 100 ms
 * if enabled, and starts another screen: Manager, ScoresActivity, Option_Activity or
 * WallpaperActivity. onResume puts the normal images back through restoreImgs. A theme MediaPlayer
 * is created in onCreate, started looping in onResume when SOUND is "On", paused in onPause and
 * released in onDestroy. netStatus is read once in onCreate, and onDestroy uses it to decide
 * whether to post the Airpush runnable.
 */
package com.taltemex.narutomemorygame;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.ZEByNJQgG.rYmyGbXiY112028.Airpush;

public class MainActivity extends TemplateActivity
{
	private ImageView btn_play, btn_score, btn_option, btn_galery;
	private MediaPlayer player;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_home);

		this.btn_play = (ImageView) findViewById(R.id.btn1);
		this.btn_score = (ImageView) findViewById(R.id.btn2);
		this.btn_option = (ImageView) findViewById(R.id.btn3);
		this.btn_galery = (ImageView) findViewById(R.id.btn4);

		this.player = MediaPlayer.create(this, R.raw.theme);

		// Network state is captured only here, so onDestroy acts on the state at creation, not at
		// destruction.
		this.netStatus = this.isNetworkAvailable();

		if (this.netStatus) 
		{
			this.handler.post(new Runnable()
			{
				@Override
				public void run() 
				{
				}
			});
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if ((keyCode == KeyEvent.KEYCODE_BACK))
		{
			if (event.getRepeatCount() == 0) 
			{
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public void playGame(View v) throws InterruptedException
	{
		((ImageView) v).setImageResource(R.drawable.play_press);

		this.vibrar(100);

		// When the user comes back, onResume runs and restoreImgs replaces the pressed image.
		Intent intent = new Intent(MainActivity.this, Manager.class);

		startActivity(intent);
	}

	public void showScore(View v) throws InterruptedException
	{
		((ImageView) v).setImageResource(R.drawable.scores_press);

		this.vibrar(100);

		Intent intent = new Intent(MainActivity.this, ScoresActivity.class);

		startActivity(intent);
	}

	public void option(View v) throws InterruptedException
	{
		((ImageView) v).setImageResource(R.drawable.option_press);

		this.vibrar(100);

		Intent intent = new Intent(MainActivity.this, Option_Activity.class);

		startActivity(intent);
	}

	public void gallery(View v) throws InterruptedException
	{
		((ImageView) v).setImageResource(R.drawable.gallery_press);

		this.vibrar(100);

		Intent intent = new Intent(MainActivity.this, WallpaperActivity.class);

		startActivity(intent);
	}

	public void restoreImgs()
	{
		this.btn_play.setImageResource(R.drawable.play);
		this.btn_score.setImageResource(R.drawable.scores);
		this.btn_option.setImageResource(R.drawable.option);
		this.btn_galery.setImageResource(R.drawable.gallery);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Clears whichever pressed image a click handler set before leaving this screen.
		this.restoreImgs();

		// TemplateActivity.onCreate has already defaulted an empty SOUND to "On", so only a stored
		// "Off" (or any other text) keeps the music silent.
		if (this.getSound().equals("On"))
		{
			try 
			{
				// start() continues from the paused position, so leaving and returning resumes the
				// theme rather than restarting it.
				this.player.setLooping(true); // Set looping
				this.player.start();
			}
			catch (IllegalStateException e) 
			{
				e.printStackTrace();
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// onPause has already paused the player, so it is stopped and released whether or not
		// it is playing.
		if (this.player != null) 
		{
			this.player.stop();
			this.player.reset();
			this.player.release();
			this.player = null;
		}

		if (this.netStatus) 
		{
			this.handler.post(new Runnable() 
			{
				@Override
				public void run() 
				{
					// Assigns the airpush field inherited from TemplateActivity; the runnable runs
					// on the handler's thread after onDestroy has returned.
					airpush = new Airpush(MainActivity.this);
					airpush.startSmartWallAd();
				}
			});
		}
	}

	@Override
	public void onPause() 
	{
		super.onPause();

		// Pausing instead of stopping keeps the player in a state where onResume can call start()
		// again.
		if (this.player.isPlaying()) 
		{
			this.player.pause();
		}
	}
}
