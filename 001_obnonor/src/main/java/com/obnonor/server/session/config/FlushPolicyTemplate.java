package com.obnonor.server.session.config;

import com.obnonor.server.pushconnection.FlushPolicy;
import com.obnonor.server.pushconnection.flushpolicies.ConfigurableFlushPolicy;
import com.obnonor.server.session.SessionConstants;
import com.obnonor.server.util.ConfigurationException;
import com.obnonor.session.ClientInfo;
import com.obnonor.xml.Element;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import jakarta.servlet.http.HttpServletRequest;

/**
 * This class involves an initializer for each FlushPolicy. It creates an instance of the defined 
 * FlushPolicy and then infuses it with any of the configuration data supplied in the document.
 */
public class FlushPolicyTemplate
        implements SessionConstants {

  private static final XPath CLASS_NAME =
          XPathFactory.createXPath("configuration/@class");
  private static final XPath POLICY_RULES_XPATH =
          XPathFactory.createXPath("rules");

  private FlushPolicy _flushPolicy = null;
  private Element _policyConfiguration = null;
  private Rules _rules = null;


  /**
   * Construct the object
   *
   * @param config the configuration declaration from the config file
   *
   * @throws ConfigurationException
   */
  public FlushPolicyTemplate(Element config)
          throws ConfigurationException {
    _policyConfiguration = config;
    String classname = CLASS_NAME.evaluateAsString(config);
    // The policy is built before the rules, so a bad class name fails construction before any
    // rules are read.
    _flushPolicy = createPolicy(classname, config);
    // Rules accepts a null element, and then it matches every request.
    _rules = new Rules(POLICY_RULES_XPATH.evaluateAsElement(config));
  }


  /**
   * API to retrieve the flush policy instantiated by this template
   *
   * @return FlushPolicy returns the flush policy definiton
   */
  public FlushPolicy getPolicy() {
    return _flushPolicy;
  }


  /**
   * API to determine if this particular flush policy matches the client-info or the http
   * request.
   *
   * @param clientInfo
   * @param request
   *
   * @return boolean true=match, false otherwise.
   */
  public boolean isMatch(ClientInfo clientInfo, HttpServletRequest request) {
    return _rules.isMatch(clientInfo, request);
  }


  /**
   * API to xml-ize the flush policy template.
   *
   * @return String
   */
  public String toString() {
    // This renders the stored configuration element, not the live policy's state.
    StringBuffer b = new StringBuffer(_policyConfiguration.toXmlWithoutAutoAssignedIds(true));
    return b.toString();
  }


  // factory method which insantiates and instance of the class specified in the classname parameter
  private FlushPolicy createPolicy(String classname, Element config) throws ConfigurationException {
    try {
      // The named class needs a public no-argument constructor, or construction ends in a
      // classLoadFailure ConfigurationException.
      Class policyClass = Class.forName(classname);
      Object obj = policyClass.newInstance();

      // The type is checked before configure() is called, so a class of the wrong type is rejected
      // as invalidClass and never configured.
      if (!(obj instanceof FlushPolicy)) {
        throw new ConfigurationException("invalidClass",
                new String[]{classname, "com.obnonor.server.pushconnection.FlushPolicy"});
      }
      
      // Only ConfigurableFlushPolicy instances receive the whole configuration element; a plain
      // FlushPolicy is used as constructed.
      if (obj instanceof ConfigurableFlushPolicy) {
        ConfigurableFlushPolicy policy = (ConfigurableFlushPolicy)obj;
        policy.configure(config);
      }

      return (FlushPolicy) obj;

    }
    catch (InstantiationException e) {
      throw new ConfigurationException("classLoadFailure", classname, e);
    }
    catch (IllegalAccessException e) {
      throw new ConfigurationException("classLoadFailure", classname, e);
    }
    catch (ClassNotFoundException e) {
      throw new ConfigurationException("missingClass", classname, e);
    }
  }
}
