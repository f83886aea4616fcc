package com.obnonor.server.session.config;

import com.obnonor.server.session.SessionConstants;
import com.obnonor.session.ClientInfo;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.Parser;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;
import com.obnonor.xml.xpath.Attribute;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class implements but is not limited to the following features:
 * <ol>
 * <li>Allows you to determine if a given remote address matches the specified rules.</li>
 * <li>Allows you to determine if the conditions of a given xpath tests true against the clientInfo 
 * associated with the current session.</li>
 * <ol>
 * 
 */
public class Rules implements SessionConstants {

  private static final XPath XPATH_MATCHES = XPathFactory.createXPath("match/@xpath");
  private static final XPath ADDRESS_MATCH = XPathFactory.createXPath("match/@address");

  private Set _xpathMatches = null;
  private String _ipaddress = null;
  private Element _rulesElement = null;

  Rules(Element rulesElement) {
    _rulesElement = rulesElement;
    _xpathMatches = new HashSet();

    if (rulesElement != null) {
      Vector xpathAttributes = XPATH_MATCHES.evaluate(rulesElement);
      Enumeration e = xpathAttributes.elements();
      while (e.hasMoreElements()) {
        Attribute a = (Attribute) e.nextElement();
        _xpathMatches.add(XPathFactory.createXPath(a.getValue()));
      }

      Vector address = ADDRESS_MATCH.evaluate(rulesElement);
      if (address.size() > 0) {
        Attribute a = (Attribute) address.elementAt(0);
        _ipaddress = a.getValue();
      }
    }
  }

  /**
   * Formats the object as a string according to the NXDM XML grammar.
   * 
   */
  public String toString() {
    if (_rulesElement == null) {
      return "<rules/>";
    }
    else {
      return _rulesElement.toXmlWithoutAutoAssignedIds(true);
    }
  }


  /**
   * Formats the object according to the NXDM XML grammar.
   * 
   */
  public String toXml() {
    if (_rulesElement == null) {
      return "<rules/>";
    }
    else {
      return _rulesElement.toXml(true);
    }
  }


  /**
   * The xpath rules and the address rule must all pass. With no rules at all, every request
   * matches.
   */
  boolean isMatch(ClientInfo clientInfo, HttpServletRequest request) {

    if (_xpathMatches.size() > 0) {
      try {
        Parser p = ParserFactory.getParser();
        // The xpath rules run against a fresh parse of the client info XML. A parse failure is
        // logged and counts as no match.
        Document d = p.parseXml(clientInfo.toXml());

        boolean b;

        /* If one of the rules doesn't apply, then the template
         * fails the match */
        for (Iterator i = _xpathMatches.iterator(); i.hasNext();) {
          XPath xpath = (XPath) i.next();
          b = xpath.evaluateAsBoolean(d);
          // Every xpath must be true, so the first false one ends the check. A HashSet gives no
          // fixed order of evaluation.
          if (b != true) {
            return false;
          }
        }

      }
      catch (ParserException e) {
        s_log.exception(e);
        return false;
      }
    }

    if (_ipaddress != null) {
      String remoteAddress = request.getRemoteAddr();

      StringTokenizer one = new StringTokenizer(_ipaddress, ".");
      StringTokenizer two = new StringTokenizer(remoteAddress, ".");

      while (two.hasMoreTokens() && one.hasMoreTokens()) {

        String p1 = one.nextToken();
        String p2 = two.nextToken();
        if (!p1.equals(p2) && !"*".equals(p1)) {
          return false;
        }
      }

      if (one.hasMoreTokens() || two.hasMoreTokens()) {
        return false;
      }

    }

    return true;
  }
}
