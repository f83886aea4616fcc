/*
 * Holds the server's initial session settings on top of SessionConfig and keeps the server-side UI
 * document in step with the UI DOM flag. A static block loads the server document registry class
 * through ObnonorClassLoader and resolves three of its methods by reflection. The full constructor
 * stores the registry and then enables or disables the UI DOM, which calls those methods on it.
 * The remaining mutators overwrite inherited setting fields directly, without checks.
 */
package com.obnonor.server.session;

import com.obnonor.server.util.ObnonorClassLoader;
import com.obnonor.session.SessionConfig;
import com.obnonor.util.LogFactory;
import com.obnonor.xml.ApplicationNamespaceHelper;
import com.obnonor.xml.Document;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserFactory;

import java.lang.reflect.Method;

/**
 * Initial configuration of the server session
 */
public class InitialSessionConfig extends SessionConfig
{
  private static final String REGISTRY_CLASS_NAME =
    "com.obnonor.server.xml.ServerDocumentRegistry";

  /**
   * These stay null if the static lookup fails. A later invoke on a null Method throws
   * NullPointerException, which the toggles catch and rethrow as IllegalStateException.
   */
  private static Method s_setUiDomMethod = null;
  private static Method s_getSessionId = null;
  private static Method s_removeSynchronizedDoc = null;
  private DocumentRegistry _registry = null;

  static {
    try {
      Class sdpClass = Class.forName(REGISTRY_CLASS_NAME, true, ObnonorClassLoader.getInstance());
      s_setUiDomMethod = sdpClass.getMethod("setUiDocument", new Class[] { Document.class });
      s_removeSynchronizedDoc = sdpClass.getMethod("removeServerSideOfSharedDocument",
        new Class[] { String.class });
      // A null parameter-type array is treated as empty, so this resolves the no-argument
      // getSessionId.
      s_getSessionId = sdpClass.getMethod("getSessionId", null);
    }
    catch(Throwable t) {
      LogFactory.getLog("SessionManager").exception(t);
    }
  }

  /**
   * Leaves the registry null and skips the UI DOM setup that the full constructor performs.
   */
  public InitialSessionConfig()
  {
  }

  public InitialSessionConfig(
    DocumentRegistry registry,
    boolean pushConnectionAllowed,
    boolean reliableMessagingEnabled,
    long pollInterval,
    boolean serverDomEnabled,
    long messageTTL,
    long cacheCleanupPeriod,
    boolean pollingEnabledAtStartup
  )
  {
    super( pushConnectionAllowed,
           reliableMessagingEnabled,
           pollInterval,
           serverDomEnabled,
           messageTTL,
           cacheCleanupPeriod,
           pollingEnabledAtStartup );

    // The registry must be assigned before the toggle below, because both toggles invoke their
    // registry methods on it.
    _registry = registry;

    // A failure in either branch escapes the constructor as IllegalStateException.
    if( serverDomEnabled )
      enableServerUiDom();
    else
      disableServerUiDom();
  }

  /**
   * Enable push connection at the server startup.
   */
  public void enablePushConnectionAtStartup()
  {
    _isPushConnectionEnabledAtStartup = true;
  }

  /**
   * Disable push connection at the server startup.
   */
  public void disablePushConnectionAtStartup()
  {
    _isPushConnectionEnabledAtStartup = false;
  }

  public void enablePollingAtStartup()
  {
    _isPollingEnabledAtStartup = true;
  }

  public void disablePollingAtStartup()
  {
    _isPollingEnabledAtStartup = false;
  }

  /**
   * Enable(alter the session) the reliable messaging feature for server.
   */
  public void enableReliableMessaging()
  {
    _isReliableMessagingEnabled = true;
  }

  /**
   * Disable reliable messaging feature for server.
   */
  public void disableReliableMessaging()
  {
    _isReliableMessagingEnabled = false;
  }

  /**
   * Enable server UI DOM.
   */
  public void enableServerUiDom()
  {
    try {
      // Builds a fresh document whose root element uses the application's UI root tag and has id
      // "nx:ui-root". It then installs that document in the registry through setUiDocument.
      Document ui = ParserFactory.getParser().createEmptyDocument();
      Element root = ui.createElement(ApplicationNamespaceHelper.getUiDocRootTag());
      String id = (String) s_getSessionId.invoke(_registry, null);
      root.setAttribute("id", "nx:ui-root");
      ui.setRootElement(root);
      s_setUiDomMethod.invoke(_registry, new Object[] {ui});
    }
    catch(Exception e) {
      LogFactory.getLog("SessionManager").exception(e);
      // The flag assignment below is reached only when the registry accepted the document, so any
      // failure leaves the flag unchanged.
      throw new IllegalStateException();
    }

    _isServerUiDomEnabled = true;
  }

  /**
   * Disable server UI DOM.
   */
  public void disableServerUiDom()
  {
    try {
      // Asks the registry to drop its server-side copy of the shared document named "ui". The flag
      // is cleared only if this call succeeds.
      s_removeSynchronizedDoc.invoke(_registry, new Object[] { "ui" });
    }
    catch(Exception e) {
      LogFactory.getLog("SessionManager").exception(e);
      throw new IllegalStateException();
    }

    _isServerUiDomEnabled = false;
  }

  public void setPollingInterval(long interval) {
    _pollingInterval = interval;
  }

  public void setCacheCleanupPeriod(long period) {
    _cacheCleanupPeriod = period;
  }

  public void setMessageTimeToLive(long ttl) {
    _messageTTL = ttl;
  }

}
