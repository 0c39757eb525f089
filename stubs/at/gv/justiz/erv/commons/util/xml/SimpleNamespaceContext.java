// stubs/: replacement for the outside utility library (at.gv.justiz.erv.commons.util.xml).
package at.gv.justiz.erv.commons.util.xml;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

/**
 * Binds prefixes to namespaces, given as pairs: prefix, namespace, prefix, namespace, ...
 */
public class SimpleNamespaceContext implements NamespaceContext {

    private final Map<String, String> namespaces = new HashMap<>();

    public SimpleNamespaceContext(String... prefixNamespacePairs) {
        for (int i = 0; i + 1 < prefixNamespacePairs.length; i += 2) {
            namespaces.put(prefixNamespacePairs[i], prefixNamespacePairs[i + 1]);
        }
    }

    public String getNamespaceURI(String prefix) {
        // A null prefix gives NULL_NS_URI here, unlike NamespaceContext's contract, which throws
        // IllegalArgumentException and predefines the xml and xmlns prefixes.
        return namespaces.getOrDefault(prefix, XMLConstants.NULL_NS_URI);
    }

    public String getPrefix(String namespaceURI) {
        return namespaces.entrySet().stream().filter(e -> e.getValue().equals(namespaceURI))
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public Iterator<String> getPrefixes(String namespaceURI) {
        return namespaces.entrySet().stream().filter(e -> e.getValue().equals(namespaceURI))
                .map(Map.Entry::getKey).iterator();
    }
}
