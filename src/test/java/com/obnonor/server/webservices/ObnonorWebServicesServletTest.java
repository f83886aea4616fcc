/*
 * Starts a local SOAP service on a free port. Then it starts the web application with an
 * obnonor-webservices.xml that points at that service's WSDL, so the broker builds the Quotes
 * service when the application starts. Both servers and the temp folder serve the whole class.
 * Each test asks the servlet for the port's client proxy class name, loads that class from the
 * generated client classes and calls it by reflection. A FAIL symbol checks how a fault comes
 * back, and an unknown service name checks the servlet's error status.
 */
package com.obnonor.server.webservices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.server.servlet.OverlaidWebApp;
import com.obnonor.webservices.WebServiceException;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.InvocationTargetException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The web services proxy: a SOAP service on 127.0.0.1 (quotes.wsdl) named in the web
 * application's obnonor-webservices.xml is built by the broker at start, and the generated client
 * proxy calls it through ObnonorWebServicesServlet, as a client does, for a bean and a primitive
 * result. Then a SOAP fault and an unknown service.
 */
public class ObnonorWebServicesServletTest
{
    /**
     * Static, so the scratch folder given to the broker, and the client classes generated under
     * it, are shared by both tests for the life of the class.
     */
    @TempDir
    static Path s_dir;

    private static HttpServer s_soap;
    private static OverlaidWebApp s_app;
    private static String s_servletUrl;

