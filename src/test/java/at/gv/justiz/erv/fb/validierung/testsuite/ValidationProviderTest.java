/*
 * Checks a validation run both in-process, through the Einreichung helper, and as a separate JVM
 * running ValidationRunner, whose printed findings and exit code are compared. In the stubbed
 * Validation, a rule whose prerequisite failed is skipped without a finding, and a rule that
 * throws becomes a finding with a fixed prefix. The expected lists below therefore hold only rules
 * that ran and failed.
 */
package at.gv.justiz.erv.fb.validierung.testsuite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.fb.validierung.regeln.AbstractSchemaValidatingRule;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ValidationProviderTest {

    @Test
    void emptySubmissionFailsOnlyTheHeaderRuleTheOthersWaitOn() {
        // Only Rule0001 is expected: the rules waiting on it count as not passed and are skipped
        // silently, so the list has size one.
        List<Result> befunde = new Einreichung().befunde();

        assertEquals(1, befunde.size());
        assertEquals("Rule0001", befunde.get(0).getRuleId());
        assertEquals("Der Kopf der Einreichung (FBEinreichung) fehlt oder entspricht nicht dem Schema ErvFdbEinreichung.xsd.",
                befunde.get(0).getText());
    }

    @Test
    void correctSubmissionPassesEveryRule() {
        // Comparing with List.of() uses List.equals, so any empty list passes.
        assertEquals(List.of(), Einreichung.normal().pdf("D1", 11, "").regeln());
    }

    @Test
    void aRuleThatThrowsIsReportedAndTheOtherRulesGoOn() {
        // Writing the ISO date in dotted form makes Rule0116 throw; Validation catches the
        // RuntimeException and reports its message after the fixed prefix.
        List<Result> befunde = Einreichung.normal().pdf("D1", 48, Einreichung.JAB.replace("2025-12-31", "31.12.2025")).befunde();

        assertEquals(2, befunde.size());
        assertEquals("Rule0101", befunde.get(0).getRuleId());
        assertEquals("Rule0116", befunde.get(1).getRuleId());
        assertEquals("Die Regel konnte nicht abgeschlossen werden: Kein Datum: 31.12.2025", befunde.get(1).getText());
    }

    @Test
    void webSchemasNameExistingFiles() {
        URL[] schemas = AbstractSchemaValidatingRule.getWebERVSchemas();

        // All eight URLs must be found as resources, since a missing one would be null.
        assertEquals(8, schemas.length);
        for (URL schema : schemas) {
            assertNotNull(schema);
        }
        assertTrue(AbstractSchemaValidatingRule.getWebERVPayloadSchema().getPath().endsWith("ErvFdbEinreichung.xsd"));
    }

    @Test
    void runnerPrintsTheFindingsOfTheExampleFiles(@TempDir Path dir) throws Exception {
        // Each argument reads kind:attachment id:reference id:content type:path. Relative example
        // paths resolve against the child's working directory, which ProcessBuilder inherits from
        // this JVM.
        Process ok = runner("EINREICHUNG:E1::application/xml:examples/einreichung.xml",
                "METADATEN:M1:D1:application/xml:examples/metadaten.xml", "DOKUMENT:D1::application/pdf:examples/antrag.pdf");
        assertEquals("Keine Befunde.", output(ok));
        // Exit code 0 means no findings, 1 means findings, and 2 (below) means unreadable input.
        // Stdout is read to its end before waitFor.
        assertEquals(0, ok.waitFor());

        Process fehler = runner("EINREICHUNG:E1::application/xml:examples/einreichung.xml",
                "METADATEN:M1:D1:application/xml:examples/metadaten-fehler.xml", "DOKUMENT:D1::application/pdf:examples/antrag.pdf");
        assertEquals("Rule0120: Eine Größenklasse ist für diesen Dokumenttyp nicht zulässig (Metadaten M1).", output(fehler));
        assertEquals(1, fehler.waitFor());

        // a justice-archive reference with its archive content type and ESEF metadata that lacks the ERVBox reference
        Path metadaten = Files.writeString(dir.resolve("metadaten.xml"), Einreichung.metadaten(85, ""));
        Path referenz = Files.writeString(dir.resolve("referenz.xml"), "<Justizarchivreferenz xmlns=\"ns://erv.justiz.gv.at/Fdb/Justizarchivreferenz\">"
                + "<ArchivId>JA-1</ArchivId><Contenttype>application/zip</Contenttype></Justizarchivreferenz>");
        Path esef = Files.writeString(dir.resolve("esef.xml"), "<AnhangMetadatenERVBoxTransfer xmlns=\"http://erv.justiz.brz.gv.at/ervuebermittlung_anhangmetadata/v1_0\">"
                + "<DateispezifischeMetadaten><Metadaten>eA==</Metadaten></DateispezifischeMetadaten></AnhangMetadatenERVBoxTransfer>");
        // After its path, the justice-archive argument carries two more fields: the archive
        // content type and the ESEF metadata file.
        Process esefFehler = runner("EINREICHUNG:E1::application/xml:examples/einreichung.xml",
                "METADATEN:M1:D1:application/xml:examples/metadaten.xml", "DOKUMENT:D1::application/pdf:examples/antrag.pdf",
                "METADATEN:M2:J1:application/xml:" + metadaten, "JUSTIZARCHIVREFERENZ:J1::application/xml:" + referenz + ":application/zip:" + esef);
        assertEquals("Rule0310: Die ESEF-Metadaten der Justizarchiv-Referenz J1 sind nicht lesbar oder unvollständig.", output(esefFehler));

        Process unlesbar = runner("DOKUMENT:D1::application/pdf:examples/fehlt.pdf");
        assertEquals("", output(unlesbar));
        assertEquals(2, unlesbar.waitFor());
    }

    private static Process runner(String... parts) throws Exception {
        // Reusing java.home and java.class.path runs the same JDK and classes in the child. The
        // list is copied because List.of is immutable and the parts are appended.
        List<String> command = new java.util.ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
                "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), ValidationRunner.class.getName()));
        command.addAll(List.of(parts));
        return new ProcessBuilder(command).start();
    }

    private static String output(Process process) throws Exception {
        // Joining with \n drops the final newline, so one-line output equals the expected message.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"))) {
            return reader.lines().collect(Collectors.joining("\n"));
        }
    }
}
