package at.gv.justiz.erv.fb.validierung.util;

import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.fb.util.StringUtil;

public class ERVBoxUtil {

    /**
     * @return true when the document came with ERVBox transfer metadata (AnhangMetadatenERVBoxTransfer)
     */
    public static boolean isDokumentAusERVBoxMessage(Part part, Dokument dokument) {
        // The part argument is not used. Only the transfer XML stored on the document decides the
        // answer.
        return StringUtil.isGoodString(dokument.getAnhangMetadatenERVBoxTransferXml());
    }
}
