package br.gov.rs.bentogoncalves.guia.models;

import java.util.List;

/**
 * A group of places (a drawer section or one of its subgroups), with its own subgroups.
 */
public class Grupo {

    private int idGroup;
    private int idParentGroup;
    private String name;
    private List<Grupo> subGrupos;

    public int getIdGroup() {
        return idGroup;
    }

    public void setIdGroup(int idGroup) {
        this.idGroup = idGroup;
    }

    public void setIdParentGroup(int idParentGroup) {
        this.idParentGroup = idParentGroup;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Grupo> getSubGrupos() {
        return subGrupos;
    }

    public void setSubGrupos(List<Grupo> subGrupos) {
        this.subGrupos = subGrupos;
    }
}
