/*
 * Starts the embedded web application, opens a server session with one shared client and creates
 * the employee table through a data request, then sends data requests to /DataService as XML in
 * POST bodies. post returns the whole response, send also requires status 200 and returns the
 * body, and call builds a dataRequest from name-value pairs. The tests check select answers in XML
 * and JSON, insert, update and delete, a parameter default from an inline definition, the error
 * answers, an empty connection property, and the column names given to computed columns. The table
 * and its rows are shared by the tests, which each use their own employee ids.
 */
package com.obnonor.server.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.server.data.config.services.sql.ConnectionDefinition;
import com.obnonor.server.data.services.sql.SimpleDocumentStatementHandler;
import com.obnonor.server.servlet.EmbeddedWebApp;
import com.obnonor.xml.ParserFactory;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The SQL data service through DataServiceServlet, with the web application's own
 * obnonor-data.xml and obnonor-sql.xml (H2 in memory), as a client with a session reaches it.
 */
public class SqlDataServiceTest
{
    /**
     * Only creates the session; no page is loaded.
     */
    static final String CREATE_SESSION =
        "<protocol><csp:command-list xmlns:csp=\"http://obnonor.com/protocol\">"
        + "<csp:create-session><client-info><platform>test</platform></client-info></csp:create-session>"
        + "</csp:command-list></protocol>";

    /**
     * The content type of error answers; some errors come back with status 200, as the tests
     * through send show.
     */
    static final String ERROR_TYPE = "application/obnonor-data-service-error";

    private static EmbeddedWebApp s_app;
    /**
     * The client whose session every data request after the setup belongs to.
     */
    private static HttpClient s_client;

    @BeforeAll
    static void startServer() throws Exception
    {
        s_app = EmbeddedWebApp.start();
        s_client = EmbeddedWebApp.newClient();
        // The session must exist first: a data request from a client without one is refused, as
        // the error test shows.
        assertEquals(200, s_app.post(s_client, CREATE_SESSION, null, null, null).statusCode());
        // Creates the table once for all tests; each test uses its own ids (101 to 104), so the
        // rows they add don't collide.
        send("<dataRequest dataRequestId=\"createEmployees\"/>");
    }

    @AfterAll
    static void stopServer() throws Exception
    {
        s_app.stop();
    }

    static HttpResponse<String> post(HttpClient client, String dataRequest) throws Exception
    {
        return client.send(HttpRequest.newBuilder(URI.create(s_app.url("/DataService")))
                               .POST(HttpRequest.BodyPublishers.ofString(dataRequest)).build(),
                           HttpResponse.BodyHandlers.ofString());
    }

    static String send(String dataRequest) throws Exception
    {
        HttpResponse<String> response = post(s_client, dataRequest);
        assertEquals(200, response.statusCode());
        return response.body();
    }

    static String call(String dataRequestId, String... parameters) throws Exception
    {
        StringBuilder request = new StringBuilder("<dataRequest dataRequestId=\"" + dataRequestId + "\"><parameters>");
        for (int i = 0; i < parameters.length; i += 2)
            request.append("<parameter name=\"" + parameters[i] + "\">" + parameters[i + 1] + "</parameter>");
        return send(request.append("</parameters></dataRequest>").toString());
    }

    @Test
    void selectIsAnsweredInXmlAndInJson() throws Exception
    {
        call("addEmployee", "id", "101", "name", "Ann");

        HttpResponse<String> xml = post(s_client, "<dataRequest dataRequestId=\"employees\"/>");
        assertTrue(xml.headers().firstValue("Content-Type").get().startsWith("text/xml"));
        // The XML answer starts with the result set's column descriptions and holds one row
        // element per row, with its values in column order.
        assertTrue(xml.body().startsWith("<sqlResult><resultSetMetaData><columnDescription name=\"ID\""), xml.body());
        assertTrue(xml.body().contains("<row><column>101</column><column>Ann</column></row>"), xml.body());

        HttpResponse<String> json = post(s_client, "<dataRequest dataRequestId=\"employeesJson\"/>");
        assertTrue(json.headers().firstValue("Content-Type").get().startsWith("text/json"));
        assertTrue(json.body().startsWith("{\"metaData\": [{\"name\": \"ID\""), json.body());
        assertTrue(json.body().contains("{ \"ID\":\"101\",\"NAME\":\"Ann\" }"), json.body());
    }

