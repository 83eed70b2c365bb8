/*
 * Receives a registration outcome: the parsed Errors reply, or the RetrofitError.
 */
package br.gov.rs.bentogoncalves.guia.services;

import br.gov.rs.bentogoncalves.guia.models.Errors;

import retrofit.RetrofitError;

public interface CadastroCallback {
    void success(Errors errors);
    void failure(RetrofitError error);
}
