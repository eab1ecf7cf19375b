/*
 * Shows one shuffled set of jokes, picked by the "set" string extra of the launching Intent, as
 * pages of a ViewFlipper with one joke per page and image pages inserted after certain jokes.
 * onCreate wires six buttons to onClick, loads two banner ads and starts an animated image, then
 * loads the matching string array and hands it to setjokes. setjokes shuffles the array in place
 * and appends the pages. onClick steps through the pages with a slide animation, shows a toast at
 * either end instead of wrapping, and returns to SelectionActivity.
 */
package com.selneto.telugujokesi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class ReadingActivity extends Activity implements View.OnClickListener {
	/**
	 * Holds every page: setjokes fills it, and onClick reads and moves its displayed index.
	 */
	ViewFlipper vf;
	/**
	 * The buttons work in top and bottom pairs that onClick handles alike: tp and bp step back, tn
	 * and bn step forward, tb and bb go back to selection.
	 */
	Button tp,tn,bn,bp,bb,tb;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reading);

		vf=(ViewFlipper)findViewById(R.id.jokes);
		// With this off, the flipper sizes itself to the shown page rather than to its largest
		// joke or image page.
		vf.setMeasureAllChildren(false);
		tp=(Button)findViewById(R.id.tp);
		tp.setOnClickListener(this);
		tn=(Button)findViewById(R.id.tn);
		tn.setOnClickListener(this);
		bp=(Button)findViewById(R.id.bp);
		bp.setOnClickListener(this);
		bn=(Button)findViewById(R.id.bn);
		bn.setOnClickListener(this);
		bb=(Button)findViewById(R.id.bb);
		bb.setOnClickListener(this);
		tb=(Button)findViewById(R.id.tb);
		tb.setOnClickListener(this);

		AdView adView1 = (AdView) findViewById(R.id.adViewT);
		AdRequest adRequest1 = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID")
				.build();
		adView1.loadAd(adRequest1);

		AdView adView2 = (AdView) findViewById(R.id.adViewB);
		AdRequest adRequest2 = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID")
				.build();
		adView2.loadAd(adRequest2);

		Bundle extras=getIntent().getExtras();
		String setName=extras.getString("set");
		String[] jokes;
		//animated ad image

		ImageView ad=(ImageView)findViewById(R.id.ad);
		ad.setBackgroundResource(R.anim.anim_ad);
		// The cast holds only because the background set just above is an animation resource;
		// start then cycles its frames.
		AnimationDrawable anim=(AnimationDrawable)ad.getBackground();
		anim.start();


		// A set name matching no case leaves the flipper with no pages.
		switch (setName)
		{
			case "set1":
				jokes = getResources().getStringArray(R.array.jokes1);
				setjokes(jokes);
				break;
			case "set2":
				jokes = getResources().getStringArray(R.array.jokes2);
				setjokes(jokes);
				break;
			case "set3":
				jokes = getResources().getStringArray(R.array.jokes3);
				setjokes(jokes);
				break;
			case "set4":
				jokes = getResources().getStringArray(R.array.jokes4);
				setjokes(jokes);
				break;
			case "set5":
				jokes = getResources().getStringArray(R.array.jokes5);
				setjokes(jokes);
				break;
			case "set6":
				jokes = getResources().getStringArray(R.array.jokes6);
				setjokes(jokes);
				break;
			case "set7":
				jokes = getResources().getStringArray(R.array.jokes7);
				setjokes(jokes);
				break;
			case "set8":
				jokes = getResources().getStringArray(R.array.jokes8);
				setjokes(jokes);
				break;
			case "set9":
				jokes = getResources().getStringArray(R.array.jokes9);
				setjokes(jokes);
				break;
			case "set10":
				jokes = getResources().getStringArray(R.array.jokes10);
				setjokes(jokes);
				break;

			case "set11":
				jokes = getResources().getStringArray(R.array.jokes11);
				setjokes(jokes);
				break;

			case "set12":
				jokes = getResources().getStringArray(R.array.jokes12);
				setjokes(jokes);
				break;

			case "set13":
				jokes = getResources().getStringArray(R.array.jokes13);
				setjokes(jokes);
				break;

			case "set14":
				jokes = getResources().getStringArray(R.array.jokes14);
				setjokes(jokes);
				break;

			case "set15":
				jokes = getResources().getStringArray(R.array.jokes15);
				setjokes(jokes);
				break;

		}





	}

	private void setjokes(String[] jokes)
	{


		// Because the shuffle is in place, the order changes on each visit, while the image pages
		// stay at fixed indices and so follow whatever jokes land there.
		shuffleArray(jokes);
		for (int i=0;i<jokes.length;i++)
		{
			TextView joke=new TextView(this);
			joke.setTextColor(Color.parseColor("#FFF000"));
			joke.setTextSize(24);
			joke.setPadding(0, 10, 0,10);
			joke.setGravity(Gravity.CENTER_HORIZONTAL);
			joke.setLineSpacing(5,1);
			joke.setText(jokes[i]);
			// A set shorter than 7 jokes gets no image pages. With 10 jokes the flipper holds 11
			// pages, and the image sits at page index 7.
			vf.addView(joke);
			//ad image after the 7th, 13th and 19th joke
			if(i==6) {
				ImageView ad = new ImageView(this);
				ad.setBackgroundResource(R.drawable.add1);
				vf.addView(ad);
			}
			else if(i==12) {
				ImageView ad = new ImageView(this);
				ad.setBackgroundResource(R.drawable.add2900);
				vf.addView(ad);
			}
			else if(i==18) {
				ImageView ad = new ImageView(this);
				ad.setBackgroundResource(R.drawable.addindus);
				vf.addView(ad);
			}

		}
	}

	/**
	 * Fisher-Yates shuffle: it walks from the last index down to 1 and swaps each slot with a
	 * random index from 0 to i inclusive. For length 3, i=2 draws from 0..2 and then i=1 draws
	 * from 0..1. Arrays of length 0 or 1 are left unchanged.
	 */
	static void shuffleArray(String[] ar)
	{
		Random rnd = new Random();
		for (int i = ar.length - 1; i > 0; i--)
		{
			int index = rnd.nextInt(i + 1);
			// Simple swap
			String a = ar[index];
			ar[index] = ar[i];
			ar[i] = a;
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.tp:
			case R.id.bp:
				// At the first page a toast is shown instead of calling showPrevious, which would
				// wrap around to the last page.
				if(vf.getDisplayedChild()==0) {
				Toast.makeText(this, "No item found", Toast.LENGTH_SHORT).show();
					}
			else {
				// The in-animation is set before every move so the slide direction matches the
				// button pressed.
				vf.setInAnimation(this, R.anim.anim_right);
				vf.showPrevious();
			}
			break;
			case R.id.tn:
			case R.id.bn:
				if(vf.getDisplayedChild()==vf.getChildCount()-1) {
					Toast.makeText(this, "No item found", Toast.LENGTH_SHORT).show();
				}
				else {
					vf.setInAnimation(this, R.anim.anim_left);
					vf.showNext();
				}
				break;
			case R.id.tb:
			case R.id.bb:
				Intent i=new Intent(this,SelectionActivity.class);
				// If SelectionActivity is already in the task, this flag finishes the activities
				// above it, this one included, instead of stacking a new copy.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				break;
		}
		
	}
	
}
