/*
 * Robolectric tests of the ad and exit-dialog helpers, each against a blank Activity. Banner tests
 * read the layout a helper appended last to the content view and check its RelativeLayout rules.
 * Interstitial tests advance loading by idling the main looper, since loadAd only posts its
 * completion there. GameDialogExit.exitMsg is static, so it is cleared after each test.
 */
package com.garmetra.lmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	final Activity game = Robolectric.buildActivity(Activity.class).setup().get();

	@After
	public void clearExitMessage() {
		GameDialogExit.exitMsg = null;
	}

	/** The banner of the layout that the helper added last over the content. */
	AdView banner() {
		// Reads the first child of the content view's last child, so when one test builds two
		// helpers the newer banner is the one checked.
		ViewGroup content = game.findViewById(android.R.id.content);
		return (AdView) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
	}

	void assertPlaced(int vertical, int horizontal) {
		// getRules holds TRUE at the index of each verb that was set, so the two index arguments
		// name the expected placement.
		int[] rules = ((RelativeLayout.LayoutParams) banner().getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[vertical]);
		assertEquals(RelativeLayout.TRUE, rules[horizontal]);
	}

	@Test
	public void bannerShowsAtTopCentreUntilDestroyed() {
		// With "1","0" the banner sits top and centre and holds the one view loadAd added until
		// destroyAdmob empties it.
		AdsClass ads = new AdsClass(game, "1", "0");
		assertPlaced(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_HORIZONTAL);
		assertEquals(1, banner().getChildCount());
		ads.destroyAdmob();
		assertEquals(0, banner().getChildCount());
	}

	@Test
	public void bannerAlignmentCodes() {
		// Traced from the assertions: first code 0 or 2 puts the banner at the bottom, 1 at the
		// top; second code 0 centres it, 1 aligns it left, 2 right.
		new AdsClass(game, "0", "1");
		assertPlaced(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_LEFT);
		new AdsClass(game, "1", "2");
		assertPlaced(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT);
	}

	@Test
	public void wallpaperBannerIsPlacedTheSameWay() {
		new com.lanbenex.wallpaper.AdsClass(game, "2", "0");
		assertPlaced(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL);
		assertEquals(1, banner().getChildCount());
	}

	@Test
	public void interstitialShowsOnlyOnceLoaded() {
		Full full = new Full(game, true);
		FullAdsClass fullAds = new FullAdsClass(game, false);
		// Both show calls do nothing yet because loadAd only posts its completion; idling the
		// looper runs that post and sets the loaded flag.
		full.showFull();
		fullAds.showFullAds();
		assertFalse(full.checkLoaded());
		assertFalse(fullAds.checkLoaded());
		assertNull(ShadowDialog.getLatestDialog());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(full.checkLoaded());
		full.showFull();
		Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown.isShowing());
		assertTrue(fullAds.checkLoaded());
		// A different latest dialog proves the second helper opened its own ad window.
		fullAds.showFullAds();
		assertTrue(ShadowDialog.getLatestDialog() != shown);
	}

	@Test
	public void exitDialogWithGameLink() {
		// The text before '#' becomes the dialog message and the text after it is the link
		// openGameLink starts.
		GameDialogExit.exitMsg = "Other Game#https://example.com/other";
		AlertDialog dialog = new GameDialogExit(game).show();
		assertEquals("Download game", shadowOf(dialog).getTitle());
		assertEquals("Other Game", shadowOf(dialog).getMessage());
		GameDialogExit.openGameLink(game);
		assertEquals("https://example.com/other", shadowOf(game).getNextStartedActivity().getDataString());
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exitDialogWithoutGameLinkQuitGameOnlyCloses() {
		AlertDialog dialog = new GameDialogExit(game).show();
		assertEquals("Quit game", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exitDialogYesShowsLoadedInterstitialBeforeQuitting() {
		AlertDialog dialog = new GameDialogExit(game).show();
		// Idling lets the interstitial load first, so Yes finds a loaded ad to show.
		shadowOf(Looper.getMainLooper()).idle();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad != dialog && ad.isShowing());
	}

	@Test
	public void runnableShowsExitDialog() {
		NewRunable runable = new NewRunable(game);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// On Robolectric's main thread runOnUiThread runs the runnable at once, so the dialog
		// exists when the next line reads it.
		game.runOnUiThread(runable);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Quit game", shadowOf(dialog).getTitle());
	}
}
