/*
 * Bare Activity that only runs the base onCreate and sets no content view.
 */
package com.taltemex.narutomemorygame;

import android.app.Activity;
import android.os.Bundle;

public class MemoryGameActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	}
}
