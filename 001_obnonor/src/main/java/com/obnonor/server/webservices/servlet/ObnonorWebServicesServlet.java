/*
 * Serves HTTP clients that reach web-service ports held by a WebServiceBroker obtained once in
 * init. service accepts only GET and POST and splits requests on the presence of the port
 * parameter: a port request answers with client proxy class names, while a call request looks up a
 * port, reads numArgs serialized arguments from the body, picks a method by name and argument
 * types, invokes it and writes the result back as a serialized object. Null instances stand in for
 * null in both directions, and a WebServiceException thrown by the invoked method is sent back as
 * the result instead of failing the request. Checked failures are logged and rethrown, and each
 * step is timed on a shared PerformanceMeter.
 */
package com.obnonor.server.webservices.servlet;

import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.util.EncodingConstants;
import com.obnonor.server.util.ObnonorObjectInputStream;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.PerformanceMeterFactory;
import com.obnonor.server.util.Token;
import com.obnonor.server.webservices.WebServiceBroker;
import com.obnonor.util.BeanUtils;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.webservices.Null;
import com.obnonor.webservices.WebServiceException;

import jakarta.servlet.ServletConfig;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;

public class ObnonorWebServicesServlet extends HttpServlet implements EncodingConstants {
    private static final String HTTP_GET_METHOD  = "GET";
    private static final String HTTP_POST_METHOD = "POST";
    private static final String MSG_GET_AND_POST_ONLY                = "getAndPostOnly";

    /**
     * svcName is required on every request; method, numArgs and portClass are required only when
     * port is absent.
     */
    private static final String PARAM_SERVICE_NAME       = "svcName";
    private static final String PARAM_SERVICE_METHOD     = "method";  // Used for WebService calls
    private static final String PARAM_NUM_ARGS           = "numArgs";
    private static final String PARAM_PORT_CLASS_NAME    = "portClass";
    /**
     * Only the presence of port and all is tested; their values are never read.
     */
    private static final String PARAM_PORT               = "port";    // Used for "port requests"
    private static final String PARAM_ALL                = "all";
    private static final String PARAM_ENDPOINT           = "endpoint";

    private static final Log s_log = LogFactory.getLog("WebServicesServlet");
    private static final PerformanceMeter s_meter = PerformanceMeterFactory.getPerformanceMeter("WebServicesServlet");
    /**
     * Assigned once in init and then shared by every request thread.
     */
    private WebServiceBroker _broker = null;

    /**
     * super.init runs in finally, so the config is stored even when the broker lookup fails and
     * the error is rethrown.
     */
    public void init( ServletConfig config ) throws ServletException
    {
        try {
            _broker = ServiceManager.getWebServiceBroker();
        } catch ( Exception e ) {
            s_log.exception( e );
            throw new ServletException( e );
        } finally {
            super.init(config);
        }
    }

