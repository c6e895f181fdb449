/*
 * Drives the app in-process under Robolectric. Both servers come up first, with chat after the
 * backend it is handed, and their URLs go into system properties before any activity exists. run
 * builds and settles each screen, and the intent that screen started becomes the next one. print
 * reports only the final screen, and the finally block stops both servers even when a step throws.
 */
package com.garvanix.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.garvanix.view.activities.SplashActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.backend.BackendServer;
import stubs.chat.ChatServer;

/**
 * The app's start on this machine: plays Android's part under Robolectric. It starts the stand-in
 * servers, points the app at them, creates MyApp (from the manifest), launches SplashActivity,
 * follows each activity the app starts, then prints the screen it ends on and saves a PNG of it
 * (target/screen.png, or -Dscreenshot=path).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class Launcher {

  @Test
  public void start() throws Exception {
    BackendServer backend = BackendServer.start(0);
    ChatServer chat = ChatServer.start(backend, 0);
    // These are set before the first activity is built, so code that reads these properties during
    // setup sees the running servers' addresses.
    System.setProperty("garvanix.baseUrl", backend.baseUrl());
    System.setProperty("garvanix.socketUrl", chat.url());
    try {
      Activity activity = run(Robolectric.buildActivity(SplashActivity.class));
      // At most ten further screens are followed. A chain that is still starting activities after
      // that stops, and the tenth screen is printed.
      for (int step = 0; step < 10; step++) {
        // getNextStartedActivity removes the intent it returns, so each started intent is followed
        // once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
          break;
        }
        // The intent must name its component. It is passed to buildActivity so the new screen
        // receives its extras.
        activity = run(Robolectric.buildActivity(
            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next));
      }
      print(activity);
    } finally {
      chat.stop();
      backend.stop();
    }
  }

  private static Activity run(ActivityController<? extends Activity> controller) {
    // setup moves the activity through create, start and resume and makes it visible before the
    // looper is advanced.
    Activity activity = controller.setup().get();
    // Past the splash delay (2 s) and anything the screen posts while it loads.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    return activity;
  }

  private static void print(Activity activity) throws Exception {
    System.out.println("Screen: " + activity.getClass().getName());
    if (activity instanceof FragmentActivity) {
      printFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "  ");
    }
    View root = activity.getWindow().getDecorView();
    printTexts(root);
    // This relies on the decor view having been laid out during setup. A zero width or height
    // would make createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File file = new File(System.getProperty("screenshot", "target/screen.png")).getAbsoluteFile();
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + file.getAbsolutePath());
  }

  private static void printFragments(List<Fragment> fragments, String indent) {
    // The walk is depth-first: each child manager's fragments print under their parent with two
    // more spaces of indent.
    for (Fragment fragment : fragments) {
      System.out.println(indent + "Fragment: " + fragment.getClass().getName());
      printFragments(fragment.getChildFragmentManager().getFragments(), indent + "  ");
    }
  }

  private static void printTexts(View view) {
    // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
    // skipped whole.
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      // A view whose id entry is bt_recover prints as "  AppCompatButton #bt_recover: " followed
      // by its text. A view without an id prints no # part.
      String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
      System.out.println("  " + view.getClass().getSimpleName() + id + ": " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printTexts(group.getChildAt(i));
      }
    }
  }
}
