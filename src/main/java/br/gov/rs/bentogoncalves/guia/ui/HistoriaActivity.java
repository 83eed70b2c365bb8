/*
 * Shows a photo pager and a block of text for one of two topics, chosen by the integer extra
 * "VIEW_CIDADE". onCreate inflates the layout, binds the views and styles the action bar, then
 * fills in the pager adapter, the text, the title and the analytics screen name for that topic.
 * The home item closes the screen.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.BentoApplication;
import br.gov.rs.bentogoncalves.guia.R;
import br.gov.rs.bentogoncalves.guia.adapters.ImagePagerAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

public class HistoriaActivity extends BaseActivity{

    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    @InjectView(R.id.texto_historia)
    TextView texto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historia);
        // Views must be bound right after setContentView, because every later step writes to
        // viewPager or texto.
        ButterKnife.inject(this);

        Bundle b = getIntent().getExtras();
        // Bundle.getInt yields 0 when the key is absent, so a missing extra shows the history
        // topic; a value other than 0 or 1 leaves the pager without an adapter and the text unset.
        int tipo = b.getInt("VIEW_CIDADE");

        final ActionBar actionBar = getActionBar();
        if(actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            try {
                actionBar.setLogo(getResources().getColor(android.R.color.transparent));
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        texto.setTypeface(getOpenSansRegular(this));

        BentoApplication app = (BentoApplication) getApplication();

        // Topic 0 pages through five history photos in the order they are added; topic 1 below
        // uses three economy photos.
        if(tipo == 0){

            List<Integer> cidadeResIds = new ArrayList<>();
            cidadeResIds.add(R.drawable.foto_historia_interna1);
            cidadeResIds.add(R.drawable.foto_historia_interna2);
            cidadeResIds.add(R.drawable.foto_historia_interna3);
            cidadeResIds.add(R.drawable.foto_historia_interna4);
            cidadeResIds.add(R.drawable.foto_historia_interna5);

            ImagePagerAdapter mAdapter = new ImagePagerAdapter(this, cidadeResIds);
            viewPager.setAdapter(mAdapter);
            texto.setText(getString(R.string.historia_texto));
            titlesForEstab(getString(R.string.historia));
            app.sendScreenView("História");

        }else if(tipo == 1){

            List<Integer> economiaResIds = new ArrayList<>();
            economiaResIds.add(R.drawable.foto_economia_interna2);
            economiaResIds.add(R.drawable.foto_economia_interna3);
            economiaResIds.add(R.drawable.foto_economia_interna4);

            ImagePagerAdapter mAdapter = new ImagePagerAdapter(this, economiaResIds);
            viewPager.setAdapter(mAdapter);
            texto.setText(getString(R.string.economia_texto));
            titlesForEstab(getString(R.string.economia));
            app.sendScreenView("Economia");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After finishing, the item is still handed to the superclass, and its result is
            // returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
