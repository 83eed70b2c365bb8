/*
 * Checks the language choice. First launch shows LanguageActivity, and a language button finishes
 * it and opens the main screen in that language. Later launches go straight to the main screen in
 * the stored language, and the main screen's language button goes back to the chooser. The
 * drawer's second entry, read from its adapter, shows which language is active.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import static br.gov.rs.bentogoncalves.guia.AppDriver.click;
import static br.gov.rs.bentogoncalves.guia.AppDriver.launch;
import static br.gov.rs.bentogoncalves.guia.AppDriver.next;
import static br.gov.rs.bentogoncalves.guia.AppDriver.startIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import br.gov.rs.bentogoncalves.guia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class LanguageTest {

    private static String drawerItem(Activity main, int position) {
        ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
        // Reads the adapter item rather than a row view, so the drawer need not be open or laid
        // out.
        return ((String) drawer.getAdapter().getItem(position));
    }

    @Test
    public void firstLaunchAsksTheLanguageAndOpensTheMainScreenInIt() {
        Activity language = launch();
        assertEquals(LanguageActivity.class, language.getClass());
        click(language.findViewById(R.id.btEnglish));
        assertTrue(language.isFinishing());
        Activity main = next(language);
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("Hotels and inns", drawerItem(main, 1));
    }

    @Test
    public void nextLaunchKeepsTheLanguage() {
        // English is picked once through startIn, and the next plain launch lands on MainActivity
        // in English, so the choice outlives the activity.
        startIn(R.id.btEnglish);
        Activity main = launch();
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("Hotels and inns", drawerItem(main, 1));
    }

    @Test
    public void languageButtonSwitchesTheMainScreen() {
        MainActivity main = startIn(R.id.btEnglish);
        click(main.findViewById(R.id.btSetLanguageLeft));
        assertTrue(main.isFinishing());
        Activity language = next(main);
        click(language.findViewById(R.id.btEspanol));
        Activity spanish = next(language);
        assertEquals("Hoteles y posadas", drawerItem(spanish, 1));
    }
}
