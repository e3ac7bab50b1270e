/*
 * Stand-in for the Airpush ad SDK, which no package registry serves. It only lets the app's code
 * run: it shows no ad and makes no network call.
 */
package com.ZEByNJQgG.rYmyGbXiY112028;

import android.content.Context;

public class Airpush
{
	public Airpush(Context context)
	{
	}

	public void startSmartWallAd()
	{
	}

	public void startIconAd()
	{
	}
}
