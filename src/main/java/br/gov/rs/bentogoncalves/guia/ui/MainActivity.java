/*
 * Main screen of the guide: a navigation drawer lists eight sections, and choosing one either puts
 * a single fragment in the content frame or fills a ViewPager with several fragments shown as
 * action-bar tabs. selectLeftItem is the central path: onCreate calls it for the starting item and
 * drawer taps reach it through setSelectedMenu. It records idGrupo and idParentGrupo, which
 * onOptionsItemSelected passes to the map screen, while itemSelected decides in
 * onCreateOptionsMenu whether the map button shows. Home and section banners rotate every ten
 * seconds through showBanner, started in onStart and cancelled in onStop, and their current
 * indices choose what a banner tap opens. The language stored in the application sets the locale,
 * the language icon, the advertising seal and which database variant (0, 1 or 2) is queried.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.BentoApplication;
import br.gov.rs.bentogoncalves.guia.R;
import br.gov.rs.bentogoncalves.guia.adapters.MenuAdapter;
import br.gov.rs.bentogoncalves.guia.adapters.SectionsPagerAdapter;
import br.gov.rs.bentogoncalves.guia.core.AppRater;
import br.gov.rs.bentogoncalves.guia.database.EstabelecimentoDatabase;
import br.gov.rs.bentogoncalves.guia.database.GrupoDatabase;
import br.gov.rs.bentogoncalves.guia.models.Estabelecimento;
import br.gov.rs.bentogoncalves.guia.models.Grupo;
import br.gov.rs.bentogoncalves.guia.ui.fragments.CidadeFragment;
import br.gov.rs.bentogoncalves.guia.ui.fragments.FontsFragment;
import br.gov.rs.bentogoncalves.guia.ui.fragments.HomeFragment;
import br.gov.rs.bentogoncalves.guia.ui.fragments.InfoFragment;
import br.gov.rs.bentogoncalves.guia.ui.fragments.ListEstabelecimentosFragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Also serves as the TabListener for every tab it adds, so choosing a tab moves the ViewPager to
 * the page with the same index.
 */
public class MainActivity extends BaseActivity implements ActionBar.TabListener {


    /**
     * Created in onCreate; it must exist before onPostCreate, onConfigurationChanged and
     * onOptionsItemSelected call into it.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    private Handler handler = new Handler();
    /**
     * Filled by ButterKnife.inject in onCreate; the fields are used without null checks from then
     * on.
     */
    @InjectView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @InjectView(R.id.left_drawer_container)
    LinearLayout left_drawer_container;
    @InjectView(R.id.left_drawer)
    ListView leftMenuList;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    @InjectView(R.id.content_frame)
    FrameLayout content_frame;

    @InjectView(R.id.btSetLanguageLeft)
    ImageView btSetLanguageLeft;
    @InjectView(R.id.menu_newsletter_descricao)
    TextView menuNewsletterDesc;
    @InjectView(R.id.bannerHome)
    ImageView imageBanner;
    @InjectView(R.id.bannerInterno)
    ImageView imageBannerInterno;
    @InjectView(R.id.bannerHomeContainer)
    RelativeLayout bannerHomeContainer;
    @InjectView(R.id.seloPublicidade)
    ImageView publicidade;

    /**
     * Holds the drawer labels and both icon lists; its selected item is set before each content
     * switch so the drawer highlight follows the section.
     */
    private MenuAdapter menuAdapter;

    private BentoApplication app;

    /**
     * True only while the current section shows tabs; the drawer listener reads it to put the
     * action bar back in tab mode when the drawer closes.
     */
    private boolean navigationTabsOn = false;
    /**
     * Drawer position of the current section, 0 being Home; only values 1 to 5 show the map
     * button.
     */
    private int itemSelected = 0;
    /**
     * Makes the first showBanner call pick random starting banners and create bannerHandler
     * instead of cross-fading.
     */
    private boolean first_banner = true;
    /**
     * Stays -1 until showBanner has run; both banner tap handlers use these indices directly, so
     * they rely on onStart having shown a banner.
     */
    private int last_banner = -1;
    private int last_banner_interno = -1;
    /**
     * Resource ids copied from typed arrays in onCreate; both arrays are walked in a single loop
     * bounded by the home array's length.
     */
    protected int[] banners;
    protected int[] bannersInernos;
    /**
     * Names and links are indexed by both banner indices, so each list needs at least as many
     * entries as the longer banner array.
     */
    protected List<String> bannersNome;
    protected List<String> banners_link;
    /**
     * Created only in the first showBanner call; every later schedule or cancel goes through this
     * handler.
     */
    private Handler bannerHandler;

