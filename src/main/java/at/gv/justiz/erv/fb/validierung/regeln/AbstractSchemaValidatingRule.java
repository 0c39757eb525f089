/*
 * Checks message parts of one kind against an XML schema and, for some root elements, by
 * unmarshalling them with a JAXB marshaller and testing required children. Each subclass supplies
 * its part kind, its schema file name and its marshaller. validate compiles the schema from the
 * classpath folder of rule schemas, using a resolver that serves imports and includes from the
 * same folder. It then walks the parts in order and returns a failing result for the first part
 * that fails; the rule id decides which branches apply. Two static helpers build classpath URLs of
 * the schema set by instantiating listed rule classes and asking each for its schema name.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.brz.justiz.erv.ervuebermittlung_anhangmetadata.v1_0.AnhangMetadatenERVBoxTransfer;
import at.gv.justiz.erv.commons.util.xml.AbstractLSInput;
import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Messages;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.ResultWithExtendedInfo;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.commons.validation.api.RuleException;
import at.gv.justiz.erv.commons.validation.impl.SimplePart;
import at.gv.justiz.erv.ervwertebereich.v3_0.ContentType;
import at.gv.justiz.erv.fb.dataobjects.EingangPart;
import at.gv.justiz.erv.fb.validierung.testsuite.TestEingangPart;
import at.gv.justiz.erv.fb.validierung.util.Util;
import at.gv.justiz.fb.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import ns.erv_justiz_gv_at.fdb.ertragsteuerangaben.v1_1.FBErtragsteuerIB;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenag.FBBegehrenAGAenderung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenag.FBBegehrenAGGruendung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenag.FBBegehrenAGLoeschung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehreneu.FBBegehrenEUAenderung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehreneu.FBBegehrenEUGruendung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehreneu.FBBegehrenEULoeschung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenflexkapg.FBBegehrenFlexKapGAenderung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenflexkapg.FBBegehrenFlexKapGGruendung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenflexkapg.FBBegehrenFlexKapGLoeschung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrengen.FBBegehrenGENAenderung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrengen.FBBegehrenGENGruendung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrengen.FBBegehrenGENLoeschung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrengmbh.FBBegehrenGmbHAenderung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrengmbh.FBBegehrenGmbHGruendung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrengmbh.FBBegehrenGmbHLoeschung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenkg.FBBegehrenKGAenderung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenkg.FBBegehrenKGGruendung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenkg.FBBegehrenKGLoeschung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenog.FBBegehrenOGAenderung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenog.FBBegehrenOGGruendung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenog.FBBegehrenOGLoeschung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenpst.FBBegehrenPSTAenderung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenpst.FBBegehrenPSTGruendung;
import ns.firmenbuch_justiz_gv_at.begehren.fbbegehrenpst.FBBegehrenPSTLoeschung;

import org.springframework.oxm.UnmarshallingFailureException;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;
import org.w3c.dom.Document;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Validation runs only through validate. The abstract getters pick the parts, the schema and the
 * marshaller, and the inherited id switches between the special cases for individual rules.
 */
public abstract class AbstractSchemaValidatingRule extends Rule {

	/**
	 * Rule classes whose getSchemaName supplies the schema file names. Each is instantiated by
	 * reflection with its no-argument constructor. The order matters, because index 0 is reported
	 * as the payload schema and these entries fill the first slots of getWebERVSchemas.
	 */
	private static final Class<? extends AbstractSchemaValidatingRule>[] SCHEMA_HOLDING_CLASSES = new Class[] {
			Rule0001.class,
			Rule0101.class,
			Rule0301.class,
			Rule0601.class,
			Rule0330.class,
	};

