package com.obnonor.server.session.config;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.pushconnection.FlushPolicy;
import com.obnonor.server.session.InitialSessionConfig;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.session.SessionConstants;
import com.obnonor.server.util.ConfigurationException;
import com.obnonor.session.ClientInfo;
import com.obnonor.xml.Element;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import jakarta.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * One session configuration of client.xml: the rules that tell which clients it is for, the
 * settings their sessions start with, and the flush policies of their push connections.
 * <pre>
 * &lt;session-configuration&gt;
 *   &lt;rules&gt;&lt;match xpath="..."/&gt;&lt;match address="10.0.*.*"/&gt;&lt;/rules&gt;
 *   &lt;server-ui-dom-enabled&gt;true&lt;/server-ui-dom-enabled&gt;
 *   &lt;push-connection-enabled-at-startup&gt;false&lt;/push-connection-enabled-at-startup&gt;
 *   &lt;polling-enabled-at-startup&gt;false&lt;/polling-enabled-at-startup&gt;
 *   &lt;polling-interval&gt;5 sec&lt;/polling-interval&gt;
 *   &lt;reliable-messaging-enabled&gt;false&lt;/reliable-messaging-enabled&gt;
 *   &lt;message-time-to-live&gt;5 min&lt;/message-time-to-live&gt;
 *   &lt;cache-cleanup-period&gt;5 min&lt;/cache-cleanup-period&gt;
 *   &lt;flush-policies&gt;&lt;flush-policy&gt;&lt;configuration class="..."&gt;...&lt;/configuration&gt;&lt;rules/&gt;&lt;/flush-policy&gt;&lt;/flush-policies&gt;
 * &lt;/session-configuration&gt;
 * </pre>
 * A setting left out takes its default. The default-session-configuration element has the same
 * form; its rules are not consulted.
 */
public class SessionConfigurationTemplate implements SessionConstants {

  /**
   * The polling interval a session gets when reliable messaging is on and no polling interval is
   * set: reliable messages need the client to poll for acknowledgements.
   */
  public static final long DEFAULT_RELIABLE_POLLING_INTERVAL = 5 * 1000L;

  private static final long DEFAULT_MESSAGE_TIME_TO_LIVE = 5 * 60 * 1000L;
  private static final long DEFAULT_CACHE_CLEANUP_PERIOD = 5 * 60 * 1000L;

  private static final XPath RULES_XPATH = XPathFactory.createXPath("rules");
  private static final XPath FLUSH_POLICIES_XPATH = XPathFactory.createXPath("flush-policies/flush-policy");
  private static final XPath SERVER_UI_DOM_XPATH = XPathFactory.createXPath("server-ui-dom-enabled/text()");
  private static final XPath PUSH_AT_STARTUP_XPATH = XPathFactory.createXPath("push-connection-enabled-at-startup/text()");
  private static final XPath POLLING_AT_STARTUP_XPATH = XPathFactory.createXPath("polling-enabled-at-startup/text()");
  private static final XPath POLLING_INTERVAL_XPATH = XPathFactory.createXPath("polling-interval/text()");
  private static final XPath RELIABLE_XPATH = XPathFactory.createXPath("reliable-messaging-enabled/text()");
  private static final XPath MESSAGE_TTL_XPATH = XPathFactory.createXPath("message-time-to-live/text()");
  private static final XPath CACHE_CLEANUP_XPATH = XPathFactory.createXPath("cache-cleanup-period/text()");

  private Element _templateElement = null;
  private Rules _rules = null;
  private List _flushPolicyTemplates = new ArrayList();

  private boolean _isServerUiDomEnabled = true;
  private boolean _isPushConnectionEnabledAtStartup = false;
  private boolean _isPollingEnabledAtStartup = false;
  private long _pollingInterval = -1;
  private boolean _isReliableMessagingEnabled = false;
  private long _messageTTL = DEFAULT_MESSAGE_TIME_TO_LIVE;
  private long _cacheCleanupPeriod = DEFAULT_CACHE_CLEANUP_PERIOD;

