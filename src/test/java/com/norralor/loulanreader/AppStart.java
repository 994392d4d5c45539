/*
 * Starts the app from its manifest launcher, follows it to the main screen, grants the permissions
 * asked there and runs any service asked for. It then clicks through the bottom tabs. Each time it
 * waits until summary can count the tab's loaded data, then show prints the visible view tree and,
 * under native graphics, png saves the screen. The Runner picks the graphics mode before
 * Robolectric starts, and png reads that same mode back, so pictures are only drawn where it was
 * chosen. Waiting relies on AppTestBase.idleUntil plus the fixed looper steps in settle.
 */
package com.norralor.loulanreader;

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
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.adapter.BaseAdapter;
import com.common.base.adapter.base.MultipleDto;
import com.norralor.loulanreader.model.dto.BookPostDto;
import com.norralor.loulanreader.model.dto.CommunityRecommendDto;
import com.norralor.loulanreader.model.dto.HomeHorizontalDto;
import com.norralor.loulanreader.model.dto.HomePostDto;
import com.norralor.loulanreader.model.dto.MultiTypeDto;
import com.norralor.loulanreader.model.dto.ShowImagesDto;
import com.norralor.loulanreader.service.NorraLorService;
import com.norralor.loulanreader.ui.common.fragment.BookStoreFragment;
import com.norralor.loulanreader.ui.common.fragment.CommunityFragment;
import com.norralor.loulanreader.ui.common.fragment.MineFragment;
import com.norralor.loulanreader.ui.common.fragment.NewClassifyFragment;
import com.norralor.loulanreader.widget.tablayout.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * The start command: runs the app from the manifest's launcher against the backend stand-in and
 * prints an outline of each screen it reaches (each shown view's class, id and text), then of each of
 * the five tabs opened from the bottom bar, each headed by a SCREEN line counting what it shows. The
 * storage and camera permissions MainActivity asks for are granted as a user would. Where
 * Robolectric's native graphics load, each screen is also drawn to a PNG under the build folder.
 */
@RunWith(AppStart.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart extends AppTestBase {
    /**
     * Parallel to TAB_BUTTONS and to the order of MainActivity's fragments: index i names the tab,
     * its button and getFragments().get(i).
     */
    private static final String[] TABS = {"bookstore", "bookcase", "classify", "community", "mine"};
    private static final int[] TAB_BUTTONS = {R.id.flBookStore, R.id.flBookcase, R.id.flClassify, R.id.flCommunity, R.id.flMine};

    /**
     * Native graphics where Robolectric's native runtime has a library (Linux x86_64, macOS), else
     * the default: the runtime loads before the test runs, so a failed load can't be caught there.
     */
    public static final class Runner extends RobolectricTestRunner {
        public Runner(Class<?> type) throws InitializationError {
            // The injector is given these Properties, so the graphics mode set below reaches
            // Robolectric's configuration.
            super(type, defaultInjector().bind(Properties.class, properties()).build());
        }

        private static Properties properties() {
            Properties p = new Properties();
            // Copied first so every property already given on the command line still applies.
            p.putAll(System.getProperties());
            String os = System.getProperty("os.name");
            String arch = System.getProperty("os.arch");
            // && binds tighter than ||, so this reads: any macOS, or Linux on amd64 or x86_64;
            // everywhere else the mode is left to the default.
            if (os.startsWith("Mac") || os.startsWith("Linux") && (arch.equals("amd64") || arch.equals("x86_64"))) {
                p.setProperty("robolectric.graphicsMode", "NATIVE");
            }
            return p;
        }
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class is loaded by name, so the test follows whatever activity the manifest
        // declares as launcher.
        Activity welcome = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // The launcher only moves on once its own work ends, so the test waits until it has asked
        // to start something.
        idleUntil("the launcher to go on", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent next = shadowOf(welcome).peekNextStartedActivity();
        show(welcome, "", "host discovery done, goes to " + next.getComponent().getShortClassName());
        // launchNext skips component-less intents; the cast requires the next screen to be a
        // FragmentActivity.
        FragmentActivity main = (FragmentActivity) launchNext(welcome);
        // Read before granting, since grantAskedPermissions answers this same latest request.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        grantAskedPermissions(main);
        // Robolectric records a started service without running it, so when one was asked for,
        // NorraLorService is built with that intent and given a start command by hand.
        Intent service = shadowOf(main.getApplication()).getNextStartedService();
        System.out.println("PERMISSIONS asked " + Arrays.toString(asked) + ", granted: started "
                + (service == null ? "no service" : service.getComponent().getShortClassName()));
        if (service != null) {
            // Flags 0 and start id 1, as for a first start.
            Robolectric.buildService(NorraLorService.class, service).create().startCommand(0, 1);
        }
        for (int i = 0; i < TABS.length; i++) {
            // Fetched before the click; tab 0 already shows on start, so it needs no click.
            Fragment tab = main.getSupportFragmentManager().getFragments().get(i);
            if (i > 0) {
                main.findViewById(TAB_BUTTONS[i]).performClick();
            }
            // summary returns null until the tab's data has arrived, which is what ends the wait.
            idleUntil("tab " + TABS[i], () -> summary(tab) != null);
            show(main, " tab=" + TABS[i], summary(tab));
        }
    }

    /** What the tab shows, counted from its adapters' data; null while its requests still run. */
    private static String summary(Fragment tab) {
        View v = tab.getView();
        // Counts the mixed list of the bookstore: image rows, horizontal sections and single
        // recommended books.
        if (tab instanceof BookStoreFragment) {
            List<MultiTypeDto> rows = data(v, R.id.rvBookstore);
            int banners = 0;
            int recommended = 0;
            int sections = 0;
            int books = 0;
            for (MultiTypeDto row : rows) {
                if (row.getData() instanceof ShowImagesDto) {
                    // Assigned, not added, so with several image rows only the last one's image
                    // count is kept.
                    banners = ((ShowImagesDto) row.getData()).getImages().size();
                } else if (row.getData() instanceof HomeHorizontalDto) {
                    HomeHorizontalDto h = (HomeHorizontalDto) row.getData();
                    sections++;
                    // A section's books are its big post, if any, plus its list, e.g. a big post
                    // and 4 posts count 5.
                    books += (h.getBigPost() == null ? 0 : 1) + h.getPosts().size();
                } else if (row.getData() instanceof HomePostDto) {
                    recommended++;
                }
            }
            // Only the recommended count decides readiness: with none, the tab is treated as still
            // loading.
            return recommended == 0 ? null : banners + " banners, " + sections + " book sections with " + books + " books, "
                    + recommended + " recommended books";
        }
        if (tab instanceof CommunityFragment) {
            List<MultipleDto> rows = data(v, R.id.rvList);
            int banners = 0;
            int recommended = 0;
            int threads = 0;
            for (MultipleDto row : rows) {
                if (row instanceof ShowImagesDto) {
                    banners = ((ShowImagesDto) row).getImages().size();
                } else if (row instanceof CommunityRecommendDto) {
                    // Taken from the single recommend row's own list, again assigned rather than
                    // summed.
                    recommended = ((CommunityRecommendDto) row).getBookPost().size();
                } else if (row instanceof BookPostDto) {
                    threads++;
                }
            }
            return threads == 0 ? null : banners + " banners, " + recommended + " recommended threads, " + threads + " new threads";
        }
        if (tab instanceof NewClassifyFragment) {
            // Never null, so the classify tab counts as ready at the first check.
            return data(v, R.id.recyclerview1).size() + " channels, " + data(v, R.id.recyclerview2).size() + " community sections";
        }
        if (tab instanceof MineFragment) {
            // A shown login button means no user; otherwise the name view's text is reported.
            return v.findViewById(R.id.tvLogin).isShown() ? "not logged in" : "user " + ((TextView) v.findViewById(R.id.tvUserName)).getText();
        }
        // Any other fragment is taken as the bookcase tab, so its layout must hold tabLayout and
        // llNotLogin.
        TabLayout pages = v.findViewById(R.id.tabLayout);
        return pages.getTabCount() + " pages, " + (v.findViewById(R.id.llNotLogin).isShown() ? "login prompt shown" : "logged in");
    }

    private static <T> List<T> data(View root, int recyclerId) {
        // Unchecked cast: T is whatever the caller's variable says, and a wrong guess only fails
        // when an element is used as T.
        return ((BaseAdapter<T>) ((RecyclerView) root.findViewById(recyclerId)).getAdapter()).getData();
    }

    /** Lets the main looper run its frames and the image loads finish. */
    private static void settle() {
        // Twenty rounds of 50 ms looper time and 20 ms real sleep: one second on the looper clock
        // and at least 0.4 s of wall time for background image loads to post back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void show(Activity activity, String tab, String what) {
        settle();
        StringBuilder out = new StringBuilder();
        // android.R.id.content is the root of the activity's own layout, so the decor and system
        // bars stay out of the outline.
        outline(activity.findViewById(android.R.id.content), "  ", out);
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + tab + ": " + what);
        System.out.print(out);
        // A tab label of " tab=mine" gives the file name MainActivity-mine; an empty label gives
        // just the class name.
        png(activity, activity.getClass().getSimpleName() + tab.replace(" tab=", "-"));
    }

    private static void outline(View v, String indent, StringBuilder out) {
        // isShown is false when any ancestor is hidden too, so a hidden subtree is skipped whole.
        if (!v.isShown()) {
            return;
        }
        out.append(indent).append(v.getClass().getSimpleName());
        // Ids with a zero top byte are not resource ids (View.generateViewId gives such ids), and
        // looking up their entry name would throw.
        if (v.getId() != View.NO_ID && v.getId() >>> 24 != 0) {
            out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Newlines are escaped so each view stays on one outline line.
            out.append(" \"").append(((TextView) v).getText().toString().replace("\n", "\\n")).append('"');
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                outline(g.getChildAt(i), indent + "  ", out);
            }
        }
    }

    /** Draws the screen to <build folder>/screens/<name>.png (the stand-in's key lies in <build folder>/standin). */
    private static void png(Activity activity, String name) {
        // Reads the mode Robolectric actually runs with, so the Runner's choice decides whether
        // any PNG is made.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            return;
        }
        View view = activity.getWindow().getDecorView();
        // The screens folder sits beside the parent folder of the standin.keystore file, so that
        // property must be set or the File constructor throws.
        File dir = new File(new File(System.getProperty("standin.keystore")).getParentFile().getParentFile(), "screens");
        File file = new File(dir, name + ".png");
        // Sized by the decor view; the class's qualifiers give a 360x640 dp screen at xxhdpi (3x),
        // which is 1080 by 1920 pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        dir.mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("  (png " + file + ")");
    }
}
