/*
 * Base activity for the app's screens. onCreate gets the vibrator service and defaults an unset
 * SOUND or VIBRATION to "On". That happens before any subclass onCreate code that follows its
 * super call. Subclasses use its preference getters and setters, vibrar, the network check, the
 * store links, showToast, and the shared handler and airpush fields.
 */
package com.taltemex.narutomemorygame;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

import com.ZEByNJQgG.rYmyGbXiY112028.Airpush;

public class TemplateActivity extends Activity
{
	private Vibrator vibrate;
	protected boolean netStatus = false;
	/**
	 * The no-argument Handler binds to the Looper of the thread constructing the activity, so
	 * posted runnables run on the main thread.
	 */
	protected Handler handler = new Handler();
	protected Airpush airpush;
	
	private MyPreferences mp = new MyPreferences();

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		this.vibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		// Runs after super.onCreate and before a subclass's own setup, so getSound and
		// getVibration return "On" rather than "" on first launch.
		this.setStatus();
	}
	
	public void setStatus()
	{
		if(this.getSound().equals(""))
		{
			this.setSound("On");
		}
		
		if(this.getVibration().equals(""))
		{
			this.setVibration("On");
		}
	}
	
	public void vibrar(int time_milisegundo)
	{
		// Reads the same VIBRATION key as getVibration; the argument is the duration in
		// milliseconds.
		if(this.mp.getPreferences(this.getApplicationContext(), "VIBRATION").equals("On"))
		{
			this.vibrate.vibrate(time_milisegundo);
		}
	}
	
	public void setSound(String status)
	{
		this.mp.setPreferences(this.getApplicationContext(), status, "SOUND");
	}
	
	public String getSound()
	{
		return this.mp.getPreferences(this.getApplicationContext(), "SOUND");
	}
	
	public void setVibration(String status)
	{
		this.mp.setPreferences(this.getApplicationContext(), status, "VIBRATION");
	}
	
	public String getVibration()
	{
		return this.mp.getPreferences(this.getApplicationContext(), "VIBRATION");
	}

	public boolean isNetworkAvailable()
	{
		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		// A non-null value means only that an active network entry exists; its connected state is
		// not checked.
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		
		// networkInfo is null when no network is available
		
		if (networkInfo != null) 
		{
			return true;
		}
		
		return false;
	}

	public void rateApp(View v)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);

		// The market: scheme opens the store listing for this package. Without an app that
		// handles it, startActivity throws ActivityNotFoundException and nothing opens.
		intent.setData(Uri.parse("market://details?id=" + getPackageName()));
		try
		{
			startActivity(intent);
		}
		catch (ActivityNotFoundException e)
		{
			e.printStackTrace();
		}
	}

	public void talteMex(View v)
	{
		// ActivityNotFoundException is not caught here, unlike in rateApp.
		Intent intent = new Intent(Intent.ACTION_VIEW);

		intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
		startActivity(intent);
	}

	public void showToast(String msg) 
	{
		// Uses the application context, so the toast does not reference this activity.
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}
}
