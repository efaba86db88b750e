/*
 * Holds one rating row's two flags, filled and read elsewhere.
 */
package app.data;

/**
 * The stored rating row: the AVALIOU and NAO_VER_MAIS flags, "S" or "N".
 */
public final class Avaliacao {
    public String avaliou;
    public String naoVerMais;
}
