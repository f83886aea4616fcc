package com.obnonor.referenceframework.core.security;

import com.obnonor.client.ClientEvent;
import com.obnonor.client.ClientSession;
import com.obnonor.client.mco.AbstractMco;
import com.obnonor.client.netservice.HttpRequest;
import com.obnonor.client.netservice.HttpResponse;
import com.obnonor.client.netservice.NetServiceException;
import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.exceptions.LoginException;
import com.obnonor.referenceframework.core.security.impl.BasicRoleValidator;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.UrlUtils;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

/**
 * Handles login, logout and role checks. Login posts form data to the login URL and reads the root
 * of a 200 response. A status of "success" counts as authenticated, and the user details are then
 * fetched.
 */
public class SecurityManager extends AbstractMco {

    //----- Private Members -----//
    private BasicUserDetails _userDetails = null;
    private RoleValidator _roleValidator = null;

    public SecurityManager(ClientSession session)
    {
        setSession(session);
        // BasicRoleValidator is the default until setRoleValidator replaces it.
        _roleValidator = new BasicRoleValidator();
    }

    /**
     * Runs the login procedure
     */
    public void login(String userName, String password) throws LoginException
    {
        // Throws only when the request body cannot be built. A failed request or a rejected login
        // returns quietly. Only this path calls completeLogin.
        HttpRequest loginRequest = setupLoginRequest(userName, password);

        if (loginRequest != null)
        {
            Element rootNode = this.processLoginRequest(loginRequest);

            // Get the security service to process the session
            if (rootNode != null)
            {
                if (processLoginResponse(userName, rootNode))
                {
                    completeLogin();
                }
            }
        }
    }

    /**
     * Like login, but it logs setup errors, returns the outcome and never calls completeLogin.
     */
    public boolean processLogin(String userName, String password)
    {
        boolean success = false;

        HttpRequest loginRequest = null;

        try
        {
            loginRequest = setupLoginRequest(userName, password);
        }
        catch (Exception e)
        {
            LogFactory.getLog("ReferenceFramework").log(Log.EXCEPTION, e);
        }

        if (loginRequest != null)
        {
            Element rootNode = processLoginRequest(loginRequest);

            // Get the security service to process the session
            if (rootNode != null)
            {
                success = processLoginResponse(userName, rootNode);
            }
        }

        return success;
    }

    public void setUserDetails(BasicUserDetails userDetails)
    {
        // Null is ignored here; only logout clears the user details.
        if (userDetails != null)
        {
            _userDetails = userDetails;
        }
    }

    /**
     * Null is accepted, after which the validate methods throw UnsupportedOperationException.
     */
    public void setRoleValidator(RoleValidator roleValidator)
    {
        _roleValidator = roleValidator;
    }

    public RoleValidator getRoleValidator()
    {
        return _roleValidator;
    }

    /**
     * User login with an authentication object; delegates to processLogin(Object).
     * @param oAuth Object
     */
    public void login(Object oAuth) throws LoginException
    {
        // processLogin(Object) does nothing in this class, so this call has no effect unless a
        // subclass overrides it.
        processLogin(oAuth);
    }