  /**
   * @param template the session-configuration (or default-session-configuration) element
   * @throws ConfigurationException with the id "unsupportedSettingFormat" when a setting cannot
   *         be read, or the error of a flush policy that cannot be made
   */
  public SessionConfigurationTemplate(Element template) throws ConfigurationException {
    _templateElement = template;
    _rules = new Rules(RULES_XPATH.evaluateAsElement(template));

    _isServerUiDomEnabled = getBoolean(template, SERVER_UI_DOM_XPATH, _isServerUiDomEnabled);
    _isPushConnectionEnabledAtStartup = getBoolean(template, PUSH_AT_STARTUP_XPATH, _isPushConnectionEnabledAtStartup);
    _isPollingEnabledAtStartup = getBoolean(template, POLLING_AT_STARTUP_XPATH, _isPollingEnabledAtStartup);
    _pollingInterval = getInterval(template, POLLING_INTERVAL_XPATH, _pollingInterval);
    _isReliableMessagingEnabled = getBoolean(template, RELIABLE_XPATH, _isReliableMessagingEnabled);
    _messageTTL = getInterval(template, MESSAGE_TTL_XPATH, _messageTTL);
    _cacheCleanupPeriod = getInterval(template, CACHE_CLEANUP_XPATH, _cacheCleanupPeriod);

    Vector policies = FLUSH_POLICIES_XPATH.evaluate(template);
    for (int i = 0; i < policies.size(); i++) {
      _flushPolicyTemplates.add(new FlushPolicyTemplate((Element) policies.elementAt(i)));
    }
  }

  /**
   * @return true when the client and its request meet the rules of this configuration.
   */
  public boolean isMatch(ClientInfo clientInfo, HttpServletRequest request) {
    return _rules.isMatch(clientInfo, request);
  }

  /**
   * @return the policy of the first flush policy whose rules the client meets, or null.
   */
  public FlushPolicy getMatchingFlushPolicy(ClientInfo clientInfo, HttpServletRequest request) {
    for (int i = 0; i < _flushPolicyTemplates.size(); i++) {
      FlushPolicyTemplate template = (FlushPolicyTemplate) _flushPolicyTemplates.get(i);
      if (template.isMatch(clientInfo, request)) {
        return template.getPolicy();
      }
    }
    return null;
  }

  /**
   * @return a new initial configuration with these settings for the session.
   */
  public InitialSessionConfig createConfig(ServerSession session) {
    return new InitialSessionConfig(session.getDocumentRegistry(),
                                    _isPushConnectionEnabledAtStartup,
                                    _isReliableMessagingEnabled,
                                    _pollingInterval,
                                    _isServerUiDomEnabled,
                                    _messageTTL,
                                    _cacheCleanupPeriod,
                                    _isPollingEnabledAtStartup);
  }

  public String toString() {
    return _templateElement.toXmlWithoutAutoAssignedIds(true);
  }

  private static boolean getBoolean(Element template, XPath xpath, boolean defaultValue) throws ConfigurationException {
    String value = xpath.evaluateAsString(template);
    if (value == null || value.trim().length() == 0) {
      return defaultValue;
    }
    value = value.trim();
    if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) {
      throw new ConfigurationException("unsupportedSettingFormat", new String[] {xpath.getExpression(), value});
    }
    return Configuration.parseBoolean(value);
  }

  private static long getInterval(Element template, XPath xpath, long defaultValue) throws ConfigurationException {
    String value = xpath.evaluateAsString(template);
    if (value == null || value.trim().length() == 0) {
      return defaultValue;
    }
    Long interval = Configuration.parseInterval(value);
    if (interval == null) {
      throw new ConfigurationException("unsupportedSettingFormat", new String[] {xpath.getExpression(), value});
    }
    return interval.longValue();
  }
}