    @BeforeAll
    static void start() throws Exception
    {
        // the SOAP service: GET gives the WSDL, getQuote answers a quote priced 10 per letter, or a fault
        s_soap = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Port 0 lets the system choose a free port. The server is bound once create returns, so
        // the real port can be read here and put into the WSDL and the config.
        String address = "http://127.0.0.1:" + s_soap.getAddress().getPort() + "/quotes";
        String wsdl = new String(ObnonorWebServicesServletTest.class.getResourceAsStream("quotes.wsdl").readAllBytes(),
                                 StandardCharsets.UTF_8).replace("ADDRESS", address);
        s_soap.createContext("/quotes", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Extracted for every request, even GET and multiply. When no tag matches, element
            // returns its input, so a GET's empty body gives an empty symbol and status 200.
            String symbol = element(request, "symbol");
            // multiply is checked first so its request never reaches the symbol branches. A quote
            // is priced 10 per character: ACME gives 4 * 10 = 40, and multiply of 6 and 7 gives
            // 42, as the first test expects.
            String body = request.contains("multiply>")
                ? "<multiplyResponse xmlns=\"http://example.test/quotes\"><product>" + Integer.parseInt(element(request, "a"))
                  * Integer.parseInt(element(request, "b")) + "</product></multiplyResponse>"
                : symbol.equals("FAIL")
                ? "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>Unknown symbol " + symbol
                  + "</faultstring></soapenv:Fault>"
                : "<getQuoteResponse xmlns=\"http://example.test/quotes\"><quote><symbol>" + symbol + "</symbol><price>"
                  + symbol.length() * 10 + "</price></quote></getQuoteResponse>";
            byte[] answer = (exchange.getRequestMethod().equals("GET") ? wsdl
                : "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>" + body
                  + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            // A fault is sent with status 500, as SOAP 1.1 over HTTP has it for faults; every
            // other answer gets 200.
            exchange.sendResponseHeaders(symbol.equals("FAIL") ? 500 : 200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        // Must run before the web application starts, because the broker fetches the WSDL while
        // the application starts.
        s_soap.start();

        // the web application with its obnonor-webservices.xml naming the service
        Path webapp = s_dir.resolve("webapp");
        // wsdlUrl is the service address with ?wsdl, which the handler's GET branch answers with
        // the WSDL. The test later reads the generated client classes from
        // s_dir/Quotes/classes/ClientClasses, below this scratch folder.
        OverlaidWebApp.write(webapp, "WEB-INF/obnonor-webservices.xml",
                             ("<web-services xmlns:ws=\"http://obnonor.com/webservices\"><ws:web-service name=\"Quotes\" wsdlUrl=\""
                              + address + "?wsdl\" scratchDir=\"" + s_dir + "/{1}\"/></web-services>").getBytes(StandardCharsets.UTF_8));
        // the Eclipse compiler in WEB-INF/lib: Jetty hides the server's org.eclipse.jdt from web applications
        Path compiler = Path.of(org.eclipse.jdt.internal.compiler.Compiler.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        // The jar is located from the code source of the compiler class on the test class path and
        // copied whole.
        OverlaidWebApp.write(webapp, "WEB-INF/lib/ecj.jar", Files.readAllBytes(compiler));
        s_app = OverlaidWebApp.start(webapp);
        s_servletUrl = s_app.url("/ObnonorWebServicesServlet");
    }

    @AfterAll
    static void stop() throws Exception
    {
        s_app.stop();
        s_soap.stop(0);
    }

    private static String element(String xml, String name)
    {
        // A dotall regex that matches the tag with or without a namespace prefix. The leading
        // greedy .* makes it take the last such tag, and the text ends at the next '<'. For
        // <q:symbol>ACME</q:symbol> it gives ACME.
        return xml.replaceAll("(?s).*<(\\w+:)?" + name + ">([^<]*)<.*", "$2");
    }

    private static HttpResponse<String> portRequest(String service) throws Exception
    {
        // A plain GET with port=true asks the servlet for the named service's client proxy class;
        // the response body is that class name.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(s_servletUrl + "?port=true&svcName=" + service))
                                                   .build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * The port's client proxy, loaded from the classes the broker generated for the client.
     */
    private static Object clientProxy() throws Exception
    {
        HttpResponse<String> port = portRequest("Quotes");
        assertEquals(200, port.statusCode());
        assertEquals("test.example.quotes.QuotesClientProxy", port.body());
        // The test's class loader is the parent, so WebServiceException resolves to the same class
        // the test checks with instanceof.
        URLClassLoader client = new URLClassLoader(new URL[] { s_dir.resolve("Quotes/classes/ClientClasses").toUri().toURL() },
                                                   ObnonorWebServicesServletTest.class.getClassLoader());
        // The proxy gets the servlet URL and the service name, so its calls pass through
        // ObnonorWebServicesServlet and not straight to the SOAP service.
        return client.loadClass(port.body()).getConstructor(URL.class, String.class).newInstance(new URL(s_servletUrl), "Quotes");
    }

    @Test
    void webServiceCallIsProxiedToTheSoapService() throws Exception
    {
        Object proxy = clientProxy();
        // Reflection is needed because the proxy and its quote bean are generated at run time.
        Object quote = proxy.getClass().getMethod("getQuote", String.class).invoke(proxy, "ACME");
        assertEquals("ACME", quote.getClass().getMethod("getSymbol").invoke(quote));
        assertEquals(40, quote.getClass().getMethod("getPrice").invoke(quote));
        // a primitive result
        assertEquals(42, proxy.getClass().getMethod("multiply", int.class, int.class).invoke(proxy, 6, 7));
    }

    @Test
    void faultsAndUnknownServicesAreErrors() throws Exception
    {
        Object proxy = clientProxy();
        // Method.invoke wraps whatever the proxy throws; the cause must carry the fault string.
        InvocationTargetException fault = assertThrows(InvocationTargetException.class,
            () -> proxy.getClass().getMethod("getQuote", String.class).invoke(proxy, "FAIL"));
        assertTrue(fault.getCause() instanceof WebServiceException
                   && fault.getCause().getMessage().contains("Unknown symbol FAIL"), String.valueOf(fault.getCause()));

        // A service not named in obnonor-webservices.xml gives status 500 on the port request.
        assertEquals(500, portRequest("Nowhere").statusCode());
    }
}