    /**
     * Group ids sent to MapActivity; they start at 1 and are changed only when sections 1 to 5 are
     * chosen.
     */
    private int idGrupo = 1;
    private int idParentGrupo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Must follow setContentView, because the views are looked up in the layout just inflated
        // and every field is used below.
        ButterKnife.inject(this);

        AppRater.app_launched(this);

        app = ((BentoApplication) getApplication());

        String lang = app.getLanguage();

        // Sets the default locale and the base context's resource configuration to the stored
        // language; if anything fails the stack trace is printed and setup continues.
        try {
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Three separate checks; a language other than pt, en or es leaves the images set in the
        // layout.
        if (lang.equals("pt")) {
            btSetLanguageLeft.setImageResource(R.drawable.icon_idioma_portugues);
            publicidade.setImageResource(R.drawable.selo_publicidade);
        }
        if (lang.equals("en")) {
            btSetLanguageLeft.setImageResource(R.drawable.icon_idioma_english);
            publicidade.setImageResource(R.drawable.selo_advertising);
        }
        if (lang.equals("es")) {
            btSetLanguageLeft.setImageResource(R.drawable.icon_idioma_espanol);
            publicidade.setImageResource(R.drawable.selo_publicidad);
        }

        // Labels come from a resource array; the icon lists below are filled in the same order,
        // matching positions 0 to 7 that selectLeftItem handles.
        ArrayList<String> mLeft = new ArrayList<String>();
        Collections.addAll(mLeft, getResources().getStringArray(R.array.menu_left_array));

        ArrayList<Integer> iconsLeftOff = new ArrayList<Integer>();
        ArrayList<Integer> iconsLeftOn = new ArrayList<Integer>();

        //Home
        iconsLeftOff.add(R.drawable.icon1_off);
        //Hoteis e Pousadas
        iconsLeftOff.add(R.drawable.icon2_off);
        //Bares e Restaurantes
        iconsLeftOff.add(R.drawable.icon3_off);
        //Vinicolas
        iconsLeftOff.add(R.drawable.icon4_off);
        //Roteiros e Passeios
        iconsLeftOff.add(R.drawable.icon5_off);
        //Compras e Servicos
        iconsLeftOff.add(R.drawable.icon6_off);
        //Cidade
        iconsLeftOff.add(R.drawable.icon7_off);
        //Infos
        iconsLeftOff.add(R.drawable.icon8_off);

        //Home
        iconsLeftOn.add(R.drawable.icon1_on);
        //Hoteis
        iconsLeftOn.add(R.drawable.icon2_on);
        //Bares
        iconsLeftOn.add(R.drawable.icon3_on);
        //Vinicolas
        iconsLeftOn.add(R.drawable.icon4_on);
        //Roteiros
        iconsLeftOn.add(R.drawable.icon5_on);
        //Compras
        iconsLeftOn.add(R.drawable.icon6_on);
        //Cidade
        iconsLeftOn.add(R.drawable.icon7_on);
        //Infos
        iconsLeftOn.add(R.drawable.icon8_on);

        //Menu Drawer setup
        menuAdapter = new MenuAdapter(this, mLeft, iconsLeftOff, iconsLeftOn);
        leftMenuList.setAdapter(menuAdapter);
        leftMenuList.setOnItemClickListener(new DrawerItemLeftClickListener());

        final ActionBar actionBar = getActionBar();

        configureActionBar();

        menuNewsletterDesc.setTypeface(BaseActivity.getOpenSansSemiBold(this));

        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        // Closing the drawer restores tab mode only when the current section uses tabs, and
        // opening it switches to standard mode so the tab bar is hidden under the drawer; both
        // callbacks invalidate the options menu so it is rebuilt for the new state.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public void onDrawerClosed(View view) {
                if (actionBar != null && navigationTabsOn) {
                    actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
                }
                invalidateOptionsMenu();
            }