    /**
     * User logout - logs the user out on the server, clears the user details and the UI.
     */
    public void logout()
    {
        // Get the Logout URL and create the request.
        String url = getLogoutUrl();
        HttpRequest logoutRequest = getSession().getRequestService().createHttpRequest(url);

        logoutRequest.setRequestMethod("POST");

        // Send the request, and inspect the response.
        try
        {
            HttpResponse response = getSession().getRequestService().retrieve(logoutRequest);
            // Any other status code, or a network error, leaves the user details and the UI
            // unchanged.
            if (response.getResponseCode() == 200)
            {
                // Logout succeeded.
                fireLogout();

                // The logout event has already fired, so its handler could still read the user
                // details; its result is ignored.
                try
                {
                    // Clear BasicUserDetails
                    _userDetails = null;

                    // Clear the UI
                    AppContext.getAppContext().processLogout();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch (NetServiceException e)
        {
            e.printStackTrace();
        }
    }

    public BasicUserDetails getUserDetails()
    {
        return _userDetails;
    }

    /**
     * Calls the role validator to test if the role is valid.
     * @param roleName String
     * @return boolean
     */
    public boolean validateRole(String roleName)
    {
        if (_roleValidator != null)
        {
            return _roleValidator.validateRole(roleName);
        }
        // Reached only after setRoleValidator was given null.
        throw new UnsupportedOperationException("SecurityManager.validatRole() failed.  Role Validator not set in Security Manager not supported.");
    }

    /**
     * Calls the role validator to test if the Information Object is valid.
     * @param info Object
     * @return boolean
     */
    public boolean validateInfo(Object info)
    {
        if (_roleValidator != null)
        {
            return _roleValidator.validateInfo(info);
        }
        throw new UnsupportedOperationException("SecurityManager.validateInfo() failed.  Role Validator not set in Security Manager not supported.");
    }

    /**
     * Calls the role validator to test if the Element is valid.
     * @param element Element
     * @return boolean
     */
    public boolean validateElement(Element element)
    {
        if (_roleValidator != null)
        {
            return _roleValidator.validateElement(element);
        }
        throw new UnsupportedOperationException("SecurityManager.validateElement() failed.  Role Validator not set in Security Manager not supported.");
    }

    //----- Protected Methods -----//
    protected void processLogin(Object oAuth) throws LoginException
    {
    }

    /**
     * Called when the login response reports success.
     */
    protected boolean processLoginSuccess(String userName)
    {
        // Get the user details from the security service
        Object userDetailsObj = null;
        try
        {
            // Details are fetched by user name. A service failure, or an object not implementing
            // BasicUserDetails, returns false and keeps the previous details.
            userDetailsObj = AppContext.getAppContext().getClientDataService().retrieve("securityService/getUserDetails", userName);
        }
        catch (Exception e)
        {
            getSession().getLogProvider().getLog("ReferenceFramework").log(Log.EXCEPTION, "Failed to retreive user details from security service.", e);
            return false;
        }

        if ((userDetailsObj != null) && (userDetailsObj instanceof BasicUserDetails))
        {
            setUserDetails((BasicUserDetails)userDetailsObj);
            return true;
        }

        getSession().getLogProvider().getLog("ReferenceFramework").log(Log.EXCEPTION, "Object returned from getUserDetails does not implement UserDatails.");
        return false;
    }

    protected void handleFailedLogin(Element rootNode)
    {
        // Process the server's failed login response: either modifications or a new XAL page
        Element modNode = null;
        String nodeName;
        // Only the first child of the response root is examined. Modifications are applied to the
        // session, an xal element replaces the rootPane content, and any other name is ignored.
        if (rootNode.getChildCount() > 0)
        {
            modNode = (Element)rootNode.getChildAt(0);
            if (modNode != null)
            {
                Document modDoc = ParserFactory.getParser().createEmptyDocument();
                modDoc.setRootElement(modNode);

                // Determine if the root node is mod or xal
                nodeName = modNode.getLocalName();

                if (nodeName.equals("modifications"))
                {
                    try
                    {
                        getSession().processXml(modDoc);
                    }
                    catch (com.obnonor.xml.ParserException pe)
                    {
                        // Parse errors are printed rather than thrown, so a failed login never
                        // throws from here.
                        pe.printStackTrace();
                    }
                }
                else if (nodeName.equals("xal"))
                {
                    AppContext.getAppContext().replaceXal("rootPane", modDoc);
                }
            }
        }
    }

    /**
     * Initializes the UI after a successful login.
     */
    public void completeLogin()
    {
        // Set the client into an initialized state
        try
        {
            // Initialization errors are printed, not thrown.
            AppContext.getAppContext().initializeUI();
        }
        catch (Exception ce)
        {
            ce.printStackTrace();
        }
    }

    protected boolean fireLoginSucceeded()
    {
        boolean result = false;
        // Gives false when no event is configured or the handler's result is not a Boolean.
        String eventString = AppContext.getAppContext().getClientConfig().getLoginSucceededEvent();
        if (eventString != null)
        {
            ClientEvent callerEvent = new ClientEvent(AppContext.getAppContext());
            Object retVal = AppContext.getAppContext().getSession().getEventHandler().fireEvent("onLoginSucceeded", eventString, null, callerEvent);

            // Use the handler's Boolean return value as the result.
            if ((retVal != null) && (retVal instanceof Boolean))
            {
                result = ((Boolean)retVal).booleanValue();
            }
        }

        return result;
    }

    /**
     * Gives the developer a chance to handle when a user cannot log in
     * @param userName String
     * @return boolean
     */
    protected boolean fireLoginFailedEvent(String userName)
    {
        boolean result = false;
        String eventString = AppContext.getAppContext().getClientConfig().getLoginFailedEvent();
        if (eventString != null)
        {
            ClientEvent callerEvent = new ClientEvent(AppContext.getAppContext());
            callerEvent.setParameter("userName", userName);
            Object retVal = AppContext.getAppContext().getSession().getEventHandler().fireEvent("onLoginFailed", eventString, null, callerEvent);

            // Return value tells whether the handler took care of the failed login.
            if ((retVal != null) && (retVal instanceof Boolean))
            {
                // True means the handler dealt with the failure, so handleFailedLogin is skipped.
                result = ((Boolean)retVal).booleanValue();
            }
        }

        return result;
    }

    protected boolean fireLogout()
    {
        boolean result = false;
        String eventString = AppContext.getAppContext().getClientConfig().getLogoutEvent();
        if (eventString != null)
        {
            ClientEvent callerEvent = new ClientEvent(AppContext.getAppContext());
            Object retVal = AppContext.getAppContext().getSession().getEventHandler().fireEvent("onLogout", eventString, null, callerEvent);

            // Use the handler's Boolean return value as the result.
            if ((retVal != null) && (retVal instanceof Boolean))
            {
                result = ((Boolean)retVal).booleanValue();
            }
        }

        return result;
    }

    protected String getLoginUrl()
    {
        // Falls back to /login when the client configuration has no login URL.
        String url = "/login";

        String cfgValue = AppContext.getAppContext().getClientConfig().getLoginUrl();
        if (cfgValue != null)
        {
            url = cfgValue;
        }

        return url;
    }

    protected String getLogoutUrl()
    {
        String url = "/logout";

        String cfgValue = AppContext.getAppContext().getClientConfig().getLogoutUrl();
        if (cfgValue != null)
        {
            url = cfgValue;
        }

        return url;
    }

    /*
     * Sets up the login HttpRequest object
     */
    protected HttpRequest setupLoginRequest(String userName, String password) throws LoginException
    {
        String url = getLoginUrl();
        HttpRequest loginRequest = getSession().getRequestService().createHttpRequest(url);

        // When no request is created, null is returned and callers skip the login.
        if (loginRequest != null)
        {
            loginRequest.setRequestMethod("POST");

            // Set value of "Content-Type" header to "application/x-www-form-urlencoded" to send form data (userName and password)
            loginRequest.setHeader("Content-Type", "application/x-www-form-urlencoded");

            // Create the string of param=value pairs separated by an ampersand (&).
            // Use UrlUtils to encode the values.
            try
            {
                // Both values are URL-encoded so an & or = inside them cannot split the form
                // fields. The body is sent as UTF-8 bytes.
                String param = "username=" + UrlUtils.encode(userName) + "&" + "password=" + UrlUtils.encode(password);

                // Set content of request to parameter data string.
                loginRequest.setContent(param.getBytes("UTF8"));
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new LoginException("Unable to create login post request.", e);
            }
        }

        return loginRequest;
    }

    protected Element processLoginRequest(HttpRequest req)
    {
        Element rootNode = null;
        try
        {
            // Non-200 responses, network errors and parse errors all yield null, which callers
            // treat as no login.
            HttpResponse response = getSession().getRequestService().retrieve(req);

            // The login response tells whether the submitted userName and password are good.
            if (response.getResponseCode() == 200)
            {
                rootNode = response.toDocument().getRootElement();
            }
        }
        catch (NetServiceException e)
        {
            e.printStackTrace();
        }
        catch (ParserException e)
        {
            e.printStackTrace();
        }

        return rootNode;
    }

    /*
     * Process the response from the SecurityService
     */
    protected boolean processLoginResponse(String userName, Element rootNode)
    {
        boolean success = false;

        String authStatus = rootNode.getAttribute("status");
        // The status must equal "success" exactly, case included.
        if ("success".equals(authStatus))
        {
            success = processLoginSuccess(userName);
            // The result of fireLoginSucceeded is ignored, so the handler cannot undo a successful
            // login.
            if (success)
            {
                // Gives developer a chance to handle when a user logs in
                fireLoginSucceeded();
            }
            else
            {
                // Authenticated but without usable user details: the failed event fires, but
                // handleFailedLogin does not run.
                fireLoginFailedEvent(userName);
            }
        }
        else
        {
            // If the developer hasn't handled the failed login (by returning true), process the server's response
            if (!fireLoginFailedEvent(userName))
            {
                handleFailedLogin(rootNode);
            }
        }

        return success;
    }
}
