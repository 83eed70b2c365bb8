/*
 * Declares the registration endpoint for Retrofit: a form-encoded POST to /cadastro with fields
 * nome and email, whose reply is converted to Errors and handed to the callback.
 */
package br.gov.rs.bentogoncalves.guia.services;

import br.gov.rs.bentogoncalves.guia.models.Errors;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface WebserviceInterface {

    @FormUrlEncoded
    @POST("/cadastro")
    public void cadastro(@Field("nome") String nome,
                         @Field("email") String email,
                         Callback<Errors> cb);
}
