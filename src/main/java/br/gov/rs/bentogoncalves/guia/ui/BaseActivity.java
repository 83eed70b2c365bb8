/*
 * Base screen for the guide's activities. It opens an analytics session when each activity starts
 * and closes it when the activity stops. It also offers shared helpers that subclasses and other
 * classes call: loading Open Sans typefaces from assets, showing or hiding the soft keyboard,
 * shuffling int arrays, and mapping a place group number to map pin drawables, label colours and
 * action bar titles. Other helpers build a two-line address text from an Estabelecimento and
 * report errors with toasts or a dialog. All the group-number mappings share one grouping: 5, 11
 * and 12 go together, as do 2 and 6 through 10.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import br.gov.rs.bentogoncalves.guia.R;
import br.gov.rs.bentogoncalves.guia.models.Estabelecimento;

import com.flurry.android.FlurryAgent;

import java.util.Random;

import retrofit.RetrofitError;

public class BaseActivity extends FragmentActivity {

    public static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";
    public static final String GRUPO = "grupo";
    public static final String PARENT_GROUP = "parent_group";

    // Bundle keys
    public static final String ESTABELECIMENTO = "estabelecimentoObj";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each visible activity starts an analytics session here and ends it in onStop, so
        // subclasses that override either method must still call super to keep the pair balanced.
        FlurryAgent.onStartSession(this, FLURRY_API_KEY);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    public static Typeface getOpenSansRegular(Context context) {
        // Each call reads the font file from assets again and builds a new Typeface; nothing is
        // cached here.
        return Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.otf");
    }

    public static Typeface getOpenSansBold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Bold.otf");
    }

    public static Typeface getOpenSansSemiBold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Semibold.otf");
    }

    public void hideSoftKeyboard() {
        // The keyboard is closed through the focused view's window token; with no focused view
        // there is nothing to hide and the call is skipped.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void showSoftKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first so the input method has a focused view to attach to; view must
        // not be null.
        view.requestFocus();
        inputMethodManager.showSoftInput(view, 0);
    }

    // Randomize an integer array
    public static void shuffleArray(int[] array) {
        Random rnd = new Random();
        // Fisher–Yates shuffle from the last index down: each position i is swapped with a random
        // index from 0 to i inclusive. For {1,2,3}, i=2 might pick 0 giving {3,2,1}, then i=1
        // might pick 1 and leave it. Empty and single-element arrays are left unchanged.
        for (int i = array.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            // Simple swap
            int a = array[index];
            array[index] = array[i];
            array[i] = a;
        }
    }

    public int getPinsOff(int parentGroupPlace) {
        // Stays 0, not a drawable id, for any group outside 1 to 12, so callers must check before
        // using it as a resource.
        int image = 0;
        switch (parentGroupPlace) {
            case 1:
                image = R.drawable.pin_mapa1_off;
                break;
            case 3:
                image = R.drawable.pin_mapa3_off;
                break;
            case 4:
                image = R.drawable.pin_mapa4_off;
                break;
            case 5:
            case 11:
            case 12:
                image = R.drawable.pin_mapa5_off;
                break;
            case 2:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                image = R.drawable.pin_mapa2_off;
                break;
        }
        return image;
    }

    public int getPinsOn(int parentGroupPlace) {
        // Mirrors getPinsOff with the highlighted drawables; keep both switches in step when a
        // group is added.
        int image = 0;
        switch (parentGroupPlace) {
            case 1:
                image = R.drawable.pin_mapa1_on;
                break;
            case 3:
                image = R.drawable.pin_mapa3_on;
                break;
            case 4:
                image = R.drawable.pin_mapa4_on;
                break;
            case 5:
            case 11:
            case 12:
                image = R.drawable.pin_mapa5_on;
                break;
            case 2:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                image = R.drawable.pin_mapa2_on;
                break;
        }
        return image;
    }

    public Drawable getPinsMaisProximo(int parentGroupPlace) {
        // Loads the drawable itself rather than returning an id; any group outside 1 to 12 yields
        // null.
        Drawable image = null;
        switch (parentGroupPlace) {
            case 1:
                image = getResources().getDrawable(R.drawable.pin_verde);
                break;
            case 3:
                image = getResources().getDrawable(R.drawable.pin_verdeagua);
                break;
            case 4:
                image = getResources().getDrawable(R.drawable.pin_vermelho);
                break;
            case 5:
            case 11:
            case 12:
                image = getResources().getDrawable(R.drawable.pin_azul);
                break;
            case 2:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                image = getResources().getDrawable(R.drawable.pin_laranja);
                break;
        }
        return image;
    }

    public int getColorLabel(int parentGroupPlace) {
        int color = 0;
        switch (parentGroupPlace) {
            case 3:
                color = getResources().getColor(R.color.mapa_label_vinicolas);
                break;
            case 4:
                color = getResources().getColor(R.color.mapa_label_roteiros);
                break;
            case 5:
            case 11:
            case 12:
                color = getResources().getColor(R.color.mapa_label_compras);
                break;
            case 2:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                color = getResources().getColor(R.color.mapa_label_bares);
                break;
            // Group 1 and any unknown group land here, unlike the pin methods, which have no
            // default.
            default:
                color = getResources().getColor(R.color.mapa_label_hoteis);
                break;
        }
        return color;
    }

    public String textForAddress(Estabelecimento estabelecimento) {
        // Parts are appended only when non-null and non-empty. Example: address "Rua A", number
        // "12", no complement, city "Bento" gives "Rua A, 12", then a newline and "Bento, RS -
        // Brasil". Each separator belongs to the later part, so with no address the text begins
        // with the separator, e.g. ", 12".
        String endereco = "";
        if (estabelecimento.getAddress() != null && estabelecimento.getAddress().length() > 0) {
            endereco = estabelecimento.getAddress();
        }
        if (estabelecimento.getNumber() != null && estabelecimento.getNumber().length() > 0) {
            endereco += (", " + estabelecimento.getNumber());
        }
        if (estabelecimento.getComplement() != null && estabelecimento.getComplement().length() > 0) {
            endereco += (" - " + estabelecimento.getComplement());
        }
        if (estabelecimento.getCity() != null && estabelecimento.getCity().length() > 0) {
            endereco += ("\n" + estabelecimento.getCity() + ", RS - Brasil");
        }
        return endereco;
    }

    public void titlesForEstab(String title) {
        // getActionBar returns null when the theme has no action bar; the settings are then
        // skipped, but the title styling below is still attempted.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setTitle(title.toUpperCase());
        }
        try {
            // The platform's own title TextView is found by looking up the system id
            // "action_bar_title". If that id or view is absent, the cast or calls throw, and the
            // catch only prints the trace, leaving the default styling.
            int actionBarTitle = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
            TextView actionBarTitleView = (TextView) getWindow().findViewById(actionBarTitle);
            actionBarTitleView.setPadding(5, 0, 0, 0);
            actionBarTitleView.setTextSize(14);
            actionBarTitleView.setTypeface(BaseActivity.getOpenSansBold(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void titlesForEstab(int idGrupo) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
        }
        if (actionBar != null) {
            // Group numbers map to entries of menu_left_array using the same grouping as the pin
            // methods. Groups 13 to 15 use their own strings, and group 1 or any other number uses
            // entry 1. The array must hold at least six entries for index 5.
            switch (idGrupo) {
                case 3:
                    actionBar.setTitle(getResources().getStringArray(R.array.menu_left_array)[3].toUpperCase());
                    break;
                case 4:
                    actionBar.setTitle(getResources().getStringArray(R.array.menu_left_array)[4].toUpperCase());
                    break;
                case 5:
                case 11:
                case 12:
                    actionBar.setTitle(getResources().getStringArray(R.array.menu_left_array)[5].toUpperCase());
                    break;
                case 2:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    actionBar.setTitle(getResources().getStringArray(R.array.menu_left_array)[2].toUpperCase());
                    break;
                case 13:
                    actionBar.setTitle(getResources().getString(R.string.convention).toUpperCase());
                    break;
                case 14:
                    actionBar.setTitle(getResources().getString(R.string.telefonesUteis).toUpperCase());
                    break;
                case 15:
                    actionBar.setTitle(getResources().getString(R.string.eventos).toUpperCase());
                    break;
                default:
                    actionBar.setTitle(getResources().getStringArray(R.array.menu_left_array)[1].toUpperCase());
                    break;
            }
        }
        // Same styling as the String overload; keep the two in step.
        try {
            int actionBarTitle = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
            TextView actionBarTitleView = (TextView) getWindow().findViewById(actionBarTitle);
            actionBarTitleView.setPadding(5, 0, 0, 0);
            actionBarTitleView.setTextSize(14);
            actionBarTitleView.setTypeface(BaseActivity.getOpenSansBold(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void logError(Context context, String message) {
        // Despite its name this only shows a short toast; nothing is logged.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void logError(Context context, RetrofitError error) {
        // A null error shows nothing. Network errors get only a toast, while other failures also
        // log the message and cause and print the stack trace.
        if (error != null) {
            if (error.isNetworkError())
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            else {
                Toast.makeText(context, context.getString(R.string.communication_error), Toast.LENGTH_SHORT).show();
                Log.e("ERROR Retrofit", "MENSAGEM: " + error.getMessage() + "\nCAUSA: " + error.getCause() + "\n");
                error.printStackTrace();
            }
        }
    }

    public static void alertError(Context context, String message) {
        // Title and button text are fixed English strings, not resources. The Ok listener is empty
        // because clicking a dialog button already dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Error");
        builder.setMessage(message);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alerta = builder.create();
        alerta.show();
    }
}
