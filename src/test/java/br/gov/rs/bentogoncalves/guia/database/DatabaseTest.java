/*
 * Robolectric tests of the place databases, run through the app's own screens. They start in a
 * language, open the hotels section from the drawer, and check what the list and details screens
 * show. One test also opens a database directly to read places by id and to look up an unknown id.
 */
package br.gov.rs.bentogoncalves.guia.database;

import static br.gov.rs.bentogoncalves.guia.AppDriver.launch;
import static br.gov.rs.bentogoncalves.guia.AppDriver.next;
import static br.gov.rs.bentogoncalves.guia.AppDriver.openSection;
import static br.gov.rs.bentogoncalves.guia.AppDriver.startIn;
import static br.gov.rs.bentogoncalves.guia.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;

import br.gov.rs.bentogoncalves.guia.R;
import br.gov.rs.bentogoncalves.guia.models.Estabelecimento;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Drawer position 1 opens the hotels section, whose list is then found in the main activity.
     */
    private static ListView hotels(Activity main) {
        openSection(main, 1);
        return (ListView) main.findViewById(R.id.list);
    }

    @Test
    public void placeDetailsComeFromTheDatabase() {
        Activity main = startIn(R.id.btEspanol);
        // After the Spanish choice, version 33 is stored under DB_VERSION_ES in the app's
        // preferences.
        assertEquals(33, main.getSharedPreferences("TURISMOBENTO", Context.MODE_PRIVATE).getInt("DB_VERSION_ES", 0));
        ListView hotels = hotels(main);
        // Taps the second row, at position 1. next() then follows the intent the tap started to
        // the details screen.
        hotels.performItemClick(null, 1, 1);
        Activity details = next(main);
        assertEquals("Hotel Bravo Serra", text(details, R.id.interna_header_estab_nome));
        assertEquals("Hotel ejecutivo cerca de la terminal de autobuses.",
                text(details, R.id.interna_header_estab_descricao));
    }

    @Test
    public void secondLaunchListsPlacesFromTheCopiedFileAndStoresItsVersion() {
        // A first launch chooses Portuguese. launch() then starts the app again and expects the
        // main screen straight after the splash.
        startIn(R.id.btPortugues);
        Activity main = launch();
        ListView hotels = hotels(main);
        assertEquals(3, hotels.getAdapter().getCount());
        assertEquals("Hotel Alfa", ((Estabelecimento) hotels.getAdapter().getItem(0)).getNome());
        assertEquals(33, RuntimeEnvironment.getApplication()
                .getSharedPreferences("TURISMOBENTO", Context.MODE_PRIVATE).getInt("DB_VERSION_PT", 0));
    }

    @Test
    public void innerPlacesAreReadUnderTheirParentInNameOrderAndAnUnknownIdReadsNull() {
        // Variant 1 is the one chosen for "en", so its texts are expected in English.
        EstabelecimentoDatabase database = new EstabelecimentoDatabase(RuntimeEnvironment.getApplication(), 1);
        // An unknown id reads as null, not as an exception.
        assertNull(database.getById(999));
        List<Estabelecimento> inner = database.getById(30).getInnerPlaces();
        database.close();
        assertEquals(2, inner.size());
        assertEquals("Cave Alto Sereno", inner.get(0).getNome());
        assertEquals("Underground cellar where the sparkling wines rest.", inner.get(0).getDescricao());
        // Coordinates are compared as doubles with a tolerance of 1e-9.
        assertEquals(-29.1952, inner.get(0).getLatitude(), 1e-9);
        assertEquals(-51.5603, inner.get(0).getLongitude(), 1e-9);
        assertEquals(32, inner.get(1).getIdEstabelecimento());
    }
}
