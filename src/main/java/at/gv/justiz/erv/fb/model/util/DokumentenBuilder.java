/*
 * Turns an incoming message into a list of Dokument objects, one for each metadata part of the
 * message. First, the archive reference, justice archive reference, document and XML document
 * parts are gathered into a map keyed by attachment id. Then each metadata part is parsed; if it
 * wraps Base64-encoded XML, that inner document is read instead. Its fields are copied into a
 * Dokument through XPath, and its ReferenzId is followed to the referenced part, which supplies
 * archive data or the content stream. Two helpers read the repeated signer and statistics elements
 * by position until a key field comes back empty.
 */
package at.gv.justiz.erv.fb.model.util;

import at.gv.justiz.erv.commons.util.xml.SimpleNamespaceContext;
import at.gv.justiz.erv.commons.util.xml.XPathUtil;
import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Messages;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.impl.SimplePart;
import at.gv.justiz.erv.fb.dataobjects.EingangPart;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.model.Ertragsteuerinformationsbericht;
import at.gv.justiz.erv.fb.model.Jahresabschlussdaten;
import at.gv.justiz.erv.fb.model.Konzerndaten;
import at.gv.justiz.erv.fb.model.StatistischeAngaben;
import at.gv.justiz.erv.fb.model.Unterzeichnender;
import at.gv.justiz.erv.fb.validierung.util.Util;
import at.gv.justiz.fb.util.StringUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Holds no state: build and its helpers work only on local variables, so separate calls share no
 * data.
 */
public class DokumentenBuilder {

