/*
 * Command-line runner: turns each argument into a TestEingangPart, stopping with exit code 2 at
 * the first argument that fails, then runs one validation over all parts together and prints each
 * finding with its rule id, text and any extended info lines.
 */
package at.gv.justiz.erv.fb.validierung.testsuite;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.ResultWithExtendedInfo;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Does the part of the service that receives submissions: reads the parts of one submission from
 * files, validates it with {@link ValidationProvider#validation()} and prints the findings.
 * Exit code 0 without findings, 1 with findings, 2 when an argument cannot be read.
 */
public final class ValidationRunner
{
    private static final String USAGE = "Aufruf: ValidationRunner ART:ANHANGID:REFERENZID:CONTENTTYPE:DATEI ...\n"
            + "  ART: EINREICHUNG, METADATEN, DOKUMENT, XMLDOKUMENT, ARCHIVREFERENZ oder JUSTIZARCHIVREFERENZ\n"
            + "  JUSTIZARCHIVREFERENZ auch mit :CONTENTTYPE-IM-ARCHIV:ESEF-METADATEN-DATEI nach der DATEI";

    public static void main(String[] args)
    {
        List<Part> parts = new ArrayList<>();
        for (String arg : args) {
            try {
                // Limit 7 keeps any colons after the sixth separator inside the last field;
                // DOKUMENT:a1:r1:application/pdf:doc.pdf gives five fields, while fewer than five
                // fields, an unknown ART or an unreadable file throws and ends at exit 2.
                String[] field = arg.split(":", 7);
                TestEingangPart part = new TestEingangPart(PartArt.valueOf(field[0]), field[1], field[2], field[3],
                        Files.readAllBytes(Path.of(field[4])));
                // Six fields, a content type in the archive but no ESEF file, throw on field[6]
                // and end at exit 2 too.
                if (field.length > 5) {
                    part.setContentTypeJustizArchiv(field[5]);
                    part.setEsefAnhangMetadaten(Files.readString(Path.of(field[6])));
                }
                parts.add(part);
            } catch (IOException | RuntimeException e) {
                System.err.println("Nicht lesbar: " + arg + " (" + e + ")");
                System.err.println(USAGE);
                System.exit(2);
            }
        }

        // Reached only when every argument was read; with no arguments the Message has an empty
        // part list.
        List<Result> findings = ValidationProvider.validation().validate(new Message(parts));
        for (Result finding : findings) {
            System.out.println(finding.getRuleId() + ": " + finding.getText());
            if (finding instanceof ResultWithExtendedInfo) {
                for (Object info : ((ResultWithExtendedInfo) finding).getExtendedInfo()) {
                    System.out.println("    " + info);
                }
            }
        }
        if (findings.isEmpty()) {
            System.out.println("Keine Befunde.");
        }
        // The exit code follows the finding count alone: 0 for none, 1 for any.
        System.exit(findings.isEmpty() ? 0 : 1);
    }
}
