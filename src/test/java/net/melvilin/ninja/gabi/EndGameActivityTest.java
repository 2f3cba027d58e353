/*
 * Robolectric tests that launch EndGameActivity on a 1600x960 dp landscape mdpi screen, twice the
 * 800x480 design size, so both ratios come out as 2. Every MediaPlayer created during a test is
 * recorded, so a button click can be checked for the sound it plays. Share apps are registered in
 * the package manager before launch to steer which share target the screen finds. Global is static
 * state shared by all tests, so isPurchase is reset after each one.
 */
package net.melvilin.ninja.gabi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.runsystem.comon.Global;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1600dp-h960dp-land-mdpi")
public class EndGameActivityTest {
	static final String STORE_LINK = "https://play.google.com/store/apps/details?id=net.melvilin.ninja.gabi";
	final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

	@Before
	public void recordPlayers() {
		// Every data source reports an 80 ms length with no preparation delay, so a started sound
		// completes once the looper is advanced past 80 ms.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(80, 0));
		// Collects each player's shadow in creation order, so players.get(0) is the first sound of
		// the test.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	@After
	public void resetPurchase() {
		// Global outlives the test, so a purchase flag left true would hide the banner in later
		// tests.
		Global.isPurchase = false;
	}

	/** Starts the screen the way the launcher does: the manifest's launch intent. */
	Activity launch() {
		Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("net.melvilin.ninja.gabi");
		return Robolectric.buildActivity(EndGameActivity.class, start).setup().get();
	}

	RelativeLayout root(Activity activity) {
		return activity.findViewById(R.id.rootViewGroup);
	}

	/** The buttons follow the banner, if any: rating, more games, Facebook, Twitter. */
	ImageButton button(Activity activity, int index) {
		RelativeLayout root = root(activity);
		// Counting from the end works with or without a banner: with 5 children index 0 maps to
		// child 1, with 4 children to child 0.
		return (ImageButton) root.getChildAt(root.getChildCount() - 4 + index);
	}

	void assertClickPlayed() {
		// Exactly one player means the click played one effect and nothing else created a player.
		assertEquals(1, players.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
	}

	void installShareApp(String packageName, String className) {
		// Registers an activity that answers ACTION_SEND with text/plain, so the share-target
		// query the screen makes can find it.
		ComponentName component = new ComponentName(packageName, className);
		IntentFilter filter = IntentFilter.create(Intent.ACTION_SEND, "text/plain");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
	}

	void assertNoAppDialog(Activity activity) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.no_app_title), shadowOf(dialog).getTitle());
		// No started intent means the screen showed the dialog instead of launching a share.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void opensWithScaledButtonsAndBanner() {
		Activity activity = launch();
		assertEquals("menu", Global.languagePath);
		// 1600 dp at mdpi is 1600 px; 1600/800 and 960/480 both give 2.
		assertEquals(2f, Global.ratioX, 0f);
		assertEquals(2f, Global.ratioY, 0f);
		RelativeLayout root = root(activity);
		assertEquals(5, root.getChildCount());
		AdView banner = (AdView) root.getChildAt(0);
		assertEquals(1, banner.getChildCount());
		assertEquals(1600 / 2 - 240, banner.getPaddingLeft());
		assertEquals(710, banner.getPaddingTop());
		// In design units these are lefts 200, 310, 420 and 530 with top 230, each multiplied by
		// ratio 2.
		int[] lefts = {400, 620, 840, 1060};
		for (int i = 0; i < 4; i++) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button(activity, i).getLayoutParams();
			assertEquals(lefts[i], params.leftMargin);
			assertEquals(460, params.topMargin);
		}
	}

	@Test
	public void purchaseHidesBanner() {
		Global.isPurchase = true;
		RelativeLayout root = root(launch());
		assertEquals(4, root.getChildCount());
		assertTrue(root.getChildAt(0) instanceof ImageButton);
	}

	@Test
	public void ratingYesOpensMarketAndNoCloses() {
		Activity activity = launch();
		button(activity, 0).performClick();
		assertClickPlayed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate this game", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog dispatches button clicks through a posted message, so the looper must idle
		// before the started intent can be read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=net.melvilin.ninja.gabi", shadowOf(activity).getNextStartedActivity().getDataString());
		button(activity, 0).performClick();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// Null here means No started nothing, because getNextStartedActivity already removed the
		// earlier market intent.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	@Config(qualifiers = "ja")
	public void japaneseDeviceGetsJapaneseTexts() {
		Activity activity = launch();
		assertEquals("jmenu", Global.languagePath);
		button(activity, 0).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.rating_title_japan), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.rating_yes_japan), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
	}

	@Test
	@Config(qualifiers = "vi")
	public void vietnameseDeviceGetsVietnameseTexts() {
		Activity activity = launch();
		assertEquals("vmenu", Global.languagePath);
		button(activity, 0).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.rating_title_vn), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.rating_content_vn), shadowOf(dialog).getMessage());
	}

	@Test
	public void moreGamesOpensDeveloperPage() {
		Activity activity = launch();
		button(activity, 1).performClick();
		assertClickPlayed();
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", page.getDataString());
	}

	@Test
	public void facebookShareGoesToFacebookApp() {
		installShareApp("com.example.share", "com.example.share.ShareActivity");
		// Two apps match the share intent; the started intent must name the expected package's
		// component, not just the first match.
		installShareApp("com.facebook.katana", "com.facebook.composer.ShareActivity");
		Activity activity = launch();
		button(activity, 2).performClick();
		assertClickPlayed();
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.facebook.composer.ShareActivity", share.getComponent().getClassName());
		// Both share buttons must carry STORE_LINK as the shared text.
		assertEquals(STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void facebookShareWithoutAppShowsNoAppDialog() {
		installShareApp("com.example.share", "com.example.share.ShareActivity");
		Activity activity = launch();
		button(activity, 2).performClick();
		assertNoAppDialog(activity);
	}

	@Test
	public void twitterShareGoesToPostActivity() {
		installShareApp("com.twitter.android", "com.twitter.android.PostActivity");
		Activity activity = launch();
		button(activity, 3).performClick();
		assertClickPlayed();
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(new ComponentName("com.twitter.android", "com.twitter.android.PostActivity"), share.getComponent());
		assertEquals(STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void twitterShareNeedsExactActivity() {
		// A matching app whose activity class name differs is not accepted, so the fourth button's
		// lookup compares the exact class and not just the package.
		installShareApp("com.twitter.android", "com.twitter.android.PostActivityOld");
		Activity activity = launch();
		button(activity, 3).performClick();
		assertNoAppDialog(activity);
	}

	@Test
	public void backFinishesWithResultOk() {
		Activity activity = launch();
		// Back must finish the screen and hand RESULT_OK back to its caller.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void clickSoundPlaysEffectAndReleases() {
		launch();
		// The first effect starts and, once its 80 ms have passed, its completion listener
		// releases it; effect 7 reaches END at once, the state Media's catch block leaves when
		// opening or preparing the sound throws.
		Global.media.playEffect(136);
		assertClickPlayed();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
		Global.media.playEffect(7);
		assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
	}
}