    public void service( HttpServletRequest req, HttpServletResponse res ) throws ServletException, IOException {
        // The token is started before the method check, so rejected requests are also timed and
        // stopped on the early return.
        Token token = s_meter.start("service()");
        if (!isMethodSupported(req)) {
	        res.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED,
                          ResourceDictionary.getMessage( MSG_GET_AND_POST_ONLY, ObnonorWebServicesServlet.class));
            // Renaming the token records the rejected HTTP method in the meter output.
            token.setName("ObnonorWebServicesServlet.service() - HTTP METHOD NOT SUPPORTED: \"" + req.getMethod() + "\"");
            s_meter.stop(token);
	        return;
        }
        try {
            boolean port                = req.getParameter( PARAM_PORT ) != null;
            boolean all                 = req.getParameter( PARAM_ALL ) != null;
            String serviceName          = req.getParameter( PARAM_SERVICE_NAME );
            String methodName           = req.getParameter( PARAM_SERVICE_METHOD );
            String portClassName        = req.getParameter( PARAM_PORT_CLASS_NAME );
            String numArgsParam         = req.getParameter( PARAM_NUM_ARGS );
            String endpoint             = req.getParameter( PARAM_ENDPOINT );

            // For example svcName=X&port is a valid port request, while svcName=X&method=m without
            // numArgs and portClass is rejected.
            if ( serviceName == null ||
                 ( !port &&
                   ( (methodName == null) || (numArgsParam == null) || (portClassName == null) ) ) ) {
                throw new ServletException( "Invalid WebService request" );
            }
            if ( !port ) {
                handleWebServiceCall( serviceName, portClassName, methodName, numArgsParam, endpoint, req, res );
            } else {
                handlePortRequest( serviceName, all, res );
            }
        } catch ( WebServiceException e ) {
            s_log.exception( e );
            throw new ServletException( e );
        } catch ( IllegalAccessException e ) {
            s_log.exception( e );
            throw new ServletException( e );
        } catch ( ClassNotFoundException e ) {
            s_log.exception( e );
            throw new ServletException( e );
        } catch ( InvocationTargetException e ) {
            s_log.exception( e );
            throw new ServletException( e );
        } catch ( IOException e ) {
            s_log.exception( e );
            throw e;
        } finally {
            s_meter.stop( token );
        }
    }

	private boolean isMethodSupported(HttpServletRequest request) {
		return HTTP_GET_METHOD.equalsIgnoreCase(request.getMethod()) ||
			   HTTP_POST_METHOD.equalsIgnoreCase(request.getMethod());
	}

    private void handlePortRequest( String svcName, boolean allPorts, HttpServletResponse res ) throws IOException, WebServiceException {
        Token token = s_meter.start("handlePortRequest(" + svcName + ( allPorts ? ")-ALL" : ")" ) );
        try {
            if (s_log.isDebug()) {
                s_log.debug( "handlePortRequest(" + svcName + ( allPorts ? ")-ALL" : ")" ) );
            }
            // Both branches set text/plain, though the all-ports branch writes a Java-serialized
            // String array.
            res.setHeader( "Content-Type", "text/plain" );
            if ( allPorts ) {
                // Each port is mapped to its client proxy name, so entries are null for ports
                // whose class name lacks the ServerProxy suffix.
                Object[] ports = _broker.getServicePorts( svcName );
                String[] names = new String[ ports.length ];
                for ( int i = 0; i < names.length; i++ ) {
                    names[i] = getClientPortClassName( ports[i] );
                }

                OutputStream os = res.getOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(os);
                oos.writeObject( names );
                os.flush();
                os.close();
            } else {
                // A single port is written as raw UTF-8 bytes; when no client name can be derived
                // nothing is written and the body is empty.
                String name = getClientPortClassName( _broker.getServicePort( svcName ) );
                if ( name != null ) {
                    OutputStream os = res.getOutputStream();
                    os.write( name.getBytes( "UTF-8" ) );
                    os.flush();
                    os.close();
                }
            }
        } finally {
            s_meter.stop( token );
        }
    }

    /**
     * Swaps the suffix, e.g. com.x.FooServerProxy becomes com.x.FooClientProxy; any other class
     * name yields null.
     */
    private String getClientPortClassName( Object obj ) {
        String serverProxyName = obj.getClass().getName();
        if ( serverProxyName.endsWith( "ServerProxy" ) ) {
            String baseProxyName = serverProxyName.substring( 0, serverProxyName.length() - "ServerProxy".length() );
            return baseProxyName + "ClientProxy";
        }
        return null;
    }

    private void handleWebServiceCall( String serviceName,
                                       String portClassName,
                                       String methodName,
                                       String numArgsParam,
                                       String endpoint,
                                       HttpServletRequest req,
                                       HttpServletResponse res ) throws IllegalAccessException, ClassNotFoundException, InvocationTargetException, WebServiceException, IOException
    {
        Token token = s_meter.start("handleWebServiceCall(" + serviceName + "-" + portClassName + "." + methodName + ")");
        try {
            if (s_log.isDebug()) {
                s_log.debug( "handleWebServiceCall(" + serviceName + "-" + portClassName + "." + methodName + ")" );
            }
            res.setHeader( "Content-Type", "application/vnd.nx-ws" );
            // A non-numeric numArgs throws NumberFormatException before any port is looked up.
            int numArgs = Integer.parseInt( numArgsParam );
    
            Object port = null;

            // Without endpoint the broker picks the port by service and port class; with one, the
            // text must parse as a URL or the request fails with invalidEndpoint.
            if (endpoint == null) {
                port = _broker.getServicePort( serviceName, portClassName);
            } else {
                try {
                    URL end = new URL(endpoint);
                    port = _broker.getServicePort( serviceName, portClassName, end);
                } catch (MalformedURLException e) {
                    throw new WebServiceException("invalidEndpoint", new String[] {endpoint, serviceName}, e);
                }
            }
    
            ObnonorObjectInputStream is = null;
            // The stream is created only when arguments are expected and is given the port's class
            // loader; with zero arguments the loop below never reads it.
            if ( numArgs > 0 ) {
                is = new ObnonorObjectInputStream( req.getInputStream(), port.getClass().getClassLoader());
            }
            Object[] args = new Object[numArgs];
            Class[] argTypes = new Class[numArgs];
    
            // Arguments are read in order; clients must send a Null instance for null, since
            // getClass on a null argument would throw.
            for ( int i = 0; i < args.length; i++ ) {
                args[i] = is.readObject();
                argTypes[i] = args[i].getClass();
            }
    
            // The method is chosen while Null objects are still present, so they take part in
            // matching before being replaced by null.
            Method method = getMethod( serviceName, port, methodName, argTypes );
            args = convertNullArgs( args );
    
            Object returnValue = null;
            try {
                returnValue = method.invoke( port, args );
            } catch (InvocationTargetException e) {
                // A WebServiceException from the invoked method becomes the serialized result; any
                // other cause is rethrown and wrapped by service.
                if ( e.getCause() instanceof WebServiceException ) {
                    returnValue = e.getCause();
                } else {
                    throw e;
                }
            }
    
            // Void methods and null results are sent as Null, so the client reads an object in
            // every successful case.
            if ( returnValue == null ) {
                returnValue = new Null();
            }
    
            ObjectOutputStream os = new ObjectOutputStream( res.getOutputStream() );
            os.writeObject( returnValue );
            os.flush();
            os.close();
        } finally {
            s_meter.stop( token );
        }
    }

    /**
     * Copies into a new array and replaces each Null instance with null, leaving other arguments
     * as they are.
     */
    private Object[] convertNullArgs( Object[] args ) {
        Object[] newArgs = new Object[args.length];
        for ( int i = 0; i < args.length; i++ ) {
            newArgs[i] = args[i];
            if ( args[i] instanceof Null ) {
                newArgs[i] = null;
            }
        }
        return newArgs;
    }

    /**
     * Only methods declared on the port's own class are searched; among those with the requested
     * name and argument count, the first that accepts the argument types wins, else the first such
     * method is used, and methodNotFound is thrown only when none exists.
     */
    private Method getMethod( String serviceName, Object port, String methodName, Class[] argTypes ) throws WebServiceException {
        Method[] methods = port.getClass().getDeclaredMethods();
        Method fallback = null;
        for ( int i = 0; i < methods.length; i++ ) {
            Method current = methods[i];
            if ( methodName.equals( current.getName() ) &&
                 current.getParameterTypes().length == argTypes.length )
            {
                if ( fallback == null ) {
                    fallback = current;
                }
                if ( accepts( current.getParameterTypes(), argTypes ) ) {
                    return current;
                }
            }
        }
        if ( fallback != null ) {
            return fallback;
        }
        throw new WebServiceException( "methodNotFound", new String[]{ serviceName, methodName } );
    }

    /**
     * Deserialized arguments are objects, so each parameter type goes through BeanUtils.wrapperOf
     * before the assignability check; a Null argument instead fits only a non-primitive parameter,
     * e.g. String but not int.
     */
    private boolean accepts( Class[] params, Class[] argTypes ) {
        for ( int i = 0; i < params.length; i++ ) {
            if ( argTypes[i] == Null.class ? params[i].isPrimitive()
                 : !BeanUtils.wrapperOf( params[i] ).isAssignableFrom( argTypes[i] ) ) {
                return false;
            }
        }
        return true;
    }
}
