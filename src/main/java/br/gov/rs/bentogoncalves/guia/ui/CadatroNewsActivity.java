/*
 * Newsletter sign-up screen: the user enters a name and an email, and the form is checked locally.
 * If the device is online, the data is sent through Webservice with this activity as the callback.
 * A progress dialog stays up from sending until success or failure, both of which dismiss it. On
 * success the server's response is either a list of error messages shown in a dialog or a
 * confirmation whose Ok closes the screen.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.BentoApplication;
import br.gov.rs.bentogoncalves.guia.R;
import br.gov.rs.bentogoncalves.guia.models.Errors;
import br.gov.rs.bentogoncalves.guia.models.MessagesError;
import br.gov.rs.bentogoncalves.guia.services.CadastroCallback;
import br.gov.rs.bentogoncalves.guia.services.Webservice;
import br.gov.rs.bentogoncalves.guia.utils.NetworkUtil;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import retrofit.RetrofitError;

public class CadatroNewsActivity extends BaseActivity implements CadastroCallback {

    /**
     * Fields are package-visible so the view injector can assign them.
     */
    @InjectView(R.id.txtRecebaNews)
    TextView txtRecebaNews;
    @InjectView(R.id.btCadastrar)
    Button btCadastrar;
    @InjectView(R.id.etNome)
    EditText nome;
    @InjectView(R.id.etEmail)
    EditText email;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cadastro_news);
        // Must run after setContentView, since injection looks views up in the inflated layout.
        ButterKnife.inject(this);

        txtRecebaNews.setTypeface(BaseActivity.getOpenSansSemiBold(this));
        btCadastrar.setTypeface(BaseActivity.getOpenSansBold(this));
        nome.setTypeface(BaseActivity.getOpenSansSemiBold(this));
        email.setTypeface(BaseActivity.getOpenSansSemiBold(this));

        BentoApplication application = (BentoApplication) getApplication();
        application.sendScreenView("Cadastro");
    }

    @OnClick(R.id.btFechar)
    public void btFecharTouched() {
        finish();
    }

    @OnClick(R.id.btCadastrar)
    public void btCadastrarTouched() {
        hideSoftKeyboard();
        boolean isValid = true;
        boolean mailValid = true;
        // Validation keeps two flags: isValid for any failure and mailValid for a malformed email.
        // A non-empty but malformed email takes precedence in the message even when the name is
        // empty; an empty email only counts as empty fields.
        if (nome.length() == 0) {
            isValid = false;
        }
        if (email.length() == 0) {
            isValid = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email.getText()).matches()) {
            isValid = false;
            mailValid = false;
        }
        if (!isValid) {
            if (!mailValid) {
                alertError(this, getString(R.string.error_invalid_email));
            } else {
                alertError(this, getString(R.string.error_fields_empty));
            }
        }
        if (isValid) {
            if (NetworkUtil.isOnline(this)) {
                // The dialog cannot be dismissed by touching outside, so the user waits for the
                // callback; the field keeps it for success or failure to close.
                progressDialog = new ProgressDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                progressDialog.setTitle(getString(R.string.generic_message_wait));
                progressDialog.setMessage(getString(R.string.generic_message_cadastro));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                Webservice webservice = new Webservice();
                // Results come back through success or failure below, which close the progress
                // dialog.
                webservice.cadastro(nome.getText().toString(), email.getText().toString(), this);
            } else
                logError(this, getString(R.string.network_error));
        }
    }

    @Override
    public void success(Errors obj) {
        if (progressDialog != null){
            // Any exception from dismiss is caught and printed so the response is still handled.
            try {
                progressDialog.dismiss();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        if (obj.isHasError()) {
            String message = "";
            // Each message gets a trailing newline, so two errors "A" and "B" give "A\nB\n".
            for(MessagesError msg : obj.getErrorList()){
                message+=msg.getMessage() + "\n";
            }
            alertError(this, message);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Not cancelable, so the only way out is Ok, which finishes the activity.
            builder.setCancelable(false);
            builder.setTitle(getString(R.string.generic_message_success_title));
            builder.setMessage(getString(R.string.generic_message_success));
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            AlertDialog alerta = builder.create();
            alerta.show();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (progressDialog != null){
            try {
                progressDialog.dismiss();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        // Shows a network or communication toast depending on the error kind.
        logError(this, error);
    }
}
