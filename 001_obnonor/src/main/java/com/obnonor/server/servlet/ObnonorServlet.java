package com.obnonor.server.servlet;

import com.obnonor.protocol.util.MessageCollector;
import com.obnonor.server.protocol.util.ClientCommunicator;
import com.obnonor.server.protocol.util.ClientServerProtocolService;
import com.obnonor.server.protocol.util.ParserListenerRegistry;
import com.obnonor.server.protocol.util.ProtocolContent;
import com.obnonor.server.protocol.util.RequestResponseRegistry;
import com.obnonor.server.pushconnection.PushConnection;
import com.obnonor.server.pushconnection.PushConnectionManager;
import com.obnonor.server.resourcepool.bytebuffers.ByteBufferPool;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.servlet.wrapper.BoundedServletInputStream;
import com.obnonor.server.servlet.wrapper.MalformedRequestException;
import com.obnonor.server.servlet.wrapper.MultipartRequestReader;
import com.obnonor.server.servlet.wrapper.MultipartServletOutputStreamWrapper;
import com.obnonor.server.servlet.wrapper.ObnonorServletRequestWrapper;
import com.obnonor.server.servlet.wrapper.ObnonorServletResponseWrapper;
import com.obnonor.server.servlet.wrapper.WrapperException;
import com.obnonor.server.session.InvalidSessionException;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.util.EncodingConstants;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.PerformanceMeterFactory;
import com.obnonor.server.util.Token;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.ExtendedParser;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import jakarta.servlet.ServletConfig;
import jakarta.servlet.ServletContext;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * The HttpServlet extension that is responsible for handling requests from Web clients (who make use of the Obnonor Client and its framework) and 
 * providing all necessary functionality and structural framework in order to make server-side Obnonor code executable and fully functional.
 * <p>
 * This servlet is responsible for:
 * </p>
 * <ul>
 *   <li>Starting and initializing the Obnonor server components.</li>
 *   <li>Handling requests from Web clients that will trigger server-side processing of client Obnonor XML protocol, typically causing server objects
 *       to access and manipulate the Obnonor object world.</li>
 *   <li>Formulating and transmitting to clients a response that contains object change information since the last request or response, as well 
 *       as any other pertinent client/server protocol.</li>
 * </ul>
 * <p>
 * Requests are multipart: the first part holds the client protocol, the next part is handed to the application through the
 * {@link com.obnonor.server.servlet.wrapper.ObnonorServletRequestWrapper ObnonorServletRequestWrapper}, and the response protocol is written
 * to the second part of the multipart response unless the response has become a push connection.
 * </p>
 * <p>See the {@link com.obnonor.server.pushconnection.PushConnection PushConnection} documentation for more 
 * information about Obnonor Asynchronous Message support.
 * </p>
 * 
 * @see com.obnonor.server.servlet.wrapper.ObnonorServletRequestWrapper  
 * @see com.obnonor.server.servlet.wrapper.ObnonorServletResponseWrapper 
 * @see com.obnonor.server.pushconnection.PushConnection PushConnection (Obnonor Asynchronous Messaging)
 */
public class ObnonorServlet extends HttpServlet implements EncodingConstants
{
  // GENERAL CONSTANTS
  private static final String HTTP_GET_METHOD  = "GET";
  private static final String HTTP_POST_METHOD = "POST";


  // RESOURCE BUNDLE MESSAGE KEYS
  private static final String MSG_GET_AND_POST_ONLY = "getAndPostOnly";

  // OTHER CONSTANTS
  private static final String PING_REQUEST_URI = "/Nexel/Ping";


  // INSTANCE MEMBERS
  private Log                          _log            = null;
  /**
   * _perfMeter, _cspService and _pushManager are set only in init() and are used without a null
   * check. destroy() also dereferences _perfMeter, so these rely on init having completed.
   */
  private PerformanceMeter             _perfMeter      = null;
  private ClientServerProtocolService  _cspService     = null;
  private PushConnectionManager        _pushManager    = null;