    @Test
    void insertUpdateAndDeleteChangeTheTable() throws Exception
    {
        assertEquals("<sqlResult><executionInfo rowsAffected=\"1\"/></sqlResult>",
                     call("addEmployee", "id", "102", "name", "Bob"));
        assertTrue(call("renameEmployee", "name", "Rob", "id", "102").contains("rowsAffected=\"1\""));
        assertTrue(call("employees").contains("<row><column>102</column><column>Rob</column></row>"));
        assertTrue(call("removeEmployee", "id", "102").contains("rowsAffected=\"1\""));
        assertFalse(call("employees").contains("<column>102</column>"));
    }

    @Test
    void missingParameterTakesTheDefaultOfItsMapping() throws Exception
    {
        call("addEmployee", "id", "103", "name", "Cid");
        // a request carrying its own definition, whose only parameter is not sent
        String answer = send(
            "<dataRequest><dataRequestDefinition id=\"byId\"><serviceResourceDefinition>"
            + "<sqlSelect xmlns=\"http://obnonor.com/service/data/sql\" id=\"byId\" connectionId=\"obnonorDb\">"
            + "<table>EMPLOYEE</table><where>ID = {0}</where></sqlSelect></serviceResourceDefinition>"
            + "<parameterMap><parameterMapping name=\"id\"><default>103</default></parameterMapping></parameterMap>"
            + "</dataRequestDefinition></dataRequest>");
        assertTrue(answer.endsWith("<resultSet><row><column>103</column><column>Cid</column></row></resultSet></sqlResult>"), answer);
    }

    @Test
    void failuresAreAnsweredWithADataServiceError() throws Exception
    {
        HttpResponse<String> unknownRequest = post(s_client, "<dataRequest dataRequestId=\"nosuch\"/>");
        assertTrue(unknownRequest.headers().firstValue("Content-Type").get().startsWith(ERROR_TYPE));
        // An unknown request id gives an error whose type is request, with the message in CDATA.
        assertEquals("<dataServiceError type=\"request\"><![CDATA[No data request definition has the id nosuch.]]></dataServiceError>",
                     unknownRequest.body());

        // Sent through send, so this error comes back with status 200 and an error body.
        String unknownService = send(
            "<dataRequest><dataRequestDefinition id=\"x\">"
            + "<serviceResourceReference dataServiceId=\"nosuch\" serviceResourceId=\"selectEmployees\"/>"
            + "</dataRequestDefinition></dataRequest>");
        assertTrue(unknownService.contains("No data service has the id nosuch"), unknownService);

        call("addEmployee", "id", "104", "name", "Dan");
        // Inserting the same row a second time fails in the database, and the answer names the
        // data service and then gives the cause.
        String failed = call("addEmployee", "id", "104", "name", "Dan");
        assertTrue(failed.startsWith("<dataServiceError type=\"request\"><![CDATA[The data service "
                                     + "com.obnonor.server.data.services.sql.SqlServiceImpl failed to process the data request. Cause: "), failed);

        // A new client, which never created a session, is refused.
        String noSession = post(EmbeddedWebApp.newClient(), "<dataRequest dataRequestId=\"employees\"/>").body();
        assertTrue(noSession.contains("The data request belongs to no server session."), noSession);
    }

    @Test
    void connectionPropertyMayBeEmpty() throws Exception
    {
        // H2's own account: user sa with an empty password
        ConnectionDefinition definition = new ConnectionDefinition(ParserFactory.getParser().parseXml(
            "<connectionDefinition id=\"sa\" url=\"jdbc:h2:mem:sa\"><properties><property name=\"user\">sa</property>"
            + "<property name=\"password\"></property></properties></connectionDefinition>").getRootElement());
        // The connection is closed by try-with-resources; isValid waits at most one second.
        try (Connection connection = definition.getConnection())
        {
            assertTrue(connection.isValid(1));
        }
    }

    @Test
    void computedColumnsGiveAWellFormedAnswer() throws Exception
    {
        // A separate in-memory database with no table, since the query only computes values.
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:computed"); Statement statement = connection.createStatement())
        {
            // execute returns true when the statement yields a result set, and the handler is told
            // so along with the statement.
            String xml = ((DocumentResponse)new SimpleDocumentStatementHandler().handleStatement(
                statement, statement.execute("SELECT COUNT(*), 'Ann' AS \"FIRST NAME\""))).getDocument().toXmlWithoutAutoAssignedIds(false);
            // Characters that can't appear in an element name become underscores: COUNT(*) gives
            // COUNT___, with one underscore each for '(', '*' and ')', and "FIRST NAME" gives
            // FIRST_NAME.
            assertTrue(xml.endsWith("<row><COUNT___>1</COUNT___><FIRST_NAME>Ann</FIRST_NAME></row></resultSet></sqlResult>"), xml);
            // Parsing throws if the answer is not well-formed XML; that is the actual check here.
            ParserFactory.getParser().parseXml(xml);
        }
    }
}