	/**
	 * Resolved once, when the class is initialised. ClassLoader.getResource yields null for a
	 * missing file, so an entry can be null. With three entries and five holding classes,
	 * getWebERVSchemas returns eight URLs.
	 */
	private static final URL[] FIX_SCHEMAS = new URL[] {
			AbstractSchemaValidatingRule.class.getClassLoader().getResource(
			        "at/gv/justiz/erv/fb/validierung/schemas/ErvFdbErgebnis.xsd"),
			AbstractSchemaValidatingRule.class.getClassLoader().getResource(
			        "at/gv/justiz/erv/fb/validierung/schemas/Archivreferenz.xsd"),
			AbstractSchemaValidatingRule.class.getClassLoader().getResource(
			        "at/gv/justiz/erv/fb/validierung/schemas/Archivreferenz.xsd"),
	};

	/**
	 * The array has one slot per holding class plus one per extra schema: 5 + 3 = 8. Slots 0 to 4
	 * hold the rule schemas in list order, and slots 5 to 7 hold the extra schemas.
	 */
	public static URL[] getWebERVSchemas() {
		URL[] urls = new URL[SCHEMA_HOLDING_CLASSES.length
		        + (FIX_SCHEMAS == null ? 0 : FIX_SCHEMAS.length)];
		for (int i = 0; i != SCHEMA_HOLDING_CLASSES.length; i++) {
			try {
				// A fresh rule instance is created only to read its schema name. The resource is
				// looked up relative to the class loader root, so the path has no leading slash.
				urls[i] = AbstractSchemaValidatingRule.class.getClassLoader().getResource(
				        "at/gv/justiz/erv/fb/validierung/schemas/"
				        + SCHEMA_HOLDING_CLASSES[i].newInstance().getSchemaName());
			} catch (Exception e) {
				// Any reflection or lookup failure is rethrown unchecked, so callers get no
				// partial array.
				throw new RuntimeException(e);
			}
		}
		// The copy starts at urls.length - FIX_SCHEMAS.length, which is 8 - 3 = 5, and walks both
		// arrays together until either one ends.
		if (FIX_SCHEMAS != null && FIX_SCHEMAS.length > 0) {
			// add FIX_SCHEMAS
			for (int i = urls.length - FIX_SCHEMAS.length, inext = 0; i != urls.length
			        && inext != FIX_SCHEMAS.length; i++, inext++) {
				urls[i] = FIX_SCHEMAS[inext];
			}
		}
		return urls;
	}

