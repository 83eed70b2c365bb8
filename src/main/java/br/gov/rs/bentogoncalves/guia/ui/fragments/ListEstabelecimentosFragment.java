/*
 * Shows the establishments of one group in a list, read from a database chosen by the app
 * language, with an optional price filter for hotels and an optional name search. newInstance
 * stores the settings as arguments. onCreateView inflates and binds the views, and
 * onActivityCreated reads the arguments, loads the lists and sets the adapter. Price changes
 * reload the group from the database and replace mAdapter. Search text runs a SearchTask over the
 * unfiltered group list and shows its result in a temporary adapter. An item click opens the
 * details of whichever row the current adapter holds.
 */
package br.gov.rs.bentogoncalves.guia.ui.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.BentoApplication;
import br.gov.rs.bentogoncalves.guia.R;
import br.gov.rs.bentogoncalves.guia.adapters.EstabListAdapter;
import br.gov.rs.bentogoncalves.guia.database.EstabelecimentoDatabase;
import br.gov.rs.bentogoncalves.guia.models.Estabelecimento;
import br.gov.rs.bentogoncalves.guia.ui.BaseActivity;
import br.gov.rs.bentogoncalves.guia.ui.EstabelecimentoDetalhesActivity;
import br.gov.rs.bentogoncalves.guia.utils.StringUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

