package api.stub;

// Stubbed out: every method throws a NullPointerException.
public class ApiStub {

    public void clear() {
        throw null;
    }

    public void resize(int pos, int resize) {
        throw null;
    }

    public void reset() {
        throw null;
    }
}
