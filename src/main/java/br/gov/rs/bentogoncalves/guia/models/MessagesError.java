package br.gov.rs.bentogoncalves.guia.models;

/**
 * One message of the sign-up answer's errorList.
 */
public class MessagesError {

    private String message;

    public String getMessage() {
        return message;
    }
}