public class ListEstabelecimentosFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Argument keys used by newInstance and read back in onActivityCreated.
     */
    private static final String SHOW_FILTER_HOTEIS = "showFilterHoteis";
    private static final String SHOW_SEARCH_BAR = "showSearchBar";
    private int idGrupo;
    private int idParentGrupo;
    /**
     * These defaults are always overwritten from the arguments in onActivityCreated.
     */
    private boolean showFilterHoteis = false;
    private boolean showSearchBar = true;

    @InjectView(R.id.hoteisFiltros)
    RadioGroup hoteisFiltros;
    @InjectView(R.id.searchView)
    SearchView searchView;
    @InjectView(R.id.list)
    ListView mList;

    private BentoApplication app;
    private EstabListAdapter mAdapter;
    /**
     * Full list of the group, kept apart from the shown list, so search results ignore the price
     * filter.
     */
    private List<Estabelecimento> dataForSearch;
    /**
     * Latest search; a newer keystroke cancels it if it is still pending or running.
     */
    private SearchTask searchTask = null;

    public static Fragment newInstance(int grupo, int parentGroup, boolean showFilterHoteis) {
        return newInstance(grupo, parentGroup, true, showFilterHoteis);
    }

    public static Fragment newInstance(int grupo, int parentGroup) {
        return newInstance(grupo, parentGroup, true, false);
    }

    /**
     * Every overload ends here. The settings go into the arguments bundle, which the framework
     * restores when it re-creates the fragment.
     */
    public static Fragment newInstance(int grupo, int parentGroup, boolean showSearchBar, boolean showFilterHoteis) {
        Fragment fragment = new ListEstabelecimentosFragment();
        Bundle args = new Bundle();
        args.putInt(BaseActivity.GRUPO, grupo);
        args.putInt(BaseActivity.PARENT_GROUP, parentGroup);
        args.putBoolean(SHOW_FILTER_HOTEIS, showFilterHoteis);
        args.putBoolean(SHOW_SEARCH_BAR, showSearchBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_estabelecimentos_with_search, container, false);
        // Binding must happen here, because onActivityCreated and the listeners use the bound
        // fields.
        ButterKnife.inject(this, view);

        return view;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        idGrupo = getArguments().getInt(BaseActivity.GRUPO);
        idParentGrupo = getArguments().getInt(BaseActivity.PARENT_GROUP);
        showFilterHoteis = getArguments().getBoolean(SHOW_FILTER_HOTEIS);
        showSearchBar = getArguments().getBoolean(SHOW_SEARCH_BAR);
        if (showFilterHoteis) {
            hoteisFiltros.setVisibility(View.VISIBLE);
        } else {
            hoteisFiltros.setVisibility(View.GONE);
        }
        if (showSearchBar) {
            searchView.setVisibility(View.VISIBLE);
            searchView.setOnQueryTextListener(searchListener);
            // Clears focus so the search field does not start out focused.
            searchView.clearFocus();
        } else {
            searchView.setVisibility(View.GONE);
        }

        app = (BentoApplication) getActivity().getApplication();
        EstabelecimentoDatabase database = getInstance();
        List<Estabelecimento> estabelecimentoList;
        if (showFilterHoteis) {
            List<Estabelecimento> tmp = database.getAll(idGrupo);
            List<Estabelecimento> listFinal = new ArrayList<>();

            for (Estabelecimento estab : tmp) {
                // The first hotel list keeps only price tag 100, the same value the filter
                // listener uses in its default branch.
                if (estab.getPriceTag() == 100) {
                    listFinal.add(estab);
                }
            }
            estabelecimentoList = listFinal;
            // The filter listener is attached only when the filter is shown, so hidden radio
            // buttons never trigger a reload.
            hoteisFiltros.setOnCheckedChangeListener(filterHoteisChange);
        } else {
            estabelecimentoList = database.getAll(idGrupo);
        }
        // Queries the group a second time to get the unfiltered list that the search needs.
        dataForSearch = database.getAll(idGrupo);
        // Closed only after both reads; each later read opens a new instance through getInstance.
        database.close();

        mAdapter = new EstabListAdapter(getActivity(), estabelecimentoList);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(this);

        // Looks up the search view's inner text field by its framework identifier name so the
        // typed text can be recolored.
        int id = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) searchView.findViewById(id);
        textView.setTextColor(getResources().getColor(R.color.bento_color));
    }

    SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {

        @Override public boolean onQueryTextSubmit(String query) {
            searchView.clearFocus();
            return true;
        }

        @Override public boolean onQueryTextChange(String query) {
            // An empty query puts back mAdapter, the last loaded or price-filtered list, rather
            // than a search result.
            if (query.length() == 0) {
                if(mAdapter != null) mList.setAdapter(mAdapter);
            } else {
                // Cancelling the previous task keeps a slow, older search from replacing the
                // results of a newer query.
                if (searchTask != null && (searchTask.getStatus() == AsyncTask.Status.PENDING || searchTask.getStatus() == AsyncTask.Status.RUNNING)) {
                    searchTask.cancel(true);
                }

                searchTask = new SearchTask();
                searchTask.execute(query);
            }
            return true;
        }
    };

    public class SearchTask extends AsyncTask<String, Void, ArrayList<Estabelecimento>> {

        @Override protected ArrayList<Estabelecimento> doInBackground(String... params) {
            // Both the query and each name get the same lowercase and unAccent steps, so matching
            // ignores case and accents. For example, "Café" becomes "CAFE" on API 9+ and matches a
            // name such as "Cafeteria" ("CAFETERIA").
            String query = StringUtils.unAccent(params[0].toLowerCase());
            ArrayList<Estabelecimento> filtered = new ArrayList<Estabelecimento>();

            for (Estabelecimento estab : dataForSearch) {
                if (StringUtils.unAccent(estab.getNome().toLowerCase()).contains(query)) {
                    filtered.add(estab);
                }
            }
            return filtered;
        }

        @Override protected void onPostExecute(ArrayList<Estabelecimento> estabelecimentosModels) {
            // The result adapter is not stored in mAdapter, so clearing the query goes back to the
            // list shown before the search.
            if (!isCancelled()) mList.setAdapter(new EstabListAdapter(getActivity(), estabelecimentosModels));
        }
    }

    RadioGroup.OnCheckedChangeListener filterHoteisChange = new RadioGroup.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
            int price;
            // Ids other than the two named buttons, including hotelFiltro1, fall back to price
            // 100.
            switch(checkedId) {
                case R.id.hotelFiltro2:
                    price = 200;
                    app.sendEvent("FiltroHoteisPousadas", "FiltroMonetario", "200");
                    break;
                case R.id.hotelFiltro3:
                    price = 300;
                    app.sendEvent("FiltroHoteisPousadas", "FiltroMonetario", "300");
                    break;
                default:
                    price = 100;
                    app.sendEvent("FiltroHoteisPousadas", "FiltroMonetario", "100");
            }

            // Each change reads the group from the database again instead of filtering
            // dataForSearch.
            EstabelecimentoDatabase database = getInstance();
            List<Estabelecimento> tmp = database.getAll(idGrupo);
            database.close();
            List<Estabelecimento> listFinal = new ArrayList<>();

            for (Estabelecimento estab : tmp) {
                if (estab.getPriceTag() == price) {
                    listFinal.add(estab);
                }
            }

            // Replaces mAdapter, so this filtered list also becomes the one an empty search query
            // restores. It also replaces any search results on screen.
            mAdapter = new EstabListAdapter(getActivity(), listFinal);
            mList.setAdapter(mAdapter);
        }
    };

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), EstabelecimentoDetalhesActivity.class);
        // Reads the row from the adapter that is set now, so the position maps into search results
        // when a search is showing.
        Estabelecimento estab = (Estabelecimento)mList.getAdapter().getItem(position);

        Bundle bundle = new Bundle();
        bundle.putInt(BaseActivity.GRUPO, idGrupo);
        bundle.putInt(BaseActivity.PARENT_GROUP, idParentGrupo);
        bundle.putInt(BaseActivity.ESTABELECIMENTO, estab.getIdEstabelecimento());

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Maps the app language to a database argument: "en" to 1, "es" to 2, and "pt" or any other
     * value to 0. Each call builds a new instance, which the caller must close.
     */
    private EstabelecimentoDatabase getInstance() {
        EstabelecimentoDatabase database;
        switch (app.getLanguage()) {
            case "en": database = new EstabelecimentoDatabase(getActivity(), 1); break;
            case "es": database = new EstabelecimentoDatabase(getActivity(), 2); break;
            case "pt":
            default: database = new EstabelecimentoDatabase(getActivity(), 0); break;
        }
        return database;
    }
}
