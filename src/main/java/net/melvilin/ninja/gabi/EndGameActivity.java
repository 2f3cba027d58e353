/*
 * Shows the end-of-game screen: a layout chosen by Global.languagePath, an optional banner, and
 * four image buttons for rating, more games and two share targets. onCreate stores
 * screen-to-design ratios in Global, then adds each button to rootViewGroup with margins scaled by
 * those ratios. Rating and no-app messages go through the managed showDialog/onCreateDialog pair,
 * which picks dialog strings by the same languagePath values. Back returns RESULT_OK and finishes,
 * and onDestroy frees the banner.
 */
package net.melvilin.ninja.gabi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.List;

import net.runsystem.comon.Global;

public class EndGameActivity extends Activity 
{
	/**
	 * Ids passed to showDialog and matched in onCreateDialog; the two values must stay distinct.
	 */
	static final int RATING_DIALOG=2;
	static final int NO_APP_FOUND=1;
	private AdView adView;
	/**
	 * Set only by the rating button; onCreateDialog builds the rating dialog only while this is
	 * true.
	 */
	boolean isShowRatingDialog=false;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// "jmenu" and "vmenu" pick their own layouts and any other value uses the default; a null
		// languagePath throws here.
		if(Global.languagePath.equals("jmenu"))
		{
			setContentView(R.layout.jmoregame);
		}
		else{
			if(Global.languagePath.equals("vmenu"))
			{
				setContentView(R.layout.vmoregame);
			}
			else{
				setContentView(R.layout.moregame);
			}

		}
		// Every layout variant must contain rootViewGroup as a RelativeLayout, or this line or the
		// later addView fails.
		RelativeLayout rootView=findViewById(R.id.rootViewGroup);

		// Window size in pixels from the default display, turned into ratios written to Global, so
		// later readers of Global see this screen's values.
		int width=this.getWindowManager().getDefaultDisplay().getWidth();
		int height=this.getWindowManager().getDefaultDisplay().getHeight();
		// Example: if the width is 1280 and standardWidth is 640, ratioX is 2, so the rating
		// button's left margin of 200 becomes 400.
		Global.ratioX=width/Global.standardWidth;
		Global.ratioY=height/Global.standardHeight;	


		// With Global.isPurchase set, no banner is made and adView stays null, which onDestroy
		// checks.
		if(!Global.isPurchase)
		{	
			adView=new AdView(this,AdSize.BANNER,"YOUR_PUBLISHER_ID");
			AdRequest adRequest =new AdRequest();
			adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
			adView.loadAd(adRequest);
			adView.requestFocus();
			rootView.addView(adView);
			// Left padding is Global.halfWidth minus 240, and top padding is 355 design units
			// scaled by ratioY, so the banner moves with screen size.
			adView.setPadding(Global.halfWidth-240, (int)(355*Global.ratioY), 0, 0);		
			// Raises the banner over the children already in the layout; the buttons added after
			// this still draw above it.
			adView.bringToFront();
		}


