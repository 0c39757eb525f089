// stubs/: replacement for the outside validation library (at.gv.justiz.erv.commons.validation).
package at.gv.justiz.erv.commons.validation.api;

public enum PartArt {
    /** the submission header (FBEinreichung) */
    EINREICHUNG,
    METADATEN,
    DOKUMENT,
    XMLDOKUMENT,
    ARCHIVREFERENZ,
    JUSTIZARCHIVREFERENZ {
        @Override
        public String toString() {
            return "JUSTIZARCHIVREF";
        }
    }
}
