/*
 * Runs a three-reel slot machine with a 200$ starting balance, a bet of 10$, 30$ or 50$, and a
 * best score kept across launches in shared preferences. A spin click disables the buttons, may
 * start the wheel sound, and calls spinTheGame, which reposts this activity as a Runnable every 10
 * ms. Together, run and spinTheGame redraw the reels and freeze them left to right. calculateScore
 * then prices the final faces, and displayScore updates the balance and re-enables the buttons.
 * The counters, dial values and bet are shared fields. Whether sound plays comes from the
 * "musicStatus" preference that SoundCheck writes.
 */
package com.lansadex.madgascar;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.Random;

public class Game extends Activity implements View.OnClickListener, Runnable
	{
		Random randomGenerator = new Random();
		private Handler mHandler = new Handler();
		/**
		 * Reel faces by index. calculateScore pays on the index (0 to 17), so reordering this
		 * array changes which picture wins.
		 */
		private int[] slotItemArray = new int[]{R.drawable.solt00,R.drawable.solt01,R.drawable.solt02,R.drawable.solt03,R.drawable.solt04,
		                     			    R.drawable.solt05,R.drawable.solt06,R.drawable.solt07,R.drawable.solt08,R.drawable.solt09,
		                     			   R.drawable.solt10,R.drawable.solt11,R.drawable.solt12,R.drawable.solt13,R.drawable.solt14,
		                     			  R.drawable.solt15,R.drawable.solt16,R.drawable.solt17};
		/**
		 * counter counts spinTheGame calls and ends the spin at 241; dialCounter counts run calls
		 * and decides which reels still change. Both return to 0 once a spin is scored.
		 */
		private int counter = 0;
		private int dialCounter = 0;
		private int dialOne = 0;
		private int dialTwo = 0;
		private int dialThree = 0;
		private int betAmount = 10;
		/**
		 * Floor for the shown best score; onCreate replaces a stored value at or below 500 with
		 * 500.
		 */
		private int highestScore = 500;
		private int pointWonInThisGame = 0;
		private int totalScore = 200;
			
		ImageButton bannerButton;
		ImageButton betmaxButton;
		ImageButton resetButton;
		ImageButton betMinButton;
		ImageButton betFiveButton;
		ImageButton spinButton;
		TextView currentScore;
		TextView highScore;
		TextView coinsPlayed;
		TextView pointsWon;
		ImageView dialOneImageView;
		ImageView dialTwoImageView;
		ImageView dialThreeImageView;
		ImageView jackpotBanner;

		/**
		 * SoundCheck uses the same file name, so both activities share the "musicStatus" key.
		 */
		public static final String MYPREFS = "mySharedPreferences";
		public int soundCheck;
		/**
		 * mp1 holds the wheel sound. It is created in onCreate, then released and set to null in
		 * onDestroy.
		 */
		MediaPlayer mp1,mp2;
		/**
		 * Item ids for the options menu, matched again in onOptionsItemSelected.
		 */
		private static final int RESET_GAME = 0;
		private static final int SOUND_PREF_ID = 1;
		private static final int FREE_GAMES_ID = 2;

	
	    public void onCreate(Bundle savedInstanceState) 
	    {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.game);
	        bannerButton = (ImageButton)findViewById(R.id.bannerimagebutton);
	        bannerButton.setOnClickListener(this);
	        betmaxButton = (ImageButton)findViewById(R.id.betMaxButton);
	        betmaxButton.setOnClickListener(this);
	        resetButton = (ImageButton)findViewById(R.id.resetButton);
	        resetButton.setOnClickListener(this);
	        betMinButton = (ImageButton)findViewById(R.id.betMinButton);
	        betMinButton.setOnClickListener(this);
	        betFiveButton = (ImageButton)findViewById(R.id.betFiveButton);
	        betFiveButton.setOnClickListener(this);
	        spinButton = (ImageButton)findViewById(R.id.spinButton);
	        spinButton.setOnClickListener(this);
	        currentScore = (TextView)findViewById(R.id.scoreTextView);
	        highScore = (TextView)findViewById(R.id.highScoreView);
	        coinsPlayed = (TextView)findViewById(R.id.coinsPlayedView);
	        pointsWon = (TextView)findViewById(R.id.pointsWonView);
	        dialOneImageView = (ImageView)findViewById(R.id.dialOneView);
	        dialTwoImageView = (ImageView)findViewById(R.id.dialTwoView);
	        dialThreeImageView = (ImageView)findViewById(R.id.dialThreeView);
	        jackpotBanner = (ImageView)findViewById(R.id.jackdisp);
	        
	        SharedPreferences mySharedPreferences = getSharedPreferences(MYPREFS,
			          Activity.MODE_PRIVATE);
	        // The best score is stored as a long and cast back to int. A missing key reads as 0
	        // and so shows as 500.
	        long highScorer = mySharedPreferences.getLong("highScorer", 0);
	        highestScore = (int) highScorer;
	        if (highestScore <= 500)
	        {
	        highestScore = 500;
	        }
	        highScore.setText(String.valueOf(highestScore)+"$");
	        currentScore.setText(String.valueOf(totalScore)+"$");
	        pointsWon.setText(String.valueOf(pointWonInThisGame)+"$");
	        coinsPlayed.setText(String.valueOf(betAmount)+"$");
	        dialOneImageView.setImageResource(R.drawable.solt00);
	        dialTwoImageView.setImageResource(R.drawable.solt01);
	        dialThreeImageView.setImageResource(R.drawable.solt02);
	        // create returns a prepared player, so the first start needs no prepare; stopMusic
	        // prepares it again after each stop.
	        mp1 = MediaPlayer.create(this,  R.raw.soundforwheel);
	   }
	  
	  public void onClick(View v) 
		  {
		    switch (v.getId()) {
		      case R.id.bannerimagebutton:
		      Intent madgascarIntent = new Intent(this, Madgascar.class);
		      startActivity(madgascarIntent);
		      break;

		      case R.id.betMaxButton:
		      coinsPlayedMethod(3);
		      break;
		      
		      case R.id.resetButton:
			  resetScore();
		      break;
		      
		      case R.id.betMinButton:
		      coinsPlayedMethod(1);
		      break;
		      
		      case R.id.betFiveButton:
		      coinsPlayedMethod(5);
			  break;
		      
		      case R.id.spinButton:
		      // The buttons stay disabled until displayScore, or a refusal in lessMoney,
		      // re-enables them. This keeps a second click from restarting the shared counters
		      // mid-spin.
		      makeButtonsNonClickable(); //disables buttons
		      pointsWon.setText("0$");
		      jackpotBanner.setImageResource(R.drawable.jackpotnormal);
			  // A balance of 50 or more covers every bet, since the largest bet is 50, so only
			  // lower balances go through the credit check.
			  if (totalScore < 50)
				  { lessMoney(totalScore, betAmount);
				  }
			  else
			  {		  
				  if (soundStatus()) 
				    {
					// The catch covers mp1 being null, which happens when MediaPlayer.create
					// failed or after onDestroy.
					try
					{
					mp1.start();
					}
					catch(NullPointerException e)
					{
					Log.v("MP error", e.toString());
					}
				    }
		     spinTheGame();
	          }
			  break;
		      }
		  }
	  
	  private void makeButtonsNonClickable()
	  {
		  bannerButton.setClickable(false);
		  betmaxButton.setClickable(false);
		  betMinButton.setClickable(false);
		  betFiveButton.setClickable(false);
		  resetButton.setClickable(false);
		  spinButton.setClickable(false);
	  }
	  
	  private void makeButtonClickable()
	  {
		  bannerButton.setClickable(true);
		  betmaxButton.setClickable(true);
		  betMinButton.setClickable(true);
		  betFiveButton.setClickable(true);
		  resetButton.setClickable(true);
		  spinButton.setClickable(true);
	  }
	  
	  /**
	   * With a balance of 30, a bet of 50 shows lessercredit and a bet of 10 spins. Both refusals
	   * re-enable the buttons here, since displayScore is never reached.
	   */
	  private void lessMoney (int balance,int bet)
	  {
		  if (balance < 10)
		  {
			  makeButtonClickable();
			  jackpotBanner.setImageResource(R.drawable.nocredit);
		  }
		  else if (bet > balance)
		    {
			  jackpotBanner.setImageResource(R.drawable.lessercredit);
			  makeButtonClickable();
		    }
			else 
		    { 
			if (soundStatus()) 
		    {
			try
			{
		    mp1.start();
			}
			catch(NullPointerException e)
			{
			Log.v("MP error", e.toString());
			}
		    }
		     spinTheGame();
		    }
	  }
	  
	  private void spinTheGame()
	   {
		   // The spin click calls this first with dialCounter at 0. After that, run calls it after
		   // incrementing dialCounter, so each tick redraws the reels twice and keeps the values
		   // drawn here.
		   if (dialCounter <= 80)
	       {
			dialOne = randomGenerator.nextInt(18); 
		    dialTwo = randomGenerator.nextInt(18);
			dialThree = randomGenerator.nextInt(18);
			dialOneImageView.setImageResource(slotItemArray[dialOne]);
			dialTwoImageView.setImageResource(slotItemArray[dialTwo]);
			dialThreeImageView.setImageResource(slotItemArray[dialThree]);
	       }
		   else if (dialCounter > 80 && dialCounter <= 160)
		   {	
		   dialTwo = randomGenerator.nextInt(18);
		   dialThree = randomGenerator.nextInt(18);
		   dialTwoImageView.setImageResource(slotItemArray[dialTwo]);
		   dialThreeImageView.setImageResource(slotItemArray[dialThree]);
		   }
		  else if (dialCounter > 160 && dialCounter <= 240)
		  {	
		   dialThree = randomGenerator.nextInt(18);
		   dialThreeImageView.setImageResource(slotItemArray[dialThree]);
		  }
		   // The direct call leaves counter at 1, and each run adds one to both counters. The spin
		   // therefore ends after 240 runs with dialCounter at 240. Reel one last changes at 80,
		   // reel two at 160 and reel three at 240, which takes at least about 2.4 s of 10 ms
		   // delays.
		   counter++;
		   if (counter < 241)
		   mHandler.postDelayed(this, 10);
		   else
		   {
		   // The last drawn values are the faces on screen, so the score matches the picture.
		   calculateScore(dialOne,dialTwo,dialThree);
		   counter = 0;
		   dialCounter=0;
		   }
	   }

	  /**
	   * Posted through mHandler, which was created on the main thread, so it runs there and can
	   * touch the views directly.
	   */
	  public void run() 
	  {
		  dialCounter++;
		  if (dialCounter <= 80)
	       {
			dialOne = randomGenerator.nextInt(18); 
		    dialTwo = randomGenerator.nextInt(18);
			dialThree = randomGenerator.nextInt(18);
			dialOneImageView.setImageResource(slotItemArray[dialOne]);
			dialTwoImageView.setImageResource(slotItemArray[dialTwo]);
			dialThreeImageView.setImageResource(slotItemArray[dialThree]);
	       }
		   else if (dialCounter > 80 &&  dialCounter <= 160)
		   {	
		   dialTwo = randomGenerator.nextInt(18);
		   dialThree = randomGenerator.nextInt(18);
		   dialTwoImageView.setImageResource(slotItemArray[dialTwo]);
		   dialThreeImageView.setImageResource(slotItemArray[dialThree]);
		   }
		  else if (dialCounter > 160 && dialCounter <= 240)
		  {	
		   dialThree = randomGenerator.nextInt(18);
		   dialThreeImageView.setImageResource(slotItemArray[dialThree]);
		  }
		   spinTheGame();  
	  }
	  
	  private void calculateScore(int x, int y, int z)
	  {
		  // Three of a kind. With a bet of 10, index 0 pays 400, index 1 pays 200, 2, 3 or 5 pay
		  // 150, 4 loses 150, and other faces pay 100.
		  if((x == y && y == z) && x == z)
	       { 
	        if (x ==0 && y ==0 && z==0)
	         { 
	          pointWonInThisGame = betAmount * 40;
	          jackpotBanner.setImageResource(R.drawable.superjackpot);
	      	 }
	        else if (x ==1 && y ==1 && z==1)
	         { 
	          pointWonInThisGame = betAmount * 20;
	          jackpotBanner.setImageResource(R.drawable.jackpot);
	         }
	        else if (x ==2 && y ==2 && z==2)
	         { 
	          pointWonInThisGame = betAmount * 15;
	         }
	        else if (x ==3 && y ==3 && z==3)
	         { 
	          pointWonInThisGame = betAmount * 15;
	         }
	        else if (x ==5 && y ==5 && z==5)
	         { 
	          pointWonInThisGame = betAmount * 15;
	         }
	        else if (x ==4 && y ==4 && y==4)
	         { 
	          pointWonInThisGame = betAmount * -15;
	          jackpotBanner.setImageResource(R.drawable.superbusted);
	         }
	        else
	         { 
	          pointWonInThisGame = betAmount * 10;
	         }
	       }
	       else if ((x != y && y != z) && x != z)
	         { 
	            // All three faces differ. The spin loses the bet when no face is 0, 1, 2, 3 or 5,
	            // whether or not a 4 is showing, and otherwise wins the bet. With a bet of 30,
	            // faces 6, 9, 12 lose 30 and faces 6, 9, 2 win 30.
	            if ((x != 0 && x !=1 && x !=5 && x != 2 && x != 3) && (y != 0 && y !=1 && y !=5 && y != 2 && y != 3) && (z != 0 && z !=1 && z !=5 && z != 2 && z != 3))
	            {
	              if (x !=4 && y !=4 && z!=4)
	              {
	          jackpotBanner.setImageResource(R.drawable.busted);
		  pointWonInThisGame = betAmount * -1; // same as minimum bet
	              }
	              else
	              {
			  pointWonInThisGame = betAmount * -1;
        	      jackpotBanner.setImageResource(R.drawable.busted);
	              }
		        }
	            else 
	           {
	          pointWonInThisGame = betAmount * 1;
	           }
	         }
	         else 
	          { 
	            // Exactly two faces match. A pair of 0, 1, 2, 3 or 5 pays five times the bet, a
	            // pair of 4 loses five times it, and any other pair pays twice. With a bet of 30,
	            // faces 4, 4, 9 give -150 and faces 7, 7, 12 give 60.
	            if ((x == 0 && y ==0) || (y == 0 && z ==0) || (z ==0 && x ==0))  
	                  pointWonInThisGame = betAmount * 5;
	            else if ((x == 1 && y ==1) || (y == 1 && z ==1) || (z ==1 && x ==1))  
	                  pointWonInThisGame = betAmount * 5;
	            else if ((x == 2 && y ==2) || (y == 2 && z ==2) || (z ==2 && x ==2))  
	                  pointWonInThisGame = betAmount * 5;
	            else if ((x == 3 && y ==3) || (y == 3 && z ==3) || (z ==3 && x ==3))  
	                  pointWonInThisGame = betAmount * 5;
	            else if ((x == 5 && y ==5) || (y == 5 && z ==5) || (z ==5 && x ==5))  
	                  pointWonInThisGame = betAmount * 5;
	           
	           else if ((x == 4 && y ==4) || (y == 4 && z ==4) || (z ==4 && x ==4))
	            { 
	        	  pointWonInThisGame = betAmount * -5;
	        	  jackpotBanner.setImageResource(R.drawable.busted);
	           }
	           else
	           {
	         pointWonInThisGame = betAmount * 2;
	   	     }
	          }
	          displayScore(pointWonInThisGame);
	  }
	  
	  private void displayScore(int point)
	  {
		  // Losses arrive as negative points, so the balance can fall below zero before the clamp.
		  // For example, a balance of 40 with a 10 bet and a pair of 4 gives -10, which is then
		  // set to 0.
		  totalScore = totalScore+point;
		
		// A loss shows 0$ won rather than a negative amount.
		if (point > 0)
	       {
	       pointsWon.setText(String.valueOf(point)+"$");
	       }
	      else
	       {
	       pointsWon.setText("0$");
	       }
	       if (totalScore <= 0)
	       {
	        totalScore = 0;
	        currentScore.setText("0$");
	       }
	      currentScore.setText(String.valueOf(totalScore)+"$");
	        // Only the in-memory best rises here; onPause and onStop write it to preferences.
	        if (totalScore > highestScore)
	        {
	        		highestScore = totalScore;
	        		highScore.setText(String.valueOf(highestScore)+"$");
	        }
		  makeButtonClickable(); // encables buttons
		  // Stopping depends on the same preference that started the sound, so the wheel sound
		  // lasts only for the spin.
		  if (soundStatus()) 
		  {
			stopMusic(); 
		  }
	  }
	  
	  private void stopMusic()
	  {
	   try
	    {
  	    mp1.stop();
  	    }
  	  catch(NullPointerException e)
  	    {
  	    Log.v("MP error", e.toString());
  	    }
  	  try
	    {
  	    // A stopped MediaPlayer must be prepared again before the next start call in onClick or
  	    // lessMoney.
  	    mp1.prepare();
  	    } 
		 catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
		 catch(NullPointerException e)
		    {
		    Log.v("MP error", e.toString());
		    }
	  }
	  private void coinsPlayedMethod (int number)
	  {
		  // Any other value leaves the bet unchanged; the buttons pass only 1, 3 or 5.
		  if (number == 1)
	        {
			betAmount = 10;
		    }
		if (number == 3)
	        {
			betAmount = 30;
	        }
		if (number == 5)
        {
		betAmount = 50;
	    }
	    coinsPlayed.setText(String.valueOf(betAmount)+"$");
	  }

	  /**
	   * Restores the starting balance of 200 and bet of 10 but keeps highestScore, so the best
	   * score survives a reset.
	   */
	  private void resetScore ()
	  {
		  jackpotBanner.setImageResource(R.drawable.jackpotnormal);
		  currentScore.setText("200$");
          coinsPlayed.setText("10$");
          betAmount = 10;
          totalScore = 200;
          pointsWon.setText("0$");
	  }

	  /**
	   * Saves the best score again when the activity leaves view; commit writes synchronously
	   * before returning.
	   */
	  protected void onStop(){
		   super.onStop();
		   SharedPreferences mySharedPreferences = getSharedPreferences(MYPREFS,
			          Activity.MODE_PRIVATE);
		   SharedPreferences.Editor editor = mySharedPreferences.edit();
		   editor.putLong("highScorer", highestScore);
		   editor.putInt("check", 1);
		   editor.commit();
		  }
		 
	    /**
	     * Saving on pause keeps the best score even if the process ends before onStop runs.
	     */
	    protected void onPause() {
	    	super.onPause();  // should be before other code
	  	SharedPreferences mySharedPreferences = getSharedPreferences(MYPREFS,
	          Activity.MODE_PRIVATE);
	  	SharedPreferences.Editor editor = mySharedPreferences.edit();
	  	editor.putLong("highScorer", highestScore);
	  	editor.commit();
	      }

	    protected void onDestroy() {
	    	super.onDestroy();
	    	try
	    	{
	    	// After release the player can't be used again; the field is then set to null, so
	    	// later sound calls reach the logged NullPointerException.
	    	mp1.release();
	    	}
	    	catch(NullPointerException e)
	    	{
	    	Log.v("MP error", e.toString());
	    	}
	    	mp1 = null;
	      }
	    
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	      // Create and add the main options menu items.
	      menu.add(0,RESET_GAME,0,"Reset Game").setIcon(R.drawable.flash);
	      menu.add(0,SOUND_PREF_ID,0,"Sounds").setIcon(R.drawable.music);
	      menu.add(0,FREE_GAMES_ID,0,"Free Games").setIcon(R.drawable.freegameicon);
	      return true;
	    }
	    
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	      // Each case returns true to mark the item handled; unknown ids fall through to false.
	      switch (item.getItemId()) {
	        case (RESET_GAME): {
	        	resetScore();
	          return true;
	        }
	        case (SOUND_PREF_ID): {
	          Intent soundIntent = new Intent(this, SoundCheck.class);
		      startActivity(soundIntent);
	          return true;
	        }
	        case (FREE_GAMES_ID): {
	          Intent freeIntent = new Intent(this, FreeGames.class);
		      startActivity(freeIntent);
	          return true;
	        }
	      }  
	      return false;
	    }
	    
	    /**
	     * Only stores and logs the value; the no-argument soundStatus overwrites soundCheck on its
	     * next read.
	     */
	    protected void soundStatus(int x) 
		  {
		  soundCheck = x;
		  String logVarible = String.valueOf(soundCheck);
		  Log.i("the varible", logVarible);
		  }
	    
	    /**
	     * Reads the preference on every call, so a change made in SoundCheck applies to the next
	     * spin. A missing key counts as sound on.
	     */
	    public boolean soundStatus() {
		  	SharedPreferences mySharedPreferences = getSharedPreferences(MYPREFS,
		  	          Activity.MODE_PRIVATE);
		  	soundCheck = mySharedPreferences.getInt("musicStatus", 1);
		  	if (soundCheck == 1)
		  	{
		  		return true;
		  	}
		  	else
		  	{
		  		return false;
		  	}
		}
	    
	}
