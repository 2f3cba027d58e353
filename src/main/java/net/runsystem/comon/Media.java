package net.runsystem.comon;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

/**
 * Plays the game's sound effects, the assets sound/<effect>.ogg.
 */
public class Media {
	private Context context;
	public Media(Context context)
	{
		this.context=context;
	}

	/**
	 * Each call plays on its own MediaPlayer, released when the sound ends. A missing or
	 * unplayable file plays nothing.
	 */
	public void playEffect(int effect)
	{
		MediaPlayer player=new MediaPlayer();
		try
		{
			AssetFileDescriptor afd=context.getAssets().openFd("sound/"+effect+".ogg");
			player.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
			afd.close();
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			player.prepare();
			player.start();
		}
		catch (Exception e)
		{
			player.release();
		}
	}
}
