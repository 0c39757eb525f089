// stubs/: replacement for the outside validation library (at.gv.justiz.erv.commons.validation).
package at.gv.justiz.erv.commons.validation.impl;

import at.gv.justiz.erv.commons.validation.api.Part;

/**
 * The library's own in-memory part. The project makes none; it only tells it apart from its own
 * EingangPart, so only the type stands here.
 */
public abstract class SimplePart implements Part {
}
