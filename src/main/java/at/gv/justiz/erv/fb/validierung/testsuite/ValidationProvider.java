/*
 * Assembles one validation run from a fixed set of rule objects. Each rule is created, registered
 * on a builder obtained from the factory, and then linked by prerequisite pairs into a dependency
 * graph. Rule0001 is the only registered rule given no prerequisite. Every other rule names r0001
 * directly or reaches it through r0101, r0330, r1001, or r1201 and r1202. A result factory
 * configured from a properties resource is attached last, and the builder then produces the
 * finished validation.
 */
package at.gv.justiz.erv.fb.validierung.testsuite;

import at.gv.justiz.erv.commons.validation.api.Factory;
import at.gv.justiz.erv.commons.validation.api.FactoryException;
import at.gv.justiz.erv.commons.validation.api.ResultFactory;
import at.gv.justiz.erv.commons.validation.api.Validation;
import at.gv.justiz.erv.commons.validation.api.ValidationBuilder;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0001;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0101;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0103;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0113;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0116;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0120;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0121;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0122;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0150;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0151;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0155;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0158;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0159;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0160;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0161;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0162;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0163;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0164;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0165;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0166;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0167;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0168;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0169;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0170;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0171;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0180;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0301;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0310;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0330;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0331;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0601;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1001;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1006;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1007;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1201;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1202;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1204;

import java.util.Properties;

