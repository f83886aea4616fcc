/*
 * Receives HTTP requests that carry client events and passes them to the application layer.
 * service accepts only GET and POST, compared without regard to case, and answers any other method
 * with 405 and a message looked up in the resource dictionary. An accepted request is matched to
 * its session through the service manager's session manager. The event is then fired with
 * parameters that read straight from the request. The servlet class used for the message lookup is
 * loaded once, on first need, and kept in a static field.
 */
package com.obnonor.nfc.server;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.ApplicationImpl;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.util.ResourceDictionary;

import java.io.IOException;

import jakarta.servlet.ServletException;
import jakarta.servlet.ServletRequest;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

public class NfcEventServlet extends HttpServlet
{

    private final static String
            HTTP_GET_METHOD = "GET",
            HTTP_POST_METHOD = "POST";

    private final static String
            MSG_GET_AND_POST_ONLY = "getAndPostOnly";


    public void service(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        if (!HTTP_GET_METHOD.equalsIgnoreCase(request.getMethod()) &&
            !HTTP_POST_METHOD.equalsIgnoreCase(request.getMethod()))
        {
            // The first rejected request loads this class by name and stores it in servletClass;
            // later rejections reuse the stored Class.
            response.sendError(response.SC_METHOD_NOT_ALLOWED,
                    ResourceDictionary.getMessage(MSG_GET_AND_POST_ONLY, servletClass==null?(servletClass=classForName("com.obnonor.nfc.server.NfcEventServlet")):servletClass)
            );
            return;
        }
        //fire the event
        ApplicationImpl.fireEvent(
            ServiceManager.
                getSessionManager().
                findByRequest(request),
            new ServerEventParameters(request));
    }

    /**
   * Used for having a complete implementation of the IEventParameters that
   *   can be used by an JSP/Servlet
   */
  private static class ServerEventParameters implements IEventParameters
  {
    /**
     * Parameter values are read straight from the wrapped request, so a missing parameter gives
     * null, as ServletRequest.getParameter does.
     */
    ServletRequest _request;

    Object _returnObject;

    ServerEventParameters(ServletRequest request)
    {
      _request = request;
    }

    public void setEventReturnObject(Object val)
    {
      _returnObject = val;
    }

    public Object getEventReturnObject()
    {
      return _returnObject;
    }

    public String getParameter(String name)
    {
      return _request.getParameter(name);
    }

    public Component getEventComponent(Application src, String eventCompId)
    {
      return src.findComponent(eventCompId);
    }

  } //////////////////////// END inner class ServerEventParameters


    /**
   * Returns the Class object associated with the class or interface with the
   *   given string name
   */
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (java.lang.ClassNotFoundException ex)
    {
      // Turns the checked exception into an Error, so the call inside the sendError expression
      // needs no try block.
      throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }
  }

    static Class servletClass;
}
