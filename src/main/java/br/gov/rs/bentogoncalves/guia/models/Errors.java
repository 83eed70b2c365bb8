package br.gov.rs.bentogoncalves.guia.models;

import java.util.List;

/**
 * JSON body of the sign-up answer: hasError and the server's messages.
 */
public class Errors {

    private boolean hasError;
    private List<MessagesError> errorList;

    public boolean isHasError() {
        return hasError;
    }

    public List<MessagesError> getErrorList() {
        return errorList;
    }
}
