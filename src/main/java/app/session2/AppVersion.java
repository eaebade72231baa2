/*
 * Holds a version string in an immutable field, readable directly or through getText.
 */
package app.session2;

public class AppVersion {

    /**
     * The field is final, so getText and direct reads always return the value given to the
     * constructor.
     */
    public final String text;

    public AppVersion(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
