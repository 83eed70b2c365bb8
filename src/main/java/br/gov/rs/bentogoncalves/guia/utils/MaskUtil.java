package br.gov.rs.bentogoncalves.guia.utils;

public class MaskUtil {

    /**
     * Keeps digits only. With fewer than 10 digits, the bare digits are returned. For example, "54
     * 3055-1234" becomes "5430551234", then "(54) 3055-1234".
     */
    public static String maskTel(String phone) {
        String newPhone = phone.replaceAll("[^0-9]", "").trim();

        // verifica se o phone possui ao mínimo 10 algarismos
        if(newPhone.length() >= 10) {
            // With 10 or more digits, every substring end (at most 8) is in range.
            try {
                // registros iniciados com 0800 devem seguir o seguinte formato 0xxx xxx xxxx
                if (newPhone.substring(0, 4).equals("0800")) {
                    newPhone = newPhone.substring(0, 4) + " " + newPhone.substring(4, 7) + " " + newPhone.substring(7);
                }
                // para números com código do país 55 utilizar formato +55 (xx) xxxx-xxxx
                else if (newPhone.length() > 11 && newPhone.substring(0, 2).equals("55")) {
                    newPhone = "+" + newPhone.substring(0, 2) + " (" + newPhone.substring(2, 4) + ") " + newPhone.substring(4, 8) + "-" + newPhone.substring(8);
                }
                // demais números utilizam formato (xx) xxxx-xxxx
                else {
                    newPhone = "(" + newPhone.substring(0, 2) + ") " + newPhone.substring(2, 6) + "-" + newPhone.substring(6);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return newPhone;
    }
}
