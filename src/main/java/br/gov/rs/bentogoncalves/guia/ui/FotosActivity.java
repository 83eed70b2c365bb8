/*
 * Shows one establishment's photos as swipeable pages. The id in the intent extras loads the
 * record from the database for the app language. Each of its three photo URLs that is non-null and
 * passes URLUtil.isValidUrl becomes one FotosFragment page. The pages are handed to a
 * SectionsPagerAdapter on the ViewPager, along with the empty tab-name list.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.webkit.URLUtil;

import br.gov.rs.bentogoncalves.guia.BentoApplication;
import br.gov.rs.bentogoncalves.guia.R;
import br.gov.rs.bentogoncalves.guia.adapters.SectionsPagerAdapter;
import br.gov.rs.bentogoncalves.guia.database.EstabelecimentoDatabase;
import br.gov.rs.bentogoncalves.guia.models.Estabelecimento;
import br.gov.rs.bentogoncalves.guia.ui.fragments.FotosFragment;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

public class FotosActivity extends BaseActivity {

	@InjectView(R.id.viewPager)
	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_pager);
		ButterKnife.inject(this);
		// The caller must pass extras holding the establishment id; a missing key reads as 0.
		Bundle b = getIntent().getExtras();
		int idEstabelecimento = b.getInt(ESTABELECIMENTO);
		BentoApplication app = (BentoApplication) getApplication();
		EstabelecimentoDatabase database;
		// en uses database 1, es uses 2, and pt or any other code uses 0.
		switch (app.getLanguage()) {
		case "en":
			database = new EstabelecimentoDatabase(FotosActivity.this, 1);
			break;
		case "es":
			database = new EstabelecimentoDatabase(FotosActivity.this, 2);
			break;
		case "pt":
		default:
			database = new EstabelecimentoDatabase(FotosActivity.this, 0);
			break;
		}
		Estabelecimento estabelecimento = database.getById(idEstabelecimento);
		database.close();

		// The screen title is the establishment name from the loaded record.
		titlesForEstab(estabelecimento.getNome());
		app.sendScreenView("Fotos estabelecimento " + estabelecimento.getNome());
		List<Fragment> fragments = new ArrayList<Fragment>();
		// Names for tabs in the activity
		ArrayList<String> tabNames = new ArrayList<String>();
		// Photos are checked in order 1, 2, 3, and each valid one is appended. If only photos 2
		// and 3 are valid, photo 2 becomes the first page.
		if (estabelecimento.getPhoto1URL() != null && estabelecimento.getPhoto1URL() != "" && URLUtil.isValidUrl(estabelecimento.getPhoto1URL())) {
			fragments.add(FotosFragment.newInstance(estabelecimento.getPhoto1URL()));
		}
		if (estabelecimento.getPhoto2URL() != null && estabelecimento.getPhoto2URL() != "" && URLUtil.isValidUrl(estabelecimento.getPhoto2URL())) {
			fragments.add(FotosFragment.newInstance(estabelecimento.getPhoto2URL()));
		}
		if (estabelecimento.getPhoto3URL() != null && estabelecimento.getPhoto3URL() != "" && URLUtil.isValidUrl(estabelecimento.getPhoto3URL())) {
			fragments.add(FotosFragment.newInstance(estabelecimento.getPhoto3URL()));
		}
		// Create the adapter that will return a fragment for each photo
		SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), fragments, tabNames);
		mSectionsPagerAdapter.notifyDataSetChanged();
		// When no URL passes the checks, the adapter has no fragments and the pager shows no
		// pages.
		viewPager.setAdapter(mSectionsPagerAdapter);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up button closes the photo screen, then the superclass still sees the item.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
