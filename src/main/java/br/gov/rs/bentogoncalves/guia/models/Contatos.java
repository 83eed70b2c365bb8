package br.gov.rs.bentogoncalves.guia.models;

/**
 * One contact line of a place: tipo is "phone", "email" or "site", descricao the value itself.
 */
public class Contatos {

    private String tipo;
    private String descricao;

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
