/*
 * Picks a session configuration for each client by testing configured templates in order and
 * falling back to a default template. init must run first: it reads the
 * default-session-configuration element and every session-configuration element across the loaded
 * client.xml documents into the two fields, which later calls only read. Both public lookups go
 * through findMatchingTemplate and time themselves with the service's performance meter.
 */
package com.obnonor.server.session.config;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.pushconnection.FlushPolicy;
import com.obnonor.server.services.ServiceException;
import com.obnonor.server.services.ServiceImpl;
import com.obnonor.server.session.InitialSessionConfig;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.util.ConfigurationException;
import com.obnonor.server.util.Token;
import com.obnonor.session.ClientInfo;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.XmlUtils;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import jakarta.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class SessionConfigurationServiceImpl extends ServiceImpl implements SessionConfigurationService {

  private static final String DESCRIPTION = ResourceDictionary.getMessage("description", SessionConfigurationServiceImpl.class);
  private static final String DETAILS = "details";  
  private static final String UNSUPPORTED_SETTING_FORMAT = "unsupportedSettingFormat";
  
  private static final XPath DEFAULT_SESSION_CONFIG_TEMPLATE_XPATH =
          XPathFactory.createXPath("/client-app/session-configurations/default-session-configuration");
  private static final XPath SESSION_CONFIG_TEMPLATE_XPATH =
          XPathFactory.createXPath("/client-app/session-configurations/session-configuration");

  private List _sessionConfigurationTemplates = null;
  private SessionConfigurationTemplate _defaultTemplate = null;


  /**
   * Relies on init having set both fields; the default template and the list's toString output are
   * XML-encoded before being placed into the details message.
   */
  protected String getStatusDetails() {
    return ResourceDictionary.getMessage(DETAILS,
      SessionConfigurationServiceImpl.class, new String[]{ XmlUtils.encode( _defaultTemplate.toString() ),
                                                           XmlUtils.encode( _sessionConfigurationTemplates.toString() ) } );
  }


  // Initialize only if the client.xml file has 
  // been properly setup.
  protected void init() throws ServiceException {
    try { 
      // The default template is built first, so a failure there stops init before any
      // session-configuration elements are read.
      _defaultTemplate = new SessionConfigurationTemplate(Configuration.getElement(DEFAULT_SESSION_CONFIG_TEMPLATE_XPATH, "client.xml"));
      _sessionConfigurationTemplates = createSessionConfigTemplates();

    } catch (ConfigurationException e) {

      // Only the unsupportedSettingFormat message id gets an extra error log; every
      // ConfigurationException, whatever its id, is still rethrown wrapped as an initialization
      // failure of the service.
      if (e.getMessageId().equals(UNSUPPORTED_SETTING_FORMAT)) {
        getLog().error (ResourceDictionary.getMessage(UNSUPPORTED_SETTING_FORMAT, SessionConfigurationServiceImpl.class));
      }
      throw new ServiceException("initializationFailure", "SessionConfigurationService", e);

    }

   }
  
  
  protected void deinit() throws ServiceException {
    
  }
  
  
  public SessionConfigurationServiceImpl() {
    super();
  }

  
  public String getDescription() {
    return DESCRIPTION;
  }


  
  public FlushPolicy getMatchingFlushPolicy(ClientInfo clientInfo, HttpServletRequest request) {
    // The token is stopped in the finally block so the timing is closed even when template lookup
    // or policy selection throws.
    Token tok = getPerformanceMeter().start("getMatchingFlushPolicy()");
    try {
      SessionConfigurationTemplate template = findMatchingTemplate(clientInfo, request);  
      if (template != null) {
        return template.getMatchingFlushPolicy(clientInfo, request);
      }
      else {
        // No configured template matched, so the default template answers; it is never tested with
        // isMatch itself.
        return _defaultTemplate.getMatchingFlushPolicy(clientInfo, request);
      }
    }
    finally {
      getPerformanceMeter().stop(tok);
    }
  }


  
  public InitialSessionConfig createConfigForSession(ServerSession session, HttpServletRequest request) {
    Token tok = getPerformanceMeter().start("createConfigForSession()");
    try {
      // Matching uses the client info held by the session rather than a value passed in by the
      // caller.
      ClientInfo clientInfo = session.getClientInfo();
      SessionConfigurationTemplate template = findMatchingTemplate(clientInfo, request);

      if (template != null) {
        return template.createConfig(session);
      }
      else {
        return _defaultTemplate.createConfig(session);
      }
    }
    finally {
      getPerformanceMeter().stop(tok);
    }
  }
  
  
  private SessionConfigurationTemplate findMatchingTemplate(ClientInfo clientInfo, HttpServletRequest request) {
    SessionConfigurationTemplate template = null;
    // Templates are tested in list order and the first match wins, so if templates A and B both
    // match, A is returned; null means none matched.
    for (int i = 0; i < _sessionConfigurationTemplates.size(); ++i) {
      template = (SessionConfigurationTemplate)_sessionConfigurationTemplates.get(i);

      if (template.isMatch(clientInfo, request)) {
        return template;
      }
    }
    
    return null;
  }
  
  
  private List createSessionConfigTemplates() throws ConfigurationException {
    List templates = new ArrayList();
    List configDocs = Configuration.getDocumentsByName("client.xml");
    Document configDoc = null;
    SessionConfigurationTemplate template = null;
    Element e = null;
    
    Vector v = null;
    
    // Documents are walked in the order getDocumentsByName returns them and elements in XPath
    // result order; two client.xml documents with two and one session-configuration elements give
    // a three-item list, the first document's elements first.
    for (int i = 0; i < configDocs.size(); ++i) {
      configDoc = (Document)configDocs.get(i);
      v = SESSION_CONFIG_TEMPLATE_XPATH.evaluate(configDoc);
      // A document without any session-configuration element contributes nothing instead of
      // failing.
      if (v != null && v.size() > 0) {
        for (int j = 0; j < v.size(); ++j) {
          e = (Element)v.get(j);
          template = new SessionConfigurationTemplate(e);
          templates.add(template);
        }
      }
    }
    
    return templates;
    
  }
  
  
}
