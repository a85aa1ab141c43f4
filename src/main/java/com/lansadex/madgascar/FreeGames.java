package com.lansadex.madgascar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class FreeGames extends Activity implements View.OnClickListener 
{
	   public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.freegames);
	        
	        View hangmanButton  = findViewById(R.id.hangButton);
	        hangmanButton.setOnClickListener(this);
	        View iceyButton  = findViewById(R.id.iceyButton);
	        iceyButton.setOnClickListener(this);
	        View movieButton  = findViewById(R.id.movieButton);
	        movieButton.setOnClickListener(this);
	        View doneButton  = findViewById(R.id.okButtonWeb);
	        doneButton.setOnClickListener(this);
	   }

	   public void onClick(View v) 
	   {
	    // The branch is chosen by view id, so these cases must use the same ids that onCreate
	    // registered.
	    switch (v.getId()) 
	    {
	      case R.id.hangButton:
	      // Only the id query parameter differs between the three store branches; it names the
	      // package whose page opens.
	      Uri hangmanUri = Uri.parse("market://details?id=com.lansadex.hangman");
	      Intent hangmanIntent = new Intent(Intent.ACTION_VIEW).setData(hangmanUri);
	      startActivity(hangmanIntent);
	     break;   
	      case R.id.iceyButton:
	      Uri superslotUri = Uri.parse("market://details?id=com.lansadex.superslot");
	      Intent superslotIntent = new Intent(Intent.ACTION_VIEW).setData(superslotUri);
	      startActivity(superslotIntent);
	     break;   
	      case R.id.movieButton:
	      Uri muveeeUri = Uri.parse("market://details?id=com.lansadex.muveee");
	      Intent muveeeIntent = new Intent(Intent.ACTION_VIEW).setData(muveeeUri);
	      startActivity(muveeeIntent);
	     break;       
	      case R.id.okButtonWeb:
	      finish();
	     break; 
	    }
	   }
}
