/*
 * Emails log events whose type is at or above a configured level, consuming them through
 * AsynchronousLogConsumer. The constructor reads an XML configuration element by XPath:
 * recipients, a required mail host, the sender, credentials, extra JavaMail properties, MIME type,
 * subject and body MessageFormat patterns, and the threshold. doConsume sends qualifying events
 * through one Transport and one MimeMessage, created on the first send and reused afterwards. The
 * connection is closed whenever size() is zero. Send failures are printed to standard error, not
 * thrown.
 */
package com.obnonor.server.log;

import com.obnonor.common.log.AsynchronousLogConsumer;
import com.obnonor.common.log.Logger;
import com.obnonor.server.util.PerformanceMeterImpl;
import com.obnonor.server.util.StackUtils;
import com.obnonor.server.util.Token;
import com.obnonor.util.Log;
import com.obnonor.util.LogEvent;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;
import com.obnonor.xml.xpath.Text;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class EmailLogConsumer extends AsynchronousLogConsumer {
  // Static Data Members
  private static int                  s_instanceCount = 0;
  /**
   * The label is built once at class load, when s_instanceCount is still 0, and every instance
   * shares this one meter.
   */
  private static final PerformanceMeterImpl PERF_METER = new PerformanceMeterImpl("Log Event Emailer(" + s_instanceCount + ")");

  // Resource Bundle Keys
  private static final String MSG_MISSING_VALUE   = "missingConfigVal";
  private static final String MSG_MAIL_SEND_FAILURE = "sendFailure";

  // Data Members
  private InternetAddress   _fromAddress   = null;
  private MessageFormat     _mailFormat    = null;
  private MessageFormat     _subjectFormat = null;
  private Properties        _properties    = null;
  private Set               _recipients    = new HashSet();
  private String            _host          = null;
  private String            _mimeType      = null;
  private String            _password      = null;
  private String            _username      = null;
  /**
   * Default threshold, replaced by the constructor's mail-level value.
   */
  private short             _level         = Log.ERROR;
  /**
   * Created lazily by sendMail and kept for reuse; doShutdown sets it and _message back to null.
   */
  private Transport         _transport     = null;
  private MimeMessage       _message       = null;

  // Constructor
  public EmailLogConsumer(Element consumer) {
    // setupProperties reads _host and _fromAddress, so setupHost and setupFromAddress must run
    // before it; setupHost throws IllegalArgumentException and aborts construction if mail-host is
    // absent.
    setupRecipients(consumer);
    setupHost(consumer);
    setupFromAddress(consumer);

    // the user name must be known before the mail properties are built
    _username  = getText("mail-username/text()", consumer);
    _password  = getText("mail-password/text()", consumer);
    setupProperties(consumer);

    _mimeType  = getText("mime-type/text()", consumer, "text/plain");

    _subjectFormat = new MessageFormat(getText("mail-subject-format/text()", consumer, "{0} - Obnonor Log Message"));
    _mailFormat = new MessageFormat(getText("mail-message-format/text()", consumer, "[{0} ({4}): {3}]"));

    // With no mail-level element, the text "error" is passed to Logger.evaluateLevel.
    _level = Logger.evaluateLevel(getText("mail-level/text()", consumer, "error"));
  }


  // AsynchronousLogConsumer Abstract Method Impls
  protected void doConsume(LogEvent event) {
    Token t = PERF_METER.start("doConsume()");

    try {
      // use this class's loader as the thread's context class loader
      Thread.currentThread().setContextClassLoader( getClass().getClassLoader() );
      // Events whose type is below _level are dropped; each one still gives an idle connection a
      // chance to close.
      if (event.getType() >= _level) {
        sendLogEvent(event);
      }
      else {
        closeTransportIfNeeded();
      }
    }
    finally {
      PERF_METER.stop(t);
    }
  }

  /**
   * After the transport and message are nulled, a later send would rebuild both from _properties
   * and the current recipients.
   */
  protected void doShutdown() {
    closeTransportIfNeeded();
    _transport = null;
    _message   = null;
  }


  // Public Methods
  public void addRecipient(String recipient) {
    // Stored as addresses, which compare regardless of case, so add and remove match.
    try {
      // Recipients are copied into the message only when it is first built, so addresses added
      // after the first send do not reach the cached message.
      _recipients.add(new InternetAddress(recipient));
    }
    catch (AddressException e) {
      e.printStackTrace();
    }
  }

  public void removeRecipient(String recipient) {
    try {
      _recipients.remove(new InternetAddress(recipient));
    }
    catch (AddressException e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns the live set itself, not a copy.
   */
  public Set getRecipients() {
    return _recipients;
  }


  // Private Methods
  private void closeTransportIfNeeded() {
    // The connection stays open while size() is nonzero and closes only when it reaches zero.
    if (_transport != null && _transport.isConnected() && size() == 0) {
      try {
        _transport.close();
      }
      catch (MessagingException e) {
        e.printStackTrace();
      }
    }
  }

  private void sendLogEvent(LogEvent evt) {
    Token t = PERF_METER.start("sendMail()");

    try {
      /*******************************************************************
      * in the case that we are sending an HTML or XML formatted log
      * message, the log event output is XML-encoded
      *******************************************************************/

      if ("text/html".equals(_mimeType) || "text/xml".equals(_mimeType))
        sendMail(evt.getXmlEncodedLogString(_mailFormat), evt.getXmlEncodedLogString(_subjectFormat));
      else sendMail(evt.getLogString(_mailFormat), evt.getLogString(_subjectFormat));
    }
    finally {
      PERF_METER.stop(t);
    }
  }

  private void sendMail(String content, String subject) {
    try {
      // The message is built once and only if at least one recipient exists; with no recipients
      // _message stays null, nothing is sent, and the next call tries again.
      if (_transport == null && _recipients.size() > 0) {
        Session session = Session.getInstance(_properties);
        _transport = session.getTransport();
        _message = new MimeMessage(session);
        _message.setFrom(_fromAddress);

        Iterator i = _recipients.iterator();
        while (i.hasNext()) {
          _message.addRecipient(MimeMessage.RecipientType.TO, (InternetAddress) i.next());
        }
      }

      if (_message != null) {
        _message.setContent(content, _mimeType);
        _message.setSubject(subject);
        _message.setSentDate(new Date());

        // The transport may have been closed by an earlier closeTransportIfNeeded, so it
        // reconnects with the configured host and credentials before each send as needed.
        if (!_transport.isConnected()) {
          _transport.connect(_host, _username, _password);
        }

        // saveChanges updates the MIME headers for the new content, subject and date before
        // sending.
        _message.saveChanges();
        _transport.sendMessage(_message, _message.getAllRecipients());
      }
      // Runs after each attempt so the connection is dropped as soon as size() is zero.
      closeTransportIfNeeded();
    }
    catch (Throwable t) {
      // Catching Throwable keeps any mail or connection failure inside this method; the message
      // and stack trace go to standard error.
      System.err.println(ResourceDictionary.getMessage(MSG_MAIL_SEND_FAILURE, EmailLogConsumer.class, new String[]{t.getMessage(), StackUtils.getStackTrace(t)}));
    }
  }
  /**
   * Returns the text of the first node the XPath matches, or def when none match; for example, a
   * missing mime-type element yields "text/plain".
   */
  private String getText(String path, Element context, String def) {
    XPath xpath = XPathFactory.createXPath(path);
    Vector v = xpath.evaluate(context);

    if (v.size() != 0) {
      return ( (Text) v.elementAt(0)).getText();
    }
    else {
      return def;
    }
  }
  private String getText(String xpath, Element context) {
    return getText(xpath, context, null);
  }
  /**
   * Entries come from property elements' name and value attributes. mail.host and mail.from are
   * then set unconditionally, and mail.user only for a non-blank user name, so these override any
   * same-named property given in the list.
   */
  private void setupProperties(Element consumer) {
    _properties = new Properties();
    XPath path = XPathFactory.createXPath("properties/property");
    Vector v = path.evaluate(consumer);

    Enumeration e = v.elements();

    while (e.hasMoreElements()) {
      Element el = (Element)e.nextElement();
      _properties.setProperty(el.getAttribute("name"), el.getAttribute("value"));
    }

    _properties.setProperty("mail.host", _host);

    if (_username != null && _username.trim().length() > 0) {
      _properties.setProperty("mail.user", _username);
    }
    _properties.setProperty("mail.from", _fromAddress.getAddress());
  }
  private void setupHost(Element consumer) {
    _host = getText("mail-host/text()", consumer);
    if (_host == null) throw new IllegalArgumentException(ResourceDictionary.getMessage(MSG_MISSING_VALUE, EmailLogConsumer.class, new String[]{"smtp server host", "mail-host"}));
  }
  /**
   * An address that fails to parse is printed and skipped; the remaining recipients are still
   * added, and duplicates collapse in the set.
   */
  private void setupRecipients(Element consumer) {
    XPath recipients = XPathFactory.createXPath("recipient/text()");
    Enumeration e = recipients.evaluate(consumer).elements();

    while (e.hasMoreElements()) {
      try {
        String address = ( (Text) e.nextElement()).getText();
        _recipients.add(new InternetAddress(address));
      }
      catch (AddressException ex) {
        ex.printStackTrace();
      }
    }
  }
  /**
   * If building the address with the personal name throws UnsupportedEncodingException, it falls
   * back to the default address and name; if that also fails, _fromAddress stays null.
   */
  private void setupFromAddress(Element consumer) {
    String fromName =
        getText("from-name/text()", consumer, "Obnonor Administrator");
    String fromAddress =
        getText("from-address/text()", consumer, "log-admin@company.example");
    try {
      _fromAddress = new InternetAddress(fromAddress, fromName);
    }
    catch (UnsupportedEncodingException e) {
      try {
        _fromAddress = new InternetAddress("log-admin@company.example",
                                           "Obnonor Administrator");
      }
      catch (UnsupportedEncodingException ex) {
        ex.printStackTrace();
      }
    }
  }
}