	/**
	 * this method discards the added fix schemas and loads only the schema for the 
	 * payload, that is, the schema we want to validate against.
	 */
	public static URL getWebERVPayloadSchema() {
		try {
			// Only the schema of the first holding class is returned, so the order of
			// SCHEMA_HOLDING_CLASSES decides which schema counts as the payload schema.
			return AbstractSchemaValidatingRule.class.getClassLoader().getResource(
			        "at/gv/justiz/erv/fb/validierung/schemas/"
			        + SCHEMA_HOLDING_CLASSES[0].newInstance().getSchemaName());
		} catch (Exception ex) {
			// A reflection failure surfaces unchecked, the same way as in getWebERVSchemas.
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Returns ok when every relevant part passes or is skipped, or when a special rule has nothing
	 * to check. Otherwise it returns result(...) for the first failing part. A schema that cannot
	 * be loaded throws RuleException instead of returning a result.
	 */
	@Override
	public Result validate(Message message) {
		// The archive reference, document and XML document parts are used only to decide the early
		// exits when the rule's own part kind is absent.
		Collection archivreferenzParts = Messages.getPartsWithArt(message, PartArt.ARCHIVREFERENZ);
		Collection dokumentParts = Messages.getPartsWithArt(message, PartArt.DOKUMENT);
		Collection xmlDokumentParts = Messages.getPartsWithArt(message, PartArt.XMLDOKUMENT);
		Collection parts = Messages.getPartsWithArt(message, getPartArt());
		
		// 1. erzeuge dynamisch Schema
		String language = XMLConstants.W3C_XML_SCHEMA_NS_URI;
		SchemaFactory factory = SchemaFactory.newInstance(language);
		// The resolver must be set before newSchema, so that imports and includes in the rule
		// schema are found in the classpath schema folder.
		factory.setResourceResolver(getResolver());
		Schema schema = null;
		try {
			// The schema is compiled only when the check on the schema resource passes; otherwise
			// schema stays null.
			if (StringUtil.isGoodString(getSchema()))
				schema = factory.newSchema(new StreamSource(this.getSchema()));
		} catch (Exception e) {
			// A broken or unreadable schema aborts the rule with an exception that names the
			// schema file, rather than reporting the message as invalid.
			throw new RuleException("Schema: " + getSchemaName()
			        + " konnte nicht geladen werden", e);
		}
		// Early exits when no part of the rule's own kind exists. Rule0310 passes at once.
		// Rule0601, Rule1001 and Rule0330 pass when there are no DOKUMENT parts. Otherwise these
		// rules pass only without archive reference parts. For example, Rule0301 with no parts but
		// one archive reference falls through to the final else and fails with result().
		if (parts.size() < 1){
			if(id.trim().equals("Rule0301") ||
			   id.trim().equals("Rule0310") ||
			   id.trim().equals("Rule0601") ||
			   id.trim().equals("Rule1001") ||
			   id.trim().equals("Rule0330")){
				if(id.trim().equals("Rule0310") || ((id.trim().equals("Rule0601") || id.trim().equals("Rule1001") || id.trim().equals("Rule0330")) && dokumentParts.isEmpty())){
					return ok();
				} else if(id.trim().equals("Rule0330") && dokumentParts.isEmpty() && xmlDokumentParts.isEmpty()){
					return ok();
				} else {
					if (archivreferenzParts.size() < 1) {
						return ok();
					}
				}
			} 
		}
		
		if (parts.size() > 0) {
			for (Iterator iterator = parts.iterator(); iterator.hasNext();) {
				Part part = (Part) iterator.next();
				// DOKUMENT parts whose content type ends in "pdf" or "PDF", such as
				// "application/pdf", are not parsed or validated. The kind is compared by its
				// trimmed string form.
				if("DOKUMENT".equals(part.getArt().toString().trim()) && (part.getContentType() != null && (part.getContentType().endsWith("pdf") ||  part.getContentType().endsWith("PDF")))) continue;
				// 2. content parsen und validieren
				EingangPart eingangPart = null;
				TestEingangPart testEingangPart = null;
				// Only EingangPart instances carry the archive content type and the ESEF metadata
				// read below.
				if(part instanceof EingangPart)
					eingangPart = (EingangPart) part;
				try {
					String esefAnhangMetadatenXML = null;
					// ESEF metadata is taken only for archive content types equal to the ZIP or
					// XHTML+XML values. Parts of any other type keep esefAnhangMetadatenXML null
					// and are parsed normally.
					if(eingangPart != null && StringUtil.isGoodString(eingangPart.getContentTypeJustizArchiv()) && (eingangPart.getContentTypeJustizArchiv().equals(ContentType.APPLICATION_ZIP.value()) || eingangPart.getContentTypeJustizArchiv().equals(ContentType.APPLICATION_XHTML_XML.value()))){
							esefAnhangMetadatenXML = eingangPart.getEsefAnhangMetadaten();
					}
					if(part instanceof TestEingangPart)
						testEingangPart = (TestEingangPart) part;
					// TestEingangPart parts take the same route. The content type comparison and
					// the metadata read go through eingangPart.
					if(testEingangPart != null && StringUtil.isGoodString(testEingangPart.getContentTypeJustizArchiv()) && (eingangPart.getContentTypeJustizArchiv().equals(ContentType.APPLICATION_ZIP.value()) || eingangPart.getContentTypeJustizArchiv().equals(ContentType.APPLICATION_XHTML_XML.value()))){
						esefAnhangMetadatenXML = eingangPart.getEsefAnhangMetadaten();
					}				
					// For Rule0310, the first SimplePart ends the whole rule with ok, and later
					// parts are not looked at.
					if((part instanceof SimplePart) && id.equals("Rule0310"))return ok();
					// Rule0310 validates the ESEF metadata instead of the part content. The
					// metadata must unmarshal and must contain file-specific metadata and an ERV
					// box reference; each part is checked.
					if(id.equals("Rule0310") && esefAnhangMetadatenXML != null){
						// An unmarshalling failure here is caught by the
						// UnmarshallingFailureException handler below and becomes result(...) for
						// the part.
						Source esefAnhangMetaDaten = new StreamSource(new StringReader(eingangPart.getEsefAnhangMetadaten()));
						AnhangMetadatenERVBoxTransfer anhangMetadatenERVBoxTransfer = (AnhangMetadatenERVBoxTransfer) getErvValidierungMarshaller().unmarshal(esefAnhangMetaDaten);
						if(anhangMetadatenERVBoxTransfer == null || anhangMetadatenERVBoxTransfer.getDateispezifischeMetadatens().isEmpty()|| anhangMetadatenERVBoxTransfer.getERVBoxReferenz() == null){
							return  (result(part.getAnhangId()));
						}
						// Valid metadata moves on to the next part without parsing the part
						// content.
						continue;
					}
					// Every other rule skips parts that carry ESEF metadata entirely.
					if(esefAnhangMetadatenXML != null) continue;
					// The DOM is built once. Its root tag selects the branch below, and in the
					// schema branches it is also the input that is validated.
					Document doc = Util.parsePart(part);
					// Without a marshaller the rule only validates against the schema. With a
					// marshaller it unmarshals selected root elements and checks their required
					// children.
					if (getErvValidierungMarshaller() == null) {
						// A schema name is required, and Rule0330 never validates here. Rule0601
						// validates only roots ending in FBEinreichung, while other rules validate
						// every root. For example, Rule0601 with root FBBegehrenGmbHGruendung is
						// skipped.
						if (StringUtil.isGoodString(getSchemaName()) && (!id.trim().equals("Rule0330") && (doc.getDocumentElement().getTagName().endsWith("FBEinreichung") || !id.trim().equals("Rule0601")))) {
							ErrorDetector errorDetector = getValidationErrors(schema, part, doc);
							if (errorDetector.errors.size() > 0) {
								// Every schema error collected for this part is attached to the
								// failing result as extended info.
								return (new ResultWithExtendedInfo(result(part.getAnhangId()), errorDetector.errors));
							}
						}
					} else {
						// The content is read again from the part's stream for unmarshalling,
						// because the DOM above is used only for the tag checks.
						Source source = new StreamSource(new InputStreamReader(part.getContent()));
						// FBEinreichung roots are accepted here without any check, so they skip
						// the Begehren, Rule0101 and Rule0330 branches below.
						if (doc.getDocumentElement().getTagName().endsWith("FBEinreichung")){
						} else if((doc.getDocumentElement().getTagName().endsWith("FBBegehrenGmbHAenderung") ||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenGmbHGruendung") ||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenGmbHLoeschung") ||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenEUAenderung") ||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenEUGruendung") ||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenEULoeschung") ||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenKGAenderung") ||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenKGGruendung") ||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenKGLoeschung") ||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenOGAenderung") ||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenOGGruendung") ||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenOGLoeschung")||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenFlexKapGAenderung") ||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenFlexKapGGruendung") ||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenFlexKapGLoeschung")||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenAGAenderung") ||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenAGGruendung") ||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenAGLoeschung") ||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenGENAenderung") ||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenGENGruendung") ||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenGENLoeschung") ||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenPSTAenderung") ||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenPSTGruendung") ||
								doc.getDocumentElement().getTagName().endsWith("FBBegehrenPSTLoeschung")) &&
								!id.trim().equals("Rule0310") && !id.trim().equals("Rule0330")
							){
	                        	// The 24 Begehren roots are matched by suffix, so a prefixed tag
	                        	// such as ns:FBBegehrenKGAenderung also matches. Each branch
	                        	// unmarshals into its own type. Gruendung requests need only
	                        	// FBAntrag, while Aenderung and Loeschung requests need both
	                        	// FBAntrag and FBAuszug.
	                        	try{
									if (doc.getDocumentElement().getTagName().endsWith(
											"FBBegehrenGmbHAenderung")) {
										// A null result, a missing FBAntrag or a missing FBAuszug
										// fails this part with its attachment id.
										FBBegehrenGmbHAenderung begehren = (FBBegehrenGmbHAenderung) getErvValidierungMarshaller().unmarshal(source);
										if(begehren == null || begehren.getFBAntrag() == null || begehren.getFBAuszug() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenGmbHGruendung")){
										// A founding request has no FBAuszug to check, so only
										// FBAntrag is required.
										FBBegehrenGmbHGruendung begehrenGmbHGruendung = (FBBegehrenGmbHGruendung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenGmbHGruendung == null || begehrenGmbHGruendung.getFBAntrag() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenGmbHLoeschung")){
										// A deletion request, like a change request, must carry an
										// extract as well as the request.
										FBBegehrenGmbHLoeschung begehrenGmbHLoeschung = (FBBegehrenGmbHLoeschung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenGmbHLoeschung == null || begehrenGmbHLoeschung.getFBAntrag() == null || begehrenGmbHLoeschung.getFBAuszug() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenEUAenderung")){
										FBBegehrenEUAenderung begehrenEUAenderung = (FBBegehrenEUAenderung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenEUAenderung == null || begehrenEUAenderung.getFBAntrag() == null || begehrenEUAenderung.getFBAuszug() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenEUGruendung")){
										FBBegehrenEUGruendung begehrenEUGruendung = (FBBegehrenEUGruendung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenEUGruendung == null || begehrenEUGruendung.getFBAntrag() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenEULoeschung")){
										FBBegehrenEULoeschung begehrenEULoeschung = (FBBegehrenEULoeschung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenEULoeschung == null || begehrenEULoeschung.getFBAntrag() == null || begehrenEULoeschung.getFBAuszug() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenKGAenderung")){
										FBBegehrenKGAenderung begehrenKGAenderung = (FBBegehrenKGAenderung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenKGAenderung == null || begehrenKGAenderung.getFBAntrag() == null || begehrenKGAenderung.getFBAuszug() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenKGGruendung")){
										FBBegehrenKGGruendung begehrenKGGruendung = (FBBegehrenKGGruendung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenKGGruendung == null || begehrenKGGruendung.getFBAntrag() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenKGLoeschung")){
										FBBegehrenKGLoeschung begehrenKGLoeschung = (FBBegehrenKGLoeschung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenKGLoeschung == null || begehrenKGLoeschung.getFBAntrag() == null || begehrenKGLoeschung.getFBAuszug() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenOGAenderung")){
										FBBegehrenOGAenderung begehrenOGAenderung = (FBBegehrenOGAenderung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenOGAenderung == null || begehrenOGAenderung.getFBAntrag() == null || begehrenOGAenderung.getFBAuszug() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenOGGruendung")){
										FBBegehrenOGGruendung begehrenOGGruendung = (FBBegehrenOGGruendung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenOGGruendung == null || begehrenOGGruendung.getFBAntrag() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenOGLoeschung")){
										FBBegehrenOGLoeschung begehrenOGLoeschung = (FBBegehrenOGLoeschung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenOGLoeschung == null || begehrenOGLoeschung.getFBAntrag() == null || begehrenOGLoeschung.getFBAuszug() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenFlexKapGAenderung")){
										FBBegehrenFlexKapGAenderung begehrenFlexKapGAenderung = (FBBegehrenFlexKapGAenderung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenFlexKapGAenderung == null || begehrenFlexKapGAenderung.getFBAntrag() == null || begehrenFlexKapGAenderung.getFBAuszug() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenFlexKapGGruendung")){
										FBBegehrenFlexKapGGruendung begehrenFlexKapGGruendung = (FBBegehrenFlexKapGGruendung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenFlexKapGGruendung == null || begehrenFlexKapGGruendung.getFBAntrag() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenFlexKapGLoeschung")){
										FBBegehrenFlexKapGLoeschung begehrenFlexKapGLoeschung = (FBBegehrenFlexKapGLoeschung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenFlexKapGLoeschung == null || begehrenFlexKapGLoeschung.getFBAntrag() == null || begehrenFlexKapGLoeschung.getFBAuszug() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenAGAenderung")){
										FBBegehrenAGAenderung begehrenAGAenderung = (FBBegehrenAGAenderung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenAGAenderung == null || begehrenAGAenderung.getFBAntrag() == null || begehrenAGAenderung.getFBAuszug() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenAGGruendung")){
										FBBegehrenAGGruendung begehrenAGGruendung = (FBBegehrenAGGruendung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenAGGruendung == null || begehrenAGGruendung.getFBAntrag() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenAGLoeschung")){
										FBBegehrenAGLoeschung begehrenAGLoeschung = (FBBegehrenAGLoeschung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenAGLoeschung == null || begehrenAGLoeschung.getFBAntrag() == null || begehrenAGLoeschung.getFBAuszug() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenGENAenderung")){
										FBBegehrenGENAenderung begehrenGENAenderung = (FBBegehrenGENAenderung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenGENAenderung == null || begehrenGENAenderung.getFBAntrag() == null || begehrenGENAenderung.getFBAuszug() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenGENGruendung")){
										FBBegehrenGENGruendung begehrenGENGruendung = (FBBegehrenGENGruendung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenGENGruendung == null || begehrenGENGruendung.getFBAntrag() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenGENLoeschung")){
										FBBegehrenGENLoeschung begehrenGENLoeschung = (FBBegehrenGENLoeschung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenGENLoeschung == null || begehrenGENLoeschung.getFBAntrag() == null || begehrenGENLoeschung.getFBAuszug() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenPSTAenderung")){
										FBBegehrenPSTAenderung begehrenPSTAenderung = (FBBegehrenPSTAenderung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenPSTAenderung == null || begehrenPSTAenderung.getFBAntrag() == null || begehrenPSTAenderung.getFBAuszug() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenPSTGruendung")){
										FBBegehrenPSTGruendung begehrenPSTGruendung = (FBBegehrenPSTGruendung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenPSTGruendung == null || begehrenPSTGruendung.getFBAntrag() == null){
											return (result(part.getAnhangId()));
										}
									} else if (doc.getDocumentElement().getTagName().endsWith(
										"FBBegehrenPSTLoeschung")){
										FBBegehrenPSTLoeschung begehrenPSTLoeschung = (FBBegehrenPSTLoeschung) getErvValidierungMarshaller().unmarshal(source);
										if(begehrenPSTLoeschung == null || begehrenPSTLoeschung.getFBAntrag() == null || begehrenPSTLoeschung.getFBAuszug() == null){
											return (result(part.getAnhangId()));
										}
									} 
	                        	} catch (UnmarshallingFailureException re) {
	                        		// aktuelle Version nicht lesbar: gilt noch eine gueltige alte Version des Begehrens?
	                        		try {
										// This runs when the current Begehren version cannot be
										// unmarshalled. The raw content is handed to RuleUtils
										// together with the same resolver and the context class
										// loader. The part passes only if an older version is both
										// present and valid.
										AltesBegehren  altesBegehren = new RuleUtils().isAltesBegehrenValide(part.getContent(),getResolver(), Thread.currentThread().getContextClassLoader());
										// Empty branch: a valid older version passes this part,
										// and the loop moves on to the next one.
										if(altesBegehren.isAlteVersionVorhanden() && altesBegehren.isAlteVersionvalide()){
											
										} else {
											return (result(part.getAnhangId()));
										}
									} catch (ParseException e) {
										// Parse, SAX or IO failures during the older-version check
										// count as a failing part, just like an invalid older
										// version.
										return (result(part.getAnhangId()));
									} catch (SAXException e) {
										return (result(part.getAnhangId()));
									} catch (IOException e) {
										return (result(part.getAnhangId()));
									}
								}
						} else if(id.trim().equals("Rule0101")){
							// Rule0101 unmarshals metadata roots and needs a non-empty list of
							// file-specific metadata plus an ERV box reference. Any other root is
							// validated against the schema.
							if(doc.getDocumentElement().getTagName().endsWith("AnhangMetadatenERVBoxTransfer")){
								AnhangMetadatenERVBoxTransfer anhangMetadatenERVBoxTransfer = (AnhangMetadatenERVBoxTransfer) getErvValidierungMarshaller().unmarshal(source);
								if(anhangMetadatenERVBoxTransfer == null || anhangMetadatenERVBoxTransfer.getDateispezifischeMetadatens().isEmpty()|| anhangMetadatenERVBoxTransfer.getERVBoxReferenz() == null){
									return (result(part.getAnhangId()));
								}
							} else {
								ErrorDetector errorDetector = getValidationErrors(
								        schema, part, doc);
								if (errorDetector.errors.size() > 0) {
									// Returns the first part with schema errors, carrying all of
									// its collected messages.
									return (new ResultWithExtendedInfo(result(part
									        .getAnhangId()), errorDetector.errors));
								}
							}
						} else if(id.trim().equals("Rule0330")){
						    // Rule0330 checks only FBErtragsteuerIB roots, which must state
						    // whether the income tax report is required. Other roots pass without
						    // checks.
						    if(doc.getDocumentElement().getTagName().endsWith("FBErtragsteuerIB")){
								FBErtragsteuerIB ertragsteuerinformationsbericht = (FBErtragsteuerIB) getErvValidierungMarshaller().unmarshal(source);
								if(ertragsteuerinformationsbericht == null || ertragsteuerinformationsbericht.getErtragsteuerinformationsbericht().getErtragsteuerinformationsberichtNotwendig() == null){
									return (result(part.getAnhangId()));
								}
							}
						}
					}
				} catch (RuleException re) {
					// For METADATEN parts the failure is reported under the part's reference id;
					// for all other parts it is reported under the attachment id.
					if(part.getArt().equals(PartArt.METADATEN)){
						return (result(part.getReferenzId()));
					}
					return (result(part.getAnhangId()));
				}catch (UnmarshallingFailureException re) {
					// Unmarshalling failures, for example from the ESEF or Rule0101 metadata, are
					// mapped to the same ids as a RuleException.
					if(part.getArt().equals(PartArt.METADATEN)){
						return (result(part.getReferenzId()));
					}
					return (result(part.getAnhangId()));
				} catch (SAXException e) {
					// SAX errors from schema validation in getValidationErrors end the rule with
					// the same id mapping.
					if(part.getArt().equals(PartArt.METADATEN)){
						return (result(part.getReferenzId()));
					}
					return (result(part.getAnhangId()));
				} catch (IOException e) {
					// Read errors on the part content or during validation also end the rule with
					// the same id mapping.
					if(part.getArt().equals(PartArt.METADATEN)){
						return (result(part.getReferenzId()));
					}
					return (result(part.getAnhangId()));
				}
			}// ENDFOR
		} else {
			// This is reached when no part of the rule's kind exists and no early exit applied.
			// Rule0330 still passes here, and every other rule fails with a result that names no
			// attachment.
			if (id.trim().equals("Rule0330")) {
				return ok();
			} else {
				return result();
			}
		}
		// Every part either passed or was skipped.
		return ok();
	}

	/**
	 * The leading slash makes Class.getResourceAsStream resolve from the classpath root, whichever
	 * subclass calls it.
	 */
	private static final String schemaPfad = "/at/gv/justiz/erv/fb/validierung/schemas/";

	/**
	 * Selects which parts of the message validate examines.
	 */
	protected abstract PartArt getPartArt();

	/**
	 * The schema file name inside the rule schema folder. It is used to load the schema, in the
	 * load error message and, via reflection, by the static helpers. In the schema branches,
	 * validation is skipped when StringUtil.isGoodString rejects it.
	 */
	protected abstract String getSchemaName();

	/**
	 * Collects errors and fatal errors instead of throwing them, so one validation run can record
	 * several problems. Warnings never make a part fail.
	 */
	private class ErrorDetector implements ErrorHandler {

		/**
		 * A new detector is created for each validated part, so errors never carry over from one
		 * part to the next.
		 */
		List errors = new LinkedList();

		/**
		 * Wraps the exception so that the object stored in the result prints only the parser's
		 * message.
		 */
		public Object err(final SAXParseException spe) {
			return new Object() {
				@Override
			    public String toString() {
					return spe.getMessage();
				}
			};
		}

		public void error(SAXParseException exception) throws SAXException {
			errors.add(err(exception));
		}

		public void fatalError(SAXParseException exception) throws SAXException {
			errors.add(err(exception));
		}

		/**
		 * Warnings are deliberately dropped and never fail a part.
		 */
		public void warning(SAXParseException exception) throws SAXException {
		}

	}

	/**
	 * Creates a new Validator for each call and validates the already parsed DOM rather than the
	 * raw stream. SAX and IO exceptions propagate to validate's handlers.
	 */
	private ErrorDetector getValidationErrors(Schema schema, Part part,Document doc)
	        throws IOException, SAXException {
		Validator validator = schema.newValidator();
		ErrorDetector errorDetector = new ErrorDetector();
		validator.setErrorHandler(errorDetector);
		validator.validate(new DOMSource(doc));
		return errorDetector;
	}

	/**
	 * A null marshaller selects schema validation, and a non-null one selects the unmarshalling
	 * checks. The Rule0310 metadata branch calls it directly.
	 */
	public abstract Jaxb2Marshaller getErvValidierungMarshaller();
	
	/**
	 * Parses a fixed date string with RuleConstants.format. It returns a new Date on each call, or
	 * null if that format rejects the string.
	 */
	public Date getDatumAltesBegehrenGueltig(){
	 try {
		return(RuleConstants.format.parse("20260801"));
	} catch (ParseException e) {
		return null;
	}
	}

	/**
	 * Opens a new stream on the rule's schema file each time it is called.
	 * Class.getResourceAsStream yields null when the file is missing.
	 */
	private InputStream getSchema() {
		return (this.getClass().getResourceAsStream(schemaPfad + getSchemaName()));
	}

	/**
	 * Every resource the schema imports or includes is answered with a fresh stream of the file
	 * its systemId names in the folder of the rule schemas; a reference by namespace alone gets
	 * no stream.
	 */
	private LSResourceResolver getResolver() {

		// jede referenzierte Ressource wird im Ordner der Regelschemas aufgeloest
		return new LSResourceResolver() {

			// Only systemId is used. Type, namespace, publicId and baseURI are ignored, so a
			// relative systemId such as sub/x.xsd always resolves directly under the schema
			// folder, not under the including schema's location.
			public LSInput resolveResource(String type, String namespaceURI,
			        String publicId, final String systemId, String baseURI) {
				// Only the byte stream is supplied, and systemId is captured so that the stream
				// can be opened lazily when the parser asks for it.
				return new AbstractLSInput() {
					@Override
				    public InputStream getByteStream() {
						// A new stream is opened on each call, so each resolved reference reads
						// the file from its start.
						return (systemId == null ? null : AbstractSchemaValidatingRule.class.getResourceAsStream(schemaPfad + systemId));
					}
				};
			}
		};
	}
}
