/*
 * First-launch language screen. ButterKnife binds its three buttons to languageTouched. That
 * method maps the tapped button to a language code, stores the code in BentoApplication, logs a
 * tap event, and replaces this screen with MainActivity.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import br.gov.rs.bentogoncalves.guia.BentoApplication;
import br.gov.rs.bentogoncalves.guia.R;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Language choice: keeps the chosen language and opens the main screen in it.
 */
public class LanguageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ButterKnife.inject(this);
        ((BentoApplication) getApplication()).sendScreenView("Idioma");
    }

    @OnClick({R.id.btPortugues, R.id.btEnglish, R.id.btEspanol})
    public void languageTouched(View button) {
        String language;
        switch (button.getId()) {
            case R.id.btEnglish:
                language = "en";
                break;
            case R.id.btEspanol:
                language = "es";
                break;
            // Any other id, btPortugues included, selects Portuguese.
            default:
                language = "pt";
                break;
        }
        BentoApplication app = (BentoApplication) getApplication();
        app.setLanguage(language);
        app.sendEvent("tap", "idioma", language);

        // finish() right after starting MainActivity takes this screen off the back stack, so Back
        // from the main screen does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
        // Called right after finish, so this exit plays as a fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