public final class ValidationProvider
{
    /**
     * Each call creates a new builder and new rule instances, so two returned validations never
     * share rule objects created here. A failure to load the result properties surfaces as an
     * unchecked exception, not as a null return.
     */
    public static Validation validation()
    {
        // All rules, dependency pairs and the result factory are set on this single builder, which
        // makeValidation turns into the result at the end.
        ValidationBuilder vb = Factory.makeValidationBuilder();

        // rules
        Rule0001 r0001 = new Rule0001();

        // Each rule is kept in a local variable because the same instance is passed both to
        // addRule and to the addDependency pairs below.
        Rule0301 r0301 = new Rule0301();

        Rule0101 r0101 = new Rule0101();
        Rule0103 r0103 = new Rule0103();

        Rule0113 r0113 = new Rule0113();
        Rule0116 r0116 = new Rule0116();
        Rule0120 r0120 = new Rule0120();
        Rule0121 r0121 = new Rule0121();
        Rule0122 r0122 = new Rule0122();

        Rule0150 r0150 = new Rule0150();
        Rule0151 r0151 = new Rule0151();
        Rule0155 r0155 = new Rule0155();
        Rule0158 r0158 = new Rule0158();
        Rule0159 r0159 = new Rule0159();
        Rule0160 r0160 = new Rule0160();
        Rule0161 r0161 = new Rule0161();
        Rule0162 r0162 = new Rule0162();
        Rule0163 r0163 = new Rule0163();
        Rule0164 r0164 = new Rule0164();
        Rule0165 r0165 = new Rule0165();
        Rule0166 r0166 = new Rule0166();
        Rule0167 r0167 = new Rule0167();
        Rule0168 r0168 = new Rule0168();
        Rule0169 r0169 = new Rule0169();
        Rule0170 r0170 = new Rule0170();
        Rule0171 r0171 = new Rule0171();

        Rule0180 r0180 = new Rule0180();

        // rules für Verteiler Test
         Rule0310 r0310 = new Rule0310();

         Rule0330 r0330 = new Rule0330();
         Rule0331 r0331 = new Rule0331();

        // rules für Gerichtsgebühren
        Rule0601 r0601 = new Rule0601();

        // rules für allgemeine Prüfungen
        Rule1001 r1001 = new Rule1001();
        Rule1006 r1006 = new Rule1006();
        Rule1007 r1007 = new Rule1007();

        // rules mit Spezialprüfungen
        Rule1201 r1201 = new Rule1201();
        Rule1202 r1202 = new Rule1202();
        Rule1204 r1204 = new Rule1204();

        // add rules
        vb.addRule(r0001);
        // The event rules r0150 to r0171 and r0180 are registered here before the distribution and
        // fee rules, while their dependency pairs come last below. The pairs, not this sequence,
        // state which rule waits for which.
        vb.addRule(r0301);
        vb.addRule(r0101);
        vb.addRule(r0103);
        vb.addRule(r0113);
        vb.addRule(r0116);
        vb.addRule(r0120);
        vb.addRule(r0121);
        vb.addRule(r0122);
        vb.addRule(r0150);
        vb.addRule(r0151);
                // rule Regel0154 nicht definiert
        vb.addRule(r0155);
        vb.addRule(r0158);
        vb.addRule(r0159);
        vb.addRule(r0160);
        vb.addRule(r0161);
        vb.addRule(r0162);
        vb.addRule(r0163);
        vb.addRule(r0164);
        vb.addRule(r0165);
        vb.addRule(r0166);
        vb.addRule(r0167);
        vb.addRule(r0168);
        vb.addRule(r0169);
        vb.addRule(r0170);
        vb.addRule(r0171);
        vb.addRule(r0180);

        // Rules für Verteiler Test
        vb.addRule(r0310);
        vb.addRule(r0330);
        vb.addRule(r0331);

        // Rules für Gerichtsgebühren
        vb.addRule(r0601);

        // rules für allgemeine Prüfungen
        vb.addRule(r1001);
        vb.addRule(r1006);
        vb.addRule(r1007);
        
        // rules für Spezialprüfungen
        
        vb.addRule(r1201);
        vb.addRule(r1202);
        vb.addRule(r1204);
        
        // rule order and parallelization
        vb.addDependency(r0001, r0301);
        // r0101 is itself the prerequisite for r0103 and r0180, so those two sit two levels down:
        // r0001, then r0101, then r0103 or r0180.
        vb.addDependency(r0001, r0101);
        // Rule0103 runs only after r0101.
        vb.addDependency(r0101, r0103);
        vb.addDependency(r0001, r0113);
        vb.addDependency(r0001, r0116);
        vb.addDependency(r0001, r0120);
        vb.addDependency(r0001, r0121);
        vb.addDependency(r0001, r0122);
        // The distribution test rules r0310 and r0330 hang off r0001 directly.
        vb.addDependency(r0001, r0310);
        vb.addDependency(r0001, r0330);
        // r0331 has r0330 as its sole prerequisite, so it follows r0330 and, through it, r0001. It
        // has no pair with r0310.
        vb.addDependency(r0330, r0331);

        // Rules für Gerichtsgebühren
        vb.addDependency(r0001, r0601);

        // rules für allgemeine Prüfungen
        vb.addDependency(r0001, r1001);
        // Rules r1006 and r1007 depend on r1001 alone. Adding another general check here
        // without a pair to r1001 leaves it without that ordering.
        vb.addDependency(r1001, r1006);
        // r1006 and r1007 share r1001 as prerequisite and have no pair between them, so neither is
        // ordered relative to the other.
        vb.addDependency(r1001, r1007);
        
        // rules für Spezialprüfungen
        vb.addDependency(r0001, r1201);
        // Every rule from r1201 to r1204 names r0001 as prerequisite.

        vb.addDependency(r0001, r1202);

        // Rule1204 needs both r1201 and r1202 first. r1201 and r1202 have no pair to each other.

        vb.addDependency(r0001, r1204);
        // Together with the pairs around it, r1204 has three prerequisites. The r0001 pair is also
        // implied through r1201 and r1202, since both of them depend on r0001.
        vb.addDependency(r1201, r1204);
        vb.addDependency(r1202, r1204);

        // rules für Eingabetests (Event-Tests)
        vb.addDependency(r0001, r0150);
        // Each of r0150 to r0171 has r0001 as its only prerequisite, and none names another. They
        // form one flat level under r0001 with no order among themselves.
        vb.addDependency(r0001, r0151);
                // rules Regel0154 nicht definiert
        vb.addDependency(r0001, r0155);
        vb.addDependency(r0001, r0158);
        vb.addDependency(r0001, r0159);
        vb.addDependency(r0001, r0160);
        vb.addDependency(r0001, r0161);
        vb.addDependency(r0001, r0162);
        vb.addDependency(r0001, r0163);
        vb.addDependency(r0001, r0164);
        vb.addDependency(r0001, r0165);
        vb.addDependency(r0001, r0166);
        vb.addDependency(r0001, r0167);
        vb.addDependency(r0001, r0168);
        vb.addDependency(r0001, r0169);
        vb.addDependency(r0001, r0170);
        vb.addDependency(r0001, r0171);
        // Rule0180 waits on r0101 alone, not on r0001 like the other 01xx event rules around it.
        // It therefore runs only after the r0001, r0101 chain.
        vb.addDependency(r0101, r0180);
        
        // result factory
        try {
            // The properties are read first because the result factory is built from them. A
            // FactoryException from any of these three calls is handled by the catch below, and
            // the builder then has no result factory set.
            Properties p = Factory.loadProperties("at/gv/justiz/erv/fb/validierung/regeln/Rules.properties");
            ResultFactory f = Factory.makeResultFactory(p);
            vb.setResultFactory(f);
        } catch (FactoryException fe) {
            // Wrapping the checked FactoryException in a RuntimeException lets validation()
            // declare no throws clause while keeping the original exception as the cause.
            throw new RuntimeException(fe);
        }

        // Builds the validation from everything set on the builder above. It is reached only when
        // the properties loaded and the result factory was set without an exception.
        return vb.makeValidation();
    }
}
