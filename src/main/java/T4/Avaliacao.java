package T4;

/**
 * The stored rating row: first is AVALIOU, second NAO_VER_MAIS.
 */
public final class Avaliacao {
    public Object first;
    public Object second;

    public Avaliacao(int kind) {
    }
}
