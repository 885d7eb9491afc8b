/*
 * Declares clear, resize and reset with listener-style signatures; a call to any of them never
 * returns normally.
 */
package api.stub;

// Every method throws a NullPointerException.
public class VisibilityListener {

    public void clear() {
        throw null;
    }

    public void resize(int position, int percentage) {
        throw null;
    }

    public void reset() {
        throw null;
    }
}
