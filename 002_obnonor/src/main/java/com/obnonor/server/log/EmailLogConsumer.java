/*
 * Delivers log events by email. The constructor reads the recipients, SMTP host, sender,
 * credentials, mail properties, MIME type, message formats and threshold level from a
 * configuration element. doConsume, driven by the asynchronous base class, mails each event whose
 * type is at or above the threshold. One Transport and one MimeMessage are built on the first send
 * and reused, and the transport is closed whenever the inherited size() reports zero. doShutdown
 * discards both, so the next send rebuilds them.
 */
package com.obnonor.server.log;

import com.obnonor.common.log.AsynchronousLogConsumer;
import com.obnonor.common.log.Logger;
import com.obnonor.server.util.PerformanceMeterImpl;
import com.obnonor.server.util.StackUtils;
import com.obnonor.server.util.Token;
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

/**
 * Performs asynchronous delivery of Log events to a configured Email address or list of addresses
 */
public class EmailLogConsumer extends AsynchronousLogConsumer
{
  private static int s_instanceCount = 0;

  private static final PerformanceMeterImpl PERF_METER = 
    new PerformanceMeterImpl("Log Event Emailer(" + s_instanceCount + ")");

  private static final String MSG_MISSING_VALUE = "missingConfigVal";
  private static final String MSG_MAIL_SEND_FAILURE = "sendFailure";

  private InternetAddress _fromAddress = null;
  private MessageFormat _mailFormat = null;
  private MessageFormat _subjectFormat = null;
  private Properties _properties = null;
  private Set _recipients = new HashSet();
  private String _host = null;
  private String _mimeType = null;
  private String _password = null;
  private String _username = null;
  private short _level = 4;
  private Transport _transport = null;
  private MimeMessage _message = null;


  /**
   * The order matters: setupProperties reads _host, _username and _fromAddress, so those must be
   * set first. A missing mail-host aborts construction with an IllegalArgumentException.
   */
  public EmailLogConsumer(Element consumer)
  {
    setupRecipients(consumer);
    setupHost(consumer);
    setupFromAddress(consumer);

    _username = getText("mail-username/text()", consumer);
    _password = getText("mail-password/text()", consumer);

    setupProperties(consumer);

    _mimeType = getText("mime-type/text()", consumer, "text/plain");

    _subjectFormat = new MessageFormat(
      getText("mail-subject-format/text()", consumer, "{0} - Obnonor Log Message"));

    _mailFormat = new MessageFormat(
      getText("mail-message-format/text()", consumer, "[{0} ({4}): {3}]"));

    _level = Logger.evaluateLevel(
      getText("mail-level/text()", consumer, "error"));
  }

