/*
 * Lets the user switch the game's sound on or off and stores the choice as "musicStatus" (1 on, 0
 * off) in the preference file that Game reads before playing the wheel sound. onCreate loads the
 * stored value into buttonVal, defaulting to on, and shows the matching speaker image. Each
 * sound-button click flips buttonVal, the image and the stored value together, and the close
 * button finishes the activity.
 */
package com.lansadex.madgascar;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class SoundCheck extends Activity implements View.OnClickListener 
{

	ImageButton soundButton;
	/**
	 * Mirrors the stored flag so onClick can flip it without reading preferences again. onCreate
	 * shows the off image only for 0, while onClick treats only 1 as on.
	 */
	int buttonVal = 1;
	public static final String MYPREFS = "mySharedPreferences";
	
	   public void onCreate(Bundle savedInstanceState) 
	   {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.sound);
	        
	        soundButton = (ImageButton)findViewById(R.id.soundButton);
	        soundButton.setOnClickListener(this);
	        View closeButton  = findViewById(R.id.closeButton);
	        closeButton.setOnClickListener(this);
	        
	        	SharedPreferences mySharedPreferences = getSharedPreferences(MYPREFS,
				          Activity.MODE_PRIVATE);
			    buttonVal = mySharedPreferences.getInt("musicStatus", 1);
			    if(buttonVal == 0)
			    {
			    soundButton.setImageResource(R.drawable.speakeroff);
			    }
			    else
			    {
			    soundButton.setImageResource(R.drawable.speakeron);    
			    }
		}

	   public void onClick(View v) 
	   {
	    switch (v.getId())
	    {
	      case R.id.soundButton:
                SharedPreferences mySharedPreferences = getSharedPreferences(MYPREFS,
			          Activity.MODE_PRIVATE);
		  	    SharedPreferences.Editor editor = mySharedPreferences.edit();
		  	    if (buttonVal == 1)
		  	   {
		  	    soundButton.setImageResource(R.drawable.speakeroff);
		  	    editor.putInt("musicStatus", 0);
		  	    buttonVal = 0;
		  	   }
		  	   else
		  	   {
                soundButton.setImageResource(R.drawable.speakeron);
                editor.putInt("musicStatus", 1);
                buttonVal = 1;
		  	   }
		  	    // commit writes synchronously, so Game reads the new value on its next spin.
		  	    editor.commit();
		  	    break;
	      case R.id.closeButton:
	          finish();
	      break;
	   }

	   }
}
