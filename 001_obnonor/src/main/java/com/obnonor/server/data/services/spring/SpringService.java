/*
 * Exposes Spring beans over HTTP: a request path ending in springRequest/bean/method names a bean
 * and one of its public methods, the body carries at most one serialized argument, and the
 * method's return value is serialized back in the response. doGet drives each call: it splits the
 * path, getObjectFromRequest decodes the body according to Transfer-Encoding and Content-Encoding,
 * processRequest looks up the bean and lets findMethod pick an overload by the argument's runtime
 * type, and writeResult encodes the outcome according to Accept-Encoding. Most failures are turned
 * by processException into a SpringServiceException object that travels the same path as a normal
 * result rather than becoming an HTTP error status. The only shared state is the application
 * context set in init, which must run before any request is served.
 */
package com.obnonor.server.data.services.spring;

import com.obnonor.common.exceptions.SpringServiceException;
import com.obnonor.referenceframework.dtos.delegates.BigDecimalDelegate;
import com.obnonor.referenceframework.dtos.delegates.BigIntegerDelegate;
import com.obnonor.server.util.ObjectUtils;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jakarta.servlet.ServletConfig;
import jakarta.servlet.ServletException;
import jakarta.servlet.ServletInputStream;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * A servlet that dispatches requests of the form <code>springRequest/bean/method</code>
 * to methods of beans in the Spring web application context.
 */
