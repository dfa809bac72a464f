/*
 * Holds a single constant: the text of a PEM-encoded X.509 certificate, framed by the standard
 * BEGIN and END CERTIFICATE markers with base64 lines between them. The class has no methods and
 * no state beyond this string, so users read CERTIFICATE directly as a static field.
 */
package tv.solrozo.components.utils;

import org.jetbrains.annotations.NotNull;

/**
 * Static-only holder; no constructor is declared, so Java supplies a public no-argument one,
 * though nothing here needs an instance.
 */
public final class OaidManagerKt {

    /**
     * Keep the string exact: every base64 line ends with a newline, the last one before the END
     * marker is padded with '=', and the END marker has no trailing newline. Editing, reflowing or
     * trimming any line breaks the PEM layout that certificate parsers expect, so replace it only
     * with a whole new PEM block.
     */
    @NotNull
    public static final String CERTIFICATE = "-----BEGIN CERTIFICATE-----\n" +
            "MIIFhjCCA26gAwIBAgICVlMwDQYJKoZIhvcNAQELBQAwgYAxCzAJBgNVBAYTAkNO\n" +
            "MRAwDgYDVQQIDAdCZWlqaW5nMQwwCgYDVQQKDANNU0ExETAPBgNVBAsMCE9BSURf\n" +
            "U0RLMR4wHAYDVQQDDBVjb20uYnVuLm1paXRtZGlkLnNpZ24xHjAcBgkqhkiG9w0B\n" +
            "CQEWD21zYUBjYWljdC5hYy5jbjAeFw0yMzA1MjExMDI0MDdaFw0yNDA1MjExMDI0\n" +
            "MDdaMHkxCzAJBgNVBAYTAkNOMRAwDgYDVQQIDAdCZWlqaW5nMRAwDgYDVQQHDAdC\n" +
            "ZWlqaW5nMQ4wDAYDVQQKDAV5aEFQUDEXMBUGA1UEAwwOdHYueWluaHVhLm1haW4x\n" +
            "HTAbBgkqhkiG9w0BCQEWDnRvcDg4NDhAODguY29tMIICIjANBgkqhkiG9w0BAQEF\n" +
            "AAOCAg8AMIICCgKCAgEAshgvU9xluAUrL51Tam/Ph5Z4yQEL0z3ex9d5tX/eOblL\n" +
            "FGGDGmmbiAmI2+Knn2VMkIMsQVE2HwTk6RO3HHXDaGYAqdOUU54N9M75HOKY2sCS\n" +
            "JDXiAtjRpTe0arjuCmv9Oi0rquTfm3y+/BNDMGQIp6MUrMH/8jWOUdSydm9yOwZ1\n" +
            "u61Um+ymwdEOM+SpridOIT1ZewbUnX1Z750VUwQ0Zv3DIMrqRJfgghlvB1Ho8zx3\n" +
            "R3h0Sta8e37sECPuY4DJg2ETV2Q+AJidLwpbq0EeWrzdsTrsQfB27QfpUIrbDZ0A\n" +
            "r2GNV6eLOxbX5k+icwzUP/70YF8WKzmlRX6GP7oKzvkn2bano/pnSkdyoDmgAO+b\n" +
            "fM3CXzOlhq2zyZd8R3Nm4Q+JBsEZEwHBye1kDiK1s/OQjwnyKGIfJ2ZQZbAjWpiS\n" +
            "Yej5dpwLZp3zLQ7mGSaP9kCuifyhbcsLGCHpFOn4kbCWmrpwX+bA/SMW7yXEUQfh\n" +
            "0QrMkimBIPM+15YfdHx4pn1IE9BreOP6Pp8z4ewqvQMunVrTMWBce/GdXqWqTiXV\n" +
            "DaWViBE/MEB64iZmydfE5YnRkQFvOZFtpGtnK+LuhHevCUGvpzfpG0tHQ3rrzgRj\n" +
            "rIqqgsuWngNKM/PB0VliIGtNjy02WxLOD3WKzcx1giEo55N+CqcMMWCVJ+mactcC\n" +
            "AwEAAaMQMA4wDAYDVR0TAQH/BAIwADANBgkqhkiG9w0BAQsFAAOCAgEAXtUdVo58\n" +
            "7dEDRl6cCLIMtzykrwqdN8Ihc9pKVJtw+TCFLWPUZw9oKkw7Ybd73+WiHi9DbcEm\n" +
            "jcSnWecXaViUcXSVOVmaY41fmxj7/DkNpd3KUhX4og8f5sXAc+og+v1bDDFNtIVs\n" +
            "4p4gkFyQLg2X+IUr9XD4JkKBxPhjdTAZ78Ms68EybVK44PmYNwtE/z0/63GBscEl\n" +
            "xJMelDYLsnfmb0lAwhaaeNKlZgyd4RQ0xILsnnN6HHS8x1rpQJ/obFUwsdJrfojV\n" +
            "VZCukjWfrC0kGee0GJ+qSjnl3DR0zyu6HUUNGIDhPQdDSFUhph8gBG4RPXOBu85n\n" +
            "41X83OcERdpU9tyWCa2clR/PnV8bqsNYAlRKfmuym04q9558bC62r+2RVE2kusOz\n" +
            "htI4UhaNt6+Dzr0/BE8Pu3DclkXQ5KXJiFXSphjcVIAmq4coLEs8DBeB9mPpnIyb\n" +
            "uFCsz67A4+nSHhxqQN5IPGLxTan4jgYRlxhUuzrpHFUrMYwu3mtZvf269imK6Wot\n" +
            "M6ZPKgp17QgewylUrMETdydm/Mgg4x2d1HU6ZzLD1DRFUPs6E+zF+YPmbqADHYB/\n" +
            "IkKMgr9gKB7gG4rHLkrTBJRElPUQoBJRhC+PTLOZ10wxWBcdl5pscXgjLHwT6Vp/\n" +
            "PZvzyqqzsr0jTmu6HHAN0qpYfyIxExA1XIE=\n" +
            "-----END CERTIFICATE-----";
}
