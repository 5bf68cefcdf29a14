/*
 * Tests the launch checks. A missing SD card and a card without room each show a box. Data unpacks
 * on the first launch and is skipped on later ones, until the unpacked platform id differs from
 * the packaged one.
 */
package com.milerix.FinaleOfThrone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Environment;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends GameTest {
	@Test
	public void noSdCardShowsBoxThatEndsGame() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		CrazyPanda game = launch();
		waitForBox("未检测到sd卡，游戏将退出！");
		// Confirming the box finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(game.isFinishing());
	}

	@Test
	public void firstLaunchUnpacksThenLaterLaunchPlaysAtOnceUntilPlatformIdChanges() throws Exception {
		CrazyPanda game = launch();
		UnpackerDialog dialog = (UnpackerDialog) ShadowDialog.getLatestDialog();
		until(() -> CrazyPanda.isUnpackOver);
		File data = new File(Environment.getExternalStorageDirectory(), "AOne/FinaleOfThrone/data/");
		assertTrue(new File(data, "UI/Cover/share.j").isFile());
		assertFalse(dialog.isShowing());
		assertNotNull(game.findViewById(R.id.gl_surfaceview));
		assertNotNull(game.findViewById(R.id.textField));
		// The unpack stores the app's version code in the default preferences.
		assertEquals(10204, PreferenceManager.getDefaultSharedPreferences(game).getInt("version_code", 0));

		// The flag is cleared by hand. The second launch shows the game view at once and leaves
		// the flag false, so no unpack ran.
		CrazyPanda.isUnpackOver = false;
		assertNotNull(launch().findViewById(R.id.gl_surfaceview));
		assertFalse(CrazyPanda.isUnpackOver);

		// Overwriting the unpacked platform_id makes CheckPlatformId.isIdEqual false, so the next
		// launch unpacks again.
		FileWriter id = new FileWriter(new File(data, "platform_id"));
		id.write("7\n");
		id.close();
		launch();
		until(() -> CrazyPanda.isUnpackOver);
	}

	@Test
	public void cardWithoutRoomShowsBox() {
		// Zero free blocks puts the available bytes below the data size.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 0, 0);
		launch();
		waitForBox("sd卡剩余空间不足，请清理后重试！");
	}
}
