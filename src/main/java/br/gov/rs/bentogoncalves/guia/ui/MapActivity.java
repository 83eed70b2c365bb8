/*
 * Shows one group's places on a Google map, highlights the pin the user taps and tracks which
 * mapped place lies nearest the user. onCreate reads the group ids, styles the screen and waits
 * for the map to load. getDados then loads the places in the app's language into estabList and
 * calls setPinsOnMap, which adds a marker for each place that has coordinates and links each
 * marker id back to its estabList index. Marker and map clicks update the selection panel, and
 * each location fix runs showMostNear in the background to fill the nearest-place panel.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import android.app.ActionBar;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.BentoApplication;
import br.gov.rs.bentogoncalves.guia.R;
import br.gov.rs.bentogoncalves.guia.core.GPSTracker;
import br.gov.rs.bentogoncalves.guia.database.EstabelecimentoDatabase;
import br.gov.rs.bentogoncalves.guia.database.GrupoDatabase;
import br.gov.rs.bentogoncalves.guia.models.Estabelecimento;
import br.gov.rs.bentogoncalves.guia.models.Grupo;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapActivity extends BaseActivity {

    /**
     * Null when the fragment returned no map; every use checks for that first.
     */
    private GoogleMap map;
    private GPSTracker gps;
    private BentoApplication app;

    private int idGrupo;
    private int idParentGrupo;
    /**
     * Markers in the order they were added; markerHash maps a marker's id to its place's estabList
     * index, which differs from its markerList position once places without coordinates are
     * skipped.
     */
    private List<Marker> markerList;
    private List<Estabelecimento> estabList;
    private HashMap<String,Integer> markerHash = new HashMap<>();
    // Index into estabList of the selected pin, -1 when none is selected
    private int estabSelected = -1;
    /**
     * Nearest place from the last showMostNear run, read by mostProxTouched.
     */
    private Estabelecimento estabProx;

    /**
     * Latest user fix, set from the GPS tracker in getDados and from each map location change; a
     * tapped pin shows a distance only while this is non-null.
     */
    private Location userLocation;

    @InjectView(R.id.nomeEstab)
    TextView nomeEstab;
    @InjectView(R.id.distanceInfo)
    TextView distanceInfo;

    @InjectView(R.id.nomeEstabProx)
    TextView nomeEstabProx;
    @InjectView(R.id.distanceInfoProx)
    TextView distanceInfoProx;

    @InjectView(R.id.pin_estab)
    ImageView pin_estab;

    @InjectView(R.id.info_view_estb)
    LinearLayout info_view_estb;
    @InjectView(R.id.info_view_user_dist)
    LinearLayout info_view_user_dist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.inject(this);

        Bundle b = getIntent().getExtras();
        idGrupo = b.getInt(GRUPO);
        idParentGrupo = b.getInt(PARENT_GROUP);

        final ActionBar actionBar = getActionBar();
        if(actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            try {
                actionBar.setLogo(getResources().getColor(android.R.color.transparent));
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        super.titlesForEstab(idParentGrupo);

        nomeEstab.setTypeface(getOpenSansRegular(this));
        nomeEstab.setTextColor(getColorLabel(idParentGrupo));
        pin_estab.setImageDrawable(getPinsMaisProximo(idParentGrupo));

        SupportMapFragment mySupportMapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.map_view);

        gps = new GPSTracker(this);

        // When no map is returned, neither callback is registered, so getDados never runs and no
        // pins or distances appear.
        map = mySupportMapFragment.getMap();
        if (map != null) {
            // Loading waits for onMapLoaded, so the bounds-based camera move in setPinsOnMap
            // happens once the map has been laid out.
            map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    getDados();
                }
            });

            map.setOnMyLocationChangeListener(userLocationListener);
        }
        // markerList and app are assigned before any map callback can fire, because those
        // callbacks arrive on the main thread after onCreate returns.
        markerList = new ArrayList<>();
        app = (BentoApplication) getApplication();
        app.sendScreenView("Mapa Estabelecimentos");
    }

    private void getDados(){

        EstabelecimentoDatabase database;
        GrupoDatabase databaseGrupo;

        // Language codes pt, en and es select database variant 0, 1 and 2; any other value falls
        // back to 0, the same as pt.
        switch (app.getLanguage()){
            case "pt":
                database = new EstabelecimentoDatabase(this, 0);
                databaseGrupo = new GrupoDatabase(this, 0);
                break;
            case "en":
                database = new EstabelecimentoDatabase(this, 1);
                databaseGrupo = new GrupoDatabase(this, 1);
                break;
            case "es":
                database = new EstabelecimentoDatabase(this, 2);
                databaseGrupo = new GrupoDatabase(this, 2);
                break;
            default:
                database = new EstabelecimentoDatabase(this, 0);
                databaseGrupo = new GrupoDatabase(this, 0);
                break;
        }

        List<Estabelecimento> listaFinal = new ArrayList<>();
        // For parent group 2 or 5 the list gathers the places of every subgroup of that parent,
        // otherwise only those of idGrupo; in both branches each place is followed directly by its
        // inner places, so a place with two inner places adds three entries in a row.
        if(idParentGrupo == 2 || idParentGrupo == 5){

            Grupo grupo = databaseGrupo.getById(idParentGrupo);
            for(Grupo obj : grupo.getSubGrupos()){
                List<Estabelecimento> estabelecimentos  = database.getAll(obj.getIdGroup());
                for(Estabelecimento estab : estabelecimentos){
                    listaFinal.add(estab);
                    if(estab.getInnerPlaces() != null && estab.getInnerPlaces().size() > 0){
                        listaFinal.addAll(estab.getInnerPlaces());
                    }
                }
            }
        }else{
            List<Estabelecimento> estabelecimentos  = database.getAll(idGrupo);
            for(Estabelecimento estab : estabelecimentos){
                listaFinal.add(estab);
                if(estab.getInnerPlaces() != null && estab.getInnerPlaces().size() > 0){
                    listaFinal.addAll(estab.getInnerPlaces());
                }
            }
        }
        // estabList must be set before showMostNear and setPinsOnMap run, since both iterate over
        // it.
        estabList = listaFinal;

        // Without a location here, the nearest-place panel is filled only once the map reports a
        // location change.
        if (gps.canGetLocation()){
            userLocation = gps.getLocation();
            new showMostNear().execute(userLocation);
        }

        setPinsOnMap();

        database.close();
        databaseGrupo.close();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_map, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }else if (id == R.id.btMenuRight) {
            finish();
            return true;
        }

        return false;
    }

    /**
     * i counts every place, skipped ones included, so it always equals the place's estabList
     * index: with [A without coordinates, B], B's marker maps to 1.
     */
    private void setPinsOnMap(){
        if(map != null){
            map.clear();
            map.setMyLocationEnabled(true);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            int i = 0;
            for (Estabelecimento estab : estabList){
                // A latitude or longitude of exactly 0.0 marks a place as unmapped; it gets no
                // marker, and both distance calculations ignore it.
                if(estab.getLatitude() != 0.0 && estab.getLongitude() != 0.0) {
                    LatLng pos = new LatLng(estab.getLatitude(), estab.getLongitude());
                    builder.include(pos);
                    Marker marcador = map.addMarker(new MarkerOptions()
                            .position(pos)
                            .icon(BitmapDescriptorFactory.fromResource(getPinsOff(idParentGrupo))));

                    markerHash.put(marcador.getId(), i);
                    markerList.add(marcador);
                }
                i++;
            }

            // builder.build() needs at least one included point, so the camera move and click
            // listeners are set up only when a marker was added; 60 is the padding in pixels
            // around the bounds.
            if(markerList.size() > 0){
                LatLngBounds bounds = builder.build();
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 60));
                map.setOnMarkerClickListener(markerClickListener);
                map.setOnMapClickListener(mapClickListener);
            }
        }
    }

    /**
     * Listeners
     */

    @OnClick(R.id.info_view_user_dist)
    public void mostProxTouched(){

        // estabProx is set only by showMostNear, which also makes the panel that calls this method
        // visible.
        Intent intent = new Intent(this, EstabelecimentoDetalhesActivity.class);
        Bundle b = new Bundle();
        b.putInt(GRUPO, idGrupo);
        b.putInt(PARENT_GROUP, idParentGrupo);
        b.putInt(ESTABELECIMENTO,  estabProx.getIdEstabelecimento());
        app.sendEvent("Mapa","ClickEstabMaisProximo",estabProx.getNome());
        intent.putExtras(b);
        startActivity(intent);

    }

    @OnClick(R.id.nomeEstab)
    public void infoEstabTouched(){

        // With no pin selected (-1), a tap on the name does nothing.
        if(estabSelected != -1){
            Intent intent = new Intent(this, EstabelecimentoDetalhesActivity.class);
            Bundle b = new Bundle();
            b.putInt(GRUPO, idGrupo);
            b.putInt(PARENT_GROUP, idParentGrupo);
            b.putInt(ESTABELECIMENTO,  estabList.get(estabSelected).getIdEstabelecimento());
            intent.putExtras(b);
            startActivity(intent);
            app.sendEvent("Mapa","ClickDetalhesPin",estabList.get(estabSelected).getNome());
        }
    }

    private GoogleMap.OnMarkerClickListener markerClickListener = new GoogleMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {

            // Hide the panel while it is refilled, reset every pin to the off icon and give the
            // tapped one the on icon, so exactly one pin stays highlighted.
            info_view_estb.setVisibility(View.GONE);
            for(Marker m : markerList){
                m.setIcon(BitmapDescriptorFactory.fromResource(getPinsOff(idParentGrupo)));
            }
            marker.setIcon(BitmapDescriptorFactory.fromResource(getPinsOn(idParentGrupo)));

            // The id lookup returns the estabList index stored by setPinsOnMap.
            estabSelected = markerHash.get(marker.getId());
            Estabelecimento estab = estabList.get(estabSelected);
            nomeEstab.setText(estab.getNome());
            app.sendEvent("Mapa","ClickPin",estab.getNome());

            // Without a known user location, or for a place without coordinates, the distance text
            // is not changed here.
            if(userLocation != null && estab.getLatitude() != 0.0 && estab.getLongitude() != 0.0) {
                Location estabLocation = new Location("estabLocation");
                estabLocation.setLatitude(estab.getLatitude());
                estabLocation.setLongitude(estab.getLongitude());

                // distanceTo gives metres; dividing by 1000 and formatting with two decimals in
                // the default locale turns 1534 m into 1.534 and then "1.53" (with a comma in
                // locales that use one), followed by "km".
                float distance = userLocation.distanceTo(estabLocation);
                distance = distance / 1000;
                String distanceDesc = String.format("%.2f", distance);

                distanceInfo.setText(getResources().getString(R.string.distace_to_user)+distanceDesc+"km");
            }

            info_view_estb.setVisibility(View.VISIBLE);


            // Returning false lets the map also run its default marker behaviour after this
            // handler.
            return false;
        }
    };

    private GoogleMap.OnMapClickListener mapClickListener = new GoogleMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            // Tapping empty map clears the selection: all pins go off, estabSelected returns to -1
            // so infoEstabTouched does nothing, and the panel hides.
            for(Marker m : markerList){
                m.setIcon(BitmapDescriptorFactory.fromResource(getPinsOff(idParentGrupo)));
            }
            estabSelected = -1;
            info_view_estb.setVisibility(View.GONE);
        }
    };

    private GoogleMap.OnMyLocationChangeListener userLocationListener = new GoogleMap.OnMyLocationChangeListener() {
        @Override
        public void onMyLocationChange(Location location) {
            // Each fix replaces userLocation, which later pin taps use, and starts a new
            // nearest-place search.
            userLocation = location;
            new showMostNear().execute(location);
        }
    };

    /**
     * Finds the mapped place nearest a location off the main thread and shows it in the
     * nearest-place panel; the result holds the place, or null, at index 0 and its distance in km
     * as a Float at index 1.
     */
    public class showMostNear extends AsyncTask<Location, Void, ArrayList<Object>> {

        @Override
        protected ArrayList<Object> doInBackground(Location... params) {

            Estabelecimento estabelecimento = null;
            float mostNear = 0;
            Location userLoc = params[0];
            // first seeds the minimum with the first mapped place, and after that only a strictly
            // smaller distance replaces it, so ties keep the earlier place: distances 3.2, 1.1 and
            // 1.1 pick the second place.
            boolean first = true;

            for (Estabelecimento estab : estabList) {

                if(estab.getLatitude() != 0.0 && estab.getLongitude() != 0.0) {
                    Location estabLocation = new Location("estabLocation");

                    estabLocation.setLatitude(estab.getLatitude());
                    estabLocation.setLongitude(estab.getLongitude());

                    float distance = userLoc.distanceTo(estabLocation);
                    distance = distance / 1000;
                    if(first) {
                        mostNear = distance;
                        estabelecimento = estab;
                        first = false;
                    }
                    if (distance < mostNear) {
                        mostNear = distance;
                        estabelecimento = estab;
                    }
                }
            }

            ArrayList<Object> array = new ArrayList<>();
            // When no place has coordinates, the place stays null and the distance stays 0.
            array.add(estabelecimento);
            array.add(mostNear);
            return array;

        }

        @Override
        protected void onPostExecute(ArrayList<Object> objects) {

            // onPostExecute runs on the main thread, so the views are updated here; a null place
            // hides the panel.
            if(objects.get(0)!=null){
                estabProx = (Estabelecimento)objects.get(0);
                nomeEstabProx.setText(estabProx.getNome());
                nomeEstabProx.setTypeface(getOpenSansRegular(MapActivity.this));
                // The cast unboxes the Float stored at index 1.
                float distance = (float)objects.get(1);
                String distanceDesc = String.format("%.2f",distance);
                distanceInfoProx.setText(distanceDesc+"km");
                info_view_user_dist.setVisibility(View.VISIBLE);

            }else{
                info_view_user_dist.setVisibility(View.GONE);
            }
        }
    }

}
