/*
 * Sends the registration form through Retrofit and relays the answer to a CadastroCallback. The
 * constructor builds one RestAdapter with a Gson converter and keeps the generated
 * WebserviceInterface proxy, which cadastro uses for each call.
 */
package br.gov.rs.bentogoncalves.guia.services;

import br.gov.rs.bentogoncalves.guia.models.Errors;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;

public class Webservice {

    /**
     * Set once by the constructor and shared by every cadastro call.
     */
    private WebserviceInterface webserviceInterface;

    /**
     * The endpoint is the "webservice.endpoint" system property when set. Response dates are
     * parsed with the pattern "yyyy-MM-dd HH:mm:ss". If the builder throws
     * RetrofitError, webserviceInterface stays null and cadastro throws NullPointerException.
     */
    public Webservice() {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        try {
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(System.getProperty("webservice.endpoint", "https://webservice.example/app/"))
                    .setConverter(new GsonConverter(gson))
                    .build();
            webserviceInterface = restAdapter.create(WebserviceInterface.class);
        } catch (RetrofitError error) {
            error.printStackTrace();
        }

    }

    /**
     * Wraps the caller's CadastroCallback in a Retrofit Callback that forwards the parsed Errors
     * body on success, dropping the Response, and passes the RetrofitError through on failure; the
     * method returns without waiting for the reply.
     */
    public void cadastro(String nome, String email, final CadastroCallback cadastroCallback) {
        Callback<Errors> errorCallback = new Callback<Errors>() {
            @Override
            public void success(Errors errors, Response response) {
                cadastroCallback.success(errors);
            }

            @Override
            public void failure(RetrofitError error) {
                cadastroCallback.failure(error);
            }
        };
        webserviceInterface.cadastro(nome, email, errorCallback);
    }


}