  /**
   * Initializes the Obnonor server by making the appropriate calls to the {@link com.obnonor.server.servlet.ObnonorServerLifecycleController ObnonorServerLifecycleController}
   * and looks up the services this servlet depends on.
   * 
   * @param config the ServletConfig object passed in from the servlet container
   * @exception ServletException thrown when any internal failures occur 
   * @see com.obnonor.server.servlet.ObnonorServerLifecycleController ObnonorServerLifecycleController  
   */
  public void init(ServletConfig config) throws ServletException 
  {
    try
    {
      ServletContext context = config.getServletContext();

      // ObnonorServletContextListener.contextInitialized makes the same call with the servlet
      // context, so the server is started from both paths.
      ObnonorServerLifecycleController.initObnonorServer(context);

      _cspService =(ClientServerProtocolService)ServiceManager.getServiceByInterface(ClientServerProtocolService.class);
      _pushManager = ServiceManager.getPushConnectionManager();

      _perfMeter = PerformanceMeterFactory.getPerformanceMeter("ObnonorServlet");
      _log = LogFactory.getLog("ObnonorServlet");

      // if all is well, call the superclass init()
      super.init(config);
    }
    catch (RuntimeException ex)
    {
      // The _log field may not be set yet when init fails, so a log is fetched directly here.
      LogFactory.getLog("ObnonorServlet").exception(ex);
      // Runtime exceptions are rethrown unchanged. Any other failure is wrapped below, because
      // init may only throw ServletException.
      throw ex;
    }
    catch(Exception e)
    {
      LogFactory.getLog("ObnonorServlet").exception(e);
      throw new ServletException("Couldn't init ObnonorServlet", e);
    }
  }


  /**
   * Upon shutdown, only records the call with the performance meter.  Destruction of the server components is left to the
   * destroy handling of the ObnonorServletContextListener.
   */
  public void destroy()
  {
    // Starts and immediately stops a token, so shutdown shows up in the meter with near-zero
    // duration.
    _perfMeter.stop(_perfMeter.start("ObnonorServlet.destroy()"));
  }


  /**
   * Processes incoming requests: reads the client protocol from the first part of the multipart request, wraps the request and
   * response, executes the protocol and writes the returning protocol to the second part of the response.
   * This method is, to all intents and purposes, the "front end" of any interface between the Obnonor Client Framework and the Java server.
   *
   * @throws ServletException  Thrown when the servlet experiences any problems.
   * @throws IOException  Thrown when any stream read/write errors occur.
   */
  public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
  {
    // This token is stopped in the unsupported-method branch, in the ping branch or in the finally
    // block of the main path.
    Token perfToken = _perfMeter.start("ObnonorServlet.service()");

    // do this up-front so that unsupported methods (like PUT and DELETE) are properly handled
    if(!isMethodSupported(request))
    {
        // Anything other than GET or POST gets 405 before any multipart reading or registration
        // takes place.
        response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED,
                           ResourceDictionary.getMessage(MSG_GET_AND_POST_ONLY, ObnonorServlet.class));

        perfToken.setName("ObnonorServlet.service() - HTTP METHOD NOT SUPPORTED: \"" + request.getMethod() + "\"");
        _perfMeter.stop(perfToken);
        return;
    }
    
    // handle simple server test ping (/Nexel/Ping)
    if(isSimplePingRequest(request))
    {
      // A ping writes no body and returns before the parser is obtained or anything is registered.
      _perfMeter.stop(perfToken);
      return;
    }
    
