package com.obnonor.referenceframework;

import com.obnonor.referenceframework.data.SpringMethodInvoker;
import com.obnonor.referenceframework.dtos.delegates.BigDecimalDelegate;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Vector;
import java.util.function.Supplier;

import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.servlet.ServletHolder;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.springframework.web.context.support.GenericWebApplicationContext;

/**
 * The server side the reference framework talks to, on 127.0.0.1 at a free port:
 * /springRequest/bean/method runs the bean method through the project's SpringMethodInvoker
 * (parameter and result Java-serialized, or XML-encoded as the Content-Encoding and
 * Accept-Encoding headers ask), /login accepts the password "secret" and /logout answers 200. Every other path is 404, so the client takes its XAL files from the class path.
 */
public class RfTestServer
{
    private final Server _server = new Server();
    private final ServerConnector _connector = new ServerConnector(_server);
    private final GenericWebApplicationContext _context = new GenericWebApplicationContext();
    /** the paths of the /springRequest calls received, in order */
    public final Vector requests = new Vector();

    public RfTestServer(Map<String, Supplier<Object>> beans) throws Exception
    {
        // Each bean is registered under its map key as an Object created by its supplier. Lazy
        // init defers creation until first use, so a supplier that reads this server (for example
        // through a static field set only after the constructor returns) does not run during
        // refresh.
        for (Map.Entry<String, Supplier<Object>> bean : beans.entrySet())
            _context.registerBean(bean.getKey(), Object.class, bean.getValue(), definition -> definition.setLazyInit(true));
        // The context must be refreshed before the invoker can resolve beans from it.
        _context.refresh();
        final SpringMethodInvoker invoker = new SpringMethodInvoker();
        invoker.setApplicationContext(_context);

        ServletContextHandler handler = new ServletContextHandler("/");
        handler.addServlet(new ServletHolder(new HttpServlet()
        {
            protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException
            {
                // Drops the leading slash of the path after /springRequest, so
                // "/quoteService/quote" becomes "quoteService/quote".
                String path = req.getPathInfo().substring(1);
                requests.addElement(path);
                // A Content-Encoding of "xml" selects XMLDecoder; otherwise the body is read with
                // Java serialization. An empty body leaves param null.
                boolean xml = "xml".equals(req.getHeader("Content-Encoding"));
                Object param = null;
                try (InputStream in = req.getInputStream())
                {
                    byte[] body = in.readAllBytes();
                    if (body.length > 0 && xml)
                        param = new XMLDecoder(new ByteArrayInputStream(body)).readObject();
                    else if (body.length > 0)
                        param = new ObjectInputStream(new ByteArrayInputStream(body)).readObject();
                }
                catch (ClassNotFoundException e)
                {
                    // service may only throw IOException, so a class missing during
                    // deserialization is wrapped in one.
                    throw new IOException(e);
                }
                Object result = invoker.invokeMehod(path, param);
                // Results are XML-encoded only when the client asks for xml and the result is not
                // a Throwable. A Throwable result always goes back Java-serialized.
                if ("xml".equals(req.getHeader("Accept-Encoding")) && !(result instanceof Throwable))
                {
                    resp.setHeader("Content-Encoding", "xml");
                    XMLEncoder out = new XMLEncoder(resp.getOutputStream());
                    // Registers BigDecimalDelegate for BigDecimal before writing. close finishes
                    // and flushes the XML document before the method returns.
                    out.setPersistenceDelegate(BigDecimal.class, new BigDecimalDelegate());
                    out.writeObject(result);
                    out.close();
                    return;
                }
                try (ObjectOutputStream out = new ObjectOutputStream(resp.getOutputStream()))
                {
                    // Java serialization also writes a null result as a null object marker, so the
                    // body is not empty.
                    out.writeObject(result);
                }
            }
        }), "/springRequest/*");
        handler.addServlet(new ServletHolder(new HttpServlet()
        {
            protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException
            {
                resp.setContentType("text/xml");
                // Only the password parameter is checked; the user name is ignored. On failure the
                // answer carries XAL with a label loginFailed that reads "Wrong password".
                if ("secret".equals(req.getParameter("password")))
                    resp.getWriter().write("<login status=\"success\"/>");
                else
                    resp.getWriter().write("<login status=\"failure\"><xal xmlns=\"http://openxal.org/ui/java\">"
                                           + "<rootPane><label id=\"loginFailed\" text=\"Wrong password\"/></rootPane>"
                                           + "</xal></login>");
            }
        }), "/login");
        handler.addServlet(new ServletHolder(new HttpServlet()
        {
            protected void doPost(HttpServletRequest req, HttpServletResponse resp)
            {
                // Logout always succeeds with status 200 and an empty body.
                resp.setStatus(200);
            }
        }), "/logout");
        _connector.setHost("127.0.0.1");
        // Port 0 asks for a free port; getLocalPort in url() gives the real port once start has
        // run.
        _connector.setPort(0);
        _server.addConnector(_connector);
        _server.setHandler(handler);
        _server.start();
    }

    /** the Spring context holding the beans */
    public GenericWebApplicationContext context()
    {
        return _context;
    }

    public String url()
    {
        return "http://127.0.0.1:" + _connector.getLocalPort() + "/";
    }

    public void stop() throws Exception
    {
        _server.stop();
    }
}
