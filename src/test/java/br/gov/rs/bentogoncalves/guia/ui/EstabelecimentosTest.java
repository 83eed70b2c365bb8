/*
 * Checks the place lists and place details on a tall Portuguese screen. It covers the hotel price
 * filter, search over a list, and the expandable details sections with their pin, address and
 * route. It also covers contact rows that dial, mail and browse, a sight that opens its own
 * details, and the photo pager. Helpers open a drawer section on a fresh main screen, read the
 * Estabelecimento ids held by a list's adapter, tap a row to reach its details activity, and read
 * or tap flat rows of the details' ExpandableListView. Searches are awaited by draining
 * AsyncTask's serial executor and then idling.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import static br.gov.rs.bentogoncalves.guia.AppDriver.click;
import static br.gov.rs.bentogoncalves.guia.AppDriver.idle;
import static br.gov.rs.bentogoncalves.guia.AppDriver.next;
import static br.gov.rs.bentogoncalves.guia.AppDriver.nextIntent;
import static br.gov.rs.bentogoncalves.guia.AppDriver.openSection;
import static br.gov.rs.bentogoncalves.guia.AppDriver.start;
import static br.gov.rs.bentogoncalves.guia.AppDriver.startIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.R;
import br.gov.rs.bentogoncalves.guia.adapters.ExpandableAdapter;
import br.gov.rs.bentogoncalves.guia.adapters.SectionsPagerAdapter;
import br.gov.rs.bentogoncalves.guia.models.Contatos;
import br.gov.rs.bentogoncalves.guia.models.Estabelecimento;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
// A tall screen lays out (and so expands) every section of a details list without scrolling.
@Config(qualifiers = "pt-rBR-h2000dp")
public class EstabelecimentosTest {

    /**
     * Each call starts a new main screen, so a test that needs two details screens from one list
     * must reuse the returned activity instead of calling this twice.
     */
    private static MainActivity section(int position) {
        MainActivity main = startIn(R.id.btPortugues);
        openSection(main, position);
        return main;
    }

    /**
     * The list is looked up inside content_frame, which suits single-list sections. A tabbed
     * section keeps its lists in pager pages and is reached through the pager instead.
     */
    private static ListView list(MainActivity main) {
        return (ListView) main.findViewById(R.id.content_frame).findViewById(R.id.list);
    }

    /**
     * Ids are read from the adapter rather than from row views, so rows that are off screen count
     * too, and an empty result gives an empty array.
     */
    private static int[] ids(ListView list) {
        ListAdapter adapter = list.getAdapter();
        int[] ids = new int[adapter.getCount()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ((Estabelecimento) adapter.getItem(i)).getIdEstabelecimento();
        }
        return ids;
    }

    /**
     * performItemClick needs no view here, and row serves as both position and id. The cast fails
     * if the tap opens anything other than a details screen.
     */
    private static EstabelecimentoDetalhesActivity details(MainActivity main, int row) {
        list(main).performItemClick(null, row, row);
        return (EstabelecimentoDetalhesActivity) next(main);
    }

    /**
     * Group titles are read from the adapter in group order, so the compared arrays list the
     * section headings as they appear on screen.
     */
    private static String[] sections(Activity details) {
        ExpandableListAdapter adapter = ((ExpandableListView) details.findViewById(R.id.list)).getExpandableListAdapter();
        String[] titles = new String[adapter.getGroupCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = (String) adapter.getGroup(i);
        }
        return titles;
    }

    /**
     * flatPosition counts group titles and children together. idle runs the work the tap queued
     * before the row's title view is read, and that row must be laid out or getChildAt returns
     * null.
     */
    private static TextView tapRow(Activity details, int flatPosition) {
        ExpandableListView list = (ExpandableListView) details.findViewById(R.id.list);
        list.performItemClick(null, flatPosition, flatPosition);
        idle();
        return (TextView) list.getChildAt(flatPosition - list.getFirstVisiblePosition()).findViewById(R.id.rowTitle);
    }

    private static void search(SearchView searchView, String query) throws InterruptedException {
        searchView.setQuery(query, false);
        // The SearchTask runs on AsyncTask's serial executor: a task queued behind it ends after it.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // Waits at most five seconds, and a false return means the search never finished, which
        // fails the test.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Runs the search result that was posted back to the main looper, so the adapter is
        // updated before the caller reads ids.
        idle();
    }

    @Test
    public void hotelsListThePrice100OnesAndTheFilterSwitchesPrice() {
        // Section 1 is hotels, and the default filter shows places 1, 2 and 3.
        MainActivity main = section(1);
        assertArrayEquals(new int[] {1, 2, 3}, ids(list(main)));
        // Each filter button replaces the list rather than adding to it: filter 2 alone gives {4},
        // filter 3 gives {5}, and filter 1 restores {1, 2, 3}.
        click(main.findViewById(R.id.hotelFiltro2));
        assertArrayEquals(new int[] {4}, ids(list(main)));
        click(main.findViewById(R.id.hotelFiltro3));
        assertArrayEquals(new int[] {5}, ids(list(main)));
        click(main.findViewById(R.id.hotelFiltro1));
        assertArrayEquals(new int[] {1, 2, 3}, ids(list(main)));
    }

    @Test
    public void hotelSearchCoversAllPricesAndClearingKeepsTheFilter() throws InterruptedException {
        MainActivity main = section(1);
        click(main.findViewById(R.id.hotelFiltro2));
        SearchView searchView = (SearchView) main.findViewById(R.id.searchView);
        // While filter 2 is on, "pousada" still finds place 5, which only filter 3 lists, so
        // search spans every price. Clearing the query brings back filter 2's {4}, not the default
        // list.
        search(searchView, "pousada");
        assertArrayEquals(new int[] {5}, ids(list(main)));
        search(searchView, "");
        assertArrayEquals(new int[] {4}, ids(list(main)));
    }

    @Test
    public void searchIgnoresCaseAndAccentsAndClearingRestoresTheList() throws InterruptedException {
        MainActivity main = section(2);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        // Page 1 of this tabbed section holds the cafés, and idle lets the pager build that page
        // before its fragment's view is read.
        pager.setCurrentItem(1);
        idle();
        View cafes = ((SectionsPagerAdapter) pager.getAdapter()).getItem(1).getView();
        ListView list = (ListView) cafes.findViewById(R.id.list);
        SearchView searchView = (SearchView) cafes.findViewById(R.id.searchView);
        assertArrayEquals(new int[] {12, 13}, ids(list));
        // "cafe" and "CAFÉ" both match only place 12 out of {12, 13}, so matching ignores case and
        // accents, and an empty query restores both.
        search(searchView, "cafe");
        assertArrayEquals(new int[] {12}, ids(list));
        search(searchView, "CAFÉ");
        assertArrayEquals(new int[] {12}, ids(list));
        search(searchView, "");
        assertArrayEquals(new int[] {12, 13}, ids(list));
    }

    @Test
    public void detailsShowSectionsPinAddressAndRoute() {
        // Row 0 of the hotel list is place 1. It has a location, so it gets four sections, one
        // pin, a header address and a route button.
        EstabelecimentoDetalhesActivity details = details(section(1), 0);
        assertArrayEquals(new String[] {details.getString(R.string.section_dontMiss), details.getString(R.string.section_opening_hours),
                details.getString(R.string.section_cards), details.getString(R.string.section_contact)}, sections(details));
        List<Marker> markers = ((SupportMapFragment) details.getSupportFragmentManager().findFragmentById(R.id.map_view)).getMap().getMarkers();
        assertEquals(1, markers.size());
        assertEquals(new LatLng(-29.1685, -51.519), markers.get(0).getPosition());
        assertEquals(R.drawable.pin_mapa1_off, markers.get(0).getIcon().getResourceId());
        // The header address puts the street line and the city line on separate lines.
        assertEquals("Rua Marechal Deodoro, 1200 - Centro\nBento Gonçalves, RS - Brasil",
                ((TextView) details.findViewById(R.id.interna_header_estab_endereco)).getText().toString());
        // The route intent's daddr is the pin's latitude and longitude joined by a comma.
        click(details.findViewById(R.id.btn_tracar_rota));
        Intent route = nextIntent(details);
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertEquals("http://maps.google.com/maps?daddr=-29.1685,-51.519", route.getDataString());
    }

    @Test
    public void placeWithoutLocationListsItsAddressAndHasNoMap() {
        // Row 2 (place 3) has no location. Its address moves into its own section, and the map,
        // route button and header address are all hidden.
        EstabelecimentoDetalhesActivity details = details(section(1), 2);
        assertArrayEquals(new String[] {details.getString(R.string.section_endereco), details.getString(R.string.section_contact)},
                sections(details));
        assertEquals("Linha Palmeiro, s/n\nBento Gonçalves, RS - Brasil", tapRow(details, 2).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.map_container).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.btn_tracar_rota).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.interna_header_endereco_container).getVisibility());
    }

    @Test
    public void contactsDialOpenTheSiteAndWriteAnEmail() {
        EstabelecimentoDetalhesActivity details = details(section(1), 0);
        // Flat rows 8, 10 and 11 are contact children (a phone, an e-mail and a site), and each
        // tap fires its own intent type. The phone dials its digits after +55.
        assertEquals("(54) 3455-1234", tapRow(details, 8).getText().toString());
        Intent dial = nextIntent(details);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+555434551234", dial.getDataString());
        tapRow(details, 10);
        // The e-mail row goes through a chooser, and the ACTION_SEND wrapped inside it carries the
        // address in EXTRA_EMAIL.
        Intent chooser = nextIntent(details);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[] {"reservas@hotelalfa.example.com"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        tapRow(details, 11);
        Intent site = nextIntent(details);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.example.com/hotel", site.getDataString());
    }

    @Test
    public void aContactGroupIsKnownByItsTitleText() {
        MainActivity main = section(1);
        // new String gives a title that equals the resource string but is a different object. So
        // the row formats as a phone only if the adapter matches the group by its text, not by
        // reference.
        ArrayList<String> titles = new ArrayList<>(List.of(new String(main.getString(R.string.section_contact))));
        Contatos phone = new Contatos();
        phone.setTipo("phone");
        // The raw digits "5434551234" are expected as "(54) 3455-1234": the first two in
        // parentheses, then the rest split 4-4 by a hyphen.
        phone.setDescricao("5434551234");
        // children holds one list per group, and group 0's list holds the single phone.
        ArrayList<Object> children = new ArrayList<>(List.of(new ArrayList<>(List.of(phone))));
        // A null convertView makes the adapter build a fresh row for group 0, child 0, with the
        // hotel list as parent.
        View row = new ExpandableAdapter(main.getLayoutInflater(), titles, children, false).getChildView(0, 0, true, null, list(main));
        assertEquals("(54) 3455-1234", ((TextView) row.findViewById(R.id.rowTitle)).getText().toString());
    }

    @Test
    public void aSightOpensItsOwnDetails() {
        // In the first place of section 3, the third section lists sights. Flat row 6 is the sight
        // named "Cave Alto Sereno", and tapping it opens details for place 31 under the same name.
        EstabelecimentoDetalhesActivity winery = details(section(3), 0);
        assertEquals(winery.getString(R.string.section_sights), sections(winery)[2]);
        assertEquals("Cave Alto Sereno", tapRow(winery, 6).getText().toString());
        Intent sight = nextIntent(winery);
        assertEquals(EstabelecimentoDetalhesActivity.class.getName(), sight.getComponent().getClassName());
        assertEquals(31, sight.getIntExtra("estabelecimentoObj", 0));
        TextView name = (TextView) start(sight).findViewById(R.id.interna_header_estab_nome);
        assertEquals("Cave Alto Sereno", name.getText().toString());
    }

    @Test
    public void morePhotosPagesThroughThePlacePhotos() {
        MainActivity main = section(1);
        // Both details screens come from one main screen's hotel list. Place 1 offers more photos,
        // opening a three-page FotosActivity, while row 1 has the link hidden.
        EstabelecimentoDetalhesActivity alfa = details(main, 0);
        click(alfa.findViewById(R.id.interna_header_mais_fotos));
        Activity fotos = next(alfa);
        assertEquals(FotosActivity.class, fotos.getClass());
        assertEquals(3, ((ViewPager) fotos.findViewById(R.id.viewPager)).getAdapter().getCount());
        EstabelecimentoDetalhesActivity bravo = details(main, 1);
        assertEquals(View.GONE, bravo.findViewById(R.id.interna_header_mais_fotos).getVisibility());
    }
}
