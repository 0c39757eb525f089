package at.gv.justiz.erv.fb.validierung.regeln;

import jakarta.xml.bind.ValidationEvent;

/**
 * Stops unmarshalling at the first schema error or fatal error; warnings are let through.
 */
public class ValidationEventHandler implements jakarta.xml.bind.ValidationEventHandler {

    public boolean handleEvent(ValidationEvent event) {
        // JAXB continues only on true; ERROR and FATAL_ERROR return false.
        return event.getSeverity() == ValidationEvent.WARNING;
    }
}
