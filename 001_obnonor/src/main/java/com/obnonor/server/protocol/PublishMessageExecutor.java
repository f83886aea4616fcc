/*
 * Publishes a message from the client to a messaging topic. The "encoding" attribute picks how the
 * command's first child is turned into a message object: text as-is, Base64 bytes, a parsed XML
 * element or document, an XmlSerializable built from a class name and its XML text, or a
 * Java-serialized object read from Base64. Each result goes to MessagingService.publish with the
 * "topic" attribute. Checked failures are rethrown as PublishMessageException carrying the topic.
 */
package com.obnonor.server.protocol;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.server.messaging.MessageDispatchException;
import com.obnonor.server.messaging.MessagingService;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.servlet.wrapper.ObnonorServletRequestWrapper;
import com.obnonor.server.servlet.wrapper.ObnonorServletResponseWrapper;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.util.ObjectUtils;
import com.obnonor.util.Base64;
import com.obnonor.util.XmlSerializable;
import com.obnonor.xml.Document;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * Handles the publish-message command. The "topic" attribute names the topic to
 * publish to; the "encoding" attribute is one of BASE64, UTF8, XMLELEMENT,
 * XMLDOCUMENT, SERIALIZABLE or XMLSERIALIZABLE and tells how the message data in
 * the element content is to be decoded.
 */
public class PublishMessageExecutor extends ServerProtocolExecutor {

  /**
   * Cached across all instances; filled on the first publish.
   */
  private static MessagingService s_messagingService = null;
  
  public PublishMessageExecutor() {
    super();
  }

  public void executeCommand(com.obnonor.xml.Element command, DocumentRegistry docRegistry,
      ObnonorServletRequestWrapper servReq, ObnonorServletResponseWrapper servResp, ServerSession session)
    throws ObnonorException {
    
    final String topic = command.getAttribute("topic");
    String encoding = command.getAttribute("encoding");
    MessagingService messagingService = getMessagingService();
    
    // An encoding matching none of the branches, including a missing one, publishes nothing and
    // returns normally.
    try {
      if ("UTF8".equals(encoding)) {
        // The first child must be text; an element child makes this cast throw ClassCastException,
        // which is not caught below.
        String CDATA = (String)command.getChildAt(0);
        messagingService.publish(topic, CDATA);
      }
      else if ("BASE64".equals(encoding)) {
        String CDATA = (String)command.getChildAt(0);
        // String.getBytes() uses the platform default charset; Base64 text is ASCII, so the bytes
        // match the characters.
        byte[] base64encoded = CDATA.getBytes();
        
        byte[] base64decoded = Base64.decode(base64encoded);
        messagingService.publish(topic, base64decoded);
      }
      else if ("XMLELEMENT".equals(encoding)) {
        String CDATA = (String)command.getChildAt(0);
        Document doc = ParserFactory.getParser().parseXml(CDATA);
        // Only the root element is published here, while the XMLDOCUMENT branch publishes the
        // whole Document.
        messagingService.publish(topic, doc.getRootElement());
      }
      else if ("XMLDOCUMENT".equals(encoding)) {
        String CDATA = (String)command.getChildAt(0);
        Document doc = ParserFactory.getParser().parseXml(CDATA);
        messagingService.publish(topic, doc);
      }
      else if ("XMLSERIALIZABLE".equals(encoding)) {
        // Here the first child is an element; its "class" attribute names the type, and its own
        // first child holds the XML text.
        final Element e = (Element)command.getChildAt(0);
        String className = e.getAttribute("class");
        // Passing false loads the class without running its static initializers before the type
        // check.
        Class cl = Class.forName(className, false, PublishMessageExecutor.class.getClassLoader());
        // A class that is not XmlSerializable is reported as ClassNotFoundException, so it goes to
        // the same catch as an unknown class.
        if (!XmlSerializable.class.isAssignableFrom(cl)) {
          throw new ClassNotFoundException(className);
        }
        // The class needs an accessible no-argument constructor; otherwise InstantiationException
        // or IllegalAccessException is thrown and wrapped below.
        XmlSerializable object = (XmlSerializable)cl.newInstance();
        String CDATA = (String)e.getChildAt(0);
        object.fromXml(CDATA);
        messagingService.publish(topic, object);
      }
      else if ("SERIALIZABLE".equals(encoding)) {
        String CDATA = (String)command.getChildAt(0);
        
        byte[] base64encoded = CDATA.getBytes();
        byte[] base64decoded = Base64.decode(base64encoded);
        
        ByteArrayInputStream bais = new ByteArrayInputStream(base64decoded);
        ObjectInputStream ois = new ObjectInputStream(bais);
        // The filter is set before readObject, so it applies to every class read from the stream.
        ois.setObjectInputFilter(ObjectUtils.CLIENT_OBJECT_FILTER);
        Serializable object = (Serializable)ois.readObject();
        messagingService.publish(topic, object);
      }
    }
    catch (MessageDispatchException e) {
      // Every checked failure is wrapped with the topic, so callers see the single
      // PublishMessageException type.
      throw new PublishMessageException("errorOcurredDuringPublish", topic, e);
    }
    catch (ParserException e) {
      throw new PublishMessageException("errorOcurredDuringPublish", topic, e);
    }
    catch (ClassNotFoundException e) {
      throw new PublishMessageException("errorOcurredDuringPublish", topic, e);
    }
    catch (InstantiationException e) {
      throw new PublishMessageException("errorOcurredDuringPublish", topic, e);
    }
    catch (IllegalAccessException e) {
      throw new PublishMessageException("errorOcurredDuringPublish", topic, e);
    }
    catch (IOException e) {
      throw new PublishMessageException("errorOcurredDuringPublish", topic, e);
    }
  }

  /**
   * Not synchronized; two early callers may both fetch the service, and the later assignment wins.
   */
  private static MessagingService getMessagingService() {
    if (s_messagingService == null) {
      s_messagingService =
        ServiceManager.getMessagingService();
    }
    return s_messagingService;
  }
}
