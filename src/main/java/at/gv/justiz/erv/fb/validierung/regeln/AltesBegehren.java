package at.gv.justiz.erv.fb.validierung.regeln;

/**
 * A request that is valid only against the old version of the request schemas.
 */
public class AltesBegehren {

    /**
     * Both flags default to false, so a fresh instance says the old version is neither present nor
     * valid.
     */
    private boolean alteVersionVorhanden;

    private boolean alteVersionvalide;

    public boolean isAlteVersionVorhanden() {
        return alteVersionVorhanden;
    }

    public void setAlteVersionVorhanden(boolean alteVersionVorhanden) {
        this.alteVersionVorhanden = alteVersionVorhanden;
    }

    public boolean isAlteVersionvalide() {
        return alteVersionvalide;
    }

    public void setAlteVersionvalide(boolean alteVersionvalide) {
        this.alteVersionvalide = alteVersionvalide;
    }
}
