/*
 * Tests the data service servlet's web-service requests against two small services on a JDK
 * HttpServer bound to a free loopback port: a REST context under /employee/ and a SOAP context at
 * /greeting. start() copies the test configuration and two processor class files into a temporary
 * overlay, starts the web app on it, and opens a session once for the whole class. The server, app
 * and client are static and shared, and tests may add contexts to the running server. request()
 * wraps a web-service request in an inline data request, posts it to /DataService and returns the
 * body, and servicesUrl() supplies the bound port. Each test compares that body with what the
 * services send back.
 */
package com.obnonor.server.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.server.servlet.EmbeddedWebApp;
import com.obnonor.server.servlet.OverlaidWebApp;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The web-service data service through DataServiceServlet: REST and SOAP requests against small
 * services on 127.0.0.1, and the request processors that the configuration names. The tests'
 * configuration (webapp/) holds the SOAP service definition of wsdl/greeting.wsdl.
 */
public class WebServiceDataServiceTest
{
    /**
     * Default namespace attribute that every restRequest and soapRequest element here is written
     * with, so the data service reads those elements in its web-service namespace.
     */
    static final String WS = "xmlns=\"http://obnonor.com/service/data/webservice\"";

    /**
     * Because the field is static, JUnit creates one directory for the whole class; start() fills
     * it before the web app is started on it.
     */
    @TempDir
    static Path s_overlay;

    private static HttpServer s_services;
    private static OverlaidWebApp s_app;
    private static HttpClient s_client;

