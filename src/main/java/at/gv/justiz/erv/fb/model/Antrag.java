/*
 * Holds the submission header as read by AntragBuilder: an Einschreiter with its code and
 * BpkDaten, and the Antragsdaten, each value the text of one element of FBEinreichung. All fields
 * are final and set once in the constructors, so an Antrag cannot change after it is built and can
 * be shared by every rule that gets it from Cache in one run.
 */
package at.gv.justiz.erv.fb.model;

/**
 * The submission header (FBEinreichung): who submits, and the application data.
 */
public class Antrag {

    private final Einschreiter einschreiter;

    private final Antragsdaten antragsdaten;

    public Antrag(Einschreiter einschreiter, Antragsdaten antragsdaten) {
        this.einschreiter = einschreiter;
        this.antragsdaten = antragsdaten;
    }

    public Einschreiter getEinschreiter() {
        return einschreiter;
    }

    public Antragsdaten getAntragsdaten() {
        return antragsdaten;
    }

    /**
     * The submitter: the text of Einschreiter/Code and the nested BpkDaten.
     */
    public static class Einschreiter {

        private final String code;

        private final BpkDaten bpkDaten;

        public Einschreiter(String code, BpkDaten bpkDaten) {
            this.code = code;
            this.bpkDaten = bpkDaten;
        }

        public String getCode() {
            return code;
        }

        public BpkDaten getBpkDaten() {
            return bpkDaten;
        }
    }

    /**
     * Wraps the single FormularBezeichnung value found under Einschreiter/BpkDaten.
     */
    public static class BpkDaten {

        private final String formularBezeichnung;

        public BpkDaten(String formularBezeichnung) {
            this.formularBezeichnung = formularBezeichnung;
        }

        public String getFormularBezeichnung() {
            return formularBezeichnung;
        }
    }

    /**
     * The five values in constructor order Fn, Fr, Antragscode, Sitz, ReferenzIBAN; an absent
     * element arrives as an empty string, not null, so a check for a missing value must test
     * isEmpty.
     */
    public static class Antragsdaten {

        private final String fn;

        private final String fr;

        private final String antragscode;

        private final String sitz;

        private final String referenzIBAN;

        public Antragsdaten(String fn, String fr, String antragscode, String sitz, String referenzIBAN) {
            this.fn = fn;
            this.fr = fr;
            this.antragscode = antragscode;
            this.sitz = sitz;
            this.referenzIBAN = referenzIBAN;
        }

        public String getFn() {
            return fn;
        }

        public String getFr() {
            return fr;
        }

        public String getAntragscode() {
            return antragscode;
        }

        public String getSitz() {
            return sitz;
        }

        public String getReferenzIBAN() {
            return referenzIBAN;
        }
    }
}
