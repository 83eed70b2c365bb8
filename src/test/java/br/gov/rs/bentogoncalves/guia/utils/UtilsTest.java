/*
 * Checks, under Robolectric, that MaskUtil.maskTel formats phone digits by their length and
 * prefix, and that both StringUtils accent strippers drop accents and upper-case.
 */
package br.gov.rs.bentogoncalves.guia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void maskTelFormatsByKindOfNumber() {
        assertEquals("(54) 3455-1234", MaskUtil.maskTel("5434551234"));
        assertEquals("0800 777 1234", MaskUtil.maskTel("08007771234"));
        assertEquals("+55 (54) 3452-1234", MaskUtil.maskTel("555434521234"));
        // Ten digits starting with 55 are read as area code 55, not as the country code that the
        // twelve-digit case above gets.
        assertEquals("(55) 3222-1234", MaskUtil.maskTel("5532221234"));
        assertEquals("190", MaskUtil.maskTel("190"));
        // An eight-digit number given with a dash is expected back as bare digits, with no hyphen
        // added.
        assertEquals("34551234", MaskUtil.maskTel("3455-1234"));
        assertEquals("(54) 3455-1234", MaskUtil.maskTel(" (54) 3455.1234 "));
    }

    @Test
    public void unAccentRemovesAccentsAndUpperCases() {
        assertEquals("CAFE COLONIAL ACAO", StringUtils.unAccent("Café Colonial Ação"));
        assertEquals("CAFE COLONIAL ACAO", StringUtils.unAccentLegacy("Café Colonial Ação"));
        assertEquals("VINICOLA", StringUtils.unAccent("VINÍCOLA"));
        assertNull(StringUtils.unAccentLegacy(null));
    }
}