public class SpringService
    extends HttpServlet
{
  /**
   * Derived from the same literal as s_requestString, so it is 14 and stays in step if the prefix
   * changes; getRequestUrl uses it to skip past the prefix.
   */
  protected static final int s_requestLength = "springRequest/".length();
  protected static final String s_requestString = "springRequest/";

  /**
   * Set once in init and only read afterwards; processRequest resolves every bean name against it.
   */
  WebApplicationContext _springContext = null;

  public SpringService()
  {
    super();
  }

  public void init(ServletConfig config)
      throws ServletException
  {
    super.init(config);
    // getRequiredWebApplicationContext throws if no root web application context is registered, so
    // the servlet fails to initialise instead of failing on the first request.
    _springContext = WebApplicationContextUtils.getRequiredWebApplicationContext(config.getServletContext());
  }

  public void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException
  {
    // POST and GET are handled identically; the argument always comes from the body, never from
    // request parameters.
    doGet(request, response);
  }

  public void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException
  {
    Object obj = null;
    String methodName = null;
    String serviceName = null;
    String url = getRequestUrl(request.getRequestURI());

    if(url != null)
    {
      // Splits on the first slash only, so "userService/find" gives service "userService" and
      // method "find", while "a/b/c" gives service "a" and method "b/c", which then matches no
      // method.
      int idx = url.indexOf("/");
      if(idx != -1)
      {
        methodName = url.substring(idx+1);
        serviceName = url.substring(0, idx);
      }
    }
    Object result = null;
    if(methodName != null && serviceName != null)
    {
      obj = getObjectFromRequest(request, serviceName, methodName);
      // A decoding failure is already an error object, so it is returned to the client without
      // calling the bean.
      if(obj instanceof SpringServiceException)
        result = obj;
      else
        result = processRequest(serviceName, methodName, obj);
    }
    else
    {
      StringBuffer buff = new StringBuffer();
      buff.append("Unable to process request ");
      buff.append(url);
      buff.append(".  Service or method name was NULL.");
      // return the exception to the client
      result = new SpringServiceException(buff.toString());
    }
    // A null result, for example from a void method or a method returning null, leaves the
    // response body empty.
    if(result != null)
    {
      // The Accept-Encoding value is passed on as the encoding to use and is compared whole, so
      // "gzip, deflate" does not select gzip.
      String contentEncoding = request.getHeader("Accept-Encoding");
      try
      {
        writeResult(response, result, contentEncoding);
      }
      catch(Exception e)
      {
        String msg = "Failed to write response while processing " + serviceName + "/" + methodName + ".";
        LogFactory.getLog("SpringService").log(Log.EXCEPTION, msg, e);
        // give it another shot
        writeResult(response, processException(e), contentEncoding);
      }
    }
  }

  /**
   * Returns the bean method's return value, or an error object when the bean, the method or the
   * invocation fails; it never throws.
   */
  public Object processRequest(String serviceName, String methodName, Object paramObj)
  {
    Object returnObj = null;
    Object serviceObj = null;
    try
    {
      serviceObj = _springContext.getBean(serviceName);
    }
    catch(Exception e)
    {
      String msg = "Failed to locate bean named : " + serviceName;
      LogFactory.getLog("SpringService").log(Log.EXCEPTION, msg, e);
      // serviceObj stays null here, and the non-null returnObj makes the else-if below skip the
      // "unable to locate" message so the lookup exception is what the client sees.
      returnObj = processException(e);
    }
    if(serviceObj != null)
    {
      Method m = findMethod(methodName, serviceObj, paramObj);
      if(m != null)
      {
        try
        {
          Object[] params = null;
          if(paramObj != null)
          {
            // With no argument params stays null, which Method.invoke accepts for a zero-parameter
            // method.
            params = new Object[]{paramObj};
          }
          returnObj = m.invoke(serviceObj, params);
        }
        catch(InvocationTargetException ite)
        {
          String msg = "Failed to execute method (" + methodName + ") on bean (" + serviceName + ").";
          // Unwraps the exception thrown by the bean method itself so the client receives its
          // stack trace rather than the reflection wrapper's.
          Throwable target = ite.getTargetException();
          if(target != null)
          {
            LogFactory.getLog("SpringService").log(Log.EXCEPTION, msg, target);
            returnObj = processException(target);
          }
          else
          {
            LogFactory.getLog("SpringService").log(Log.EXCEPTION, msg, ite);
            returnObj = processException(ite);
          }
        }
        catch(Exception ex)
        {
          String msg = "Failed to execute method (" + methodName + ") on bean (" + serviceName + ").";
          LogFactory.getLog("SpringService").log(Log.EXCEPTION, msg, ex);
          returnObj = processException(ex);
        }
      }
      else
      {
        StringBuffer buff = new StringBuffer();
        buff.append("Unable to process request ");
        buff.append(serviceName + "/" + methodName);
        buff.append(". Unable to find a method named \" ");
        buff.append(methodName);
        buff.append("\" ");
        if(paramObj != null)
        {
          buff.append("with parameter of type ");
          buff.append(paramObj.getClass().toString());
        }
        buff.append(" on the service bean with id \" ");
        buff.append(serviceName);
        buff.append("\".");
        returnObj = new SpringServiceException(buff.toString());
      }
    }
    else if(returnObj == null)
    {
      StringBuffer buff = new StringBuffer();
      buff.append("Unable to process request ");
      buff.append(serviceName + "/" + methodName);
      buff.append(". Unable to locate a bean with id \" ");
      buff.append(serviceName);
      buff.append("\".");
      returnObj = new SpringServiceException(buff.toString());
    }
    return returnObj;
  }

  /**
   * Returns everything after the first "springRequest/", e.g.
   * "/app/springRequest/userService/find" gives "userService/find"; returns null when the prefix
   * is absent or nothing follows it.
   */
  protected String getRequestUrl(String url)
  {
    String returnUrl = null;
    int idx = url.indexOf(s_requestString);
    if(idx != -1)
    {
      int len = url.length();
      if(len > (idx+s_requestLength))
        returnUrl = url.substring(idx+s_requestLength);
    }
    return returnUrl;
  }

  /**
   * Writes an object to the response stream.
   *
   * @param response Current HTTP servlet response
   * @param result The result to write to the response stream
   * @param contentType The encoding accepted by the client
   * @throws IOException If an error occurs writing the result
   */
  protected void writeResult(HttpServletResponse response, Object result, String contentType) throws IOException
  {
    // Throwable results always take the plain serialized path with no Content-Encoding header, so
    // error objects are readable whatever encoding the client asked for.
    if(contentType != null && !(result instanceof Throwable))
    {
      // Only the exact values gzip, rf-compressed, identity and xml are recognised; any other
      // value falls through to plain Java serialization without a Content-Encoding header.
      if(contentType.equals("gzip"))
      {
        response.setHeader("Content-Encoding", "gzip");
        writeGzipObjectResult(response, result);
      }
      else if(contentType.equals("rf-compressed"))
      {
        // rf-compressed is written in the same gzip format as gzip; only the header value differs.
        response.setHeader("Content-Encoding", "rf-compressed");
        writeGzipObjectResult(response, result);
      }
      else if(contentType.equals("identity"))
      {
        response.setHeader("Content-Encoding", "identity");
        writeObjectResult(response, result);
      }
      else if(contentType.equals("xml"))
      {
        response.setHeader("Content-Encoding", "xml");
        writeXmlObjectResult(response, result);
      }
      else
      {
        writeObjectResult(response, result);
      }
    }
    else
    {
      writeObjectResult(response, result);
    }
  }

  protected void writeObjectResult(HttpServletResponse response, Object result) throws IOException
  {
    ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());
    oos.writeObject(result);
    // Closing the object stream also closes the response output stream.
    oos.close();
  }

  protected void writeXmlObjectResult(HttpServletResponse response, Object result) throws IOException
  {
    XMLEncoder encoder = new XMLEncoder(response.getOutputStream());
    // Registered before writeObject so BigDecimal and BigInteger values anywhere in the result
    // graph are written through these delegates instead of the encoder's default bean scheme.
    encoder.setPersistenceDelegate(BigDecimal.class, new BigDecimalDelegate());
    encoder.setPersistenceDelegate(BigInteger.class, new BigIntegerDelegate());
    encoder.writeObject(result);
    encoder.flush();
    encoder.close();
  }

  protected void writeGzipObjectResult(HttpServletResponse response, Object result) throws IOException
  {
    // The whole object is serialized into memory first and then gzipped in one write.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    ObjectOutputStream oos = new ObjectOutputStream(baos);
    oos.writeObject(result);
    GZIPOutputStream gos = new GZIPOutputStream(response.getOutputStream());
    gos.write(baos.toByteArray());
    // finish writes the gzip trailer; without it the client could not complete decompression.
    gos.finish();
    gos.flush();
    gos.close();
    baos.close();
  }

  /**
   * Reads an object from an incoming request.
   *
   * @param request Current HTTP servlet request
   * @param serviceName The service bean name passed from the client
   * @param methodName The service bean's method name passed from the client
   * @return The object to pass to the service bean, an exception object if reading failed,
   *         or null if the request carried no content
   */
  protected Object getObjectFromRequest(HttpServletRequest request, String serviceName, String methodName)
  {
    Object obj = null;
    String transferEncoding = request.getHeader("Transfer-Encoding");
    if(transferEncoding != null)
    {
      // Chunked bodies are always read as plain Java serialization; Content-Encoding is not
      // consulted on this path.
      if(transferEncoding.equals("chunked"))
      {
        try
        {
          ServletInputStream sis = request.getInputStream();
          ReadableByteChannel rbc = Channels.newChannel(sis);
          // The body is read in 2048-byte blocks and collected in memory before any decoding
          // starts.
          int blockSize = 2048;
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          ByteBuffer blockBuffer = ByteBuffer.allocate(blockSize);
          int count = 0;
          // read returns -1 at end of stream, which ends the loop; a read of 0 bytes just loops
          // again.
          while(count >= 0)
          {
            // Resetting the position to 0 makes each read fill the buffer from the start, so the
            // first count bytes of the backing array are exactly the new block.
            blockBuffer.rewind();
            count = rbc.read(blockBuffer);
            blockBuffer.rewind();
            if(count > 0)
            {
              byte[] buffArray = blockBuffer.array();
              baos.write(buffArray, 0, count);
            }
            blockBuffer.clear();
          }
          blockBuffer.clear();
          baos.close();
          rbc.close();
          byte[] objArray = baos.toByteArray();
          obj = readObjectFromByteArray(objArray);
        }
        catch(Exception e)
        {
          String msg = "Failed to process chunked request object " + serviceName + "/" + methodName + ".";
          LogFactory.getLog("SpringService").log(Log.EXCEPTION, msg, e);
          obj = processException(e);
        }
      }
      else
      {
        // Any transfer encoding other than chunked is rejected without reading the body.
        StringBuffer buff = new StringBuffer();
        buff.append("Unable to process request ");
        buff.append(serviceName + "/" + methodName);
        buff.append(". Failed to process transfer encoding : " + transferEncoding);
        obj = new SpringServiceException(buff.toString());
      }
    }
    else
    {
      String ct = request.getContentType();
      int contentLen = request.getContentLength();
      // getContentLength returns -1 when the length is unknown, so a missing type, unknown length
      // or empty body leaves obj null and the method is called with no argument.
      if(ct != null && contentLen > 0)
      {
        String contentType = request.getHeader("Content-Encoding");
        if(contentType != null)
        {
          if(contentType.equals("gzip"))
            obj = readGzipObjectFromRequest(request);
          else if(contentType.equals("rf-compressed"))
            obj = readGzipObjectFromRequest(request);
          else if(contentType.equals("identity"))
          {
            obj = readObjectFromRequest(request);
          }
          else if(contentType.equals("xml"))
            obj = readXmlObjectFromRequest(request);
          else
          {
            StringBuffer buff = new StringBuffer();
            buff.append("Unable to process request ");
            buff.append(serviceName + "/" + methodName);
            buff.append(". Failed to process content encoding : " + contentType);
            obj = new SpringServiceException(buff.toString());
          }
        }
        else
        {
          // Without a Content-Encoding header the body is taken to be plain Java serialization.
          obj = readObjectFromRequest(request);
        }
      }
    }
    return obj;
  }

  protected Object readObjectFromByteArray(byte[] objArray) throws Exception
  {
    Object obj = null;
    // An empty body yields null, which processRequest treats as a call with no argument.
    if(objArray != null && objArray.length > 0)
    {
      ByteArrayInputStream bais = new ByteArrayInputStream(objArray);
      ObjectInputStream ois = new ObjectInputStream(bais);
      // The filter is set before readObject so it applies to every object in the incoming graph.
      ois.setObjectInputFilter(ObjectUtils.CLIENT_OBJECT_FILTER);
      obj = ois.readObject();
      ois.close();
      bais.close();
    }
    return obj;
  }

  /**
   * Considers only methods with exactly one parameter when an argument is present, or with none
   * when it is absent; all other arities are ignored.
   */
  protected Method findMethod(String methodName, Object serviceObj, Object paramObj)
  {
    Method returnMethod = null;
    Vector belMethods = getMatchingMethods(methodName, serviceObj);
    String paramClassName = null;
    Class paramClass = null;
    if(paramObj != null)
    {
      paramClass = paramObj.getClass();
      paramClassName = paramClass.getName();
    }
    Method m = null;
    Class[] pcArray = null;
    Class c = null;
    Class returnParamClass = null;
    for(int i=0; i<belMethods.size(); i++)
    {
      m = (Method)belMethods.elementAt(i);
      pcArray = m.getParameterTypes();
      // A boxed argument such as Integer matches neither an int parameter's name nor its
      // assignability, so methods with primitive parameters are not selected.
      if(pcArray.length == 1)
      {
        if(paramClass != null)
        {
          // Exact type match wins; otherwise keep the most specific assignable parameter type.
          c = pcArray[0];
          // Types are compared by fully qualified name, so an exact match ends the search at once.
          if(c.getName().equals(paramClassName))
          {
            returnMethod = m;
            break;
          }
          else if(c.isAssignableFrom(paramClass))
          {
            if(returnMethod != null)
            {
              returnParamClass = returnMethod.getParameterTypes()[0];
              // Replaces the current choice only when the new parameter type is a subtype of it.
              // Example: for an Integer argument with save(Object) and save(Number), whichever
              // comes first is kept until save(Number) is seen, since Object is assignable from
              // Number. For unrelated candidate types, such as two interfaces, the one seen first
              // is kept, and getMethods returns methods in no particular order.
              if(returnParamClass.isAssignableFrom(c))
              {
                returnMethod = m;
              }
            }
            else
            {
              returnMethod = m;
            }
          }

        }
      }
      else if(pcArray.length == 0 && paramObj == null)
      {
        // With no argument, the first zero-parameter overload found is chosen.
        returnMethod = m;
        break;
      }
    }
    return returnMethod;
  }

  protected Vector getMatchingMethods(String methodName, Object serviceObj)
  {
    Vector returnVector = new Vector();
    // getMethods returns only public methods, including inherited ones, so every public overload
    // with the name is a candidate.
    Method[] mArray = serviceObj.getClass().getMethods();
    Method m = null;
    Class[] params = null;
    String pName = null;
    for(int i=0; i<mArray.length; i++)
    {
      m = mArray[i];
      if(m != null)
      {
        if(m.getName().equals(methodName))
          returnVector.addElement(m);
      }
    }
    return returnVector;
  }

  /**
   * Always returns a new SpringServiceException whose message is the full stack trace text, so the
   * client sees where the failure occurred.
   */
  protected Object processException(Throwable t)
  {
    String msg = null;
    try
    {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      t.printStackTrace(ps);
      ps.flush();
      // Uses the platform default charset to turn the printed trace into a String.
      msg = new String(baos.toByteArray());
      baos.close();
      ps.close();
    }
    catch(Exception e)
    {
      // ignored; falls back to the exception message below
    }
    if(msg == null)
    {
      // Reached only if printing the trace failed; the message may still be null if the throwable
      // has none.
      msg = t.getLocalizedMessage();
      if(msg == null || msg.length() == 0)
      {
        msg = t.getMessage();
      }
    }
    return new SpringServiceException(msg);
  }

  protected Object readObjectFromRequest(HttpServletRequest request)
  {
    Object obj = null;
    ObjectInputStream ois = null;
    try
    {
      ServletInputStream sis = request.getInputStream();
      if(sis != null)
      {
        try
        {
          ois = new ObjectInputStream(sis);
          ois.setObjectInputFilter(ObjectUtils.CLIENT_OBJECT_FILTER);
          obj = ois.readObject();
        }
        catch(Exception e)
        {
          e.printStackTrace();
          obj = processException(e);
        }
      }
    }
    catch(IOException ioe)
    {
      // A failure to obtain the input stream is only printed, leaving obj null, so the bean is
      // then called as if no argument had been sent.
      ioe.printStackTrace();
    }
    finally
    {
      if(ois != null)
      {
        try
        {
          // Closing the object stream also closes the servlet input stream beneath it.
          ois.close();
        }
        catch(IOException ioe)
        {
          ioe.printStackTrace();
        }
      }
    }
    return obj;
  }

  /**
   * Read an object passed from the client using XMLENCODER / XMLDECODER
   * @param request Current HTTP servlet request
   * @return The decoded object, an exception object if decoding failed, or null if none could be read
   */

  protected Object readXmlObjectFromRequest(HttpServletRequest request)
  {
    Object obj = null;
    XMLDecoder ois = null;
    InputStream sis = null;
    try
    {
      sis = request.getInputStream();
      if(sis != null)
      {
        try
        {
          // readObject returns the first object encoded in the XML document.
          ois = new XMLDecoder(sis);
          obj = ois.readObject();
        }
        catch(Exception e)
        {
          e.printStackTrace();
          obj = processException(e);
        }
      }
    }
    catch(IOException ioe)
    {
      ioe.printStackTrace();
    }
    finally
    {
      // Both the decoder and the raw stream are closed here; closing the stream again after the
      // decoder has closed it is harmless.
      if(ois != null)
      {
        ois.close();
      }
      if(sis != null)
      {
        try
        {
          sis.close();
        }
        catch(IOException ioe)
        {
          ioe.printStackTrace();
        }
      }
    }
    return obj;
  }

  protected Object readGzipObjectFromRequest(HttpServletRequest request)
  {
    Object obj = null;
    ServletInputStream sis = null;
    GZIPInputStream gis = null;
    ObjectInputStream ois = null;
    try
    {
      sis = request.getInputStream();
      if(sis != null)
      {
        // The GZIPInputStream constructor reads the gzip header, so a body that is not gzip throws
        // an IOException here, which the outer catch turns into an error object.
        gis = new GZIPInputStream(sis);
        if(gis != null)
        {
          try
          {
            ois = new ObjectInputStream(gis);
            ois.setObjectInputFilter(ObjectUtils.CLIENT_OBJECT_FILTER);
            obj = ois.readObject();
          }
          catch(Exception e)
          {
            e.printStackTrace();
            obj = processException(e);
          }
        }
      }
    }
    catch(IOException ioe)
    {
      ioe.printStackTrace();
      obj = processException(ioe);
    }
    finally
    {
      // Closing the outermost stream that was created closes the whole chain down to the servlet
      // input stream.
      if(ois != null)
      {
        try
        {
          ois.close();
        }
        catch(IOException ioe)
        {
          ioe.printStackTrace();
        }
      }
      else if(gis != null)
      {
        try
        {
          gis.close();
        }
        catch(IOException ioe)
        {
          ioe.printStackTrace();
        }
      }
    }
    return obj;
  }
}
