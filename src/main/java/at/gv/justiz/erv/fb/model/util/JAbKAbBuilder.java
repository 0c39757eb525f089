/*
 * Finds the first submitted part that is both linked to a cached Dokument of a requested type and
 * carries XML content, and parses that part into a namespace-aware DOM. Parts of the DOKUMENT and
 * XMLDOKUMENT arts are searched together. Each part is matched to a record whose getAnhangIdPdf
 * equals the part's attachment id. The method returns null when no part qualifies.
 */
package at.gv.justiz.erv.fb.model.util;

import at.gv.justiz.erv.commons.validation.api.Environment;
import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Messages;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.ervwertebereich.v3_0.ContentType;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.io.IOUtils;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class JAbKAbBuilder
{
	/**
	 * One factory is shared by every call of build. Its namespace and entity settings are applied
	 * to it again before each parse.
	 */
	private static final DocumentBuilderFactory DBFPARSE = DocumentBuilderFactory.newInstance();
	
    public static Document build(Environment env, Message msg, int[] dokTyp) throws Exception {
        List<Dokument> dokumente = Cache.getDokumente(env, msg);
        Collection<Part> partsCollection = Messages.getPartsWithArt(msg, PartArt.DOKUMENT);
        partsCollection.addAll(Messages.getPartsWithArt(msg, PartArt.XMLDOKUMENT));
        // Parts are searched in the iteration order of this combined collection, and the first
        // match is returned.
        List<Part> partsList = new ArrayList<Part>(partsCollection);
        
        for (int i = 0; i <partsList.size(); i++)
        {
            Part part = partsList.get(i);
            
            // A part with no cached record carrying the same PDF attachment id is skipped. If
            // several records match, findAny may pick any one of them.
            Dokument dokument = dokumente.stream().filter(d -> part.getAnhangId().equals(d.getAnhangIdPdf())).findAny().orElse(null);

            if (dokument == null) {
                continue;
            }

            int dokt = dokument.getDokTyp();
            boolean enthaeltdokt = false;
            // Linear scan of the requested types. With an empty dokTyp array no part ever
            // qualifies, and null is returned.
            for (int doks : dokTyp) {
                if (doks == dokt) {
                    enthaeltdokt = true;
                }
            }
            // Accepts the application/xml value in any case, or any content type whose lower-cased
            // form ends in "xml". For example, "text/XML" passes and "application/pdf" does not.
            if (dokument != null && enthaeltdokt
                && (part.getContentType().equalsIgnoreCase(ContentType.APPLICATION_XML.value()) || part.getContentType().toLowerCase().endsWith("xml")))
            {           
                // The content is decoded as UTF-8 into a String, so the parser reads characters
                // and any encoding named in the XML declaration is not used.
                String xml = IOUtils.toString(part.getContent(), "UTF-8");
    
                DBFPARSE.setNamespaceAware(true);
                // submitted documents must not resolve external entities
                DBFPARSE.setFeature("http://xml.org/sax/features/external-general-entities", false);
                DBFPARSE.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                DBFPARSE.setExpandEntityReferences(false);
                DocumentBuilder dbParse = DBFPARSE.newDocumentBuilder();

                // Returns on the first qualifying part; later parts are not examined.
                return dbParse.parse(new InputSource(new StringReader(xml)));
            }  
        }

        return null;
    }
}
