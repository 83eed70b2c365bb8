/*
 * Drives the Portuguese main screen into its city section and checks what each tile opens: the
 * history and economy screens with their text and image pagers, the events list and one event's
 * details, and the useful-phones list whose rows lead to a contact screen that dials. Every test
 * starts from city(), and tapTile clicks a tile and takes the activity that tile started. List
 * taps are checked through the intent they fire, and that intent is then started by hand so the
 * screen it targets can be inspected.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import static br.gov.rs.bentogoncalves.guia.AppDriver.click;
import static br.gov.rs.bentogoncalves.guia.AppDriver.next;
import static br.gov.rs.bentogoncalves.guia.AppDriver.nextIntent;
import static br.gov.rs.bentogoncalves.guia.AppDriver.openSection;
import static br.gov.rs.bentogoncalves.guia.AppDriver.start;
import static br.gov.rs.bentogoncalves.guia.AppDriver.startIn;
import static br.gov.rs.bentogoncalves.guia.AppDriver.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class CidadeTest {

    /** Opens "A cidade" from the drawer. */
    private static Activity city() {
        // The Portuguese button id picks the language the main screen starts in, and drawer
        // position 6 is the city section.
        MainActivity main = startIn(R.id.btPortugues);
        openSection(main, 6);
        return main;
    }

    /**
     * Clicks the view with the given id on the city screen and returns what next yields from main,
     * so each call gets the screen that one tile launched.
     */
    private static Activity tapTile(Activity main, int tile) {
        click(main.findViewById(tile));
        return next(main);
    }

    /**
     * getChildAt counts only rows that are laid out, so the adapter position is shifted by the
     * first visible position: position 2 with first visible 0 reads child 2. A row that is not
     * laid out gives null, and the cast chain then throws.
     */
    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(id)).getText().toString();
    }

    @Test
    public void historyAndEconomyTilesShowTheirTextAndImages() {
        Activity main = city();
        Activity history = tapTile(main, R.id.btCidade);
        assertEquals(HistoriaActivity.class, history.getClass());
        // The economy screen is read through the same texto_historia id as history, so both
        // screens share that layout and differ in their text and page count (5 against 3).
        assertEquals(history.getString(R.string.historia_texto), text(history, R.id.texto_historia));
        assertEquals(5, ((ViewPager) history.findViewById(R.id.viewPager)).getAdapter().getCount());

        Activity economy = tapTile(main, R.id.btEconomia);
        assertEquals(economy.getString(R.string.economia_texto), text(economy, R.id.texto_historia));
        assertEquals(3, ((ViewPager) economy.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void eventsTileListsTheEventsAndOpensOnesDetails() {
        Activity events = tapTile(city(), R.id.btEventos);
        ListView list = (ListView) events.findViewById(R.id.list);
        assertEquals(3, list.getCount());
        assertEquals("Festa da Vindima Serrana", rowText(list, 1, R.id.rowTitle));
        // Position and id 2 pick the third event. The fired intent is read before anything starts,
        // so its group and place extras can be checked first.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent intent = nextIntent(events);
        assertEquals(EstabelecimentoDetalhesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(15, intent.getIntExtra("grupo", 0));
        assertEquals(81, intent.getIntExtra("estabelecimentoObj", 0));
        Activity details = start(intent);
        assertEquals("EVENTOS", details.getActionBar().getTitle().toString());
        assertEquals("Festival com concertos, gastronomia e fondue nas noites de inverno.",
                text(details, R.id.interna_header_estab_descricao));
    }

    @Test
    public void usefulPhonesTileListsMaskedPhonesAndARowDials() {
        Activity phones = tapTile(city(), R.id.btTelefones);
        // Unlike events, the phones tile opens OutrosActivity, whose title is the upper-case
        // section name.
        assertEquals(OutrosActivity.class, phones.getClass());
        assertEquals("TELEFONES ÚTEIS", phones.getActionBar().getTitle().toString());
        ListView list = (ListView) phones.findViewById(R.id.list);
        // Subtitles show formatted numbers: a 0800 number grouped 4-3-4, local numbers as "(54)
        // NNNN-NNNN", and several numbers of one place joined by " / ".
        assertEquals("0800 643 1234", rowText(list, 0, R.id.rowSubtitle));
        assertEquals("Prefeitura Municipal", rowText(list, 2, R.id.rowTitle));
        assertEquals("(54) 3455-3000 / (54) 3455-3001", rowText(list, 2, R.id.rowSubtitle));
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent intent = nextIntent(phones);
        assertEquals(14, intent.getIntExtra("grupo", 0));
        assertEquals(14, intent.getIntExtra("parent_group", 0));
        assertEquals(71, intent.getIntExtra("estabelecimentoObj", 0));
        Activity details = start(intent);
        // The contact screen is an expandable list whose flat positions count the header, group
        // titles and children together.
        ExpandableListView sections = (ExpandableListView) details.findViewById(R.id.list);
        // flat positions: 0 header, 1 "Contato", 2 phone1, 3 phone2
        assertEquals("Contato", rowText(sections, 1, R.id.groupName));
        assertEquals("(54) 3455-3000", rowText(sections, 2, R.id.rowTitle));
        // Tapping the first phone child dials its digits after the +55 country code: "(54)
        // 3455-3000" becomes "tel:+555434553000".
        sections.performItemClick(sections.getChildAt(2), 2, 0);
        Intent dial = nextIntent(details);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+555434553000", dial.getDataString());
    }
}