            public void onDrawerOpened(View drawerView) {
                if (actionBar != null && navigationTabsOn) {
                    actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
                }
                ((BentoApplication) getApplication()).sendEvent("tap", "menuIconNavbar");
                invalidateOptionsMenu();
            }
        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // The adapter highlight is set only on a fresh start, yet selectLeftItem always runs with
        // itemSelected, which is 0 at creation, so a recreated activity opens on Home.
        if (savedInstanceState == null) {
            menuAdapter.setSelectedItem(itemSelected);
        }
        selectLeftItem(itemSelected);

        //BANNERS HOME
        TypedArray imgs = getResources().obtainTypedArray(R.array.banners);
        TypedArray imgsInternos = getResources().obtainTypedArray(R.array.banners_internos);
        // Both arrays are sized from their own typed arrays but filled in one loop bounded by the
        // home array, so the section array must be at least that long; an entry that is not a
        // resource becomes -1.
        banners = new int[imgs.length()];
        bannersInernos = new int[imgsInternos.length()];
        for (int i = 0; i < imgs.length(); i++) {
            banners[i] = imgs.getResourceId(i, -1);
            bannersInernos[i] = imgsInternos.getResourceId(i, -1);
        }
        // The typed arrays are recycled only after all their ids have been copied out.
        imgs.recycle();
        imgsInternos.recycle();
        banners_link = new ArrayList<String>();
        Collections.addAll(banners_link, getResources().getStringArray(R.array.banners_links));
        bannersNome = new ArrayList<String>();
        Collections.addAll(bannersNome, getResources().getStringArray(R.array.banners_nomes));
    }

    /**
     * Turns on the home affordance that the drawer toggle uses and shows the logo instead of a
     * title; selectLeftItem calls it again when Home is chosen.
     */
    private void configureActionBar() {
        ActionBar actionBar = getActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayUseLogoEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);

            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Opens the language screen and finishes this activity, so this screen is not kept behind it
     * with the old locale.
     */
    @OnClick(R.id.btSetLanguageLeft)
    public void buttonLanguageTouched() {
        app.sendEvent("tab", "menuItem", "Linguagem");
        final Intent intent = new Intent(this, LanguageActivity.class);

        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * The map button is shown only for sections 1 to 5; invalidateOptionsMenu after each selection
     * runs this again with the new itemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem item = menu.findItem(R.id.btMenuRight);
        if (itemSelected > 0 && itemSelected < 6) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The map button sends the ids of the section shown last; the call then continues, so the
        // keyboard is hidden and the item is still offered to the toggle and to super.
        if (item.getItemId() == R.id.btMenuRight) {
            Intent intent = new Intent(this, MapActivity.class);
            Bundle b = new Bundle();
            b.putInt(GRUPO, idGrupo);
            //Parent grupo
            b.putInt(PARENT_GROUP, idParentGrupo);
            intent.putExtras(b);
            startActivity(intent);
        }

        //Hide keyboard if any
        super.hideSoftKeyboard();

        // The drawer toggle consumes taps on the home icon to open or close the drawer; any other
        // item falls through to super.
        return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    //Tab click listener
    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Tab and page indices match because tabs are added in adapter order.
        viewPager.setCurrentItem(tab.getPosition());

        //Hide keyboard if any
        super.hideSoftKeyboard();
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    //Menu Left
    private class DrawerItemLeftClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Drawer rows map one to one onto the section positions in selectLeftItem.
            setSelectedMenu(position);
        }
    }

    /**
     * Marks the row in the adapter, records the position, rebuilds the content and then
     * invalidates the menu; itemSelected must be set before the menu is rebuilt or the map button
     * would follow the previous section.
     */
    public void setSelectedMenu(int position) {
        menuAdapter.setSelectedItem(position);

        try {
            menuAdapter.notifyDataSetChanged();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                }
            }, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }

        itemSelected = position;
        selectLeftItem(position);

        invalidateOptionsMenu();
    }

    /**
     * First resets to single-fragment mode (standard action bar, no tabs, frame visible, pager
     * hidden), then for the chosen position either sets a fragment for the frame or builds pager
     * tabs and hides the frame. Banners and titles are switched at the end.
     */
    private void selectLeftItem(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = null;

        final ActionBar actionBar = getActionBar();

        // Tabs from the previous section are removed before any new ones are added, so tabs never
        // pile up across selections.
        if (actionBar != null) {
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
            actionBar.removeAllTabs();
        }

        navigationTabsOn = false;

        content_frame.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);

        List<Fragment> fragments;
        ArrayList<String> tabNames;
        GrupoDatabase database;
        // The language picks the database variant; any value other than en or es reads variant 0,
        // the same as pt.
        switch (((BentoApplication) getApplication()).getLanguage()) {
            case "pt":
            default:
                database = new GrupoDatabase(this, 0);
                break;
            case "en":
                database = new GrupoDatabase(this, 1);
                break;
            case "es":
                database = new GrupoDatabase(this, 2);
                break;
        }
        fragments = new ArrayList<Fragment>();
        tabNames = new ArrayList<String>();

        // Default covers 0 and any position outside 1 to 7, so anything unexpected shows Home.
        switch (position) {
            default:
                ((BentoApplication) getApplication()).sendScreenView("Home");
                ((BentoApplication) getApplication()).sendEvent("tap", "menuItem", "Home");
                fragment = new HomeFragment();
                break;

            // Hotels is one list fragment rather than tabs; it is the only section that passes the
            // third argument.
            case 1:
                idGrupo = 1;
                idParentGrupo = 1;
                fragment = ListEstabelecimentosFragment.newInstance(1, 1, true);
                ((BentoApplication) getApplication()).sendScreenView("Hoteis e pousadas");
                ((BentoApplication) getApplication()).sendEvent("tap", "menuItem", "Hoteis e pousadas");
                break;

            case 2:
                ((BentoApplication) getApplication()).sendScreenView("Bares e restaurantes");
                ((BentoApplication) getApplication()).sendEvent("tap", "menuItem", "Bares e restaurantes");

                idGrupo = 2;
                idParentGrupo = 2;
                // If the group or its subgroup list is missing, the NullPointerException is caught
                // before the pager is shown, so the frame stays visible with whatever fragment it
                // already held.
                try {
                    Grupo grupo = database.getById(2);
                    ArrayList<Grupo> subGrupos = new ArrayList<Grupo>(grupo.getSubGrupos());
                    // Subgroups are reversed before tabs are made, so subgroups A, B, C become
                    // tabs C, B, A.
                    Collections.reverse(subGrupos);
                    for (Grupo obj : subGrupos) {
                        fragments.add(ListEstabelecimentosFragment.newInstance(obj.getIdGroup(), 2));
                        tabNames.add(obj.getName());
                    }
                    viewPager.setVisibility(View.VISIBLE);
                    if (actionBar != null) {
                        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
                        navigationTabsOn = true;
                    }

                    // The adapter is rebuilt on every selection, replacing the pages of any
                    // earlier tabbed section.
                    SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(fragmentManager, fragments, tabNames);

                    mSectionsPagerAdapter.notifyDataSetChanged();
                    // Swiping a page selects the tab at the same index; that tab's onTabSelected
                    // sets the pager to the page it is already on, so the two stay in step.
                    viewPager.setAdapter(mSectionsPagerAdapter);

                    // When swiping between different sections, select the corresponding tab.
                    // We can also use ActionBar.Tab#select() to do this if we have a reference to the Tab.
                    viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            if (actionBar != null) {
                                actionBar.setSelectedNavigationItem(position);
                            }
                        }
                    });

                    // For each of the sections in the app, add a tab to the action bar.
                    for (int i = 0; i < mSectionsPagerAdapter.getCount(); i++) {
                        // Each tab gets a custom view with the page title in the semibold font and
                        // this activity as its listener; with no action bar, pages are still shown
                        // but have no tabs.
                        if (actionBar != null) {
                            ActionBar.Tab new_tab = actionBar.newTab();
                            RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.tabs_custom, null);
                            layout.setBackgroundResource(R.drawable.tabs_selector);

                            TextView tab_title = (TextView) layout.findViewById(R.id.custom_tab_text);
                            tab_title.setText(mSectionsPagerAdapter.getPageTitle(i));
                            tab_title.setTypeface(BaseActivity.getOpenSansSemiBold(this));

                            new_tab.setTabListener(this);
                            new_tab.setCustomView(layout);
                            actionBar.addTab(new_tab);
                        }
                    }

                    // The frame is hidden only after tabs are built, so an exception above leaves
                    // it visible.
                    content_frame.setVisibility(View.GONE);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;

            case 3:
                ((BentoApplication) getApplication()).sendScreenView("Vinícolas");
                ((BentoApplication) getApplication()).sendEvent("tap", "menuItem", "Vinícolas");
                idGrupo = 3;
                idParentGrupo = 3;
                fragment = ListEstabelecimentosFragment.newInstance(3, 3);
                break;

            case 4:
                ((BentoApplication) getApplication()).sendScreenView("Roteiros e passeios");
                ((BentoApplication) getApplication()).sendEvent("tap", "menuItem", "Roteiros e passeios");
                idGrupo = 4;
                idParentGrupo = 4;
                fragment = ListEstabelecimentosFragment.newInstance(4, 4);
                break;

            case 5:
                ((BentoApplication) getApplication()).sendScreenView("Compras e serviços");
                ((BentoApplication) getApplication()).sendEvent("tap", "menuItem", "Compras e serviços");

                idGrupo = 5;
                idParentGrupo = 5;
                try {
                    // Shopping tabs follow the subgroup order as returned, without the reversal
                    // used for bars and restaurants.
                    for (Grupo obj : database.getById(5).getSubGrupos()) {
                        fragments.add(ListEstabelecimentosFragment.newInstance(obj.getIdGroup(), 5));
                        tabNames.add(obj.getName());
                    }
                    viewPager.setVisibility(View.VISIBLE);
                    if (actionBar != null) {
                        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
                        navigationTabsOn = true;
                    }

                    SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(fragmentManager, fragments, tabNames);

                    mSectionsPagerAdapter.notifyDataSetChanged();
                    viewPager.setAdapter(mSectionsPagerAdapter);

                    // When swiping between different sections, select the corresponding tab.
                    // We can also use ActionBar.Tab#select() to do this if we have a reference to the Tab.
                    viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            if (actionBar != null) {
                                actionBar.setSelectedNavigationItem(position);
                            }
                        }

                    });

                    // For each of the sections in the app, add a tab to the action bar.
                    for (int i = 0; i < mSectionsPagerAdapter.getCount(); i++) {
                        if (actionBar != null) {
                            ActionBar.Tab new_tab = actionBar.newTab();
                            RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.tabs_custom, null);
                            layout.setBackgroundResource(R.drawable.tabs_selector);

                            TextView tab_title = (TextView) layout.findViewById(R.id.custom_tab_text);
                            tab_title.setText(mSectionsPagerAdapter.getPageTitle(i));
                            tab_title.setTypeface(BaseActivity.getOpenSansSemiBold(this));

                            new_tab.setTabListener(this);
                            new_tab.setCustomView(layout);
                            actionBar.addTab(new_tab);
                        }
                    }

                    content_frame.setVisibility(View.GONE);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;

            case 6:
                ((BentoApplication) getApplication()).sendScreenView("A cidade");
                ((BentoApplication) getApplication()).sendEvent("tap", "menuItem", "A cidade");
                fragment = CidadeFragment.newInstance();
                break;

            case 7:
                ((BentoApplication) getApplication()).sendScreenView("Infos");
                ((BentoApplication) getApplication()).sendEvent("tap", "menuItem", "Infos");
                try {
                    // Infos always has two fixed tabs, with titles taken from string resources and
                    // upper-cased in the default locale.
                    fragments.add(InfoFragment.newInstance());
                    fragments.add(FontsFragment.newInstance());

                    tabNames.add(getString(R.string.powered).toUpperCase());
                    tabNames.add(getString(R.string.fontes).toUpperCase());

                    viewPager.setVisibility(View.VISIBLE);
                    if (actionBar != null) {
                        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
                        navigationTabsOn = true;
                    }

                    SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(fragmentManager, fragments, tabNames);

                    mSectionsPagerAdapter.notifyDataSetChanged();
                    viewPager.setAdapter(mSectionsPagerAdapter);

                    // When swiping between different sections, select the corresponding tab.
                    // We can also use ActionBar.Tab#select() to do this if we have a reference to the Tab.
                    viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            if (actionBar != null) {
                                actionBar.setSelectedNavigationItem(position);
                            }
                        }

                    });

                    // For each of the sections in the app, add a tab to the action bar.
                    for (int i = 0; i < mSectionsPagerAdapter.getCount(); i++) {
                        if (actionBar != null) {
                            ActionBar.Tab new_tab = actionBar.newTab();
                            RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.tabs_custom, null);
                            layout.setBackgroundResource(R.drawable.tabs_selector);

                            TextView tab_title = (TextView) layout.findViewById(R.id.custom_tab_text);
                            tab_title.setText(mSectionsPagerAdapter.getPageTitle(i));
                            tab_title.setTypeface(BaseActivity.getOpenSansSemiBold(this));
                            new_tab.setTabListener(this);
                            new_tab.setCustomView(layout);
                            actionBar.addTab(new_tab);
                        }
                    }

                    content_frame.setVisibility(View.GONE);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
        }

        // Tabbed sections leave fragment null, so the frame's fragment is replaced only for
        // single-fragment sections.
        if (fragment != null) {
            fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();
        }

        // The database is closed after all queries for this selection, whichever branch ran.
        database.close();
        leftMenuList.setItemChecked(position, true);

        // Closing the drawer after switching means a tap on a drawer row both changes the content
        // and dismisses the menu.
        mDrawerLayout.closeDrawer(left_drawer_container);

        // Sections 1 to 5 show the section banner and set titles from the position; 6 and 7 take
        // their title from the drawer label and hide both banners; everything else shows the home
        // banner and restores the action bar setup.
        switch (position) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                showBannerInterno();
                titlesForEstab(position);
                break;

            case 6:
            case 7:
                titlesForEstab(getResources().getStringArray(R.array.menu_left_array)[position]);
                hideBanners();
                break;

            default:
                showBannerHome();
                configureActionBar();
                break;

        }
    }

    /**
     * Each of the three banner helpers sets both banner views at once, so only one banner area, or
     * none, is visible.
     */
    private void hideBanners() {
        bannerHomeContainer.setVisibility(View.GONE);
        imageBannerInterno.setVisibility(View.GONE);
    }

    private void showBannerHome() {
        bannerHomeContainer.setVisibility(View.VISIBLE);
        imageBannerInterno.setVisibility(View.GONE);
    }

    private void showBannerInterno() {
        bannerHomeContainer.setVisibility(View.GONE);
        imageBannerInterno.setVisibility(View.VISIBLE);
    }


    /**
     * The toggle is synced after state restore so its icon matches whether the drawer is open.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggles
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Names and links are read at last_banner, the index of the home banner now shown.
     */
    @OnClick(R.id.bannerHome)
    public void bannerTouched() {
        app.sendEvent("BannersHome", "Click", bannersNome.get(last_banner));

        String id = banners_link.get(last_banner);
        openActivityBanner(id);
    }

    /**
     * The section banner uses its own index into the same name and link lists as the home banner.
     */
    @OnClick(R.id.bannerInterno)
    public void bannerInternoTouched() {
        app.sendEvent("BannersInterno", "Click", bannersNome.get(last_banner_interno));
        String id = banners_link.get(last_banner_interno);
        openActivityBanner(id);
    }

    // Links longer than 3 chars are URLs; shorter ones are establishment ids
    private void openActivityBanner(String id) {
        if (id.length() > 3) {
            String url = id.trim();
            if (url.contains("http://") == false && url.contains("https://") == false) {
                url = "http://" + url;
            }
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        } else {
            BentoApplication app = ((BentoApplication) getApplication());
            EstabelecimentoDatabase database;
            switch (app.getLanguage()) {
                case "pt":
                default:
                    database = new EstabelecimentoDatabase(this, 0);
                    break;
                case "en":
                    database = new EstabelecimentoDatabase(this, 1);
                    break;
                case "es":
                    database = new EstabelecimentoDatabase(this, 2);
                    break;
            }
            // A short link such as "42" is parsed as an establishment id; a short link that is not
            // a number makes parseInt throw.
            Estabelecimento estab = database.getById(Integer.parseInt(id));
            database.close();

            Intent intent = new Intent(this, EstabelecimentoDetalhesActivity.class);
            Bundle b = new Bundle();
            // The group from the establishment is sent both as its group and as its parent group.
            b.putInt(GRUPO, estab.getIdGrupo());
            //Parent grupo
            b.putInt(PARENT_GROUP, estab.getIdGrupo());
            b.putInt(ESTABELECIMENTO, estab.getIdEstabelecimento());
            intent.putExtras(b);
            startActivity(intent);
        }
    }

    /**
     * Calls showBanner, which schedules this runnable again, so the rotation keeps going until
     * onStop removes it.
     */
    Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            showBanner();
        }
    };

    private void showBanner() {
        // Both indices move one step and wrap to 0 at the end of their arrays; on the first call
        // the step does not matter because random values replace them.
        last_banner++;
        last_banner_interno++;

        if (last_banner >= banners.length) {
            last_banner = 0;
        }

        if (last_banner_interno >= bannersInernos.length) {
            last_banner_interno = 0;
        }

        // The first call shows random banners with no animation and creates bannerHandler, so the
        // postDelayed below always has a handler, since first_banner starts true.
        if (first_banner) {
            Random rnd = new Random();
            last_banner = rnd.nextInt(banners.length);
            last_banner_interno = rnd.nextInt(bannersInernos.length);
            imageBanner.setImageResource(banners[last_banner]);
            imageBannerInterno.setImageResource(bannersInernos[last_banner_interno]);
            first_banner = false;
            bannerHandler = new Handler();
        } else {
            // The previous index wraps backwards: with 3 banners and last_banner now 0, old
            // becomes 3 - 1 = 2 rather than -1.
            int old = last_banner - 1;
            int old1 = last_banner_interno - 1;
            if (last_banner == 0) {
                old = banners.length - 1;
            }
            if (last_banner_interno == 0) {
                old1 = bannersInernos.length - 1;
            }

            // The two-layer drawable fades from the previous banner to the current one over 500 ms
            // on each view.
            TransitionDrawable transition = new TransitionDrawable(new Drawable[]{getResources().getDrawable(banners[old]), getResources().getDrawable(banners[last_banner])});
            transition.setCrossFadeEnabled(true);
            imageBanner.setImageDrawable(transition);
            transition.startTransition(500);

            TransitionDrawable transition1 = new TransitionDrawable(new Drawable[]{getResources().getDrawable(bannersInernos[old1]), getResources().getDrawable(bannersInernos[last_banner_interno])});
            transition1.setCrossFadeEnabled(true);
            imageBannerInterno.setImageDrawable(transition1);
            transition1.startTransition(500);
        }
        // Every call schedules the next rotation ten seconds later on the same handler.
        bannerHandler.postDelayed(bannerRunnable, 10000);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the pending rotation; onStart always runs before onStop, so bannerHandler has
        // been created by then.
        bannerHandler.removeCallbacks(bannerRunnable);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Each start moves both banners one step and restarts the ten-second cycle.
        showBanner();

        //Hide keyboard if any
        super.hideSoftKeyboard();
    }

    //newsletter
    @OnClick(R.id.menu_newsletter_descricao)
    public void recebaNewsTouched() {
        // Opens newsletter sign-up on top of this screen without finishing it.
        app.sendEvent("tap", "menuItem", "cadastro");
        Intent intent = new Intent(this, CadatroNewsActivity.class);
        startActivity(intent);
    }
}
