/*
 * Checks MapActivity opened from a section's map menu item. It covers one pin per place with
 * coordinates in the section's pin style, the nearest-place panel driven by the device location,
 * and the pin-tap panel with its distance and link to details. It also checks that tabbed sections
 * get pins for every subgroup. openMap stores the activity and its GoogleMap in fields that the
 * text, visibility, icons and openedPlace helpers then read.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import static br.gov.rs.bentogoncalves.guia.AppDriver.click;
import static br.gov.rs.bentogoncalves.guia.AppDriver.idle;
import static br.gov.rs.bentogoncalves.guia.AppDriver.next;
import static br.gov.rs.bentogoncalves.guia.AppDriver.nextIntent;
import static br.gov.rs.bentogoncalves.guia.AppDriver.openSection;
import static br.gov.rs.bentogoncalves.guia.AppDriver.startIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    private MapActivity activity;
    private GoogleMap map;

    @Before
    public void runAsyncTasksInline() {
        // Runnable::run runs each AsyncTask's work on the calling thread, so work a screen starts
        // this way is done when the triggering call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static Location at(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    private static void deviceAt(Location location) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Enables GPS on the shadow LocationManager and sets its last fix. Tests that skip this
        // leave no fix, and the nearest panel stays hidden.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private void openMap(int section) {
        openMap(startIn(R.id.btPortugues), section);
    }

    /**
     * Taking a MainActivity lets one main screen open several maps in turn, and each call replaces
     * the activity and map fields.
     */
    private void openMap(MainActivity main, int section) {
        openSection(main, section);
        shadowOf(main).clickMenuItem(R.id.btMenuRight);
        activity = (MapActivity) next(main);
        map = ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map_view)).getMap();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private List<Integer> icons() {
        List<Integer> icons = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            icons.add(marker.getIcon().getResourceId());
        }
        return icons;
    }

    private int openedPlace() {
        Intent intent = nextIntent(activity);
        assertEquals(EstabelecimentoDetalhesActivity.class.getName(), intent.getComponent().getClassName());
        // The -1 default marks a missing extra instead of looking like a place id.
        return intent.getIntExtra("estabelecimentoObj", -1);
    }

    @Test
    public void hotelMapHasOnePinPerPlaceWithCoordinates() {
        openMap(1);
        List<LatLng> positions = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            positions.add(marker.getPosition());
        }
        assertEquals(List.of(new LatLng(-29.1685, -51.519), new LatLng(-29.1702, -51.5231),
                new LatLng(-29.1598, -51.5302), new LatLng(-29.185, -51.548)), positions);
        int off = R.drawable.pin_mapa1_off;
        // Every pin uses the off style, and with no device location the nearest panel stays
        // hidden.
        assertEquals(List.of(off, off, off, off), icons());
        assertEquals(View.GONE, visibility(R.id.info_view_user_dist));
    }

    @Test
    public void nearestPlacePanelShowsTheClosestPlaceAndOpensIt() {
        deviceAt(at(-29.1600, -51.5300));
        openMap(1);
        assertEquals(View.VISIBLE, visibility(R.id.info_view_user_dist));
        assertEquals("Hotel Dom Vale", text(R.id.nomeEstabProx));
        // The device at (-29.1600, -51.5300) is about 22 m north and 19 m east of the third pin
        // (-29.1598, -51.5302), roughly 29 m in all. This shows as "0,03km", with a comma decimal
        // and two places.
        assertEquals("0,03km", text(R.id.distanceInfoProx));
        click(activity.findViewById(R.id.info_view_user_dist));
        assertEquals(4, openedPlace());
    }

    @Test
    public void pinTapShowsItsPlaceAndMapTapHidesIt() {
        deviceAt(at(-29.1600, -51.5300));
        openMap(1);
        Marker pousada = map.getMarkers().get(3);
        map.getOnMarkerClickListener().onMarkerClick(pousada);
        assertEquals(View.VISIBLE, visibility(R.id.info_view_estb));
        assertEquals("Pousada Encosta do Sol", text(R.id.nomeEstab));
        // From the device to pin 3 at (-29.185, -51.548) is about 2.78 km of latitude and 1.75 km
        // of longitude, about 3.28 km in all, shown as "3,28km".
        assertEquals("Distância: 3,28km", text(R.id.distanceInfo));
        int off = R.drawable.pin_mapa1_off;
        // Only the tapped pin switches to the on icon.
        assertEquals(List.of(off, off, off, R.drawable.pin_mapa1_on), icons());
        click(activity.findViewById(R.id.nomeEstab));
        assertEquals(5, openedPlace());

        // A map tap hides the panel and resets every pin to off. Tapping the place name afterwards
        // then starts nothing.
        map.getOnMapClickListener().onMapClick(new LatLng(-29.17, -51.52));
        assertEquals(View.GONE, visibility(R.id.info_view_estb));
        assertEquals(List.of(off, off, off, off), icons());
        click(activity.findViewById(R.id.nomeEstab));
        assertNull(nextIntent(activity));
    }

    @Test
    public void laterLocationFindsTheNearestPlace() {
        openMap(1);
        // A location change after opening fills the nearest panel even without a last known fix,
        // and idle runs the update it posted. The point sits a hair off pin 0, so pin 0 reads
        // "0,01km".
        map.getOnMyLocationChangeListener().onMyLocationChange(at(-29.1686, -51.5191));
        idle();
        assertEquals(View.VISIBLE, visibility(R.id.info_view_user_dist));
        assertEquals("Hotel Alfa", text(R.id.nomeEstabProx));
        map.getOnMarkerClickListener().onMarkerClick(map.getMarkers().get(0));
        assertEquals("Distância: 0,01km", text(R.id.distanceInfo));
    }

    @Test
    public void sectionsWithSubgroupsPinEverySubgroup() {
        MainActivity main = startIn(R.id.btPortugues);
        openMap(main, 2);
        // Tabbed sections pin the places of all their subgroups (5 for section 2, 3 for section
        // 5), each in that section's numbered pin style.
        assertEquals(5, map.getMarkers().size());
        assertEquals(R.drawable.pin_mapa2_off, (int) icons().get(0));
        openMap(main, 5);
        assertEquals(3, map.getMarkers().size());
        assertEquals(R.drawable.pin_mapa5_off, (int) icons().get(0));
    }
}
