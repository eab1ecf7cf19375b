/*
 * Drives the app's activities under Robolectric and checks them through their fields. One test
 * renders the launcher screen to a PNG file. Another checks that tapping a set row opens the
 * reader with the right extra. A third checks the reader's shuffled jokes, its toasts at both ends
 * and the back button. The tests share no state.
 */
package com.selneto.telugujokesi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JokesTest {
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher class comes from the manifest's launch intent, so this test follows
		// whichever activity is declared as launcher.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// visible() attaches the window so the decor view is laid out, because createBitmap
		// rejects a zero width or height.
		View screen = Robolectric.buildActivity(launcher, launch).setup().visible().get().getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The path is relative to the working directory, and FileOutputStream throws if the target
		// folder does not exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void selectionOffersFifteenSetsAndOpensTheTappedOne() {
		SelectionActivity a = Robolectric.buildActivity(SelectionActivity.class).setup().get();
		assertEquals(15, a.sets.getCount());
		shadowOf(a.sets).performItemClick(2);
		Intent read = shadowOf(a).getNextStartedActivity();
		assertEquals(ReadingActivity.class.getName(), read.getComponent().getClassName());
		assertEquals("set3", read.getStringExtra("set"));
	}

	@Test
	public void readingShowsSetOneShuffledAndStopsAtTheEnds() {
		ReadingActivity a = Robolectric.buildActivity(ReadingActivity.class, new Intent().putExtra("set", "set1")).setup().get();
		// The mutable copy lets each remove succeed only once, so the first seven children must be
		// distinct entries of jokes1, in any order.
		List<String> jokes = new ArrayList<>(Arrays.asList(a.getResources().getStringArray(R.array.jokes1)));
		for (int i = 0; i < 7; i++) {
			assertTrue(jokes.remove(((TextView) a.vf.getChildAt(i)).getText().toString()));
		}
		assertTrue(a.vf.getChildAt(7) instanceof ImageView);

		// The test expects a toast when stepping back from the first child. It then steps forward
		// seven times to the image at index 7, and expects a second toast when stepping past it.
		a.tp.performClick();
		assertEquals("No item found", ShadowToast.getTextOfLatestToast());
		for (int i = 0; i < 7; i++) {
			a.bn.performClick();
		}
		a.tn.performClick();
		assertEquals(7, a.vf.getDisplayedChild());
		assertEquals(2, ShadowToast.shownToastCount());

		a.bb.performClick();
		Intent back = shadowOf(a).getNextStartedActivity();
		assertEquals(SelectionActivity.class.getName(), back.getComponent().getClassName());
		// Comparing the whole flag set means any extra flag on the intent fails the test.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
	}
}
