/*
 * Forwards DOM changes made on the server to the client of one session. Each change arrives in
 * onChange as a string and goes to that session's ClientCommunicator, either as a UI DOM update
 * or, when a dataset name was given, as an update of that named document. Changes made on a thread
 * listed in the ThreadRegistry are dropped, so an edit that came from the client is not sent back
 * to it. The structure and attribute callbacks only time the inherited handling with the shared
 * performance meter.
 */
package com.obnonor.server.protocol;

import com.obnonor.server.protocol.util.ClientCommunicator;
import com.obnonor.server.protocol.util.ClientServerProtocolService;
import com.obnonor.server.protocol.util.ThreadRegistry;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.PerformanceMeterFactory;
import com.obnonor.server.util.Token;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.events.AttributeChangeEvent;
import com.obnonor.xml.events.StructureChangeEvent;
import com.obnonor.xml.sync.SynchronizationListener;

public class DomEventSynchronizer extends SynchronizationListener {

  /**
   * Cached service lookup shared by every instance; it is filled on first use by the synchronized
   * getter below.
   */
  private static ClientServerProtocolService s_protocolService = null;
  
  private static PerformanceMeter s_perfMeter = 
      PerformanceMeterFactory.getPerformanceMeter("com.obnonor.protocol.DomEventSynchronizer");
  private static Log s_log = LogFactory.getLog("ClientServerProtocol");
  
  /**
   * Gets the shared ClientServerProtocolService instance from the Services 
   * infrastructure. 
   */
  private static synchronized ClientServerProtocolService getClientServerProtocolService() {

    if (s_protocolService == null) {
      s_protocolService = (ClientServerProtocolService)
          ServiceManager.getServiceByInterface(ClientServerProtocolService.class);
    }
    return s_protocolService;
  }

  /**
   * Fetched lazily on the first onChange, so building the listener needs no protocol service.
   */
  private ClientCommunicator _communicator = null;
  
  private ServerSession _session = null;

  /**
   * Null means changes go to the UI DOM; otherwise this is the document name passed to
   * updateDocumentDom.
   */
  private String _dataset = null;
  
  private ThreadRegistry _registry = ThreadRegistry.getInstance();

  /**
   * Constructs a synchronization listener associated with the specified
   * ServerSession instance.
   *
   * @param session Session Session instance throughs events are wired to
   * the client.
   */
  public DomEventSynchronizer(ServerSession session) {
    this(session, null);
  }

  /**
   * Constructs a synchronization listener associated with the specified
   * ServerSession instance.
   *
   * @param session Session Session instance throughs events are wired to
   * the client.
   */
  public DomEventSynchronizer(ServerSession session, String dataset) {

    super();

    _session = session;
    _dataset = dataset;
  }

  /**
   * @see com.obnonor.xml.sync.SynchronizationListener#onChange
   */
  public void onChange(String change) {
    // The token is stopped in the finally block, so the timing is closed even when the
    // communicator throws.
    Token t = s_perfMeter.start("onChange()");
    try {

    if (_communicator == null) {
      ClientServerProtocolService svc = getClientServerProtocolService(); 
      _communicator = svc.getClientCommunicator(_session);
    }
    
    // Ensure we don't replay a server returning for a client initiated DOM event.
    if (_registry.containsThread(Thread.currentThread()) == false) {

      if (_dataset == null) {
        _communicator.updateUiDom(change);
      }
      else {
        _communicator.updateDocumentDom(_dataset, change);
      }
    }
    else {
      // The guard keeps the message lookup from running when debug logging is off.
      if (s_log.isDebug()) {
        s_log.debug(
            ResourceDictionary.getMessage("skippingSychFromClient",
            DomEventSynchronizer.class));
      }
    }
    }
    finally {
      s_perfMeter.stop(t);
    }
  } 
  
  /**
   * These overrides only wrap the superclass callback in a timed section; any call to onChange
   * comes from the superclass code.
   */
  public void onChildAdded(StructureChangeEvent evt) {
    Token t = s_perfMeter.start("onChildAdded()");
    try {
      super.onChildAdded(evt);
    }
    finally {
      s_perfMeter.stop(t);
    }
  }
  
  public void onChildRemoved(StructureChangeEvent evt) {
    Token t = s_perfMeter.start("onChildRemoved()");
    try {
      super.onChildRemoved(evt);
    }
    finally {
      s_perfMeter.stop(t);
    }
  }

  public void onAttributeSet(AttributeChangeEvent evt) {
    Token t = s_perfMeter.start("onAttributeSet()");
    try {
      super.onAttributeSet(evt);
    }
    finally {
      s_perfMeter.stop(t);
    }
  }
  
  public void onAttributeRemoved(AttributeChangeEvent evt) {
    Token t = s_perfMeter.start("onAttributeRemoved()");
    try {
      super.onAttributeRemoved(evt);
    }
    finally {
      s_perfMeter.stop(t);
    }
  }
}
