// stubs/: replacement for the outside utility library (at.gv.justiz.erv.commons.util.xml).
package at.gv.justiz.erv.commons.util.xml;

import javax.xml.namespace.NamespaceContext;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

public final class XPathUtil {

    private XPathUtil() {
    }

    /**
     * @return a new XPath for DOM documents that resolves prefixes through the given context
     */
    public static XPath getXPathForDOM(NamespaceContext namespaceContext) {
        XPath xpath = XPathFactory.newInstance().newXPath();
        xpath.setNamespaceContext(namespaceContext);
        return xpath;
    }
}
