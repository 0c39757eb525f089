/*
 * Turns a part's content, an XML string or a yyyy-MM-dd text into a DOM Document or a Date, and
 * wraps read and parse failures in a RuleException with a German message. parsePart and
 * parseString both pass an InputSource to the private parse, which builds a new namespace-aware
 * parser on each call with entity handling switched off, so calls share no state.
 */
package at.gv.justiz.erv.fb.validierung.util;

import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.RuleException;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parsing helpers of the rules. Content that cannot be read becomes a RuleException.
 */
public class Util {

    public static Document parsePart(Part part) {
        // The stream is closed after parsing, and this catch handles IOExceptions from opening or
        // closing it. An IOException raised while parsing is already wrapped inside parse.
        try (InputStream content = part.getContent()) {
            return parse(new InputSource(content));
        } catch (IOException e) {
            throw new RuleException("Anhang " + part.getAnhangId() + " nicht lesbar", e);
        }
    }

    public static Document parseString(String xml) {
        return parse(new InputSource(new StringReader(xml)));
    }

    /**
     * @param date in the form yyyy-MM-dd, as xs:date gives it in the metadata
     */
    public static Date parseDate(String date) {
        try {
            // A new SimpleDateFormat is made per call because that class holds mutable state. For
            // example, 2025-12-31 gives midnight of that day in the default time zone.
            return new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (ParseException e) {
            throw new RuleException("Kein Datum: " + date, e);
        }
    }

    private static Document parse(InputSource source) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            // submitted documents must not resolve external entities
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // DefaultHandler ignores warnings and recoverable errors and rethrows fatal ones, so
            // only malformed XML stops the parse.
            builder.setErrorHandler(new DefaultHandler());
            return builder.parse(source);
        } catch (ParserConfigurationException | SAXException | IOException e) {
            // This also catches the ParserConfigurationException that setFeature throws for an
            // unsupported feature, so that setup problem is reported as unreadable XML.
            throw new RuleException("Kein lesbares XML: " + e.getMessage(), e);
        }
    }
}