    @BeforeAll
    static void start() throws Exception
    {
        // Port 0 lets the system pick a free port, which servicesUrl() reads back from
        // getAddress(); a backlog of 0 leaves the system default.
        s_services = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // REST: GET answers an XML document naming the path and query, POST echoes its body as text
        s_services.createContext("/employee/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean get = exchange.getRequestMethod().equals("GET");
            // A GET gets back its raw path and raw query, with & escaped as &amp; so the attribute
            // stays well-formed XML. For example, /employee/7 with name=Ann+Lee&active=true gives
            // the document the first test expects. The replace call needs a query string on each
            // GET sent to this context.
            byte[] answer = (get ? "<employee path=\"" + exchange.getRequestURI().getRawPath() + "\" query=\""
                                   + exchange.getRequestURI().getRawQuery().replace("&", "&amp;") + "\"/>"
                                 : "received " + body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", get ? "text/xml" : "text/plain");
            // The length is the UTF-8 byte count of the answer, which is what sendResponseHeaders
            // expects, not its character count.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        // SOAP: the greet operation of greeting.wsdl; it greets the name in the request's body
        s_services.createContext("/greeting", exchange -> {
            String envelope = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Because the leading .* is greedy, this takes the text of the last name element, with
            // or without a prefix or attributes, as group 3. For example, <ns:name
            // xsi:type="xsd:string">Ann</ns:name> gives Ann. If nothing matches, the whole
            // envelope is left as it is.
            String name = envelope.replaceAll("(?s).*<(\\w+:)?name( [^>]*)?>([^<]*)</.*", "$3");
            // True only when greet binds its prefix to urn:greeting and name reuses that same
            // prefix (the \1 back-reference) with xsi:type xsd:string. This decides between the
            // "Hello, " and "Untyped " answers that the SOAP test tells apart.
            boolean typed = envelope.matches("(?s).*<(\\w+):greet xmlns:\\1=\"urn:greeting\"><\\1:name xsi:type=\"xsd:string\">.*");
            byte[] answer = ("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                             + "<g:greetResponse xmlns:g=\"urn:greeting\"><greeting>" + (typed ? "Hello, " : "Untyped ") + name
                             + "</greeting></g:greetResponse></soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        // Starts the server only after both contexts exist; contexts that tests add later go onto
        // this running server.
        s_services.start();

        // the tests' configuration, and the processors it names as classes of the web application
        Path configuration = Path.of(WebServiceDataServiceTest.class.getResource("webapp").toURI());
        // Each file of the webapp tree is written under its path relative to that tree. The stream
        // from Files.walk holds directory handles, so try-with-resources closes it.
        try (Stream<Path> files = Files.walk(configuration))
        {
            for (Path file : files.filter(Files::isRegularFile).toList())
                OverlaidWebApp.write(s_overlay, configuration.relativize(file).toString(), Files.readAllBytes(file));
        }
        // Each processor's class file is read from the test classpath by its simple name and
        // written under WEB-INF/classes in its package path, so the web app can load the classes
        // its configuration names. Only the top-level class file is copied.
        for (Class<?> processor : List.of(AnsweringPreProcessor.class, MarkingPostProcessor.class))
        {
            try (InputStream bytes = processor.getResourceAsStream(processor.getSimpleName() + ".class"))
            {
                OverlaidWebApp.write(s_overlay, "WEB-INF/classes/com/obnonor/server/data/" + processor.getSimpleName() + ".class",
                                     bytes.readAllBytes());
            }
        }
        // Started only after the overlay is complete, so the app sees the configuration and the
        // processor classes from the start.
        s_app = OverlaidWebApp.start(s_overlay);
        s_client = EmbeddedWebApp.newClient();
        // Opens a session with the shared client before any test runs; asserting 200 stops the
        // class at once if that fails.
        assertEquals(200, s_app.post(s_client, SqlDataServiceTest.CREATE_SESSION).statusCode());
    }

    @AfterAll
    static void stop() throws Exception
    {
        // The app is stopped before the services it calls; stop(0) closes the server without
        // waiting for open exchanges.
        s_app.stop();
        s_services.stop(0);
    }

    /**
     * Posts the data request text to /DataService with the shared client and decodes the answer
     * with the charset its Content-Type names, or UTF-8 if it names none.
     */
    static HttpResponse<String> post(String dataRequest) throws Exception
    {
        return s_client.send(HttpRequest.newBuilder(URI.create(s_app.url("/DataService")))
                                 .POST(HttpRequest.BodyPublishers.ofString(dataRequest)).build(),
                             HttpResponse.BodyHandlers.ofString());
    }

    /**
     * A data request carrying its own web service request, with positional parameters.
     */
    static String request(String webServiceRequest, String... parameters) throws Exception
    {
        // Parameters are appended in order without escaping, so each value must already be valid
        // XML text. They fill the {0}, {1}… placeholders of the web-service request, so "7", "Ann
        // Lee" gives {0}=7 and {1}=Ann Lee.
        StringBuilder request = new StringBuilder("<dataRequest><dataRequestDefinition id=\"inline\"><serviceResourceDefinition>")
            .append(webServiceRequest).append("</serviceResourceDefinition></dataRequestDefinition><parameters>");
        for (String parameter : parameters)
            request.append("<parameter>").append(parameter).append("</parameter>");
        return post(request.append("</parameters></dataRequest>").toString()).body();
    }

    /**
     * Read on each call from the bound address, since the port is chosen only when the server is
     * created.
     */
    String servicesUrl()
    {
        return "http://127.0.0.1:" + s_services.getAddress().getPort();
    }

    @Test
    void restRequestsAreAnsweredWithTheServicesAnswer() throws Exception
    {
        // {0} fills the path as /employee/7. The name parameter {1}, "Ann Lee", is form-encoded as
        // Ann+Lee and joined to active=true with &.
        assertEquals("<employee path=\"/employee/7\" query=\"name=Ann+Lee&amp;active=true\"/>",
                     request("<restRequest " + WS + " id=\"get\"><url>" + servicesUrl() + "/employee/{0}</url>"
                             + "<urlParameters><urlParameter name=\"name\">{1}</urlParameter>"
                             + "<urlParameter name=\"active\">true</urlParameter></urlParameters></restRequest>",
                             "7", "Ann Lee"));

        // The nested bodyElements become <employee><name>Bob</name></employee>, which the POST
        // branch of the service echoes after "received ".
        assertEquals("received <employee><name>Bob</name></employee>",
                     request("<restRequest " + WS + " id=\"post\" method=\"POST\"><url>" + servicesUrl() + "/employee/</url>"
                             + "<body><bodyElement name=\"employee\"><bodyElement name=\"name\">{0}</bodyElement></bodyElement></body>"
                             + "</restRequest>", "Bob"));

        // No context handles /nosuch, so the HttpServer answers 404, and the data service reports
        // that code in its answer text.
        String notFound = request("<restRequest " + WS + " id=\"missing\"><url>" + servicesUrl() + "/nosuch</url></restRequest>");
        assertTrue(notFound.contains("Http response code was : 404"), notFound);

        // an answer that names no content type is passed on as it is
        s_services.createContext("/untyped", exchange -> {
            // 5 is the byte length of "plain". No Content-Type header is set, which is the case
            // this checks.
            exchange.sendResponseHeaders(200, 5);
            exchange.getResponseBody().write("plain".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        assertEquals("plain", request("<restRequest " + WS + " id=\"untyped\"><url>" + servicesUrl() + "/untyped</url></restRequest>"));

        // 201 Created is a success too, and its text is decoded with the charset the answer names
        s_services.createContext("/created", exchange -> {
            // In ISO-8859-1 each é is one byte, so "créé" is 4 bytes; decoding them as UTF-8 would
            // not give back the same text.
            byte[] answer = "créé".getBytes(StandardCharsets.ISO_8859_1);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=ISO-8859-1");
            exchange.sendResponseHeaders(201, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        // A POST with no body element still succeeds on 201, and the answer is decoded as
        // ISO-8859-1.
        assertEquals("créé", request("<restRequest " + WS + " id=\"create\" method=\"POST\"><url>" + servicesUrl() + "/created</url></restRequest>"));
    }

    @Test
    void restBodyWithTextBeforeItsElementBuildsTheSameBody() throws Exception
    {
        // The text "new employee: " before the element is left out, so the service receives the
        // same body as in the first test.
        assertEquals("received <employee><name>Bob</name></employee>",
                     request("<restRequest " + WS + " id=\"noted\" method=\"POST\"><url>" + servicesUrl() + "/employee/</url>"
                             + "<body>new employee: <bodyElement name=\"employee\"><bodyElement name=\"name\">{0}</bodyElement></bodyElement></body>"
                             + "</restRequest>", "Bob"));

        // text alone defines no body element: the request goes out with no content
        assertEquals("received ", request("<restRequest " + WS + " id=\"textOnly\" method=\"POST\"><url>" + servicesUrl()
                                          + "/employee/</url><body>{0}</body></restRequest>", "Bob"));
    }

    @Test
    void soapRequestTakesItsTypesFromTheWsdl() throws Exception
    {
        // webServiceId names the WSDL held in the configuration. Its types make the request carry
        // xsi:type, so the service answers "Hello, ".
        String answer = request("<soapRequest " + WS + " id=\"greet\" webServiceId=\"greeting\">"
                                + "<endPointAddress>" + servicesUrl() + "/greeting</endPointAddress>"
                                + "<body><bodyElement name=\"greet\"><element name=\"name\">{0}</element></bodyElement></body>"
                                + "</soapRequest>", "Ann");
        assertTrue(answer.contains("<greeting>Hello, Ann</greeting>"), answer);

        // a WSDL whose port has no SOAP address gives no types: the request goes out untyped
        answer = request("<soapRequest " + WS + " id=\"greet\" webServiceId=\"noSoapPort\">"
                         + "<endPointAddress>" + servicesUrl() + "/greeting</endPointAddress>"
                         + "<body><bodyElement name=\"greet\"><element name=\"name\">{0}</element></bodyElement></body>"
                         + "</soapRequest>", "Ann");
        // Without WSDL types the name element has no xsi:type, so the service takes its "Untyped "
        // branch.
        assertTrue(answer.contains("<greeting>Untyped Ann</greeting>"), answer);
    }

    @Test
    void processorsNamedInTheConfigurationRun() throws Exception
    {
        // the request's pre-processor answers with the parameters: the defaults of both mappings
        HttpResponse<String> answered = post("<dataRequest dataRequestId=\"answered\"/>");
        // Both parameters take their mapping defaults, since this data request carries none.
        assertEquals("first default, second default", answered.body());
        // The answer carries no X-Post-Processed header, unlike the request below.
        assertNull(answered.headers().firstValue("X-Post-Processed").orElse(null));

        // the global post-processor marks the answer of every request that goes through
        HttpResponse<String> created = post("<dataRequest dataRequestId=\"createEmployees\"/>");
        // createEmployees is a configured data request whose answer reports rowsAffected.
        assertTrue(created.body().contains("rowsAffected"), created.body());
        assertEquals("mark", created.headers().firstValue("X-Post-Processed").orElse(null));
    }
}
