/*
 * Checks that the BilanzStichtag of a message's KAb documents agrees with the KOZUM date in the
 * KONZERNABSCHLUSS of the filing's Begehren object. The documents and the Begehren map come from
 * Cache for the given message. The first KAb document supplies one date and the matching Begehren
 * entry supplies the other, and both are reduced to eight-digit yyyyMMdd strings before they are
 * compared. A KAb document without a date fails at once with its metadata attachment id. A
 * mismatch or any exception fails without an id, and every other case passes, including one where
 * a side is missing.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;
import at.gv.justiz.erv.fb.validierung.util.Util;
import at.gv.justiz.fb.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenag.FBBegehrenAGAenderung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenag.FBBegehrenAGGruendung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenflexkapg.FBBegehrenFlexKapGAenderung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenflexkapg.FBBegehrenFlexKapGGruendung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrengen.FBBegehrenGENAenderung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrengen.FBBegehrenGENGruendung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrengmbh.FBBegehrenGmbHAenderung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrengmbh.FBBegehrenGmbHGruendung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenkg.FBBegehrenKGAenderung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenkg.FBBegehrenKGGruendung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenog.FBBegehrenOGAenderung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenog.FBBegehrenOGGruendung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenpst.FBBegehrenPSTAenderung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenpst.FBBegehrenPSTGruendung;

/**
 * Rule for the shared Rule framework that declares no fields of its own, so each call to validate
 * works only on locals and Cache lookups.
 */
public class Rule1006 extends Rule implements RuleConstants {

