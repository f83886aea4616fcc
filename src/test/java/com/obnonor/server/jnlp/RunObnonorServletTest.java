/*
 * Tests the launcher file at /runObnonor and the JNLP file at /jnlp. The web app starts from a
 * temporary overlay holding the TestSignKey class, an app.jar with known bytes, and
 * obnonor-client.xml naming both. The launcher test splits the text into lines and checks its DSA
 * signature with the public key the file itself carries. The JNLP tests parse the XML, fetch the
 * named archive back, and check how X-Forwarded-Proto changes the codebase and how a malformed
 * X-Forwarded-Host is refused.
 */
package com.obnonor.server.jnlp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.server.servlet.OverlaidWebApp;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * The launch files of the client: the launcher file of /runObnonor, signed with the sign key
 * class of client.xml, and the JNLP file of /jnlp; both name the archives of client.xml that the
 * client class loader servlet serves.
 */
public class RunObnonorServletTest
{
    /**
     * Known bytes, so the archive the server returns can be compared byte for byte.
     */
    static final byte[] APP_JAR = "the bytes of app.jar".getBytes(StandardCharsets.UTF_8);

    @TempDir
    static Path s_overlay;

    private static OverlaidWebApp s_app;

    @BeforeAll
    static void startServer() throws Exception
    {
        // the sign key class, a class of the web application
        try (InputStream key = TestSignKey.class.getResourceAsStream("TestSignKey.class"))
        {
            // Written under its package path so that the web app can load the class that
            // generate-key names.
            OverlaidWebApp.write(s_overlay, "WEB-INF/classes/com/obnonor/server/jnlp/TestSignKey.class", key.readAllBytes());
        }
        OverlaidWebApp.write(s_overlay, "WEB-INF/client/app.jar", APP_JAR);
        // Maps the archive name app.jar to its file and names TestSignKey as the key class;
        // single-quoted attributes are valid XML.
        OverlaidWebApp.write(s_overlay, "WEB-INF/obnonor-client.xml", ("<client-app>"
            + "<obnonor-client-archives><archive name='app.jar' path='/WEB-INF/client/app.jar'/></obnonor-client-archives>"
            + "<launcher-config><sign_key-configuration>"
            + "<generate-key class='com.obnonor.server.jnlp.TestSignKey'/>"
            + "</sign_key-configuration></launcher-config>"
            + "</client-app>").getBytes(StandardCharsets.UTF_8));
        s_app = OverlaidWebApp.start(s_overlay);
    }

    @AfterAll
    static void stopServer() throws Exception
    {
        s_app.stop();
    }

    @Test
    void theLauncherFileIsSignedWithTheSignKeyOfClientXml() throws Exception
    {
        HttpResponse<byte[]> response = s_app.get("/runObnonor");
        assertEquals(200, response.statusCode());
        // startsWith allows a parameter such as a charset after the type; orElse("") turns a
        // missing header into a failed assertion instead of an exception.
        assertTrue(response.headers().firstValue("Content-Type").orElse("").startsWith("application/obnonor"));
        String file = new String(response.body(), StandardCharsets.UTF_8);

        // The first line ends in \n alone and the later lines end in \r\n; the split below accepts
        // both.
        assertTrue(file.startsWith("appbase = " + s_app.url("/") + "\n"), file);
        assertTrue(file.contains("code = ClientClassLoader/app.jar\r\n"), file);
        assertTrue(file.contains("apparg =" + s_app.url("").replaceAll("/$", "") + "\r\n"), file);
        assertTrue(file.contains("apparg = -initialPage\r\napparg = index.xml\r\n"), file);

        // the text before the signature, signed with the key whose public half the file names
        int signature = file.indexOf("apparg = -signature-data\r\n");
        // Greater than 0 means the marker exists and some text comes before it to be signed.
        assertTrue(signature > 0, file);
        List<String> lines = List.of(file.split("\r?\n"));
        // The Base64 X.509 public key is on the line after the -sign-public-key marker, following
        // the "apparg = " prefix.
        String publicKey = lines.get(lines.indexOf("apparg = -sign-public-key") + 1).substring("apparg = ".length());
        Signature verifier = Signature.getInstance("SHA256withDSA");
        verifier.initVerify(KeyFactory.getInstance("DSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
        // The signed data is all the text before the -signature-data line, taken as UTF-8 bytes.
        verifier.update(file.substring(0, signature).getBytes(StandardCharsets.UTF_8));
        // The signature is on the last line. The prefix is stripped without its trailing space,
        // because the Base64 decoder rejects spaces, so that line has to put the signature right
        // after "=".
        String signed = lines.get(lines.size() - 1).substring("apparg =".length());
        assertTrue(verifier.verify(Base64.getDecoder().decode(signed)), file);
    }

    @Test
    void theJnlpFileNamesTheArchivesTheClientClassLoaderServes() throws Exception
    {
        HttpResponse<byte[]> response = s_app.get("/jnlp");
        assertEquals(200, response.statusCode());
        assertTrue(response.headers().firstValue("Content-Type").orElse("").startsWith("application/x-java-jnlp-file"));

        Document jnlp = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(response.body()));
        // The codebase is the app's root URL, including the trailing slash.
        assertEquals(s_app.url("/"), jnlp.getDocumentElement().getAttribute("codebase"));
        NodeList jars = jnlp.getElementsByTagName("jar");
        List<String> hrefs = new ArrayList<>();
        for (int i = 0; i < jars.getLength(); i++)
            hrefs.add(((org.w3c.dom.Element)jars.item(i)).getAttribute("href"));
        // Each archive is served under ClientClassLoader/ followed by its name from client.xml.
        String appJar = s_app.url("/ClientClassLoader/app.jar");
        assertTrue(hrefs.contains(appJar), hrefs.toString());
        // The path relative to the app URL is fetched again, and the bytes served have to be the
        // ones written to the overlay.
        assertArrayEquals(APP_JAR, s_app.get(appJar.substring(s_app.url("").length())).body());

        NodeList arguments = jnlp.getElementsByTagName("argument");
        // The arguments come in order: -server, then the app URL without its trailing slash.
        assertEquals("-server", arguments.item(0).getTextContent());
        assertEquals(s_app.url("").replaceAll("/$", ""), arguments.item(1).getTextContent());
    }

    @Test
    void theFirstProtocolOfChainedProxiesIsTheServers() throws Exception
    {
        // Chained proxies append protocols to the list; the first one, https, is the one the
        // server takes as its own.
        HttpResponse<byte[]> response = s_app.get("/jnlp", "X-Forwarded-Proto", "https, http");
        assertEquals(200, response.statusCode());
        Document jnlp = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(response.body()));
        // Only the scheme changes, and the host and port stay those of the app.
        assertEquals(s_app.url("/").replaceFirst("^http:", "https:"), jnlp.getDocumentElement().getAttribute("codebase"));
    }

    @Test
    void aForwardedHostThatIsNoHostIsRefused() throws Exception
    {
        // A forwarded host that contains a path gets 503 from both launch endpoints.
        assertEquals(503, s_app.get("/runObnonor", "X-Forwarded-Host", "evil.example/path").statusCode());
        assertEquals(503, s_app.get("/jnlp", "X-Forwarded-Host", "evil.example/path").statusCode());
    }
}