    /**
     * Erstellt die für die Weiterverarbeitung benötigte Liste von Dokumenten
     *
     * @param message : Eingehende Nachricht.
     * @return List - Dokumente
     */
    public static List<Dokument> build(Message message) {

        // Holds the trimmed kind of the part referenced by the current metadata part. It is reset
        // to "" for each metadata part, so a failed lookup cannot reuse the previous part's kind.
        String partArt = "";
        // Both kinds of archive reference go into one collection because both are found through
        // the same ReferenzId lookup. They are told apart later only by the kind string.
        Collection<Part> archivreferenzen = Messages.getPartsWithArt(message, PartArt.ARCHIVREFERENZ);
        archivreferenzen.addAll(Messages.getPartsWithArt(message, PartArt.JUSTIZARCHIVREFERENZ));
        Collection<Part> metadaten = Messages.getPartsWithArt(message, PartArt.METADATEN);
        Collection<Part> dokumentReferenzen = Messages.getPartsWithArt(message, PartArt.DOKUMENT);
        Collection<Part> xmlDokumentReferenzen = Messages.getPartsWithArt(message, PartArt.XMLDOKUMENT);

        String ns = "";

        Part part;
        Document xmlDoc;
        List<Dokument> liste = new ArrayList<>();
        Dokument dok;
        // Maps each attachment id to its part. The puts run in the order archive, document, XML
        // document, so on a duplicate id the later kind wins: if a document and an XML document
        // both have id "X", the map keeps the XML document.
        HashMap<String, Part> references = new HashMap<>();
        // Gives each Dokument its 1-based position among the metadata parts. It rises before the
        // part is processed, so the first metadata part gets 1 and the third gets 3.
        int count = 0;
        // Reused for every string read. A string XPath evaluation yields "" for a missing element,
        // so the null checks below pass for absent elements and the setters then receive "".
        String node = "";

        Iterator<Part> iter = archivreferenzen.iterator();
        while (iter.hasNext()) {
            Part anhang = iter.next();
            references.put(anhang.getAnhangId(), anhang);
        }
        iter = dokumentReferenzen.iterator();
        while (iter.hasNext()) {
            Part anhang = iter.next();
            references.put(anhang.getAnhangId(), anhang);
        }
        iter = xmlDokumentReferenzen.iterator();
        while (iter.hasNext()) {
            Part anhang = iter.next();
            references.put(anhang.getAnhangId(), anhang);
        }

        // With no metadata parts an empty list is returned, even if document or archive parts
        // exist. A content part only enters the result when a metadata part references it.
        if (metadaten.size() > 0) {
            // Elemente des Dokuments in Objekt umwandeln und zur Liste hinzufügen
            count = 0;
            Iterator<Part> iMetadaten = metadaten.iterator();
            while (iMetadaten.hasNext()) {
                Part anhang = iMetadaten.next();
                count++;
                // Each metadata part yields one Dokument, created before the reads so that fields
                // can be set step by step.
                xmlDoc = Util.parsePart(anhang);
                dok = new Dokument();
                try {
                    ns = xmlDoc.getDocumentElement().getNamespaceURI();
                    // Binds the prefix "fb" to whatever namespace the root element declares, so
                    // the same paths match whichever namespace the sender used.
                    XPath xPath = XPathUtil.getXPathForDOM(new SimpleNamespaceContext(new String[] {"fb", ns}));
                    // Versuch xml aus base64 Elementrn zu decodieren
                    String encapsulatedFBMetadatenXML =
                            xPath.evaluate("/fb:AnhangMetadatenERVBoxTransfer/fb:DateispezifischeMetadaten/fb:Metadaten", xmlDoc);
                    // When the wrapper's Metadaten element holds text that StringUtil.isGoodString
                    // accepts, that text is decoded as Base64 into UTF-8 XML, and the inner
                    // document replaces the outer one for all later reads. Invalid Base64 raises
                    // an IllegalArgumentException, which the general catch below turns into an
                    // abort of the build.
                    if (StringUtil.isGoodString(encapsulatedFBMetadatenXML)) {
                        encapsulatedFBMetadatenXML = new String(Base64.getDecoder().decode(encapsulatedFBMetadatenXML), StandardCharsets.UTF_8);
                        xmlDoc = Util.parseString(encapsulatedFBMetadatenXML);
                        // Set XPath for the parsed XML Doc with modified namespace
                        ns = xmlDoc.getDocumentElement().getNamespaceURI();
                        // Rebinding is needed because the inner document may declare a different
                        // namespace than the wrapper. With the old binding, the fb paths below
                        // would match nothing and every read would return "".
                        xPath = XPathUtil.getXPathForDOM(new SimpleNamespaceContext(new String[] {"fb", ns}));
                    }
                    // Dokdatum setzen
                    node = xPath.evaluate("/fb:FBMetadaten/fb:DokDatum", xmlDoc);
                    dok.setDokDate(node);
                    // Bilanzstichtag setzen
                    node = xPath.evaluate("/fb:FBMetadaten/fb:BilanzStichtag", xmlDoc);
                    if (node != null) dok.setBilanzStichtag(node);
                    // Grössenklasse setzen
                    node = xPath.evaluate("/fb:FBMetadaten/fb:GroessenKlasse", xmlDoc);
                    if (node != null) dok.setGroessenKlasse(node);
                    // Art der Einreichung
                    node = xPath.evaluate("/fb:FBMetadaten/fb:ArtderEinreichung", xmlDoc);
                    if (node != null) dok.setArtDerEinreichung(node);
                    // Dok-Typ
                    node = xPath.evaluate("/fb:FBMetadaten/fb:DokTyp", xmlDoc);
                    // DokTyp must be an integer. A missing element gives "", and parseInt("")
                    // throws, so DokTyp becomes 0. The same happens for " 3", because parseInt
                    // does not trim.
                    try {
                        dok.setDokTyp(Integer.parseInt(node));
                    } catch (NumberFormatException nfe) {
                        dok.setDokTyp(0);
                    }
                    // Bemerkung
                    node = xPath.evaluate("/fb:FBMetadaten/fb:Bemerkung", xmlDoc);
                    dok.setBemerkung((node == null) ? "" : node);
                    // UnterZeichnende:
                    Object nbl = xPath.evaluate("/fb:FBMetadaten/fb:Aufstellende", xmlDoc, XPathConstants.NODESET);

                    if ((nbl != null) && (((NodeList) nbl).getLength() > 0)) {
                        // Passes the namespace rather than the XPath, and the helper builds its
                        // own context with the same "fb" binding. Its failures reach the general
                        // catch below and abort the build.
                        dok.setUnterzeichnende(parseUnterschriften(xmlDoc, ns));
                    }

                    // vonOeffentlichemInteresse
                    node = xPath.evaluate("/fb:FBMetadaten/fb:vonOeffentlichemInteresse", xmlDoc);
                    if (node != null) dok.setVonOeffentlichemInteresse(node);

                    // Ertragsteuerinformationsbericht
                    Ertragsteuerinformationsbericht ertragsteuerinformationsbericht = new Ertragsteuerinformationsbericht();
                    nbl = xPath.evaluate("/fb:FBMetadaten/fb:Ertragsteuerinformationsbericht", xmlDoc, XPathConstants.NODESET);
                    if ((nbl != null) && (((NodeList) nbl).getLength() > 0)) {

                        node = xPath.evaluate("/fb:FBMetadaten/fb:Ertragsteuerinformationsbericht/fb:ErtragsteuerinformationsberichtNotwendig",
                                xmlDoc);
                        if (node != null) {
                            ertragsteuerinformationsbericht.setErtragsteuerinformationsberichtNotwendig(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Ertragsteuerinformationsbericht/fb:RechtstraegerInfo",
                                xmlDoc);
                        if (node != null) {
                            ertragsteuerinformationsbericht.setRechtstraegerInfo(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Ertragsteuerinformationsbericht/fb:Befreiung",
                                xmlDoc);
                        if (node != null) {
                            ertragsteuerinformationsbericht.setErtragsteuerBefreiung(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Ertragsteuerinformationsbericht/fb:Begruendung",
                                xmlDoc);
                        if (node != null) {
                            ertragsteuerinformationsbericht.setErtragsteuerBegruendung(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Ertragsteuerinformationsbericht/fb:Internetadresse",
                                xmlDoc);
                        if (node != null) {
                            ertragsteuerinformationsbericht.setErtragsteuerInternetadresse(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Ertragsteuerinformationsbericht/fb:Firmenname",
                                xmlDoc);
                        if (node != null) {
                            ertragsteuerinformationsbericht.setErtragsteuerFirmenname(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Ertragsteuerinformationsbericht/fb:SitzAdresse",
                                xmlDoc);
                        if (node != null) {
                            ertragsteuerinformationsbericht.setErtragsteuerSitzAdresse(node);
                        }

                        dok.setErtragsteuerinformationsbericht(ertragsteuerinformationsbericht);
                    }

                    // Jahresabschlussdaten
                    Jahresabschlussdaten jahresabschlussdaten = new Jahresabschlussdaten();
                    // Reads three subsections, Nachhaltigkeitsbericht, CorpGovBerichtNotwendig and
                    // BerichtZahlungStaatlicheStellen; each Befreiung and Begruendung is read
                    // under its own parent element, so equal element names do not collide.
                    nbl = xPath.evaluate("/fb:FBMetadaten/fb:Jahresabschlussdaten", xmlDoc, XPathConstants.NODESET);

                    if ((nbl != null) && (((NodeList) nbl).getLength() > 0)) {

                        node = xPath.evaluate("/fb:FBMetadaten/fb:Jahresabschlussdaten/fb:Nachhaltigkeitsbericht/fb:NachhaltigkeitsberichtAnwendbar",
                                xmlDoc);
                        if (node != null) {
                            jahresabschlussdaten.setNachhaltigkeitsberichtAnwendbar(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Jahresabschlussdaten/fb:Nachhaltigkeitsbericht/fb:Befreiung", xmlDoc);
                        if (node != null) {
                            jahresabschlussdaten.setNachhaltigkeitsberichtBefreiung(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Jahresabschlussdaten/fb:Nachhaltigkeitsbericht/fb:Begruendung",
                                xmlDoc);
                        if (node != null) {
                            jahresabschlussdaten.setNachhaltigkeitsberichtBegruendung(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Jahresabschlussdaten/fb:CorpGovBerichtNotwendig",
                                xmlDoc);
                        if (node != null) {
                            jahresabschlussdaten.setCorpGovBerichtNotwendig(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Jahresabschlussdaten/fb:BerichtZahlungStaatlicheStellen/fb:BerichtZahlungStaatlicheStellenAnwendbar",
                                xmlDoc);
                        if (node != null) {
                            jahresabschlussdaten.setBerichtZahlungStaatlicheStellenAnwendbar(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Jahresabschlussdaten/fb:BerichtZahlungStaatlicheStellen/fb:Befreiung",
                                xmlDoc);
                        if (node != null) {
                            jahresabschlussdaten.setBerichtZahlungStaatlicheStellenBefreiung(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Jahresabschlussdaten/fb:BerichtZahlungStaatlicheStellen/fb:Begruendung",
                                xmlDoc);
                        if (node != null) {
                            jahresabschlussdaten.setBerichtZahlungStaatlicheStellenBegruendung(node);
                        }

                        dok.setJahresabschlussdaten(jahresabschlussdaten);
                    }

                    // Konzerndaten
                    Konzerndaten konzerndaten = new Konzerndaten();
                    // XPath names are case sensitive, so the lowercase "konsol" element names here
                    // must match the incoming XML exactly.
                    nbl = xPath.evaluate("/fb:FBMetadaten/fb:Konzerndaten", xmlDoc, XPathConstants.NODESET);

                    if ((nbl != null) && (((NodeList) nbl).getLength() > 0)) {
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Konzerndaten/fb:Mutterunternehmen", xmlDoc);
                        if (node != null) {
                            konzerndaten.setMutterunternehmen(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Konzerndaten/fb:Konzernberichterstattung/fb:KonzernberichterstattungAnwendbar",
                                xmlDoc);
                        if (node != null) {
                            konzerndaten.setKonzernberichterstattungAnwendbar(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Konzerndaten/fb:Konzernberichterstattung/fb:Befreiung",
                                xmlDoc);
                        if (node != null) {
                            konzerndaten.setKonzernberichterstattungBefreiung(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Konzerndaten/fb:Konzernberichterstattung/fb:Begruendung",
                                xmlDoc);
                        if (node != null) {
                            konzerndaten.setKonzernberichterstattungBegruendung(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Konzerndaten/fb:konsolNachhaltigkeitsbericht/fb:konsolNachhaltigkeitsberichtAnwendbar",
                                xmlDoc);
                        if (node != null) {
                            konzerndaten.setKonsolNachhaltigkeitsberichtAnwendbar(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Konzerndaten/fb:konsolNachhaltigkeitsbericht/fb:Befreiung",
                                xmlDoc);
                        if (node != null) {
                            konzerndaten.setKonsolNachhaltigkeitsberichtBefreiung(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Konzerndaten/fb:konsolNachhaltigkeitsbericht/fb:Begruendung",
                                xmlDoc);
                        if (node != null) {
                            konzerndaten.setKonsolNachhaltigkeitsberichtBegruendung(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Konzerndaten/fb:konsolCorpGovBerichtNotwendig",
                                xmlDoc);
                        if (node != null) {
                            konzerndaten.setKonsolCorpGovBerichtNotwendig(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Konzerndaten/fb:konsolBerichtZahlungStaatlicheStellen/fb:konsolBerichtZahlungStaatlicheStellenAnwendbar",
                                xmlDoc);
                        if (node != null) {
                            konzerndaten.setKonsolBerichtZahlungStaatlicheStellenAnwendbar(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Konzerndaten/fb:konsolBerichtZahlungStaatlicheStellen/fb:Befreiung",
                                xmlDoc);
                        if (node != null) {
                            konzerndaten.setKonsolBerichtZahlungStaatlicheStellenBefreiung(node);
                        }
                        node = xPath.evaluate("/fb:FBMetadaten/fb:Konzerndaten/fb:konsolBerichtZahlungStaatlicheStellen/fb:Begruendung",
                                xmlDoc);
                        if (node != null) {
                            konzerndaten.setKonsolBerichtZahlungStaatlicheStellenBegruendung(node);
                        }

                        dok.setKonzerndaten(konzerndaten);
                    }

                        // Art der Einreichung
                        node = xPath.evaluate("/fb:FBMetadaten/fb:ArtderEinreichung", xmlDoc);
                        if(node != null) {
                        dok.setArtDerEinreichung(node);
                        }

                    // Bestätigung der Übereinstimmung mit dem Original
                    node = xPath.evaluate("/fb:FBMetadaten/fb:BestaetigungUebereinstimmungOriginal", xmlDoc);
                    if(node != null) {
                        dok.setBestaetigungUebereinstimmungOriginal(node);
                    }

                        // StatistischeAngaben
                        nbl = xPath.evaluate("/fb:FBMetadaten/fb:StatistischeAngaben", xmlDoc, XPathConstants.NODESET);
                        if (node != null && ((NodeList) nbl).getLength() > 0) {
                        dok.setStatistischeAngaben(parseStatistischeAngaben(xmlDoc, xPath));
                        }

                    // Beteiligung Oder Investment
                    node = xPath.evaluate("/fb:FBMetadaten/fb:BeteiligungOderInvestment", xmlDoc);
                    if(node != null) {
                        dok.setBeteiligungOderInvestment(node);
                    }

                } catch (XPathExpressionException x) {
                    x.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RuntimeException(e.getMessage());
                }

                // The metadata part points to its content part through its ReferenzId, which is
                // looked up among the AnhangIds collected above. If no match is found, part stays
                // null and partArt is "", which ends the build below.
                part = references.get(anhang.getReferenzId());
                partArt = "";
                if (part != null) {
                    // The branches compare the trimmed string form of the part kind. Only
                    // "ARCHIVREFERENZ" and "JUSTIZARCHIVREF" parts are parsed as XML here;
                    // document parts are handled later without parsing.
                    partArt = part.getArt().toString().trim();
                    if (partArt.equals("ARCHIVREFERENZ")) {
                        xmlDoc = Util.parsePart(part);
                        try {
                            ns = xmlDoc.getDocumentElement().getNamespaceURI();
                            // The reference document gets its own prefix "fba", bound to its own
                            // root namespace. Archiv and ArchivId are stored as read.
                            XPath xPath = XPathUtil.getXPathForDOM(new SimpleNamespaceContext(new String[] {"fba", ns}));
                            // FBArchivreferenz setzen
                            node = xPath.evaluate("/fba:FBArchivreferenz/fba:Archiv", xmlDoc);
                            dok.setExtArchiv(node);
                            node = xPath.evaluate("/fba:FBArchivreferenz/fba:ArchivId", xmlDoc);
                            dok.setExtArchivId(node);
                            node = xPath.evaluate("/fba:FBArchivreferenz/fba:Pruefzeichen", xmlDoc);
                            // PRÜFZEICHEN setzen
                            if (node != null) dok.setExtArchivPruefzeichen(node);
                        } catch (XPathExpressionException x) {
                            // An XPath error here is printed. The Dokument keeps the archive
                            // fields set so far, and processing goes on.
                            x.printStackTrace();
                        }

                    } else if (partArt.equals("JUSTIZARCHIVREF")) {
                        xmlDoc = Util.parsePart(part);
                        try {
                            ns = xmlDoc.getDocumentElement().getNamespaceURI();
                            XPath xPath = XPathUtil.getXPathForDOM(new SimpleNamespaceContext(new String[] {"fbj", ns}));
                            // The archive name is fixed instead of being read; only ArchivId and
                            // Contenttype come from the justice archive reference XML.
                            dok.setExtArchiv("JUSTIZARCHIV");
                            node = xPath.evaluate("/fbj:Justizarchivreferenz/fbj:ArchivId", xmlDoc);
                            dok.setExtArchivId(node);
                            node = xPath.evaluate("/fbj:Justizarchivreferenz/fbj:Contenttype", xmlDoc);
                            dok.setContentTypeJustizArchiv(node);
                        } catch (XPathExpressionException x) {
                            x.printStackTrace();
                        }
                    }
                }

                // This second pass on the same kind string sets the attachment role. Archive
                // references carry no content stream here, so AnhangIdPdf becomes "" and the
                // referenced id is kept as AnhangIdArchivreferenz.
                if (partArt.equals("ARCHIVREFERENZ")) {
                    dok.setAnhangArtEnum(Dokument.AnhangArt.ARCHIVREFERENZ);
                    dok.setAnhangIdArchivreferenz(anhang.getReferenzId());
                    dok.setAnhangIdPdf("");
                } else if (partArt.equals("JUSTIZARCHIVREF")) {
                    // For an EingangPart, the ExtArchivId set here replaces the one read from the
                    // reference XML above. It becomes "" when the part's own value is not accepted
                    // by isGoodString. The content type and the transfer metadata XML also come
                    // from the part.
                    if (part instanceof EingangPart) {
                        EingangPart eingangPart = (EingangPart) part;
                        dok.setAnhangArtEnum(Dokument.AnhangArt.JUSTIZARCHIVREF);
                        dok.setAnhangIdArchivreferenz(anhang.getReferenzId());
                        dok.setAnhangIdPdf("");
                        dok.setExtArchivId(StringUtil.isGoodString(eingangPart.getExtArchivId()) ?
                                eingangPart.getExtArchivId() :
                                "");

                        dok.setContentTypeJustizArchiv(eingangPart.getContentTypeJustizArchiv());
                        dok.setAnhangMetadatenERVBoxTransferXml(eingangPart.getEsefAnhangMetadaten());
                    } else if (part instanceof SimplePart ){
                    }

                } else if (partArt.equals("DOKUMENT") || partArt.equals("XMLDOKUMENT")) {
                    dok.setAnhangArtEnum(Dokument.AnhangArt.DOKUMENT);
                    dok.setAnhangIdPdf(anhang.getReferenzId());
                    dok.setContentType(part.getContentType());
                    // As for justice archive references, an EingangPart adds its archive id, its
                    // archive content type and its transfer metadata to a document entry.
                    if (part instanceof EingangPart) {
                        EingangPart eingangPart = (EingangPart) part;
                        dok.setExtArchivId(StringUtil.isGoodString(eingangPart.getExtArchivId()) ?
                                eingangPart.getExtArchivId() :
                                "");

                        dok.setContentTypeJustizArchiv(eingangPart.getContentTypeJustizArchiv());
                        dok.setAnhangMetadatenERVBoxTransferXml(eingangPart.getEsefAnhangMetadaten());
                    }
                    try {
                        // A failure to read the content ends the build.
                        dok.setPdfStream(part.getContent());
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw new RuntimeException(e.getMessage());
                    }
                } else {
                    // Reached for an unknown kind, and also when the lookup failed and partArt
                    // stayed "". For example, a ReferenzId "R9" with no matching AnhangId produces
                    // a message ending in an empty kind and aborts the whole build.
                    throw new RuntimeException(">>> DokumentenBuilder.build(): PartArt ungültig " + partArt);
                }
                // The metadata part's own id is stored as well, so each Dokument points both to
                // its metadata part and to its referenced part.
                dok.setAnhangIdMetadaten(anhang.getAnhangId());

                // Zusatzinfo
                dok.setDokumentnr(count);
                // The content type comes from the referenced part for every kind. Part cannot be
                // null at this point, because a failed lookup already ended in the exception
                // above.
                dok.setContentType(part.getContentType());
                liste.add(dok);
            }
        }
        // The list follows the iteration order of the metadata collection, which matches the
        // numbering in Dokumentnr.
        return liste;
    }

    /**
     * Reads the StatistischeAngaben entries by their 1-based XPath position until an entry has an
     * empty Jahr. For example, with two entries it reads positions 1 and 2, finds no Jahr at
     * position 3, and returns a list of two.
     */
    private static List<StatistischeAngaben> parseStatistischeAngaben(Document doc, XPath xPath) throws Exception {
        List<StatistischeAngaben> statistischeAngaben = new ArrayList<>();
        try {
            boolean stop = false;
            int i = 1;
            while (!stop) {
                StatistischeAngaben angaben = new StatistischeAngaben();
                // The positional predicate selects the i-th StatistischeAngaben child of
                // FBMetadaten, using the "fb" prefix from the caller's XPath.
                angaben.setJahr(xPath.evaluate("/fb:FBMetadaten/fb:StatistischeAngaben["+i+"]/fb:statistischeDaten/fb:Jahr", doc));
                // An empty or whitespace-only Jahr ends the loop. If an entry in the middle has no
                // Jahr, the entries after it are not read: with three entries where the second
                // lacks Jahr, only the first is returned.
                if (angaben.getJahr().trim().isEmpty()) {
                    stop = true;
                } else {
                    // Mitarbeiteranzahl and Umsatzerloese must be plain decimal text. A missing
                    // element ("") or a value such as "12,5" makes the BigDecimal constructor
                    // throw NumberFormatException.
                    angaben.setMitarbeiteranzahl(new BigDecimal(xPath.evaluate("/fb:FBMetadaten/fb:StatistischeAngaben["+i+"]/fb:statistischeDaten/fb:Mitarbeiteranzahl", doc)));
                    angaben.setUmsatzerloese(new BigDecimal(xPath.evaluate("/fb:FBMetadaten/fb:StatistischeAngaben["+i+"]/fb:statistischeDaten/fb:Umsatzerloese", doc)));
                    statistischeAngaben.add(angaben);
                    i++;
                }
            }
            return statistischeAngaben;
        } catch (Exception e) {
            // Any failure is replaced by an Exception with a fixed message and no cause. Build
            // then turns it into a RuntimeException that ends the whole build.
            throw new Exception("Fehler beim Auslesen der statistischen Angaben aus dem XML.");
        }
    }

    /**
     * Reads each Aufstellende element by its 1-based position into an Unterzeichnender, stopping
     * at the first position whose Nachname is empty. Every other field is copied as text, so
     * missing sub-elements become "".
     */
    private static List<Unterzeichnender> parseUnterschriften(Document xmlDoc, String ns) throws Exception {
        List<Unterzeichnender> uListe = new ArrayList<>();
        Unterzeichnender u;
        // Builds its own XPath with "fb" bound to the given namespace. It must be the same
        // namespace as the document whose FBMetadaten root is queried, or no path matches.
        XPath xPath = XPathUtil.getXPathForDOM(new SimpleNamespaceContext(new String[] {"fb", ns}));

        try {
        boolean stop = false;
        int i = 1;
        while(!stop) {
            u = new Unterzeichnender();
            u.setZuName(xPath.evaluate("/fb:FBMetadaten/fb:Aufstellende["+i+"]/fb:Nachname", xmlDoc));
            // A Nachname that is empty or only whitespace ends the loop. Because of this, a signer
            // without a surname hides all signers after it.
            if (u.getZuName().trim().length() < 1 ) {
                stop = true;
            } else {
                u.setGeburtsDatum(xPath.evaluate("/fb:FBMetadaten/fb:Aufstellende["+i+"]/fb:Geburtsdatum", xmlDoc));
                u.setPersKenn(xPath.evaluate("/fb:FBMetadaten/fb:Aufstellende["+i+"]/fb:Personen_Kennung", xmlDoc));
                u.setTitel(xPath.evaluate("/fb:FBMetadaten/fb:Aufstellende["+i+"]/fb:Titel_Vor", xmlDoc));
                u.setVorName(xPath.evaluate("/fb:FBMetadaten/fb:Aufstellende["+i+"]/fb:Vorname", xmlDoc));
                u.setTitelNach(xPath.evaluate("/fb:FBMetadaten/fb:Aufstellende["+i+"]/fb:Titel_Nach", xmlDoc));
                u.setRegister(xPath.evaluate("/fb:FBMetadaten/fb:Aufstellende["+i+"]/fb:Register", xmlDoc));
                u.setRegisternummer(xPath.evaluate("/fb:FBMetadaten/fb:Aufstellende["+i+"]/fb:Registernummer", xmlDoc));
                // The Komplementaer company name is read as up to eleven lines, Z[1] to Z[11].
                // Missing lines become "", and any line after the eleventh is ignored.
                u.setFirmennameKomplZ1(xPath.evaluate("/fb:FBMetadaten/fb:Aufstellende["+i+"]/fb:Firmenname_Komplementaer/fb:Z[1]", xmlDoc));
                u.setFirmennameKomplZ2(xPath.evaluate("/fb:FBMetadaten/fb:Aufstellende["+i+"]/fb:Firmenname_Komplementaer/fb:Z[2]", xmlDoc));
                u.setFirmennameKomplZ3(xPath.evaluate("/fb:FBMetadaten/fb:Aufstellende["+i+"]/fb:Firmenname_Komplementaer/fb:Z[3]", xmlDoc));
                u.setFirmennameKomplZ4(xPath.evaluate("/fb:FBMetadaten/fb:Aufstellende["+i+"]/fb:Firmenname_Komplementaer/fb:Z[4]", xmlDoc));
                u.setFirmennameKomplZ5(xPath.evaluate("/fb:FBMetadaten/fb:Aufstellende["+i+"]/fb:Firmenname_Komplementaer/fb:Z[5]", xmlDoc));
                u.setFirmennameKomplZ6(xPath.evaluate("/fb:FBMetadaten/fb:Aufstellende["+i+"]/fb:Firmenname_Komplementaer/fb:Z[6]", xmlDoc));
                u.setFirmennameKomplZ7(xPath.evaluate("/fb:FBMetadaten/fb:Aufstellende["+i+"]/fb:Firmenname_Komplementaer/fb:Z[7]", xmlDoc));
                u.setFirmennameKomplZ8(xPath.evaluate("/fb:FBMetadaten/fb:Aufstellende["+i+"]/fb:Firmenname_Komplementaer/fb:Z[8]", xmlDoc));
                u.setFirmennameKomplZ9(xPath.evaluate("/fb:FBMetadaten/fb:Aufstellende["+i+"]/fb:Firmenname_Komplementaer/fb:Z[9]", xmlDoc));
                u.setFirmennameKomplZ10(xPath.evaluate("/fb:FBMetadaten/fb:Aufstellende["+i+"]/fb:Firmenname_Komplementaer/fb:Z[10]", xmlDoc));
                u.setFirmennameKomplZ11(xPath.evaluate("/fb:FBMetadaten/fb:Aufstellende["+i+"]/fb:Firmenname_Komplementaer/fb:Z[11]", xmlDoc));

                // Signers are added in document order of the Aufstellende elements, since the
                // index rises by one per element.
                uListe.add(u);
                i++;
            }
        }
        return uListe;
        } catch (Exception e) {
            // Any failure is replaced by a fixed message without a cause, so the specific XPath or
            // parse error is not passed on to build.
            throw new Exception("Fehler beim Auslesen der \"Unterschriften\" aus dem XML.");
        }
    }
}
