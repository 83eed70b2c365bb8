/*
 * Checks the main screen in English. Each drawer section shows either one fragment in
 * content_frame or a tabbed ViewPager, sets the action bar title, and shows the map item only for
 * place sections. Home tiles and the rotating banner open their targets, and the rate prompt
 * follows launch counts and elapsed days. TITLES and FRAGMENTS are indexed by drawer position,
 * with a null fragment marking a paged section. Time is moved through Robolectric: the main looper
 * drives the banner rotation, and ShadowSystemClock drives the prompt's day count.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import static br.gov.rs.bentogoncalves.guia.AppDriver.click;
import static br.gov.rs.bentogoncalves.guia.AppDriver.idle;
import static br.gov.rs.bentogoncalves.guia.AppDriver.launch;
import static br.gov.rs.bentogoncalves.guia.AppDriver.nextIntent;
import static br.gov.rs.bentogoncalves.guia.AppDriver.openSection;
import static br.gov.rs.bentogoncalves.guia.AppDriver.startIn;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.R;
import br.gov.rs.bentogoncalves.guia.ui.fragments.CidadeFragment;
import br.gov.rs.bentogoncalves.guia.ui.fragments.FontsFragment;
import br.gov.rs.bentogoncalves.guia.ui.fragments.HomeFragment;
import br.gov.rs.bentogoncalves.guia.ui.fragments.InfoFragment;
import br.gov.rs.bentogoncalves.guia.ui.fragments.ListEstabelecimentosFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// AppRater reads System.currentTimeMillis: instrumented, it follows Robolectric's clock.
@Config(instrumentedPackages = "br.gov.rs.bentogoncalves.guia.core")
public class MainActivityTest {

    /**
     * Position 0 is home, which shows no title, so its entry is null.
     */
    private static final String[] TITLES = {null, "HOTELS AND INNS", "BARS AND RESTAURANTS", "WINERIES",
            "TOURS AND TRIPS", "SHOPPING AND SERVICES", "THE CITY", "INFO"};
    /**
     * Null marks positions 2, 5 and 7, the sections shown as tabbed pages instead of one fragment.
     */
    private static final Class<?>[] FRAGMENTS = {HomeFragment.class, ListEstabelecimentosFragment.class, null,
            ListEstabelecimentosFragment.class, ListEstabelecimentosFragment.class, null, CidadeFragment.class, null};

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Fails at once unless the bar is in tab mode, and names come from each tab's custom view
     * text.
     */
    private static List<String> tabs(ActionBar bar) {
        assertEquals(ActionBar.NAVIGATION_MODE_TABS, bar.getNavigationMode());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < bar.getTabCount(); i++) {
            names.add(((TextView) bar.getTabAt(i).getCustomView().findViewById(R.id.custom_tab_text)).getText().toString());
        }
        return names;
    }

    private static String pageText(ViewPager pager, int page) {
        Fragment fragment = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page);
        // The page's fragment must already have a view, so the page has to be one the pager has
        // built.
        return ((TextView) fragment.getView().findViewById(R.id.texto_info)).getText().toString();
    }

    @Test
    public void drawerOpensEachSectionWithItsTitle() {
        MainActivity main = startIn(R.id.btEnglish);
        ActionBar bar = main.getActionBar();
        // Ending on 0 checks the return to home after all other sections. For p = 2, FRAGMENTS is
        // null, so the pager must be visible and content_frame gone.
        for (int p : new int[]{1, 2, 3, 4, 5, 6, 7, 0}) {
            openSection(main, p);
            boolean paged = FRAGMENTS[p] == null;
            assertEquals(paged ? View.VISIBLE : View.GONE, main.findViewById(R.id.viewPager).getVisibility());
            assertEquals(paged ? View.GONE : View.VISIBLE, main.findViewById(R.id.content_frame).getVisibility());
            if (!paged) {
                assertEquals(FRAGMENTS[p], shown(main).getClass());
            }
            // The title display option is set for every section except home.
            assertEquals(p != 0, (bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE) != 0);
            if (p != 0) {
                assertEquals(TITLES[p], bar.getTitle());
            }
        }
    }

    @Test
    public void homeTilesOpenTheirSections() {
        MainActivity main = startIn(R.id.btEnglish);
        int[] tiles = {R.id.btThumb1, R.id.btThumb2, R.id.btThumb3, R.id.btThumb4, R.id.btThumb5, R.id.btThumb6};
        // Tile n opens drawer position n, which is checked through the drawer's checked item and
        // the bar title. Going back to home each time lets shown(main) be the home fragment again
        // for the next tile.
        for (int n = 1; n <= 6; n++) {
            click(shown(main).getView().findViewById(tiles[n - 1]));
            assertEquals(n, ((ListView) main.findViewById(R.id.left_drawer)).getCheckedItemPosition());
            assertEquals(TITLES[n], main.getActionBar().getTitle());
            openSection(main, 0);
        }
    }

    @Test
    public void tabSectionsShowOneTabPerPageAndTabsMoveThePager() {
        MainActivity main = startIn(R.id.btEnglish);
        ActionBar bar = main.getActionBar();
        openSection(main, 2);
        assertEquals(asList("Restaurants", "Cafés and pastry shops", "Bars"), tabs(bar));
        openSection(main, 5);
        assertEquals(asList("Services", "Shopping"), tabs(bar));
        openSection(main, 7);
        assertEquals(asList("POWERED BY", "SOURCES"), tabs(bar));
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        assertEquals(InfoFragment.class, ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getClass());
        assertEquals(main.getString(R.string.info_texto), pageText(pager, 0));
        // Selecting tab 1 moves the pager only after idle runs the queued work.
        bar.getTabAt(1).select();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(FontsFragment.class, ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getClass());
        assertEquals(main.getString(R.string.fontes_texto), pageText(pager, 1));
    }

    @Test
    public void mapButtonOnlyInPlaceSectionsOpensTheSectionsMap() {
        MainActivity main = startIn(R.id.btEnglish);
        for (int p = 0; p < 8; p++) {
            openSection(main, p);
            // Positions 1 to 5 show the map item. Its click starts MapActivity with both grupo and
            // parent_group equal to the position.
            boolean places = p >= 1 && p <= 5;
            assertEquals(places, shadowOf(main).getOptionsMenu().findItem(R.id.btMenuRight).isVisible());
            if (places) {
                shadowOf(main).clickMenuItem(R.id.btMenuRight);
                Intent map = nextIntent(main);
                assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
                assertEquals(p, map.getIntExtra("grupo", 0));
                assertEquals(p, map.getIntExtra("parent_group", 0));
            }
        }
    }

    private static int resId(Drawable drawable) {
        // Gives the resource a drawable was loaded from, which tells the two banner images apart.
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** Taps the home banner and returns the index of the banner its link belongs to. */
    private static int tapBanner(MainActivity main) {
        click(main.findViewById(R.id.bannerHome));
        Intent intent = nextIntent(main);
        // A view action means the web banner (index 0), and any other intent must be the details
        // screen for place 1 (index 1).
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            assertEquals("http://www.example.com", intent.getDataString());
            return 0;
        }
        assertEquals(EstabelecimentoDetalhesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("estabelecimentoObj", 0));
        return 1;
    }

    @Test
    public void bannersRotateEveryTenSecondsAndOpenTheirLinks() {
        int[] banners = {R.drawable.banner_home1, R.drawable.banner_home2};
        MainActivity main = startIn(R.id.btEnglish);
        ImageView banner = (ImageView) main.findViewById(R.id.bannerHome);
        // The first banner is not fixed, so the test learns it by tapping and then checks that the
        // shown drawable matches it.
        int first = tapBanner(main);
        assertEquals(banners[first], resId(banner.getDrawable()));
        // Ten seconds of main-looper time swap the image for a TransitionDrawable with the current
        // banner in layer 0 and the other in layer 1. 1 - first picks the other index, so the next
        // tap must open the other link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TransitionDrawable fade = (TransitionDrawable) banner.getDrawable();
        assertEquals(banners[first], resId(fade.getDrawable(0)));
        assertEquals(banners[1 - first], resId(fade.getDrawable(1)));
        assertEquals(1 - first, tapBanner(main));
    }

    /**
     * Each launch() starts the app once more and adds to the launch count. The last activity is
     * returned, or null when n is 0.
     */
    private static Activity launchTimes(int n) {
        Activity main = null;
        for (int i = 0; i < n; i++) {
            main = launch();
        }
        return main;
    }

    private static AlertDialog prompt() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only a dialog that is still showing counts, so an earlier, dismissed prompt reads as
        // none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void waitDays(int days) {
        // Advances Robolectric's system clock, the one the instrumented core package reads.
        ShadowSystemClock.advanceBy(Duration.ofDays(days));
    }

    @Test
    public void ratePromptNeedsSevenLaunchesAndThreeDaysLaterStartsOverRateOpensTheStore() {
        startIn(R.id.btEnglish);
        waitDays(3);
        // After three days, five launches show nothing and the next one shows the prompt. With the
        // startIn start counted, that next launch is the seventh.
        launchTimes(5);
        assertNull(prompt());
        launch();
        AlertDialog dialog = prompt();
        assertNotNull(dialog);
        assertEquals("Rate the app", shadowOf(dialog).getTitle());
        // After the neutral button, seven launches without further days show nothing. Three more
        // days bring the prompt back on the next launch, where the positive button opens the
        // store's market URI for the app's package.
        click(dialog.getButton(AlertDialog.BUTTON_NEUTRAL));
        launchTimes(7);
        assertNull(prompt());
        waitDays(3);
        Activity main = launch();
        click(prompt().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("market://details?id=br.gov.rs.bentogoncalves.guia", nextIntent(main).getDataString());
    }

    @Test
    public void neverStopsTheRatePromptForGood() {
        startIn(R.id.btEnglish);
        waitDays(3);
        launchTimes(6);
        // After the negative button, the same days and launches that prompted before show no
        // dialog.
        click(prompt().getButton(AlertDialog.BUTTON_NEGATIVE));
        waitDays(3);
        launchTimes(7);
        assertNull(prompt());
    }
}