		// Every button uses WRAP_CONTENT params with margins in design units times the ratios; all
		// four share top 230 and step 110 units right, from 200 to 530.
		RelativeLayout.LayoutParams ratebtn =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); 
		ImageButton ratingButton=new ImageButton(this);

		ratebtn.leftMargin=(int)(200*Global.ratioX);
		ratebtn.topMargin=(int)(230*Global.ratioY);
		ratingButton.setLayoutParams(ratebtn);
		ratingButton.setImageResource(R.drawable.rating);
		ratingButton.setBackgroundColor(Color.TRANSPARENT);
		ratingButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Global.media.playEffect(136);
				// The flag must be set before showDialog, because onCreateDialog reads it when
				// first building this dialog; managed dialogs are then reused, so it is built once
				// per activity instance.
				isShowRatingDialog=true;
				showDialog(RATING_DIALOG);
			}
		});

		rootView.addView(ratingButton);
		RelativeLayout.LayoutParams morebtn =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); 
		ImageButton moreButton=new ImageButton(this);

		morebtn.leftMargin=(int)(310*Global.ratioX);
		morebtn.topMargin=(int)(230*Global.ratioY);
		moreButton.setLayoutParams(morebtn);
		moreButton.setImageResource(R.drawable.moregame);
		moreButton.setBackgroundColor(Color.TRANSPARENT);
		moreButton.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				Global.media.playEffect(136);
				// Any app that handles ACTION_VIEW on a web link may open this store page;
				// startActivity throws if none does.
				Intent moreGamesIntent=new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
				startActivity(moreGamesIntent);
			}
		});
		rootView.addView(moreButton);

		RelativeLayout.LayoutParams fbbtn =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); 
		final ImageButton facebookShare=new ImageButton(this);
		fbbtn.leftMargin=(int)(420*Global.ratioX);
		fbbtn.topMargin=(int)(230*Global.ratioY);
		facebookShare.setLayoutParams(fbbtn);		
		facebookShare.setBackgroundColor(Color.TRANSPARENT);
		facebookShare.setImageResource(R.drawable.facebook);
		facebookShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Global.media.playEffect(136);
				Intent shareIntent=new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=net.melvilin.ninja.gabi");
				PackageManager manager=v.getContext().getPackageManager();
				// Lists every activity that accepts plain-text ACTION_SEND, then targets the first
				// whose class name contains the searched substring.
				List<ResolveInfo> list=manager.queryIntentActivities(shareIntent, 0);
				boolean isAppAlready = false;
				for(ResolveInfo app:list)
				{
					if(app.activityInfo.name.contains("facebook"))
					{
						ActivityInfo activity=app.activityInfo;
						ComponentName name=new ComponentName(activity.applicationInfo.packageName,activity.name);
						shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
						shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						// The explicit component sends the intent straight to the matched activity
						// with no chooser.
						shareIntent.setComponent(name);
						v.getContext().startActivity(shareIntent);
						isAppAlready = true;
						break;
					}
				}
				// When no installed activity matched, the info dialog is shown instead of sharing.
				if (!isAppAlready) {

					showDialog(NO_APP_FOUND);
				}
			}
		});
		rootView.addView(facebookShare);

		RelativeLayout.LayoutParams twitterbtn =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); 
		final ImageButton twitterShare=new ImageButton(this);
		twitterbtn.leftMargin=(int)(530*Global.ratioX);
		twitterbtn.topMargin=(int)(230*Global.ratioY);
		twitterShare.setLayoutParams(twitterbtn);
		twitterShare.setImageResource(R.drawable.twitter);
		twitterShare.setBackgroundColor(Color.TRANSPARENT);
		twitterShare.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Global.media.playEffect(136);
				boolean isAppAlready = false;
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=net.melvilin.ninja.gabi");
				PackageManager packageManager = v.getContext().getPackageManager();
				List<ResolveInfo> list = packageManager.queryIntentActivities(
						shareIntent, 0);
				for (ResolveInfo app : list) {
					// Unlike the previous button, this match is on one exact class name, so any
					// other poster activity name falls through to the no-app dialog.
					if ("com.twitter.android.PostActivity".equals(app.activityInfo.name)) {

						ActivityInfo activity = app.activityInfo;
						ComponentName name = new ComponentName(
								activity.applicationInfo.packageName,
								activity.name);
						shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
						shareIntent
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						shareIntent.setComponent(name);
						v.getContext().startActivity(shareIntent);
						isAppAlready = true;
						break;
					}
				}
				if (!isAppAlready) {

					showDialog(NO_APP_FOUND);
				}
			}
		});
		rootView.addView(twitterShare);

	}

	@Override
	protected void onDestroy()
	{
		if(adView!=null)
			adView.destroy();
		super.onDestroy();
	}

	/**
	 * Back records RESULT_OK for the caller and finishes; super.onKeyDown is not called, so other
	 * keys get no default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			setResult(RESULT_OK,new Intent());
			finish();
		}
		return false;
	}

	@Override
	protected Dialog onCreateDialog(int id) 
	{
		Dialog dialog=null;
		// NO_APP_FOUND yields an info dialog with one OK button; RATING_DIALOG yields the rating
		// dialog only if the button set the flag, else null.
		switch (id) {
		case NO_APP_FOUND:
			dialog=createInfoDialog(R.string.no_app_title,R.string.no_app_content);
			break;
		case RATING_DIALOG:
			if (isShowRatingDialog) {
				dialog=createDialog();
			}
			else {
				dialog=null;
			}
		default:
			break;
		}
		return dialog;
	}
	private Dialog createInfoDialog(int titleId,int contentId)
	{
		AlertDialog.Builder mbuilder=new AlertDialog.Builder(this);

		// Not cancelable, so only the OK button, which has no listener, closes it.
		AlertDialog.Builder builder=mbuilder.setTitle(titleId).setMessage(contentId).setCancelable(false).setPositiveButton(android.R.string.ok, null);
		return builder.create();
	}
	private Dialog createDialog()
	{
		AlertDialog.Builder mbuilder=new AlertDialog.Builder(this);
		// The same languagePath values as onCreate pick the _japan, _vn or unsuffixed string set;
		// every branch's Yes button opens the same store page.
		if(Global.languagePath.equals("jmenu"))
		{
			AlertDialog.Builder builder=mbuilder.setTitle(R.string.rating_title_japan).setMessage(R.string.rating_content_japan).setCancelable(false)
					.setNegativeButton(R.string.rating_no_japan, null).setPositiveButton(R.string.rating_yes_japan, new DialogInterface.OnClickListener(){

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							// The market: scheme hands the page to an app registered for that
							// scheme rather than a browser.
							Intent rateIntent=new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=net.melvilin.ninja.gabi"));
							startActivity(rateIntent);
						}


					});
			return builder.create();
		}
		else{
			if(Global.languagePath.equals("vmenu"))
			{
				AlertDialog.Builder builder=mbuilder.setTitle(R.string.rating_title_vn).setMessage(R.string.rating_content_vn).setCancelable(false)
						.setNegativeButton(R.string.rating_no_vn, null).setPositiveButton(R.string.rating_yes_vn, new DialogInterface.OnClickListener(){

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent rateIntent=new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=net.melvilin.ninja.gabi"));
								startActivity(rateIntent);
							}


						});
				return builder.create();
			}
			else{
				AlertDialog.Builder builder=mbuilder.setTitle(R.string.rating_title).setMessage(R.string.rating_content).setCancelable(false)
						.setNegativeButton(R.string.rating_no, null).setPositiveButton(R.string.rating_yes, new DialogInterface.OnClickListener(){

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent rateIntent=new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=net.melvilin.ninja.gabi"));
								startActivity(rateIntent);
							}


						});
				return builder.create();

			}

		}        
	}
}
