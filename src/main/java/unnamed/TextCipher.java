package unnamed;

/**
 * Stand-in for the cipher of MyApplication.configText: it decodes nothing, so the text stays
 * encoded, as it came.
 */
public class TextCipher {

    public TextCipher(Object spec, String key) {
    }

    public static Object defaultSpec() {
        return null;
    }

    /**
     * Returns the text unchanged.
     */
    public String decode(String text) {
        return text;
    }
}
