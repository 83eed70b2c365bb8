/*
 * Holds the app's custom permission names as string constants, inside a nested permission class.
 */
package br.gov.rs.bentogoncalves.guia;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "br.gov.rs.bentogoncalves.guia.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "br.gov.rs.bentogoncalves.guia.permission.MAPS_RECEIVE";
    }
}
