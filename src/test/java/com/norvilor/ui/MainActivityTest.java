/*
 * Runs the activities against a local API served by stubs/api-server.py, started once for the
 * whole class. Its first output line becomes the norvilor.api property, so every client
 * NorviLorClient builds afterwards reaches that server. Each test builds activities with
 * Robolectric, then polls the paused main looper until the progress bar is hidden before checking
 * rows, the More button and the error text. The expected titles, counts and statuses are the
 * answers that server gives.
 */
package com.norvilor.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norvilor.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

/** The jobs, run against the stand-in API, stubs/api-server.py. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Process server;

    @BeforeClass
    public static void startApi() throws Exception {
        // readLine blocks until the script prints its first line, and the property must be set
        // before any activity creates its client.
        server = new ProcessBuilder("python3", "stubs/api-server.py", "0").start();
        System.setProperty("norvilor.api",
                new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
    }

    @AfterClass
    public static void stopApi() {
        server.destroy();
    }

    private static void await(BooleanSupplier done) throws Exception {
        // Up to 40 rounds of 50 ms, about two seconds; idling the main looper runs whatever was
        // posted to it. Running out of time is not an error here, so a late answer shows up as a
        // failed assertion afterwards.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Waits for onComplete or onShowError to hide the progress bar. */
    private static void loaded(Activity activity) throws Exception {
        View progress = activity.findViewById(R.id.progress);
        await(() -> progress.getVisibility() == View.GONE);
    }

    private static MainActivity main() throws Exception {
        // setup drives the activity through create, start and resume, so the categories request
        // starts before waiting.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        loaded(main);
        return main;
    }

    private static ActivityController<ChannelsActivity> open(Intent intent) throws Exception {
        ActivityController<ChannelsActivity> controller = Robolectric.buildActivity(ChannelsActivity.class, intent).setup();
        loaded(controller.get());
        return controller;
    }

    private static Intent category(String slug) {
        return new Intent(RuntimeEnvironment.getApplication(), ChannelsActivity.class)
                .putExtra(ChannelsActivity.EXTRA_LIST, ChannelsActivity.CATEGORY)
                .putExtra(ChannelsActivity.EXTRA_ARGUMENT, slug);
    }

    /** Clicks a button of MainActivity and opens the screen it starts. */
    private static ActivityController<ChannelsActivity> click(int button, String query) throws Exception {
        MainActivity main = main();
        ((EditText) main.findViewById(R.id.query)).setText(query);
        main.findViewById(button).performClick();
        // Opens exactly the Intent MainActivity started, so the extras tested are the ones open
        // built.
        return open(shadowOf(main).getNextStartedActivity());
    }

    /** Checks the rows' titles, and that More shows while channels are left. */
    private static void assertTitles(Activity activity, boolean more, String... titles) {
        // Argument more gives the expected More visibility, then the row count and each title are
        // checked in order.
        assertEquals(more ? View.VISIBLE : View.GONE, activity.findViewById(R.id.more).getVisibility());
        ListView list = activity.findViewById(R.id.channels);
        assertEquals(titles.length, list.getCount());
        for (int i = 0; i < titles.length; i++) {
            // Rows are formatted as the title followed by " @" and the username, as the popular
            // test shows in full; the failure message is the row itself.
            assertTrue(list.getItemAtPosition(i) + "", list.getItemAtPosition(i).toString().startsWith(titles[i] + " @"));
        }
    }

    private static String error(Activity activity) {
        return ((TextView) activity.findViewById(R.id.error)).getText().toString();
    }

    @Test
    public void listsCategoriesAndTapOpensItsChannels() throws Exception {
        MainActivity main = main();
        ListView list = main.findViewById(R.id.categories);
        assertEquals(3, list.getCount());
        assertEquals("News", list.getItemAtPosition(0));
        assertEquals("Technology", list.getItemAtPosition(1));
        assertEquals("Music", list.getItemAtPosition(2));
        // Calls the view callbacks directly to check the progress bar switching on and off apart
        // from any request.
        main.onLoading();
        assertEquals(View.VISIBLE, main.findViewById(R.id.progress).getVisibility());
        main.onComplete();
        assertEquals(View.GONE, main.findViewById(R.id.progress).getVisibility());

        // Position 1 is Technology, so the Intent must carry its slug.
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChannelsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ChannelsActivity.CATEGORY, intent.getStringExtra(ChannelsActivity.EXTRA_LIST));
        assertEquals("tech", intent.getStringExtra(ChannelsActivity.EXTRA_ARGUMENT));
    }

    @Test
    public void categoryPagesAppendUntilAllShown() throws Exception {
        ChannelsActivity channels = open(category("tech")).get();
        // The first page has three channels and more are left, so More is shown.
        assertTitles(channels, true, "Code Corner", "Gadget Hub", "Linux Daily");

        channels.findViewById(R.id.more).performClick();
        loaded(channels);
        // After More, the second page is appended behind the first and nothing remains.
        assertTitles(channels, false, "Code Corner", "Gadget Hub", "Linux Daily", "Robot Lab");
    }

    @Test
    public void latestNewestFirst() throws Exception {
        ChannelsActivity channels = click(R.id.latest, null).get();
        assertTitles(channels, true, "Robot Lab", "Linux Daily", "City Beat");
    }

    @Test
    public void popularMostMembersFirst() throws Exception {
        ChannelsActivity channels = click(R.id.popular, null).get();
        assertTitles(channels, true, "Gadget Hub", "Daily Wire", "Linux Daily");
        assertEquals("Gadget Hub @gadgethub 12100 members",
                ((ListView) channels.findViewById(R.id.channels)).getItemAtPosition(0));
    }

    @Test
    public void searchShowsMatchesIgnoringCase() throws Exception {
        ChannelsActivity channels = click(R.id.search, "CODE").get();
        // The upper-case query still matches, and both results fit on one page.
        assertTitles(channels, false, "Code Corner", "Robot Lab");
    }

    @Test
    public void apiErrorsAreShown() throws Exception {
        // A blank query is expected to fail with status 400 and leave the list empty with More
        // hidden.
        ChannelsActivity blank = click(R.id.search, "").get();
        assertTitles(blank, false);
        assertTrue(error(blank), error(blank).contains("400"));

        ChannelsActivity unknown = open(category("unknown")).get();
        assertTitles(unknown, false);
        assertTrue(error(unknown), error(unknown).contains("404"));
    }

    @Test
    public void recreatedListKeepsItsPages() throws Exception {
        ActivityController<ChannelsActivity> controller = open(category("tech"));
        controller.get().findViewById(R.id.more).performClick();
        loaded(controller.get());

        // recreate saves and restores the instance state; no wait follows, so the four rows must
        // come from the saved Data, not a new request.
        controller.recreate();
        assertTitles(controller.get(), false, "Code Corner", "Gadget Hub", "Linux Daily", "Robot Lab");
    }

    @Test
    public void noAnswerAfterDestroy() throws Exception {
        // create only, without resume, then both screens are destroyed while their first requests
        // may still be pending.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        ActivityController<ChannelsActivity> controller =
                Robolectric.buildActivity(ChannelsActivity.class, category("tech")).create();
        main.destroy();
        controller.destroy();
        // A condition that never holds makes await run all 40 rounds, giving any late answer time
        // to arrive; the lists must still be empty.
        await(() -> false);
        assertEquals(0, ((ListView) main.get().findViewById(R.id.categories)).getCount());
        assertTitles(controller.get(), false);
    }
}
