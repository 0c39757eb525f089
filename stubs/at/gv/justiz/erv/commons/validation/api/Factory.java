// stubs/: replacement for the outside validation library (at.gv.justiz.erv.commons.validation).
package at.gv.justiz.erv.commons.validation.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class Factory {

    private Factory() {
    }

    public static ValidationBuilder makeValidationBuilder() {
        return new ValidationBuilder();
    }

    /**
     * Reads a properties file from the classpath as UTF-8.
     */
    public static Properties loadProperties(String classpathResource) throws FactoryException {
        try (InputStream in = Factory.class.getClassLoader().getResourceAsStream(classpathResource)) {
            if (in == null) {
                throw new FactoryException("Ressource nicht gefunden: " + classpathResource);
            }
            Properties properties = new Properties();
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            return properties;
        } catch (IOException e) {
            throw new FactoryException(classpathResource + ": " + e.getMessage());
        }
    }

    public static ResultFactory makeResultFactory(Properties properties) {
        return new ResultFactory(properties);
    }
}