    // our outermost try and finally will make sure the request is unregistered upon exit
    RequestResponseRegistry registry = RequestResponseRegistry.getInstance();
    // The parser is the key for this request's registry entry. The same instance must reach
    // unregisterRequestAndResponse in the finally block.
    ExtendedParser parser = (ExtendedParser)ParserFactory.getParser();
    try
    {
      //--------------------------------------------------------------------------------------------
      // PHASE #1
      // Read protocol from the client request
      //
      // the first part of the request (which is our protocol) is read immediately
      //--------------------------------------------------------------------------------------------

     MultipartRequestReader mist = new MultipartRequestReader(request);
     // The first part must hold the client protocol. Null means the request had no readable first
     // part.
     BoundedServletInputStream is = mist.getStreamForNextPart();
     if(is == null)
     {
       // The message with the remote address and the reader's failure text is only built when
       // level 4 is enabled.
       if(_log.shouldLog(Log.ERROR))
       {
        _log.log(Log.ERROR,
                "Failure on inbound request from address: " + request.getRemoteAddr() + " and host: " +
                 request.getRemoteHost() + "\nAdditional info: " + mist.getLastFailureMessage());
       }
       throw new ServletException(ResourceDictionary.getMessage("firstPartNonExistant", ObnonorServlet.class));
     }
     // The whole first part is read into memory before the next part's stream is opened in
     // createRequestWrapper.
     String protocol = readProtocolFromInputStream(is);

     //--------------------------------------------------------------------------------------------
     // PHASE #2
     // Create request and response wrappers
     //--------------------------------------------------------------------------------------------

     // create the various necessary wrappers and pass them to the next phase
     ObnonorServletRequestWrapper reqWrapper = createRequestWrapper(mist, request);
     ObnonorServletResponseWrapper resWrapper = createResponseWrapper(response, request);
     // Registration happens before the protocol runs and is keyed by the parser. The finally block
     // removes it on every exit, including failures before this line.
     registry.registerRequestAndResponse(parser, reqWrapper, resWrapper);
     // The cast requires the response wrapper to hand out a MultipartServletOutputStreamWrapper.
     // The stream is fetched once here and kept for phase four.
     MultipartServletOutputStreamWrapper msosw = (MultipartServletOutputStreamWrapper)resWrapper.getOutputStream();


     //--------------------------------------------------------------------------------------------
     // PHASE #3
     // Process protocol
     //--------------------------------------------------------------------------------------------

     executeProtocol(reqWrapper, protocol, parser);

     // If the response detected a push, update the performance meter name...
     if(resWrapper.isThisResponseAPushConnection ())
     {
       // Only the meter name changes here. Push detection is checked again inside
       // writeOurProtocolResponseToSecondPart.
       perfToken.setName("PushConnection Service");
       // the push connection takes ownership of the stream, so nothing is written back here
     }

     // This is called for push connections too. The method returns before writing anything in that
     // case.
     writeOurProtocolResponseToSecondPart(msosw, reqWrapper, resWrapper);
   }
   catch(ParserException ex)
   {
     // Parser failures are logged with a short stack trace, then wrapped like every other failure.
     ex.enableShortStackTrace();
     _log.exception(ex);
     throw new ServletException(ex);
   }
   catch(MalformedRequestException ex)
   {
     _log.exception(ex);
     throw new ServletException(ex);
   }
   catch(Throwable ex)
   {
     // Every Throwable, including IOException and Errors, is logged and reaches the container as a
     // ServletException.
     _log.exception(ex);
     throw new ServletException(ex);
   }
   finally
   {
     registry.unregisterRequestAndResponse(parser);
     _perfMeter.stop(perfToken);
   }
  }


  private boolean isMethodSupported(HttpServletRequest request)
  {
    // The comparison ignores case, so "post" or "Get" is accepted.
    return HTTP_GET_METHOD.equalsIgnoreCase (request.getMethod ())
        || HTTP_POST_METHOD.equalsIgnoreCase (request.getMethod());
  }

  private boolean isSimplePingRequest(HttpServletRequest request)
  {
    // The test uses endsWith, so any URI ending in /Nexel/Ping counts as a ping, whatever the
    // context path.
    return (request.getRequestURI ().endsWith (PING_REQUEST_URI));
  }


  private String readProtocolFromInputStream(BoundedServletInputStream is) throws IOException
  {
    Token perfToken = _perfMeter.start("readProtocolFromInputStream()");
    try
    {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // The 16384-byte pooled buffer is returned in the finally block, so a failed read does not
      // keep it checked out.
      byte[] buf = ByteBufferPool.checkout(16384);
      try
      {
        int read = 0;
        while((read = is.read(buf, 0, buf.length )) != -1)
        {
          baos.write(buf, 0, read);
        }
      }
      finally
      {
        ByteBufferPool.checkin(buf);
      }
      // Decoding happens only after all bytes are collected, so a multi-byte UTF-8 character split
      // across two reads is not corrupted.
      return new String(baos.toByteArray(), "UTF-8");
    }
    finally
    {
      _perfMeter.stop(perfToken);
    }
  }


  private ObnonorServletRequestWrapper createRequestWrapper(MultipartRequestReader multipartReader, HttpServletRequest request)
  {
    Token perfToken = _perfMeter.start("createRequestWrapper()");
    try
    {
      // take the stream of the next part before we modify the request
      // in other ways, most notably the header.
      BoundedServletInputStream applicationInputStream = multipartReader.getStreamForNextPart();
      // The reader's next part, the second part, becomes the input stream the application reads
      // through the wrapper.
      ObnonorServletRequestWrapper reqWrapper = new ObnonorServletRequestWrapper(request, applicationInputStream);

      // copy the headers of the current part to our request wrapper

      //This should reset the defaults that the servlet container would normally set
      reqWrapper.overrideHeader("content-type", null);


      // The part headers are applied after the content-type override, so a content-type header in
      // the part replaces that override.
      Iterator headerNames = multipartReader.headerNameIterator();
      while(headerNames.hasNext())
      {
        String name = (String)headerNames.next();
        Vector values = multipartReader.getHeaderValues(name);
        reqWrapper.overrideHeader(name, values);
      }
      return reqWrapper;
    }
    finally
    {
      _perfMeter.stop(perfToken);
    }
  }


  private ObnonorServletResponseWrapper createResponseWrapper(HttpServletResponse response, HttpServletRequest request)
  {
    Token perfToken = _perfMeter.start("createResponseWrapper()");
    try
    {
      return new ObnonorServletResponseWrapper(response, request);
    }
    finally
    {
      _perfMeter.stop(perfToken);
    }
  }




  // Parses and processes the client protocol, using the parser listeners of the request's session if there is one.
  private void executeProtocol(ObnonorServletRequestWrapper reqWrapper, String protocol, ExtendedParser parser) throws ParserException
  {
    Token perfToken = _perfMeter.start("executeProtocol()");
    try
    {
      Vector parserListeners = null;
      // The session may be null. Parsing then runs with null listeners.
      ServerSession session = ServiceManager.getSessionManager().findByRequest(reqWrapper);
      if(session != null)
      {
        String sessionId = session.getSessionId();
        parserListeners = ParserListenerRegistry.getParserListenersForSession(sessionId);
      }

      parser.parseXmlWithProcessing(protocol, null, null, parserListeners);
    }
    finally
    {
      _perfMeter.stop(perfToken);
    }
  }



  private void writeOurProtocolResponseToSecondPart(MultipartServletOutputStreamWrapper msosw, ObnonorServletRequestWrapper request,
                                                    ObnonorServletResponseWrapper response) throws IOException, WrapperException
  {
    Token perfToken = _perfMeter.start("writeOurProtocolResponseToSecondPart()");
    ProtocolContent protocolContent = null;
    try
    {
      //--------------------------------------------------------------------------------------------
      // PHASE #1
      // Determine what direction our response will be headed.
      //--------------------------------------------------------------------------------------------

      if(response.isThisResponseAPushConnection())
      {
        // For a push connection no boundary is written and the stream is not closed here.
        return;
      }


      //This should flush the part containing the mime headers and build the boundary string.
      msosw.flush();
      // The boundary has to precede the protocol text, since the protocol forms the second part of
      // the response.
      msosw.writeBoundary();


      String sessionId = request.getObnonorSessionId();
      // The communicator may be null for the session. That is handled in the same branch as a
      // timeout.
      ClientCommunicator clientCommunicator = _cspService.getClientCommunicator(sessionId);
      if(response.isSessionRejected())
      {
        // A rejected session is checked first, so it takes precedence over a timeout or a missing
        // communicator.
        String content = ClientCommunicator.constructSessionRejectedProtocol();
        msosw.write(content.getBytes("UTF-8"));
      }
      else if(response.isSessionTimedOut()|| clientCommunicator == null)
      {
        if(response.isClientSideInvalidation())
        {
          // the client invalidated the session itself, so an empty protocol is written
           String content = MessageCollector.constructEmptyProtocol(sessionId);
           msosw.write(content.getBytes("UTF-8"));
        }
        else
        {
          String content = ClientCommunicator.constructSessionTimeoutProtocol(sessionId);
          msosw.write(content.getBytes("UTF-8"));
        }
      }
      else
      {
        // Determine if a PushConnection is already in place for this session
        PushConnection pushConnection = null;
        try
        {
          // An InvalidSessionException is treated the same as having no push connection.
          pushConnection = _pushManager.findById(sessionId);
        }
        catch (InvalidSessionException ignored)
        {/* ignored */}


        // If a push connection is already in place, we will want to write an empty protocol stream and return.
        // If a push connection is not in place, continue on with normal processing.
        if(pushConnection != null)
        {
          msosw.write(clientCommunicator.constructEmptyProtocol().getBytes("UTF-8"));
        }
        else
        {
          //--------------------------------------------------------------------------------------------
          // PHASE #2
          // This is a regular response, so we construct the 'returning' client protocol
          //--------------------------------------------------------------------------------------------

          // this will construct the protocol that needs to be returned to the client
          protocolContent = clientCommunicator.constructProtocolForServer();

          msosw.write(protocolContent.getContent().getBytes("UTF-8"));

          // The objects in the protocol content are only notified once the content was written.
          // If writing fails, the finally block notifies them of the error instead, so that
          // objects to be released are not kept around on the server.
          protocolContent.notifyObjects();
          protocolContent = null; //Null this out since the protocol content is finished and notified
        }
      }


      // don't forget to flush
      msosw.flush();
      // This is reached only for non-push responses, after the protocol part has been flushed.
      msosw.reallyClose();
    }
    finally
    {
      // The content is non-null here only if something failed between constructing it and
      // notifyObjects.
      if(protocolContent != null)
      {
        protocolContent.notifyObjectsOnError();
      }
      _perfMeter.stop(perfToken);
    }
  }
}
