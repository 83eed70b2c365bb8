/*
 * Plain data holder for one place, filled through its setters and read back through its getters.
 * innerPlaces nests more places of the same type under this one, so a place can carry a tree of
 * them. Fields get no values beyond Java's defaults, so any text not set is null and any number
 * not set is 0.
 */
package br.gov.rs.bentogoncalves.guia.models;

import java.util.List;

/**
 * A place of the guide, as stored in the places table. Latitude and longitude stay 0 when the
 * place has no location.
 */
public class Estabelecimento {

    /**
     * Key of the place. OutrosActivity passes it as the ESTABELECIMENTO extra to the details
     * screen, and the database's getById takes it, as in getById(30).
     */
    private int idEstabelecimento;
    private int idEstabelecimentoPai;
    /**
     * Id of the group the place is filed under.
     */
    private int idGrupo;
    private String nome;
    /**
     * The text comes in the language of the database it was read from. The tests expect a Spanish
     * text from the Spanish one and an English text from variant 1.
     */
    private String descricao;
    private String cantMiss;
    private String openingHours;
    private String cards;
    /**
     * Two separate phone fields rather than a list; either stays null when it is not set.
     */
    private String phone1;
    private String phone2;
    private String email;
    private String site;
    private String services;
    private String provider;
    /**
     * The address is split over address, number, complement and city. number is text, not an int,
     * so it holds whatever value was given.
     */
    private String address;
    private String number;
    private String complement;
    private String city;
    /**
     * Decimal degrees, as in the test value -29.1952. Southern and western coordinates are
     * negative.
     */
    private double latitude;
    private double longitude;
    private int priceTag;
    /**
     * Up to three photo addresses. Any of them stays null when it is not set.
     */
    private String photo1URL;
    private String photo2URL;
    private String photo3URL;
    /**
     * Null until setInnerPlaces is called. DatabaseTest reads two of these under place 30, in name
     * order.
     */
    private List<Estabelecimento> innerPlaces;

    public int getIdEstabelecimento() {
        return idEstabelecimento;
    }

    public void setIdEstabelecimento(int idEstabelecimento) {
        this.idEstabelecimento = idEstabelecimento;
    }

    public void setIdEstabelecimentoPai(int idEstabelecimentoPai) {
        this.idEstabelecimentoPai = idEstabelecimentoPai;
    }

    public int getIdGrupo() {
        return idGrupo;
    }

    public void setIdGrupo(int idGrupo) {
        this.idGrupo = idGrupo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getCantMiss() {
        return cantMiss;
    }

    public void setCantMiss(String cantMiss) {
        this.cantMiss = cantMiss;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public String getCards() {
        return cards;
    }

    public void setCards(String cards) {
        this.cards = cards;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getComplement() {
        return complement;
    }

    public void setComplement(String complement) {
        this.complement = complement;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getPriceTag() {
        return priceTag;
    }

    public void setPriceTag(int priceTag) {
        this.priceTag = priceTag;
    }

    public String getPhoto1URL() {
        return photo1URL;
    }

    public void setPhoto1URL(String photo1URL) {
        this.photo1URL = photo1URL;
    }

    public String getPhoto2URL() {
        return photo2URL;
    }

    public void setPhoto2URL(String photo2URL) {
        this.photo2URL = photo2URL;
    }

    public String getPhoto3URL() {
        return photo3URL;
    }

    public void setPhoto3URL(String photo3URL) {
        this.photo3URL = photo3URL;
    }

    public List<Estabelecimento> getInnerPlaces() {
        return innerPlaces;
    }

    public void setInnerPlaces(List<Estabelecimento> innerPlaces) {
        this.innerPlaces = innerPlaces;
    }
}