  protected void doConsume(LogEvent event)
  {
    Token t = PERF_METER.start("doConsume()");
    try {
      // This keeps us from connecting up with the wrong classloader
      Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());

      // Events below the threshold are not sent, but they still give a chance to close an idle
      // transport.
      if (event.getType() >= _level)
        sendLogEvent(event);
      else
        closeTransportIfNeeded();
    } finally {
      PERF_METER.stop(t);
    }
  }

  protected void doShutdown()
  {
    // Nulling the transport and message makes the next sendMail rebuild them from the current
    // recipient set.
    closeTransportIfNeeded();
    _transport = null;
    _message = null;
  }

  public void addRecipient(String recipient)
  {
    // Stored as addresses, which compare regardless of case, so removeRecipient matches.
    try{
      // An invalid address is printed and ignored, so the set keeps its previous contents.
      _recipients.add(new InternetAddress(recipient));
    }catch(AddressException e){
      e.printStackTrace();
    }
  }

  public void removeRecipient(String recipient)
  {
    try{
      _recipients.remove(new InternetAddress(recipient));
    }catch(AddressException e){
      e.printStackTrace();
    }
  }

  public Set getRecipients()
  {
    // Returns the internal set itself, so changes made through it alter who receives mail built
    // after the next rebuild.
    return _recipients;
  }



  private void closeTransportIfNeeded()
  {
    // The Transport object is kept after closing; sendMail reconnects it when isConnected() is
    // false.
    if(_transport != null && _transport.isConnected() && size() == 0){
      try{
        _transport.close();
      }catch(MessagingException e){
        e.printStackTrace();
      }
    }

  }


  private void sendLogEvent(LogEvent evt)
  {
    Token t = PERF_METER.start("sendMail()");
    try {
      // For HTML or XML content both the body and the subject use the XML-encoded log string, for
      // example with _mimeType "text/html"; any other type uses the plain string.
      if ("text/html".equals(_mimeType) ||
          "text/xml".equals(_mimeType))
      {
        sendMail(evt.getXmlEncodedLogString(_mailFormat), evt.getXmlEncodedLogString(_subjectFormat));
      } else {
        sendMail(evt.getLogString(_mailFormat), evt.getLogString(_subjectFormat));
      }
    } finally {
      PERF_METER.stop(t);
    }
  }

  private void sendMail(String content, String subject)
  {
    try {
      // The session, transport and message are built only on the first send that has recipients.
      // The recipients are copied into the message at that point, so later addRecipient or
      // removeRecipient calls have no effect until doShutdown clears the message.
      if(_transport == null && _recipients.size() > 0){
        Session session = Session.getInstance(_properties);
        _transport = session.getTransport();
        _message  = new MimeMessage(session);
  
        _message.setFrom(_fromAddress);

        Iterator i = _recipients.iterator();

        while(i.hasNext())
          _message.addRecipient(MimeMessage.RecipientType.TO, (InternetAddress)i.next());
      }

      // With no recipients when the first send happens, _message stays null and the event is
      // silently dropped.
      if(_message != null){
        _message.setContent(content , _mimeType);
        _message.setSubject(subject);
        _message.setSentDate(new Date());
        if(!_transport.isConnected())
          _transport.connect(_host, _username, _password);
        // saveChanges refreshes the message headers after the content and subject are replaced,
        // before the reused message goes out again.
        _message.saveChanges();
        _transport.sendMessage(_message, _message.getAllRecipients());
      }

      closeTransportIfNeeded();
    } catch(Throwable t) {
      System.err.println(ResourceDictionary.getMessage(MSG_MAIL_SEND_FAILURE, EmailLogConsumer.class,
          new String[] {t.getMessage(), StackUtils.getStackTrace(t)}));
    }
  }

  /**
   * Returns the text of the first node the XPath selects, or def when it selects none.
   */
  private String getText(String path, Element context, String def)
  {
    XPath xpath = XPathFactory.createXPath(path);
    Vector v = xpath.evaluate(context);
    if(v.size() != 0){
      return ((Text) v.elementAt(0)).getText();
    }else
      return def;
  }

  private String getText(String xpath, Element context)
  {
    return getText(xpath, context, null); 
  }

  private void setupProperties(Element consumer)
  {
    _properties = new Properties();
    XPath path = XPathFactory.createXPath("properties/property");
    Vector v = path.evaluate(consumer);
    Enumeration e = v.elements();
    while(e.hasMoreElements()){
      Element el = (Element)e.nextElement();
      // Each property element supplies a name and value attribute, copied as-is into the JavaMail
      // session properties.
      _properties.setProperty(el.getAttribute("name"), el.getAttribute("value"));
    }

    // Set after the configured list, so mail.host and mail.from override any same-named entries
    // from the properties element. mail.user is added only for a non-blank username.
    _properties.setProperty("mail.host", _host);
    if(_username != null && _username.trim().length() > 0)
      _properties.setProperty("mail.user", _username);

    _properties.setProperty("mail.from", _fromAddress.getAddress());
  }

  private void setupHost(Element consumer) 
  {
    _host = getText("mail-host/text()", consumer);
    if(_host == null){
      throw new IllegalArgumentException(ResourceDictionary.getMessage(MSG_MISSING_VALUE, EmailLogConsumer.class,
          new String[] {"smtp server host", "mail-host"  }) );
    }
  }


  private void setupRecipients(Element consumer)
  {
    XPath recipients = XPathFactory.createXPath("recipient/text()");

    Enumeration e = recipients.evaluate(consumer).elements();

    while(e.hasMoreElements()){
      try{
        String address = ((Text)e.nextElement()).getText(); 
        // Bad addresses are printed and skipped, so a consumer can end up with no recipients.
        _recipients.add(new InternetAddress(address));
      }catch(AddressException ex){
        ex.printStackTrace();
      }
    }
  }

  private void setupFromAddress(Element consumer)
  {
    String fromName = getText("from-name/text()", consumer, "Obnonor Administrator");
    String fromAddress = getText("from-address/text()", consumer, "log-admin@mail.example");

    try{
      _fromAddress = new InternetAddress(fromAddress, fromName);
    }catch(UnsupportedEncodingException e){
      try{
        _fromAddress = new InternetAddress("log-admin@mail.example","Obnonor Administrator");
      }catch(UnsupportedEncodingException ex){
        ex.printStackTrace();
      }
    }
  }

}