    /**
     * Returns ok() unless a failure path below is taken. Only the failure for a KAb document that
     * lacks its date passes an argument to result, so that failure points at that attachment.
     */
    @Override
    public Result validate(final Message message) {
        // The whole check sits in one try, so a runtime failure such as a null FBAntrag in a
        // Begehren object ends in the generic failing result at the catch instead of escaping the
        // rule.
        try {
            // 1. Begehren laden
            final HashMap<String, Object> begehren = Cache.getBegehren(env(), message);

            // 2. Stichtagsdaten, die durch KAb-Dokumente angegeben wurden, ermitteln
            final List<Dokument> dokumente = Cache.getDokumente(env(), message);
            // Holds the yyyyMMdd form of the first KAb document's date. It stays null when there
            // is no KAb document, and that later skips the comparison.
            String stichtagausDokumente = null;
            // One formatter serves both sides, so both strings have the same eight-digit
            // year-month-day shape and the time of day is dropped. It formats in the JVM's default
            // time zone. A new instance is made on each call because SimpleDateFormat keeps
            // mutable state and is not thread-safe.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // Last KOZUM date seen among the Begehren entries, in yyyyMMdd form; it stays null
            // when no entry carries one.
            String stichtagausBegehren = null;

            // Walks every document rather than stopping at the first date, so each KAb document is
            // still checked for a missing date.
            for (int i = 0; i < dokumente.size(); i++) {

                // Null list elements are skipped instead of failing.
                if (dokumente.get(i) != null) {
                    Dokument dok = dokumente.get(i);

                    // Only documents whose DokTyp RuleUtils classes as KAb take part; other types
                    // neither supply a date nor can fail here.
                    if (RuleUtils.isKAbDoktyp(dok.getDokTyp())) {
                        // Both null and an empty string count as missing. A string of blanks is
                        // not caught here and is handed to Util.parseDate.
                        if (dok.getBilanzStichtag() == null || "".equals(dok.getBilanzStichtag())) {
                            // Fails immediately, naming this document's metadata attachment id,
                            // without looking at the Begehren at all.
                            return result(dok.getAnhangIdMetadaten());
                        }
                        // Parsed for every KAb document, although only the first result is kept
                        // below.
                        Date bilanzstichtag = Util.parseDate(dok.getBilanzStichtag());
                        // The first KAb document wins. A later KAb document with a different date
                        // does not change the value, so the documents' dates are never compared
                        // with each other.
                        if (stichtagausDokumente == null) {
                            stichtagausDokumente = sdf.format(bilanzstichtag);
                        }
                    }
                }
            }

            // A null or empty map leaves stichtagausBegehren null, so the final comparison is
            // skipped and the rule passes.
            if (begehren != null && !begehren.isEmpty()) {
                // Each entry value is tested against fourteen classes: the Aenderung and Gruendung
                // variants for GmbH, KG, OG, FlexKapG, PST, AG and GEN. Values of any other type
                // are ignored. Every branch reads the same FBAntrag/FIRMA/KONZERNABSCHLUSS/KOZUM
                // path, and each match overwrites stichtagausBegehren, so when several entries
                // match, the one the HashMap iteration visits last decides.
                for (Map.Entry m : begehren.entrySet()) {
                    // Gmbh
                    if (m.getValue() instanceof FBBegehrenGmbHAenderung) {
                        // getFBAntrag is the only getter not null-checked. If it returns null, the
                        // call chain throws and the catch reports a failure.
                        FBBegehrenGmbHAenderung aenderungsdaten = (FBBegehrenGmbHAenderung)m.getValue();
                        // Every level down to KOZUM must be present, and KOZUM must also pass
                        // StringUtil.isGoodString. If any check fails, this entry leaves the
                        // previously recorded date untouched.
                        if (aenderungsdaten.getFBAntrag().getFIRMA() != null && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS() != null
                                && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM() != null
                                && StringUtil.isGoodString(aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM())) {

                            XMLGregorianCalendar jjzum = aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM();
                            // toGregorianCalendar keeps the instant and offset of KOZUM, and
                            // getTime turns it into a Date. Formatting that in the default zone
                            // can shift the day: for example, a value at 23:30 with offset +00:00
                            // formats as the next day in a zone two hours east.
                            stichtagausBegehren = sdf.format(jjzum.toGregorianCalendar().getTime());
                        }
                    }
                    // kg
                    else if (m.getValue() instanceof FBBegehrenKGAenderung) {
                        FBBegehrenKGAenderung aenderungsdaten = (FBBegehrenKGAenderung)m.getValue();
                        if (aenderungsdaten.getFBAntrag().getFIRMA() != null && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS() != null
                                && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM() != null
                                && StringUtil.isGoodString(aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM())) {

                            XMLGregorianCalendar jjzum = aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM();
                            stichtagausBegehren = sdf.format(jjzum.toGregorianCalendar().getTime());
                        }
                    }
                    // og
                    else if (m.getValue() instanceof FBBegehrenOGAenderung) {
                        FBBegehrenOGAenderung aenderungsdaten = (FBBegehrenOGAenderung)m.getValue();
                        if (aenderungsdaten.getFBAntrag().getFIRMA() != null && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS() != null
                                && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM() != null
                                && StringUtil.isGoodString(aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM())) {

                            XMLGregorianCalendar jjzum = aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM();
                            stichtagausBegehren = sdf.format(jjzum.toGregorianCalendar().getTime());
                        }
                    }
                    // flexKapg
                    else if (m.getValue() instanceof FBBegehrenFlexKapGAenderung) {
                        FBBegehrenFlexKapGAenderung aenderungsdaten = (FBBegehrenFlexKapGAenderung)m.getValue();
                        if (aenderungsdaten.getFBAntrag().getFIRMA() != null && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS() != null
                                && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM() != null
                                && StringUtil.isGoodString(aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM())) {

                            XMLGregorianCalendar jjzum = aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM();
                            stichtagausBegehren = sdf.format(jjzum.toGregorianCalendar().getTime());
                        }
                    }
                    // pst
                    else if (m.getValue() instanceof FBBegehrenPSTAenderung) {
                        FBBegehrenPSTAenderung aenderungsdaten = (FBBegehrenPSTAenderung)m.getValue();
                        if (aenderungsdaten.getFBAntrag().getFIRMA() != null && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS() != null
                                && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM() != null
                                && StringUtil.isGoodString(aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM())) {

                            XMLGregorianCalendar jjzum = aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM();
                            stichtagausBegehren = sdf.format(jjzum.toGregorianCalendar().getTime());
                        }
                    }
                    // AG
                    else if (m.getValue() instanceof FBBegehrenAGAenderung) {
                        FBBegehrenAGAenderung aenderungsdaten = (FBBegehrenAGAenderung)m.getValue();
                        if (aenderungsdaten.getFBAntrag().getFIRMA() != null && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS() != null
                                && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM() != null
                                && StringUtil.isGoodString(aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM())) {

                            XMLGregorianCalendar jjzum = aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM();
                            stichtagausBegehren = sdf.format(jjzum.toGregorianCalendar().getTime());
                        }
                    }
                    // GEN
                    else if (m.getValue() instanceof FBBegehrenGENAenderung) {
                        FBBegehrenGENAenderung aenderungsdaten = (FBBegehrenGENAenderung)m.getValue();
                        if (aenderungsdaten.getFBAntrag().getFIRMA() != null && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS() != null
                                && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM() != null
                                && StringUtil.isGoodString(aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM())) {

                            XMLGregorianCalendar jjzum = aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM();
                            stichtagausBegehren = sdf.format(jjzum.toGregorianCalendar().getTime());
                        }
                    }
                    // GmbH Gründung
                    else if (m.getValue() instanceof FBBegehrenGmbHGruendung) {
                        // The Gruendung variants follow, with the same null checks and KOZUM
                        // formatting as the Aenderung branches above.
                        FBBegehrenGmbHGruendung aenderungsdaten = (FBBegehrenGmbHGruendung)m.getValue();
                        if (aenderungsdaten.getFBAntrag().getFIRMA() != null && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS() != null
                                && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM() != null
                                && StringUtil.isGoodString(aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM())) {

                            XMLGregorianCalendar jjzum = aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM();
                            stichtagausBegehren = sdf.format(jjzum.toGregorianCalendar().getTime());
                        }
                    }
                    // KG
                    else if (m.getValue() instanceof FBBegehrenKGGruendung) {
                        FBBegehrenKGGruendung aenderungsdaten = (FBBegehrenKGGruendung)m.getValue();
                        if (aenderungsdaten.getFBAntrag().getFIRMA() != null && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS() != null
                                && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM() != null
                                && StringUtil.isGoodString(aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM())) {

                            XMLGregorianCalendar jjzum = aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM();
                            stichtagausBegehren = sdf.format(jjzum.toGregorianCalendar().getTime());
                        }
                    }
                    // OG
                    else if (m.getValue() instanceof FBBegehrenOGGruendung) {
                        FBBegehrenOGGruendung aenderungsdaten = (FBBegehrenOGGruendung)m.getValue();
                        if (aenderungsdaten.getFBAntrag().getFIRMA() != null && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS() != null
                                && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM() != null
                                && StringUtil.isGoodString(aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM())) {

                            XMLGregorianCalendar jjzum = aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM();
                            stichtagausBegehren = sdf.format(jjzum.toGregorianCalendar().getTime());
                        }
                    }
                    // FlexKapG
                    else if (m.getValue() instanceof FBBegehrenFlexKapGGruendung) {
                        FBBegehrenFlexKapGGruendung aenderungsdaten = (FBBegehrenFlexKapGGruendung)m.getValue();
                        if (aenderungsdaten.getFBAntrag().getFIRMA() != null && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS() != null
                                && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM() != null
                                && StringUtil.isGoodString(aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM())) {

                            XMLGregorianCalendar jjzum = aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM();
                            stichtagausBegehren = sdf.format(jjzum.toGregorianCalendar().getTime());
                        }
                    }
                    // PST
                    else if (m.getValue() instanceof FBBegehrenPSTGruendung) {
                        FBBegehrenPSTGruendung aenderungsdaten = (FBBegehrenPSTGruendung)m.getValue();
                        if (aenderungsdaten.getFBAntrag().getFIRMA() != null && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS() != null
                                && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM() != null
                                && StringUtil.isGoodString(aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM())) {

                            XMLGregorianCalendar jjzum = aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM();
                            stichtagausBegehren = sdf.format(jjzum.toGregorianCalendar().getTime());
                        }
                    }
                    // AG
                    else if (m.getValue() instanceof FBBegehrenAGGruendung) {
                        FBBegehrenAGGruendung aenderungsdaten = (FBBegehrenAGGruendung)m.getValue();
                        if (aenderungsdaten.getFBAntrag().getFIRMA() != null && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS() != null
                                && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM() != null
                                && StringUtil.isGoodString(aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM())) {

                            XMLGregorianCalendar jjzum = aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM();
                            stichtagausBegehren = sdf.format(jjzum.toGregorianCalendar().getTime());
                        }
                    }
                    // GEN
                    else if (m.getValue() instanceof FBBegehrenGENGruendung) {
                        FBBegehrenGENGruendung aenderungsdaten = (FBBegehrenGENGruendung)m.getValue();
                        if (aenderungsdaten.getFBAntrag().getFIRMA() != null && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS() != null
                                && aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM() != null
                                && StringUtil.isGoodString(aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM())) {

                            XMLGregorianCalendar jjzum = aenderungsdaten.getFBAntrag().getFIRMA().getKONZERNABSCHLUSS().getKOZUM();
                            stichtagausBegehren = sdf.format(jjzum.toGregorianCalendar().getTime());
                        }
                    }

                }
            }

            // The comparison only happens when both sides were found. A KAb date with no KOZUM, or
            // a KOZUM with no KAb document, passes.
            if (stichtagausDokumente != null && stichtagausBegehren != null) {
                // Plain string equality on the yyyyMMdd forms compares calendar days only. Two
                // values on the same day, one at 08:00 and one at 17:00, format to the same eight
                // digits and pass, while values a day apart differ and fail.
                if (!stichtagausBegehren.equals(stichtagausDokumente)) {
                    // A mismatch fails without an attachment id, unlike the missing-date case.
                    return result();
                }
            }

        } catch (Exception e) {
            // Any exception thrown in the check becomes the same id-less failure as a mismatch, so
            // a message that breaks the check never passes this rule.
            return result();
        }
        // Reached when no KAb document lacks a date and no compared pair differs.
        return ok();
    }

}
