/*
 * Turns submitted XML into Ertragsteuerinformationsbericht objects. build(Document) reads seven
 * text values by XPath, but only when the root element is in the one namespace it checks for, and
 * returns null otherwise. build(Message) collects the message's XMLDOKUMENT parts, screens
 * EingangPart instances by content type, parses each qualifying part through Util.parsePart and
 * keeps only non-null results. build(InputStream) reads a whole stream into a String and hands the
 * parsed DOM to build(Document). The class has no fields, so the three entry points share no state
 * and can be called in any order.
 */
package at.gv.justiz.erv.fb.model.util;

import at.gv.justiz.erv.commons.util.xml.SimpleNamespaceContext;
import at.gv.justiz.erv.commons.util.xml.XPathUtil;
import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Messages;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.impl.SimplePart;
import at.gv.justiz.erv.ervwertebereich.v3_0.ContentType;
import at.gv.justiz.erv.fb.dataobjects.EingangPart;
import at.gv.justiz.erv.fb.model.Ertragsteuerinformationsbericht;
import at.gv.justiz.erv.fb.validierung.util.Util;
import at.gv.justiz.fb.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;

public class ErtragsteuerAngabenBuilder {
	/**
	 * Callers must check for null, because a document in any other namespace yields null rather
	 * than an empty object.
	 */
	public static Ertragsteuerinformationsbericht build(Document fbErtragsteuerAngaben) {
		Ertragsteuerinformationsbericht angaben = null;
		// Only the root element's namespace decides whether the document is read. A root without a
		// namespace gives null here, the equals test below fails, and null is returned.
		String ns = fbErtragsteuerAngaben.getDocumentElement().getNamespaceURI();
		
		if ("ns://erv.justiz.gv.at/Fdb/ErtragsteuerAngaben/V1_1".equals(ns)) { 
			angaben = new Ertragsteuerinformationsbericht();
			// The prefix n1 is bound to the namespace just read, which equals the expected one at
			// this point, so every expression below resolves against it.
			XPath xpath4dom = XPathUtil.getXPathForDOM(new SimpleNamespaceContext(
					new String[] { "n1", ns }));
			String node = "";
			try {
				// The String form of evaluate yields the text of the first matching node, or an
				// empty string when the element is absent. Setters therefore receive an empty
				// string, not null, for missing fields.
				node = xpath4dom.evaluate("/n1:FBErtragsteuerIB/n1:Ertragsteuerinformationsbericht/n1:ErtragsteuerinformationsberichtNotwendig",
						fbErtragsteuerAngaben);
				angaben.setErtragsteuerinformationsberichtNotwendig(node);
				
				node = xpath4dom.evaluate("/n1:FBErtragsteuerIB/n1:Ertragsteuerinformationsbericht/n1:RechtstraegerInfo",
						fbErtragsteuerAngaben);
				angaben.setRechtstraegerInfo(node);
				
				node = xpath4dom.evaluate("/n1:FBErtragsteuerIB/n1:Ertragsteuerinformationsbericht/n1:Befreiung",
						fbErtragsteuerAngaben);
				angaben.setErtragsteuerBefreiung(node);
				
				node = xpath4dom.evaluate("/n1:FBErtragsteuerIB/n1:Ertragsteuerinformationsbericht/n1:Begruendung",
						fbErtragsteuerAngaben);
				angaben.setErtragsteuerBegruendung(node);
				
				node = xpath4dom.evaluate("/n1:FBErtragsteuerIB/n1:Ertragsteuerinformationsbericht/n1:Internetadresse",
						fbErtragsteuerAngaben);
				angaben.setErtragsteuerInternetadresse(node);
				
				node = xpath4dom.evaluate("/n1:FBErtragsteuerIB/n1:Ertragsteuerinformationsbericht/n1:Firmenname",
						fbErtragsteuerAngaben);
				angaben.setErtragsteuerFirmenname(node);
				
				node = xpath4dom.evaluate("/n1:FBErtragsteuerIB/n1:Ertragsteuerinformationsbericht/n1:SitzAdresse",
						fbErtragsteuerAngaben);
				angaben.setErtragsteuerSitzAdresse(node);
			} catch (XPathExpressionException x) {
				// The exception is only printed. Values set before the failing expression stay on
				// the returned object, and later ones stay unset.
				x.printStackTrace();
			}
		}
		
		return angaben;
	}

	/**
	 * Always returns a list, empty when no part qualifies. A part whose DOM is in another
	 * namespace is dropped by the null checks below.
	 */
	public static List<Ertragsteuerinformationsbericht> build(Message msg) {
        Collection<Part> documents =
            Messages.getPartsWithArt(msg, PartArt.XMLDOKUMENT);

        List<Ertragsteuerinformationsbericht> ertragsteuer = new ArrayList<Ertragsteuerinformationsbericht>();
        
        for (Part document : documents) {
        	EingangPart eingangPart = null;
        	SimplePart testeingangPart = null;
            if (document instanceof EingangPart) {
            	eingangPart = (EingangPart) document;
                // An EingangPart is parsed only when its content type is "xml", or equals the
                // application/xml value while StringUtil.isGoodString is false for its archive
                // content type; both comparisons ignore case. For example, an application/xml part
                // that carries an archive content type is skipped.
                if (eingangPart != null
                    && ((eingangPart.getContentType().equalsIgnoreCase("xml"))
                            || (eingangPart.getContentType().equalsIgnoreCase(
                                    ContentType.APPLICATION_XML.value()) && !StringUtil
                                    .isGoodString(eingangPart
                                            .getContentTypeJustizArchiv())))) {
            		// Util.parsePart turns the part's content into a DOM, and build(Document) then
            		// decides by namespace whether it yields a result.
            		Document doc = Util.parsePart(document);
            		Ertragsteuerinformationsbericht ert = build(doc);
            		if (ert != null) {
            			ertragsteuer.add(ert);
            		}
                }
            } else if (document instanceof SimplePart) {
            	// A SimplePart gets no content-type check, so every such part found is parsed.
            	// Parts of any other type are skipped entirely.
            	testeingangPart = (SimplePart) document;
                if (testeingangPart != null) {
            		Document doc = Util.parsePart(document);
            		Ertragsteuerinformationsbericht ert = build(doc);
		    		if (ert != null) {
		    			ertragsteuer.add(ert);
		    		}
                }
            }
        }
		return ertragsteuer;
	}

	/**
	 * Reads the stream until read returns -1, then decodes all the bytes with the platform default
	 * charset through ByteArrayOutputStream.toString(). An IOException is rethrown as a
	 * RuntimeException that carries only its message.
	 */
	public static Ertragsteuerinformationsbericht build(InputStream is) {
		String inhalt = null;
		BufferedInputStream bis = new BufferedInputStream(is);
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		try {
		  // Wrapping the stream in BufferedInputStream keeps these single-byte reads from each
		  // going to the underlying stream.
		  for (int result = bis.read(); result != -1; result = bis.read()) {
		    buf.write(result);
		  }
		  inhalt = buf.toString();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
			throw new RuntimeException(e1.getMessage());
		}
		// The parsed document goes through the same namespace check, so this overload can also
		// return null.
		return build(Util.parseString(inhalt));
	}
}
