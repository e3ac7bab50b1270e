/*
 * Shows the best result for each of four difficulties in text fields. Each level has a score key
 * (EASY, MEDIUM, HARD, SUPER) and a matching NAME_ key. onCreate calls getScores once. This class
 * extends Activity directly, so none of TemplateActivity's sound or vibration defaults apply here.
 */
package com.taltemex.narutomemorygame;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

public class ScoresActivity extends Activity 
{
	private EditText textEasy, textNormal, textHard, textSuper;
	private MyPreferences mp;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.layout_scores);

		this.textEasy = (EditText) findViewById(R.id.textEasy);
		this.textNormal = (EditText) findViewById(R.id.textNormal);
		this.textHard = (EditText) findViewById(R.id.textHard);
		this.textSuper = (EditText) findViewById(R.id.textSuper);
		
		this.mp = new MyPreferences();

		this.getScores();
	}
	
	public void getScores()
	{
		// A real score shows as "score - name"; for example, EASY "120" and NAME_EASY "Kid" give
		// "120 - Kid". An empty key is set to "none" and shown as "none". Every read reopens the
		// preferences file.
		if(!this.mp.getPreferences(this, "EASY").equals("") && !this.mp.getPreferences(this, "EASY").equals("none"))
		{
			this.textEasy.setText(this.mp.getPreferences(this, "EASY") + " - " + this.mp.getPreferences(this, "NAME_EASY"));
		}
		else
		{
			this.mp.setPreferences(this, "none", "EASY");
			
			this.textEasy.setText(this.mp.getPreferences(this, "EASY"));
		}
		
		// The MEDIUM key fills the field named textNormal.
		if(!this.mp.getPreferences(this, "MEDIUM").equals("") && !this.mp.getPreferences(this, "MEDIUM").equals("none"))
		{
			this.textNormal.setText(this.mp.getPreferences(this, "MEDIUM") + " - " + this.mp.getPreferences(this, "NAME_MEDIUM"));
		}
		else
		{
			this.mp.setPreferences(this, "none", "MEDIUM");
			
			this.textNormal.setText(this.mp.getPreferences(this, "MEDIUM"));
		}
		
		// Same score-or-"none" rule for HARD.
		if(!this.mp.getPreferences(this, "HARD").equals("") && !this.mp.getPreferences(this, "HARD").equals("none"))
		{
			this.textHard.setText(this.mp.getPreferences(this, "HARD") + " - " + this.mp.getPreferences(this, "NAME_HARD"));
		}
		else
		{
			this.mp.setPreferences(this, "none", "HARD");
			
			this.textHard.setText(this.mp.getPreferences(this, "HARD"));
		}
		
		// Same rule for SUPER.
		if(!this.mp.getPreferences(this, "SUPER").equals("") && !this.mp.getPreferences(this, "SUPER").equals("none"))
		{
			this.textSuper.setText(this.mp.getPreferences(this, "SUPER") + " - " + this.mp.getPreferences(this, "NAME_SUPER"));
		}
		else
		{
			this.mp.setPreferences(this, "none", "SUPER");
			
			this.textSuper.setText(this.mp.getPreferences(this, "SUPER"));
		}
	}
}
