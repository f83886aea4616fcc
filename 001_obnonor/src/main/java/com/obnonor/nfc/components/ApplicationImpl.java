/*
 * Keeps one ApplicationImpl per UI document in a static map, creating it on first request through
 * getApplicationImpl and finding it later from a component's owner document. On the client, the
 * constructor registers an event-handling MCO and a listener MCO whose unload removes the map
 * entry. On the server, it registers the session with NfcSessionListener instead. fireEvent
 * resolves the target component by id and runs its handleEvent while holding that component's DOM
 * lock.
 */
package com.obnonor.nfc.components;

import com.obnonor.client.ClientSession;
import com.obnonor.client.mco.AbstractMco;
import com.obnonor.nfc.client.NfcEventMco;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.session.NxSession;
import com.obnonor.util.Utils;
import com.obnonor.xfc.mvc.renderers.RendererFactory;
import com.obnonor.xfc.validation.ValidatorFactory;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import java.util.Hashtable;

public class ApplicationImpl extends Application
{
  /**
   * Maps each UI Document to its ApplicationImpl and is shared by all sessions. The constructor
   * only writes to it from within getApplicationImpl, so every access happens under the class
   * lock.
   */
  private static Hashtable s_docToAppMap = new Hashtable();

  private static String CLIENT_EVENT_HANDLER = "nfcClientEventHandler";
  private static String CLIENT_SESSION_LISTENER = "nfcClientSessionListener";
  private static String CLIENT_METHOD = "handleEvent";
  private static String SERVER_EVENT_HANDLER = "nfcServerEventHandler";
  private static String CLIENT_EVENT_HANDLER_ATTRIBUTE_VALUE = "mco://" + CLIENT_EVENT_HANDLER + "." + CLIENT_METHOD + "()";
  private final String  COMPATIBILITY_4_2_23_FLAG = "ensure-nfc-4-dot-2-dot-23-value-provider-set-value-compatibility";
  /**
   * This flag is static and never reset, so once any client session passes the parameter as "true"
   * it stays true for every later session in the JVM.
   */
  private static boolean compatibility_flag_4_2_23 = false;
  static synchronized void removeNfcResources(Document uiDoc)
  {
    if(Component.s_log.isDebug()) Component.s_log.debug("Removing map for doc: " + uiDoc.hashCode());
    s_docToAppMap.remove(uiDoc);
  }
  
  static String getEventHandler()
  {
    if(Utils.isRunningOnClient())
      return CLIENT_EVENT_HANDLER_ATTRIBUTE_VALUE;
    else
      return SERVER_EVENT_HANDLER;
  }

  protected NxSession _session;
  private ValidatorFactory _validatorFactory = new ValidatorFactory();
  private RendererFactory _rendererFactory = new RendererFactory();

  private ApplicationImpl(NxSession session) 
  { 
    _session = session;
    // Registers before the MCO setup, so the next getApplicationImpl call for the same document
    // returns this instance.
    s_docToAppMap.put(_session.getDocumentRegistry().getUiDocument(), this);
    
    if(Utils.isRunningOnClient())
    {
      ((ClientSession)_session).getMcoContainer().addMco(CLIENT_EVENT_HANDLER, new NfcEventMco());
      ((ClientSession)_session).getMcoContainer().addMco(CLIENT_SESSION_LISTENER, new AbstractMco()
      { 
        public void unload()
        {
          // Unloading the client session drops the map entry, so the document and this application
          // are no longer held by the static map.
          removeNfcResources(ApplicationImpl.this._session.getDocumentRegistry().getUiDocument());
          super.unload();
        }
      }
      );
    }
    else
      NfcSessionListener.registerSession(session);
    
    
    
    if (session != null && session instanceof ClientSession) {
		ClientSession cSession = (ClientSession)session;	
		if(!compatibility_flag_4_2_23)	{
			if ("true".equals(cSession.getParameter(COMPATIBILITY_4_2_23_FLAG))) {
				compatibility_flag_4_2_23 = true;
			}
		}
	}
  }
  
  public static boolean isCompatible4_2_23() {
	  return compatibility_flag_4_2_23;
  }
  
  /**
   * Being synchronized makes the lookup and the creation one step, so concurrent calls for the
   * same document get one shared instance.
   */
  public static synchronized ApplicationImpl getApplicationImpl(NxSession session)
  {
    Document doc = session.getDocumentRegistry().getUiDocument();

    ApplicationImpl app = (ApplicationImpl) s_docToAppMap.get(doc);

    if(app != null)
    {
      return app;
    }
    else return new ApplicationImpl(session);
  }
  
  static synchronized Application getApplication(Component c)
  {
    // The class lock is taken first and then the component's DOM lock; a detached element yields
    // null.
    synchronized (c.getDomLockObject()) {
      if (c.getElement().getOwnerDocument() == null) {
        return null;
      }
      return (Application) s_docToAppMap.get(c.getElement().getOwnerDocument());
    }
  }
  
  public static void fireEvent(NxSession sess, IEventParameters params)
  {
    Application app = getApplication(sess);

    // If no component matches the id, the event is dropped without an error.
    Component c = params.getEventComponent(app, params.getParameter("id"));
    if(c != null)
    {
      synchronized (c.getDomLockObject()) {
        c.handleEvent(app, params);
      }
    }
  }

  public NxSession getSession()
  {
    return _session;
  }
  
  public Component getComponent(Element element)
  {
    // A component already in the registry is reused; only otherwise is a new one built from the
    // element.
    Component c = Component.ComponentRegistryListener.getComponent(element);
    if (c != null) return c;

    return ComponentFactory.createComponent(element);
  }

  public Component findComponent(String id)
  {
    if(id == null) return null;
    return getComponent(this.getSession().getDocumentRegistry().getUiDocument().getElementById(id));
  }
  
  public Component getRoot()
  {
    Element uiDocRoot = this.getSession().getDocumentRegistry().getUiDocument().getRootElement();
    // The error is only logged, and the null root is still passed on to getComponent.
    if(uiDocRoot == null) Component.s_log.error("Unable to get ui doc root!");
    
    return getComponent(uiDocRoot);
  }

  public RendererFactory getRendererFactory()
  {
    return _rendererFactory;
  }

  public ValidatorFactory getValidatorFactory()
  {
    return _validatorFactory;
  }
}
