/*
 * Sets Global.languagePath from the device language (ja, vi, otherwise the default),
 * Global.halfWidth to half the screen width in pixels, and Global.media, once when the application
 * process starts.
 */
package net.melvilin.ninja.gabi;

import android.app.Application;

import net.runsystem.comon.Global;
import net.runsystem.comon.Media;

/**
 * Fills Global before the first screen opens, as the game does.
 */
public class GameApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		String language=getResources().getConfiguration().locale.getLanguage();
		if(language.equals("ja"))
		{
			Global.languagePath="jmenu";
		}
		else if(language.equals("vi"))
		{
			Global.languagePath="vmenu";
		}
		else
		{
			Global.languagePath="menu";
		}
		Global.halfWidth=getResources().getDisplayMetrics().widthPixels/2;
		Global.media=new Media(this);
	}
}
