/*
 * Memoizes, per Environment, the models rules read from a Message: document list, Antrag,
 * income-tax reports, structured JAb and KAb DOMs and the map of parsed requests. Each getter
 * hands a builder lambda to cached, which runs it on the first call with its key and stores the
 * result, or the exception it threw, under that key in the Environment. Later calls return the
 * stored value or rethrow the stored exception, ignoring their msg argument, so one Environment
 * must serve only one Message.
 */
package at.gv.justiz.erv.fb.validierung.util;

import at.gv.justiz.erv.commons.validation.api.Environment;
import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Messages;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.RuleException;
import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.model.Ertragsteuerinformationsbericht;
import at.gv.justiz.erv.fb.model.util.AntragBuilder;
import at.gv.justiz.erv.fb.model.util.DokumentenBuilder;
import at.gv.justiz.erv.fb.model.util.ErtragsteuerAngabenBuilder;
import at.gv.justiz.erv.fb.model.util.JAbKAbBuilder;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1001;
import at.gv.justiz.erv.fb.validierung.regeln.RuleUtils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.IntPredicate;
import java.util.stream.IntStream;

import javax.xml.transform.stream.StreamSource;

import org.springframework.oxm.UnmarshallingFailureException;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * What the rules read from a submission, built once per validation run and kept in its Environment.
 */
public class Cache {

    /**
     * Shared by all runs and threads; created lazily by begehrenMarshaller, which is synchronized
     * so at most one gets built.
     */
    private static Jaxb2Marshaller begehrenMarshaller;

    public static List<Dokument> getDokumente(Environment env, Message msg) {
        return cached(env, "dokumente", () -> DokumentenBuilder.build(msg));
    }

    public static Antrag getAntrag(Environment env, Message msg) {
        // Uses the first EINREICHUNG part only; with none, next() throws NoSuchElementException,
        // which cached stores and rethrows for every rule asking for the Antrag.
        return cached(env, "antrag", () -> AntragBuilder.build(
                Util.parsePart(Messages.getPartsWithArt(msg, PartArt.EINREICHUNG).iterator().next())));
    }

    public static List<Ertragsteuerinformationsbericht> getErtragsteuerAngaben(Environment env, Message msg) {
        return cached(env, "ertragsteuerAngaben", () -> ErtragsteuerAngabenBuilder.build(msg));
    }

    /**
     * @return the structured annual accounts (JAb) of the submission, or null
     */
    public static Document getStrJAb(Environment env, Message msg) {
        return cached(env, "strJAb", () -> JAbKAbBuilder.build(env, msg, doktypen(RuleUtils::isWebJAbDoktyp)));
    }

    /**
     * @return the structured group accounts (KAb) of the submission, or null
     */
    public static Document getStrKAb(Environment env, Message msg) {
        return cached(env, "strKAb", () -> JAbKAbBuilder.build(env, msg, doktypen(RuleUtils::isWebKAbDoktyp)));
    }

    /**
     * @return AnhangId -> the request (FBBegehren...) of each XML document, read with Rule1001's
     *         marshaller, or an AltesBegehren where only the old version of the schemas validates
     */
    public static HashMap<String, Object> getBegehren(Environment env, Message msg) {
        return cached(env, "begehren", () -> {
            HashMap<String, Object> begehren = new HashMap<>();
            for (Part part : Messages.getPartsWithArt(msg, PartArt.DOKUMENT)) {
                // Only parts whose content type ends in xml in any case, such as application/xml
                // or text/XML, are parsed, since the parse is skipped by short-circuit for the
                // others; those whose root local name does not start with FBBegehren are left out
                // of the map.
                if (part.getContentType() == null || !part.getContentType().toLowerCase().endsWith("xml")
                        || !Util.parsePart(part).getDocumentElement().getLocalName().startsWith("FBBegehren")) {
                    continue;
                }
                try {
                    // A later part with the same AnhangId replaces the earlier entry. getContent
                    // is called again for the fallback read, which for an EingangPart gives a new
                    // stream from the start.
                    begehren.put(part.getAnhangId(), begehrenMarshaller().unmarshal(new StreamSource(part.getContent())));
                } catch (UnmarshallingFailureException e) {
                    try {
                        begehren.put(part.getAnhangId(), new RuleUtils().isAltesBegehrenValide(
                                part.getContent(), null, Cache.class.getClassLoader()));
                    } catch (SAXException notOld) {
                        // valid in neither version: Rule1001 reports it
                    }
                }
            }
            return begehren;
        });
    }

    private static synchronized Jaxb2Marshaller begehrenMarshaller() {
        if (begehrenMarshaller == null) {
            begehrenMarshaller = new Rule1001().getErvValidierungMarshaller();
        }
        return begehrenMarshaller;
    }

    private static int[] doktypen(IntPredicate gruppe) {
        // Tests each number from 1 to 999 inclusive, so the arrays hold only doktypen in that
        // range.
        return IntStream.rangeClosed(1, 999).filter(gruppe).toArray();
    }

    @SuppressWarnings("unchecked")
    private static <T> T cached(Environment env, String key, Callable<T> builder) {
        Object value = env.get(key);
        // A null result is not cached, so a builder that returns null, as getStrJAb and getStrKAb
        // may, runs again on every call.
        if (value == null) {
            try {
                value = builder.call();
            } catch (RuntimeException e) {
                value = e;
            } catch (Exception e) {
                // Checked exceptions are wrapped with the key in front, e.g. "strJAb: " plus the
                // cause's message, so what either catch branch stores is a RuntimeException.
                value = new RuleException(key + ": " + e.getMessage(), e);
            }
            env.put(key, value);
        }
        // a build that failed fails every rule that reads it, without being run again
        if (value instanceof RuntimeException) {
            throw (RuntimeException) value;
        }
        return (T) value;
    }
}
