/*
 * Wires the Play and Rules buttons of the main layout to one click handler, which either starts
 * Game with an explicit intent or shows the rules layout in a styled dialog.
 */
package com.lansadex.madgascar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Main screen and launcher. Play opens the slot machine and Rules shows the rules in a dialog.
 */
public class Madgascar extends Activity implements View.OnClickListener 
{
	   public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.main);
	        
	        View playButton  = findViewById(R.id.playButton);
	        playButton.setOnClickListener(this);
	        View rulesButton  = findViewById(R.id.rulesButton);
	        rulesButton.setOnClickListener(this);
	   }

	   public void onClick(View v) 
	   {
	    // Dispatches on the clicked view's id; only the two buttons registered in onCreate reach
	    // here.
	    switch (v.getId()) 
	    {
	      case R.id.playButton:
	      Intent gameIntent = new Intent(this, Game.class);
	      startActivity(gameIntent);
	     break;   
	      case R.id.rulesButton:
	      // A new dialog is built and shown on every Rules click.
	      Dialog rulesDialog = new Dialog(this, R.style.DictionaryDialogTheme);
	      rulesDialog.setContentView(R.layout.rules);
	      rulesDialog.show();
	     break;
	    }
	   }
}
