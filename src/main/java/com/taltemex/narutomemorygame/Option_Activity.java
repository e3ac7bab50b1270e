/*
 * Settings screen with toggles for sound and vibration, stored through TemplateActivity's SOUND
 * and VIBRATION keys. onCreate syncs both toggles from storage. setConfiguration writes a toggle's
 * shown text back whenever it is called with that toggle.
 */
package com.taltemex.narutomemorygame;

import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

public class Option_Activity extends TemplateActivity 
{
	private ToggleButton tbSound, tbVibration;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_option);
		
		this.tbSound = (ToggleButton) findViewById(R.id.tbSound);
		this.tbVibration = (ToggleButton) findViewById(R.id.tbVibration);
		
		this.setStatusToggleButton();
	}
	
	public void setStatusToggleButton()
	{
		// Three cases: "On" checks the toggle; "" stores "On" and checks it; any other value is
		// rewritten as "Off" and unchecks it.
		if(this.getSound().equals("On"))
		{
			this.tbSound.setChecked(true);
		}
		else
		{
			if(this.getSound().equals(""))
			{
				this.setSound("On");
				
				this.tbSound.setChecked(true);
			}
			else
			{
				this.setSound("Off");
				
				this.tbSound.setChecked(false);
			}
		}
		
		// Same three-way rule as for sound, applied to VIBRATION.
		if(this.getVibration().equals("On"))
		{
			this.tbVibration.setChecked(true);
		}
		else
		{
			if(this.getVibration().equals(""))
			{
				this.setVibration("On");
				
				this.tbVibration.setChecked(true);
			}
			else
			{
				this.setVibration("Off");
				
				this.tbVibration.setChecked(false);
			}
		}
	}

	public void setConfiguration(View v) 
	{
		if (v == this.tbSound) 
		{
			// Stores the toggle's displayed text, so sound plays in MainActivity only if that text
			// is exactly "On".
			this.setSound(this.tbSound.getText().toString());
		} 
		else if (v == this.tbVibration) 
		{
			// vibrar compares the stored VIBRATION value with "On" the same way.
			this.setVibration(this.tbVibration.getText().toString());
		}
	}
}
